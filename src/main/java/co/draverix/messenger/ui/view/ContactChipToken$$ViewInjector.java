/*
 * Butter Knife injector for ContactChipToken: inject looks up the avatar, name and delete views by
 * resource id as required views, which fails when a view is missing, and casts them into the
 * fields. reset nulls all three fields.
 */
package co.draverix.messenger.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

// Generated code from Butter Knife. Do not modify!
public class ContactChipToken$$ViewInjector<T extends ContactChipToken> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755304, "field 'mAvatar'");
    target.mAvatar = finder.<AvatarView>castView(view, 2131755304, "field 'mAvatar'");
    view = finder.findRequiredView(source, 2131755306, "field 'mName'");
    target.mName = finder.<TextView>castView(view, 2131755306, "field 'mName'");
    view = finder.findRequiredView(source, 2131755305, "field 'mDelete'");
    target.mDelete = finder.<ImageView>castView(view, 2131755305, "field 'mDelete'");
  }

  /**
   * Drops the references to the child views.
   */
  @Override public void reset(T target) {
    target.mAvatar = null;
    target.mName = null;
    target.mDelete = null;
  }
}
