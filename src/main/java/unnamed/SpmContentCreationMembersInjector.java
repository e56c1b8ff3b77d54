package unnamed;

import de.greenrobot.event.EventBus;

import co.draverix.messenger.data.manager.FileManager;
import co.draverix.messenger.ui.spm.SPMContentCreationFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets four SPMContentCreationFragment fields, each from a fresh get() call at injection time.
 */
public final class SpmContentCreationMembersInjector implements MembersInjector<SPMContentCreationFragment> {
    @Override
    public final void injectMembers(SPMContentCreationFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // contextProvider carries DaggerMessengerComponent's module-backed eventBus.
        instance.eventBus = contextProvider.get();
        instance.activityResults = activityResultLauncherProvider.get();
        instance.fileManager = fileManagerProvider.get();
        instance.draftStore = presenceServiceProvider.get();
    }

    private SpmContentCreationMembersInjector(Provider<EventBus> contextProvider, Provider<ActivityResultLauncher> activityResultLauncherProvider, Provider<FileManager> fileManagerProvider, Provider<PresenceService> presenceServiceProvider) {
        // Asserts run only with assertions enabled. Without them, a null provider fails only when
        // injectMembers runs.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert activityResultLauncherProvider != null;
        this.activityResultLauncherProvider = activityResultLauncherProvider;
        assert fileManagerProvider != null;
        this.fileManagerProvider = fileManagerProvider;
        assert presenceServiceProvider != null;
        this.presenceServiceProvider = presenceServiceProvider;
    }

    /**
     * Arguments arrive as eventBus, presenterDependency, fileManager, presenceServiceProvider in
     * DaggerMessengerComponent.
     */
    public static MembersInjector<SPMContentCreationFragment> create(Provider<EventBus> contextProvider, Provider<ActivityResultLauncher> activityResultLauncherProvider, Provider<FileManager> fileManagerProvider, Provider<PresenceService> presenceServiceProvider) {
        return new SpmContentCreationMembersInjector(contextProvider, activityResultLauncherProvider, fileManagerProvider, presenceServiceProvider);
    }

    private final Provider<EventBus> contextProvider;
    private final Provider<ActivityResultLauncher> activityResultLauncherProvider;
    private final Provider<FileManager> fileManagerProvider;
    private final Provider<PresenceService> presenceServiceProvider;
}
