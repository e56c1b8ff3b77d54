/*
 * Dagger members injector that fills the event bus, file manager, key-value store and processing
 * handler of a VideoChatEventView. The four providers are fixed at create() time, and each
 * injectMembers call asks every one of them again, in the order eventBus, fileManager,
 * keyValueStore, eventBus6, processingHandler. A provider that throws leaves the view with only
 * the fields set before it.
 */
package unnamed;

import android.os.Handler;

import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.manager.FileManager;
import co.draverix.messenger.ui.view.event.VideoChatEventView;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

/**
 * Injects five fields from four providers; eventBusProvider feeds both eventBus and eventBus6.
 */
public final class VideoChatEventViewMembersInjector implements MembersInjector<VideoChatEventView> {

    private final Provider<EventBus> eventBusProvider;
    private final Provider<FileManager> fileManagerProvider;
    private final Provider<KeyValueStore> keyValueStoreProvider;
    private final Provider<Handler> handlerProvider;

    /**
     * Null providers are caught here only when Java assertions are enabled; otherwise the failure
     * appears later as a NullPointerException inside injectMembers.
     */
    private VideoChatEventViewMembersInjector(Provider<EventBus> eventBusProvider, Provider<FileManager> fileManagerProvider, Provider<KeyValueStore> keyValueStoreProvider, Provider<Handler> handlerProvider) {
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert fileManagerProvider != null;
        this.fileManagerProvider = fileManagerProvider;
        assert keyValueStoreProvider != null;
        this.keyValueStoreProvider = keyValueStoreProvider;
        assert handlerProvider != null;
        this.handlerProvider = handlerProvider;
    }

    @Override
    public final void injectMembers(VideoChatEventView instance) {
        // A null view fails before any of the four providers is asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.eventBus = eventBusProvider.get();
        instance.fileManager = fileManagerProvider.get();
        instance.keyValueStore = keyValueStoreProvider.get();
        // Separate get() from eventBus; the two fields share one object only if EventBus is bound as a
        // single instance.
        instance.eventBus6 = eventBusProvider.get();
        instance.processingHandler = handlerProvider.get();
    }

    public static MembersInjector<VideoChatEventView> create(Provider<EventBus> eventBusProvider, Provider<FileManager> fileManagerProvider, Provider<KeyValueStore> keyValueStoreProvider, Provider<Handler> handlerProvider) {
        return new VideoChatEventViewMembersInjector(eventBusProvider, fileManagerProvider, keyValueStoreProvider, handlerProvider);
    }
}
