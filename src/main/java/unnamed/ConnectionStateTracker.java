/*
 * Turns raw socket ConnectionStatus events into a coarser status and publishes it as a sticky
 * StatusEvent. Each incoming status is posted to the handler's thread. There it sets the connected
 * and connecting flags, cancels any pending delayed update and posts a StatusUpdateTask, which
 * moves status one step. When a step reaches 3 (connected), scheduleStatusUpdate queues a second
 * update after a delay, and that update settles status to -1 (stable).
 */
package unnamed;

import android.os.Handler;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

public final class ConnectionStateTracker {
    boolean connected;
    boolean connecting;
    private int delay;
    private Handler handler;
    private Runnable statusRunnable;
    /**
     * -2 means no status has been computed yet. StatusUpdateTask then moves it among -1, 0, 1 and
     * 3, the codes statusName knows.
     */
    int status = -2;
    EventBus eventBus;
    private ActivityTracker activityTracker;

    public static final class StatusEvent {
        public int status;

        public StatusEvent(int status) {
            this.status = status;
        }
    }

    @Inject
    public ConnectionStateTracker(EventBus eventBus, Handler handler, ActivityTracker activityTracker) {
        this.activityTracker = activityTracker;
        this.handler = handler;
        // Delay in milliseconds before the follow-up update, with 2000 as the fallback when the
        // registry has no value.
        this.delay = ConfigRegistry.getInt("connectedSyncedDelay", 2000);
        this.eventBus = eventBus;
        // With sticky registration, any sticky ConnectionStatus already on the bus is delivered at
        // once, so a new tracker starts from the last known socket state.
        eventBus.registerSticky(this);
    }

    /**
     * Called by StatusUpdateTask after a move to 3. After delay ms the runnable posts another
     * StatusUpdateTask, which turns 3 into -1, unless a socket change has cancelled it first.
     */
    final void scheduleStatusUpdate() {
        this.statusRunnable = new Runnable() {
            public final void run() {
                // Clears the field so that a later socket change does not try to cancel a runnable
                // that has already fired.
                if (ConnectionStateTracker.this.statusRunnable != null) {
                    ConnectionStateTracker.this.handler.removeCallbacks(ConnectionStateTracker.this.statusRunnable);
                    ConnectionStateTracker.this.statusRunnable = null;
                }
                ConnectionStateTracker.this.handler.post(new StatusUpdateTask(ConnectionStateTracker.this));
            }
        };
        this.handler.postDelayed(this.statusRunnable, (long) this.delay);
    }

    static String statusName(int code) {
        switch (code) {
            case -2:
                return "NO_PREVIOUS_STATUS";
            case -1:
                return "STATUS_STABLE";
            case 0:
                return "STATUS_NO_NETWORK";
            case 1:
                return "STATUS_CONNECTING";
            case 3:
                return "STATUS_CONNECTED";
            default:
                return "UNKNOWN";
        }
    }

    /**
     * EventBus calls this on a background thread. The body is posted to the handler, so the flags,
     * status and statusRunnable are written on the handler's thread.
     */
    public final void onEventBackgroundThread(final ConnectionStatus connectionStatus) {
        this.handler.post(new Runnable() {
            public final void run() {
                boolean isConnected = true;
                ConnectionStateTracker connectionStateTracker = ConnectionStateTracker.this;
                if (!connectionStatus.isConnected()) {
                    isConnected = false;
                }
                connectionStateTracker.connected = isConnected;
                // ConnectionStatus 0 means connecting, 1 to 3 count as connected, and -1 counts as
                // neither, so the two flags are never both true.
                ConnectionStateTracker.this.connecting = connectionStatus.status == 0;
                StringBuilder stringBuilder = new StringBuilder("Socket mStatus changed. Connected: ");
                stringBuilder.append(ConnectionStateTracker.this.connected);
                stringBuilder.append(" / Connecting: ").append(ConnectionStateTracker.this.connecting);
                // A socket change cancels the pending delayed update. Otherwise that stale update
                // could turn the status to -1 after the newer change.
                if (ConnectionStateTracker.this.statusRunnable != null) {
                    ConnectionStateTracker.this.handler.removeCallbacks(ConnectionStateTracker.this.statusRunnable);
                    ConnectionStateTracker.this.statusRunnable = null;
                }
                ConnectionStateTracker.this.handler.post(new StatusUpdateTask(ConnectionStateTracker.this));
            }
        });
    }
}
