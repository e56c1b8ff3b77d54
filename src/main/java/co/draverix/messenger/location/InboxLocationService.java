/*
 * Runs a background service that reads the device location from the fused location provider. It
 * reports each fix to a bound client over a Messenger and to the server as a user:location
 * mutation. onCreate builds the REST and location clients, starts connecting and schedules a first
 * attempt. Location updates are requested once the client is connected, permission is granted and
 * nearby is not opted out. A bound client registers its reply Messenger and sends user id, token,
 * opt-out and override messages, and ServiceHandler stores these in private preferences. Uploads
 * are throttled by distance from the last fix sent.
 */
package co.draverix.messenger.location;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;

import co.draverix.messenger.InboxApp;
import co.draverix.messenger.network.rest.service.DeltaService;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

import unnamed.AuthTokens;
import unnamed.ApiException;
import unnamed.ConfigRegistry;
import unnamed.Handlers;
import unnamed.JsonConverter;
import timber.log.Timber;
import unnamed.DeltaMutation;
import unnamed.PermissionUtils;

public class InboxLocationService
        extends Service
        implements LocationListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * serviceMessenger is handed to binding clients. clientMessenger is the reply channel from the
     * latest MSG_REGISTER; it is null when no client is registered, and sendUpdatedLocation treats
     * that as background.
     */
    private Messenger serviceMessenger;
    private Messenger clientMessenger;
    /**
     * These are the msg.what values that ServiceHandler understands; any other value falls through
     * to the default Handler handling.
     */
    private final static int MSG_REGISTER = 1337;
    private final static int MSG_USER_ID = 1;
    private final static int MSG_NEARBY_OPT_OUT = 2;
    private final static int MSG_LOCATION_UPDATE = 3;
    private final static int MSG_LOCATION_OVERRIDE = 4;
    /**
     * Name of the private preferences file shared by the handler's setters, isNearbyOptedOut and
     * sendUpdatedLocation.
     */
    private final static String SERVICE_SETTINGS_KEY = "inboxServiceSettings";
    private final static String USER_ID_KEY = "inbox_user_id";
    private final static String USER_ACCESS_TOKEN_KEY = "inbox_access_token";
    private final static String USER_NEARBY_OPT_OUT_KEY = "inbox_nearby_opt_out";
    private final static long LOCATION_MIN_UPDATES = 30000L;//30s
    /**
     * Used as the delay before scheduleLocationUpdate retries requestLocationUpdates.
     */
    private final static long LOCATION_MIN_UPDATES_FOREGROUND = 5000L;//5s
    private final static long LOCATION_FASTEST_MIN_UPDATES = 10000L;//10s
    /**
     * Used by sendUpdatedLocation as the threshold when no client is registered; the foreground
     * value applies while a client is registered.
     */
    private final static float LOCATION_MIN_DISTANCE = 500F;//block changes less than 500m
    private final static float LOCATION_MIN_DISTANCE_FOREGROUND = 50F;//block changes less than 50m

    private GoogleApiClient apiClient;
    /**
     * Holds the last location posted to the server. It is null until the first upload, so that
     * first upload is never throttled.
     */
    private Location lastSentLocation;
    private Handler handler;
    /**
     * Once set by MSG_LOCATION_OVERRIDE, this replaces every real fix that reaches
     * sendUpdatedLocation. A message with a null object clears it again.
     */
    private Location overrideLocation;

    private DeltaService deltaService;

    public int onStartCommand(Intent intent, int flags, int startId) {
        Timber.d("onStartCommand() called with: intent = [" + intent + "], flags = [" + flags + "], startId = [" + startId + "]");
        super.onStartCommand(intent, flags, startId);

        // START_STICKY asks the system to recreate the service after it is killed, passing a null
        // intent.
        return START_STICKY;
    }

    @Override
    public void onCreate() {
        Timber.d("onCreate() called");

        serviceMessenger = new Messenger(new ServiceHandler());
        // Config files are loaded before the endpoint is read from ConfigRegistry below.
        InboxApp.getInstance().loadConfigFiles(false);

        // Builds the REST client for the server, with TokenInterceptor adding the token query
        // parameter to each request.
        deltaService = new RestAdapter.Builder()
                .setEndpoint(ConfigRegistry.getString("deltaUrl"))
                .setConverter(new JsonConverter.Factory())
                .setRequestInterceptor(new TokenInterceptor())
                .setLogLevel(RestAdapter.LogLevel.NONE)
                .build()
                .create(DeltaService.class);

        // scheduleLocationUpdate posts its retries on this background handler.
        handler = Handlers.getBackgroundHandler("locInit");
        if (apiClient == null) {
            apiClient = new GoogleApiClient.Builder(getApplicationContext())
                    .addApi(LocationServices.API)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .build();
        }
        // connect is asynchronous; onConnected or onConnectionFailed reports the outcome.
        if (!apiClient.isConnected() && !apiClient.isConnecting()) {
            apiClient.connect();
        }
        // The first attempt runs after a 5 s delay, and requestLocationUpdates reschedules itself
        // for as long as permission is missing or nearby is opted out.
        scheduleLocationUpdate();
    }

    /**
     * Posts a single call to requestLocationUpdates 5 s later on the background handler.
     */
    private void scheduleLocationUpdate() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                requestLocationUpdates();
            }
        }, LOCATION_MIN_UPDATES_FOREGROUND);
    }

    private boolean hasLocationPermission() {
        return PermissionUtils.hasPermission(getApplicationContext(), "android.permission.ACCESS_FINE_LOCATION");
    }

    /**
     * Reads the flag written by setNearbyOptOut and defaults to false when it was never set.
     */
    private boolean isNearbyOptedOut() {
        return getSharedPreferences(SERVICE_SETTINGS_KEY, Context.MODE_PRIVATE)
                .getBoolean(USER_NEARBY_OPT_OUT_KEY, false);
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        Timber.d("connection succeeded for the location service client");
        // The connection can finish before or after the scheduled attempt, so updates may be
        // requested from either path.
        requestLocationUpdates();
    }

    /**
     * Sends the provider's cached fix at once, but only when connected, permitted and not opted
     * out. getLastLocation may return null, and sendUpdatedLocation ignores a null fix.
     */
    private void sendLastKnownLocation() {
        if (apiClient != null && apiClient.isConnected()) {
            if (hasLocationPermission()) {
                if (!isNearbyOptedOut()) {
                    Location lastKnownLocation = LocationServices.FusedLocationApi.getLastLocation(apiClient);
                    sendUpdatedLocation(lastKnownLocation);
                }
            }
        }
    }

    /**
     * With permission and no opt-out, this sends the last known fix and, if connected, registers
     * for updates every 30 s, never faster than every 10 s, at balanced power. If permitted but
     * not yet connected, it returns without rescheduling and leaves the request to onConnected. In
     * every other case it schedules itself again, so it keeps polling every 5 s.
     */
    private void requestLocationUpdates() {
        if (hasLocationPermission() &&
                !isNearbyOptedOut()) {
            sendLastKnownLocation();
            if (!apiClient.isConnected()) {
                return;
            }

            LocationRequest locationRequest = new LocationRequest();
            locationRequest.setInterval(LOCATION_MIN_UPDATES);
            locationRequest.setFastestInterval(LOCATION_FASTEST_MIN_UPDATES);
            locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
            LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest, this);
        } else {
            scheduleLocationUpdate();
        }
    }

    @Override
    public void onDestroy() {
        // Updates are removed only while connected, because the removal call needs a live client.
        if (apiClient != null) {
            if (apiClient.isConnected()) {
                LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, this);
            }
            apiClient.disconnect();
        }
        super.onDestroy();
    }

    @Override
    public void onConnectionSuspended(int cause) {
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Timber.d("onConnectionFailed() called with: connectionResult = [" + connectionResult + "]");
    }

    @Override
    public void onLocationChanged(Location location) {
        sendUpdatedLocation(location);
    }

    private void sendUpdatedLocation(Location location) {
        // A null fix or an opted-out user produces neither a client message nor an upload.
        if (location != null && !isNearbyOptedOut()) {
            // When an override is set, it replaces whatever fix arrived, for both the client and
            // the server.
            location = overrideLocation != null ? overrideLocation : location;
            if (clientMessenger != null) {
                Message msg = new Message();
                msg.what = MSG_LOCATION_UPDATE;
                msg.obj = location;
                try {
                    clientMessenger.send(msg);
                } catch (DeadObjectException e) {
                    clientMessenger = null;
                    Timber.e(e, "sendUpdatedLocation(): ");
                } catch (RemoteException e) {
                    Timber.e(e, "sendUpdatedLocation(): ");
                }
            }

            String userId = getSharedPreferences(SERVICE_SETTINGS_KEY, Context.MODE_PRIVATE)
                    .getString(USER_ID_KEY, null);

            // With a registered client, a fix must be at least 50 m from the last one sent, and
            // otherwise at least 500 m. For example, a 120 m move is uploaded in the foreground
            // but skipped in the background. The client message above is sent either way.
            if (lastSentLocation != null) {
                boolean isBackground = clientMessenger == null;
                Timber.d("sendUpdatedLocation(): isBackground = [%s]", isBackground);
                float actualDistance = location.distanceTo(lastSentLocation);
                float minDistance = isBackground ?
                        LOCATION_MIN_DISTANCE : LOCATION_MIN_DISTANCE_FOREGROUND;

                Timber.d("sendUpdatedLocation(): actualDistance = [%s]", actualDistance);
                Timber.d("sendUpdatedLocation(): minDistance = [%s]", minDistance);

                if (actualDistance < minDistance) {
                    Timber.d("sendUpdatedLocation(): Locations are approximately the same " +
                            "(%f). Not sending update bruh.", actualDistance);
                    return;
                }
            }
            // lastSentLocation is updated before the request is made, so a failed upload still
            // counts as sent for throttling.
            lastSentLocation = location;
            try {
                // userId comes from the stored preference and is null if MSG_USER_ID has never
                // arrived.
                DeltaMutation mutation = new DeltaMutation("user:location", userId);
                mutation.merge(lastSentLocation.getLatitude(), "lat");
                mutation.merge(lastSentLocation.getLongitude(), "lng");
                // The call is asynchronous, and its success or failure is only logged.
                deltaService.sendUpdate(mutation.getJSONOperation(), new retrofit.Callback<Response>() {
                    @Override
                    public void success(Response body, Response response) {
                        Timber.d("success(): User location sent to server");
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        Timber.e(error, "failure(): User location could not be sent:");
                    }
                });
            } catch (ApiException e) {
                Timber.e(e, "sendUpdatedLocation(): ");
            }
        }
    }

    /**
     * Binding clients receive the Messenger backed by ServiceHandler.
     */
    public IBinder onBind(Intent intent) {
        return serviceMessenger.getBinder();
    }

    /**
     * Handles client messages. It is created with no looper argument in onCreate, so it runs on
     * the looper of the thread that called onCreate.
     */
    final class ServiceHandler
            extends Handler {

        public final void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_USER_ID:
                    Timber.d("handleMessage(): MSG_USER_ID: %s", msg.obj);
                    Bundle data = msg.getData();
                    // Both values are read from the data bundle; msg.obj is only logged.
                    setUserId(data.getString("userId"));
                    setAccessToken(data.getString("accessToken"));
                    break;
                case MSG_LOCATION_OVERRIDE:
                    overrideLocation = (Location)msg.obj;
                    sendUpdatedLocation(overrideLocation);
                    break;
                case MSG_REGISTER:
                    Timber.d("handleMessage(): MSG_REGISTER");
                    // Each registration replaces the previous reply Messenger, so only the latest
                    // client gets updates, and it is sent the last known fix straight away.
                    clientMessenger = msg.replyTo;
                    sendLastKnownLocation();
                    break;
                case MSG_NEARBY_OPT_OUT:
                    // An arg1 of 1 sets the opt-out, and any other value clears it.
                    boolean optOut = msg.arg1 == 1;
                    Timber.d("handleMessage(): MSG_NEARBY_OPT_OUT: %b", optOut);
                    setNearbyOptOut(optOut);
                    break;
                default:
                    super.handleMessage(msg);
            }
        }

        private void setUserId(String userId) {
            Timber.d("setUserId() called with: userId = [" + userId + "]");
            SharedPreferences.Editor editor = getSharedPreferences(SERVICE_SETTINGS_KEY, Context.MODE_PRIVATE).edit();
            editor.putString(USER_ID_KEY, userId);
            // commit writes synchronously, so the value is stored before the handler returns.
            editor.commit();
        }

        private void setAccessToken(String accessToken) {
            Timber.d("setAccessToken() called");
            SharedPreferences.Editor editor = getSharedPreferences(SERVICE_SETTINGS_KEY, Context.MODE_PRIVATE).edit();
            editor.putString(USER_ACCESS_TOKEN_KEY, accessToken);
            editor.commit();
        }

        private void setNearbyOptOut(boolean optOut) {
            SharedPreferences.Editor editor = getSharedPreferences(SERVICE_SETTINGS_KEY, Context.MODE_PRIVATE).edit();
            editor.putBoolean(USER_NEARBY_OPT_OUT_KEY, optOut);
            editor.commit();
        }

    }

    /**
     * Implements both the okhttp3 and the retrofit interceptor interfaces; onCreate installs it
     * only as the retrofit request interceptor.
     */
    final class TokenInterceptor
            implements Interceptor, RequestInterceptor {

        public TokenInterceptor() {
            //do nothing
        }

        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {

            okhttp3.Response response;
            // The token is read from AuthTokens on every request, and a null or empty token sends
            // the request out unchanged.
            String accessToken = AuthTokens.getAccessToken(InboxLocationService.this);
            if (!TextUtils.isEmpty(accessToken)) {
                Request request = chain.request();
                Map<String, String> queryParams = new HashMap<>();
                queryParams.put("token", accessToken);
                request = addQueryParams(request, queryParams);
                response = chain.proceed(request);
            } else {
                response = chain.proceed(chain.request());
            }
            return response;
        }

        @Override
        public void intercept(RequestInterceptor.RequestFacade request) {
            String accessToken = AuthTokens.getAccessToken(InboxLocationService.this);
            if (!TextUtils.isEmpty(accessToken)) {
                request.addQueryParam("token", accessToken);
            }
        }

        /**
         * Builds a copy of the request whose URL has each map entry appended as a query parameter,
         * leaving the original request as it was. For example, token=abc on /x?a=1 gives
         * /x?a=1&token=abc.
         */
        private Request addQueryParams(Request request, Map<String, String> params) {
            Request.Builder builder = request.newBuilder();
            HttpUrl url = request.url();
            HttpUrl.Builder urlBuilder = url.newBuilder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                urlBuilder.addQueryParameter(param.getKey(), param.getValue());
            }
            builder.url(urlBuilder.build());
            return builder.build();
        }
    }
}
