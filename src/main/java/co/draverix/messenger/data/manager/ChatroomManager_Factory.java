package co.draverix.messenger.data.manager;

import javax.inject.Provider;

import unnamed.CurrentUser;
import unnamed.DeltaEngine;
import unnamed.cvj;
import unnamed.cvp;

/**
 * Factory for {@link ChatroomManager}
 */
public final class ChatroomManager_Factory implements cvj<ChatroomManager> {
    private final Provider<DeltaEngine> deltaEngineProvider;
    private final Provider<CurrentUser> currentUserProvider;
    private final Provider<PeopleManager> peopleManagerProvider;
    private final Provider<ChatManager> chatManagerProvider;
    private final Provider<cvp> eventBusProvider;

    /**
     * Each provider must be non-null. The asserts check this only when assertions are enabled;
     * otherwise a null provider fails later, inside get().
     */
    public ChatroomManager_Factory(Provider<DeltaEngine> deltaEngineProvider, Provider<CurrentUser> currentUserProvider, Provider<PeopleManager> peopleManagerProvider, Provider<ChatManager> chatManagerProvider, Provider<cvp> eventBusProvider) {
        assert deltaEngineProvider != null;
        this.deltaEngineProvider = deltaEngineProvider;
        assert currentUserProvider != null;
        this.currentUserProvider = currentUserProvider;
        assert peopleManagerProvider != null;
        this.peopleManagerProvider = peopleManagerProvider;
        assert chatManagerProvider != null;
        this.chatManagerProvider = chatManagerProvider;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public final ChatroomManager get() {
        // Every call builds a new ChatroomManager and asks each provider again, so this factory
        // caches no instance.
        return new ChatroomManager(
                deltaEngineProvider.get(), currentUserProvider.get(), peopleManagerProvider.get(), chatManagerProvider.get(), eventBusProvider.get());
    }

    public static cvj<ChatroomManager> create(Provider<DeltaEngine> deltaEngineProvider, Provider<CurrentUser> currentUserProvider, Provider<PeopleManager> peopleManagerProvider, Provider<ChatManager> chatManagerProvider, Provider<cvp> eventBusProvider) {
        return new ChatroomManager_Factory(deltaEngineProvider, currentUserProvider, peopleManagerProvider, chatManagerProvider, eventBusProvider);
    }
}
