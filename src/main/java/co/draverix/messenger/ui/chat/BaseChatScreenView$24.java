/*
 * Continuation that opens a single drawing file: it sets isLeavingDrawing, loads the file into the
 * canvas with the second argument false, unlike the background variant which passes true, and
 * switches to panel 2.
 */
package co.draverix.messenger.ui.chat;

import java.io.File;

import unnamed.Continuation;
import unnamed.Task;

final class BaseChatScreenView$24 implements Continuation<File, Object> {
    final BaseChatScreenView this$0;

    BaseChatScreenView$24(BaseChatScreenView baseChatScreenView) {
        this.this$0 = baseChatScreenView;
    }

    public final Object then(Task<File> task) throws Exception {
        this.this$0.isLeavingDrawing = true;
        this.this$0.mDrawingCanvas.loadDrawing(task.getResult().getAbsolutePath(), false);
        BaseChatScreenView.switchPanel(this.this$0, 2);
        return null;
    }
}
