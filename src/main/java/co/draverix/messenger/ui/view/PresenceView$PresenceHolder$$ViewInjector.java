/*
 * Binds a PresenceHolder's presence item to the required child view with the matching id inside
 * the row's view, and sets that reference back to null on reset.
 */
package co.draverix.messenger.ui.view;

import butterknife.ButterKnife;

public class PresenceView$PresenceHolder$$ViewInjector<T extends co.draverix.messenger.ui.view.PresenceView.PresenceHolder> implements ButterKnife.Injector<T>{

  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    target.mPresenceView = finder.castView(finder.findRequiredView(source, 2131755597, "field 'mPresenceView'"), 2131755597, "field 'mPresenceView'");
  }

  @Override public void reset(T target) {
    target.mPresenceView = null;
  }
}
