/*
 * Millisecond timer that can be started only once. lap returns the time since the previous lap, or
 * since start for the first lap, and stop freezes the elapsed time. Calling start, stop or lap out
 * of order throws IllegalStateException.
 */
package unnamed;

public final class Stopwatch {
    /**
     * -1 marks a time that has not been set yet, in all three fields.
     */
    private long startTime = -1;
    private long stopTime = -1;
    private long lapTime = -1;

    public static Stopwatch startNew() {
        Stopwatch s = new Stopwatch();
        s.start();
        return s;
    }

    public final void start() {
        if (startTime > -1) {
            throw new IllegalStateException("Stopwatch already started. ");
        }
        startTime = System.currentTimeMillis();
    }

    private boolean isRunning() {
        return startTime > -1 && stopTime == -1;
    }

    public final void stop() {
        if (!isRunning()) throw new IllegalStateException("Stopwatch is not running. ");
        stopTime = System.currentTimeMillis();
    }

    public final long lap() {
        if (!isRunning()) throw new IllegalStateException("Stopwatch is not running. ");

        // Example: start at 1000, a lap at 1250 returns 250, and a lap at 1400 returns 150.
        if (lapTime == -1) {
            lapTime = startTime;
        }

        long temp = System.currentTimeMillis() - lapTime;
        lapTime = System.currentTimeMillis();
        return temp;
    }

    public final long getElapsedTime() {
        // Before start, both fields are -1, so this returns 0.
        return isRunning() ? System.currentTimeMillis() - startTime : stopTime - startTime;
    }

    @Override public String toString() {
        return String.valueOf(getElapsedTime());
    }
}
