/*
 * Holds a list of activities, a public resume counter, an injected EventBus and a weak reference
 * used to test whether a given activity is the current one.
 */
package unnamed;

import de.greenrobot.event.EventBus;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public final class ActivityTracker {
    private List<Activity> activities;

    public int resumeCount;
    /**
     * ActivityTrackerMembersInjector sets this after construction, so it is still null inside the
     * constructor.
     */
    @Inject public EventBus eventBus;
    public boolean isCurrentActivity(final Activity activity) {
        // Compares identity with ==. Once the referent is collected, get() returns null and no
        // live activity matches.
        return activity == activityRef.get();
    }

    public WeakReference<Activity> activityRef;

    @Inject
    public ActivityTracker() {
        if (activities == null) {
            activities = new ArrayList<>();
        }
        activities.clear();
    }

    public static final class BooleanValue extends SimpleEvent<Boolean> {
        public BooleanValue(final Boolean value) {
            super(value);
        }
    }
}
