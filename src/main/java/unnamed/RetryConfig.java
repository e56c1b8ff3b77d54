/*
 * Holds a process-wide retry attempt limit that starts at 6 and can be overwritten.
 */
package unnamed;

public final class RetryConfig {

    private static int maxAttempts = 6;

    public static void setMaxAttempts(int maxAttempts) {
        RetryConfig.maxAttempts = maxAttempts;
    }
}
