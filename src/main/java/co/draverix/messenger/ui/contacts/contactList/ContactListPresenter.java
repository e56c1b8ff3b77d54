/*
 * Builds the contact screen's list by chaining asynchronous steps: new contact ids, then Inbox
 * contacts, then known contact phone hashes, then device phonebook rows read on the injected
 * Handler when READ_CONTACTS is granted. Last, the view gets the fixed clickable items, the
 * contact rows and a possible fallback row. Phone numbers are matched by md5 hash, so phonebook
 * entries already covered by an Inbox user are filtered out, and a phone value is written to the
 * KeyValueStore for each mapped user id. State for one load lives in locals captured by the
 * continuations, while invitedLookupKeys and knownPhoneHashes live on the presenter.
 */
package co.draverix.messenger.ui.contacts.contactList;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import bolts.Capture;
import bolts.Continuation;
import bolts.Task;

import co.draverix.inbox_config.Config;
import co.draverix.inbox_utils.PermissionUtil;
import co.draverix.inbox_views.R;
import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.entity.PhonebookContact;
import co.draverix.messenger.data.entity.User;
import co.draverix.messenger.data.manager.PeopleManager;
import co.draverix.messenger.ui.UiUtils;
import co.draverix.messenger.ui.contacts.addedme.AddedMeFragment;
import co.draverix.messenger.utils.CryptoUtils;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.hannesdorfmann.mosby.mvp.MvpNullObjectBasePresenter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ContactListPresenter extends MvpNullObjectBasePresenter<ContactListView> {

    /**
     * Package-visible list of the fixed clickable items; the fallback check in loadContacts
     * compares the element count with its size.
     */
    List<ClickableContactElement> clickableElements;
    /**
     * Items that every load begins with, before any contact rows.
     */
    private List<ClickableContactElement> defaultElements;

    PeopleManager peopleManager;
    Context context;
    EventBus eventBus;

    private KeyValueStore keyValueStore;
    /**
     * Handler on which loadPhonebookContacts runs its contact queries.
     */
    private Handler handler;

    /** Lookup keys of phonebook contacts that are marked as invited. */
    Set<String> invitedLookupKeys;

    /** Phone hashes of the known Inbox contacts. */
    Set<String> knownPhoneHashes;

    private boolean sendRealInvites;


    public ContactListPresenter(PeopleManager peopleManager, KeyValueStore keyValueStore, final Context context, Handler handler, EventBus eventBus) {
        this.peopleManager = peopleManager;
        this.context = context;
        this.eventBus = eventBus;
        this.keyValueStore = keyValueStore;

        clickableElements = new ArrayList<>();

        // The first fixed item hands an AddedMeFragment.Show event to eventBus.e when it is
        // clicked.
        clickableElements.add(new ClickableContactElement(
                R.drawable.icons_add_user_group,
                co.draverix.inbox_utils.R.string.contacts_added_me,
                new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ContactListPresenter.this.eventBus.e(new AddedMeFragment.Show());
            }
        }));

        clickableElements.add(new ClickableContactElement(
                R.drawable.icons_message_100,
                co.draverix.inbox_utils.R.string.contacts_invite_friends,
                new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast assumes the Context given to the constructor is an Activity; any other
                // Context would throw ClassCastException on click.
                UiUtils.shareInvite((Activity) context);
            }
        }));

        // Shallow copy: the two ClickableContactElement objects are shared, but adding or removing
        // items in clickableElements afterwards leaves defaultElements unchanged.
        defaultElements = new ArrayList<>(clickableElements);

        this.handler = handler;
        // Both sets start empty; knownPhoneHashes is replaced by a fresh set on each load.
        this.invitedLookupKeys = new HashSet<>();
        this.knownPhoneHashes = new HashSet<>();
        this.sendRealInvites = Config.getBoolean("sendRealInvites", false);
    }

    @Override
    public void attachView(ContactListView view) {
        super.attachView(view);

    }

    /**
     * Rebuilds the whole list on each call. The continuations run one after another and share the
     * local elements list, the three maps, the hash set and hasContacts, so each step sees what
     * the earlier steps added.
     */
    public void loadContacts(boolean pullToRefresh) {
        // Missing permission does not stop the load; the view is told, and the Inbox contacts are
        // still fetched below.
        if (!getView().isPermissionGranted()){
            getView().c(pullToRefresh);
        }

        final List<ContactListElement> elements = new ArrayList<>();
        for (ClickableContactElement clickableElement : defaultElements) {
            // Each default item is wrapped with the same fixed layout id.
            elements.add(new ContactListElement(clickableElement, 2130903187));
        }

        // Stays false unless a user whose type is not "inbox" or an unfiltered phonebook contact
        // is found; the last step uses it to decide on the fallback row.
        final Capture<Boolean> hasContacts = new Capture<>(false);
        // userIdToPhoneHash and phoneHashToUserId map both ways between Inbox users and their
        // phone hashes, and phoneByHash keeps the raw phonebook number for each hash, so a user's
        // number can be looked up once the phonebook has been read.
        final Map<String, String> userIdToPhoneHash = new HashMap<>();
        final Map<String, String> phoneHashToUserId = new HashMap<>();
        final Map<String, String> phoneByHash = new HashMap<>();
        // Hashes for this load only, so an overlapping load cannot change them mid-run.
        final Set<String> loadPhoneHashes = new HashSet<>();

        peopleManager.getNewContactIds().d(new Continuation<Set<String>, Task<List<User>>>() {
            @Override
            public Task<List<User>> then(Task<Set<String>> task) throws Exception {
                // The new contact ids go to the view before the contact list is requested.
                getView().showNewContactIds(task.f());

                Log.d("ContactListPresenter", "Loading Inbox contacts...");
                return peopleManager.getContacts();
            }
        }, Task.b).d(new Continuation<List<User>, Task<Set<String>>>() {
            @Override
            public Task<Set<String>> then(Task<List<User>> task) throws Exception {
                List<User> users = task.f();

                // A new set on every load so hashes left from an earlier run do not filter this
                // run's phonebook contacts.
                knownPhoneHashes = loadPhoneHashes;
                for (User user : users) {
                    // Every user becomes a row, whether or not it has a phone; only the hash
                    // bookkeeping below depends on phone data.
                    elements.add(new ContactListElement(user, 2130903192));

                    // Once hasContacts holds true, the type check is skipped for the remaining
                    // users.
                    if (!hasContacts.a() && !TextUtils.equals(user.getType(), "inbox")) {
                        hasContacts.a(true);
                    }

                    // A user with neither phoneHash nor phone gets no map entries and cannot hide
                    // any phonebook contact.
                    if (user.phoneHash != null) {
                        userIdToPhoneHash.put(user.userId, user.phoneHash);
                        phoneHashToUserId.put(user.phoneHash, user.userId);
                        knownPhoneHashes.add(user.phoneHash);
                    } else if (user.phone != null) {
                        // No hash was sent, so hash the raw phone number here.
                        String phoneHash = CryptoUtils.md5Hex(user.phone.replace(".", ""));
                        // For example, a phone of 555.0100 is hashed as 5550100, so it only
                        // matches a phonebook entry whose phone string is exactly 5550100.
                        userIdToPhoneHash.put(user.userId, phoneHash);
                        phoneHashToUserId.put(phoneHash, user.userId);
                        knownPhoneHashes.add(phoneHash);
                    }
                }

                boolean hasPermission = PermissionUtil.hasPermission((Context) context, Manifest.permission.READ_CONTACTS);
                // Shown only when the phonebook has not been uploaded, and then either when
                // permission is granted or when the upload has not been declined; for example, not
                // uploaded, no permission and declined gives false.
                boolean showPhonePrompt = !peopleManager.hasPhonebookBeenUploaded() && ((!hasPermission && !isPhonebookUploadDeclined()) || hasPermission);
                getView().showPhonebookPrompt(showPhonePrompt);

                // The next step receives this task's result as the set of Inbox contact hashes.
                return peopleManager.getContactPhoneHashes();
            }
        }, Task.b).b(new Continuation<Set<String>, Task<PhonebookContactLists>>() {
            @Override
            public Task<PhonebookContactLists> then(Task<Set<String>> task) throws Exception {
                // When task.e() is true no hashes are added here, so only the user hashes gathered
                // above filter the phonebook.
                if (!task.e()) {
                    loadPhoneHashes.addAll(task.f());
                }

                if (PermissionUtil.hasPermission((Context) context, Manifest.permission.READ_CONTACTS)) {
                    Log.d("ContactListPresenter", "Loading Phonebook contacts...");

                    // Returns the task from loadPhonebookContacts, whose lists arrive only after
                    // the handler runs the queries.
                    return loadPhonebookContacts((Context) context);
                } else {
                    Log.d("ContactListPresenter", "No permissions to read Phonebook contacts...");

                    // A null result is passed on; the next step treats it like the task.e() case
                    // and logs instead of adding rows.
                    return Task.a((PhonebookContactLists) null);
                }
            }
        }).a(new Continuation<PhonebookContactLists, Void>() {
            @Override
            public Void then(Task<PhonebookContactLists> task) throws Exception {
                if (task.e() || task.f() == null) {
                    Log.d("ContactListPresenter", "No phonebook for you!", task.g());
                } else {
                    Log.d("ContactListPresenter", "Got Phonebook contacts...");
                    for (PhonebookContact contact : task.f().getAllContacts()) {
                        // Phonebook numbers are hashed as stored, with no dot removal, so they
                        // match user hashes only when the strings are identical.
                        String phonehash = CryptoUtils.md5Hex(contact.phone);
                        // Every phonebook number is recorded here, filtered or not, so
                        // storePhoneMappings can find the raw number for a matched user.
                        phoneByHash.put(phonehash, contact.phone);
                        // A contact whose hash is not among this load's hashes gets its own row
                        // and marks hasContacts.
                        if (!loadPhoneHashes.contains(phonehash)) {
                            hasContacts.a(true);
                            ContactListElement element = new ContactListElement<>(contact, 2130903188);
                            elements.add(element);
                        } else {
                            // uid is null when the hash came from getContactPhoneHashes rather
                            // than from a user in this load; then no mapping is added.
                            String uid = phoneHashToUserId.get(phonehash);
                            if (uid != null) {
                                userIdToPhoneHash.put(uid, phonehash);
                            }
                            // Inbox users will already have been shown, so don't add as phone
                            // contacts.
                            Log.d("ContactListPresenter", "Filtered " + contact.name + " (" + contact.displayedPhone + ") from phonebook contact list");
                        }
                    }
                }

                return null;
            }
        }).a(new Continuation<Void, Void>() {
            @Override
            public Void then(Task<Void> task) throws Exception {
                // Add a permission request or help item when there are no contacts beyond the
                // clickable elements.
                if (!hasContacts.a() || elements.size() == clickableElements.size()) {
                    ContactListElement contactListElement;
                    // The first layout id is used only when READ_CONTACTS is missing and the
                    // upload was declined; every other case gets the second. Both rows carry a
                    // null value.
                    if (!PermissionUtil.hasPermission((Context) context, Manifest.permission.READ_CONTACTS) && isPhonebookUploadDeclined()) {
                        contactListElement = new ContactListElement<>(null, 2130903349);
                    } else {
                        contactListElement = new ContactListElement<>(null, 2130903311);
                    }
                    elements.add(contactListElement);
                }

                // Store the mapping between user IDs and phone numbers.
                storePhoneMappings(userIdToPhoneHash, phoneByHash);

                // The view receives the finished list only here, after every earlier step; rows
                // keep the order defaults, users, phonebook contacts, fallback.
                getView().setData(elements);
                getView().showContent();

                return null;
            }
        }, Task.b);
    }

    /**
     * Writes one key per user id in userIdToPhoneHash, named inbox:uid_to_phone: followed by the
     * id. The value is phoneByHash's entry for that user's hash, which is null when no phonebook
     * number produced that hash, for example when permission was missing.
     */
    final void storePhoneMappings(Map<String, String> userIdToPhoneHash, Map<String, String> phoneByHash) {
        for (Map.Entry<String, String> entry : userIdToPhoneHash.entrySet()) {
            String userId = entry.getKey();
            String phoneHash = entry.getValue();

            String phone = phoneByHash.get(phoneHash);
            keyValueStore.putString("inbox:uid_to_phone:" + userId, phone);
        }
    }

    final boolean isPhonebookUploadDeclined() {
        return keyValueStore.getBoolean("findfriends:upload:declined", false);
    }

    public void onNewContactsSeen() {
        // The count is read before and after decrementNewContactCounts, so the list is reloaded as
        // a pull-to-refresh only when the call actually changed it.
        int oldNewContactCount = peopleManager.getNewContactCount();
        peopleManager.decrementNewContactCounts(null);

        if (oldNewContactCount != peopleManager.getNewContactCount()) {
            // The new contact count changed, so reload the list.
            loadContacts(true);
        }
    }

    /**
     * Returns tcs.a() at once; the two content queries run later inside a Runnable posted to the
     * injected handler, and the built lists go to tcs.b when it finishes. Rows are de-duplicated
     * first by normalized number, then by lookup key.
     */
    public Task<PhonebookContactLists> loadPhonebookContacts(final Context context) {
        final Task<PhonebookContactLists>.TaskCompletionSource tcs = Task.b();

        handler.post(new Runnable() {
            @Override
            public void run() {
                String[] PROJECTION = {
                        ContactsContract.Contacts.DISPLAY_NAME,
                        ContactsContract.CommonDataKinds.Phone.NUMBER,
                        ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER,
                        ContactsContract.CommonDataKinds.Phone.LOOKUP_KEY,
                        ContactsContract.CommonDataKinds.Phone.TYPE
                };

                HashMap<String, Integer> lookupKeyToId = new HashMap<>();
                Set<String> phonesSet = new HashSet<>();
                // Reads one row per phone data item, sorted by display name without regard to
                // case; a contact with several numbers appears in several rows.
                Cursor cursor = context.getContentResolver().query(
                        ContactsContract.Data.CONTENT_URI,
                        PROJECTION,
                        ContactsContract.CommonDataKinds.Phone.MIMETYPE + "='" + ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE + "'",
                        null,
                        PROJECTION[0] + " COLLATE NOCASE");

                List<PhonebookContact> frequentContacts = new ArrayList<>();
                List<PhonebookContact> allContacts = new ArrayList<>();

                // A null cursor leaves both lists empty, and the frequent query below then finds
                // no matches.
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        PhonebookContact contact = new PhonebookContact(
                                cursor.getString(0),
                                cursor.getString(2),
                                cursor.getString(1),
                                cursor.getString(3));

                        // For example, a three-character number such as 112 is dropped here.
                        if (TextUtils.isEmpty(contact.phone) || contact.phone.length() < 4) {
                            // Skip empty or too short numbers
                            continue;
                        }

                        // Two rows whose PhoneNumberUtil.d results are equal count as one number,
                        // even under different contacts; the later row in name order is dropped
                        // before its lookup key is checked.
                        String normalizedPhone = PhoneNumberUtil.d(contact.phone);
                        if (!phonesSet.contains(normalizedPhone)) {
                            phonesSet.add(normalizedPhone);
                        } else {
                            // We already have this contact (by phone)
                            continue;
                        }

                        if (!lookupKeyToId.containsKey(contact.lookupKey)) {
                            // The index stored here is the contact's position in allContacts,
                            // which stays valid because entries are only replaced in place, never
                            // removed.
                            lookupKeyToId.put(contact.lookupKey, allContacts.size());
                            // Invited marks are copied from invitedLookupKeys onto each newly
                            // built contact, since every load creates fresh PhonebookContact
                            // objects.
                            if (invitedLookupKeys.contains(contact.lookupKey)) {
                                contact.invited = true;
                                contact.uiInvited = true;
                            }
                            allContacts.add(contact);
                        } else {
                            // If a contact has multiple phone numbers, a number of type 2
                            // (mobile) replaces the one already listed.
                            if (TextUtils.equals(cursor.getString(4), "2")) {
                                if (invitedLookupKeys.contains(contact.lookupKey)) {
                                    contact.invited = true;
                                    contact.uiInvited = true;
                                }

                                allContacts.set(lookupKeyToId.get(contact.lookupKey), contact);
                            }
                        }
                    }
                    cursor.close();
                }

                // The frequent query needs only lookup keys, to find contacts already in
                // allContacts.
                String[] FREQ_PROJECTION = new String[]{ContactsContract.Contacts.LOOKUP_KEY};

                try {
                    cursor = context.getContentResolver().query(
                            ContactsContract.Contacts.CONTENT_STREQUENT_URI,
                            FREQ_PROJECTION,
                            null,
                            null,
                            ContactsContract.Contacts.TIMES_CONTACTED + " DESC");

                    if (cursor != null) {
                        while (cursor.moveToNext()) {
                            String lookupKey = cursor.getString(0);
                            if (lookupKeyToId.containsKey(lookupKey)) {
                                // The same object is placed in both lists, so the frequent flag
                                // also shows in allContacts.
                                PhonebookContact contact = allContacts.get(lookupKeyToId.get(lookupKey));
                                contact.setIsFrequent(true);
                                frequentContacts.add(contact);
                            }
                        }
                        cursor.close();
                    }
                } catch (Exception ex) {
                    // Failures of the frequent contacts query are ignored.
                }

                // frequentContacts follows the frequent query's order, most contacted first;
                // allContacts follows display name order.
                PhonebookContactLists contactLists = new PhonebookContactLists(frequentContacts, allContacts);
                tcs.b(contactLists);
            }
        });

        return tcs.a();
    }

    /**
     * Holds the two lists built by loadPhonebookContacts; loadContacts reads only getAllContacts.
     */
    public static class PhonebookContactLists {
        private List<PhonebookContact> frequentContacts;
        private List<PhonebookContact> allContacts;

        public PhonebookContactLists(List<PhonebookContact> frequentContacts,
                                     List<PhonebookContact> allContacts) {
            this.frequentContacts = frequentContacts;
            this.allContacts = allContacts;
        }

        public List<PhonebookContact> getFrequentContacts() {
            return frequentContacts;
        }

        public List<PhonebookContact> getAllContacts() {
            return allContacts;
        }
    }
}
