/*
 * Runs the contact lookup while the dialog shows no buttons or title. When READ_CONTACTS is
 * granted, start first tries to fill the helper's name from the phonebook. It then chains a
 * PeopleManager user lookup for the helper's email value onto that name task. Finally it picks the
 * next step from how that lookup ended.
 */
package co.draverix.messenger.ui.contacts.add.steps;

import android.Manifest;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import bolts.Continuation;
import bolts.Task;

import co.draverix.inbox_utils.PermissionUtil;
import co.draverix.inbox_utils.R;
import co.draverix.messenger.data.entity.User;
import co.draverix.messenger.data.manager.PeopleManager;
import co.draverix.messenger.ui.contacts.add.ContactAddHelper;

import com.afollestad.materialdialogs.MaterialDialog;

public class SearchingStep extends BaseAddUserStep {
    PeopleManager peopleManager;

    public SearchingStep(Fragment fragment, ViewGroup container, MaterialDialog dialog,
                         ContactAddHelper helper, Stepper stepper, PeopleManager peopleManager) {
        super(fragment, container, dialog, helper, stepper, R.layout.scene_contact_loading);
        this.peopleManager = peopleManager;
    }

    @Override
    public void start() {
        final String email = helper.getEmail();
        Task<Void> getName;

        if (PermissionUtil.hasPermission(fragment.getContext(), Manifest.permission.READ_CONTACTS)) {
            Log.d("SearchingStep", "Permission to contacts granted, trying to resolve name");

            // The phonebook name is stored on the helper, and helper.getName() later chooses
            // between steps 5 and 3 in the routing below.
            getName = peopleManager.resolveNameFromPhonebook(email).d(new Continuation<String, Task<Void>>() {
                @Override
                public Task<Void> then(Task<String> task) throws Exception {
                    Log.d("SearchingStep", "Found friend in phonebook: "+task.f());

                    helper.setName(task.f());
                    return Task.a(null);
                }
            });
        } else {
            Log.d("SearchingStep", "No permission to contacts granted, not using name");
            getName = Task.a(null);
        }

        getName.b(new Continuation<Void, Task<User>>() {
            @Override
            public Task<User> then(Task<Void> task) throws Exception {
                return peopleManager.resolveUserForPhonenumber(email);
            }
        }).a(new Continuation<User, Void>() {
            @Override
            public Void then(Task<User> task) throws Exception {
                // When e() or d() holds on the finished lookup, a non-null g() leads to step 4,
                // otherwise a known helper name leads to step 5, otherwise step 3. If neither
                // holds, f() is saved as the helper's user and the flow goes to step 6. For
                // example, e() true, g() null and a name already set from the phonebook gives step
                // 5.
                if (task.e() || task.d()) {
                    if (task.g() != null) {
                        stepper.goToStep(4);
                    } else if (helper.getName() != null) {
                        stepper.goToStep(5);
                    } else {
                        stepper.goToStep(3);
                    }
                } else {
                    helper.setUser(task.f());
                    stepper.goToStep(6);
                }

                return null;
            }
        }, Task.b);

    }

    @Override
    public void onExit() {

    }

    @Override
    public void updateButtons() {
        // No buttons or title are shown while searching, which is why onPositiveClick does
        // nothing.
        titleFrame.setVisibility(View.GONE);
        negativeButton.setVisibility(View.GONE);
        positiveButton.setVisibility(View.GONE);
    }

    @Override
    public int getStepType() {
        return 2;
    }

    @Override
    public void onPositiveClick() {

    }

    @Override
    public void onReset() {

    }
}
