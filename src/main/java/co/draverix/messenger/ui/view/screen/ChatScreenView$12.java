/*
 * Click handler that sends a video file to the current chat and then tears down the capture UI. It
 * logs the tap and dismisses the spam prompt first. It then sends the file's absolute path as a
 * video attachment carrying the reviewed flag.
 */
package co.draverix.messenger.ui.view.screen;

import android.view.View;

import co.draverix.messenger.analytics.InboxAnalytics;
import co.draverix.messenger.messaging.MessageAttachment;

import java.io.File;

class ChatScreenView$12 implements View.OnClickListener {
    final ChatScreenView view;
    final File file;
    final boolean reviewed;

    ChatScreenView$12(final ChatScreenView view, final File file, final boolean reviewed) {
        this.view = view;
        this.file = file;
        this.reviewed = reviewed;
    }
    
    @Override
    public void onClick(final View clicked) {
        InboxAnalytics.logEvent("VideoReview_UseVideo_Tapped");
        this.view.dismissSpamPrompt();
        this.view.messagingService.sendAttachment(this.view.chatId, MessageAttachment.fromVideoFile(this.file.getAbsolutePath(), this.reviewed));
        // After the send, the three hideView calls run in this order: (3, 1), then (1, 0), then
        // (0, 0).
        this.view.hideView(3, 1);
        this.view.hideView(1, 0);
        this.view.hideView(0, 0);
        // The camera view is reattached only when reviewed is false. The confirm view's video is
        // hidden in both cases.
        if (!this.reviewed) {
            this.view.attachCameraView();
        }
        this.view.confirmMediaView.hideVideoView();
    }
}
