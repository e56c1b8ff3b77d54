/*
 * Binds the icon and title views of one CountryHolder from a row view; reset nulls both again.
 */
package co.draverix.messenger.ui.onboarding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class PhoneVerificationFragment$CountryHolder$$ViewInjector<T extends PhoneVerificationFragment.CountryHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails if the view is missing; the quoted text names the field in the failure message.
    view = finder.findRequiredView(source, 2131755649, "field 'imageView'");
    target.imageView = finder.castView(view, 2131755649, "field 'imageView'");
    view = finder.findRequiredView(source, 2131755650, "field 'textView'");
    target.textView = finder.castView(view, 2131755650, "field 'textView'");
  }

  @Override public void reset(T target) {
    target.imageView = null;
    target.textView = null;
  }
}
