/*
 * Application class that does light setup when the process starts and the heavy setup only on the
 * first call to initialize(), which onCreate() never makes. initialize() sets up UI and
 * third-party libraries, builds static device and session descriptions, loads layered
 * configuration, builds the dependency graph, injects the Dependencies holder and then registers
 * on the event bus. Config must be loaded before any ConfigRegistry read, and injection must come
 * before any use of dependencies. Background-thread bus handlers report subscriber exceptions and
 * upload collected stats when the app stops being visible.
 */
package co.draverix.messenger;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.multidex.MultiDexApplication;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import co.draverix.inbox_views.R;
import co.draverix.messenger.data.DataModule;
import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.UserModule;
import co.draverix.messenger.data.dao.ChatDao;
import co.draverix.messenger.data.entity.User;
import co.draverix.messenger.data.manager.ChatListManager;
import co.draverix.messenger.data.manager.ChatSyncManager;
import co.draverix.messenger.data.manager.DataManager;
import co.draverix.messenger.data.manager.DeltaEventManager;
import co.draverix.messenger.data.manager.FacebookAuthManager;
import co.draverix.messenger.data.manager.InboxLocationManager;
import co.draverix.messenger.data.manager.NearbyManager;
import co.draverix.messenger.data.manager.TrendingSearchManager;
import co.draverix.messenger.location.InboxLocationService;
import co.draverix.messenger.notification.NotificationManager;

import com.crashlytics.android.Crashlytics;
import com.digits.sdk.android.Digits;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.jakewharton.threetenabp.AndroidThreeTen;
import com.onesignal.OneSignal;
import com.twitter.sdk.android.Twitter;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterCore;

import dagger.internal.Preconditions;
import de.greenrobot.event.EventBus;
import de.greenrobot.event.NoSubscriberEvent;
import de.greenrobot.event.SubscriberExceptionEvent;
import io.branch.referral.Branch;
import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.Kit;
import timber.log.Timber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import javax.inject.Inject;

import okhttp3.internal.Util;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

import unnamed.ProfileDependencies;
import unnamed.ActivityTracker;
import unnamed.Analytics;
import unnamed.AppComponent;
import unnamed.AppComponentImpl;
import unnamed.AppModule;
import unnamed.BitmapCache;
import unnamed.ChatBackground;
import unnamed.ChatEventMapper2;
import unnamed.ChatPreviewFormatter;
import unnamed.DateFormatter;
import unnamed.DeltaEngine;
import unnamed.DeltaException;
import unnamed.DialogHelper;
import unnamed.DispatcherModule;
import unnamed.DistanceFormatter;
import unnamed.JsonException;
import unnamed.JsonObject;
import unnamed.LocaleUtils;
import unnamed.LogbackLogger;
import unnamed.NetworkModule;
import unnamed.PrefsConfigSource;
import unnamed.PrefsStore;
import unnamed.PropertiesConfig;
import unnamed.ConfigRegistry;
import unnamed.RemoteConfigSource;
import unnamed.SchedulingModule;
import unnamed.SocketClient;
import unnamed.StatsCollector;
import unnamed.StatsUpload;
import unnamed.UiUtils;
import unnamed.UserDataStore;

public class InboxApp extends MultiDexApplication {

    /**
     * Assigned in onCreate(); until then getInstance() returns null and getAppComponent() throws
     * NullPointerException.
     */
    private static InboxApp instance;
    /**
     * Set to true before any setup work, so a repeated call to initialize() returns at once, even
     * if an earlier call threw partway through.
     */
    public boolean appInitialized;
    /**
     * Built in initialize() and null before it, so getAppComponent() returns null if called first.
     */
    private AppComponent appComponent;
    @SuppressWarnings("WeakerAccess")
    @Inject
    public Dependencies dependencies;
    /**
     * Keeps the debug and socket log trees from being planted more than once.
     */
    private boolean debugDrawerEnabled;

    @Override
    public void onCreate() {
        // Assigned before super.onCreate(), so getInstance() already returns this object during
        // superclass setup and every step after it.
        instance = this;
        super.onCreate();

        Timber.d("onCreate() called");
        // With the Notification in-focus option, incoming pushes appear as system notifications
        // even while the app is in the foreground.
        OneSignal.startInit(this).inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification).init();
        // Set here rather than in initialize(), so distance formatting has a context even if
        // initialize() never runs.
        DistanceFormatter.context = this;
        startService(new Intent(this, InboxLocationService.class));
    }

    /**
     * Later blocks read static fields that earlier blocks set, so the order of the blocks below
     * matters.
     */
    public final void initialize() {

        if (appInitialized) {
            return;
        }
        appInitialized = true;

        // Initialize the ad service with the AdMob app id.
        String admobId = getString(R.string.admob_app_id);
        MobileAds.initialize(this, admobId);

        // -------------------------------------------------------------------------------
        // Initialize any third-party libraries.
        // -------------------------------------------------------------------------------
        DialogHelper.resources = getResources();
        UiUtils.init(this);
        // Roboto as default font.
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/roboto-regular.ttf")
                .setFontAttrId(R.attr.typeface)
                .build());

        // Force the AsyncTask class to be loaded early.
        try {
            // Any Throwable is swallowed, so a failure to load the class cannot abort startup.
            Class.forName("android.os.AsyncTask");
        } catch (Throwable ignore) {
            // ignored.
        }
        // Create mapping of country shortcode to full name.
        Map<String, String> locationMap = new HashMap<>();
        // Each entry is split at commas: part 0 is the full name and part 1 the code used as the
        // key, so "France,FR" maps FR to France. A later entry with the same code overwrites an
        // earlier one.
        for (String location : getResources().getStringArray(R.array.countries)) {
            String[] locationParts = location.split(",");
            locationMap.put(locationParts[1], locationParts[0]);
        }
        User.setLocationMap(locationMap);
        // A single process-wide cache whose size argument is 32 * 1024 * 1024 = 33,554,432.
        BitmapCache.instance = new BitmapCache(32 * 1024 * 1024);

        // -------------------------------------------------------------------------------
        // Initialize config and core dependencies.
        // -------------------------------------------------------------------------------
        loadConfigFiles(true);
        // The config must be loaded first, because the ConfigRegistry reads below depend on the
        // registered sources.
        AndroidThreeTen.init(this);
        Branch.getAutoInstance(this);

        // Device description with upper-case keys; the whole map becomes one JSON string stored
        // under "X-inbox-analytics" below.
        Map<String, String> userData = new HashMap<>();
        userData.put("SYSTEMNAME", "Android");
        userData.put("SYSTEMVERSION", Integer.toString(Build.VERSION.SDK_INT));
        // The same build literal is written into the session object below, so both places must
        // change together.
        userData.put("APPBUILD", Integer.toString(1497317108));
        userData.put("APIVERSION", "1.0");
        userData.put("ISOL", LocaleUtils.getLanguageCode());
        userData.put("APPVERSION", UserDataStore.getAppVersion(this));
        userData.put("DEVICEMODEL", UserDataStore.getDeviceName());

        TelephonyManager tManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        String carrierName = tManager.getNetworkOperatorName();

        // Only null becomes "none"; an empty operator name stays an empty string.
        if (carrierName == null) {
            carrierName = "none";
        } else {
            // Characters outside printable ASCII are replaced with '?', so an accented letter in
            // the operator name shows up as '?' in the JSON.
            carrierName = Util.toHumanReadableAscii(carrierName);
        }

        userData.put("CARRIER", carrierName);
        userData.put("ISO", Locale.getDefault().getCountry());
        userData.put("TIMEZONE", TimeZone.getDefault().getID());

        JsonObject json = new JsonObject(userData);
        // A fresh map replaces any earlier one and holds only this single entry.
        UserDataStore.userData = new HashMap<>();
        UserDataStore.userData.put("X-inbox-analytics", json.toString());

        // The session repeats most device fields with lower-case keys but omits carrier and API
        // version. If a put throws, the trace is printed and the object keeps only the fields
        // added before the failure.
        try {
            UserDataStore.session = new JsonObject();
            UserDataStore.session.put("appversion", UserDataStore.getAppVersion(this));
            UserDataStore.session.put("model", UserDataStore.getDeviceName());
            UserDataStore.session.put("system", "Android");
            UserDataStore.session.put("systemversion", Integer.toString(Build.VERSION.SDK_INT));
            UserDataStore.session.put("appbuild", Integer.toString(1497317108));
            UserDataStore.session.put("iso", Locale.getDefault().getCountry());
            UserDataStore.session.put("isol", LocaleUtils.getLanguageCode());
            UserDataStore.session.put("timezone", TimeZone.getDefault().getID());
        } catch (JsonException e) {
            e.printStackTrace();
        }


        // -------------------------------------------------------------------------------
        // Construct object graph.
        // -------------------------------------------------------------------------------
        AppComponentImpl.Builder builder = AppComponentImpl.builder();
        // AppModule is the one module built from this application; each other module falls back to
        // its no-argument default when the builder has none.
        builder.appModule = Preconditions.checkNotNull(new AppModule(this));
        if (builder.networkModule == null) {
            builder.networkModule = new NetworkModule();
        }
        if (builder.appModule == null) {
            throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
        }
        if (builder.schedulingModule == null) {
            builder.schedulingModule = new SchedulingModule();
        }
        if (builder.dataModule == null) {
            builder.dataModule = new DataModule();
        }
        if (builder.userModule == null) {
            builder.userModule = new UserModule();
        }
        if (builder.dispatcherModule == null) {
            builder.dispatcherModule = new DispatcherModule();
        }
        appComponent = new AppComponentImpl(builder, (byte) 0);

        // Taken from the graph before field injection, because the static Analytics fields below
        // need them.
        ChatDao chatDao = appComponent.chatDao();
        DeltaEventManager deltaEventManager = appComponent.deltaEventManager();

        Analytics.chatDao = chatDao;
        Analytics.context = this;
        Analytics.deltaEventManager = deltaEventManager;
        Analytics.firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // These reads depend on the sources registered by loadConfigFiles(true); a missing key
        // yields false, which turns the feature off.
        Analytics.logCrashes = ConfigRegistry.getBoolean("logCrashes", false);
        Analytics.useAnalytics = ConfigRegistry.getBoolean("useAnalytics", false);
        Analytics.useDigits = ConfigRegistry.getBoolean("useDigits", false);
        Analytics.pendingEvents = new ArrayList<>();
        Analytics.pendingLogs = new ArrayList<>();
        // Created unconditionally, but it receives reports only after it is added as a tracker,
        // which happens only when logCrashes is true.
        Analytics.errorTracker = new Analytics.CrashlyticsTracker();

        List<Kit> kits = new ArrayList<>();

        // Create Twitter auth config.
        String key = ConfigRegistry.getString("twitterKey");
        // Key and secret come from configuration, and the same auth config backs both Twitter
        // kits.
        String secret = ConfigRegistry.getString("twitterSecret");
        TwitterAuthConfig authConfig = new TwitterAuthConfig(key, secret);
        kits.add(new Twitter(authConfig));
        kits.add(new TwitterCore(authConfig));

        Digits.Builder digitsBuilder = new Digits.Builder();
        digitsBuilder.withTheme(R.style.MyDigTheme);
        kits.add(digitsBuilder.build());

        if (Analytics.logCrashes) {
            kits.add(new Crashlytics());
            Analytics.addTracker(Analytics.errorTracker);
        }
        // The Firebase event tracker is always created but is registered only when useAnalytics is
        // true.
        Analytics.eventTracker = new Analytics.FirebaseTracker();
        if (Analytics.useAnalytics) {
            Analytics.addTracker(Analytics.eventTracker);
        }

        // Initialize third party kits.
        if (kits.size() > 0) {
            // The list always holds the two Twitter kits and Digits at this point, so Fabric
            // always starts. Crashlytics is included only when logCrashes is true.
            Fabric.with(Analytics.context, kits.toArray(new Kit[kits.size()]));
            // The language key is set only when Crashlytics was among the kits passed to Fabric.
            if (Analytics.logCrashes) {
                // Set language.
                Crashlytics.setString("LANGUAGE", Locale.getDefault().getLanguage());
            }
        }
        appComponent.injectInboxApp(this);

        DateFormatter.init(this, ConfigRegistry.getString("avatarUrl"),
                ConfigRegistry.getString("photoUrl"));

        // Registers this object's onEventBackgroundThread handlers, which the bus runs on a
        // background thread. This has to follow injection because the stats handler uses
        // dependencies.
        dependencies.eventBus.register(this);

        ChatBackground.settings = dependencies.keyValueStore;
        ChatBackground.context = this;

        ChatPreviewFormatter.context = this;

        ChatEventMapper2.setContext(this);

        // Enable debug drawer/logging, if it hasn't been already.
        if (ConfigRegistry.getBoolean("enableDebugDrawer", false) && !debugDrawerEnabled) {
            // Both trees are planted here only when enableDebugDrawer is true in config; otherwise
            // this method adds no Timber tree.
            debugDrawerEnabled = true;
            Timber.plant(new Timber.DebugTree());

            // Plant a logger for the socket classes.
            Timber.plant(new LogbackLogger("CONNSTATE", "io.socket.client.Socket",
                    "io.socket.client.Manager", "io.socket.engineio.client.Socket"));
        }
    }

    /**
     * Load config files.
     *
     * @param includeRemoteConfig Whether to include remote config or not.
     */
    public final void loadConfigFiles(boolean includeRemoteConfig) {
        // Use preference file to persist debug settings.
        if(PrefsStore.prefs == null) {
            // The private "debug" preferences file is opened once and reused on later calls.
            PrefsStore.prefs = this == null ? null : getSharedPreferences("debug", MODE_PRIVATE);
        }
        // Sources are registered in a fixed order: debug preferences, build properties, optional
        // remote config, the files named in configFiles, then the default config.
        ConfigRegistry.register(new PrefsConfigSource());
        ConfigRegistry.register(PropertiesConfig.fromAssets(this, "config/build"));

        if (includeRemoteConfig) {
            // Register remote configuration config source.
            FirebaseApp.initializeApp(this);
            // Remote config is registered only after FirebaseApp.initializeApp, and only when the
            // caller asks for it.
            ConfigRegistry.register(new RemoteConfigSource());
        }

        // Load specific config "files" based on values above.
        String configFilesStr = ConfigRegistry.getString("configFiles");
        String[] configFiles;
        // configFiles can come only from the sources registered above; a null or empty value
        // selects "production".
        if (TextUtils.isEmpty(configFilesStr)) {
            configFiles = new String[]{"production"};
        } else {
            // Entries are split at commas without trimming, so "development,qa" loads config/alpha
            // then config/qa, while "a, b" looks for "config/ b".
            configFiles = configFilesStr.split(",");
        }

        for (String configFile : configFiles) {
            // Map environment names to asset file names.
            if ("development".equals(configFile)) {
                // "development" and "staging" are renamed to the alpha and beta asset names; any
                // other entry is used directly as the file name.
                configFile = "alpha";
            } else if ("staging".equals(configFile)) {
                configFile = "beta";
            }
            PropertiesConfig config = PropertiesConfig.fromAssets(this, "config/" + configFile);
            // A null result from fromAssets is skipped, so the remaining entries still load.
            if (config != null) {
                ConfigRegistry.register(config);
            }
        }

        // Register the default config last.
        ConfigRegistry.register(PropertiesConfig.fromAssets(this, "config/config"));
    }

    public static InboxApp getInstance() {
        return instance;
    }

    public static AppComponent getAppComponent() {
        return instance.appComponent;
    }

    public void onEventBackgroundThread(SubscriberExceptionEvent event) {
        // The bus posts this event when a subscriber throws. The message names the causing event
        // and subscriber, and then the throwable itself is reported.
        Analytics.logWithLevel(Log.ERROR, "Event Exception", event.causingEvent + " caused error in " + event.causingSubscriber);
        Analytics.logError(event.throwable);
    }

    public void onEventBackgroundThread(NoSubscriberEvent event) {
        new StringBuilder("Event nommed: ").append(event.originalEvent.getClass().getCanonicalName());
    }

    /**
     * Handle app lifecycle event; send stats when the app is no longer visible.
     */
    public void onEventBackgroundThread(ActivityTracker.BooleanValue value) {
        // Send stats.
        boolean visible = value.get();
        // Only a change to not visible triggers an upload; becoming visible does nothing.
        if (!visible) {
            try {
                Timber.d("onEventBackgroundThread(VisibilityChanged): Attempting to send stats to server");
                Map<String, Map<String, Long>> stats = StatsCollector.collect();
                // An empty stats map sends nothing; otherwise the whole map is wrapped and
                // submitted through the delta engine.
                if (stats.size() > 0) {
                    StatsUpload upload = new StatsUpload(stats);
                    dependencies.deltaEngine.submitStats(upload);
                } else {
                    Timber.d("onEventBackgroundThread(VisibilityChanged): No stats to send to server");
                }
            } catch (DeltaException ex) {
                // A DeltaException is logged and reported instead of propagating to the bus.
                Timber.e(ex, "onEventBackgroundThread(VisibilityChanged): ");
                Analytics.logError(ex);
            }
        }
    }

    public static final class Dependencies {
        @Inject
        public ProfileDependencies authEvents;
        @Inject
        public ActivityTracker appVisibility;
        @Inject
        public DeltaEngine deltaEngine;
        @Inject
        public KeyValueStore keyValueStore;
        @Inject
        public EventBus eventBus;
        @Inject
        public SocketClient serviceRegistry;
        @Inject
        public NotificationManager notificationManager;
        @Inject
        public ChatSyncManager chatSyncManager;
        @Inject
        public DataManager dataManager;
        @Inject
        public ChatListManager chatListManager;
        @Inject
        public InboxLocationManager inboxLocationManager;
        @Inject
        public FacebookAuthManager facebookAuthManager;
        @Inject
        public NearbyManager nearbyManager;
        @Inject
        public TrendingSearchManager trendingSearchManager;

        @Inject
        public Dependencies() {

        }
    }
}
