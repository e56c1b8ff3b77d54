package unnamed;

import android.content.Context;

import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.manager.ChatManager;
import co.draverix.messenger.data.manager.DeltaEventManager;
import co.draverix.messenger.data.manager.InboxLocationManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import de.greenrobot.event.EventBus;

import javax.inject.Provider;

/**
 * Dependency-injection factory that builds a DeltaChatMessageQueue from nine providers and returns
 * it after passing it, with the members injector, through MembersInjectors.injectMembers.
 */
public final class RequestHandlerFactory implements Factory<DeltaChatMessageQueue> {
    private final MembersInjector<DeltaChatMessageQueue> membersInjector;
    private final Provider<Context> context;
    private final Provider<EventBus> eventBus;
    private final Provider<BaseMessageQueue.MessageSender> messageSender;
    private final Provider<BaseMessageQueue.LocalMessageStore> localMessageStore;
    private final Provider<KeyValueStore> keyValueStore;
    private final Provider<ChatSyncDependencies> currentUser;
    private final Provider<InboxLocationManager> locationManager;
    private final Provider<ChatManager> chatManager;
    private final Provider<DeltaEventManager> deltaEventManager;

    /**
     * The only way to build this factory, since the constructor is private. Arguments must keep
     * the same order as the constructor's parameters.
     */
    public static Factory<DeltaChatMessageQueue> create(MembersInjector<DeltaChatMessageQueue> membersInjector, Provider<Context> contextProvider, Provider<EventBus> eventBusProvider, Provider<BaseMessageQueue.MessageSender> localMessageHandlerProvider, Provider<BaseMessageQueue.LocalMessageStore> localMessageStoreProvider, Provider<KeyValueStore> keyValueStoreProvider, Provider<ChatSyncDependencies> currentUserProvider, Provider<InboxLocationManager> locationManagerProvider, Provider<ChatManager> chatManagerProvider, Provider<DeltaEventManager> deltaEventManagerProvider) {
        return new RequestHandlerFactory(membersInjector, contextProvider, eventBusProvider, localMessageHandlerProvider, localMessageStoreProvider, keyValueStoreProvider, currentUserProvider, locationManagerProvider, chatManagerProvider, deltaEventManagerProvider);
    }

    @Override
    public final DeltaChatMessageQueue get() {
        // Each get() call asks every provider again and builds a new queue. Whether the
        // dependencies are shared depends on how each provider is scoped. Argument order must
        // match the DeltaChatMessageQueue constructor.
        return MembersInjectors.injectMembers(this.membersInjector, new DeltaChatMessageQueue(this.context.get(), this.eventBus.get(), this.messageSender.get(), this.localMessageStore.get(), this.keyValueStore.get(), this.currentUser.get(), this.locationManager.get(), this.chatManager.get(), this.deltaEventManager.get()));
    }

    /**
     * The asserts run only when assertions are enabled. Otherwise a null provider is stored and
     * fails later, inside get(). localMessageHandlerProvider feeds the messageSender field.
     */
    private RequestHandlerFactory(MembersInjector<DeltaChatMessageQueue> membersInjector, Provider<Context> contextProvider, Provider<EventBus> eventBusProvider, Provider<BaseMessageQueue.MessageSender> localMessageHandlerProvider, Provider<BaseMessageQueue.LocalMessageStore> localMessageStoreProvider, Provider<KeyValueStore> keyValueStoreProvider, Provider<ChatSyncDependencies> currentUserProvider, Provider<InboxLocationManager> locationManagerProvider, Provider<ChatManager> chatManagerProvider, Provider<DeltaEventManager> deltaEventManagerProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.context = contextProvider;
        assert eventBusProvider != null;
        this.eventBus = eventBusProvider;
        assert localMessageHandlerProvider != null;
        this.messageSender = localMessageHandlerProvider;
        assert localMessageStoreProvider != null;
        this.localMessageStore = localMessageStoreProvider;
        assert keyValueStoreProvider != null;
        this.keyValueStore = keyValueStoreProvider;
        assert currentUserProvider != null;
        this.currentUser = currentUserProvider;
        assert locationManagerProvider != null;
        this.locationManager = locationManagerProvider;
        assert chatManagerProvider != null;
        this.chatManager = chatManagerProvider;
        assert deltaEventManagerProvider != null;
        this.deltaEventManager = deltaEventManagerProvider;
    }
}
