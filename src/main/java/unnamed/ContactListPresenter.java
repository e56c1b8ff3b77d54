/*
 * Builds the contact list's rows: two fixed action rows, the app's contacts from PeopleManager,
 * and the device phonebook numbers whose MD5 hash is not among the known hashes, plus a footer
 * when nothing beyond app contacts is found. loadContacts runs a Bolts chain: the new contact ids
 * on the UI thread, then contacts and hash maps plus the upload prompt on the UI thread, then the
 * server's contact phone hashes, then the phonebook query on a background handler, then the merge,
 * and finally display and caching on the UI thread. The presenter registers on the EventBus in
 * attachView and unregisters in release. Added-me count events update the badge and reload with
 * forceUpdate set to true.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;

import co.draverix.inbox_views.R;
import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.entity.ContactUser;
import co.draverix.messenger.data.entity.PhonebookEntry;
import co.draverix.messenger.data.entity.User;
import co.draverix.messenger.data.manager.ChatroomManager;
import co.draverix.messenger.data.manager.InviteManager;
import co.draverix.messenger.data.manager.PeopleManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import javax.inject.Inject;
import de.greenrobot.event.EventBus;
import bolts.Task;
import bolts.TaskCompletionSource;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import bolts.Continuation;

public final class ContactListPresenter extends BasePresenter<ContactListView> {
    KeyValueStore keyValueStore;
    PeopleManager peopleManager;
    InviteManager inviteManager;
    Context context;
    EventBus eventBus;
    Handler handler;

    /**
     * Kept apart from the list so its badgeCount can be updated in place by loadContacts and by
     * count events.
     */
    private final ActionItem2 addedMeAction;
    /**
     * Compared against the item count in the final step to detect a list that holds only action
     * rows.
     */
    List<ActionItem2> actions;
    /**
     * Snapshot of the action rows taken in the constructor; each load starts its items from this
     * copy.
     */
    private List<ActionItem2> defaultActions;

    private ChatroomManager chatroomManager;

    /**
     * Replaced on every load by that load's own hash set, so it holds the hashes of the most
     * recent load.
     */
    Set<String> knownPhoneHashes;
    /**
     * Phonebook entries whose lookup key is in this set are marked invited when the phonebook is
     * read.
     */
    Set<String> invitedLookupKeys;

    private boolean sendRealInvites;

    @Override
    public void attachView(ContactListView view) {
        super.attachView(view);

        // Registration lets onEventBackgroundThread receive added-me count events while a view is
        // attached.
        eventBus.register(this);
    }

    @Inject
    public ContactListPresenter(
            PeopleManager peopleManager, KeyValueStore keyValueStore,
            Context context, EventBus eventBus, ChatroomManager chatroomManager,
            InviteManager inviteManager) {
        this.peopleManager = peopleManager;
        this.context = context;
        this.eventBus = eventBus;
        this.keyValueStore = keyValueStore;
        this.chatroomManager = chatroomManager;
        this.inviteManager = inviteManager;
        this.actions = new ArrayList<>();

        this.addedMeAction = new ActionItem2(R.drawable.icons_add_user_group, R.string.contacts_added_me, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the added-me row only posts an event, leaving navigation to whoever
                // subscribes.
                ContactListPresenter.this.eventBus.post(new AddedMeFragment.AddedMeChangedEvent());
            }
        });

        this.actions.add(addedMeAction);
        this.actions.add(new ActionItem2(R.drawable.icons_message_100, R.string.contacts_invite_friends, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fetches a share link for the campaign string and opens the share dialog only if
                // the link task succeeds.
                final String campaign = context.getString(R.string.contacts_share_campaign);

                ContactListPresenter.this.inviteManager.getShareLink(null, "contacts-share", campaign, null, true)
                        .onSuccess(new Continuation<String, Void>() {
                            @Override
                            public Void then(Task<String> task) throws Exception {
                                DialogHelper.shareInvite(context, task.getResult());
                                return null;
                            }
                        });
            }
        }));
        // Copies the list, so later changes to actions do not change the rows that loads start
        // from.
        this.defaultActions = new ArrayList<>(this.actions);

        // A named background handler, so the phonebook query runs off the UI thread.
        this.handler = Handlers.getBackgroundHandler("clPresenter");

        this.invitedLookupKeys = new HashSet<>();
        this.knownPhoneHashes = new HashSet<>();

        // Read once, when the presenter is constructed.
        this.sendRealInvites = ConfigRegistry.getBoolean("sendRealInvites", false);
    }

    @Override
    public void release(boolean retainInstance) {
        super.release(retainInstance);

        eventBus.unregister(this);
    }

    public void loadContacts(final boolean forceUpdate) {
        // Avoids resetting the loading state when a load is already showing.
        if (!getView().isLoading()) {
            getView().showLoading(forceUpdate);
        }

        // Every list begins with the default action rows, so with no contacts items.size() equals
        // the number of actions.
        final List<ListItem> items = new ArrayList<>();
        for (ActionItem2 action : this.defaultActions) {
            items.add(new ListItem<>(action, R.layout.contact_list_contact_action));
        }

        // Single-value holders let the anonymous continuations change per-load state that must be
        // captured as final.
        final ValueHolder<Boolean> hasNonInboxUser = new ValueHolder<>(false);
        final ValueHolder<Set<String>> newContactIds = new ValueHolder<>();

        // phoneHashByUserId maps a user id to a phone hash, userIdByPhoneHash maps the reverse,
        // and phoneByHash maps a hash to the raw phonebook number; together they feed the
        // uid-to-phone cache at the end.
        final Map<String, String> phoneHashByUserId = new HashMap<>();
        final Map<String, String> userIdByPhoneHash = new HashMap<>();
        final Map<String, String> phoneByHash = new HashMap<>();
        // Hashes for this load only, so an overlapping load cannot change them mid-run.
        final Set<String> loadPhoneHashes = new HashSet<>();

        // Show the number of unseen users who added this user as the badge
        int unseenAddedMeCount = peopleManager.getUnseenAddedMeCount();
        // Set before the chain starts, so the badge reflects the count at load time even if a
        // later step fails.
        addedMeAction.badgeCount = unseenAddedMeCount;

        this.peopleManager.getNewContactIds()
                .onSuccessTask(new Continuation<Set<String>, Task<List<ContactUser>>>() {
                    @Override
                    public Task<List<ContactUser>> then(Task<Set<String>> task) throws Exception {
                        // The new contact ids are sent to the view and kept, so they can be marked
                        // read once the list is shown.
                        getView().showKnownPhones(task.getResult());

                        newContactIds.value = task.getResult();

                        return ContactListPresenter.this.peopleManager.getEnhancedContacts();
                    }
                }, Task.UI_THREAD_EXECUTOR)
                .onSuccessTask(new Continuation<List<ContactUser>, Task<Set<String>>>() {
                    @Override
                    public Task<Set<String>> then(Task<List<ContactUser>> task) throws Exception {
                        // Runs on the UI thread; each contact becomes a row in the order
                        // PeopleManager returns them.
                        List<ContactUser> eligibleUsers = task.getResult();
                        // Rebuilt on every load from each user's phoneHash, or from a hash
                        // computed here from a raw phone.
                        knownPhoneHashes = loadPhoneHashes;

                        for (User user : eligibleUsers) {
                            items.add(new ListItem<>(user, R.layout.contact_list_contact));

                            // Once any contact's type is not "inbox", the flag stays true;
                            // TextUtils.equals also treats a null type as non-inbox.
                            if (!hasNonInboxUser.value) {
                                if (!TextUtils.equals(user.getType(), "inbox")) {
                                    hasNonInboxUser.value = true;
                                }
                            }

                            // A stored phoneHash is preferred; only when it is null is a hash
                            // computed from the raw phone.
                            if (user.phoneHash != null) {
                                phoneHashByUserId.put(user.userId, user.phoneHash);
                                userIdByPhoneHash.put(user.phoneHash, user.userId);
                                knownPhoneHashes.add(user.phoneHash);
                            } else if (user.phone != null) {
                                // Dots are removed before hashing, e.g. "555.0100" becomes
                                // "5550100", and that is then MD5 hex-encoded.
                                String phone = user.phone.replace(".", "");
                                String hash = Md5Util.md5Hex(phone);

                                phoneHashByUserId.put(user.userId, hash);
                                userIdByPhoneHash.put(hash, user.userId);
                                knownPhoneHashes.add(hash);
                            }
                        }

                        final boolean hasReadContactsPermission =
                                PermissionUtils.hasPermission(context, android.Manifest.permission.READ_CONTACTS);

                        // The prompt shows when the phonebook was never uploaded and the app
                        // either has contacts permission or the user has not declined; for
                        // example, no permission and declined gives false, and permission with no
                        // upload gives true.
                        final boolean isUploadPromptVisible = !peopleManager.hasPhonebookBeenUploaded() && (
                                (!hasReadContactsPermission && !keyValueStore.getBoolean("findfriends:upload:declined", false)) ||
                                        hasReadContactsPermission);

                        getView().setUploadPromptVisible(isUploadPromptVisible);

                        return ContactListPresenter.this.peopleManager.getContactPhoneHashes();
                    }
                }, Task.UI_THREAD_EXECUTOR)
                .continueWithTask(new Continuation<Set<String>, Task<ContactListPresenter.PhonebookContacts>>() {
                    @Override
                    public Task<ContactListPresenter.PhonebookContacts> then(Task<Set<String>> task)
                            throws Exception {
                        // continueWithTask runs even if fetching the hashes failed; then no server
                        // hashes are added and the phonebook is still read.
                        if (!task.isFaulted()) {
                            loadPhoneHashes.addAll(task.getResult());
                        }

                        // Load the user's phonebook from the device content provider
                        if (PermissionUtils.hasPermission(context, android.Manifest.permission.READ_CONTACTS)) {
                            final Context context = ContactListPresenter.this.context;
                            final TaskCompletionSource<ContactListPresenter.PhonebookContacts> taskSource = new TaskCompletionSource<>();

                            // The task returned below completes only when this runnable calls
                            // setResult on the background handler.
                            ContactListPresenter.this.handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Query for contacts that have a phone number
                                    final String[] projection = new String[] {
                                            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                                            ContactsContract.CommonDataKinds.Phone.NUMBER,
                                            ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER,
                                            ContactsContract.CommonDataKinds.Phone.LOOKUP_KEY,
                                            ContactsContract.CommonDataKinds.Phone.TYPE
                                    };

                                    // Maps each contact's lookup key to the index of its entry in
                                    // allEntries, so an entry can be replaced or found again
                                    // later.
                                    Map<String, Integer> uniqueLookupKeys = new HashMap<>();
                                    Set<String> uniqueNumbers = new HashSet<>();

                                    // Reads every phone-number data row, ordered by display name
                                    // without regard to case.
                                    Cursor phonebookCursor =
                                            context.getContentResolver().query(ContactsContract.Data.CONTENT_URI, projection,
                                                    ContactsContract.Data.MIMETYPE + "=\'" + ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE + "\'",
                                                    null, projection[0] + " " + "COLLATE NOCASE");

                                    List<PhonebookEntry> allEntries = new ArrayList<>();
                                    List<PhonebookEntry> frequentEntries = new ArrayList<>();

                                    if (phonebookCursor != null) {
                                        while (phonebookCursor.moveToNext()) {
                                            PhonebookEntry entry = new PhonebookEntry(
                                                    phonebookCursor.getString(0),
                                                    phonebookCursor.getString(2),
                                                    phonebookCursor.getString(1),
                                                    phonebookCursor.getString(3));

                                            // Numbers that are empty or shorter than four
                                            // characters are skipped before any deduplication.
                                            if (TextUtils.isEmpty(entry.phone) || entry.phone.length() < 4)
                                                continue;

                                            // Dedup by normalized phone number
                                            String normalized = PhoneNumberUtil.normalizeDigitsOnly(entry.phone);

                                            // A repeated number is dropped even when it belongs to
                                            // a different contact; the first row in name order
                                            // keeps it.
                                            if (uniqueNumbers.contains(normalized)) {
                                                continue;
                                            }

                                            uniqueNumbers.add(normalized);

                                            // Dedup by lookup key, letting a mobile number replace the
                                            // number kept for that contact
                                            if (uniqueLookupKeys.containsKey(entry.lookupKey)) {
                                                // A TYPE of "2" is Phone.TYPE_MOBILE, so only a
                                                // mobile number replaces the entry already kept for
                                                // that contact.
                                                if (TextUtils.equals(phonebookCursor.getString(4), "2")) {
                                                    if (invitedLookupKeys.contains(entry.lookupKey)) {
                                                        entry.invited = true;
                                                        entry.uiInvited = true;
                                                    }

                                                    // Replaces at the stored index, so the contact keeps
                                                    // its position in name order; the replaced number
                                                    // stays in uniqueNumbers.
                                                    allEntries.set(uniqueLookupKeys.get(entry.lookupKey), entry);
                                                }
                                            } else {
                                                // The index is recorded before the add, so it equals
                                                // the new entry's position.
                                                uniqueLookupKeys.put(entry.lookupKey, allEntries.size());
                                                if (invitedLookupKeys.contains(entry.lookupKey)) {
                                                    entry.invited = true;
                                                    entry.uiInvited = true;
                                                }

                                                allEntries.add(entry);
                                            }
                                        }

                                        phonebookCursor.close();
                                    }

                                    final String[] frequentProjection = new String[] {
                                            ContactsContract.CommonDataKinds.Phone.LOOKUP_KEY
                                    };

                                    // Any exception from the starred and frequent query is
                                    // discarded; the phonebook result is still delivered, possibly
                                    // with no frequent entries.
                                    try {
                                        Cursor frequentCursor = context.getContentResolver().query(ContactsContract.Contacts.CONTENT_STREQUENT_URI,
                                                frequentProjection, null, null, ContactsContract.Contacts.TIMES_CONTACTED + " DESC");

                                        if (frequentCursor != null) {
                                            while (frequentCursor.moveToNext()) {
                                                String lookupKey = frequentCursor.getString(0);

                                                // Only contacts already kept in allEntries are
                                                // flagged and added to the frequent list, in
                                                // times-contacted order.
                                                if (uniqueLookupKeys.containsKey(lookupKey)) {
                                                    PhonebookEntry entry = allEntries.get(uniqueLookupKeys.get(lookupKey));
                                                    entry.setIsFrequent(true);

                                                    frequentEntries.add(entry);
                                                }
                                            }

                                            frequentCursor.close();
                                        }
                                    } catch (Exception ex) {
                                    }

                                    PhonebookContacts entries =
                                            new PhonebookContacts(frequentEntries, allEntries);

                                    // Completing the source resumes the chain with both lists.
                                    taskSource.setResult(entries);
                                }
                            });

                            return taskSource.getTask();
                        } else {
                            return Task.forResult((PhonebookContacts) null);
                        }
                    }
                })
                .continueWith(new Continuation<ContactListPresenter.PhonebookContacts, Void>() {
                    @Override
                    public Void then(Task<ContactListPresenter.PhonebookContacts> task)
                            throws Exception {
                        // A failed phonebook step or a null result (no permission) adds nothing,
                        // and the final step still runs.
                        if (!task.isFaulted() && task.getResult() != null) {
                            ContactListPresenter.PhonebookContacts phonebookContacts = task.getResult();
                            List<PhonebookEntry> allEntries = phonebookContacts.allEntries;

                            for (PhonebookEntry phonebookEntry : allEntries) {
                                // Hashes the entry's phone as stored, so it matches only hashes
                                // computed from that same string form.
                                String md5 = Md5Util.md5Hex(phonebookEntry.phone);

                                phoneByHash.put(md5, phonebookEntry.phone);

                                // Add contacts to the list if they're not known to Inbox
                                if (loadPhoneHashes.contains(md5)) {
                                    String userId = userIdByPhoneHash.get(md5);
                                    if (userId != null) {
                                        phoneHashByUserId.put(userId, md5);
                                    }
                                } else {
                                    hasNonInboxUser.value = true;
                                    ListItem item = new ListItem<>(phonebookEntry, R.layout.contact_list_phonebook_contact);
                                    items.add(item);
                                }
                            }
                        }

                        return null;
                    }
                })
                .continueWith(new Continuation<Void, Void>() {
                    @Override
                    public Void then(Task<Void> task) throws Exception {
                        // A footer is added when no contact is non-inbox or when the list holds
                        // only action rows.
                        if (!hasNonInboxUser.value || items.size() == actions.size()) {
                            // The call-to-action footer is used only when contacts permission is
                            // missing and the user has declined the upload.
                            final boolean showUploadCta = !
                                    PermissionUtils.hasPermission(context, android.Manifest.permission.READ_CONTACTS) &&
                                    keyValueStore.getBoolean("findfriends:upload:declined", false);

                            items.add(new ListItem<>(null,
                                    (showUploadCta) ? R.layout.contact_list_list_footer_cta :
                                            R.layout.contact_list_list_footer));
                        }

                        // Cache the user ID to phone number mapping in the persistent store.
                        for (Map.Entry<String, String> pairs : phoneHashByUserId.entrySet()) {
                            String userId = pairs.getKey();
                            String phoneHash = pairs.getValue();
                            String phone = phoneByHash.get(phoneHash);

                            keyValueStore.putString("inbox:uid_to_phone:" + userId, phone);
                        }

                        getView().showContacts(items);
                        getView().showContent();

                        // Forced loads, such as those from count events, do not mark the new
                        // contacts as read.
                        if (newContactIds.value != null && !forceUpdate) {
                            peopleManager.markContactsRead(newContactIds.value);
                        }

                        return null;
                    }
                }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * EventBus calls this on a background thread because of its name; the badge is updated there
     * and the reload is scheduled on the UI thread with forceUpdate set to true.
     */
    @SuppressWarnings("unused")
    public void onEventBackgroundThread(CountEvents.AddedMe.Count event) {
        addedMeAction.badgeCount = event.get();
        Task.call(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                loadContacts(true);
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Holds the phonebook query result: frequentEntries are entries from allEntries that also
     * appeared in the starred and frequent query.
     */
    public static final class PhonebookContacts {
        public List<PhonebookEntry> frequentEntries;
        public List<PhonebookEntry> allEntries;

        public PhonebookContacts(List<PhonebookEntry> frequent, List<PhonebookEntry> all) {
            this.frequentEntries = frequent;
            this.allEntries = all;
        }
    }
}
