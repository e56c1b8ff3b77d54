/*
 * Builds SingleChatPresenter instances for injection from a MembersInjector and twelve providers.
 * The private constructor stores each one after an assertion-only null check, and create is the
 * public entry that forwards them unchanged. get() draws one value from each provider, builds the
 * presenter positionally and returns what MembersInjectors.injectMembers gives back.
 */
package unnamed;

import co.draverix.messenger.data.loader.DeltaEventRetriever;
import co.draverix.messenger.data.loader.SingleChatLoader;
import co.draverix.messenger.data.manager.ChatManager;
import co.draverix.messenger.data.manager.DeltaEventManager;
import co.draverix.messenger.data.manager.PeopleManager;
import co.draverix.messenger.ui.adapter.ChatEventAdapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

/**
 * Raw Factory type, so get() returns Object; create returns Factory<SingleChatPresenter>.
 */
public final class SingleChatPresenterFactory implements Factory {
    /**
     * Runs after the constructor, on the presenter get() has just built.
     */
    private final MembersInjector<SingleChatPresenter> membersInjector;
    private final Provider<EventBus> primaryBusProvider;
    private final Provider<EventBus> secondaryBusProvider;
    /**
     * Third argument; typed ChatSyncDependencies, the same type ChatroomPresenterFactory passes as
     * currentUser.
     */
    private final Provider<ChatSyncDependencies> chatSyncDependenciesProvider;
    private final Provider<ConnectionStateTracker> connectionStateTrackerProvider;
    private final Provider<BadgeService> badgeServiceProvider;
    private final Provider<PeopleManager> peopleManagerProvider;
    /**
     * Each get() asks this provider for an adapter; whether each presenter gets a new one depends
     * on the provider.
     */
    private final Provider<ChatEventAdapter> chatEventAdapterProvider;
    /**
     * Supplies the DeltaChatMessageQueue; ChatroomPresenterFactory passes the same type in the
     * same eighth position.
     */
    private final Provider<DeltaChatMessageQueue> messageQueueProvider;
    private final Provider<DeltaEventRetriever> deltaRetrieverProvider;
    private final Provider<DeltaEventManager> deltaManagerProvider;
    /**
     * Unlike ChatroomPresenterFactory, which passes DeltaEngine and ChatroomManager after
     * chatManager, this factory passes a SingleChatLoader just before chatManager.
     */
    private final Provider<SingleChatLoader> chatLoaderProvider;
    private final Provider<ChatManager> chatManagerProvider;

    /**
     * Every call takes one value from each provider, then passes the new presenter with
     * membersInjector to MembersInjectors.injectMembers and returns the result.
     */
    @Override
    public final Object get() {
        // Arguments follow the SingleChatPresenter constructor order. The first two are both
        // Provider<EventBus>, so swapping primaryBusProvider and secondaryBusProvider still compiles
        // but gives each value to the other parameter.
        return (SingleChatPresenter) MembersInjectors.injectMembers(membersInjector,
                new SingleChatPresenter(primaryBusProvider.get(), secondaryBusProvider.get(),
                        chatSyncDependenciesProvider.get(), connectionStateTrackerProvider.get(),
                        badgeServiceProvider.get(), peopleManagerProvider.get(),
                        chatEventAdapterProvider.get(), messageQueueProvider.get(),
                        deltaRetrieverProvider.get(), deltaManagerProvider.get(),
                        chatLoaderProvider.get(), chatManagerProvider.get()));
    }

    /**
     * Private; create is the only way to build one, and parameters follow field order.
     */
    private SingleChatPresenterFactory(MembersInjector<SingleChatPresenter> membersInjector,
                      Provider<EventBus> primaryBusProvider,
                      Provider<EventBus> secondaryBusProvider,
                      Provider<ChatSyncDependencies> chatSyncDependenciesProvider,
                      Provider<ConnectionStateTracker> connectionStateTrackerProvider,
                      Provider<BadgeService> badgeServiceProvider,
                      Provider<PeopleManager> peopleManagerProvider,
                      Provider<ChatEventAdapter> chatEventAdapterProvider,
                      Provider<DeltaChatMessageQueue> messageQueueProvider,
                      Provider<DeltaEventRetriever> deltaRetrieverProvider,
                      Provider<DeltaEventManager> deltaManagerProvider,
                      Provider<SingleChatLoader> chatLoaderProvider,
                      Provider<ChatManager> chatManagerProvider)
    {
        // Assertions run only when the JVM enables them; otherwise a null provider is stored and
        // first throws NullPointerException when get() calls it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert primaryBusProvider != null;
        this.primaryBusProvider = primaryBusProvider;
        assert secondaryBusProvider != null;
        this.secondaryBusProvider = secondaryBusProvider;
        assert chatSyncDependenciesProvider != null;
        this.chatSyncDependenciesProvider = chatSyncDependenciesProvider;
        assert connectionStateTrackerProvider != null;
        this.connectionStateTrackerProvider = connectionStateTrackerProvider;
        assert badgeServiceProvider != null;
        this.badgeServiceProvider = badgeServiceProvider;
        assert peopleManagerProvider != null;
        this.peopleManagerProvider = peopleManagerProvider;
        assert chatEventAdapterProvider != null;
        this.chatEventAdapterProvider = chatEventAdapterProvider;
        assert messageQueueProvider != null;
        this.messageQueueProvider = messageQueueProvider;
        assert deltaRetrieverProvider != null;
        this.deltaRetrieverProvider = deltaRetrieverProvider;
        assert deltaManagerProvider != null;
        this.deltaManagerProvider = deltaManagerProvider;
        assert chatLoaderProvider != null;
        this.chatLoaderProvider = chatLoaderProvider;
        assert chatManagerProvider != null;
        this.chatManagerProvider = chatManagerProvider;
    }

    /**
     * Public entry that forwards the thirteen arguments unchanged; its parameter order must stay
     * identical to the constructor's, since the two EventBus providers cannot be told apart by
     * type.
     */
    public static Factory<SingleChatPresenter> create(MembersInjector<SingleChatPresenter>
    membersInjector,
    Provider<EventBus> primaryBusProvider,
    Provider<EventBus> secondaryBusProvider,
    Provider<ChatSyncDependencies> chatSyncDependenciesProvider,
    Provider<ConnectionStateTracker> connectionStateTrackerProvider,
    Provider<BadgeService> badgeServiceProvider,
    Provider<PeopleManager> peopleManagerProvider,
    Provider<ChatEventAdapter> chatEventAdapterProvider,
    Provider<DeltaChatMessageQueue> messageQueueProvider,
    Provider<DeltaEventRetriever> deltaRetrieverProvider,
    Provider<DeltaEventManager> deltaManagerProvider,
    Provider<SingleChatLoader> chatLoaderProvider,
    Provider<ChatManager> chatManagerProvider)
    {
        return new SingleChatPresenterFactory(membersInjector, primaryBusProvider, secondaryBusProvider, chatSyncDependenciesProvider, connectionStateTrackerProvider, badgeServiceProvider, peopleManagerProvider, chatEventAdapterProvider, messageQueueProvider, deltaRetrieverProvider, deltaManagerProvider, chatLoaderProvider, chatManagerProvider);
    }
}
