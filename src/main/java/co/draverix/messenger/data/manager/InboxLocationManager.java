/*
 * Binds to InboxLocationService and exchanges Message objects with it through Messenger. Outgoing
 * messages carry the user id and access token, or the opt-out flag, and the IncomingHandler
 * receives Location objects back. Both outgoing sends run as Runnables on one shared Handler. Each
 * Runnable reposts itself every DATA_UPDATE_DELAY ms until the connection callback has set mBound
 * and mService. EventBus events drive the flow: a loaded user schedules the user-data send, an
 * opt-out change schedules the opt-out send, and a LocationChanged event updates the cached
 * location directly. The cached Location is passed to NearbyManager so distances are refreshed,
 * and the class also wraps location permission checks and the system location setting.
 */
package co.draverix.messenger.data.manager;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.provider.Settings;
import android.text.TextUtils;

import co.draverix.messenger.data.AuthTokenProvider;
import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.entity.LocalUser;
import co.draverix.messenger.data.events.LocationEvents;
import co.draverix.messenger.data.events.NearbyEvents;
import co.draverix.messenger.location.InboxLocationService;

import javax.inject.Inject;

import unnamed.ProfileDependencies;
import unnamed.AdManager;
import bolts.Continuation;
import unnamed.ChatSyncDependencies;
import de.greenrobot.event.EventBus;
import unnamed.Handlers;
import timber.log.Timber;
import unnamed.PermissionUtils;
import bolts.Task;

public class InboxLocationManager {

    /**
     * Retry interval in milliseconds, used by both send Runnables while the service is unbound or
     * user data is missing.
     */
    private static final int DATA_UPDATE_DELAY = 1000;
    /**
     * KeyValueStore key recording that the permission prompt has been requested at least once;
     * wasPermissionDeniedPermanently depends on it.
     */
    private static final String LOCATION_REQUESTED = "location_requested";
    private static final String TAG = "InboxLocationManager";

    /**
     * One handler runs both retry Runnables, so the sends happen on its Looper rather than on the
     * thread that posted the event.
     */
    private Handler mUpdateHandler = Handlers.getBackgroundHandler("locUpdate");
    /**
     * Sends only when the service is bound and both the user id and the token are non-empty;
     * otherwise it reposts itself after DATA_UPDATE_DELAY and keeps polling until all three
     * conditions hold.
     */
    private Runnable mUserDataUpdateRunnable = new Runnable() {
        @Override
        public void run() {
            // Drops any other pending post of this Runnable, so earlier duplicate schedules do not
            // fire again and cause a second send.
            mUpdateHandler.removeCallbacks(this);
            if (mBound && !TextUtils.isEmpty(mAccessToken) && !TextUtils.isEmpty(mUserId)) {
                Timber.d("Service bound, sending userId and accessToken");
                sendUserDataToService();
            } else {
                scheduleUserDataUpdate(DATA_UPDATE_DELAY);
            }
        }
    };

    /**
     * Uses the same retry pattern for the opt-out flag, but waits only for binding, because
     * mUserOptedOut always has a value (false until an event sets it).
     */
    private Runnable mOptOutRunnable = new Runnable() {
        @Override
        public void run() {
            mUpdateHandler.removeCallbacks(this);
            // Retry every second until the service is bound
            if (!mBound) {
                scheduleOptOutUpdate(DATA_UPDATE_DELAY);
            } else {
                Timber.d("Service bound, sending opt out value");
                sendOptOutToService();
            }
        }
    };

    /**
     * Set by the UserLoadedEvent handler; until both this and mUserId are non-empty, the user-data
     * Runnable keeps retrying.
     */
    private String mAccessToken;
    private String mUserId;
    /**
     * Sets mService and mBound, which the retry Runnables poll; on disconnect both are cleared, so
     * later sends go back to waiting.
     */
    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            Timber.d("onServiceConnected() called with: className = [" + className + "], service = [" + service + "]");
            mService = new Messenger(service);
            mBound = true;

            // Register our messenger so the service can reply with location updates
            Message msg = Message.obtain(null, 1337);
            // replyTo carries mMessenger, which is backed by mIncomingHandler, to the service
            // side; any replies sent to it arrive in IncomingHandler.handleMessage.
            msg.replyTo = mMessenger;
            try {
                mService.send(msg);
            } catch (RemoteException e) {
                Timber.e(e, "onServiceConnected(): ");
            }

        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            Timber.d("onServiceDisconnected() called with: className = [" + className + "]");
            mService = null;
            mBound = false;
        }
    };

    /**
     * Handles messages delivered to mMessenger: only what == 3 is acted on, with its obj cast to
     * Location and passed to updateLocation; any other code falls through to the default Handler
     * behaviour.
     */
    class IncomingHandler extends Handler {
        private IncomingHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 3:
                    Timber.d("handleMessage(MSG_LOCATION_UPDATE): %s", msg.obj);
                    updateLocation((Location)msg.obj);
                    break;
                default:
                    super.handleMessage(msg);
                    break;
            }
        }
    }
    private IncomingHandler mIncomingHandler;
    private Messenger mService;
    private Messenger mMessenger;
    /**
     * Last known location, written both by service replies and by LocationChanged events; it is
     * null until either one arrives.
     */
    private Location mLocation;
    private boolean mBound;
    private boolean mUserOptedOut;
    private final EventBus mEventBus;

    private KeyValueStore mKVStore;
    private NearbyManager mNearbyManager;
    private AuthTokenProvider mAuthTokenProvider;
    private ChatSyncDependencies mCurrentUser;

    private final Context mContext;

    @Inject
    public InboxLocationManager(Context context, EventBus eventBus, ChatSyncDependencies currentUser, KeyValueStore kvStore, NearbyManager nearbyManager, AuthTokenProvider authTokenProvider) {
        Timber.d("InboxLocationManager() called");
        mContext = context;
        mCurrentUser = currentUser;
        mKVStore = kvStore;
        mNearbyManager = nearbyManager;
        mAuthTokenProvider = authTokenProvider;
        mEventBus = eventBus;
        // registerSticky can deliver stored sticky events right away, before init has bound the
        // service; the send Runnables cope with this because they wait for mBound.
        mEventBus.registerSticky(this);

        init(context);
    }

    /**
     * arg1 is 1 when opted out and 0 otherwise; arg2 is always -1. If mService is null at send time,
     * the send is rescheduled.
     */
    private void sendOptOutToService() {
        // Reading mService into a local once keeps a concurrent onServiceDisconnected from nulling
        // it between the null check and send.
        Messenger service = mService;
        if (service == null) {
            scheduleOptOutUpdate(DATA_UPDATE_DELAY);
            return;
        }
        Message msg;
        msg = Message.obtain(null,
                2, mUserOptedOut ? 1 : 0, -1);
        try {
            service.send(msg);
        } catch (RemoteException e) {
            Timber.e(e, "onEventBackgroundThread(UserOptedOutChanged): ");
        }
    }

    /**
     * Sends userId and accessToken under these Bundle keys; the service must read the same keys.
     * If mService is null at send time, the send is rescheduled.
     */
    private void sendUserDataToService() {
        Messenger service = mService;
        if (service == null) {
            scheduleUserDataUpdate(DATA_UPDATE_DELAY);
            return;
        }
        // The what code 1 tags this payload; the strings travel in the Bundle set with setData,
        // and arg1 and arg2 are left unused.
        Message msg = Message.obtain(null, 1);
        Bundle bundle = new Bundle();
        bundle.putString("userId", mUserId);
        bundle.putString("accessToken", mAccessToken);
        msg.setData(bundle);
        try {
            service.send(msg);
        } catch (RemoteException e) {
            Timber.e(e, "onEventBackgroundThread(UserOptedOutChanged): ");
        }
    }

    /**
     * Builds a Location tagged with the GPS provider from the given coordinates (the floats widen
     * to double) and sends it to the service with code 4.
     */
    public void dbgSendLocation(float lat, float lon) {
        Message msg = Message.obtain(null, 4);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        msg.obj = location;
        try {
            mService.send(msg);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    private void init(Context c) {
        // The no-argument Handler constructor ties IncomingHandler to the Looper of the thread
        // that constructs this manager, so that thread needs a Looper.
        mIncomingHandler = new IncomingHandler();
        mMessenger = new Messenger(mIncomingHandler);
        // The bind flags are 0, not BIND_AUTO_CREATE, so binding does not start the service
        // itself; onServiceConnected fires only once the service is running.
        Intent intent = new Intent(c, InboxLocationService.class);

        // Bind to the service
        c.bindService(intent,
                mConnection,
                0
        );
    }

    /**
     * Event handlers pass 0, which queues the Runnable to run as soon as mUpdateHandler reaches
     * it.
     */
    private void scheduleUserDataUpdate(int delay) {
        mUpdateHandler.postDelayed(mUserDataUpdateRunnable, delay);
    }

    private void scheduleOptOutUpdate(int delay) {
        mUpdateHandler.postDelayed(mOptOutRunnable, delay);
    }

    public boolean wasLocationPermissionGranted() {
        return PermissionUtils.hasPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * continueWithTask runs whatever the outcome of the request, so the flag is stored and
     * LocationPermissionStatusChanged is posted even on failure; returning the original task keeps
     * its result or error for callers.
     */
    public Task<Void> requestLocationPermission(Activity activity) {
        return PermissionUtils.requestPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                .continueWithTask(new Continuation<Void, Task<Void>>() {
                    @Override
                    public Task<Void> then(Task<Void> task) throws Exception {
                        mKVStore.putBoolean(LOCATION_REQUESTED, true);
                        mEventBus.post(new LocationEvents.LocationPermissionStatusChanged());
                        return task;
                    }
                });
    }

    /**
     * Gives true only when a request has been recorded in KeyValueStore and PermissionUtils also
     * reports permanent denial; with no stored flag it returns false.
     */
    public boolean wasPermissionDeniedPermanently(Activity activity) {
        return wasLocationRequestedBefore()
                && PermissionUtils.isPermanentlyDenied(activity, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private boolean wasLocationRequestedBefore() {
        return mKVStore.getBoolean(LOCATION_REQUESTED, false);
    }

    /**
     * On KitKat and later, a missing LOCATION_MODE setting leaves locationMode at 0, which equals
     * LOCATION_MODE_OFF, so the result is false. On older versions a provider list such as
     * "gps,network" gives true, while an empty or null list gives false.
     */
    public boolean isLocationEnabled() {
        int locationMode = 0;
        String locationProviders;
        boolean locationEnabled;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                locationMode = Settings.Secure.getInt(mContext.getContentResolver(), Settings.Secure.LOCATION_MODE);
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
            }

            locationEnabled = locationMode != Settings.Secure.LOCATION_MODE_OFF;

        } else {
            locationProviders = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            locationEnabled = !TextUtils.isEmpty(locationProviders);
        }

        return locationEnabled;
    }

    public Location getLocation() {
        return mLocation;
    }


    /**
     * Service replies are dropped while mCurrentUser has no user; a null location is stored but
     * not forwarded to NearbyManager.
     */
    private void updateLocation(Location location) {
        if (mCurrentUser.user != null) {
            Timber.d("updateLocation() called with: location = [" + location + "]");
            mLocation = location;
            if (mLocation != null) {
                mNearbyManager.updateNearbyUserDistances(mLocation);
            }
        }
    }


    /**
     * Empty marker event types; nothing in this class posts them or subscribes to them.
     */
    public static class LocationPermissionsChanged { }

    public static class EnableLocation { }

    /**
     * Stores the flag, then schedules an immediate send attempt; the opt-out Runnable delivers it
     * whenever the service becomes bound.
     */
    public void onEventBackgroundThread(NearbyEvents.UserOptedOutChanged event) {
        Timber.d("onEventBackgroundThread(UserOptedOutChanged) called with: event = [" + event + "]");
        mUserOptedOut = event.isOptedOut();
        scheduleOptOutUpdate(0);
    }

    /**
     * The token is read from AuthTokenProvider at this moment, so a later token change is not sent
     * until another UserLoadedEvent arrives.
     */
    public void onEventBackgroundThread(ProfileDependencies.UserLoadedEvent event) {
        Timber.d("onEventBackgroundThread(SessionStarted) called. mBound");
        mUserId = ((LocalUser) event.get()).userId;
        mAccessToken = mAuthTokenProvider.getToken();
        scheduleUserDataUpdate(0);
    }

    /**
     * Unlike updateLocation, this path does not check for a loaded user, and it also hands the
     * location to AdManager.
     */
    public void onEventBackgroundThread(LocationEvents.LocationChanged event) {
        mLocation = event.getLocation();
        mNearbyManager.updateNearbyUserDistances(mLocation);
        AdManager.setLocation(mLocation);
    }

}
