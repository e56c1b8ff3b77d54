/*
 * Builds a "User" debug panel whose switches run account and contact maintenance actions. getTitle
 * adds the switches through addPropertySwitch and addSwitch, then returns the panel title. No
 * listener reads isChecked, so each action runs on every toggle. The actions share the injected
 * collaborators: they clear find-friends state in the current user's preferences and in
 * keyValueStore, upload the phonebook through peopleManager, delete remote phonebook and contacts
 * through deltaEngine before wiping local tables via dao, fetch contacts, and reconcile "added me"
 * users. Results are reported with toasts, and two actions hand PeopleManager.ContactsUpdated to
 * eventBus.e.
 */
package co.draverix.messenger.debug;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.Toast;

import bolts.Continuation;
import bolts.Task;

import co.draverix.delta.Delta;
import co.draverix.delta.DeltaEngine;
import co.draverix.delta.DeltaException;
import co.draverix.delta.DeltaMutation;
import co.draverix.delta.DeltaObject;
import co.draverix.messenger.InboxApp;
import co.draverix.messenger.app.CurrentUser;
import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.dao._impl.Dao;
import co.draverix.messenger.data.manager.PeopleManager;
import co.draverix.messenger.ui.fragment.FindFriendsFragment;

import de.greenrobot.event.EventBus;

import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public class UserDebugModule extends KeyValueDebugModule {

    /**
     * Collaborators set once by the constructor and read only from inside the switch listeners;
     * deltaEngine is the only final one.
     */
    CurrentUser currentUser;
    KeyValueStore keyValueStore;
    final DeltaEngine deltaEngine;
    PeopleManager       peopleManager;
    Dao                 dao;
    EventBus            eventBus;

    public UserDebugModule(CurrentUser currentUser,
                           KeyValueStore keyValueStore,
                           DeltaEngine deltaEngine,
                           PeopleManager peopleManager,
                           Dao dao,
                           EventBus eventBus) {
        this.currentUser = currentUser;
        this.keyValueStore = keyValueStore;
        this.deltaEngine = deltaEngine;
        this.peopleManager = peopleManager;
        this.dao = dao;
        this.eventBus = eventBus;
    }

    /**
     * Adds every switch as a side effect before returning the title, so the switches exist once
     * this has run.
     */
    @Override protected String getTitle(LayoutInflater inflater) {

        // This switch gets no listener here, unlike the others, which all pass an
        // OnCheckedChangeListener to addSwitch.
        addPropertySwitch(inflater, "people_manager_spam", "Enable PeopleManager spam logs");

        // uncheck find friends so the prompt shows up again
        addSwitch(inflater, "reset_find_friends", "Reset Find Friends", false, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // The in-memory preference flag and the stored inbox_contacts_displayed key are
                // both cleared before FindFriendsFragment.Show is handed to eventBus.e, so the
                // reset state is in place first.
                currentUser.getUser().preferences.findFriendsShown = false;
                keyValueStore.removeKey("inbox_contacts_displayed");
                eventBus.e(new FindFriendsFragment.Show());
                // grid is not declared in this class, so it comes from the superclass; its context
                // is cast to Activity for the toast.
                Toast.makeText((Activity) grid.getContext(), "Find friends cleared and restarted", Toast.LENGTH_SHORT).show();
            }
        });


        addSwitch(inflater, "upload_pb", "Upload Phonebook", false, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // uploadPhonebook returns a Task<Integer>; the continuation attached with a(...)
                // reports the negation of task.e() as Success and never reads the integer result.
                peopleManager.uploadPhonebook().a(new Continuation<Integer, Void>() {
                    @Override
                    public Void then(Task<Integer> task) throws Exception {
                        Toast.makeText((Activity) grid.getContext(), "Phonebook upload done. Success: " + !task.e(), Toast.LENGTH_SHORT).show();
                        return null;
                    }
                });
            }
        });


        addSwitch(inflater, "delete_pb", "Reset Users + Find Friends", false, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // The reset runs two remote deletes in sequence, then a local wipe: userPhonebook
                // for the current user id first, and userContacts only after that.
                try {

                    // The deleted key is the current user id, so only that user's entry in
                    // userPhonebook is targeted.
                    final DeltaMutation deltaMutation = new DeltaMutation("userPhonebook");
                    deltaMutation.deleteKey(currentUser.getUserId());

                    deltaEngine.applyRemote(deltaMutation).a(new Continuation<JSONObject, Void>() {
                        @Override
                        public Void then(Task<JSONObject> task) throws Exception {
                            // When task.e() is true the chain stops with a toast showing task.g(),
                            // and the userContacts delete is never issued.
                            if (task.e()) {
                                // These nested toasts use InboxApp.getAppContext() rather than
                                // grid's context.
                                Toast.makeText(InboxApp.getAppContext(), "Could not delete remote phonebook: " + task.g(), Toast.LENGTH_SHORT).show();
                            } else {

                                // This inner deltaMutation shadows the outer one of the same name
                                // and targets the userContacts collection.
                                final DeltaMutation deltaMutation = new DeltaMutation("userContacts");
                                deltaMutation.deleteKey(currentUser.getUserId());

                                deltaEngine.applyRemote(deltaMutation).a(new Continuation<JSONObject, Void>() {
                                    @Override
                                    public Void then(Task<JSONObject> task) throws Exception {
                                        if (task.e()) {
                                            Toast.makeText(InboxApp.getAppContext(), "Could not delete remote contacts: " + task.g(), Toast.LENGTH_SHORT).show();
                                        } else {
                                            try {

                                                // The local wipe runs only after both remote deletes
                                                // have passed their task.e() checks; it clears the
                                                // find-friends flag, the declined and uploaded
                                                // markers, and the keys with the user:version: and
                                                // contact:new_count: prefixes.
                                                currentUser.getUser().preferences.findFriendsShown = false;
                                                keyValueStore.removeKey("inbox_contacts_displayed");
                                                keyValueStore.removeKey("findfriends:upload:declined");
                                                keyValueStore.removeKeysWithPrefix("user:version:");
                                                keyValueStore.removeKeysWithPrefix("contact:new_count:");
                                                keyValueStore.removeKey("contact:phonebook:uploaded");

                                                // ib_contact is emptied before ib_user. An exception
                                                // here or in the key removals jumps to the catch, so
                                                // the remaining steps are skipped.
                                                dao.getDbForWrite().execSQL("DELETE FROM ib_contact");
                                                dao.getDbForWrite().execSQL("DELETE FROM ib_user");

                                                Toast.makeText(InboxApp.getAppContext(), "Remote contacts obliterated!!!", Toast.LENGTH_SHORT).show();
                                            } catch (Exception e) {
                                                Toast.makeText(InboxApp.getAppContext(), "Error removing contacts: " + e.toString(), Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                        // ContactsUpdated is passed to eventBus once the userContacts
                                        // delete and the local wipe have run.
                                        eventBus.e(new PeopleManager.ContactsUpdated());
                                        return null;
                                    }
                                }, Task.b);
                            }
                            return null;
                        }
                    }, Task.b);

                } catch (DeltaException e) {
                    // A DeltaException thrown while building or submitting the userPhonebook
                    // delete is only printed, with no toast.
                    e.printStackTrace();
                }
            }
        });


        addSwitch(inflater, "download_contacts", "Download Contacts", false, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // The null check guards currentUser.getUserId(); with no user, only a toast is
                // shown.
                if (currentUser != null) {
                    // The single path is "userContacts" joined with the user id. The success
                    // toast and ContactsUpdated follow only a fetch that did not fail.
                    deltaEngine.fetchObjects(true, Collections.singletonList(Delta.joinPath("userContacts", currentUser.getUserId()))).c(new Continuation<List<DeltaObject>, Object>() {
                        @Override
                        public Object then(Task<List<DeltaObject>> task) throws Exception {
                            if (task.e()) {
                                Toast.makeText((Activity) grid.getContext(), "Could not download contacts: " + task.g(), Toast.LENGTH_SHORT).show();
                                return null;
                            }
                            Toast.makeText((Activity) grid.getContext(), "Contacts downloaded yo.", Toast.LENGTH_SHORT).show();
                            eventBus.e(new PeopleManager.ContactsUpdated());
                            return null;
                        }
                    }, Task.b);

                } else {
                    Toast.makeText((Activity) grid.getContext(), "Current user not set!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        addSwitch(inflater, "download_added_me", "Update \"Added me\"", false, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Nothing is attached to reconcileUsersWhoAddedMe, so no toast confirms that it
                // finished.
                if (currentUser != null) {
                    peopleManager.reconcileUsersWhoAddedMe();
                } else {
                    Toast.makeText((Activity) grid.getContext(), "Current user not set!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The switches above are added before this title is returned.
        return "User";
    }
}
