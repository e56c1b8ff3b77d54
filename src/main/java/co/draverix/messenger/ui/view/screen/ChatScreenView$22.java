/*
 * Continuation that passes the context, the chat event's type and the Intent it receives to
 * UiUtils.createShareChooser.
 */
package co.draverix.messenger.ui.view.screen;

import android.content.Intent;

import bolts.Continuation;
import bolts.Task;

import co.draverix.messenger.data.entity.ChatEvent;
import co.draverix.messenger.ui.UiUtils;

class ChatScreenView$22 implements Continuation<Intent, Object> {
    final ChatScreenView view;
    final ChatEvent event;

    ChatScreenView$22(final ChatScreenView view, final ChatEvent event) {
        this.view = view;
        this.event = event;
    }
    
    @Override
    public Object then(final Task<Intent> task) throws Exception {
        UiUtils.createShareChooser(this.view.getContext(), this.event.type, task.f());
        return null;
    }
}
