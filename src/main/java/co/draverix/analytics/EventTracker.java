/*
 * Receiver contract for named events with string properties, fed by Analytics.trackEvent.
 */
package co.draverix.analytics;

import java.util.Map;

public interface EventTracker {

    void trackEvent(String eventName, Map<String, String> properties);
}
