/*
 * Loads the device's phone contacts into a suggestion list and an invite list, and sends invites
 * for chosen contacts. loadContacts queries the contacts provider on the handler's thread. It
 * drops repeated numbers, keeps one entry per contact, and flags contacts whose lookup keys are in
 * invitedLookupKeys. sendInvites adds keys to that in-memory set and, when real invites are
 * enabled, can first text the first contact and then calls the REST service. A stored flag records
 * whether the invite dialog has been shown.
 */
package co.draverix.messenger.ui.fragment.presenter;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Handler;
import android.provider.ContactsContract;
import android.telephony.SmsManager;
import android.text.TextUtils;

import bolts.Continuation;
import bolts.Task;

import co.draverix.inbox_config.Config;
import co.draverix.inbox_utils.R;
import co.draverix.messenger.InboxError;
import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.entity.PhonebookContact;
import co.draverix.messenger.network.rest.request.InviteContacts;
import co.draverix.messenger.network.rest.service.PrivilegedRestService;
import co.draverix.messenger.ui.contacts.contactList.ContactListPresenter;
import co.draverix.messenger.ui.view.Presenter;
import co.draverix.messenger.utils.DataUtils;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class InvitePresenter extends Presenter<Void> {
  private static final String PREFERENCE_DIALOG_SHOWN = "invite:dialog_shown";
  private static final String SEND_SMS = "co.draverix.messenger.InviteFragmentPresenter.send_sms";

  private KeyValueStore keyValueStore;
  /**
   * sendInvites writes lookup keys here and loadContacts reads them, so only a load that runs
   * after a send flags those contacts as invited.
   */
  Set<String> invitedLookupKeys;

  PrivilegedRestService restService;

  private Handler handler;
  private boolean realInvitesEnabled;

  public InvitePresenter(Handler handler, PrivilegedRestService restService, KeyValueStore keyValueStore) {
    this.handler = handler;
    this.restService = restService;
    this.keyValueStore = keyValueStore;
    invitedLookupKeys = new HashSet<>();
    // The config flag is read once here, so a later config change does not affect this instance.
    realInvitesEnabled = Config.getBoolean("sendRealInvites", false);
  }


  public Task<ContactListPresenter.PhonebookContactLists> loadContacts(final Context context) {
    final Task.TaskCompletionSource<ContactListPresenter.PhonebookContactLists> source = Task.b();

    // Both queries run inside this runnable on the handler's thread, and the returned task gets
    // its lists from here.
    handler.post(new Runnable() {
      @Override
      public void run() {
        // The column order fixes the indices read below: 0 name, 1 number, 2 normalized number, 3
        // lookup key, 4 phone type.
        String[] PROJECTION = {
                ContactsContract.Contacts.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER,
                ContactsContract.Data.LOOKUP_KEY,
                ContactsContract.CommonDataKinds.Phone.TYPE
        };

        String selection = ContactsContract.Data.MIMETYPE
                + "='" + ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE + "'";
        // Only phone-number data rows are selected, sorted by display name with case ignored, so
        // inviteList keeps that order.
        Cursor cursor = context.getContentResolver().query(
                ContactsContract.Data.CONTENT_URI,
                PROJECTION,
                selection,
                null,
                PROJECTION[0] + " COLLATE NOCASE");

        // lookupKeys maps each lookup key to that contact's index in inviteList. A later row can
        // then replace the entry in place, and the suggestion query can find it.
        Map<String, Integer> lookupKeys = new HashMap<>();
        Set<String> internationalE164Phones = new HashSet<>();
        List<PhonebookContact> inviteList = new ArrayList<>();

        while (cursor.moveToNext()) {
          PhonebookContact contact = new PhonebookContact(
                  cursor.getString(0), //name
                  cursor.getString(2), //normalized number
                  cursor.getString(1),  //number
                  cursor.getString(3)   //lookupKey
          );

          // Skip contacts whose phone number is empty or shorter than 4 characters
          if (TextUtils.isEmpty(contact.phone) || contact.phone.length() < 4) {
            continue;
          }

          // If the exact same phone has already been retrieved, skip this record
          String e164Number = PhoneNumberUtil.d(contact.phone);
          // The first row with a given derived number wins. A later row with the same derived
          // number is dropped, even if it belongs to another contact, before the lookup-key check.
          if (internationalE164Phones.contains(e164Number)) {
            continue;
          }
          internationalE164Phones.add(e164Number);

          // If this is a repeat contact, replace the earlier entry with its mobile number
          if (lookupKeys.containsKey(contact.lookupKey)) {
            // Example: lookup key k first appears with a home number and is stored at index 3. A
            // later k row with type "2" overwrites index 3, while a later k row of any other type
            // is dropped. The invited flags are set again because the replacing object is new.
            if (TextUtils.equals(cursor.getString(4), "2")) { // TYPE_MOBILE is 2
              if (invitedLookupKeys.contains(contact.lookupKey)) {
                contact.invited = true;
                contact.uiInvited = true;
              }
              inviteList.set(lookupKeys.get(contact.lookupKey), contact);
            }
            continue;
          }

          // inviteList.size() taken before the add equals the new element's index.
          lookupKeys.put(contact.lookupKey, inviteList.size());

          // Flag the contact as 'invited' if its lookup key was invited before
          if (invitedLookupKeys.contains(contact.lookupKey)) {
            contact.invited = true;
            contact.uiInvited = true;
          }

          inviteList.add(contact);
        }
        cursor.close();

        String[] STARRED_PROJECTION = {
                ContactsContract.Contacts.LOOKUP_KEY
        };
        List<PhonebookContact> suggestedList = new ArrayList<>();
        try {
          // Starred and frequent contacts come ordered by times contacted, highest first. Only
          // keys found in lookupKeys become suggestions, and each suggestion is the same object as
          // in inviteList, including any mobile-number replacement.
          cursor = context.getContentResolver().query(
                  ContactsContract.Contacts.CONTENT_STREQUENT_URI,
                  STARRED_PROJECTION,
                  null,
                  null,
                  ContactsContract.Contacts.TIMES_CONTACTED + " DESC");

          while (cursor.moveToNext()) {
            String key = cursor.getString(0);
            if (lookupKeys.containsKey(key)) {
              suggestedList.add(inviteList.get(lookupKeys.get(key)));
            }
          }
          cursor.close();
        } catch (Exception ex) {
          // Failures of the frequent contacts query are ignored
        }

        ContactListPresenter.PhonebookContactLists lists =
                new ContactListPresenter.PhonebookContactLists(suggestedList, inviteList);

        source.b(lists);
      }
    });

    return source.a();
  }

  public Task<Void> sendInvites(final Context context, final List<PhonebookContact> list) {
    Task<Void> result;

    // An empty list yields an already completed task and changes nothing.
    if (list.isEmpty()) {
      result = Task.a((Void) null);
    } else if (!realInvitesEnabled) {
      // With real invites off, contacts are only marked invited in memory, with no SMS and no
      // network call.
      for (PhonebookContact contact : list) {
        invitedLookupKeys.add(contact.lookupKey);
      }
      result = Task.a((Void) null);
    } else {
      // Unlike sendRealInvites, this flag is read on every call.
      final boolean localSmsEnabled = Config.getBoolean("sendLocalSms", false);
      // Only the first contact in the list gets a local SMS, and the REST request is chained after
      // that SMS task.
      final Task<Void> localSmsPipeline = localSmsEnabled ? sendLocalSms(context, list.get(0)) : Task.a((Void) null);
      result = localSmsPipeline.d(new Continuation<Void, Task<InviteContacts.Response>>() {
        @Override
        public Task<InviteContacts.Response> then(Task<Void> task) throws Exception {
          DataUtils.RetrofitToTask<InviteContacts.Response> callback = new DataUtils.RetrofitToTask<>();
          // The whole list is sent, together with whether local SMS was enabled for this call.
          restService.inviteContacts(
                  new InviteContacts.Request(list, localSmsEnabled),
                  callback);
          return callback.getTask();
        }
      }).d(new Continuation<InviteContacts.Response, Task<Void>>() {
        @Override
        public Task<Void> then(Task<InviteContacts.Response> task) throws Exception {
          // Keys are recorded before the failure check, so every listed contact counts as invited
          // even when the response reports failed invites.
          for (PhonebookContact contact : list) {
            invitedLookupKeys.add(contact.lookupKey);
          }
          // Any positive failed-invite count replaces the result with InboxError code 5000.
          if (task.f().getFailedInviteCount() > 0) {
            return Task.a(InboxError.withCode(5000, "Invalid arguments"));
          }
          return task.k();
        }
      });
    }

    return result;
  }

  private Task<Void> sendLocalSms(final Context context, final PhonebookContact contact) {
    final Task.TaskCompletionSource<Void> source = Task.b();
    // The broadcast carries the SEND_SMS action that the receiver below filters on. Request code
    // and flags are both 0.
    final PendingIntent pi = PendingIntent.getBroadcast(context, 0, new Intent(SEND_SMS), 0);
    final BroadcastReceiver receiver = new BroadcastReceiver(){
      @Override
      public void onReceive(Context receiverContext, Intent intent) {
        // The receiver unregisters itself on its first delivery, so it handles exactly one send
        // result.
        receiverContext.unregisterReceiver(this);

        if (getResultCode() == Activity.RESULT_OK) {
          source.b((Void) null);
        } else {
          source.b(InboxError.withCode(-4003, "COULD NOT SEND SMS"));
        }
      }
    };
    // The receiver is registered before sending, so a listener exists when the sent broadcast
    // arrives.
    context.registerReceiver(receiver, new IntentFilter(SEND_SMS));

    String smsMessage = context.getString(R.string.invite_local_sms_message);
    try {
      SmsManager.getDefault().sendTextMessage(contact.phone, null, smsMessage, pi, null);
    } catch (Exception e) {
      // When sendTextMessage throws, the receiver is removed here and the exception becomes the
      // task's error.
      context.unregisterReceiver(receiver);
      source.b(e);
    }

    return source.a();
  }

  public boolean hasShownInviteDialog()
  {
    // Returns false until markInviteDialogShown has stored true under PREFERENCE_DIALOG_SHOWN.
    return keyValueStore.getBoolean(PREFERENCE_DIALOG_SHOWN, false);
  }

  public void markInviteDialogShown()
  {
    keyValueStore.putBoolean(PREFERENCE_DIALOG_SHOWN, true);
  }

}
