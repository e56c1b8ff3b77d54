/*
 * Binds the phone number and country code fields of a PhoneNumberSearchStep and attaches their
 * callbacks. Every text change of the phone field calls onFieldChanged, and a click on the country
 * field calls showCountryCodeList.
 */
package co.draverix.messenger.ui.contacts.add.steps;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import co.draverix.inbox_views.R;
import butterknife.internal.DebouncingOnClickListener;

public class PhoneNumberSearchStep$$ViewInjector<T extends PhoneNumberSearchStep> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phone_number, "field 'mPhoneNumber' and method 'onFieldChanged'");
    target.mPhoneNumber = finder.castView(view, R.id.phone_number, "field 'mPhoneNumber'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
      }
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
      // Only the after-change callback forwards; it fires for programmatic setText as well as for
      // typing.
      @Override public void afterTextChanged(Editable p0) {
        target.onFieldChanged(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.country_code, "field 'mCountryCode' and method 'showCountryCodeList'");
    target.mCountryCode = finder.castView(view, R.id.country_code, "field 'mCountryCode'");
    // The debouncing listener ignores a rapid repeat click, so a double tap calls
    // showCountryCodeList once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showCountryCodeList();
      }
    });
  }

  /**
   * Listeners added in inject stay on the views; only the fields are nulled.
   */
  @Override public void reset(T target) {
    target.mPhoneNumber = null;
    target.mCountryCode = null;
  }
}
