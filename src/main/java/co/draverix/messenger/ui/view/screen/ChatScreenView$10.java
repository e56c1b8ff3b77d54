/*
 * Continuation that, after a prior task, sends the media bar's ready content to the current chat
 * as an attachment. Text goes out as text/raw and then clears the bar's current text. Audio goes
 * out as audio/m4a with extra constructor arguments. Any other type hits the default branch and
 * sends nothing.
 */
package co.draverix.messenger.ui.view.screen;

import bolts.Continuation;
import bolts.Task;

import co.draverix.inbox_views.media.MediaBarView;
import co.draverix.messenger.messaging.MessageAttachment;

class ChatScreenView$10 implements Continuation<Void, Void> {
    final ChatScreenView view;
    final MediaBarView.ContentReady ready;

    ChatScreenView$10(final ChatScreenView view, final MediaBarView.ContentReady ready) {
        this.view = view;
        this.ready = ready;
    }
    
    @Override
    public Void then(final Task<Void> task) throws Exception {
        // The task argument itself is never read; only the content captured at construction
        // decides what is sent.
        switch (this.ready.getType()) {
            default: {
                return null;
            }
            case "text": {
                // Both send paths dismiss the spam prompt before sending, and the default branch
                // does not.
                this.view.dismissSpamPrompt();
                this.view.messagingService.sendAttachment(this.view.chatId, new MessageAttachment("text/raw", this.ready.getData()));
                this.view.mediaBar.setCurrentText(null);
                break;
            }
            case "audio": {
                this.view.dismissSpamPrompt();
                this.view.messagingService.sendAttachment(this.view.chatId, new MessageAttachment("audio/m4a", this.ready.getData(), true, null, null));
                break;
            }
        }
        return null;
    }
}
