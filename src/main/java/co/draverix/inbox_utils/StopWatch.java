/*
 * Measures wall-clock milliseconds from a single start. Laps return the time since the previous
 * lap, or since start for the first one, and stop freezes the total.
 */
package co.draverix.inbox_utils;

public class StopWatch {

    /**
     * -1 marks a time not yet taken; start succeeds only once, since nothing resets these fields.
     */
    private long startTime = -1;
    private long stopTime = -1;
    private long lapTime = -1;


    public static StopWatch startNew() {
        StopWatch stopWatch = new StopWatch();
        stopWatch.start();
        return stopWatch;
    }

    public void start() {
        if (startTime > -1) {
            throw new IllegalStateException("Stopwatch already started. ");
        }
        startTime = System.currentTimeMillis();
    }

    public boolean isRunning() {
        return startTime > -1 && stopTime == -1;
    }

    public void stop() {
        if (!isRunning()) {
            throw new IllegalStateException("Stopwatch is not running. ");
        }
        stopTime = System.currentTimeMillis();
    }

    public long lap() {
        if (!isRunning()) {
            throw new IllegalStateException("Stopwatch is not running. ");
        }

        // If the lap method has not been called yet, set the last lap time to equal the start time
        if (lapTime == -1) {
            lapTime = startTime;
        }
        // Started at 1000 and lapped at 1250 and then 1400, lap returns 250 and then 150.
        long elapsedTime = System.currentTimeMillis() - lapTime;

        lapTime = System.currentTimeMillis();
        return elapsedTime;
    }

    public long getElapsedTime() {
        if (isRunning()) {
            return System.currentTimeMillis() - startTime;
        } else {
            // Before start both times are -1, so the result is 0.
            return stopTime - startTime;
        }
    }

    @Override
    public String toString() {
        return String.valueOf(getElapsedTime());
    }


}
