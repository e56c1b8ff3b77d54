package unnamed;

import bolts.Continuation;
import bolts.Task;

import co.draverix.messenger.data.entity.User;

/**
 * Queues a pushed wave once its sender is resolved. A failed lookup drops the wave.
 */
public final class WaveResultCallback implements Continuation<User, Object> {
    private final WaveManager waveManager;
    private final String message;

    public WaveResultCallback(WaveManager waveManager, String message) {
        this.waveManager = waveManager;
        this.message = message;
    }

    @Override
    public Object then(Task<User> task) throws Exception {
        if (!task.isFaulted() && task.getResult() != null) {
            waveManager.addIncomingWave(new WaveData(task.getResult(), message));
        }
        return null;
    }
}
