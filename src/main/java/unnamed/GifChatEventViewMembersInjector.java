package unnamed;

import co.draverix.messenger.data.manager.FileManager;
import co.draverix.messenger.ui.view.event.GifChatEventView;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

/**
 * Sets GifChatEventView's fields, reading contextProvider twice.
 */
public final class GifChatEventViewMembersInjector implements MembersInjector<GifChatEventView> {
    @Override
    public final void injectMembers(GifChatEventView instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.eventBus = contextProvider.get();
        instance.fileManager = fileManagerProvider.get();
        // presenter is assigned from contextProvider, so it receives an EventBus through a second
        // get() call.
        instance.presenter = contextProvider.get();
    }

    private GifChatEventViewMembersInjector(Provider<EventBus> contextProvider, Provider<FileManager> fileManagerProvider) {
        // Asserts run only with assertions enabled; otherwise nulls fail in injectMembers.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert fileManagerProvider != null;
        this.fileManagerProvider = fileManagerProvider;
    }

    public static MembersInjector<GifChatEventView> create(Provider<EventBus> contextProvider, Provider<FileManager> fileManagerProvider) {
        return new GifChatEventViewMembersInjector(contextProvider, fileManagerProvider);
    }

    private final Provider<EventBus> contextProvider;
    private final Provider<FileManager> fileManagerProvider;
}
