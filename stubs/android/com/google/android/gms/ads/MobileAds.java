// Stand-in for AdMob (com.google.android.gms:play-services-ads, not served here): records the app
// id the app starts the ad service with; no ads are fetched.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private static String applicationId;

    public static void initialize(Context context, String appId) {
        applicationId = appId;
    }
}
