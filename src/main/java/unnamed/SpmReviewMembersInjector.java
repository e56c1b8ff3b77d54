/*
 * Fills an SPMReviewFragment's file manager, event bus and dataManager fields from three providers
 * captured by create; dataManager receives a ChatStateStore.
 */
package unnamed;

import de.greenrobot.event.EventBus;

import co.draverix.messenger.data.manager.FileManager;
import co.draverix.messenger.ui.spm.SPMReviewFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpmReviewMembersInjector implements MembersInjector<SPMReviewFragment> {
    @Override
    public final void injectMembers(SPMReviewFragment instance) {
        // A null fragment throws before any provider is read.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Assignment order is fileManager, eventBus, dataManager, so a throwing get() leaves the
        // later fields unchanged.
        instance.fileManager = fileManagerProvider.get();
        instance.eventBus = eventBusProvider.get();
        instance.dataManager = chatStateStoreProvider.get();
    }

    private SpmReviewMembersInjector(Provider<FileManager> fileManagerProvider, Provider<EventBus> eventBusProvider, Provider<ChatStateStore> chatStateStoreProvider) {
        assert fileManagerProvider != null;
        this.fileManagerProvider = fileManagerProvider;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert chatStateStoreProvider != null;
        this.chatStateStoreProvider = chatStateStoreProvider;
    }

    /**
     * The file manager comes first here, unlike the bus-first order of
     * SpmContentCreationMembersInjector; the distinct types make a misordered call a compile
     * error.
     */
    public static MembersInjector<SPMReviewFragment> create(Provider<FileManager> fileManagerProvider, Provider<EventBus> eventBusProvider, Provider<ChatStateStore> chatStateStoreProvider) {
        return new SpmReviewMembersInjector(fileManagerProvider, eventBusProvider, chatStateStoreProvider);
    }

    private final Provider<FileManager> fileManagerProvider;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<ChatStateStore> chatStateStoreProvider;
}
