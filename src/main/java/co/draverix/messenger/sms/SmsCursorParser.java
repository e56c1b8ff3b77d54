/*
 * Turns the next row of an SMS cursor into an Sms only if that message has not been reported
 * before. SmsStorage remembers the last id handed out, and TimeProvider judges the message's age.
 * parseSms advances the cursor by one row and reads it. It then either records the id and returns
 * the Sms, or returns null.
 */
package co.draverix.messenger.sms;

import android.database.Cursor;

import java.util.Date;

class SmsCursorParser {
    /**
     * Five seconds; when no id is stored, only an SMS dated within this window of now counts as
     * new.
     */
    private static final long TOLERANCE_IN_MILLIS = 5000;

    private SmsStorage storage;
    private TimeProvider timeProvider;

    SmsCursorParser(SmsStorage storage, TimeProvider timeProvider) {
        this.storage = storage;
        this.timeProvider = timeProvider;
    }

    Sms parseSms(Cursor cursor) {
        Sms sms = null;

        // moveToNext advances the caller's cursor, so each call consumes one row, and a null or
        // empty cursor yields null.
        if (hasRows(cursor) && cursor.moveToNext()) {
            sms = readSms(cursor);

            int id = cursor.getInt(cursor.getColumnIndex("_id"));
            String time = cursor.getString(cursor.getColumnIndex("date"));

            // The date column is read as text and taken as milliseconds since the epoch;
            // Long.parseLong throws NumberFormatException if it is not numeric.
            Date smsTime = new Date(Long.parseLong(time));

            if (isNewSms(id, smsTime)) {
                saveLastParsedId(id);
            } else {
                sms = null;
            }
        }

        return sms;
    }

    private void saveLastParsedId(int id) {
        storage.setLastParsedSmsId(id);
    }


    /**
     * With no stored id, an SMS is new if it was sent in the last TOLERANCE_IN_MILLIS
     * milliseconds; otherwise it is new if its id is greater than the last parsed id.
     */
    private boolean isNewSms(int id, Date date) {
        boolean isStorageEmpty = isStorageEmpty();

        boolean isStale = isStale(date);

        boolean isNewerThanLastParsed = isNewerThanLastParsed(id);

        // Example: with storage empty, an SMS 3000 ms old is new and one 6000 ms old is not. With
        // stored id 40, id 41 is new and ids 40 or 39 are not, whatever their age.
        return (isStorageEmpty && !isStale) || (!isStorageEmpty && isNewerThanLastParsed);
    }

    private boolean isStale(Date date) {
        return timeProvider.now().getTime() - date.getTime() > TOLERANCE_IN_MILLIS;
    }

    private boolean isNewerThanLastParsed(int id) {
        return !storage.isLastParsedUnset() && id > storage.getLastParsedSmsId();
    }

    private boolean isStorageEmpty() {
        return storage.isLastParsedUnset();
    }

    private Sms readSms(Cursor cursor) {
        String fromNumber = cursor.getString(cursor.getColumnIndex("address"));
        String smsTime = cursor.getString(cursor.getColumnIndex("date"));
        String msgBody = cursor.getString(cursor.getColumnIndex("body"));
        String type = cursor.getString(cursor.getColumnIndex("type"));

        // Integer.parseInt throws on a non-numeric type, and fromCode throws for any code other
        // than -1, 1 or 2.
        return new Sms(fromNumber, smsTime, msgBody, SmsType.fromCode(Integer.parseInt(type)));
    }

    private boolean hasRows(Cursor cursor) {
        return cursor != null && cursor.getCount() > 0;
    }

}
