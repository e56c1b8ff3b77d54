/*
 * Binds the avatar, name and blocked views of one blocked-user row into its Holder, and clears
 * them in reset. Each view is found with findRequiredView and then cast to the field's type, so a
 * row layout missing any of the three ids fails during inject.
 */
package co.draverix.messenger.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import co.draverix.inbox_views.R;

public class BlockedUserFragment$BlockedUserAdapter$Holder$$ViewInjector<T extends BlockedUserFragment.BlockedUserAdapter.Holder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.blocked, "field 'blocked'");
    target.blocked = finder.castView(view, R.id.blocked, "field 'blocked'");
  }

  @Override public void reset(T target) {
    target.avatar = null;
    target.name = null;
    target.blocked = null;
  }
}
