package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Usage counters kept in memory until the app goes to the background, when InboxApp sends them
 * with a StatsUpload. collect() hands over what was counted and starts afresh.
 */
public final class StatsCollector {
    private static Map<String, Map<String, Long>> stats = new HashMap<>();

    /** Adds value to the counter name of the group, e.g. ("delta.query", "time", 12). */
    public static synchronized void record(String group, String name, long value) {
        Map<String, Long> counters = stats.get(group);
        if (counters == null) {
            counters = new HashMap<>();
            stats.put(group, counters);
        }
        Long sum = counters.get(name);
        counters.put(name, sum == null ? value : sum + value);
    }

    public static synchronized Map<String, Map<String, Long>> collect() {
        Map<String, Map<String, Long>> collected = stats;
        stats = new HashMap<>();
        return collected;
    }
}
