package unnamed;

import co.draverix.messenger.ui.view.event.WelcomeMessageChatEventView;

import dagger.MembersInjector;
import de.greenrobot.event.EventBus;

import javax.inject.Provider;

/**
 * Sets only eventBus; a null view passed to injectMembers throws NullPointerException before
 * anything is assigned.
 */
public final class WelcomeMessageChatEventViewMembersInjector implements MembersInjector<WelcomeMessageChatEventView> {

    private final Provider<EventBus> eventsProvider;

    private WelcomeMessageChatEventViewMembersInjector(Provider<EventBus> eventsProvider) {
        assert eventsProvider != null;
        this.eventsProvider = eventsProvider;
    }

    @Override
    public final void injectMembers(WelcomeMessageChatEventView instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.eventBus = eventsProvider.get();
    }

    public static MembersInjector<WelcomeMessageChatEventView> create(Provider<EventBus> eventsProvider) {
        return new WelcomeMessageChatEventViewMembersInjector(eventsProvider);
    }

}
