/*
 * Binds the row holder's presence view. inject looks up the required view by id and casts it into
 * userActivity, and reset clears that field.
 */
package co.draverix.messenger.ui.live;

import android.view.View;

import butterknife.ButterKnife;

import co.draverix.messenger.ui.view.UserPresenceView;

public class LiveRowAdapter$Holder$$ViewInjector<T extends co.draverix.messenger.ui.live.LiveRowAdapter.Holder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755597, "field 'userActivity'");
    target.userActivity = finder.castView(view, 2131755597, "field 'userActivity'");
  }

  @Override public void reset(T target) {
    target.userActivity = null;
  }
}
