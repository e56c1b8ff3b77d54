/*
 * Timer task that resends the manager's stored presence state for its current context, keeping
 * this device's presence fresh.
 */
package co.draverix.messenger.activity.presence;

import java.util.TimerTask;

class PresenceRefreshTask extends TimerTask {
    final DeltaPresenceManager manager;

    PresenceRefreshTask(DeltaPresenceManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        //Resend this device's current presence state
        manager.sendPresence(manager.contextId, manager.presenceState);
    }
}
