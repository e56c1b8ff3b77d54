/*
 * Binds a PresenceView's presence list and status text to the views with the matching ids in the
 * given source, failing when either is absent, and clears both references on reset.
 */
package co.draverix.messenger.ui.view;

import butterknife.ButterKnife;

public class PresenceView$$ViewInjector<T extends co.draverix.messenger.ui.view.PresenceView> implements ButterKnife.Injector<T>{

  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    target.mPresenceList = finder.castView(finder.findRequiredView(source, 2131755414, "field 'mPresenceList'"), 2131755414, "field 'mPresenceList'");
    target.mStatus = finder.castView(finder.findRequiredView(source, 2131755965, "field 'mStatus'"), 2131755965, "field 'mStatus'");
  }

  @Override public void reset(T target) {
    target.mPresenceList = null;
    target.mStatus = null;
  }
}
