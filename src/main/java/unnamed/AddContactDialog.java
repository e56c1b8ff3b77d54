/*
 * Hosts a multi-step add-contact flow inside one MaterialDialog whose custom view is a single
 * RelativeLayout shared by every step. onAttach injects dependencies from the hosting
 * ChatListActivity's component. onCreateDialog then builds the dialog, creates six AddContactStep
 * objects that share that container, the dialog and one ContactSearchState, and indexes them by
 * step id. The dialog's positive and negative buttons forward to whichever step is current. Steps
 * move the flow by calling goToStep on this fragment, which serves as their Stepper.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import co.draverix.inbox_views.R;
import co.draverix.messenger.data.manager.InviteManager;
import co.draverix.messenger.data.manager.PeopleManager;
import co.draverix.messenger.ui.activity.ChatListActivity;
import co.draverix.messenger.ui.contacts.add.steps.FriendNotFoundStep;
import co.draverix.messenger.ui.contacts.add.steps.NotFoundStep;
import co.draverix.messenger.ui.contacts.add.steps.PhoneNumberSearchStep;
import co.draverix.messenger.ui.contacts.add.steps.SearchSuccessStep;

import com.transitionseverywhere.Fade;
import com.transitionseverywhere.TransitionManager;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import co.draverix.messenger.ui.contacts.add.steps.Stepper;
import de.greenrobot.event.EventBus;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public final class AddContactDialog extends DialogFragment implements Stepper {

    @Inject
    PeopleManager peopleManager;
    @Inject
    InviteManager inviteManager;
    @Inject
    EventBus eventBus;
    @Inject
    ChatSyncDependencies appServices;
    @Inject
    ActivityResultLauncher contactsProvider;

    private RelativeLayout stepContainer;
    private MaterialDialog dialog;
    private int animDuration;
    private ContactSearchState stepState;
    /**
     * Maps step id to step. If a later step registers with an id already in use, it replaces the
     * earlier one.
     */
    private Map<Integer, AddContactStep> steps = new HashMap<>();
    /**
     * Null until onCreateDialog runs, which is why onResume checks it.
     */
    private AddContactStep currentStep;

    public static void show(FragmentActivity activity) {
        FragmentManager fm = activity.getSupportFragmentManager();
        AddContactDialog dialog = new AddContactDialog();
        dialog.show(fm, "AddContact");
    }

    @Override
    public void onAttach(Activity activity) {
        // Injection must finish before onCreateDialog, because the step constructors receive the
        // injected managers. The cast throws ClassCastException if the host is any other activity.
        super.onAttach(activity);
        ((ChatListActivity) getActivity())
                .getComponent()
                .inject(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        stepContainer = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(2130903167, null);
        animDuration = getResources().getInteger(android.R.integer.config_shortAnimTime);
        // A new state object is made on each dialog creation and handed to every step, so what one
        // step stores (number, found user) is what the next step reads.
        stepState = new ContactSearchState();

        dialog = new MaterialDialog.Builder(getActivity())
                .title(R.string.add_contact_title)
                .customView(stepContainer, false)
                .positiveText(R.string.next)
                .negativeText(R.string.md_back_label)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(final MaterialDialog dialog, final DialogAction which) {
                        // Posting to the container defers the step's handler to a later pass of
                        // the UI thread's message queue, after the button callback has returned.
                        stepContainer.post(new Runnable() {
                            @Override
                            public void run() {
                                currentStep.onPositiveClick();
                            }
                        });
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, final DialogAction which) {
                        stepContainer.post(new Runnable() {
                            @Override
                            public void run() {
                               currentStep.onNegativeClick();
                            }
                        });
                    }
                })
                .autoDismiss(false)
                .build();

        // The phone-number search step starts as current, but its scene is not entered here;
        // nothing is shown in the container until goToStep runs from onResume.
        currentStep = new PhoneNumberSearchStep(this, stepContainer, dialog, stepState, this);
        registerStep(currentStep);
        registerStep(new FriendSuggestionCard(this, stepContainer, dialog, stepState, this, peopleManager));
        registerStep(new NotFoundStep(this, stepContainer, dialog, stepState, this, this.inviteManager, contactsProvider));
        registerStep(new StartOverStep(this, stepContainer, dialog, stepState, this));
        registerStep(new FriendNotFoundStep(this, stepContainer, dialog, stepState, this, this.inviteManager, contactsProvider));
        registerStep(new SearchSuccessStep(this, stepContainer, dialog, stepState, this, peopleManager, eventBus, appServices));

        return dialog;
    }

    private void registerStep(AddContactStep step) {
        // Keyed by the id each subclass returns, which is the same id passed to goToStep.
        steps.put(step.getStepId(), step);
    }

    @Override
    public void goToStep(int id) {
        // An id with no registered step yields null here, and reading its scene then throws a
        // NullPointerException.
        AddContactStep step = steps.get(id);
        // Fades the container over to the step's scene. Entering runs the enter action set in
        // AddContactStep (inject views, update buttons, onEnter), and the outgoing scene's exit
        // action calls onExit.
        TransitionManager.go(step.scene, new Fade());
        currentStep = step;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-entering the current step's scene is what first puts the starting step's layout into
        // the dialog after onCreateDialog. After a pause it re-applies the screen the user was on,
        // running its enter action again.
        if (currentStep != null) {
            goToStep(currentStep.getStepId());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

}
