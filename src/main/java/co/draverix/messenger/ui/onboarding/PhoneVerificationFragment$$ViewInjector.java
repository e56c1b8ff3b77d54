/*
 * Binds the three views of a PhoneVerificationFragment and wires them up. Each finished edit of
 * the phone number field goes to onFieldChanged, a tap on the country code field goes to
 * showCountryCodeList, and a tap on Continue goes to continueClicked. The click listeners are
 * debounced, so a quick repeat tap is dropped. reset nulls the three fields but leaves the
 * listeners in place.
 */
package co.draverix.messenger.ui.onboarding;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class PhoneVerificationFragment$$ViewInjector<T extends PhoneVerificationFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755518, "field 'mPhoneNumber' and method 'onFieldChanged'");
    target.mPhoneNumber = finder.castView(view, 2131755518, "field 'mPhoneNumber'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
      }
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
      @Override public void afterTextChanged(Editable s) {
        target.onFieldChanged(s);
      }
    });
    view = finder.findRequiredView(source, 2131755517, "field 'mCountryCode' and method 'showCountryCodeList'");
    target.mCountryCode = finder.castView(view, 2131755517, "field 'mCountryCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View clickedView) {
        target.showCountryCodeList();
      }
    });
    view = finder.findRequiredView(source, 2131755514, "field 'mContinueBtn' and method 'continueClicked'");
    target.mContinueBtn = finder.castView(view, 2131755514, "field 'mContinueBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View clickedView) {
        target.continueClicked();
      }
    });
  }

  @Override public void reset(T target) {
    target.mPhoneNumber = null;
    target.mCountryCode = null;
    target.mContinueBtn = null;
  }
}
