/*
 * Dagger factory that builds NotificationManager from twelve providers. The constructor stores one
 * provider per dependency, create is a static shorthand for it, and get asks every provider for a
 * value and passes them all to a new NotificationManager. Nothing is cached here, so each get call
 * makes a new NotificationManager; any sharing depends on how a caller scopes or wraps this
 * factory.
 */
package co.draverix.messenger.notification;

import android.content.Context;

import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.dao.ChatDao;
import co.draverix.messenger.data.manager.ChatManager;
import co.draverix.messenger.data.manager.ChatSyncManager;
import co.draverix.messenger.data.manager.DeviceDataProvider;
import co.draverix.messenger.data.manager.NearbyManager;
import co.draverix.messenger.data.manager.NotificationCleanupManager;

import javax.inject.Provider;

import unnamed.ChatSyncDependencies;
import unnamed.DeltaEngine;
import de.greenrobot.event.EventBus;
import dagger.internal.Factory;
import unnamed.WaveManager;

public final class NotificationManager_Factory implements Factory<NotificationManager> {
    private final Provider<Context> contextProvider;
    private final Provider<EventBus> eventBusProvider;
    /**
     * Supplies the ChatSyncDependencies value for the third NotificationManager argument.
     */
    private final Provider<ChatSyncDependencies> currentUserProvider;
    private final Provider<WaveManager> waveManagerProvider;
    private final Provider<KeyValueStore> kvStoreProvider;
    private final Provider<ChatDao> chatDaoProvider;
    private final Provider<ChatManager> chatManagerProvider;
    private final Provider<ChatSyncManager> syncManagerProvider;
    /**
     * Supplies NotificationCleanupManager, the same type the NotificationDeleteReceiver injector
     * provides.
     */
    private final Provider<NotificationCleanupManager> notificationCleanupManagerProvider;
    private final Provider<DeltaEngine> deltaEngineProvider;
    /**
     * Named without the Provider suffix, but like the others it is a Provider that yields a
     * DeviceDataProvider on get.
     */
    private final Provider<DeviceDataProvider> deviceDataProvider;
    private final Provider<NearbyManager> nearbyManagerProvider;

    /**
     * Each argument is checked by assert before it is stored; when assertions are disabled, as
     * they are by default, a null provider is accepted here and fails with a NullPointerException
     * only when get dereferences it.
     */
    public NotificationManager_Factory(Provider<Context> contextProvider, Provider<EventBus> eventBusProvider, Provider<ChatSyncDependencies> currentUserProvider, Provider<WaveManager> waveManagerProvider, Provider<KeyValueStore> kvStoreProvider, Provider<ChatDao> chatDaoProvider, Provider<ChatManager> chatManagerProvider, Provider<ChatSyncManager> syncManagerProvider, Provider<NotificationCleanupManager> notificationCleanupManagerProvider, Provider<DeltaEngine> deltaEngineProvider, Provider<DeviceDataProvider> deviceDataProvider, Provider<NearbyManager> nearbyManagerProvider) {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert currentUserProvider != null;
        this.currentUserProvider = currentUserProvider;
        assert waveManagerProvider != null;
        this.waveManagerProvider = waveManagerProvider;
        assert kvStoreProvider != null;
        this.kvStoreProvider = kvStoreProvider;
        assert chatDaoProvider != null;
        this.chatDaoProvider = chatDaoProvider;
        assert chatManagerProvider != null;
        this.chatManagerProvider = chatManagerProvider;
        assert syncManagerProvider != null;
        this.syncManagerProvider = syncManagerProvider;
        assert notificationCleanupManagerProvider != null;
        this.notificationCleanupManagerProvider = notificationCleanupManagerProvider;
        assert deltaEngineProvider != null;
        this.deltaEngineProvider = deltaEngineProvider;
        assert deviceDataProvider != null;
        this.deviceDataProvider = deviceDataProvider;
        assert nearbyManagerProvider != null;
        this.nearbyManagerProvider = nearbyManagerProvider;
    }

    @Override
    public final NotificationManager get() {
        // Provider.get is called once per dependency, in argument order, each time this runs; a
        // provider that throws aborts construction before NotificationManager exists. Whether two
        // NotificationManager instances share a dependency is decided by that dependency's
        // provider.
        return new NotificationManager(contextProvider.get(), eventBusProvider.get(), currentUserProvider.get(), waveManagerProvider.get(), kvStoreProvider.get(), chatDaoProvider.get(), chatManagerProvider.get(), syncManagerProvider.get(), notificationCleanupManagerProvider.get(), deltaEngineProvider.get(), deviceDataProvider.get(), nearbyManagerProvider.get());
    }

    /**
     * Same as calling the constructor, returned as the Factory interface type.
     */
    public static Factory<NotificationManager> create(Provider<Context> contextProvider, Provider<EventBus> eventBusProvider, Provider<ChatSyncDependencies> currentUserProvider, Provider<WaveManager> waveManagerProvider, Provider<KeyValueStore> kvStoreProvider, Provider<ChatDao> chatDaoProvider, Provider<ChatManager> chatManagerProvider, Provider<ChatSyncManager> syncManagerProvider, Provider<NotificationCleanupManager> notificationCleanupManagerProvider, Provider<DeltaEngine> deltaEngineProvider, Provider<DeviceDataProvider> deviceDataProvider, Provider<NearbyManager> nearbyManagerProvider) {
        return new NotificationManager_Factory(contextProvider, eventBusProvider, currentUserProvider, waveManagerProvider, kvStoreProvider, chatDaoProvider, chatManagerProvider, syncManagerProvider, notificationCleanupManagerProvider, deltaEngineProvider, deviceDataProvider, nearbyManagerProvider);
    }
}
