package unnamed;

import co.draverix.messenger.data.manager.FileManager;
import co.draverix.messenger.ui.view.event.PictureChatEventView;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

/**
 * Injects eventBus, fileManager and eventBus5; a null instance is rejected with
 * NullPointerException before any field is touched.
 */
public final class PictureChatEventViewMembersInjector implements MembersInjector<PictureChatEventView> {

    private final Provider<EventBus> eventsProvider;
    private final Provider<FileManager> fileManagerProvider;

    private PictureChatEventViewMembersInjector(Provider<EventBus> eventsProvider, Provider<FileManager> fileManagerProvider) {
        assert eventsProvider != null;
        this.eventsProvider = eventsProvider;
        assert fileManagerProvider != null;
        this.fileManagerProvider = fileManagerProvider;
    }

    @Override
    public final void injectMembers(PictureChatEventView instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.eventBus = eventsProvider.get();
        instance.fileManager = fileManagerProvider.get();
        // A second, separate get() call; eventBus5 holds the same object as eventBus only if cvp
        // is bound as a single instance.
        instance.eventBus5 = eventsProvider.get();
    }

    public static MembersInjector<PictureChatEventView> create(Provider<EventBus> eventsProvider, Provider<FileManager> fileManagerProvider) {
        return new PictureChatEventViewMembersInjector(eventsProvider, fileManagerProvider);
    }
}
