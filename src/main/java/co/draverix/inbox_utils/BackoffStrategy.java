package co.draverix.inbox_utils;

/**
 * Contract for backoff strategies.
 */
public interface BackoffStrategy {

    /**
     * Pauses the current job for a duration determined by the backoff criteria.
     */
    void backoff();

    /**
     * Resets the backoff.
     */
    void reset();
}
