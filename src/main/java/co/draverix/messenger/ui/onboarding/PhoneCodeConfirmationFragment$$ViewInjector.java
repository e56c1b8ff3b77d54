/*
 * Binds the views of a PhoneCodeConfirmationFragment from a layout source and wires up its
 * callbacks. A text watcher passes each finished edit of the code field to onCodeEntered, and
 * debounced click listeners pass taps to onContinueClicked, onSendAgainClicked and
 * onCallInsteadClicked. inject must run before the fragment touches any of its view fields. reset
 * nulls those six fields again but leaves the listeners on the views.
 */
package co.draverix.messenger.ui.onboarding;

import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class PhoneCodeConfirmationFragment$$ViewInjector<T extends PhoneCodeConfirmationFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is not found in source. The
    // quoted text only names the binding in that failure message.
    view = finder.findRequiredView(source, 2131755513, "field 'mArrivalInfo'");
    target.mArrivalInfo = finder.castView(view, 2131755513, "field 'mArrivalInfo'");
    view = finder.findRequiredView(source, 2131755507, "field 'mPhoneNumber'");
    target.mPhoneNumber = finder.castView(view, 2131755507, "field 'mPhoneNumber'");
    view = finder.findRequiredView(source, 2131755512, "field 'mVerificationCode' and method 'onCodeEntered'");
    target.mVerificationCode = finder.castView(view, 2131755512, "field 'mVerificationCode'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
      }
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
      @Override public void afterTextChanged(Editable s) {
        target.onCodeEntered(s);
      }
    });
    view = finder.findRequiredView(source, 2131755511, "field 'mVerificationCodeWrapper'");
    target.mVerificationCodeWrapper = finder.castView(view, 2131755511, "field 'mVerificationCodeWrapper'");
    view = finder.findRequiredView(source, 2131755220, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, 2131755220, "field 'mToolbar'");
    view = finder.findRequiredView(source, 2131755514, "field 'mContinue' and method 'onContinueClicked'");
    target.mContinue = finder.castView(view, 2131755514, "field 'mContinue'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap reaches onContinueClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View clickedView) {
        target.onContinueClicked();
      }
    });
    // This view and the next one only carry click handlers, and no fragment field keeps them.
    view = finder.findRequiredView(source, 2131755509, "method 'onSendAgainClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View clickedView) {
        target.onSendAgainClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, 2131755510, "method 'onCallInsteadClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View clickedView) {
        target.onCallInsteadClicked(clickedView);
      }
    });
  }

  @Override public void reset(T target) {
    target.mArrivalInfo = null;
    target.mPhoneNumber = null;
    target.mVerificationCode = null;
    target.mVerificationCodeWrapper = null;
    target.mToolbar = null;
    target.mContinue = null;
  }
}
