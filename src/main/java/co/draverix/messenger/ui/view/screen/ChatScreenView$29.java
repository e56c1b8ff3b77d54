/*
 * Runnable that passes null to b on the TaskCompletionSource it was built with, so that call
 * happens wherever and whenever this runnable is executed.
 */
package co.draverix.messenger.ui.view.screen;

import bolts.Task;

class ChatScreenView$29 implements Runnable {
    final ChatScreenView chatView;
    final Task.TaskCompletionSource completionSource;

    ChatScreenView$29(ChatScreenView chatView, Task.TaskCompletionSource completionSource) {
        this.chatView = chatView;
        this.completionSource = completionSource;
    }

    @Override
    public void run() {
        this.completionSource.b(null);
    }
}
