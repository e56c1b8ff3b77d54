/*
 * Blocks the calling thread for a delay that grows by a fixed multiplier after each backoff,
 * capped at a maximum, until reset restores the initial delay.
 */
package co.draverix.inbox_utils;

import android.util.Log;

/**
 * Exponential backoff strategy.
 */
public class ExponentialBackoff implements BackoffStrategy {

    /** Delay following a failure. */
    private int currentDelay;

    /** The initial delay. */
    private final int initialDelay;

    /** The multiplier applied after each iteration. */
    private final int multiplier;

    /** The maximum delay. */
    private final int maxDelay;

    public ExponentialBackoff(int initialDelay, int multiplier, int maxDelay) {
        this.initialDelay = initialDelay;
        this.multiplier = multiplier;
        this.maxDelay = maxDelay;
        reset();
    }

    @Override
    public void reset() {
        Log.d("ExponentialBackoff", "reset");
        currentDelay = initialDelay;
    }

    @Override
    public void backoff() {
        Log.d("ExponentialBackoff", "backoff: Delaying next request by " + currentDelay + "ms");
        try {
            Thread.sleep(currentDelay);
        } catch (InterruptedException e) {
            // An interrupt ends the sleep early, but the flag is restored for the caller and the
            // delay still grows.
            Thread.currentThread().interrupt();
        }
        // The delay grows after sleeping: initial 100, multiplier 2 and max 500 give sleeps of
        // 100, 200, 400, 500, 500.
        currentDelay *= multiplier;
        currentDelay = Math.min(currentDelay, maxDelay);
    }
}
