/*
 * Forwards analytics events and log messages through a static facade to a pluggable EventTracker
 * and ExceptionLogger. Each is installed by its setter. Until a setter runs, every call for that
 * sink is silently dropped rather than buffered. A separate static key/value store is kept
 * alongside and is only reached through putProperty, getProperty and removeProperty.
 */
package co.draverix.analytics;

import java.util.HashMap;
import java.util.Map;

public class Analytics {

    private static EventTracker eventTracker;
    /**
     * Process-wide map shared by every caller; putting the same key again replaces the earlier
     * value.
     */
    private static Map<String, Object> properties = new HashMap<String, Object>();
    private static ExceptionLogger exceptionLogger;

    public static void setEventTracker(EventTracker eventTracker) {
        Analytics.eventTracker = eventTracker;
    }

    public static void trackEvent(String eventName, Map<String, String> eventProperties) {
        if (Analytics.eventTracker != null) {
            Analytics.eventTracker.trackEvent(eventName, eventProperties);
        }
    }

    /**
     * Arguments alternate key then value: trackEventWithArgs("open", "screen", "inbox", "count",
     * 3) yields {screen=inbox, count=3}, with values converted via toString.
     */
    public static void trackEventWithArgs(String eventName, Object... eventProperties) {

        Map<String, String> properties = null;

        // With no arguments the map stays null, so the tracker receives null rather than an empty
        // map.
        if (eventProperties.length > 0) {
            properties = new HashMap<String, String>();
        }

        if (properties != null) {
            for (int i = 0; i < eventProperties.length; i = i + 2) {
                Object key = eventProperties[i];
                Object value = eventProperties[i + 1];

                // A pair with a null key or null value is skipped while the other pairs still go
                // through.
                if (key != null && value != null) {
                    properties.put(key.toString(), value.toString());
                }
            }
        }

        trackEvent(eventName, properties);
    }

    public static void putProperty(String key, Object value) {
        properties.put(key, value);
    }

    public static Object getProperty(String key) {
        return properties.get(key);
    }

    public static void removeProperty(String key) {
        properties.remove(key);
    }

    /* Analytics logging */

    public static void setExceptionLogger(ExceptionLogger exceptionLogger) {
        Analytics.exceptionLogger = exceptionLogger;
    }

    public static void logException(Throwable exception) {
        if (Analytics.exceptionLogger != null) {
            Analytics.exceptionLogger.logException(exception);
        }
    }

    /**
     * The three logging methods all route to overloads of the same logException, chosen by
     * argument types.
     */
    public static void logMessageWithTag(String tag, String message) {
        if (Analytics.exceptionLogger != null) {
            Analytics.exceptionLogger.logException(tag, message);
        }
    }

    public static void logMessage(String message) {
        if (Analytics.exceptionLogger != null) {
            Analytics.exceptionLogger.logException(message);
        }
    }
}
