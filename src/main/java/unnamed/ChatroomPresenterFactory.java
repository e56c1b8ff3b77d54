/*
 * Builds ChatroomPresenter instances for dependency injection. create is the public way in; it
 * passes one MembersInjector and thirteen providers to the private constructor, which stores each
 * after an assertion-only null check. Every get() asks each provider for one value, constructs the
 * presenter positionally, then returns what MembersInjectors.injectMembers gives back for it, so
 * members are injected after the constructor has run. A new presenter is made on every call and
 * nothing is cached here.
 */
package unnamed;

import dagger.internal.MembersInjectors;
import dagger.internal.Factory;
import co.draverix.messenger.data.loader.DeltaEventRetriever;
import co.draverix.messenger.data.manager.ChatManager;
import co.draverix.messenger.data.manager.ChatroomManager;
import co.draverix.messenger.data.manager.DeltaEventManager;
import co.draverix.messenger.data.manager.PeopleManager;
import co.draverix.messenger.ui.adapter.ChatEventAdapter;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

/**
 * Raw Factory type, so get() returns Object; create still returns Factory<ChatroomPresenter>.
 */
public final class ChatroomPresenterFactory implements Factory
{
    /**
     * Applied only after the constructor returns, so the constructor cannot rely on members this
     * injector fills.
     */
    private final MembersInjector<ChatroomPresenter> membersInjector;
    /**
     * Supplies the constructor's first parameter, eventBus.
     */
    private final Provider<EventBus> primaryBusProvider;
    /**
     * Supplies the second parameter, secondaryEventBus, which has the same type as the first.
     */
    private final Provider<EventBus> secondaryBusProvider;
    /**
     * Typed ChatSyncDependencies and passed as the constructor's currentUser.
     */
    private final Provider<ChatSyncDependencies> currentUserProvider;
    private final Provider<ConnectionStateTracker> connectionStateTrackerProvider;
    private final Provider<BadgeService> badgeServiceProvider;
    private final Provider<PeopleManager> peopleManagerProvider;
    /**
     * Supplies the adapter whose isGroupChat and hasPendingEvents flags the ChatroomPresenter
     * constructor sets to true.
     */
    private final Provider<ChatEventAdapter> chatEventAdapterProvider;
    /**
     * Its type is the second type argument of ChatroomPresenter's base class, BaseChatPresenter.
     */
    private final Provider<DeltaChatMessageQueue> deltaChatMessageQueueProvider;
    /**
     * Matches the base class's third type argument, DeltaEventRetriever.
     */
    private final Provider<DeltaEventRetriever> deltaEventRetrieverProvider;
    /**
     * Matches the base class's fourth type argument, DeltaEventManager.
     */
    private final Provider<DeltaEventManager> deltaEventManagerProvider;
    /**
     * Passed eleventh, just before deltaEngine; the presenter forwards it to its base class.
     */
    private final Provider<ChatManager> chatManagerProvider;
    /**
     * Feeds the DeltaEngine constructor parameter named deltaEngine, which the presenter stores in
     * its deltaEngine field.
     */
    private final Provider<DeltaEngine> deltaEngineProvider;
    /**
     * Thirteenth and last argument, kept by the presenter for chat info lookups and last-read
     * updates.
     */
    private final Provider<ChatroomManager> chatroomManagerProvider;

    @Override
    public final Object get()
    {
        // The new presenter and membersInjector go to MembersInjectors.injectMembers, and its result is returned. Argument
        // order must match the ChatroomPresenter constructor. primaryBusProvider and
        // secondaryBusProvider are both Provider<EventBus>, so swapping them compiles silently.
        return (ChatroomPresenter) MembersInjectors.injectMembers(membersInjector, new ChatroomPresenter(
                primaryBusProvider.get(),
                secondaryBusProvider.get(),
                currentUserProvider.get(),
                connectionStateTrackerProvider.get(),
                badgeServiceProvider.get(),
                peopleManagerProvider.get(),
                chatEventAdapterProvider.get(),
                deltaChatMessageQueueProvider.get(),
                deltaEventRetrieverProvider.get(),
                deltaEventManagerProvider.get(),
                chatManagerProvider.get(),
                deltaEngineProvider.get(),
                chatroomManagerProvider.get()));
    }

    /**
     * Private, so create is the only way to build the factory; parameter order equals field order.
     */
    private ChatroomPresenterFactory(MembersInjector<ChatroomPresenter> membersInjector,
                                     Provider<EventBus> primaryBusProvider,
                                     Provider<EventBus> secondaryBusProvider,
                                     Provider<ChatSyncDependencies> currentUserProvider,
                                     Provider<ConnectionStateTracker> connectionStateTrackerProvider,
                                     Provider<BadgeService> badgeServiceProvider,
                                     Provider<PeopleManager> peopleManagerProvider,
                                     Provider<ChatEventAdapter> chatEventAdapterProvider,
                                     Provider<DeltaChatMessageQueue> deltaChatMessageQueueProvider,
                                     Provider<DeltaEventRetriever> deltaEventRetrieverProvider,
                                     Provider<DeltaEventManager> deltaEventManagerProvider,
                                     Provider<ChatManager> chatManagerProvider,
                                     Provider<DeltaEngine> deltaEngineProvider,
                                     Provider<ChatroomManager> chatroomManagerProvider)
    {
        // Assertions run only when the JVM enables them; otherwise a null provider is stored and
        // first throws NullPointerException when get() calls it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert primaryBusProvider != null;
        this.primaryBusProvider = primaryBusProvider;
        assert secondaryBusProvider != null;
        this.secondaryBusProvider = secondaryBusProvider;
        assert currentUserProvider != null;
        this.currentUserProvider = currentUserProvider;
        assert connectionStateTrackerProvider != null;
        this.connectionStateTrackerProvider = connectionStateTrackerProvider;
        assert badgeServiceProvider != null;
        this.badgeServiceProvider = badgeServiceProvider;
        assert peopleManagerProvider != null;
        this.peopleManagerProvider = peopleManagerProvider;
        assert chatEventAdapterProvider != null;
        this.chatEventAdapterProvider = chatEventAdapterProvider;
        assert deltaChatMessageQueueProvider != null;
        this.deltaChatMessageQueueProvider = deltaChatMessageQueueProvider;
        assert deltaEventRetrieverProvider != null;
        this.deltaEventRetrieverProvider = deltaEventRetrieverProvider;
        assert deltaEventManagerProvider != null;
        this.deltaEventManagerProvider = deltaEventManagerProvider;
        assert chatManagerProvider != null;
        this.chatManagerProvider = chatManagerProvider;
        assert deltaEngineProvider != null;
        this.deltaEngineProvider = deltaEngineProvider;
        assert chatroomManagerProvider != null;
        this.chatroomManagerProvider = chatroomManagerProvider;
    }

    /**
     * The providers follow the private constructor order. primaryBusProvider and secondaryBusProvider
     * share a type, so the compiler cannot catch a swap between them.
     */
    public static Factory<ChatroomPresenter> create (MembersInjector<ChatroomPresenter>
                                                             membersInjector, Provider<EventBus> primaryBusProvider,
                                                     Provider<EventBus> secondaryBusProvider,
                                                     Provider<ChatSyncDependencies> currentUserProvider,
                                                     Provider<ConnectionStateTracker> connectionStateTrackerProvider,
                                                     Provider<BadgeService> badgeServiceProvider,
                                                     Provider<PeopleManager> peopleManagerProvider,
                                                     Provider<ChatEventAdapter> chatEventAdapterProvider,
                                                     Provider<DeltaChatMessageQueue> deltaChatMessageQueueProvider,
                                                     Provider<DeltaEventRetriever> deltaEventRetrieverProvider,
                                                     Provider<DeltaEventManager> deltaEventManagerProvider,
                                                     Provider<ChatManager> chatManagerProvider,
                                                     Provider<DeltaEngine> deltaEngineProvider,
                                                     Provider<ChatroomManager> chatroomManagerProvider)
    {
        // Forwards all fourteen arguments unchanged in the same order; a reorder here or in the
        // constructor silently moves providers between fields when their types match.
        return new ChatroomPresenterFactory(
                membersInjector,
                primaryBusProvider,
                secondaryBusProvider,
                currentUserProvider,
                connectionStateTrackerProvider,
                badgeServiceProvider,
                peopleManagerProvider,
                chatEventAdapterProvider,
                deltaChatMessageQueueProvider,
                deltaEventRetrieverProvider,
                deltaEventManagerProvider,
                chatManagerProvider,
                deltaEngineProvider,
                chatroomManagerProvider);
    }
}
