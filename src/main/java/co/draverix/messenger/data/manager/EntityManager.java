package co.draverix.messenger.data.manager;

import de.greenrobot.event.EventBus;
import timber.log.Timber;


/**
 * Base for managers that post through the event bus. Posting starts enabled.
 */
public class EntityManager {
    private static final String TAG = "EntityManager";

    protected EventBus mEventBus;

    private boolean mPostingEnabled;

    protected EntityManager(EventBus eventBus) {
        mEventBus = eventBus;
        setPostingEventsEnabled(true);
    }

    /**
     * While posting is disabled, events are dropped, not queued.
     */
    protected void post(Object event) {
        if (mPostingEnabled) {
            mEventBus.post(event);
        }
    }

    public void setPostingEventsEnabled(boolean enabled) {
        Timber.d("setPostingEventsEnabled(): enabled = [%s]", enabled);
        mPostingEnabled = enabled;
    }

    public boolean isPostingEnabled() {
        return mPostingEnabled;
    }
}
