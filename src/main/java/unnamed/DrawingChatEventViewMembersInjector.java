package unnamed;

import co.draverix.messenger.data.manager.FileManager;
import co.draverix.messenger.ui.view.event.DrawingChatEventView;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

/**
 * Sets DrawingChatEventView's fields. contextProvider is read twice, once for eventBus and once
 * for eventBus4.
 */
public final class DrawingChatEventViewMembersInjector implements MembersInjector<DrawingChatEventView> {
    @Override
    public final void injectMembers(DrawingChatEventView instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.eventBus = contextProvider.get();
        instance.fileManager = fileManagerProvider.get();
        // A separate get() call; whether it returns the same bus as eventBus depends on the
        // provider.
        instance.eventBus4 = contextProvider.get();
    }

    private DrawingChatEventViewMembersInjector(Provider<EventBus> contextProvider, Provider<FileManager> fileManagerProvider) {
        // Asserts run only with assertions enabled; otherwise nulls fail in injectMembers.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert fileManagerProvider != null;
        this.fileManagerProvider = fileManagerProvider;
    }

    public static MembersInjector<DrawingChatEventView> create(Provider<EventBus> contextProvider, Provider<FileManager> fileManagerProvider) {
        return new DrawingChatEventViewMembersInjector(contextProvider, fileManagerProvider);
    }

    private final Provider<EventBus> contextProvider;
    private final Provider<FileManager> fileManagerProvider;
}
