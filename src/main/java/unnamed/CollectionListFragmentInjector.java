/*
 * Copies one value from each provider into the public fields of a CollectionListFragment. The
 * static create method is the entry point, and injectMembers then runs once per fragment instance,
 * pulling a value from every provider at that moment. Whether a field gets a fresh object or a
 * cached one depends on how its provider was built, not on this class. The providers stay
 * unchanged for the injector's lifetime.
 */
package unnamed;

import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.manager.FileManager;
import co.draverix.messenger.ui.spm.CollectionListFragment;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

/**
 * Fills CollectionListFragment's fields; keyValueStore and settingsStore both come from the
 * KeyValueStore provider.
 */
public final class CollectionListFragmentInjector implements MembersInjector<CollectionListFragment> {
    private final Provider<EventBus> eventBusProvider;
    private final Provider<KeyValueStore> keyValueStoreProvider;
    private final Provider<ChatStateStore> chatStateStoreProvider;
    private final Provider<FileManager> fileManagerProvider;
    private final Provider<ChatSyncDependencies> currentUserProvider;
    private final Provider<CollectionListStore> presenterProvider;
    private final Provider<ActivityResultLauncher> activityResultLauncherProvider;

    /**
     * Private, so instances come only from create, which forwards its seven providers unchanged.
     */
    private CollectionListFragmentInjector(Provider<EventBus> eventBusProvider, Provider<KeyValueStore> keyValueStoreProvider, Provider<ChatStateStore> chatStateStoreProvider, Provider<FileManager> fileManagerProvider, Provider<ChatSyncDependencies> currentUserProvider, Provider<CollectionListStore> presenterProvider, Provider<ActivityResultLauncher> activityResultLauncherProvider) {
        this.eventBusProvider = eventBusProvider;
        this.keyValueStoreProvider = keyValueStoreProvider;
        this.chatStateStoreProvider = chatStateStoreProvider;
        this.fileManagerProvider = fileManagerProvider;
        this.currentUserProvider = currentUserProvider;
        this.presenterProvider = presenterProvider;
        this.activityResultLauncherProvider = activityResultLauncherProvider;
    }

    @Override
    public void injectMembers(CollectionListFragment instance) {
        // Fails fast with NullPointerException before any provider is touched, so a null argument
        // causes no provider calls.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.eventBus = eventBusProvider.get();
        instance.keyValueStore = keyValueStoreProvider.get();
        // activityBookRepository receives the ChatStateStore value; the field and provider names
        // differ.
        instance.activityBookRepository = chatStateStoreProvider.get();
        instance.fileManager = fileManagerProvider.get();
        instance.currentUser = currentUserProvider.get();
        instance.presenter = presenterProvider.get();
        // This is a second get() on the same provider used for keyValueStore, so the two fields
        // hold one object only if that provider returns a shared instance.
        instance.settingsStore = keyValueStoreProvider.get();
        instance.activityResultLauncher = activityResultLauncherProvider.get();
    }

    public static MembersInjector<CollectionListFragment> create(Provider<EventBus> eventBusProvider, Provider<KeyValueStore> keyValueStoreProvider, Provider<ChatStateStore> chatStateStoreProvider, Provider<FileManager> fileManagerProvider, Provider<ChatSyncDependencies> currentUserProvider, Provider<CollectionListStore> presenterProvider, Provider<ActivityResultLauncher> activityResultLauncherProvider) {
        return new CollectionListFragmentInjector(eventBusProvider, keyValueStoreProvider, chatStateStoreProvider, fileManagerProvider, currentUserProvider, presenterProvider, activityResultLauncherProvider);
    }
}
