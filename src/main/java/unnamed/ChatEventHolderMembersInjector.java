/*
 * Field injector for ChatEventHolder: each injectMembers call takes an EventBus from the provider
 * and assigns it to the holder's dependency field.
 */
package unnamed;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class ChatEventHolderMembersInjector implements MembersInjector<ChatEventHolder> {
    private final Provider<EventBus> dependencyProvider;

    @Override
    public final void injectMembers(ChatEventHolder instance) {
        // A null holder is rejected with NullPointerException before the provider is queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.dependency = dependencyProvider.get();
    }

    private ChatEventHolderMembersInjector(final Provider<EventBus> dependencyProvider) {
        assert dependencyProvider != null;
        this.dependencyProvider = dependencyProvider;
    }

    public static MembersInjector<ChatEventHolder> create(Provider<EventBus> dependencyProvider) {
        return new ChatEventHolderMembersInjector(dependencyProvider);
    }
}
