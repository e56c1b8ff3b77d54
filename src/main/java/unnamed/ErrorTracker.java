package unnamed;

/**
 * Receives crash keys, caught exceptions and log lines for the crash reporter
 * (Analytics.CrashlyticsTracker).
 */
public interface ErrorTracker {

    void setCrashKey(String key, String value);

    void logException(Throwable throwable);

    void log(String message);
}
