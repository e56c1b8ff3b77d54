/*
 * Dagger members injector that sets a NotificationChatEventView's eventBus from the provider given
 * to create(), asking it again for each view.
 */
package unnamed;

import co.draverix.messenger.ui.view.event.NotificationChatEventView;

import dagger.MembersInjector;
import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class NotificationChatEventViewMembersInjector implements MembersInjector<NotificationChatEventView> {

    private final Provider<EventBus> eventBusProvider;

    private NotificationChatEventViewMembersInjector(Provider<EventBus> eventBusProvider) {
        // Rejects a null provider only with assertions enabled; otherwise it shows up as a
        // NullPointerException inside injectMembers.
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public final void injectMembers(NotificationChatEventView instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.eventBus = eventBusProvider.get();
    }

    public static MembersInjector<NotificationChatEventView> create(Provider<EventBus> eventBusProvider) {
        return new NotificationChatEventViewMembersInjector(eventBusProvider);
    }
}
