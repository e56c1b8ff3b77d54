/*
 * Dagger factory for DeltaMutationSender. The constructor is private, so instances come only from
 * the static create, which keeps one members injector and seven providers. The factory holds no
 * DeltaMutationSender itself, so nothing carries over from one get() call to the next.
 */
package unnamed;

import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.manager.DeltaEventManager;
import co.draverix.messenger.data.manager.FileManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import de.greenrobot.event.EventBus;

import javax.inject.Provider;

/**
 * Builds a new DeltaMutationSender on every get(), reading each provider again and running
 * membersInjector over the instance through MembersInjectors.injectMembers before returning it.
 */
public final class DeltaMutationSenderFactory implements Factory<DeltaMutationSender> {
    /**
     * Applied to each new instance after construction, so the members it injects are set after the
     * constructor has assigned its own fields.
     */
    private final MembersInjector<DeltaMutationSender> membersInjector;
    /**
     * One provider per constructor parameter; each is consulted once per get().
     */
    private final Provider<ChatSyncDependencies> sessionProvider;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<FileManager> fileManagerProvider;
    private final Provider<DeltaEngine> deltaEngineProvider;
    private final Provider<DeltaEventManager> deltaEventManagerProvider;
    private final Provider<SocketClient> clientProvider;
    private final Provider<KeyValueStore> keyValueStoreProvider;

    @Override
    public final DeltaMutationSender get() {
        // Arguments follow the DeltaMutationSender constructor order: session, event bus, file
        // manager, delta engine, event manager, socket client, key-value store.
        return MembersInjectors.injectMembers(membersInjector, new DeltaMutationSender(sessionProvider.get(),
                eventBusProvider.get(), fileManagerProvider.get(), deltaEngineProvider.get(),
                deltaEventManagerProvider.get(), clientProvider.get(), keyValueStoreProvider.get
                ()));
    }

    private DeltaMutationSenderFactory(MembersInjector<DeltaMutationSender> membersInjector,
                                       Provider<ChatSyncDependencies> sessionProvider,
                                       Provider<EventBus> eventBusProvider,
                                       Provider<FileManager> fileManagerProvider,
                                       Provider<DeltaEngine> deltaEngineProvider,
                                       Provider<DeltaEventManager> deltaEventManagerProvider,
                                       Provider<SocketClient> clientProvider,
                                       Provider<KeyValueStore> keyValueStoreProvider) {
        // Each assert runs only when Java assertions are enabled; with them off, a null provider
        // surfaces as a NullPointerException at the first get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert sessionProvider != null;
        this.sessionProvider = sessionProvider;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert fileManagerProvider != null;
        this.fileManagerProvider = fileManagerProvider;
        assert deltaEngineProvider != null;
        this.deltaEngineProvider = deltaEngineProvider;
        assert deltaEventManagerProvider != null;
        this.deltaEventManagerProvider = deltaEventManagerProvider;
        assert clientProvider != null;
        this.clientProvider = clientProvider;
        assert keyValueStoreProvider != null;
        this.keyValueStoreProvider = keyValueStoreProvider;
    }

    /**
     * Each provider has a distinct type argument, so passing two of them in swapped positions
     * fails to compile instead of wiring the wrong dependency.
     */
    public static Factory<DeltaMutationSender> create(
            MembersInjector<DeltaMutationSender> membersInjector,
            Provider<ChatSyncDependencies> sessionProvider, Provider<EventBus> eventBusProvider,
            Provider<FileManager> fileManagerProvider,
            Provider<DeltaEngine> deltaEngineProvider,
            Provider<DeltaEventManager> deltaEventManagerProvider,
            Provider<SocketClient> clientProvider,
            Provider<KeyValueStore> keyValueStoreProvider) {
        return new DeltaMutationSenderFactory(membersInjector, sessionProvider, eventBusProvider,
                fileManagerProvider, deltaEngineProvider,
                deltaEventManagerProvider, clientProvider, keyValueStoreProvider);
    }
}
