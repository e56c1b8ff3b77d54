/*
 * Continuation that, once a drawing file is available, sets isLeavingDrawing and loads that file's
 * absolute path into the view through loadDrawingFromPath.
 */
package co.draverix.messenger.ui.chat;

import java.io.File;

import unnamed.Continuation;
import unnamed.Task;

final class BaseChatScreenView$18 implements Continuation<File, Object> {
    final BaseChatScreenView this$0;

    BaseChatScreenView$18(BaseChatScreenView baseChatScreenView) {
        this.this$0 = baseChatScreenView;
    }

    public final Object then(Task<File> t) throws Exception {
        // The flag makes the later send step reset it instead of clearing the chat's stored
        // drawing.
        this.this$0.isLeavingDrawing = true;
        BaseChatScreenView.loadDrawingFromPath(this.this$0, t.getResult().getAbsolutePath());
        return null;
    }
}
