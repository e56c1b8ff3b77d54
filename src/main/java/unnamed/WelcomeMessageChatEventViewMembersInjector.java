/*
 * Dagger members injector that sets a WelcomeMessageChatEventView's eventBus from one provider,
 * fetched again on each injectMembers call.
 */
package unnamed;

import co.draverix.messenger.ui.view.event.WelcomeMessageChatEventView;

import dagger.MembersInjector;
import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class WelcomeMessageChatEventViewMembersInjector implements MembersInjector<WelcomeMessageChatEventView> {

    private final Provider<EventBus> eventBusProvider;

    private WelcomeMessageChatEventViewMembersInjector(Provider<EventBus> eventBusProvider) {
        // Runs only with assertions enabled; a null provider otherwise fails at the first
        // injectMembers.
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public final void injectMembers(WelcomeMessageChatEventView instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.eventBus = eventBusProvider.get();
    }

    public static MembersInjector<WelcomeMessageChatEventView> create(Provider<EventBus> eventBusProvider) {
        return new WelcomeMessageChatEventViewMembersInjector(eventBusProvider);
    }

}
