package co.draverix.messenger.data.manager;

import unnamed.cvp;
import unnamed.dti;

/**
 * Base for managers that post through the event bus. Posting starts enabled.
 */
public class EntityManager {
    private static final String TAG = "EntityManager";

    protected cvp mEventBus;

    private boolean mPostingEnabled;

    protected EntityManager(cvp eventBus) {
        mEventBus = eventBus;
        setPostingEventsEnabled(true);
    }

    /**
     * While posting is disabled, events are dropped, not queued.
     */
    protected void post(Object event) {
        if (mPostingEnabled) {
            mEventBus.c(event);
        }
    }

    public void setPostingEventsEnabled(boolean enabled) {
        dti.a("setPostingEventsEnabled(): enabled = [%s]", enabled);
        mPostingEnabled = enabled;
    }

    public boolean isPostingEnabled() {
        return mPostingEnabled;
    }
}
