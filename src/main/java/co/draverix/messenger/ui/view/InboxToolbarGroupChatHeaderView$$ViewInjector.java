/*
 * Butter Knife injector that binds InboxToolbarGroupChatHeaderView's mTitle to a required
 * EmojiconTextView child, which fails if it is missing, and nulls it on reset.
 */
package co.draverix.messenger.ui.view;

import android.view.View;

import butterknife.ButterKnife;

import com.rockerhieu.emojicon.EmojiconTextView;

// Generated code from Butter Knife. Do not modify!
public class InboxToolbarGroupChatHeaderView$$ViewInjector<T extends InboxToolbarGroupChatHeaderView> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755533, "field 'mTitle'");
    target.mTitle = finder.<EmojiconTextView>castView(view, 2131755533, "field 'mTitle'");
  }

  @Override public void reset(T target) {
    target.mTitle = null;
  }
}
