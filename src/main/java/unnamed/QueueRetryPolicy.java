package unnamed;

/**
 * Delay policy between retries of a failed send: backoff waits before the next try, reset starts
 * over after a success.
 */
public interface QueueRetryPolicy {

    void reset();

    void backOff();
}
