// Stand-in for the Branch deep-link SDK (io.branch.sdk.android:library, not served here): keeps the
// identity the app sets in the SDK's preferences file and clears it on logout; no link service.
package io.branch.referral;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import org.json.JSONObject;

public class Branch {
    private static Branch instance;
    private final PrefHelper prefHelper;

    private Branch(Context context) {
        prefHelper = PrefHelper.getInstance(context);
    }

    public static Branch getAutoInstance(Context context) {
        return getInstance(context);
    }

    /** The instance made by getAutoInstance/getInstance(Context), or null before. */
    public static Branch getInstance() {
        return instance;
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

    /** No link service here: the session never carries a referral. */
    public boolean initSession(Uri data, Activity activity) {
        return false;
    }

    /** Reports a session with no clicked link and no error. */
    public boolean initSession(BranchReferralInitListener callback, Activity activity) {
        if (callback != null) {
            callback.onInitFinished(new JSONObject(), null);
        }
        return true;
    }

    public interface BranchReferralInitListener {
        void onInitFinished(JSONObject referringParams, BranchError error);
    }
}
