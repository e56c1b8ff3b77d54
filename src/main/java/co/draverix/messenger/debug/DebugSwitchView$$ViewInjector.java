/*
 * Binds the key label and switch of a DebugSwitchView to views found by id in the source, failing
 * when either is absent, and sets both fields back to null in reset.
 */
package co.draverix.messenger.debug;

import android.view.View;

import butterknife.ButterKnife;

public class DebugSwitchView$$ViewInjector<T extends DebugSwitchView> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755354, "field 'mKey'");
    target.mKey = finder.castView(view, 2131755354, "field 'mKey'");
    view = finder.findRequiredView(source, 2131755363, "field 'mSwitch'");
    target.mSwitch = finder.castView(view, 2131755363, "field 'mSwitch'");
  }

  @Override public void reset(T target) {
    target.mKey = null;
    target.mSwitch = null;
  }
}
