/*
 * Keeps the id of the last parsed SMS in SharedPreferences under the key last_sms_parsed. The
 * value -1 means no id has been stored.
 */
package unnamed;

import android.content.SharedPreferences;

public final class SmsParseStore implements LastSmsTracker {
    private SharedPreferences preferences;

    public SmsParseStore(SharedPreferences preferences) {
        if (preferences == null)
            throw new IllegalArgumentException("SharedPreferences param can't be null");

        this.preferences = preferences;
    }

    @Override
    public void setLastId(int id) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("last_sms_parsed", id);
        // commit writes synchronously and blocks the calling thread until the write is done.
        editor.commit();
    }

    @Override
    public int getLastId() {
        return preferences.getInt("last_sms_parsed", -1);
    }

    @Override
    public boolean isEmpty() {
        // An explicitly stored -1 also reads back as empty.
        return getLastId() == -1;
    }
}
