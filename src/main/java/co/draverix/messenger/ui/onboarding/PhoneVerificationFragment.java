/*
 * Collects the user's phone number and country, then asks for a verification code. The country is
 * picked in a dialog list built from the countries string array, defaulting to the SIM's country
 * or else US. The number may be prefilled from the device once READ_SMS is granted. Each edit
 * schedules a libphonenumber check 500 ms later that reformats the text in international style and
 * enables Continue only for a valid number. Continue stores the number, its E.164 form and the
 * language code in PhoneVerificationManager, calls verifyPhone(false) and, on success, posts
 * ConfirmationEvent(true).
 */
package co.draverix.messenger.ui.onboarding;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import co.draverix.inbox_views.R;
import co.draverix.messenger.data.entity.Country;
import co.draverix.messenger.ui.activity.AuthActivity;
import co.draverix.messenger.ui.activity.base.InboxBaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import unnamed.Analytics;
import unnamed.BaseFragment;
import unnamed.DialogHelper;
import unnamed.LocaleUtils;
import unnamed.PermissionUtils;
import unnamed.PhoneVerificationManager;
import unnamed.SimpleEvent;
import bolts.Continuation;
import bolts.Task;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import de.greenrobot.event.EventBus;
import timber.log.Timber;

public class PhoneVerificationFragment extends BaseFragment implements CountryListAdapter.CountrySelectionListener {

    public final static class CodeRequestEvent extends SimpleEvent<Boolean> {
        public CodeRequestEvent(Boolean codeRequest) {
            super(codeRequest);
        }
    }

    public static PhoneVerificationFragment newInstance() {
        return new PhoneVerificationFragment();
    }

    @Inject public PhoneVerificationManager verificationManager;
    @Inject public EventBus eventBus;

    @InjectView(R.id.phone_number) EditText mPhoneNumber;
    @InjectView(R.id.country_code) EditText mCountryCode;
    @InjectView(R.id.action_continue) Button mContinueBtn;

    /**
     * Gap between the flag and the code text, rounded to whole pixels in onCreateView.
     */
    private int iconPadding;
    private PhoneNumberUtil phoneNumberUtil;
    /**
     * Posted to mPhoneNumber's handler by validatePhoneNumber; onPause removes any pending run.
     */
    private Runnable validateNumberTask;
    /**
     * Result of the last check, copied into Continue's enabled state.
     */
    private boolean phoneNumberValid;

    /**
     * Null until onCreateView picks a default. Because it is held in the fragment, a view
     * recreated for the same instance keeps the user's choice.
     */
    private Country selectedCountry;
    private MaterialDialog countryDialog;
    private List<Country> countries;

    @Override
    public final void setupPresenter() {
        AuthActivity mainActivity = (AuthActivity) getActivity();
        mainActivity.getComponent().injectPhoneVerificationFragment(this);
    }

    @Override
    public final String getTrackingName() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_phone_verification, container, false);
        ButterKnife.inject(this, view);

        // Adding 0.5 before the int cast rounds to the nearest pixel, so 12.6 becomes 13.
        iconPadding = (int) (getResources().getDimension(R.dimen.padding_country_code_icons) + 0.5f);
        phoneNumberUtil = PhoneNumberUtil.getInstance();

        validateNumberTask = new Runnable() {
            @Override
            public final void run () {
                // Skipped while the fragment is not visible; a later edit or showCountry checks
                // again.
                if (isVisible()) {
                    String phoneNumber = mPhoneNumber.getText().toString();
                    // An empty number, or a country whose code2 is null, counts as invalid without
                    // parsing.
                    if (phoneNumber.length() != 0 && selectedCountry.code2 != null) {
                        try {
                            // code2 is the region libphonenumber uses when the number is not
                            // written in international form.
                            Phonenumber.PhoneNumber numberProto = phoneNumberUtil.parse(phoneNumber, selectedCountry.code2);
                            String formattedNumber = phoneNumberUtil.format(numberProto, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
                            phoneNumberValid = phoneNumberUtil.isValidNumber(numberProto);

                            new StringBuilder("before ").append(phoneNumber).append(" after ").append(formattedNumber);

                            // Writing the formatted text back fires onFieldChanged again, but on
                            // that pass the text already matches, so the cycle stops after one
                            // rewrite. The cursor is moved to the end.
                            if (formattedNumber != null && !phoneNumber.equals(formattedNumber)) {
                                mPhoneNumber.setText(formattedNumber);
                                mPhoneNumber.setSelection(formattedNumber.length());
                            }
                        } catch (NumberParseException e) {
                            // Unparseable text disables Continue.
                            phoneNumberValid = false;
                            new StringBuilder("NumberParseException was thrown: ").append(e.toString());
                        }
                    } else {
                        phoneNumberValid = false;
                    }
                    new StringBuilder("Phone ").append((Object) mPhoneNumber.getText())
                            .append(" is valid").append(phoneNumberValid);
                    mContinueBtn.setEnabled(phoneNumberValid);
                }

            }
        };

        // Each countries entry must split on commas into at least four parts. The second part,
        // trimmed and lower-cased, names the flag drawable, so US looks up drawable/_us, and
        // getIdentifier yields 0 when no such drawable exists.
        countries = new ArrayList<>();
        String[] countryArray = getResources().getStringArray(R.array.countries);
        String[] temp;
        int rid;

        for (String countryRaw : countryArray) {
            temp = countryRaw.split(",");
            rid = getResources().getIdentifier("drawable/_" + temp[1].trim().toLowerCase(Locale.US), null, getActivity().getPackageName());

            countries.add(new Country(temp[0], temp[1], temp[2], temp[3], rid));
        }

        // The dialog is built once per view creation, with this fragment passed to the adapter as
        // the selection listener, so a chosen row reaches onCountrySelected.
        RecyclerView countryList = new RecyclerView(getActivity());
        countryList.setLayoutManager(new LinearLayoutManager(getActivity()));
        countryList.setAdapter(new CountryListAdapter(getActivity(), countries, this));
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity())
                .customView(countryList, false)
                .buttonsGravity(GravityEnum.END)
                .negativeText(R.string.cancel)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public final void onNegative(MaterialDialog dialog) {
                        Analytics.logEvent("Onboarding_CountryCodeDropDown_Cancelled");
                    }
                });

        countryDialog = builder.build();

        final TelephonyManager telephonyManager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
        // Defaults are chosen only when no country is set yet: US first, then the SIM country
        // overrides it when one matches. The match ignores case, so gb matches GB. If neither
        // matches, selectedCountry stays null and no validation runs until the user picks a
        // country.
        if (selectedCountry == null) {
            // Default to US
            for (int i = 0; i < countries.size(); i++) {
                if (countries.get(i).code2.equalsIgnoreCase("US")) {
                    selectedCountry = countries.get(i);
                    break;
                }
            }

            final String simCountry = telephonyManager.getSimCountryIso();
            for (int i = 0; i < countries.size(); i++) {
                if (countries.get(i).code2.equalsIgnoreCase(simCountry)) {
                    selectedCountry = countries.get(i);
                    break;
                }
            }

            // Once READ_SMS is granted, a non-null line number is put in the field, which in turn
            // schedules validation through onFieldChanged.
            PermissionUtils.requestPermission(getActivity(), Manifest.permission.READ_SMS)
                    .onSuccess(new Continuation<Void, Object>() {
                        @Override
                        public Object then(Task<Void> task) throws Exception {
                            String phNumber = telephonyManager.getLine1Number();
                            if (phNumber != null) {
                                mPhoneNumber.setText(phNumber);
                            }
                            return null;
                        }
                    });
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        InboxBaseActivity.recordLocation("phone_verification");

        // showCountry validates at once, so Continue's state is correct when the screen returns.
        if (selectedCountry != null) {
            showCountry(selectedCountry);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Drops a pending check so it does not run while the fragment is paused.
        mPhoneNumber.removeCallbacks(validateNumberTask);
    }

    @OnClick(R.id.country_code) void showCountryCodeList() {
        Analytics.logEvent("Onboarding_CountryCodeDropdown_Opened");

        countryDialog.show();
    }

    @OnClick(R.id.action_continue) void continueClicked() {
        Analytics.logEvent("Onboarding_PhoneVerificationContinue_Tapped");
        // Disabled during the request; both the request's continuation and the parse-failure
        // branch enable it again.
        mContinueBtn.setEnabled(false);

        final MaterialDialog validatingDialog = new MaterialDialog.Builder(getActivity())
                .title(R.string.phone_verification_validating)
                .progress(true, 0)
                .progressIndeterminateStyle(false)
                .show();

        String phoneNumber = mPhoneNumber.getText().toString();

        try {
            // Parses with the same region as validation. The manager keeps the displayed text in
            // phoneNumber and the E.164 form in e164PhoneNumber.
            Phonenumber.PhoneNumber number = phoneNumberUtil.parse(phoneNumber, selectedCountry.code2);
            String e164phone = phoneNumberUtil.format(number, PhoneNumberUtil.PhoneNumberFormat.E164);

            String languageCode = LocaleUtils.getLanguageCode();
            verificationManager.phoneNumber = phoneNumber;
            verificationManager.e164PhoneNumber = e164phone;
            verificationManager.languageCode = languageCode;

            verificationManager.verifyPhone(false)
                    .continueWithTask(new Continuation<String, Task<String>>() {
                        @Override
                        public final Task<String> then(Task<String> task) throws Exception {
                            Timber.d("then(): Dismissing validating dialog");
                            validatingDialog.dismiss();
                            mContinueBtn.setEnabled(true);
                            Timber.d("then(): Dismissed validating dialog");

                            if (!task.isFaulted()) {
                                // Phone sent
                                eventBus.post(new PhoneCodeConfirmationFragment.ConfirmationEvent(true));
                            }

                            return task;
                        }
                    }, Task.UI_THREAD_EXECUTOR)
                    .continueWithTask(DialogHelper.<String>handleTaskError(getActivity()), Task.UI_THREAD_EXECUTOR);
        } catch (NumberParseException e) {
            // A parse failure only closes the dialog and re-enables Continue; no message is shown.
            e.printStackTrace();
            validatingDialog.dismiss();
            mContinueBtn.setEnabled(true);
        }
    }

    @SuppressWarnings("unused")
    @OnTextChanged(value = R.id.phone_number,
            callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onFieldChanged(Editable s) {
        validatePhoneNumber(false);
    }

    /**
     * With now true the check runs synchronously. With false, any queued check is removed and a
     * new one is queued, so typing at 0 ms and 300 ms gives a single check at 800 ms. Nothing
     * happens while no country is selected.
     */
    private void validatePhoneNumber(boolean now) {
        if (selectedCountry != null) {
            if (now) {
                validateNumberTask.run();
            } else {
                mPhoneNumber.removeCallbacks(validateNumberTask);
                mPhoneNumber.postDelayed(validateNumberTask, 500);
            }
        }
    }

    private void showCountry(final Country country) {
        new StringBuilder("Setting ").append(country.name).append(" call code: ").append(country.callingCode);
        selectedCountry = country;

        // Sets the flag on the left and the drop-down arrow on the right.
        mCountryCode.setCompoundDrawablesWithIntrinsicBounds(
                getResources().getDrawable(country.drawableId), null,
                getResources().getDrawable(R.drawable.ic_navigation_arrow_drop_down_grey), null);
        mCountryCode.setCompoundDrawablePadding(iconPadding);
        mCountryCode.setText(country.callingCode);
        // Re-checks at once because the region used for parsing has changed.
        validatePhoneNumber(true);
    }

    @Override
    public final void onCountrySelected(Country country) {
        showCountry(country);
        // Closes the list dialog after the field shows the new country.
        countryDialog.dismiss();

        Analytics.trackEventWithArgs("Onboarding_CountryCodeDropdown_Selected",
                "Country_Selected", country.code2);
    }

    /**
     * Row view holder whose two views are bound by its injector.
     */
    static class CountryHolder {
        @InjectView(R.id.img_icon) ImageView imageView;
        @InjectView(R.id.txt_title) TextView textView;
    }
}
