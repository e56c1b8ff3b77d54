/*
 * Binds the landing page's start button and its toggle view from a source by view id, and reset
 * nulls both fields.
 */
package co.draverix.messenger.ui.onboarding;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

public class LandingPageFragment$$ViewInjector<T extends LandingPageFragment> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source) {
    target.mLetsGoButton = (Button)finder.castView((View)finder.findRequiredView(source, 2131755486, "field 'mLetsGoButton'"), 2131755486, "field 'mLetsGoButton'");
    // No cast is needed because the mDDToggle field is declared as a plain View.
    target.mDDToggle = (View)finder.findRequiredView(source, 2131755487, "field 'mDDToggle'");
  }

  @Override
  public void reset(T target) {
    target.mLetsGoButton = null;
    target.mDDToggle = null;
  }
}
