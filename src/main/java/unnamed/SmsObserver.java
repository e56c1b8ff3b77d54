/*
 * Reacts to changes in the SMS content provider by finding the newest message and handing it to
 * the global SmsListener. onChange reads the first row of the whole SMS table to choose the sent
 * or inbox folder, queries that folder newest first, and builds an Sms from its top row. The last
 * stored id in SmsSyncState filters out repeats, and a message goes out only if it passes that
 * check and is not of type SENT. Both cursors are closed in finally blocks, the inner one before
 * the outer one.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

import co.draverix.messenger.sms.SmsListener;

import java.util.Date;

public final class SmsObserver extends ContentObserver {

  private static final Uri SMS_URI = Uri.parse("content://sms/");
  private static final Uri SENT_URI = Uri.parse("content://sms/sent");
  private static final Uri INBOX_URI = Uri.parse("content://sms/inbox");
  private ContentResolver contentResolver;
  private SmsSyncState smsSyncState;

  public SmsObserver(
      ContentResolver contentResolver,
      Handler handler,
      SmsSyncState smsSyncState) {
    super(handler);
    this.contentResolver = contentResolver;
    this.smsSyncState = smsSyncState;
  }

  @Override
  public final boolean deliverSelfNotifications() {
    // Returning true means this app's own changes to the watched content also trigger onChange.
    return true;
  }

  @Override
  public final void onChange(final boolean selfChange) {
    super.onChange(selfChange);
    Cursor cursor = null;
    try {
      cursor = contentResolver.query(SMS_URI, null, null, null, null);
      if (cursor != null && cursor.moveToFirst()) {
        Cursor smsCursor = null;
        try {
          String protocol =
              cursor.getString(cursor.getColumnIndex("protocol"));
          // A null protocol in that first row is taken as a sent message and anything else as
          // received; this choice only decides which folder is queried next.
          boolean isSent = protocol == null;

          final SmsFolder folder = isSent
              ? SmsFolder.SMS_SENT
              : SmsFolder.SMS_RECEIVED;

          // queryFolder sorts by date DESC, so the first moveToNext lands on the newest message in
          // that folder.
          smsCursor = queryFolder(folder.getUri());
          Sms sms = null;
          final SmsSyncState syncState = smsSyncState;
          final boolean hasItem = smsCursor != null
              && smsCursor.getCount() > 0;
          if (hasItem && smsCursor.moveToNext()) {
            String address = smsCursor.getString(smsCursor
                .getColumnIndex("address"));
            String date = smsCursor.getString(smsCursor
                .getColumnIndex("date"));
            String body = smsCursor.getString(smsCursor
                .getColumnIndex("body"));
            String type = smsCursor.getString(smsCursor
                .getColumnIndex("type"));

            // The type column must hold a numeric string: parseInt throws NumberFormatException
            // otherwise, and fromCode throws IllegalArgumentException for any code other than -1,
            // 1 or 2.
            sms = new Sms(address, date, body, SmsType.fromCode(Integer
                .parseInt(type)));

            final int id =
                smsCursor.getInt(smsCursor.getColumnIndex("_id"));
            final String dateMillis =
                smsCursor.getString(smsCursor.getColumnIndex("date"));
            final Date smsTimestamp =
                new Date(Long.parseLong(dateMillis));
            final boolean storeEmpty =
                syncState.smsStore.isEmpty();
            // With an empty store, a message dated 3000 ms ago passes and one dated 6000 ms ago
            // does not; a future date gives a negative difference and also passes.
            final boolean isTimelyMessage =
                new Date().getTime() - smsTimestamp.getTime() <= 5000;
            final boolean isNewerThanLastId =
                !syncState.smsStore.isEmpty()
                    && id > syncState.smsStore.getLastId();
            // When the store holds no id yet, only timeliness counts. Otherwise, only an id greater
            // than the stored last id counts. Either way a passing message stores its id.
            final boolean shouldDelegate =
                storeEmpty && isTimelyMessage
                    || (!storeEmpty && isNewerThanLastId);
            if (shouldDelegate) {
              syncState.smsStore.setLastId(id);
            } else {
              sms = null;
            }
          }

          // A SENT message is not delivered even though its id was already stored above, so a sent
          // row still advances the last id.
          if (sms != null && SmsListenerHolder.listener != null
              && SmsType.SENT != sms.type) {
            SmsListenerHolder.listener.onSmsReceived(sms);
          }
        } finally {
          closeQuietly(smsCursor);
        }
      }
    } finally {
      closeQuietly(cursor);
    }

  }

  private Cursor queryFolder(Uri uri) {
    return uri != null ? contentResolver.query(uri, null, null,
        null, "date DESC") : null;
  }

  private static void closeQuietly(Cursor cursor) {
    if (cursor != null) {
      cursor.close();
    }
  }

  enum SmsFolder {
    SMS_SENT {
      @Override
      final Uri getUri() {
        return SENT_URI;
      }
    },

    SMS_RECEIVED {
      @Override
      final Uri getUri() {
        return INBOX_URI;
      }
    };

    abstract Uri getUri();
  }
}
