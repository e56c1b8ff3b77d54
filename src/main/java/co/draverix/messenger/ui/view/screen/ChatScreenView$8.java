/*
 * Continuation that ignores its task, removes the camera view from the chat screen and returns
 * null.
 */
package co.draverix.messenger.ui.view.screen;

import bolts.Continuation;
import bolts.Task;

class ChatScreenView$8 implements Continuation<Void, Object> {
    final ChatScreenView chatView;

    ChatScreenView$8(ChatScreenView chatView) {

        this.chatView = chatView;
    }

    @Override
    public Object then(Task<Void> task) throws Exception {
        chatView.removeCameraView();
        return null;
    }
}
