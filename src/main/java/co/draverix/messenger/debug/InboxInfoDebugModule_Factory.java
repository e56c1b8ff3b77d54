/*
 * Factory that builds an InboxInfoDebugModule from eleven providers and a members injector. The
 * constructor stores each provider unchanged. get() resolves all eleven and passes them to the
 * module's constructor in the same order the fields are declared, from the current user through to
 * the context, which comes last. It then injects members into the new instance before returning
 * it. create is a static shortcut for the constructor and takes the same twelve arguments in the
 * same order.
 */
package co.draverix.messenger.debug;

import android.content.Context;

import co.draverix.delta.DeltaEngine;
import co.draverix.messenger.app.CurrentUser;
import co.draverix.messenger.app.manager.SessionManager;
import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.dao._impl.Dao;
import co.draverix.messenger.data.manager.PeopleManager;
import co.draverix.messenger.messaging.MessagingService;
import co.draverix.messenger.network.ConnectionStatusService;
import co.draverix.messenger.network.socketIO.SocketIOService;

import dagger.MembersInjector;
import dagger.internal.Factory;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class InboxInfoDebugModule_Factory implements Factory<InboxInfoDebugModule> {

    /**
     * Applied to every instance that get() builds, after the constructor has run.
     */
    private final MembersInjector<InboxInfoDebugModule> membersInjector;
    private final Provider<CurrentUser> currentUserProvider;
    private final Provider<KeyValueStore> keyValueStoreProvider;
    private final Provider<MessagingService> messagingServiceProvider;
    private final Provider<ConnectionStatusService> connectionStatusServiceProvider;
    private final Provider<DeltaEngine> deltaEngineProvider;
    private final Provider<SocketIOService> socketServiceProvider;
    private final Provider<PeopleManager> peopleManagerProvider;
    private final Provider<Dao> daoProvider;
    private final Provider<SessionManager> sessionManagerProvider;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<Context> contextProvider;

    public InboxInfoDebugModule_Factory(MembersInjector<InboxInfoDebugModule> membersInjector, Provider<CurrentUser> currentUserProvider, Provider<KeyValueStore> keyValueStoreProvider, Provider<MessagingService> messagingServiceProvider, Provider<ConnectionStatusService> connectionStatusServiceProvider, Provider<DeltaEngine> deltaEngineProvider, Provider<SocketIOService> socketServiceProvider, Provider<PeopleManager> peopleManagerProvider, Provider<Dao> daoProvider, Provider<SessionManager> sessionManagerProvider, Provider<EventBus> eventBusProvider, Provider<Context> contextProvider) {
        // These checks run only when Java assertions are enabled; otherwise a null provider is
        // stored and used as is.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert currentUserProvider != null;
        this.currentUserProvider = currentUserProvider;
        assert keyValueStoreProvider != null;
        this.keyValueStoreProvider = keyValueStoreProvider;
        assert messagingServiceProvider != null;
        this.messagingServiceProvider = messagingServiceProvider;
        assert connectionStatusServiceProvider != null;
        this.connectionStatusServiceProvider = connectionStatusServiceProvider;
        assert deltaEngineProvider != null;
        this.deltaEngineProvider = deltaEngineProvider;
        assert socketServiceProvider != null;
        this.socketServiceProvider = socketServiceProvider;
        assert peopleManagerProvider != null;
        this.peopleManagerProvider = peopleManagerProvider;
        assert daoProvider != null;
        this.daoProvider = daoProvider;
        assert sessionManagerProvider != null;
        this.sessionManagerProvider = sessionManagerProvider;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public InboxInfoDebugModule get() {
        // Java evaluates arguments left to right, so the providers are resolved in exactly this
        // order, starting with the current user and ending with the context.
        InboxInfoDebugModule instance = new InboxInfoDebugModule(currentUserProvider.get(), keyValueStoreProvider.get(), messagingServiceProvider.get(), connectionStatusServiceProvider.get(), deltaEngineProvider.get(), socketServiceProvider.get(), peopleManagerProvider.get(), daoProvider.get(), sessionManagerProvider.get(), eventBusProvider.get(), contextProvider.get());
        // Runs after construction, so any fields set by injection are not yet set while the
        // constructor executes.
        membersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * A thin wrapper around the constructor, so the same assertions on the arguments apply.
     */
    public static Factory<InboxInfoDebugModule> create(MembersInjector<InboxInfoDebugModule> membersInjector, Provider<CurrentUser> currentUserProvider, Provider<KeyValueStore> keyValueStoreProvider, Provider<MessagingService> messagingServiceProvider, Provider<ConnectionStatusService> connectionStatusServiceProvider, Provider<DeltaEngine> deltaEngineProvider, Provider<SocketIOService> socketServiceProvider, Provider<PeopleManager> peopleManagerProvider, Provider<Dao> daoProvider, Provider<SessionManager> sessionManagerProvider, Provider<EventBus> eventBusProvider, Provider<Context> contextProvider) {
        return new InboxInfoDebugModule_Factory(membersInjector, currentUserProvider, keyValueStoreProvider, messagingServiceProvider, connectionStatusServiceProvider, deltaEngineProvider, socketServiceProvider, peopleManagerProvider, daoProvider, sessionManagerProvider, eventBusProvider, contextProvider);
    }
}
