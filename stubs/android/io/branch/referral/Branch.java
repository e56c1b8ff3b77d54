// Stand-in for the Branch deep-link SDK (io.branch.sdk.android:library, not served here): keeps the
// identity the app sets in the SDK's preferences file and clears it on logout; no link service.
package io.branch.referral;

import android.content.Context;

public class Branch {
    private static Branch instance;
    private final PrefHelper prefHelper;

    private Branch(Context context) {
        prefHelper = PrefHelper.getInstance(context);
    }

    public static Branch getAutoInstance(Context context) {
        return getInstance(context);
    }

    public static Branch getInstance(Context context) {
        if (instance == null) {
            instance = new Branch(context.getApplicationContext());
        }
        return instance;
    }

    public void setIdentity(String userIdentity) {
        prefHelper.setString("bnc_identity", userIdentity);
    }

    public void logout() {
        prefHelper.setString("bnc_identity", PrefHelper.NO_STRING_VALUE);
    }
}
