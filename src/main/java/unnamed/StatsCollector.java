package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Usage counters kept in memory until the app goes to the background, when InboxApp sends them
 * with a StatsUpload. collect() hands over what was counted and starts afresh.
 */
public final class StatsCollector {
    private static Map<String, Map<String, Long>> stats = new HashMap<>();

    public static synchronized Map<String, Map<String, Long>> collect() {
        Map<String, Map<String, Long>> collected = stats;
        stats = new HashMap<>();
        return collected;
    }
}
