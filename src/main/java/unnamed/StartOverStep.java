/*
 * Add-contact step with id 4. It hides the dialog title and the back button and shows a single
 * start-over button. Pressing that button sends the flow to the registered step with id 1.
 * Entering, leaving and the negative button need no work here.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import co.draverix.inbox_views.R;
import co.draverix.messenger.ui.contacts.add.steps.Stepper;
import com.afollestad.materialdialogs.MaterialDialog;

public final class StartOverStep extends AddContactStep {

    public StartOverStep(Fragment fragment, ViewGroup container, MaterialDialog dialog, ContactSearchState stepState, Stepper navigator) {
        super(fragment, container, dialog, stepState, navigator, 2130903106);
    }

    @Override
    public void onEnter() {
    }

    @Override
    public void onExit() {

    }

    @Override
    public void updateButtons() {
        // The title frame and buttons are shared by all steps, so this step must set each
        // visibility itself rather than rely on what the previous step left.
        titleFrame.setVisibility(View.GONE);
        negativeButton.setVisibility(View.GONE);
        positiveButton.setVisibility(View.VISIBLE);
        positiveButton.setText(R.string.add_contact_btn_start_over);
    }

    @Override
    public int getStepId() {
        return 4;
    }

    @Override
    public void onPositiveClick() {
        // Goes through the Stepper, so the current step's exit action and step 1's enter action
        // both run.
        navigator.goToStep(1);
    }

    @Override
    public void onNegativeClick() {

    }
}
