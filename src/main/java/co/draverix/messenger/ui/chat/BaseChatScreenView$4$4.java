/*
 * Continuation that runs after the connection attempt started by `connectTwitter` in
 * `BaseChatScreenView$4`. Depending on `task.e()`, it either turns tweeting on for the current
 * chat or shows a short connection-error toast.
 */
package co.draverix.messenger.ui.chat;

import android.widget.Toast;

import co.draverix.inbox_views.R;
import co.draverix.inbox_views.media.MediaBarView;

import unnamed.Continuation;
import unnamed.Task;

final class BaseChatScreenView$4$4 implements Continuation {

    final BaseChatScreenView$4 parent;

    BaseChatScreenView$4$4(BaseChatScreenView$4 o) {
        parent = o;
    }

    @Override
    public final Object then(Task task) throws Exception {
        if (!task.e()) {

            String key = "tweet:new:messages:" + parent.screenView.chatId;

                    parent.screenView.eventBus.c(new MediaBarView.MediaButtonStateUpdate(R.id.btn_twitter, 3));
                    // Writes true under the same per-chat key that the `btn_twitter` toggle in
                    // `BaseChatScreenView$4` flips. It pairs true with button state 3, just as
                    // that toggle does.
                    parent.screenView.keyValueStore.putBoolean(key, true);
        } else {
            Toast.makeText(parent.screenView.getContext(),
                    R.string.twitter_connection_error,
                    Toast.LENGTH_SHORT).show();
        }
        return null;
    }
}
