/*
 * Builds ChatroomManager instances for dependency injection by holding one provider per
 * constructor argument and, on each request, pulling a value from every provider and passing them
 * to the constructor in the stored order.
 */
package co.draverix.messenger.data.manager;

import de.greenrobot.event.EventBus;
import dagger.internal.Factory;

import javax.inject.Provider;

import unnamed.ChatSyncDependencies;
import unnamed.DeltaEngine;

/**
 * Factory for {@link ChatroomManager}
 */
public final class ChatroomManager_Factory implements Factory<ChatroomManager> {
    private final Provider<DeltaEngine> deltaEngineProvider;
    /**
     * Supplies the ChatSyncDependencies object that ChatroomManager receives as its second
     * constructor argument.
     */
    private final Provider<ChatSyncDependencies> currentUserProvider;
    private final Provider<PeopleManager> peopleManagerProvider;
    private final Provider<ChatManager> chatManagerProvider;
    private final Provider<EventBus> eventBusProvider;

    /**
     * The null checks are Java assert statements, so they run only when assertions are enabled;
     * otherwise a null provider is stored and fails later inside get().
     */
    public ChatroomManager_Factory(Provider<DeltaEngine> deltaEngineProvider, Provider<ChatSyncDependencies> currentUserProvider, Provider<PeopleManager> peopleManagerProvider, Provider<ChatManager> chatManagerProvider, Provider<EventBus> eventBusProvider) {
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
        // Creates a new ChatroomManager on every call; whether the arguments are shared between
        // managers depends on what each provider returns.
        return new ChatroomManager(
                deltaEngineProvider.get(), currentUserProvider.get(), peopleManagerProvider.get(), chatManagerProvider.get(), eventBusProvider.get());
    }

    /**
     * Only wraps the five providers in a new factory; no provider is queried until get() is
     * called.
     */
    public static Factory<ChatroomManager> create(Provider<DeltaEngine> deltaEngineProvider, Provider<ChatSyncDependencies> currentUserProvider, Provider<PeopleManager> peopleManagerProvider, Provider<ChatManager> chatManagerProvider, Provider<EventBus> eventBusProvider) {
        return new ChatroomManager_Factory(deltaEngineProvider, currentUserProvider, peopleManagerProvider, chatManagerProvider, eventBusProvider);
    }
}
