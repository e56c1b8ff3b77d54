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
 * Builds a new SingleChatPresenter on each get() call from the twelve providers held here, all
 * fixed at construction.
 */
public final class SingleChatPresenterFactory implements Factory {
    private final MembersInjector<SingleChatPresenter> membersInjector;
    private final Provider<EventBus> primaryBusProvider;
    private final Provider<EventBus> secondaryBusProvider;
    private final Provider<ChatSyncDependencies> chatStoreProvider;
    private final Provider<ConnectionStateTracker> connectionStateTrackerProvider;
    private final Provider<BadgeService> chatCacheProvider;
    private final Provider<PeopleManager> peopleManagerProvider;
    private final Provider<ChatEventAdapter> chatEventAdapterProvider;
    private final Provider<DeltaChatMessageQueue> messageQueueProvider;
    private final Provider<DeltaEventRetriever> deltaRetrieverProvider;
    private final Provider<DeltaEventManager> deltaManagerProvider;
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
                        chatStoreProvider.get(), connectionStateTrackerProvider.get(),
                        chatCacheProvider.get(), peopleManagerProvider.get(),
                        chatEventAdapterProvider.get(), messageQueueProvider.get(),
                        deltaRetrieverProvider.get(), deltaManagerProvider.get(),
                        chatLoaderProvider.get(), chatManagerProvider.get()));
    }

    private SingleChatPresenterFactory(MembersInjector<SingleChatPresenter> membersInjector,
                      Provider<EventBus> provider,
                      Provider<EventBus> provider2,
                      Provider<ChatSyncDependencies> provider3,
                      Provider<ConnectionStateTracker> provider4,
                      Provider<BadgeService> provider5,
                      Provider<PeopleManager> provider6,
                      Provider<ChatEventAdapter> provider7,
                      Provider<DeltaChatMessageQueue> provider8,
                      Provider<DeltaEventRetriever> provider9,
                      Provider<DeltaEventManager> provider10,
                      Provider<SingleChatLoader> provider11,
                      Provider<ChatManager> provider12)
    {
        // These null checks are Java asserts and run only when assertions are enabled. Otherwise a
        // null provider shows up as a NullPointerException on the first get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert provider != null;
        primaryBusProvider = provider;
        assert provider2 != null;
        secondaryBusProvider = provider2;
        assert provider3 != null;
        chatStoreProvider = provider3;
        assert provider4 != null;
        connectionStateTrackerProvider = provider4;
        assert provider5 != null;
        chatCacheProvider = provider5;
        assert provider6 != null;
        peopleManagerProvider = provider6;
        assert provider7 != null;
        chatEventAdapterProvider = provider7;
        assert provider8 != null;
        messageQueueProvider = provider8;
        assert provider9 != null;
        deltaRetrieverProvider = provider9;
        assert provider10 != null;
        deltaManagerProvider = provider10;
        assert provider11 != null;
        chatLoaderProvider = provider11;
        assert provider12 != null;
        chatManagerProvider = provider12;
    }

    /**
     * Parameter order must match the private constructor: the members injector first, then the
     * providers in SingleChatPresenter constructor order.
     */
    public static Factory<SingleChatPresenter> create(MembersInjector<SingleChatPresenter>
    memberINjector,
    Provider<EventBus> c,
    Provider<EventBus> c2,
    Provider<ChatSyncDependencies> c3,
    Provider<ConnectionStateTracker> c4,
    Provider<BadgeService> c5,
    Provider<PeopleManager> c6,
    Provider<ChatEventAdapter> c7,
    Provider<DeltaChatMessageQueue> c8,
    Provider<DeltaEventRetriever> c9,
    Provider<DeltaEventManager> c10,
    Provider<SingleChatLoader> c11,
    Provider<ChatManager> c12)
    {
        return new SingleChatPresenterFactory(memberINjector, c, c2, c3, c4, c5, c6, c7, c8, c9, c10, c11, c12);
    }
}
