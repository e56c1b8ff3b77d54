/*
 * Dagger members injector that fills a PictureChatEventView's eventBus, fileManager and eventBus5
 * fields from an EventBus provider and a FileManager provider. Instances come only from create(),
 * as the constructor is private, and each injectMembers call draws new values from the providers,
 * so the result depends on their bindings.
 */
package unnamed;

import co.draverix.messenger.data.manager.FileManager;
import co.draverix.messenger.ui.view.event.PictureChatEventView;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class PictureChatEventViewMembersInjector implements MembersInjector<PictureChatEventView> {

    private final Provider<EventBus> eventBusProvider;
    private final Provider<FileManager> fileManagerProvider;

    private PictureChatEventViewMembersInjector(Provider<EventBus> eventBusProvider, Provider<FileManager> fileManagerProvider) {
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert fileManagerProvider != null;
        this.fileManagerProvider = fileManagerProvider;
    }

    @Override
    public final void injectMembers(PictureChatEventView instance) {
        // A null view throws before any provider is touched, so nothing is half-injected.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.eventBus = eventBusProvider.get();
        instance.fileManager = fileManagerProvider.get();
        // A second, separate get() call; eventBus5 holds the same object as eventBus only if EventBus
        // is bound as a single instance.
        instance.eventBus5 = eventBusProvider.get();
    }

    public static MembersInjector<PictureChatEventView> create(Provider<EventBus> eventBusProvider, Provider<FileManager> fileManagerProvider) {
        return new PictureChatEventViewMembersInjector(eventBusProvider, fileManagerProvider);
    }
}
