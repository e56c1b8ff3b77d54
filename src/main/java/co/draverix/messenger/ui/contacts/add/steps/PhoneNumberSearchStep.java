/*
 * Add-contact dialog step 1 collects a country and a phone number and validates them with
 * libphonenumber. On Next it stores the national and E.164 forms in the shared state and moves to
 * step 2. The first onEnter builds the country list, the validator and the country dialog; each
 * entry then restores the stored number and picks a default country. Edits schedule a debounced
 * validation, country changes validate at once, and only a valid result enables Next.
 */
package co.draverix.messenger.ui.contacts.add.steps;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import co.draverix.inbox_views.R;
import co.draverix.messenger.data.entity.Country;
import co.draverix.messenger.ui.onboarding.CountryListAdapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.AddContactStep;
import unnamed.Analytics;
import unnamed.ContactSearchState;
import unnamed.UiUtils;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

public class PhoneNumberSearchStep extends AddContactStep implements CountryListAdapter.CountrySelectionListener {

    private List<Country> countries;
    private Country selectedCountry;

    /**
     * Guards the one-time setup in onEnter, so re-entering the step keeps the list, the dialog and
     * the chosen country.
     */
    private boolean initialized = false;

    private MaterialDialog countryDialog;

    private int countryIconPadding;

    private boolean phoneValid;

    /**
     * One shared instance, so removeCallbacks can cancel a pending run.
     */
    private Runnable phoneValidator;

    private String nationalNumber;
    private String e164Number;

    @InjectView(R.id.country_code)
    EditText mCountryCode;

    @InjectView(R.id.phone_number)
    EditText mPhoneNumber;

    public PhoneNumberSearchStep(Fragment fragment, ViewGroup container, MaterialDialog dialog, ContactSearchState stepState, Stepper navigator) {
        super(fragment, container, dialog, stepState, navigator, R.layout.dialog_add_friend_step_phone_number);
    }

    /**
     * Shows the flag and a drop-down arrow beside the calling code, then validates at once, since
     * a new region changes how the same digits parse.
     */
    private void setSelectedCountry(Country country) {
        new StringBuilder("Setting ").append(country.name).append(" call code: ").append(country.callingCode);
        selectedCountry = country;

        Resources resources = fragment.getResources();
        mCountryCode.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(country.drawableId), null, resources.getDrawable(R.drawable.ic_navigation_arrow_drop_down_grey), null);
        mCountryCode.setCompoundDrawablePadding(countryIconPadding);

        mCountryCode.setText(country.callingCode);

        scheduleValidation(true);
    }

    @OnClick(R.id.country_code)
    void showCountryCodeList() {
        Analytics.trackEvent("Onboarding_CountryCodeDropdown_Opened");
        countryDialog.show();
    }

    @OnTextChanged(value = R.id.phone_number, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onFieldChanged(Editable editable) {
        scheduleValidation(false);
    }

    /**
     * Does nothing while no country is set. Delayed runs are debounced: each edit cancels the
     * pending run and posts a new one 500 ms out, so fast typing validates once, 500 ms after the
     * last key.
     */
    private void scheduleValidation(boolean immediate) {
        if (selectedCountry != null) {
            if (immediate) {
                phoneValidator.run();
            } else {
                mPhoneNumber.removeCallbacks(phoneValidator);
                mPhoneNumber.postDelayed(phoneValidator, 500);
            }
        }
    }

    @Override
    public final void onEnter() {
        if (!initialized) {

            Resources resources = fragment.getResources();

            // Rounds the dimension to whole pixels, e.g. 7.6 becomes 8.
            countryIconPadding = (int)(resources.getDimension(R.dimen.padding_country_code_icons) + 0.5f);

            phoneValidator = new Runnable() {
                @Override
                public void run() {
                    // A delayed run that fires after the field is detached does nothing.
                    if (ViewCompat.isAttachedToWindow(mPhoneNumber)) {
                        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
                        String numberEntered = mPhoneNumber.getText().toString();

                        if (numberEntered.length() == 0 || selectedCountry.code2 == null) {
                            phoneValid = false;
                        } else {
                            try {
                                // For example, "2025550123" in region "US" formats nationally as
                                // "(202) 555-0123" and in E.164 as "+12025550123"; text that
                                // cannot be parsed throws and counts as invalid.
                                Phonenumber.PhoneNumber phoneNumber = phoneUtil.parse(numberEntered, selectedCountry.code2);

                                String nationalFormating = phoneUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.NATIONAL);

                                phoneValid = phoneUtil.isValidNumber(phoneNumber);

                                new StringBuilder("before ").append(numberEntered).append(" after ").append(nationalFormating);

                                // Rewriting the field fires the text watcher and schedules another
                                // run; that run finds the text already formatted, so the loop
                                // ends. The cursor moves to the end so typing continues after the
                                // new text.
                                if (nationalFormating != null && !numberEntered.equals(nationalFormating)) {
                                    mPhoneNumber.setText(nationalFormating);
                                    mPhoneNumber.setSelection(nationalFormating.length());
                                }

                                // Both forms change only on a valid parse, so invalid input keeps
                                // the last valid pair for onPositiveClick.
                                if (phoneValid) {
                                    e164Number = phoneUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.E164);
                                    nationalNumber = nationalFormating;
                                }

                            } catch (NumberParseException e) {
                                new StringBuilder("NumberParseException was thrown: ").append(e.toString());
                                phoneValid = false;
                            }
                        }

                        new StringBuilder("Phone ").append((Object) mPhoneNumber.getText()).append(" is valid").append(phoneValid);

                        // updateButtons disables Next, and Next is enabled only here, after a
                        // passing validation.
                        positiveButton.setEnabled(phoneValid);
                    }
                }
            };
            countries = new ArrayList<>();

            // Each entry is split on commas into at least four values. The second value, trimmed
            // and lowercased, names the flag, e.g. " US" gives "drawable/_us", and getIdentifier
            // returns 0 when no such drawable exists.
            for (String countryInfo : resources.getStringArray(R.array.countries)) {
                String[] countryValues = countryInfo.split(",");
                int flagResourceId = resources.getIdentifier("drawable/_" + countryValues[1].trim().toLowerCase(Locale.US), null, fragment.getContext().getPackageName());

                countries.add(new Country(countryValues[0], countryValues[1], countryValues[2], countryValues[3], flagResourceId));
            }

            RecyclerView countryList = new RecyclerView(fragment.getContext());
            countryList.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
            countryList.setAdapter(new CountryListAdapter(fragment.getContext(), countries, this));
            countryDialog = new MaterialDialog.Builder(fragment.getContext())
                    .customView(countryList, false)
                    .buttonsGravity(GravityEnum.END)
                    .negativeText(R.string.cancel)
                    .build();

            initialized = true;
        }

        // Refills the field from the stored state with the national number saved on Next, e.g.
        // after Start over in a later step.
        if (stepState.phoneNumber != null) {
            mPhoneNumber.setText(stepState.phoneNumber);
        }

        // Runs only while no country is chosen, so a user's pick survives re-entry. US is the
        // fallback, replaced by the entry that matches the SIM's country ISO if one exists.
        if (selectedCountry == null) {
            TelephonyManager manager = (TelephonyManager) fragment.getContext().getSystemService(Context.TELEPHONY_SERVICE);

            for (int i = 0; i < countries.size(); i++) {
                if (countries.get(i).code2.equalsIgnoreCase("US")) {
                    selectedCountry = countries.get(i);
                    break;
                }
            }

            String iso = manager.getSimCountryIso();

            for (int i = 0; i < countries.size(); i++) {
                if (countries.get(i).code2.equalsIgnoreCase(iso)) {
                    selectedCountry = countries.get(i);
                    break;
                }
            }
        }

        // Reapplied on every entry, so the restored number is validated at once.
        if (selectedCountry != null) {
            setSelectedCountry(selectedCountry);
        }

        mPhoneNumber.requestFocus();
        // Posted so the keyboard opens after the current main-thread task has finished.
        mPhoneNumber.post(new Runnable() {
            @Override
            public void run() {
                UiUtils.showKeyboard(mPhoneNumber);
            }
        });
    }

    @Override
    public final void onExit() {
        // Cancels a pending delayed validation so it cannot enable Next after the step is left.
        mPhoneNumber.removeCallbacks(phoneValidator);
    }

    @Override
    public final void updateButtons() {
        titleFrame.setVisibility(View.VISIBLE);
        dialog.setTitle(R.string.add_contact_title);
        negativeButton.setVisibility(View.INVISIBLE);
        positiveButton.setVisibility(View.VISIBLE);
        positiveButton.setText(R.string.next);
        positiveButton.setEnabled(false);
    }

    @Override
    public final int getStepId() {
        return 1;
    }

    @Override
    public final void onPositiveClick() {
        // All search fields, including a previously found user and country code, are cleared so
        // the next steps see only this search; the E.164 form becomes the search term.
        stepState.foundUser = null;
        stepState.countryCode = null;
        stepState.searchTerm = null;
        stepState.phoneNumber = null;

        stepState.phoneNumber = nationalNumber;
        stepState.searchTerm = e164Number;

        navigator.goToStep(2);
    }

    @Override
    public final void onNegativeClick() {
        // No negative button
    }

    @Override
    public final void onCountrySelected(Country country) {
        // Called by the country list adapter when a country is picked; applying the country
        // validates the number at once, before the dialog closes.
        setSelectedCountry(country);
        countryDialog.dismiss();
    }
}
