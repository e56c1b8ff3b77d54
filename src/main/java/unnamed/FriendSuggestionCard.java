/*
 * A step in the add-contact flow that tries to find a user from the search term. When contacts
 * permission is granted, it first calls resolveNameFromPhonebook and stores the result in
 * stepState.countryCode. It then resolves a user for the search term as a phone number, whether or
 * not that first call succeeded. On the UI thread it routes to step 6 with the found user, to step
 * 4 on an error, and otherwise to step 5 or 3 depending on whether countryCode was set. While the
 * step shows, the title and both buttons are hidden.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import co.draverix.messenger.data.entity.User;
import co.draverix.messenger.data.manager.PeopleManager;
import co.draverix.messenger.ui.contacts.add.steps.Stepper;
import bolts.Task;
import bolts.Continuation;
import com.afollestad.materialdialogs.MaterialDialog;

public final class FriendSuggestionCard extends AddContactStep
{
    PeopleManager peopleManager;

    public FriendSuggestionCard(
            Fragment fragment, ViewGroup titleFrame, MaterialDialog dialog,
            ContactSearchState stepState, Stepper navigator,
            PeopleManager peopleManager)
    {
        super(fragment, titleFrame, dialog, stepState, navigator,
                2130903107);

        this.peopleManager = peopleManager;
    }

    @Override
    public void onEnter() {
        // Read once on entry, so all the lookups use the same term even if the state changes
        // afterwards.
        final String searchTerm = this.stepState.searchTerm;

        (PermissionUtils.hasPermission(fragment.getContext(), android.Manifest.permission.READ_CONTACTS) ?
                this.peopleManager.resolveNameFromPhonebook(searchTerm)
                        .onSuccessTask(new Continuation<String, Task<Void>>()
                        {
                            @Override
                            public Task<Void> then(Task<String> task)
                                    throws Exception
                            {
                                // The phonebook result is stored in countryCode, which the final
                                // routing checks.
                                stepState.countryCode = task.getResult();
                                return Task.forResult((Void) null);
                            }
                        }) : Task.forResult((Void) null))
                .continueWithTask(new Continuation<Void, Task<User>>()
                {
                    @Override
                    public Task<User> then(Task<Void> task)
                            throws Exception
                    {
                        // continueWithTask runs even if the phonebook lookup failed, so the user
                        // lookup is always tried.
                        return peopleManager.resolveUserForPhonenumber(searchTerm);
                    }
                })
                .continueWith(new Continuation<User, Void>()
                {
                    @Override
                    public Void then(Task<User> task) {
                        if(task.isFaulted() || task.isCancelled()) {
                            // An error goes to step 4; a cancelled task without an error goes to
                            // step 5 when countryCode was set and to step 3 otherwise.
                            if(task.getError() != null) {
                                navigator.goToStep(4);
                            } else if(stepState.countryCode != null) {
                                navigator.goToStep(5);
                            } else {
                                navigator.goToStep(3);
                            }
                        } else {
                            // The found user is stored in the shared step state before moving on,
                            // so step 6 can read it.
                            stepState.foundUser = task.getResult();
                            navigator.goToStep(6);
                        }
                        return null;
                    }
                }, Task.UI_THREAD_EXECUTOR);
    }

    @Override
    public void onExit() {

    }

    @Override
    public void updateButtons() {
        // Hides the title and both buttons, so this step has no user controls.
        titleFrame.setVisibility(View.GONE);
        negativeButton.setVisibility(View.GONE);
        positiveButton.setVisibility(View.GONE);
    }

    @Override
    public void onPositiveClick() {

    }

    @Override
    public void onNegativeClick() {

    }

    @Override
    public int getStepId() {
        // Matches the step number the navigator uses for this card.
        return 2;
    }
}
