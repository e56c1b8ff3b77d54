/*
 * Supplies application-level objects: the process-wide default EventBus, a Handler on the main
 * looper, and four Handlers on named background threads. Each background provider creates and
 * starts a new HandlerThreadManager before taking its handler. Calling the same provider twice
 * therefore creates two managers rather than reusing one.
 */
package co.draverix.messenger.dagger;

import android.os.Handler;
import android.os.Looper;

import co.draverix.messenger.HandlerThreadManager;

import de.greenrobot.event.EventBus;

public class InboxModule {

    EventBus provideApplicationEventBus() {
        return EventBus.getDefault();
    }

    Handler provideTimingHandler() {
        HandlerThreadManager threadManager = new HandlerThreadManager("Inbox:timing");
        threadManager.start();
        return threadManager.getHandler();
    }

    Handler provideUiHandler() {
        // Messages posted to this handler run on the main thread's looper.
        return new Handler(Looper.getMainLooper());
    }

    Handler provideBackgroundHandler() {
        HandlerThreadManager threadManager = new HandlerThreadManager("Inbox:background");
        threadManager.start();
        return threadManager.getHandler();
    }

    Handler provideDeltaBackgroundHandler() {
        HandlerThreadManager threadManager = new HandlerThreadManager("Inbox:delta");
        threadManager.start();
        return threadManager.getHandler();
    }

    Handler provideContentProcessingHandler() {
        HandlerThreadManager threadManager = new HandlerThreadManager("Inbox:content_processing");
        threadManager.start();
        return threadManager.getHandler();
    }
}
