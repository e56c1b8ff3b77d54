/*
 * Dagger module tied to one Activity. It serves that activity as the Context, a new EventBus for
 * each request, and an InboxSmsManager built around an injected ActivityResultLauncher.
 */
package unnamed;

import de.greenrobot.event.EventBus;

import android.app.Activity;
import android.content.Context;

import co.draverix.messenger.data.manager.InboxSmsManager;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {

    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    @Provides Context provideContext() {
        return activity;
    }

    @Provides EventBus provideEventBus() {
        // There is no scope annotation, so each injection gets its own bus, and events reach only
        // the subscribers registered on that same instance.
        return new EventBus();
    }

    @Provides InboxSmsManager provideSmsManager(ActivityResultLauncher resultHelper) {
        return new InboxSmsManager(resultHelper);
    }
}
