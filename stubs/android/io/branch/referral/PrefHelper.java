// Stand-in for the Branch SDK's preference store (io.branch.sdk.android:library, not served here).
package io.branch.referral;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefHelper {
    public static final String NO_STRING_VALUE = "bnc_no_value";
    private static PrefHelper instance;
    private final SharedPreferences prefs;

    private PrefHelper(Context context) {
        prefs = context.getSharedPreferences("branch_referral_shared_pref", Context.MODE_PRIVATE);
    }

    public static PrefHelper getInstance(Context context) {
        if (instance == null) {
            instance = new PrefHelper(context.getApplicationContext());
        }
        return instance;
    }

    public String getString(String key) {
        return prefs.getString(key, NO_STRING_VALUE);
    }

    public void setString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
