package unnamed;

import co.draverix.messenger.ui.view.event.TextChatEventView;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Only eventBus is injected; the provider is asked again on every injectMembers call, not once at
 * construction.
 */
public final class TextChatEventViewMembersInjector implements MembersInjector<TextChatEventView> {

    private final Provider<cvp> eventsProvider;

    private TextChatEventViewMembersInjector(Provider<cvp> eventsProvider) {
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

    public static MembersInjector<TextChatEventView> create(Provider<cvp> eventsProvider) {
        return new TextChatEventViewMembersInjector(eventsProvider);
    }
}
