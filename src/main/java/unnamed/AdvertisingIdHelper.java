/*
 * Reads the device advertising identifier and its limit-ad-tracking flag from the
 * advertising-identifier service in the com.google.android.gms package, and caches the result in
 * private SharedPreferences. queryAdvertisingInfo does the blocking work: it binds to the service,
 * waits for the binder, and makes two raw Binder transactions through AdvertisingIdServiceProxy.
 * storeAdvertisingIdAsync and fetchAdvertisingId run that query on a new thread and write the same
 * preference key; fetchAdvertisingId also reports the outcome on the main thread. getAdvertisingId
 * only reads what those writers stored.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;

public final class AdvertisingIdHelper {

    private static final String TAG = AdvertisingIdHelper.class.getSimpleName();

    /**
     * Reads only the cached value and never queries the service. It returns null if nothing was
     * ever stored and an empty string if the last query found ad tracking limited. The file and
     * key must match the ones the writers below use.
     */
    public static String getAdvertisingId(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.taboola.android.SHARED_PREFERENCES_KEY", Context.MODE_PRIVATE);
        String advertisingIdSharedPrefsKey = "com.taboola.android.ADVERTISING_ID_SHARED_PREFERENCES_KEY";
        return sharedPreferences.getString(advertisingIdSharedPrefsKey, null);
    }

    /**
     * Fire-and-forget: the query runs on a new thread because queryAdvertisingInfo throws on the
     * main thread. Any failure is only printed, so the cached value stays as it was.
     */
    public static void storeAdvertisingIdAsync(final Context context) {
        new Thread(new Runnable() {
            @Override
            public final void run() {
                final SharedPreferences sharedPreferences = context.getSharedPreferences("com.taboola.android.SHARED_PREFERENCES_KEY", Context.MODE_PRIVATE);
                try {
                    AdvertisingInfo advertisingInfo = queryAdvertisingInfo(context);
                    // When tracking is limited, an empty string overwrites any identifier cached
                    // by an earlier run instead of leaving it in place.
                    if (advertisingInfo.limitAdTracking) {
                        sharedPreferences
                                .edit()
                                .putString("com.taboola.android.ADVERTISING_ID_SHARED_PREFERENCES_KEY", "")
                                .apply();
                        return;
                    }
                    final String advertisingId = advertisingInfo.advertisingId;
                    sharedPreferences
                            .edit()
                            .putString("com.taboola.android.ADVERTISING_ID_SHARED_PREFERENCES_KEY", advertisingId)
                            .apply();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Does the same query and caching as storeAdvertisingIdAsync, but also posts exactly one
     * callback per call to the main looper: onSuccess with the identifier, or onFailure when
     * tracking is limited or the query throws. The callback may be null.
     */
    public static void fetchAdvertisingId(final Context context, final AdvertisingIdCallback callback) {
        new Thread(new Runnable() {
            @Override
            public final void run() {
                // The preference writes and callbacks run on the main thread, and each write comes
                // before its callback, so getAdvertisingId called inside onSuccess already sees
                // the new value.
                final Handler mainHandler = new Handler(context.getMainLooper());
                final SharedPreferences sharedPreferences = context.getSharedPreferences("com.taboola.android.SHARED_PREFERENCES_KEY", Context.MODE_PRIVATE);
                try {
                    AdvertisingInfo advertisingInfo = queryAdvertisingInfo(context);
                    if (advertisingInfo.limitAdTracking) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public final void run() {
                                sharedPreferences
                                        .edit()
                                        .putString("com.taboola.android.ADVERTISING_ID_SHARED_PREFERENCES_KEY", "")
                                        .apply();
                                if (callback != null) {
                                    callback.onFailure();
                                }
                            }
                        });
                        return;
                    }
                    final String advertisingId = advertisingInfo.advertisingId;
                    mainHandler.post(new Runnable() {
                        @Override
                        public final void run() {
                            sharedPreferences
                                    .edit()
                                    .putString("com.taboola.android.ADVERTISING_ID_SHARED_PREFERENCES_KEY", advertisingId)
                                    .apply();
                            if (callback != null) {
                                callback.onSuccess(advertisingId);
                            }
                        }
                    });
                } catch (Exception e) {
                    // On failure nothing is written, so the previously cached identifier survives.
                    e.printStackTrace();
                    mainHandler.post(new Runnable() {
                        @Override
                        public final void run() {
                            if (callback != null) {
                                callback.onFailure();
                            }
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Blocks until the service answers. On the main thread it would wait forever, because
     * onServiceConnected, which supplies the binder, is delivered on that same thread, so that
     * case is rejected up front.
     */
    public static AdvertisingInfo queryAdvertisingInfo(final Context context) throws Exception {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot be called from the main thread");
        }
        try {
            // Throws NameNotFoundException when the Play Store package is absent, and that
            // exception is rethrown to the caller.
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
        } catch (Exception e) {                                                     // Google Play is not installed.
            e.printStackTrace();
            throw e;
        }
        PlayServiceConnection playServiceConnection = new PlayServiceConnection();
        Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
        intent.setPackage("com.google.android.gms");
        // A false result means no binding was made, so the method throws without reaching the
        // finally block that unbinds.
        boolean bindResult = context.bindService(intent, playServiceConnection, Context.BIND_AUTO_CREATE);
        if (!bindResult) {
            throw new IOException("Google Play connection failed");
        }
        try {
            // A new connection object always starts with connected false; the flag marks that this
            // connection's single binder is about to be taken.
            if (playServiceConnection.connected) {
                throw new IllegalStateException();
            }
            playServiceConnection.connected = true;
            // Waits until onServiceConnected puts the binder into the one-slot queue.
            IBinder binder = playServiceConnection.binderQueue.take();
            AdvertisingIdServiceProxy proxy = new AdvertisingIdServiceProxy(binder);
            String advertisingId = proxy.readAdvertisingId();
            boolean limitAdTracking = proxy.isLimitAdTrackingEnabled();
            return new AdvertisingInfo(advertisingId, limitAdTracking);
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        } finally {
            // Unbinds on both success and failure once a binding exists.
            context.unbindService(playServiceConnection);
        }
    }

    public interface AdvertisingIdCallback {
        void onSuccess(String advertisingId);

        void onFailure();
    }

    /**
     * Immutable result pair; advertisingId is whatever string the reply held, which may be null.
     */
    public static final class AdvertisingInfo {
        final String advertisingId;
        final boolean limitAdTracking;

        AdvertisingInfo(String advertisingId, boolean limitAdTracking) {
            this.advertisingId = advertisingId;
            this.limitAdTracking = limitAdTracking;
        }
    }

    /**
     * Passes the binder from the main-thread connection callback to the worker thread waiting in
     * queryAdvertisingInfo, using a queue that holds at most one element.
     */
    final static class PlayServiceConnection implements ServiceConnection {
        boolean connected;
        final LinkedBlockingQueue<IBinder> binderQueue;

        private PlayServiceConnection() {
            this.connected = false;
            this.binderQueue = new LinkedBlockingQueue<>(1);
        }

        @Override
        public final void onServiceDisconnected(ComponentName name) {
        }

        @Override
        public final void onServiceConnected(ComponentName name, IBinder service) {
            try {
                this.binderQueue.put(service);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Client side of the remote interface, written by hand: each call builds a Parcel with the
     * interface token and transacts directly on the binder instead of going through a generated
     * stub.
     */
    final static class AdvertisingIdServiceProxy implements IInterface {
        private IBinder binder;

        public AdvertisingIdServiceProxy(IBinder binder) {
            this.binder = binder;
        }

        @Override
        public final IBinder asBinder() {
            return this.binder;
        }

        /**
         * Writes the interface token, sends transaction code 1 synchronously (flag 0), and then
         * reads the reply. readException throws if the remote side reported an error, so the
         * string is read only after a clean reply.
         */
        public final String readAdvertisingId() throws RemoteException {
            String advertisingId = null;

            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                binder.transact(1, data, reply, 0);
                reply.readException();
                advertisingId = reply.readString();
            } finally {
                // Both parcels go back to the pool in finally, even when transact or readException
                // throws.
                reply.recycle();
                data.recycle();
            }

            return advertisingId;
        }

        /**
         * Same pattern with transaction code 2, plus an int argument written after the token. Any
         * nonzero int in the reply counts as true; for example, a reply of 1 means tracking is
         * limited.
         */
        public final boolean isLimitAdTrackingEnabled() throws RemoteException {
            boolean limitAdTracking = false;

            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                data.writeInt(1);
                binder.transact(2, data, reply, 0);
                reply.readException();
                limitAdTracking = reply.readInt() != 0;
            } finally {
                reply.recycle();
                data.recycle();
            }

            return limitAdTracking;
        }
    }
}
