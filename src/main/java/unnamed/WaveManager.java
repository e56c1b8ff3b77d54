package unnamed;

import bolts.Continuation;
import bolts.Task;

import co.draverix.inbox_views.R;
import co.draverix.messenger.InboxApp;
import co.draverix.messenger.data.entity.User;
import co.draverix.messenger.data.manager.PeopleManager;

import android.widget.Toast;

import de.greenrobot.event.EventBus;

import java.util.LinkedList;
import java.util.Queue;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Waves: sends a wave to a user (a delta mutation under userWave/<user>) and queues the waves that
 * arrive, which the visible screen shows, or a notification while the app is in the background.
 */
public final class WaveManager {
    public final PeopleManager userManager;
    private final EventBus eventBus;
    private final DeltaEngine deltaEngine;
    private final Queue<WaveData> incomingWaves = new LinkedList<>();

    @Inject
    public WaveManager(EventBus eventBus, DeltaEngine deltaEngine, PeopleManager userManager) {
        this.eventBus = eventBus;
        this.deltaEngine = deltaEngine;
        this.userManager = userManager;
    }

    public void sendWave(String userId, final String source) {
        try {
            DeltaMutation mutation = new DeltaMutation("userWave", userId, IdGenerator.generateId());
            mutation.merge("gesture/wave", "type");
            if (source != null) {
                mutation.merge(source, "data", "source");
            }
            deltaEngine.applyMutation(mutation);
        } catch (ApiException e) {
            Timber.e(e, "sendWave(): ");
            return;
        }

        userManager.resolveUser(userId, false).onSuccess(new Continuation<User, Object>() {
            @Override
            public Object then(Task<User> task) throws Exception {
                InboxApp app = InboxApp.getInstance();
                Toast.makeText(app, app.getString(R.string.live_wave_sent, task.getResult().getFirstName()), Toast.LENGTH_SHORT).show();
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Waves back at a user whose wave was received.
     */
    public void acknowledge(String userId, String source) {
        sendWave(userId, source);
    }

    /**
     * Queues a received wave and tells the subscribers.
     */
    public void addIncomingWave(WaveData wave) {
        synchronized (incomingWaves) {
            incomingWaves.add(wave);
        }
        eventBus.post(new WaveReceivedEvent());
    }

    /**
     * The next received wave for the visible screen, or null.
     */
    public WaveData getWaveData() {
        synchronized (incomingWaves) {
            return incomingWaves.poll();
        }
    }

    /**
     * The next received wave for a notification, or null.
     */
    public WaveData getIncomingWave() {
        return getWaveData();
    }

    public static final class WaveReceivedEvent {
    }
}
