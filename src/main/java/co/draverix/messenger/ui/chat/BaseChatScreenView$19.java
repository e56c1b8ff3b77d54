/*
 * Continuation that logs a faulted file task's error through Analytics2.logError; a successful
 * task is ignored, and the null return leaves nothing for later steps.
 */
package co.draverix.messenger.ui.chat;

import java.io.File;

import unnamed.Analytics2;
import unnamed.Continuation;
import unnamed.Task;

final class BaseChatScreenView$19 implements Continuation<File, Object> {
    final BaseChatScreenView this$0;

    BaseChatScreenView$19(BaseChatScreenView baseChatScreenView) {
        this.this$0 = baseChatScreenView;
    }

    public final Object then(Task<File> t) throws Exception {
        if (t.isFaulted()) {
            Analytics2.logError(t.getError());
        }

        return null;
    }
}
