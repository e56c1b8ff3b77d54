/*
 * Turns network, socket and sync events into a single integer status code, and every pass of
 * updateStatus publishes it as ConnectionStatusChanged. Each incoming event is applied to the
 * boolean fields on the handler's thread, followed by requestUpdate, which cancels any pending
 * timer and posts one updateStatus pass. updateStatus moves the status one step per pass, and
 * several steps arm a delayed Runnable that calls requestUpdate again, so states 3, 4 and 5 fall
 * back to -1 or 0 after a delay. The timers set connectingTimedOut or poorNetworkTimedOut, and
 * these flags steer states 1 and 2 into state 6.
 */
package co.draverix.messenger.network;

import android.os.Handler;
import android.util.Log;

import co.draverix.inbox_config.Config;
import co.draverix.messenger.app.manager.VisibilityManager;
import co.draverix.messenger.data.manager.ChatSyncManager;
import co.draverix.messenger.network.socketIO.SocketIOService;

import de.greenrobot.event.EventBus;

/**
 * Combines network, socket and sync state into a single status code that is published as
 * {@link ConnectionStatusChanged} on the event bus.
 */
public class ConnectionStatusService {

    private VisibilityManager visibilityManager;
    private NetworkStatusService networkStatusService;
    /**
     * Milliseconds state 1 or 2 may last before its timeout flag is set; taken from Config, with a
     * default of 6000.
     */
    private int poorNetworkDelay;
    /**
     * Milliseconds state 3 is held before the next pass; the Config default is 4000.
     */
    private int connectedSyncedDelay;
    /**
     * Milliseconds state 4 or 5 is held before the next pass.
     */
    private int syncingDelay;
    private Handler handler;
    /**
     * The timer armed by the last pass that set one; requestUpdate removes it, so any new event
     * cancels a pending timeout.
     */
    private Runnable pendingTask;
    boolean socketConnected;
    boolean networkConnected;
    boolean syncing;
    boolean syncFailed;
    // -2 until the first update; 6 is the "connecting on a poor network" state
    int status = -2;
    boolean connectingTimedOut;
    boolean poorNetworkTimedOut;
    private EventBus eventBus;

    public static class ConnectionStatusChanged {

        private int status;

        public ConnectionStatusChanged(int status) {
            this.status = status;
        }

        public int getStatus() {
            return status;
        }
    }

    public ConnectionStatusService(EventBus eventBus,
                                   Handler mainHandler,
                                   VisibilityManager visibilityManager,
                                   NetworkStatusService networkStatusService) {
        this.visibilityManager = visibilityManager;
        this.networkStatusService = networkStatusService;
        this.handler = mainHandler;
        poorNetworkDelay = Config.getInt("poorNetworkConnectionDelay",
                6 * 1000);
        connectedSyncedDelay = Config.getInt("connectedSyncedDelay",
                4 * 1000);
        syncingDelay = 1500;
        // The network is assumed up, so the first pass goes from -2 to -1 unless a no-network
        // event is applied first.
        networkConnected = true;
        this.eventBus = eventBus;
        eventBus.b(this);
    }


    /**
     * Runs only through a handler post. Example with the network up: -2 goes to -1; a sync status
     * of 0 moves it to 2 and arms the poor-network timer; when syncing ends, the next pass gives 4
     * (or 5 if the sync failed), and 1500 ms later it returns to -1.
     */
    final void updateStatus() {
        Log.d("ConnectionStatusService", String.format("old mStatus: %d,  network: %b, socket: %b, syncing: %b", status, networkConnected, socketConnected, syncing));
        switch (status) {

            case -2:
                if (!networkConnected) {
                    status = 0;
                } else {
                    status = -1;
                }
                break;
            // While the network is up and no sync runs, -1 stays as it is; only network loss or
            // syncing moves it.
            case -1:
                if (!networkConnected) {
                    status = 0;
                } else if (syncing) {
                    status = 2;
                    // Fires only if the status is still 2 after poorNetworkDelay; that flag is
                    // what lets state 2 go to 6 instead of 4 or 5.
                    pendingTask = new Runnable() {

                        @Override
                        public void run() {
                            if (status == 2) {
                                poorNetworkTimedOut = true;
                                requestUpdate();
                            }
                        }
                    };
                    handler.postDelayed(pendingTask, poorNetworkDelay);
                }
                break;
            // 0 leaves only on a socket connection (to 3) or a returning network (to 1); with
            // neither, it stays 0.
            case 0:
                if (socketConnected) {
                    status = 3;
                    pendingTask = new Runnable() {

                        @Override
                        public void run() {
                            requestUpdate();
                        }
                    };
                    handler.postDelayed(pendingTask, connectedSyncedDelay);
                } else if (networkConnected) {
                    status = 1;
                    // Cleared before arming, so a timeout left over from an earlier attempt cannot
                    // send this attempt straight to 6.
                    connectingTimedOut = false;
                    pendingTask = new Runnable() {

                        @Override
                        public void run() {
                            if (status == 1) {
                                connectingTimedOut = true;
                                requestUpdate();
                            }
                        }
                    };
                    handler.postDelayed(pendingTask, poorNetworkDelay);
                }
                break;

            // Any pass reaching state 1 before its timer sets the flag goes to 3, whether or not
            // the socket is up; after the timeout, only a connected socket gives 3.
            case 1:
                if (!connectingTimedOut || socketConnected) {
                    status = 3;
                    pendingTask = new Runnable() {

                        @Override
                        public void run() {
                            requestUpdate();
                        }
                    };
                    handler.postDelayed(pendingTask, connectedSyncedDelay);
                } else if (networkConnected) {
                    Log.d("ConnectionStatusService", "Connecting poor network");
                    status = 6;
                } else {
                    status = 0;
                }
                break;

            // Goes to 4 or 5 if syncing has ended or no timeout has fired yet; only a timeout
            // while still syncing gives 6, or 0 without a network.
            case 2:
                if (!poorNetworkTimedOut || !syncing) {
                    status = (syncFailed) ? 5 : 4;
                    pendingTask = new Runnable() {

                        @Override
                        public void run() {
                            Log.d("ConnectionStatusService", "Syncing update");
                            requestUpdate();
                        }
                    };
                    handler.postDelayed(pendingTask, syncingDelay);
                } else if (networkConnected) {
                    Log.d("ConnectionStatusService", "Connecting poor network");
                    status = 6;
                } else {
                    status = 0;
                }
                break;
            // These are result states: the next pass, normally from their own timer, restarts at
            // -1 or drops to 0.
            case 3:
            case 4:
            case 5:
                if (!networkConnected) {
                    status = 0;
                } else {
                    status = -1;
                }
                break;
            // State 6 re-checks every 200 ms until a timeout flag is used up or the network drops;
            // each flag is cleared when it is used, and a 3, 4 or 5 chosen here is re-evaluated
            // 200 ms later.
            case 6:
                if (!networkConnected) {
                    status = 0;
                    break;
                }
                if (connectingTimedOut) {
                    status = 3;
                    connectingTimedOut = false;

                } else if (poorNetworkTimedOut) {
                    status = (syncFailed) ? 5 : 4;
                    poorNetworkTimedOut = false;
                }
                pendingTask = new Runnable() {

                    @Override
                    public void run() {
                        requestUpdate();
                    }
                };
                handler.postDelayed(pendingTask, 200);
                break;
        }
        Log.d("ConnectionStatusService", String.format("new mStatus: %d,  network: %b, socket: %b, syncing: %b", status, networkConnected, socketConnected, syncing));
        // A new ConnectionStatusChanged is built on every pass, even when the code has not
        // changed.
        eventBus.f(new ConnectionStatusChanged(status));
    }

    /**
     * Removing the pending timer first lets an input event supersede a scheduled timeout; the pass
     * is posted rather than run inline, so it runs on the handler's thread after work already
     * queued there.
     */
    final void requestUpdate() {
        if (pendingTask != null) {
            handler.removeCallbacks(pendingTask);
            pendingTask = null;
        }
        handler.post(new Runnable() {

            @Override
            public void run() {
                updateStatus();
            }
        });

    }


    /**
     * The field is written only inside the posted Runnable, which keeps every read and write of
     * the state on the handler's thread.
     */
    public void onEventBackgroundThread(final NetworkStatusService.StatusChanged statusChanged) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                networkConnected = statusChanged.getConnected();
                Log.d("ConnectionStatusService", "Network changed " + networkConnected);
                requestUpdate();
            }
        });
    }

    public void onEventBackgroundThread(final SocketIOService.StatusChanged statusChanged) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                socketConnected = statusChanged.getConnected();
                Log.d("ConnectionStatusService", "Socket mStatus changed " + socketConnected);
                requestUpdate();
            }
        });
    }

    public void onEventBackgroundThread(final ChatSyncManager.SyncStatusChanged syncStatusChanged) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // A sync status value of 0 counts as syncing and any other value ends it;
                // didSyncFail then chooses 5 over 4 in the next result.
                syncing = syncStatusChanged.get() == 0 ? true : false;
                syncFailed = syncStatusChanged.didSyncFail();
                Log.d("ConnectionStatusService", "syncing: " + syncing);
                requestUpdate();
            }
        });
    }
}
