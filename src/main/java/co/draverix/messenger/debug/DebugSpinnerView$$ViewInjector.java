/*
 * Binds the key label, spinner and OK button of a DebugSpinnerView to views found by id in the
 * given source, and clears those three fields in reset.
 */
package co.draverix.messenger.debug;

import android.view.View;

import butterknife.ButterKnife;

public class DebugSpinnerView$$ViewInjector<T extends DebugSpinnerView> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, and castView
    // then casts the view to the field's declared type.
    view = finder.findRequiredView(source, 2131755354, "field 'mKey'");
    target.mKey = finder.castView(view, 2131755354, "field 'mKey'");
    view = finder.findRequiredView(source, 2131755361, "field 'mSpinner'");
    target.mSpinner = finder.castView(view, 2131755361, "field 'mSpinner'");
    view = finder.findRequiredView(source, 2131755362, "field 'mOkButton'");
    target.mOkButton = finder.castView(view, 2131755362, "field 'mOkButton'");
  }

  @Override public void reset(T target) {
    target.mKey = null;
    target.mSpinner = null;
    target.mOkButton = null;
  }
}
