/*
 * Final step of opening a drawing with an optional background: it reads the two holders filled by
 * earlier continuations, loads the drawing with the second argument true, sets the background and
 * switches to panel 2.
 */
package co.draverix.messenger.ui.chat;

import java.io.File;

import unnamed.Continuation;
import unnamed.Task;
import unnamed.ValueHolder;

final class BaseChatScreenView$20 implements Continuation {
    final BaseChatScreenView this$0;
    final ValueHolder val$bgHolder;
    final ValueHolder val$drawingHolder;

    BaseChatScreenView$20(BaseChatScreenView baseChatScreenView, ValueHolder valueHolder, ValueHolder valueHolder2) {
        this.this$0 = baseChatScreenView;
        this.val$bgHolder = valueHolder;
        this.val$drawingHolder = valueHolder2;
    }

    public final Object then(Task task) throws Exception {
        String bg = null;
        // An empty background holder passes null to setBackgroundImage; the drawing holder is read
        // without a null check and is expected to hold a File.
        if (this.val$bgHolder.value != null) {
            bg = ((File) this.val$bgHolder.value).getAbsolutePath();
        }
        // Set before loading so that a later send keeps the stored drawing rather than clearing
        // it.
        this.this$0.isLeavingDrawing = true;
        this.this$0.mDrawingCanvas.loadDrawing(((File) this.val$drawingHolder.value).getAbsolutePath(), true);
        this.this$0.mDrawingCanvas.setBackgroundImage(bg);
        BaseChatScreenView.switchPanel(this.this$0, 2);
        return null;
    }
}
