/*
 * ButterKnife injector for `ChatScreenView`. It first runs the base chat-screen bindings, then
 * binds the background image and the presence-message text. `reset` clears the base fields and
 * then its own.
 */
package co.draverix.messenger.ui.chat;

import android.view.View;

import butterknife.ButterKnife;

import co.draverix.inbox_views.R;

public class ChatScreenView$$ViewInjector<T extends co.draverix.messenger.ui.chat.ChatScreenView> extends BaseChatScreenView$$ViewInjector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // Base bindings come first, so the base-class view fields are filled before this
        // subclass's fields.
        super.inject(finder, target, source);

        View view;
        // Both views are required. A layout without `background` or `presence_message` fails here
        // instead of leaving null fields.
        view = finder.findRequiredView(source, R.id.background, "field 'mBackground'");
        target.mBackground = finder.castView(view, R.id.background, "field 'mBackground'");
        view = finder.findRequiredView(source, R.id.presence_message, "field 'mPresenceMessage'");
        target.mPresenceMessage = finder.castView(view, R.id.presence_message, "field 'mPresenceMessage'");
    }

    @Override public void reset(T target) {
        super.reset(target);

        target.mBackground = null;
        target.mPresenceMessage = null;
    }
}
