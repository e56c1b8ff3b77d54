/*
 * Runnable that hides a given view and then calls b(null) on the captured TaskCompletionSource.
 */
package co.draverix.messenger.ui.view.screen;

import android.view.View;

import bolts.Task;

class ChatScreenView$30 implements Runnable {
    final ChatScreenView chatView;
    final View targetView;
    final Task.TaskCompletionSource completionSource;

    ChatScreenView$30(ChatScreenView chatView, View targetView, Task.TaskCompletionSource completionSource) {
        this.chatView = chatView;
        this.targetView = targetView;
        this.completionSource = completionSource;
    }

    @Override
    public void run() {
        targetView.setVisibility(View.INVISIBLE);
        // The gallery view is set to GONE rather than only INVISIBLE, so it also stops taking
        // layout space; other views keep their space.
        if (targetView == chatView.galleryView) {
            chatView.galleryView.setVisibility(View.GONE);
        }

        // This call comes after the visibility change on every path, including the gallery one.
        completionSource.b(null);
    }
}
