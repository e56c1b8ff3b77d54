/*
 * Every get() call asks each provider for a value and builds a new queue. Whether the dependencies
 * are shared between queues therefore depends on the providers, not on this factory.
 */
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
    /**
     * Applied only after the constructor returns, so members it sets are not yet set while the
     * DeltaChatMessageQueue constructor runs.
     */
    private final MembersInjector<DeltaChatMessageQueue> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<BaseMessageQueue.MessageSender> messageSenderProvider;
    private final Provider<BaseMessageQueue.LocalMessageStore> localMessageStoreProvider;
    private final Provider<KeyValueStore> keyValueStoreProvider;
    /**
     * Supplies the ChatSyncDependencies argument, passed sixth.
     */
    private final Provider<ChatSyncDependencies> currentUserProvider;
    private final Provider<InboxLocationManager> locationManagerProvider;
    private final Provider<ChatManager> chatManagerProvider;
    private final Provider<DeltaEventManager> deltaEventManagerProvider;

    /**
     * The constructor is private, so this static method is the only way to create the factory from
     * outside the class. Its arguments go through in the same order.
     */
    public static Factory<DeltaChatMessageQueue> create(MembersInjector<DeltaChatMessageQueue> membersInjector, Provider<Context> contextProvider, Provider<EventBus> eventBusProvider, Provider<BaseMessageQueue.MessageSender> messageSenderProvider, Provider<BaseMessageQueue.LocalMessageStore> localMessageStoreProvider, Provider<KeyValueStore> keyValueStoreProvider, Provider<ChatSyncDependencies> currentUserProvider, Provider<InboxLocationManager> locationManagerProvider, Provider<ChatManager> chatManagerProvider, Provider<DeltaEventManager> deltaEventManagerProvider) {
        return new RequestHandlerFactory(membersInjector, contextProvider, eventBusProvider, messageSenderProvider, localMessageStoreProvider, keyValueStoreProvider, currentUserProvider, locationManagerProvider, chatManagerProvider, deltaEventManagerProvider);
    }

    @Override
    public final DeltaChatMessageQueue get() {
        // The argument order must match DeltaChatMessageQueue's constructor: context, event bus,
        // message sender, local message store, key-value store, ChatSyncDependencies, location
        // manager, chat manager, delta event manager. The queue returned is the one injectMembers
        // returns.
        return MembersInjectors.injectMembers(this.membersInjector, new DeltaChatMessageQueue(this.contextProvider.get(), this.eventBusProvider.get(), this.messageSenderProvider.get(), this.localMessageStoreProvider.get(), this.keyValueStoreProvider.get(), this.currentUserProvider.get(), this.locationManagerProvider.get(), this.chatManagerProvider.get(), this.deltaEventManagerProvider.get()));
    }

    /**
     * The asserts run only when assertions are enabled. Otherwise a null provider is stored and
     * fails later, inside get().
     */
    private RequestHandlerFactory(MembersInjector<DeltaChatMessageQueue> membersInjector, Provider<Context> contextProvider, Provider<EventBus> eventBusProvider, Provider<BaseMessageQueue.MessageSender> messageSenderProvider, Provider<BaseMessageQueue.LocalMessageStore> localMessageStoreProvider, Provider<KeyValueStore> keyValueStoreProvider, Provider<ChatSyncDependencies> currentUserProvider, Provider<InboxLocationManager> locationManagerProvider, Provider<ChatManager> chatManagerProvider, Provider<DeltaEventManager> deltaEventManagerProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert messageSenderProvider != null;
        this.messageSenderProvider = messageSenderProvider;
        assert localMessageStoreProvider != null;
        this.localMessageStoreProvider = localMessageStoreProvider;
        assert keyValueStoreProvider != null;
        this.keyValueStoreProvider = keyValueStoreProvider;
        assert currentUserProvider != null;
        this.currentUserProvider = currentUserProvider;
        assert locationManagerProvider != null;
        this.locationManagerProvider = locationManagerProvider;
        assert chatManagerProvider != null;
        this.chatManagerProvider = chatManagerProvider;
        assert deltaEventManagerProvider != null;
        this.deltaEventManagerProvider = deltaEventManagerProvider;
    }
}
