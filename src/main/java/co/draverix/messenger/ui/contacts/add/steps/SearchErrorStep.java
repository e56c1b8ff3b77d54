/*
 * Screen for a failed search that shows only a start-over button; pressing it sends the stepper to
 * step 1.
 */
package co.draverix.messenger.ui.contacts.add.steps;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import co.draverix.inbox_utils.R;
import co.draverix.messenger.ui.contacts.add.ContactAddHelper;

import com.afollestad.materialdialogs.MaterialDialog;

public class SearchErrorStep extends BaseAddUserStep {

    public SearchErrorStep(Fragment fragment, ViewGroup container, MaterialDialog dialog, ContactAddHelper helper,
                           Stepper stepper) {
        super(fragment, container, dialog, helper, stepper, R.layout.scene_contact_error);


    }

    @Override
    public void start() {

    }

    @Override
    public void onExit() {

    }

    @Override
    public void updateButtons() {
        // Sets all three shared dialog views, because the previous step may have left any of them
        // hidden.
        titleFrame.setVisibility(View.GONE);
        negativeButton.setVisibility(View.GONE);

        positiveButton.setVisibility(View.VISIBLE);
        positiveButton.setText(R.string.add_contact_btn_start_over);
    }

    @Override
    public int getStepType() {
        // Step number 4 is the same number SearchingStep passes to goToStep when the finished
        // lookup has a non-null g() value.
        return 4;
    }

    @Override
    public void onPositiveClick() {
        stepper.goToStep(1);
    }

    @Override
    public void onReset() {

    }
}
