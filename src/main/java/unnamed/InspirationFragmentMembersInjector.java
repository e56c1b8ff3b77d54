/*
 * Fills an InspirationFragment's eight fields from seven providers captured by create, in one
 * pass. The key-value store provider is read twice, once for keyValueStore and once for
 * preferences, while the ChatStateStore and ChatSyncDependencies providers feed dataManager and
 * currentUser. Fields are assigned in the order of the calls below, so a throwing get() leaves
 * every later field untouched.
 */
package unnamed;

import de.greenrobot.event.EventBus;

import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.manager.FileManager;
import co.draverix.messenger.ui.spm.InspirationFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InspirationFragmentMembersInjector implements MembersInjector<InspirationFragment> {
    @Override
    public final void injectMembers(InspirationFragment instance) {
        // A null fragment throws NullPointerException before any provider is read.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.eventBus = eventBusProvider.get();
        instance.keyValueStore = keyValueStoreProvider.get();
        instance.dataManager = chatStateStoreProvider.get();
        instance.fileManager = fileManagerProvider.get();
        instance.currentUser = currentUserProvider.get();
        // When presenterProvider is an InspirationPresenterFactory, each injection builds a new
        // InspirationPresenter rather than reusing one.
        instance.presenter = presenterProvider.get();
        // This is a second keyValueStoreProvider.get(); with a non-caching provider, preferences
        // and keyValueStore may hold different objects.
        instance.preferences = keyValueStoreProvider.get();
        instance.activityResultHelper = activityResultLauncherProvider.get();
    }

    private InspirationFragmentMembersInjector(Provider<EventBus> eventBusProvider, Provider<KeyValueStore> keyValueStoreProvider, Provider<ChatStateStore> chatStateStoreProvider, Provider<FileManager> fileManagerProvider, Provider<ChatSyncDependencies> currentUserProvider, Provider<InspirationPresenter> presenterProvider, Provider<ActivityResultLauncher> activityResultLauncherProvider) {
        // Each assert runs only with assertions enabled; without them a null provider is stored
        // and fails at the first injectMembers.
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert keyValueStoreProvider != null;
        this.keyValueStoreProvider = keyValueStoreProvider;
        assert chatStateStoreProvider != null;
        this.chatStateStoreProvider = chatStateStoreProvider;
        assert fileManagerProvider != null;
        this.fileManagerProvider = fileManagerProvider;
        assert currentUserProvider != null;
        this.currentUserProvider = currentUserProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert activityResultLauncherProvider != null;
        this.activityResultLauncherProvider = activityResultLauncherProvider;
    }

    /**
     * Parameter order matters: the caller must pass providers in exactly this sequence.
     */
    public static MembersInjector<InspirationFragment> create(Provider<EventBus> eventBusProvider, Provider<KeyValueStore> keyValueStoreProvider, Provider<ChatStateStore> chatStateStoreProvider, Provider<FileManager> fileManagerProvider, Provider<ChatSyncDependencies> currentUserProvider, Provider<InspirationPresenter> presenterProvider, Provider<ActivityResultLauncher> activityResultLauncherProvider) {
        return new InspirationFragmentMembersInjector(eventBusProvider, keyValueStoreProvider, chatStateStoreProvider, fileManagerProvider, currentUserProvider, presenterProvider, activityResultLauncherProvider);
    }

    /**
     * Providers are kept rather than values, so every injection fetches again from them.
     */
    private final Provider<EventBus> eventBusProvider;
    private final Provider<KeyValueStore> keyValueStoreProvider;
    private final Provider<ChatStateStore> chatStateStoreProvider;
    private final Provider<FileManager> fileManagerProvider;
    private final Provider<ChatSyncDependencies> currentUserProvider;
    private final Provider<InspirationPresenter> presenterProvider;
    private final Provider<ActivityResultLauncher> activityResultLauncherProvider;
}
