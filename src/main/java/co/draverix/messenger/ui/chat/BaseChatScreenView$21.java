/*
 * Continuation that stores its task's result in a shared ValueHolder so a later step of the same
 * chain, such as the one reading the background holder, can pick it up.
 */
package co.draverix.messenger.ui.chat;

import unnamed.Continuation;
import unnamed.Task;
import unnamed.ValueHolder;

final class BaseChatScreenView$21 implements Continuation {
    final BaseChatScreenView this$0;
    final ValueHolder val$holder;

    BaseChatScreenView$21(BaseChatScreenView baseChatScreenView, ValueHolder valueHolder) {
        this.this$0 = baseChatScreenView;
        this.val$holder = valueHolder;
    }

    public final Object then(Task task) throws Exception {
        // The result is stored untyped; readers cast it, as File in the loading step.
        this.val$holder.value = task.getResult();
        return null;
    }
}
