/*
 * Supplies the default EventBus and three Android Handlers. With no qualifier, a Handler resolves
 * to the main-thread handler; @Named("timing") and @Named("content_processing") select the two
 * background handlers.
 */
package unnamed;

import de.greenrobot.event.EventBus;

import android.os.Handler;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

/***
 * Provides the base scheduling handlers; not bound to any scope.
 *
 */
@Module
public final class SchedulingModule {
    @Provides final EventBus provideEventBus() {
        // Returns the process-wide default bus, unlike ActivityModule, which makes a new bus for
        // each request.
        return EventBus.getDefault();
    }

    @Provides @Named("timing") final Handler provideTimingHandler() {
        return Handlers.getBackgroundHandler("Nimbus:timing");
    }

    @Provides final Handler provideHandler() {
        // This is the binding used wherever a Handler is injected without a @Named qualifier.
        return Handlers.getMainHandler();
    }

    @Provides @Named("content_processing") final Handler provideContentProcessingHandler() {
        return Handlers.getBackgroundHandler("Nimbus:content_processing");
    }
}
