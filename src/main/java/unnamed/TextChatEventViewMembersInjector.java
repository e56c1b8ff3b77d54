package unnamed;

import co.draverix.messenger.ui.view.event.TextChatEventView;

import dagger.MembersInjector;
import de.greenrobot.event.EventBus;

import javax.inject.Provider;

/**
 * Only eventBus is injected; the provider is asked again on every injectMembers call, not once at
 * construction.
 */
public final class TextChatEventViewMembersInjector implements MembersInjector<TextChatEventView> {

    private final Provider<EventBus> eventsProvider;

    private TextChatEventViewMembersInjector(Provider<EventBus> eventsProvider) {
        assert eventsProvider != null;
        this.eventsProvider = eventsProvider;
    }

    @Override
    public final void injectMembers(TextChatEventView instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.eventBus = eventsProvider.get();
    }

    public static MembersInjector<TextChatEventView> create(Provider<EventBus> eventsProvider) {
        return new TextChatEventViewMembersInjector(eventsProvider);
    }
}
