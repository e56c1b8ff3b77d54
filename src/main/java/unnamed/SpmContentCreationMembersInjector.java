/*
 * Fills an SPMContentCreationFragment's four fields from providers captured by create, reading
 * each once per injection in the order eventBus, activityResults, fileManager, draftStore.
 */
package unnamed;

import de.greenrobot.event.EventBus;

import co.draverix.messenger.data.manager.FileManager;
import co.draverix.messenger.ui.spm.SPMContentCreationFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpmContentCreationMembersInjector implements MembersInjector<SPMContentCreationFragment> {
    @Override
    public final void injectMembers(SPMContentCreationFragment instance) {
        if (instance == null) {
            // A null fragment is rejected before any provider is read.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // eventBusProvider carries DaggerMessengerComponent's module-backed eventBus.
        instance.eventBus = eventBusProvider.get();
        // activityResults receives an ActivityResultLauncher; when wired by
        // DaggerMessengerComponent this is a DoubleCheck-cached instance shared with other
        // screens.
        instance.activityResults = activityResultLauncherProvider.get();
        instance.fileManager = fileManagerProvider.get();
        // draftStore is filled from the PresenceService provider.
        instance.draftStore = presenceServiceProvider.get();
    }

    private SpmContentCreationMembersInjector(Provider<EventBus> eventBusProvider, Provider<ActivityResultLauncher> activityResultLauncherProvider, Provider<FileManager> fileManagerProvider, Provider<PresenceService> presenceServiceProvider) {
        // Asserts run only with assertions enabled; a null provider otherwise fails at the first
        // injectMembers.
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert activityResultLauncherProvider != null;
        this.activityResultLauncherProvider = activityResultLauncherProvider;
        assert fileManagerProvider != null;
        this.fileManagerProvider = fileManagerProvider;
        assert presenceServiceProvider != null;
        this.presenceServiceProvider = presenceServiceProvider;
    }

    /**
     * The four parameter types all differ, so a wrong argument order fails to compile.
     */
    public static MembersInjector<SPMContentCreationFragment> create(Provider<EventBus> eventBusProvider, Provider<ActivityResultLauncher> activityResultLauncherProvider, Provider<FileManager> fileManagerProvider, Provider<PresenceService> presenceServiceProvider) {
        return new SpmContentCreationMembersInjector(eventBusProvider, activityResultLauncherProvider, fileManagerProvider, presenceServiceProvider);
    }

    private final Provider<EventBus> eventBusProvider;
    private final Provider<ActivityResultLauncher> activityResultLauncherProvider;
    private final Provider<FileManager> fileManagerProvider;
    private final Provider<PresenceService> presenceServiceProvider;
}
