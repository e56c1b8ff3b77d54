/*
 * Sink for throwables, tagged messages and plain messages forwarded by Analytics.
 */
package co.draverix.analytics;

public interface ExceptionLogger {

    void logException(Throwable exception);

    void logException(String tag, String message);

    void logException(String message);
}
