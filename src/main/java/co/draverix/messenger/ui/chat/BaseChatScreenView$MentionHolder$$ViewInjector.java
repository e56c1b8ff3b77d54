/*
 * ButterKnife injector that binds the `mention_name` and `mention_avatar` views to a mention
 * holder's `name` and `avatar` fields. `reset` clears both fields again.
 */
package co.draverix.messenger.ui.chat;

import android.view.View;

import butterknife.ButterKnife;

import co.draverix.inbox_views.R;

public class BaseChatScreenView$MentionHolder$$ViewInjector<T extends co.draverix.messenger.ui.chat.BaseChatScreenView.MentionHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // `findRequiredView` makes a missing view an error rather than a null field. The quoted
        // field text is what such an error reports.
        view = finder.findRequiredView(source, R.id.mention_name, "field 'name'");
        target.name = finder.castView(view, R.id.mention_name, "field 'name'");
        view = finder.findRequiredView(source, R.id.mention_avatar, "field 'avatar'");
        target.avatar = finder.castView(view, R.id.mention_avatar, "field 'avatar'");
    }

    @Override public void reset(T target) {
        target.name = null;
        target.avatar = null;
    }
}
