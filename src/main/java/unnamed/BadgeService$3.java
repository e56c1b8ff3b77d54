package unnamed;

import java.util.TimerTask;

/**
 * Sends this user's current presence again, so it doesn't go stale for the others.
 */
public final class BadgeService$3 extends TimerTask {
    private final BadgeService manager;

    public BadgeService$3(BadgeService manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.sendState(manager.chatId, manager.presenceState);
    }
}
