package co.draverix.messenger.notification;

import android.content.Context;
import android.os.Vibrator;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Allows only one vibration at a time. mIsVibrating stays true until a timer fires one second
 * after the pattern's total length.
 */
public class VibrationManager {
    private Vibrator mVibrator;
    private volatile boolean mIsVibrating;
    private Timer mCancelTimer;
    private static final int mCancellationOffset = 1000;

    VibrationManager(Context context) {
        mVibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

    }

    /**
     * Requests a vibration.
     * @param pattern An array of longs of times for which to turn the vibrator on or off.
     * @return True if the vibration command was issued.
     * @see {@link Vibrator#vibrate(long[], int)}
     */
    public boolean requestVibration(long... pattern) {
        boolean result = false;
        if (!mIsVibrating && mVibrator.hasVibrator()) {
            mIsVibrating = true;
            // The timer is armed before vibrating. For example, the pattern {0, 200, 100, 200}
            // sums to 500, so new requests are refused for 1500 ms.
            startTimerFor(sum(pattern) + mCancellationOffset);
            mVibrator.vibrate(pattern, -1);
            result = true;
        }
        return result;
    }

    /**
     * An empty pattern sums to 0, so the flag clears after the offset alone.
     */
    private long sum(long[] pattern) {
        long sum = 0;
        for (long i : pattern) {
            sum += i;
        }
        return sum;
    }

    public boolean requestVibration(long millis) {
        return requestVibration(new long[] {0, millis});
    }

    private void startTimerFor(long millis) {
        mCancelTimer = new Timer();
        CancelVibrationTask task = new CancelVibrationTask();
        mCancelTimer.schedule(task, millis);
    }


    /**
     * Runs on the Timer's own thread, which is why mIsVibrating is volatile. The cancel() ends
     * that thread.
     */
    class CancelVibrationTask extends TimerTask {
        @Override
        public void run() {
            mIsVibrating = false;
            mCancelTimer.cancel();
        }
    }
}
