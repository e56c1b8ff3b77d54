package unnamed;

import co.draverix.messenger.ui.view.event.NotificationChatEventView;

import dagger.MembersInjector;
import de.greenrobot.event.EventBus;

import javax.inject.Provider;

/**
 * Sets only eventBus. The constructor's assert runs only when assertions are enabled; otherwise a
 * null provider fails at the first injection.
 */
public final class NotificationChatEventViewMembersInjector implements MembersInjector<NotificationChatEventView> {

    private final Provider<EventBus> eventsProvider;

    private NotificationChatEventViewMembersInjector(Provider<EventBus> eventsProvider) {
        assert eventsProvider != null;
        this.eventsProvider = eventsProvider;
    }

    @Override
    public final void injectMembers(NotificationChatEventView instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.eventBus = eventsProvider.get();
    }

    public static MembersInjector<NotificationChatEventView> create(Provider<EventBus> eventsProvider) {
        return new NotificationChatEventViewMembersInjector(eventsProvider);
    }
}
