/*
 * Performs one step of ConnectionStateTracker's status machine. It reads the connected and
 * connecting flags, moves status by at most one step, and posts the result as a sticky
 * StatusEvent, even when nothing changed.
 */
package unnamed;

import timber.log.Timber;

final class StatusUpdateTask implements Runnable {
    final ConnectionStateTracker tracker;

    StatusUpdateTask(ConnectionStateTracker connectionStateTracker) {
        this.tracker = connectionStateTracker;
    }

    @Override
    public final void run() {
        ConnectionStateTracker connectionStateTracker = this.tracker;
        Timber.d("updateConnectionStatus(): old mStatus: %s, connecting: %b, connected: %b", ConnectionStateTracker.statusName(connectionStateTracker.status), Boolean.valueOf(connectionStateTracker.connecting), Boolean.valueOf(connectionStateTracker.connected));
        // Trace from stable: the socket drops, -1 becomes 0. It starts connecting, 0 becomes 1. It
        // connects, 1 becomes 3 and a delayed step is queued. That step turns 3 into -1.
        switch (connectionStateTracker.status) {
            case -2:
                // On the first run, connected goes straight to -1 and skips 3 and the delayed
                // step. Connecting gives 1, and anything else gives 0.
                connectionStateTracker.status = connectionStateTracker.connected ? -1 : connectionStateTracker.connecting ? 1 : 0;
                break;
            case -1:
                // Stable only drops to 0 on disconnect. A later connecting update then moves it to
                // 1.
                if (!connectionStateTracker.connected) {
                    connectionStateTracker.status = 0;
                    break;
                }
                break;
            case 0:
                // Connecting is checked before connected. Either path from 0 to 3 also schedules
                // the delayed step to -1.
                if (connectionStateTracker.connecting) {
                    connectionStateTracker.status = 1;
                    break;
                }
                if (connectionStateTracker.connected) {
                    Timber.d("updateConnectionStatus(): Connected, updating state", new Object[0]);
                    connectionStateTracker.status = 3;
                    connectionStateTracker.scheduleStatusUpdate();
                }
                break;
            case 1:
                if (connectionStateTracker.connected) {
                    Timber.d("updateConnectionStatus(): Connected, updating state", new Object[0]);
                    connectionStateTracker.status = 3;
                    connectionStateTracker.scheduleStatusUpdate();
                    break;
                }
                break;
            case 3:
                // Every update from 3 moves status to -1, even when the socket is no longer
                // connected. The next update then moves it to 0.
                Timber.d("updateConnectionStatus(): Updating to STATUS_STABLE", new Object[0]);
                connectionStateTracker.status = -1;
                break;
        }
        Timber.d("updateConnectionStatus(): new mStatus: %s, socket: %b", ConnectionStateTracker.statusName(connectionStateTracker.status), Boolean.valueOf(connectionStateTracker.connected));
        connectionStateTracker.eventBus.postSticky(new ConnectionStateTracker.StatusEvent(connectionStateTracker.status));
    }
}
