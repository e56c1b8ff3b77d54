/*
 * Sets a VersionManager's context, eventBus and keyValueStore fields from three providers. The
 * constructor and create only store the providers. injectMembers fetches one value from each
 * provider on every call and assigns it, replacing whatever the fields held. It must run before
 * isVersionValid or setMinimumVersion is used, since those read keyValueStore and eventBus.
 */
package co.draverix.messenger.utils;

import android.content.Context;

import co.draverix.messenger.data.KeyValueStore;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class VersionManager_MembersInjector implements MembersInjector<VersionManager> {
    private final Provider<Context> contextProvider;

    private final Provider<EventBus> eventBusProvider;

    private final Provider<KeyValueStore> keyValueStoreProvider;

    public VersionManager_MembersInjector(
            Provider<Context> contextProvider,
            Provider<EventBus> eventBusProvider,
            Provider<KeyValueStore> keyValueStoreProvider) {
        // Checked only when assertions are enabled, so a null provider may otherwise pass here and
        // fail later in injectMembers.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert keyValueStoreProvider != null;
        this.keyValueStoreProvider = keyValueStoreProvider;
    }

    @Override
    public void injectMembers(VersionManager instance) {
        // A null target fails with this NullPointerException before any provider is queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.context = contextProvider.get();
        instance.eventBus = eventBusProvider.get();
        instance.keyValueStore = keyValueStoreProvider.get();
    }

    public static MembersInjector<VersionManager> create(
            Provider<Context> contextProvider,
            Provider<EventBus> eventBusProvider,
            Provider<KeyValueStore> keyValueStoreProvider) {
        return new VersionManager_MembersInjector(
                contextProvider, eventBusProvider, keyValueStoreProvider);
    }

}
