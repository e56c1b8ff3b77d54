/*
 * Shows a passcode dialog that turns on the debug drawer. The text typed into mFeedback is hashed
 * with Md5Util.md5Hex and compared to passcodeHash. On a match, the enableDebugDrawer preference
 * is stored and AuthActivity.setupDebugDrawer is called. show() adds the fragment under the tag
 * "DDT", onAttach requires the host to be an AuthActivity for injection, and onCreateDialog binds
 * the view before linking the confirm button to the text field.
 */
package co.draverix.messenger.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;

import co.draverix.inbox_views.R;
import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.ui.activity.AuthActivity;

import com.afollestad.materialdialogs.internal.MDButton;

import javax.inject.Inject;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import unnamed.Md5Util;
import unnamed.PrefsStore;

public class DDTActivateDialogFragment extends DialogFragment {
    @InjectView(R.id.feedback)
    EditText mFeedback;

    @Inject
    public KeyValueStore keyValueStore;

    /**
     * Compared with the md5Hex of the typed text through TextUtils.equals, so the digest string
     * must match it exactly, character for character.
     */
    private static final CharSequence passcodeHash = "9e5ddd5aa258e4561a3b6256e5e81339";

    /**
     * Creates a fresh instance on each call and shows it through the activity's FragmentManager.
     */
    public static void show(Activity activity) {
        DialogFragment dialogFragment = new DDTActivateDialogFragment();
        final FragmentManager fm = activity.getFragmentManager();
        dialogFragment.show(fm, "DDT");
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ((AuthActivity) getActivity()).getComponent().injectDDTActivateDialogFragment(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_ddt_activate, null);
        // Binding must happen here, before mFeedback is used by the text watcher below and in the
        // positive callback.
        ButterKnife.inject(this, view);
        SpannableString messageText= new SpannableString("Not pass you shall! Unless the passcode you have.");
        int color = getResources().getColor(R.color.blueee);
        messageText.setSpan(new ForegroundColorSpan(color), 0, messageText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // autoDismiss(false) keeps the dialog open after a button press, which is why onPositive
        // calls dismiss() itself.
        MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .title(messageText)
                .autoDismiss(false)
                .customView(view, false)
                .positiveText("DO EEEEEET")
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        // The whole text is hashed as typed, with no trimming, so leading or
                        // trailing spaces change the digest.
                        String password = Md5Util.md5Hex(mFeedback.getText().toString());
                        if (TextUtils.equals(password, passcodeHash))
                        {
                            // The enable flag is stored before the activity is asked to build the
                            // drawer; this relies on the same AuthActivity cast as onAttach.
                            PrefsStore.putBoolean("enableDebugDrawer", true);
                            ((AuthActivity) getActivity()).setupDebugDrawer();
                        }
                        // Runs whether or not the passcode matched, so a wrong entry just closes
                        // the dialog.
                        dismiss();
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {

                    }
                })
                .build();
        final MDButton positiveButton = dialog.getActionButton(DialogAction.POSITIVE);
        // Starts disabled because the field is empty when the dialog opens; the watcher below
        // enables it.
        positiveButton.setEnabled(false);
        mFeedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Enabled exactly when the field holds at least one character, so the confirm
                // button cannot be pressed with an empty field.
                positiveButton.setEnabled(!TextUtils.isEmpty(editable));
            }
        });
        return dialog;
    }
}
