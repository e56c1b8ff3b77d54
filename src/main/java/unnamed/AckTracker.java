package unnamed;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

/**
 * Keeps the operations sent on the socket until their reply arrives, so a reply can be told from
 * a push and slow replies show in the log.
 */
public final class AckTracker {

    private static final Map<String, Long> sentAt = new HashMap<String, Long>();
    private static final Map<String, String> actions = new HashMap<String, String>();

    private AckTracker() {
    }

    public static synchronized void track(KeyedOperation operation) {
        sentAt.put(operation.getKey(), System.currentTimeMillis());
        actions.put(operation.getKey(), operation.getAction());
    }

    /**
     * Forgets the operation with this key; returns false when it was not tracked.
     */
    public static synchronized boolean release(String key) {
        Long start = sentAt.remove(key);
        String action = actions.remove(key);
        if (start == null) {
            return false;
        }
        Timber.v("%s answered after %d ms", action, System.currentTimeMillis() - start);
        // Each answered request counts in the usage stats sent when the app goes to the background.
        StatsCollector.record(action, "count", 1);
        StatsCollector.record(action, "time", System.currentTimeMillis() - start);
        return true;
    }

    public static synchronized int pending() {
        return sentAt.size();
    }
}
