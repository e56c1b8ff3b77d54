/*
 * Binds the flag image and the country name text of a CountryViewHolder row by view id, and reset
 * clears both fields.
 */
package co.draverix.messenger.ui.onboarding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class CountryListAdapter$CountryViewHolder$$ViewInjector<T extends CountryListAdapter.CountryViewHolder> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView throws an exception that names the field when the id is absent, so a row
    // layout missing either view cannot be bound.
    target.mFlag = (ImageView)finder.castView((View)finder.findRequiredView(source, 2131755649, "field 'mFlag'"), 2131755649, "field 'mFlag'");
    target.mCountry = (TextView)finder.castView((View)finder.findRequiredView(source, 2131755650, "field 'mCountry'"), 2131755650, "field 'mCountry'");
  }

  @Override
  public void reset(T target) {
    target.mFlag = null;
    target.mCountry = null;
  }
}
