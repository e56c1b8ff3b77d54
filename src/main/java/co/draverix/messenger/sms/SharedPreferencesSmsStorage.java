/*
 * Keeps the id of the last parsed SMS in SharedPreferences under last_sms_parsed, using -1 to mean
 * that no id has been stored yet.
 */
package co.draverix.messenger.sms;

import android.content.SharedPreferences;

class SharedPreferencesSmsStorage implements SmsStorage {
    private SharedPreferences preferences;

    SharedPreferencesSmsStorage(SharedPreferences preferences) {
        if (preferences == null) {
            throw new IllegalArgumentException("SharedPreferences param can't be null");
        }

        this.preferences = preferences;
    }

    @Override
    public void setLastParsedSmsId(int id) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("last_sms_parsed", id);
        // commit writes synchronously and blocks until the value is persisted; its boolean result
        // is ignored.
        editor.commit();
    }

    @Override
    public int getLastParsedSmsId() {
        return preferences.getInt("last_sms_parsed", -1);
    }

    @Override
    public boolean isLastParsedUnset() {
        return getLastParsedSmsId() == -1;
    }
}
