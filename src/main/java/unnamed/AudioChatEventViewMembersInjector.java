/*
 * Fills an AudioChatEventView's event bus and file manager fields from two providers captured by
 * the static create factory. Each injectMembers call asks both providers again, in the order
 * eventBus then fileManager.
 */
package unnamed;

import co.draverix.messenger.data.manager.FileManager;
import co.draverix.messenger.ui.view.event.AudioChatEventView;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class AudioChatEventViewMembersInjector implements MembersInjector<AudioChatEventView> {
    @Override
    public final void injectMembers(AudioChatEventView instance) {
        // A null view is rejected before either provider is called, so no get() runs for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.eventBus = eventBusProvider.get();
        instance.fileManager = fileManagerProvider.get();
    }

    private AudioChatEventViewMembersInjector(Provider<EventBus> eventBusProvider, Provider<FileManager> fileManagerProvider) {
        // These asserts run only when assertions are enabled; otherwise a null provider is stored
        // and surfaces as a NullPointerException at the first injectMembers.
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert fileManagerProvider != null;
        this.fileManagerProvider = fileManagerProvider;
    }

    public static MembersInjector<AudioChatEventView> create(Provider<EventBus> eventBusProvider, Provider<FileManager> fileManagerProvider) {
        return new AudioChatEventViewMembersInjector(eventBusProvider, fileManagerProvider);
    }

    private final Provider<EventBus> eventBusProvider;
    private final Provider<FileManager> fileManagerProvider;
}
