package co.draverix.messenger;

import butterknife.internal.DebouncingOnClickListener;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;
import java.util.Map;

import co.draverix.delta.snappy.SnappyWrapper;

import unnamed.Handlers;
import unnamed.SnappyDb;

/**
 * Statics of the app outlive a test in the shared Robolectric sandbox: EventBus.getDefault(), on
 * which the previous test's app (socket, account, managers) would still hear and answer the next
 * test's events; the named background handlers of Handlers, whose loopers Robolectric has quit
 * after that test; the open key-value databases, which live in that test's files folder. A test
 * calls reset() before building its app.
 */
public final class TestStatics {
    private TestStatics() {
    }

    public static void reset() throws Exception {
        set(EventBus.class, "defaultInstance", null);
        set(DebouncingOnClickListener.class, "enabled", true); // left off by a click that ended a test
        set(Handlers.class, "mainHandler", null);
        set(SnappyDb.class, "database", null);
        set(SnappyWrapper.class, "database", null);
        Field handlers = Handlers.class.getDeclaredField("backgroundHandlers");
        handlers.setAccessible(true);
        ((Map<?, ?>) handlers.get(null)).clear();
    }

    /** Closes the app's socket for good, so it does not reconnect into the next test's server. */
    public static void stopApp() {
        if (InboxApp.getAppComponent() != null) {
            InboxApp.getAppComponent().socketClient().disconnect(true);
        }
    }

    private static void set(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
