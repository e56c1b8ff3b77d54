/*
 * Creates DataManager objects in two steps: the constructor runs with the event bus from its
 * provider, then the members injector fills the injected fields.
 */
package co.draverix.messenger.data.manager;

import de.greenrobot.event.EventBus;
import dagger.internal.Factory;

import dagger.MembersInjector;

import javax.inject.Provider;

import dagger.internal.MembersInjectors;

/**
 * Factory for {@link DataManager}
 */
public final class DataManager_Factory implements Factory<DataManager> {
    private final MembersInjector<DataManager> dataManagerMembersInjector;
    private final Provider<EventBus> eventBusProvider;

    public DataManager_Factory(MembersInjector<DataManager> dataManagerMembersInjector, Provider<EventBus> eventBusProvider) {
        assert dataManagerMembersInjector != null;
        this.dataManagerMembersInjector = dataManagerMembersInjector;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public final DataManager get() {
        // Order matters here: the constructor has already registered the instance on the event bus
        // before its database helper and key-value store are assigned by injectMembers.
        return MembersInjectors.injectMembers(dataManagerMembersInjector, new DataManager(eventBusProvider.get()));
    }

    public static Factory<DataManager> create(MembersInjector<DataManager> dataManagerMembersInjector, Provider<EventBus> eventBusProvider) {
        return new DataManager_Factory(dataManagerMembersInjector, eventBusProvider);
    }
}
