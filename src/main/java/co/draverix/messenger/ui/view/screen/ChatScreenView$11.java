/*
 * Click handler for retaking a reviewed video. It calls hideView(3, 1) and hides the confirm
 * view's video. Only when fromReview is false does it also log a retake event, reattach the camera
 * view and schedule the camera to start.
 */
package co.draverix.messenger.ui.view.screen;

import android.view.View;

import co.draverix.messenger.analytics.InboxAnalytics;

class ChatScreenView$11 implements View.OnClickListener {
    final ChatScreenView view;
    final boolean fromReview;

    ChatScreenView$11(final ChatScreenView view, final boolean fromReview) {
        this.view = view;
        this.fromReview = fromReview;
    }
    
    @Override
    public void onClick(final View clicked) {
        this.view.hideView(3, 1);
        this.view.confirmMediaView.hideVideoView();
        if (!this.fromReview) {
            InboxAnalytics.logEvent("VideoReview_Retake_Tapped");
            this.view.attachCameraView();
            this.view.scheduleCameraStart();
        }
    }
}
