/*
 * Creates, caches and configures native express ad views for a scrolling list, and decides whether
 * a chat shows ads. getAdView creates one view per slot index on first request, loads it with a
 * request from buildAdRequest, and returns that same view for the index afterwards until release()
 * empties the cache. buildAdRequest and getAdUnitId both read the "use_test_ads" preference,
 * switching to test devices and the test ad unit together, and setLocation stores a location that
 * later requests attach. All state is static and shared by every caller.
 */
package unnamed;

import timber.log.Timber;
import android.content.Context;
import android.location.Location;

import co.draverix.inbox_views.R;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;

import java.util.ArrayList;
import java.util.List;

public final class AdManager {
    /**
     * Shared by all callers, indexed by position, and cleared by release() when the chat list
     * that made the views is destroyed.
     */
    private static List<NativeExpressAdView> cachedAds = new ArrayList<>();

    // full width, 80dp high
    private static final AdSize adSize = new AdSize(AdSize.FULL_WIDTH, 80);

    /**
     * Registered as test devices only while "use_test_ads" is on.
     */
    public static final class TestAdIds {
        static final String[] deviceIds = new String[]{
                "E23D395DA48D007A29CE8E8166E5D5AA",
                "B3EEABB8EE11C2BE770B684D95219ECB",
        };
    }

    /**
     * Set by setLocation and read by each buildAdRequest; while null, requests carry no location.
     */
    private static Location lastLocation;

    /**
     * A new builder each call, so preference and location changes reach the next request, while
     * views already loaded keep the request they were built with.
     */
    public static AdRequest buildAdRequest() {
        final AdRequest.Builder builder = new AdRequest.Builder();
        if (PrefsStore.getBoolean("use_test_ads")) {
            for (String deviceId : TestAdIds.deviceIds) {
                builder.addTestDevice(deviceId);
            }
        }

        if (lastLocation != null) {
            builder.setLocation(lastLocation);
        }

        return builder.build();
    }

    public static void setLocation(Location location) {
        lastLocation = location;
    }

    /**
     * Reads the same preference as buildAdRequest, so the test ad unit and the test devices switch
     * on and off together.
     */
    public static String getAdUnitId(Context context) {
        return context.getResources().getString(PrefsStore.getBoolean("use_test_ads") ?
                R.string.admob_native_ad_test_id : R.string.admob_chatroomlist_ad_id
        );
    }

    public static void release() {
        cachedAds.clear();
    }

    public static NativeExpressAdView getAdView(Context context, int count) {
        final NativeExpressAdView adView;
        // New views are stored at index count, padding the list as needed; each new view loads
        // one request built at this moment.
        if (cachedAds.size() <= count || cachedAds.get(count) == null) {
            final String adUnitId = getAdUnitId(context);
            adView = new NativeExpressAdView(context);
            adView.setAdUnitId(adUnitId);
            adView.setAdSize(adSize);
            // Each callback only logs the event and then runs the base AdListener behaviour.
            adView.setAdListener(new AdListener() {
                @Override
                public final void onAdClosed() {
                    Timber.d("onAdClosed() called");
                    super.onAdClosed();
                }

                @Override
                public final void onAdFailedToLoad(int errorCode) {
                    Timber.d("onAdFailedToLoad() called with: errorCode = [" + errorCode + "]");
                    super.onAdFailedToLoad(errorCode);
                }

                @Override
                public final void onAdLeftApplication() {
                    Timber.d("onAdLeftApplication() called");
                    super.onAdLeftApplication();
                }

                @Override
                public final void onAdOpened() {
                    Timber.d("onAdOpened() called");
                    super.onAdOpened();
                }

                @Override
                public final void onAdLoaded() {
                    Timber.d("onAdLoaded() called");
                    super.onAdLoaded();
                }
            });
            adView.loadAd(buildAdRequest());
            // Pads with nulls up to count; e.g. with 2 cached entries and count 5, indexes 2 to 4
            // get null and index 5 the new view, and later calls for 2 to 4 fill those gaps.
            while (cachedAds.size() <= count) {
                cachedAds.add(null);
            }
            cachedAds.set(count, adView);
        } else {
            adView = cachedAds.get(count);
        }
        return adView;
    }

    /**
     * True when the chat id matches at least one type whose config flag is on and activeFetchCount
     * does not exceed "ads_chat_max". Public ("pub") and network ("net") chats default to on,
     * "usr-" and "grp-" chats to off. Without "ads_chat_max" the limit is Integer.MAX_VALUE, so
     * the type check alone decides. A null chatId passes the first two checks as false and then
     * throws at startsWith.
     */
    public static boolean isAdEnabled(String chatId, final int activeFetchCount) {
        final int activeElligibleCount =
                (NotificationSettingsDialogs.isPublic(chatId) && ConfigRegistry.getBoolean("ads_enabled_chatroom_public", true) ||
                NotificationSettingsDialogs.isNetwork(chatId) && ConfigRegistry.getBoolean("ads_enabled_chatroom_friend", true) ||
                chatId.startsWith("usr-") && ConfigRegistry.getBoolean("ads_enabled_dm_single", false) ||
                chatId.startsWith("grp-") && ConfigRegistry.getBoolean("ads_enabled_dm_group", false)) ? 1 : 0;
        final int maxCount = ConfigRegistry.getInt("ads_chat_max", Integer.MAX_VALUE);
        return activeElligibleCount != 0 && activeFetchCount <= maxCount;
    }
}
