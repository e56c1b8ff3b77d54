/*
 * Continuation that marks the local drawing copy as done. It then loads the task's resulting file
 * into the drawing view, passing false as the second argument, and switches the screen with
 * showView(2, 1).
 */
package co.draverix.messenger.ui.view.screen;

import bolts.Continuation;
import bolts.Task;

import java.io.File;

class ChatScreenView$28 implements Continuation<File, Object> {
    final ChatScreenView chatView;

    ChatScreenView$28(ChatScreenView chatView) {
        this.chatView = chatView;
    }

    @Override
    public Object then(Task<File> task) throws Exception {
        this.chatView.localDrawingCopied = true;
        this.chatView.drawingCreationView.loadFromFile(task.getResult().getAbsolutePath(), false);
        chatView.showView(2, 1);
        return null;
    }
}
