/*
 * Dagger factory producing a new ChatEventHolder on each get() call. It constructs the holder and
 * then runs the members injector over it, so the EventBus field is set before the instance is
 * returned.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ChatEventHolderFactory implements Factory<ChatEventHolder> {
    private final MembersInjector<ChatEventHolder> membersInjector;

    @Override
    public final ChatEventHolder get() {
        return (ChatEventHolder)
                MembersInjectors.injectMembers(membersInjector, new ChatEventHolder());
    }

    private ChatEventHolderFactory(MembersInjector<ChatEventHolder> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public static Factory<ChatEventHolder> create(MembersInjector<ChatEventHolder> membersInjector) {
        return new ChatEventHolderFactory(membersInjector);
    }
}
