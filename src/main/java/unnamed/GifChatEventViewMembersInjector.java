/*
 * Fills a GifChatEventView's fields from an EventBus provider and a FileManager provider captured
 * by create. Assignments run eventBus, fileManager, then presenter, so an exception from any get()
 * leaves the later fields unchanged.
 */
package unnamed;

import co.draverix.messenger.data.manager.FileManager;
import co.draverix.messenger.ui.view.event.GifChatEventView;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

/**
 * Sets GifChatEventView's fields, reading eventBusProvider twice.
 */
public final class GifChatEventViewMembersInjector implements MembersInjector<GifChatEventView> {
    @Override
    public final void injectMembers(GifChatEventView instance) {
        // A null view throws before any provider is read.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.eventBus = eventBusProvider.get();
        instance.fileManager = fileManagerProvider.get();
        // presenter is assigned from eventBusProvider, so it receives an EventBus through a second
        // get() call.
        instance.presenter = eventBusProvider.get();
    }

    private GifChatEventViewMembersInjector(Provider<EventBus> eventBusProvider, Provider<FileManager> fileManagerProvider) {
        assert eventBusProvider != null;
        // The assert is skipped unless assertions are enabled, so a null provider would only fail
        // at the first injectMembers.
        this.eventBusProvider = eventBusProvider;
        assert fileManagerProvider != null;
        this.fileManagerProvider = fileManagerProvider;
    }

    public static MembersInjector<GifChatEventView> create(Provider<EventBus> eventBusProvider, Provider<FileManager> fileManagerProvider) {
        return new GifChatEventViewMembersInjector(eventBusProvider, fileManagerProvider);
    }

    private final Provider<EventBus> eventBusProvider;
    private final Provider<FileManager> fileManagerProvider;
}
