/*
 * Fills five injectable fields of a ChatListFragment from providers held in final fields. create
 * is the only public way in; it forwards the providers to the private constructor, which stores
 * each after an assertion-only null check. injectMembers rejects a null fragment before asking any
 * provider, then assigns each field from one get() call.
 */
package unnamed;

import co.draverix.messenger.data.manager.ChatManager;
import co.draverix.messenger.ui.chatList.ChatListFragment;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

/**
 * Implements the raw MembersInjector type, hence the Object parameter and the explicit cast in
 * injectMembers.
 */
public final class ChatListFragmentMembersInjector implements MembersInjector {
    private final Provider<EventBus> eventBusProvider;
    private final Provider<DirectMessageChatAdapter> directMessageChatAdapterProvider;
    private final Provider<DirectMessageListPresenter> directMessageListPresenterProvider;
    private final Provider<GroupProfilePresenter> groupProfilePresenterProvider;
    private final Provider<ChatManager> chatManagerProvider;

    @Override
    public final void injectMembers(Object instance) {
        // The cast precedes the null check: null passes the cast and hits the NullPointerException
        // below, while a non-null object of another type throws ClassCastException.
        ChatListFragment chatListFragment = (ChatListFragment) instance;
        if (chatListFragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each field gets a new get() result per call; whether two fragments end up sharing an
        // instance is up to the provider.
        chatListFragment.eventBus = eventBusProvider.get();
        chatListFragment.chatAdapter = directMessageChatAdapterProvider.get();
        chatListFragment.presenter = directMessageListPresenterProvider.get();
        // groupChatService is filled from groupProfilePresenterProvider, which supplies a
        // GroupProfilePresenter.
        chatListFragment.groupChatService = groupProfilePresenterProvider.get();
        chatListFragment.chatManager = chatManagerProvider.get();
    }

    /**
     * Private, so instances come only from create.
     */
    private ChatListFragmentMembersInjector(Provider<EventBus> eventBusProvider,
                                            Provider<DirectMessageChatAdapter>
                                                    directMessageChatAdapterProvider,
                                            Provider<DirectMessageListPresenter>
                                                    directMessageListPresenterProvider,
                                            Provider<GroupProfilePresenter> groupProfilePresenterProvider,
                                            Provider<ChatManager> chatManagerProvider) {
        // Assertions run only when the JVM enables them; otherwise a null provider is stored and
        // throws NullPointerException at its first get() in injectMembers.
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert directMessageChatAdapterProvider != null;
        this.directMessageChatAdapterProvider = directMessageChatAdapterProvider;
        assert directMessageListPresenterProvider != null;
        this.directMessageListPresenterProvider = directMessageListPresenterProvider;
        assert groupProfilePresenterProvider != null;
        this.groupProfilePresenterProvider = groupProfilePresenterProvider;
        assert chatManagerProvider != null;
        this.chatManagerProvider = chatManagerProvider;
    }

    /**
     * The providers are passed by position and must match the constructor order.
     */
    public static MembersInjector<ChatListFragment>create(Provider<EventBus> eventBusProvider, Provider<DirectMessageChatAdapter> directMessageChatAdapterProvider, Provider<DirectMessageListPresenter> directMessageListPresenterProvider, Provider<GroupProfilePresenter> groupProfilePresenterProvider, Provider<ChatManager> chatManagerProvider)
    {
        // Passes the five providers through unchanged, in the constructor's parameter order.
        return new ChatListFragmentMembersInjector(eventBusProvider, directMessageChatAdapterProvider, directMessageListPresenterProvider, groupProfilePresenterProvider, chatManagerProvider);
    }
}
