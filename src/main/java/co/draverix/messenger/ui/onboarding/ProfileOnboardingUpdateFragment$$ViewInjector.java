/*
 * Binds the onboarding profile fragment's views and handlers for ButterKnife. `inject` looks up
 * each required view by numeric id in `source` and stores it in the fragment's field. It then
 * attaches text watchers or click listeners that call the fragment's methods, and `reset` later
 * clears the stored fields. The text watchers forward only `afterTextChanged`, so the name and
 * username handlers run after every edit, including text the fragment sets itself.
 */
package co.draverix.messenger.ui.onboarding;

import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * The type parameter lets one injector serve the fragment and any subclass of it, since only
 * fields and methods declared on the fragment are touched.
 */
public class ProfileOnboardingUpdateFragment$$ViewInjector<T extends ProfileOnboardingUpdateFragment> implements ButterKnife.Injector<T> {
	@Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// `findRequiredView` throws when no view with this id exists in `source`; the description
		// string names the field and method and ends up in that error message.
		view = finder.findRequiredView(source, 2131755306, "field 'mName' and method 'onFullNameEntered'");
		target.mName = finder.castView(view, 2131755306, "field 'mName'");
		((TextView) view).addTextChangedListener(new TextWatcher() {
			@Override public void afterTextChanged(
												   android.text.Editable editable) {
				target.onFullNameEntered(editable);
			}
			@Override public void beforeTextChanged(
													CharSequence text, int start, int count, int after) {
			}
			@Override public void onTextChanged(
												CharSequence text, int start, int before, int count) {
			}
		});
		view = finder.findRequiredView(source, 2131755499, "field 'mUsername' and method 'validateUsername'");
		target.mUsername = finder.castView(view, 2131755499, "field 'mUsername'");
		((TextView) view).addTextChangedListener(new TextWatcher() {
			@Override public void afterTextChanged(
												   android.text.Editable editable) {
				target.validateUsername(editable);
			}
			@Override public void beforeTextChanged(
													CharSequence text, int start, int count, int after) {
			}
			@Override public void onTextChanged(
												CharSequence text, int start, int before, int count) {
			}
		});
		view = finder.findRequiredView(source, 2131755495, "field 'mProfilePicture'");
		target.mProfilePicture = finder.castView(view, 2131755495, "field 'mProfilePicture'");
		view = finder.findRequiredView(source, 2131755326, "field 'mDoneBtn' and method 'onDoneClicked'");
		target.mDoneBtn = finder.castView(view, 2131755326, "field 'mDoneBtn'");
		// `DebouncingOnClickListener` debounces clicks, so a quick double tap on Done calls
		// `onDoneClicked` once rather than starting two sign-ups.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
										  android.view.View clickedView) {
				target.onDoneClicked();
			}
		});
		view = finder.findRequiredView(source, 2131755502, "field 'mFacebookBtn' and method 'onFacebookClicked'");
		// Stored without `castView` because the target field is declared as a plain `View`.
		target.mFacebookBtn = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
										  android.view.View clickedView) {
				target.onFacebookClicked();
			}
		});
		view = finder.findRequiredView(source, 2131755500, "field 'mError'");
		target.mError = finder.castView(view, 2131755500, "field 'mError'");
		// Views bound only to a method keep no field, so `reset` has nothing to clear for them.
		view = finder.findRequiredView(source, 2131755496, "method 'onChangeProfileImageClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
										  android.view.View clickedView) {
				target.onChangeProfileImageClicked();
			}
		});
		view = finder.findRequiredView(source, 2131755504, "method 'onPrivacyClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
										  android.view.View clickedView) {
				target.onPrivacyClicked();
			}
		});
		view = finder.findRequiredView(source, 2131755505, "method 'onTermsOfUseClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
										  android.view.View clickedView) {
				target.onTermsOfUseClicked();
			}
		});
	}
	/**
	 * Nulls only the view fields; the listeners stay attached to the views themselves.
	 */
	@Override public void reset(T target) {
		target.mName = null;
		target.mUsername = null;
		target.mProfilePicture = null;
		target.mDoneBtn = null;
		target.mFacebookBtn = null;
		target.mError = null;
	}
}
