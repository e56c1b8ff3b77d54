/*
 * Fills a DrawingChatEventView's fields from an EventBus provider and a FileManager provider
 * captured by create. Fields are set in the order eventBus, fileManager, eventBus4, so if a get()
 * throws, the fields after it keep their earlier values.
 */
package unnamed;

import co.draverix.messenger.data.manager.FileManager;
import co.draverix.messenger.ui.view.event.DrawingChatEventView;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

/**
 * Sets DrawingChatEventView's fields. eventBusProvider is read twice, once for eventBus and once
 * for eventBus4.
 */
public final class DrawingChatEventViewMembersInjector implements MembersInjector<DrawingChatEventView> {
    @Override
    public final void injectMembers(DrawingChatEventView instance) {
        // A null view throws before any provider is read.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.eventBus = eventBusProvider.get();
        instance.fileManager = fileManagerProvider.get();
        // Whether eventBus4 and eventBus end up as the same object depends on the provider: a
        // caching provider returns one instance, while a plain one may return two.
        instance.eventBus4 = eventBusProvider.get();
    }

    private DrawingChatEventViewMembersInjector(Provider<EventBus> eventBusProvider, Provider<FileManager> fileManagerProvider) {
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert fileManagerProvider != null;
        this.fileManagerProvider = fileManagerProvider;
    }

    public static MembersInjector<DrawingChatEventView> create(Provider<EventBus> eventBusProvider, Provider<FileManager> fileManagerProvider) {
        return new DrawingChatEventViewMembersInjector(eventBusProvider, fileManagerProvider);
    }

    private final Provider<EventBus> eventBusProvider;
    private final Provider<FileManager> fileManagerProvider;
}
