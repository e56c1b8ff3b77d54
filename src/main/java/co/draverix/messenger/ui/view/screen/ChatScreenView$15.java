/*
 * Result callback for the activity-book picker that acts only on result code -1, Android's
 * RESULT_OK. It reads the chosen item key and property string from the intent extras. It then
 * loads the item for the current user, hands it on to ChatScreenView$15$1 with the property
 * string, and marks the key used.
 */
package co.draverix.messenger.ui.view.screen;

import android.content.Intent;

import co.draverix.messenger.utils.IntentLauncher;

class ChatScreenView$15 implements IntentLauncher.Callback {
    final ChatScreenView view;

    ChatScreenView$15(final ChatScreenView view) {
        this.view = view;
    }
    
    @Override
    public void onResult(final int n, final Intent intent) {
        if (n == -1) {
            final String stringExtra = intent.getStringExtra("inbox:aba:item_key");
            final String stringExtra2 = intent.getStringExtra("inbox:aba:prop_string");
            this.view.activityBookManager.loadItem(this.view.currentUser.getId(), stringExtra).c(new ChatScreenView$15$1(this, stringExtra2));
            this.view.activityBookManager.markItemUsed(stringExtra);
        }
    }
}
