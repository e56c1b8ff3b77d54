/*
 * Continuation that ChatScreenView$21 attaches to its hideView(2, 1) task. It clears the canvas
 * and then checks localDrawingCopied.
 */
package co.draverix.messenger.ui.view.screen;

import bolts.Continuation;
import bolts.Task;

class ChatScreenView$21$1 implements Continuation<Void, Object> {
    final ChatScreenView$21 parent;

    ChatScreenView$21$1(final ChatScreenView$21 parent) {
        this.parent = parent;
    }
    
    @Override
    public Object then(final Task<Void> task) throws Exception {
        this.parent.view.drawingCreationView.clear();
        // A set flag is only reset, so the chat's stored drawing is kept. An unset flag makes the
        // drawing manager clear the stored drawing for this chat.
        if (this.parent.view.localDrawingCopied) {
            this.parent.view.localDrawingCopied = false;
        }
        else {
            this.parent.view.drawingManager.clearDrawing(this.parent.view.chatId);
        }
        return null;
    }
}
