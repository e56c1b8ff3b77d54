/*
 * Click listener for the photo review back control: it logs PhotoReview_Back_Tapped, then calls
 * the screen's onBackPressed, so back handling stays in one place.
 */
package co.draverix.messenger.ui.view.screen;

import android.view.View;

import co.draverix.messenger.analytics.InboxAnalytics;

class ChatScreenView$5 implements View.OnClickListener {
    final ChatScreenView chatView;

    ChatScreenView$5(ChatScreenView chatView) {
        this.chatView = chatView;
    }

    @Override
    public void onClick(View view) {
        InboxAnalytics.logEvent("PhotoReview_Back_Tapped");
        chatView.onBackPressed();
    }
}
