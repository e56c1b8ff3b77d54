/*
 * Wraps UserModule.providePeopleManager as a Factory: the constructor stores the module and one
 * Provider per parameter. get() pulls a value from each provider and passes them to the module
 * method in its parameter order. create simply calls the constructor, while
 * proxyProvidePeopleManager calls the module method directly with ready values, skipping the
 * providers and the null check. Nothing is cached here, so each get() call yields a newly
 * constructed PeopleManager.
 */
package co.draverix.messenger.data;

import android.content.Context;

import co.draverix.messenger.data.dao.PeopleDao;
import co.draverix.messenger.data.manager.CacheManager;
import co.draverix.messenger.data.manager.PeopleManager;

import javax.inject.Provider;

import unnamed.ProfileDependencies;
import unnamed.ChatSyncDependencies;
import unnamed.DeltaEngine;
import de.greenrobot.event.EventBus;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import unnamed.SocketClient;

public final class UserModule_ProvidePeopleManagerFactory implements Factory<PeopleManager> {

    private final UserModule module;
    private final Provider<PeopleDao> peopleDaoProvider;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<Context> contextProvider;
    /**
     * Supplies the ProfileDependencies argument.
     */
    private final Provider<ProfileDependencies> sessionManagerProvider;
    private final Provider<ChatSyncDependencies> currentUserProvider;
    private final Provider<KeyValueStore> kvStoreProvider;
    private final Provider<DeltaEngine> deltaEngineProvider;
    private final Provider<CacheManager> cacheProvider;
    private final Provider<SocketClient> websocketServiceProvider;

    /**
     * Each assert only fires when Java assertions are enabled. Otherwise a null argument is stored
     * as is and surfaces as a NullPointerException once get() dereferences it.
     */
    public UserModule_ProvidePeopleManagerFactory(UserModule module, Provider<PeopleDao> peopleDaoProvider, Provider<EventBus> eventBusProvider, Provider<Context> contextProvider, Provider<ProfileDependencies> sessionManagerProvider, Provider<ChatSyncDependencies> currentUserProvider, Provider<KeyValueStore> kvStoreProvider, Provider<DeltaEngine> deltaEngineProvider, Provider<CacheManager> cacheProvider, Provider<SocketClient> websocketServiceProvider) {
        assert module != null;
        this.module = module;
        assert peopleDaoProvider != null;
        this.peopleDaoProvider = peopleDaoProvider;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert sessionManagerProvider != null;
        this.sessionManagerProvider = sessionManagerProvider;
        assert currentUserProvider != null;
        this.currentUserProvider = currentUserProvider;
        assert kvStoreProvider != null;
        this.kvStoreProvider = kvStoreProvider;
        assert deltaEngineProvider != null;
        this.deltaEngineProvider = deltaEngineProvider;
        assert cacheProvider != null;
        this.cacheProvider = cacheProvider;
        assert websocketServiceProvider != null;
        this.websocketServiceProvider = websocketServiceProvider;
    }

    @Override
    public final PeopleManager get() {
        // Every provider is asked for a value on each call, in the order the module method
        // declares its parameters. checkNotNull throws with the given message if the module
        // returns null; providePeopleManager always returns the manager it has just constructed.
        return Preconditions.checkNotNull(module.providePeopleManager(peopleDaoProvider.get(), eventBusProvider.get(), contextProvider.get(), sessionManagerProvider.get(), currentUserProvider.get(), kvStoreProvider.get(), deltaEngineProvider.get(), cacheProvider.get(), websocketServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PeopleManager> create(UserModule module, Provider<PeopleDao> peopleDaoProvider, Provider<EventBus> eventBusProvider, Provider<Context> contextProvider, Provider<ProfileDependencies> sessionManagerProvider, Provider<ChatSyncDependencies> currentUserProvider, Provider<KeyValueStore> kvStoreProvider, Provider<DeltaEngine> deltaEngineProvider, Provider<CacheManager> cacheProvider, Provider<SocketClient> websocketServiceProvider) {
        return new UserModule_ProvidePeopleManagerFactory(module, peopleDaoProvider, eventBusProvider, contextProvider, sessionManagerProvider, currentUserProvider, kvStoreProvider, deltaEngineProvider, cacheProvider, websocketServiceProvider);
    }

    /**
     * Unlike get(), this passes the values straight through, with no provider lookup and no null
     * check on the result.
     */
    public static PeopleManager proxyProvidePeopleManager(UserModule instance, PeopleDao peopleDao, EventBus eventBus, Context context, ProfileDependencies accountManager, ChatSyncDependencies currentUser, KeyValueStore keyValueStore, DeltaEngine deltaEngine, CacheManager cacheManager, SocketClient socketClient) {
        return instance.providePeopleManager(peopleDao, eventBus, context, accountManager, currentUser, keyValueStore, deltaEngine, cacheManager, socketClient);
    }
}
