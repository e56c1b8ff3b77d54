/*
 * Builds the user and contacts page of the debug drawer on top of DebugSection. buildContent adds
 * two preference switches and several action switches. The actions reset find-friends state,
 * upload the phonebook, wipe remote and local contact data, refetch contacts, and update users who
 * added the current user. The action listeners ignore the checked value and run on every toggle,
 * reporting back through toasts or by posting PeopleManager.ContactsUpdated on the EventBus. The
 * reset chains two remote deletions as Bolts tasks and runs the local cleanup only after both
 * succeed.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import bolts.Task;
import bolts.Continuation;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.Toast;

import co.draverix.messenger.InboxApp;
import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.dao._impl.Dao;
import co.draverix.messenger.data.manager.PeopleManager;
import co.draverix.messenger.ui.fragment.FindFriendsFragment;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public final class DebugPeopleSection extends DebugSection {
    private static final String DASHBOARD_TITLE = "User";

    /**
     * Read by the switch listeners when they fire. The find-friends and reset switches write to
     * userSession.user directly, so the session must hold a user by then.
     */
    ChatSyncDependencies userSession;
    KeyValueStore keyValueStore;
    final DeltaEngine dataCache;
    PeopleManager peopleManager;
    Dao dao;
    EventBus eventBus;

    /**
     * People section for the debug drawer
     */
    @Inject
    public DebugPeopleSection(final ChatSyncDependencies userSession
        , final KeyValueStore keyValueStore, final DeltaEngine dataCache
        , PeopleManager peopleManager, Dao dao, EventBus eventBus) {
        this.userSession = userSession;
        this.keyValueStore = keyValueStore;
        this.dataCache = dataCache;
        this.peopleManager = peopleManager;
        this.dao = dao;
        this.eventBus = eventBus;
    }

    @Override
    protected final String buildContent(LayoutInflater inflater) {
        //////////////////
        //SWITCHES
        //////////////////
        addPreferenceSwitch(inflater, "people_manager_spam", "Enable " +
                "PeopleManager spam logs");
        // Defaults to on when the config has no whats_new_enabled value; each toggle writes the
        // preference.
        addSwitch(inflater, "enable_whats_new", "Enable Whats New",
                ConfigRegistry.getBoolean("whats_new_enabled", true),
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                        PrefsStore.putBoolean("whats_new_enabled", checked);
                    }
                });

        addSwitch(inflater, "reset_find_friends", "Reset Find Friends", false,
            new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                    // Clears the in-memory flag and the stored marker, then posts a
                    // FindFriendsFragment.ToggleEvent. A null user on the session throws before
                    // any of these steps run.
                    userSession.user.preferences.findFriendsShown = false;
                    keyValueStore.removeKey("inbox_contacts_displayed");
                    eventBus.post(new FindFriendsFragment.ToggleEvent());
                    Toast.makeText((Activity) gridLayout.getContext()
                        , "Find friends cleared and restarted"
                        , Toast.LENGTH_SHORT).show();
                }
            });

        addSwitch(inflater, "upload_pb", "Upload Phonebook", false,
            new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                    // The toast appears from the completion callback, and its Success text is the
                    // negation of task.isFaulted().
                    peopleManager.uploadPhonebook().continueWith(new Continuation() {
                        @Override
                        public Object then(Task task) throws Exception {
                            Toast
                                .makeText((Activity) gridLayout.getContext()
                                    , "Phonebook upload done. Success: "
                                        + !task.isFaulted(), Toast.LENGTH_SHORT).show();
                            return null;
                        }
                    });
                }
            });

        addSwitch(inflater, "delete_pb", "Reset Users + Find Friends", false,
            new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                    try {
                        // Deletes the current user's entry from userPhonebook first. A
                        // DeltaException from building or submitting the mutation lands in the
                        // catch below. Failures of the running task show up instead as isFaulted
                        // in the continuation.
                        DeltaMutation mutation = new DeltaMutation("userPhonebook");
                        mutation.delete(userSession.getUserId());
                        // Both continuations run on Task.UI_THREAD_EXECUTOR, so the toasts and the
                        // bus post happen on the main thread.
                        dataCache.applyMutation(mutation).continueWith(new Continuation() {
                            @Override
                            public Object then(Task task) throws Exception {
                                // When task.isFaulted() is true, the error toast is shown and the contacts
                                // step never starts.
                                if (task.isFaulted()) {
                                    Toast.makeText(InboxApp.getInstance(), "Could not delete remote phonebook: " +
                                            task.getError(), Toast.LENGTH_SHORT).show();
                                } else {
                                    // Second step, started only after the phonebook deletion
                                    // succeeded: it deletes the user's userContacts entry.
                                    DeltaMutation mutation = new DeltaMutation("userContacts");
                                    mutation.delete(userSession.getUserId());
                                    dataCache.applyMutation(mutation).continueWith(new Continuation() {
                                        @Override
                                        public Object then(Task task) throws Exception {
                                            // Both branches fall through to the ContactsUpdated
                                            // post below, so subscribers are notified even when
                                            // this deletion failed.
                                            if (task.isFaulted()) {
                                                Toast.makeText(InboxApp.getInstance(), "Could not delete remote contacts: " +
                                                        task.getError(), Toast.LENGTH_SHORT).show();
                                            } else {
                                                try {
                                                    // Local cleanup: resets the find-friends state,
                                                    // drops contact and user-version keys, then empties
                                                    // the ib_contact and ib_user tables with raw SQL. An
                                                    // exception stops the remaining steps and is shown
                                                    // as a toast; removals that already ran stay in
                                                    // effect.
                                                    userSession.user.preferences.findFriendsShown = false;
                                                    keyValueStore.removeKey("inbox_contacts_displayed");
                                                    keyValueStore.removeKey("findfriends:upload:declined");
                                                    keyValueStore.removeKeysWithPrefix("user:version:");
                                                    keyValueStore.removeKeysWithPrefix("contact:new_count:");
                                                    keyValueStore.removeKey("contact:phonebook:uploaded");

                                                    dao.getDbForWrite().execSQL("DELETE FROM ib_contact");
                                                    dao.getDbForWrite().execSQL("DELETE FROM ib_user");

                                                    Toast.makeText(InboxApp.getInstance(), "Remote contacts obliterated!!!", Toast.LENGTH_SHORT).show();
                                                } catch (Exception ex) {
                                                    Toast.makeText(InboxApp.getInstance(), "Error removing contacts: " +
                                                            ex.toString(), Toast.LENGTH_SHORT).show();
                                                }
                                            }

                                            // Posted once the contacts step and the local cleanup
                                            // have run.
                                            eventBus.post(new PeopleManager.ContactsUpdated());
                                            return null;
                                        }
                                    }, Task.UI_THREAD_EXECUTOR);
                                }
                                return null;
                            }
                        }, Task.UI_THREAD_EXECUTOR);

                    } catch (DeltaException e) {
                        // Only synchronous failures reach this catch. The stack trace is printed,
                        // and no toast is shown.
                        e.printStackTrace();
                    }
                }
            });

        addSwitch(inflater, "download_contacts", "Download Contacts", false,
            new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                    if (userSession != null) {
                        // Fetches the single node keyed by userContacts and the user id. onSuccess
                        // skips its continuation when the task faults or is cancelled, so a failed
                        // download shows nothing.
                        dataCache.fetchNodes(
                            Collections.singletonList(
                                AtomKeys.build("userContacts", userSession.getUserId())), true)
                            .onSuccess(new Continuation<List<SettingsNode>, Object>() {
                                @Override
                                public Object then(Task<List<SettingsNode>> task) throws
                                    Exception  {
                                    Toast.makeText((Activity) gridLayout.getContext()
                                        , "Contacts downloaded yo."
                                        , Toast.LENGTH_SHORT).show();

                                    // Posted on the main thread after the toast; it is the same
                                    // event the reset flow sends.
                                    eventBus.post(new PeopleManager.ContactsUpdated());
                                    return null;
                                }
                            }, Task.UI_THREAD_EXECUTOR);
                    } else {
                        Toast.makeText((Activity) gridLayout.getContext(), "Current user not set!",
                            Toast.LENGTH_SHORT).show();
                    }
                }
            });

        addSwitch(inflater, "download_added_me", "Update \"Added me\"", false,
            new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                    if (userSession != null) {
                        // The call's result is not used, and no toast confirms the outcome.
                        peopleManager.reconcileUsersWhoAddedMe();
                    } else {
                        Toast.makeText((Activity) gridLayout.getContext(), "Current user not set!",
                            Toast.LENGTH_SHORT).show();
                    }
                }
            });

        // Used as the page title by DebugSection.onCreateView.
        return DASHBOARD_TITLE;
    }

}
