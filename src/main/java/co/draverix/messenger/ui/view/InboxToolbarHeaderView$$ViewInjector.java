/*
 * Butter Knife injector for InboxToolbarHeaderView. The title and subtitle are required children.
 * The avatar is looked up with findOptionalView, so mAvatar stays null when the layout has no such
 * view. reset nulls all three fields.
 */
package co.draverix.messenger.ui.view;

import android.support.design.R;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

// Generated code from Butter Knife. Do not modify!
public class InboxToolbarHeaderView$$ViewInjector<T extends InboxToolbarHeaderView> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // An optional lookup yields null instead of failing, matching the @Optional field.
    view = finder.findOptionalView(source, 2131755304, null);
    target.mAvatar = finder.<AvatarView>castView(view, 2131755304, "field 'mAvatar'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.<TextView>castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, 2131755211, "field 'mSubtitle'");
    target.mSubtitle = finder.<TextView>castView(view, 2131755211, "field 'mSubtitle'");
  }

  @Override public void reset(T target) {
    target.mAvatar = null;
    target.mTitle = null;
    target.mSubtitle = null;
  }
}
