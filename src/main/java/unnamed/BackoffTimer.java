/*
 * Blocking retry delay that starts at initialDelay, doubles after each backOff up to maxDelay, and
 * starts over when reset is called.
 */
package unnamed;

public final class BackoffTimer implements QueueRetryPolicy {
    private final int initialDelay;
    private final int maxDelay;
    private final int multiplier;

    private int currentDelay;

    public BackoffTimer(int initialDelay, int maxDelay) {
        this.initialDelay = initialDelay;
        this.maxDelay = maxDelay;
        this.multiplier = 2;
        reset();
    }

    @Override public final void reset() {
        currentDelay = initialDelay;
    }

    @Override public final void backOff() {
        new StringBuilder("backoff: Delaying next request by ").append(currentDelay).append("ms");
        try {
            // Sleeps on the calling thread. An interrupt ends the wait early and sets the thread's
            // interrupt flag again so callers can see it.
            Thread.sleep(currentDelay);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }

        currentDelay *= multiplier;
        // Example: with initial 500 and max 4000, successive calls sleep 500, 1000, 2000, 4000,
        // 4000 ms.
        currentDelay = Math.min(currentDelay, maxDelay);
    }
}
