/*
 * Continuation that saves the drawing task's result in the drawing holder and then chains an
 * optional second file lookup for the same chat.
 */
package co.draverix.messenger.ui.chat;

import unnamed.Continuation;
import unnamed.Task;
import unnamed.ValueHolder;

final class BaseChatScreenView$23 implements Continuation {
    final BaseChatScreenView this$0;
    final String[] val$colonSeparatedParts;
    final ValueHolder val$drawingHolder;

    BaseChatScreenView$23(BaseChatScreenView baseChatScreenView, ValueHolder valueHolder, String[] strArr) {
        this.this$0 = baseChatScreenView;
        this.val$drawingHolder = valueHolder;
        this.val$colonSeparatedParts = strArr;
    }

    public final Object then(Task task) throws Exception {
        this.val$drawingHolder.value = task.getResult();
        // Exactly two colon-separated parts means the second names content to fetch through
        // fileManager for this chat, e.g. parts a and b fetch b; any other count yields a task
        // with a null result so the chain continues.
        if (this.val$colonSeparatedParts.length == 2) {
            return this.this$0.fileManager.getContentFile(this.val$colonSeparatedParts[1], this.this$0.chatId);
        }
        return Task.forResult((Object) null);
    }
}
