/*
 * Supplies the hosting Activity as the Context, and a new, separate EventBus on every
 * provideEventBus call rather than the application-wide default bus.
 */
package co.draverix.messenger.dagger;

import android.app.Activity;
import android.content.Context;

import de.greenrobot.event.EventBus;

public class ActivityModule {

    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    Context provideContext() {
        return activity;
    }

    EventBus provideEventBus() {
        return new EventBus();
    }
}
