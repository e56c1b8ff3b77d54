/*
 * Holds a KeyValueStore, a background handler and the set of contact lookup keys already invited,
 * and provides a Runnable that reads phone contacts into a PhonebookContacts result. The Runnable
 * queries phone-number rows sorted by display name, drops short and repeated numbers, keeps one
 * entry per lookup key and flags entries whose key is in the invited set. It then builds a second
 * list ordered by how often each contact was reached. The outcome reaches the TaskCompletionSource
 * either as an error or as the result.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.provider.ContactsContract;
import android.text.TextUtils;

import bolts.TaskCompletionSource;

import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.entity.PhonebookEntry;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

/**
 * Invite
 */
public final class ContactInvitePresenter extends ValueHolder<Void> {
    public KeyValueStore keyValueStore;

    public Handler handler;

    /**
     * Starts empty; LoadPhoneContacts reads it to flag entries as invited.
     */
    Set<String> invitedLookupKeys;
    private boolean sendRealInvites;

    @Inject
    public ContactInvitePresenter(KeyValueStore keyValueStore) {
        this.handler = Handlers.getBackgroundHandler("invitePresenter");
        this.keyValueStore = keyValueStore;

        this.invitedLookupKeys = new HashSet<String>();
        // Read once at construction with false as the default, so later config changes are not
        // seen by this instance.
        sendRealInvites = ConfigRegistry.getBoolean("sendRealInvites", false);
    }

    /**
     * Reads phone contacts and passes result.setResult a PhonebookContacts holding the frequent entries and
     * the full deduplicated list.
     */
    public static final class LoadPhoneContacts implements Runnable {
        final ContactInvitePresenter presenter;
        final Context context;
        final TaskCompletionSource result;

        public LoadPhoneContacts(ContactInvitePresenter presenter, Context context, TaskCompletionSource result) {
            this.presenter = presenter;
            this.context = context;
            this.result = result;
        }

        @Override
        public final void run() {
            String[] projection = new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER, ContactsContract.CommonDataKinds.Phone.LOOKUP_KEY, ContactsContract.CommonDataKinds.Phone.TYPE};
            String selection = "mimetype='vnd.android.cursor.item/phone_v2'";
            // A case-insensitive sort by display name, so allEntries comes out in alphabetical
            // order.
            String orderBy = projection[0] + " COLLATE NOCASE";
            Cursor cursor;
            try {
                cursor = context.getContentResolver().query(ContactsContract.Data.CONTENT_URI, projection, selection, null, orderBy);
            } catch (Exception e) {
                // A failing query ends the task with the error and no result.
                result.setError(e);
                return;
            }
            final List<PhonebookEntry> allEntries = new ArrayList<PhonebookEntry>();
            final Map<String, Integer> lookupKeyToIndex = new HashMap<String, Integer>();
            final Set<String> seenNumberSet = new HashSet<String>();
            // A null cursor skips the loop and yields empty lists rather than an error.
            while (cursor != null && cursor.moveToNext()) {
                // The projection fixes the indices as 0 display name, 1 number, 2 normalized
                // number, 3 lookup key and 4 type; the constructor takes them in the order 0, 2,
                // 1, 3.
                PhonebookEntry entry = new PhonebookEntry(cursor.getString(0), cursor.getString(2), cursor.getString(1), cursor.getString(3));
                // isEmpty catches a null phone before length is read.
                if (!TextUtils.isEmpty(entry.phone) && entry.phone.length() >= 4) {
                    // Dedup compares digits only, so "+1 555-0100" and "15550100" count as one
                    // number.
                    String canonicalPhone = PhoneNumberUtil.normalizeDigitsOnly(entry.phone);
                    if (!seenNumberSet.contains(canonicalPhone)) {
                        seenNumberSet.add(canonicalPhone);
                        // For a repeat lookup key the new number overwrites the kept entry in
                        // place only when column 4 equals "2", so each contact stays at one index.
                        // For example, a contact whose type "1" number comes first and type "2"
                        // number second ends with the second entry at the first one's index. The
                        // number enters seenNumberSet whether or not it replaces anything.
                        if (lookupKeyToIndex.containsKey(entry.lookupKey)) {
                            if (TextUtils.equals(cursor.getString(4), "2")) {
                                if (presenter.invitedLookupKeys.contains(entry.lookupKey)) {
                                    entry.invited = true;
                                    entry.uiInvited = true;
                                }
                                allEntries.set(lookupKeyToIndex.get(entry.lookupKey), entry);
                            }
                        } else {
                            // The index is recorded before add, so it equals the entry's position
                            // in allEntries.
                            lookupKeyToIndex.put(entry.lookupKey, allEntries.size());
                            if (presenter.invitedLookupKeys.contains(entry.lookupKey)) {
                                entry.invited = true;
                                entry.uiInvited = true;
                            }
                            allEntries.add(entry);
                        }
                    }
                }
            }
            if (cursor != null) {
                cursor.close();
            }

            // Collect the frequently contacted entries, most contacted first
            projection = new String[]{ContactsContract.Contacts.LOOKUP_KEY};
            // Most contacted first; only keys found in lookupKeyToIndex are kept, and each kept
            // item is the same object held in allEntries.
            orderBy = ContactsContract.Contacts.TIMES_CONTACTED + " DESC";
            List<PhonebookEntry> entriesByFrequency = new ArrayList<PhonebookEntry>();
            // Any exception in this block is swallowed, so the task still succeeds with allEntries
            // and whatever frequent entries were gathered.
            try {
                Cursor frequentCursor = context.getContentResolver().query(ContactsContract.Contacts.CONTENT_STREQUENT_URI, projection, null, null, orderBy);

                while (frequentCursor.moveToNext()) {
                    String lookupKey = frequentCursor.getString(0);
                    if (lookupKeyToIndex.containsKey(lookupKey)) {
                        entriesByFrequency.add(allEntries.get(lookupKeyToIndex.get(lookupKey)));
                    }
                }
                frequentCursor.close();
            } catch (Exception ignored) {

            }

            // The frequent list is passed first and the full list second.
            ContactListPresenter.PhonebookContacts contacts = new ContactListPresenter.PhonebookContacts(entriesByFrequency, allEntries);
            result.setResult(contacts);
        }
    }
}
