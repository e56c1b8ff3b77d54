/*
 * Continuation that acts on a web image search result. It either sends thumbnailUrl as a one-item
 * web picture list with an empty tag, or passes it to drawOnPicture.
 */
package co.draverix.messenger.ui.view.screen;

import bolts.Continuation;
import bolts.Task;

import java.util.Collections;

class ChatScreenView$19 implements Continuation<ChatScreenView.WebResult, Object> {
    final ChatScreenView view;

    ChatScreenView$19(final ChatScreenView view) {
        this.view = view;
    }
    
    @Override
    public Object then(final Task<ChatScreenView.WebResult> task) throws Exception {
        final ChatScreenView.WebResult result = task.f();
        // Because the constant is compared first, a null imageUrl takes the drawOnPicture branch
        // instead of throwing NullPointerException.
        if ("iwsf_action_send".equals(result.imageUrl)) {
            this.view.sendWebPictures(Collections.singletonList(result.thumbnailUrl), "");
        }
        else {
            this.view.drawOnPicture(result.thumbnailUrl);
        }
        return null;
    }
}
