package unnamed;

import dagger.MembersInjector;

public final class ChatEventHolderFactory implements cvj<ChatEventHolder> {
    private final MembersInjector<ChatEventHolder> membersInjector;

    @Override
    public final ChatEventHolder get() {
        // Each call builds a new holder and injects it, so instances are never shared.
        return (ChatEventHolder)
                Injections.a(membersInjector, new ChatEventHolder());
    }

    private ChatEventHolderFactory(MembersInjector<ChatEventHolder> membersInjector) {
        // The assert runs only when assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public static cvj<ChatEventHolder> create(MembersInjector<ChatEventHolder> membersInjector) {
        return new ChatEventHolderFactory(membersInjector);
    }
}
