/*
 * Binds the list view found under the platform id android.R.id.list into a BlockedUserFragment's
 * mUserListView field, and reset nulls it again. Because findRequiredView is used, a layout
 * without that id fails during inject.
 */
package co.draverix.messenger.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

public class BlockedUserFragment$$ViewInjector<T extends BlockedUserFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, android.R.id.list, "field 'mUserListView'");
    target.mUserListView = finder.castView(view, android.R.id.list, "field 'mUserListView'");
  }

  @Override public void reset(T target) {
    target.mUserListView = null;
  }
}
