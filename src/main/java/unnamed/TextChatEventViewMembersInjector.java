/*
 * Dagger members injector that sets a TextChatEventView's eventBus from the provider passed to
 * create(), asking it again for each injected view.
 */
package unnamed;

import co.draverix.messenger.ui.view.event.TextChatEventView;

import dagger.MembersInjector;
import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class TextChatEventViewMembersInjector implements MembersInjector<TextChatEventView> {

    private final Provider<EventBus> eventBusProvider;

    private TextChatEventViewMembersInjector(Provider<EventBus> eventBusProvider) {
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public final void injectMembers(TextChatEventView instance) {
        // A null view throws NullPointerException with a fixed message instead of being skipped.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.eventBus = eventBusProvider.get();
    }

    public static MembersInjector<TextChatEventView> create(Provider<EventBus> eventBusProvider) {
        return new TextChatEventViewMembersInjector(eventBusProvider);
    }
}
