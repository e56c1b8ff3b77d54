/*
 * Builds a DirectMessageListPresenter on each get() call: it asks each of four providers for one
 * value, passes them to the constructor in its parameter order, and gives the new presenter with
 * membersInjector to MembersInjectors.injectMembers, returning that result. create is the only way
 * in, since the constructor is private, and that constructor stores each provider after an
 * assertion-only null check.
 */
package unnamed;

import co.draverix.messenger.data.loader.ChatLoader;
import co.draverix.messenger.data.manager.ChatManager;
import co.draverix.messenger.data.manager.ChatSyncManager;
import co.draverix.messenger.notification.NotificationManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Raw Factory type, hence get() returns Object while create returns
 * Factory<DirectMessageListPresenter>.
 */
public final class DirectMessageListPresenterFactory implements Factory
{
    /**
     * Applied after the constructor returns, to a presenter that already holds all four
     * constructor values.
     */
    private final MembersInjector<DirectMessageListPresenter> membersInjector;
    private final Provider<ChatManager> chatManagerProvider;
    /**
     * Feeds the presenter's public notificationManager field.
     */
    private final Provider<NotificationManager> notificationManagerProvider;
    private final Provider<ChatSyncManager> chatSyncManagerProvider;
    /**
     * Its ChatLoader becomes the presenter's chatLoader, which attachView registers with and
     * detachView clears.
     */
    private final Provider<ChatLoader> chatLoaderProvider;

    @Override
    public final Object get() {
        // Argument order matches the DirectMessageListPresenter constructor. The new instance goes
        // with membersInjector to MembersInjectors.injectMembers, and its result is returned.
        return MembersInjectors.injectMembers(membersInjector,
                new DirectMessageListPresenter(chatManagerProvider.get(),
                        notificationManagerProvider.get(), chatSyncManagerProvider.get(),
                        chatLoaderProvider.get()));
    }

    /**
     * Private; create is the public entry and passes arguments in this same order.
     */
    private DirectMessageListPresenterFactory(MembersInjector<DirectMessageListPresenter>
                                                      membersInjector,
                                              Provider<ChatManager> chatManagerProvider,
                                              Provider<NotificationManager>
                                                      notificationManagerProvider,
                                              Provider<ChatSyncManager> chatSyncManagerProvider,
                                              Provider<ChatLoader> chatLoaderProvider)
    {
        // Assertions run only when the JVM enables them; otherwise a null provider is stored and
        // first throws NullPointerException when get() calls it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert chatManagerProvider != null;
        this.chatManagerProvider = chatManagerProvider;
        assert notificationManagerProvider != null;
        this.notificationManagerProvider = notificationManagerProvider;
        assert chatSyncManagerProvider != null;
        this.chatSyncManagerProvider = chatSyncManagerProvider;
        assert chatLoaderProvider != null;
        this.chatLoaderProvider = chatLoaderProvider;
    }

    /**
     * The providers are passed by position in constructor order.
     */
    public static Factory<DirectMessageListPresenter> create(MembersInjector<DirectMessageListPresenter>
                                                             membersInjector, Provider<ChatManager> chatManagerProvider,
                                                             Provider<NotificationManager> notificationManagerProvider,
                                                             Provider<ChatSyncManager> chatSyncManagerProvider,
                                                             Provider<ChatLoader> chatLoaderProvider)
    {
        return new DirectMessageListPresenterFactory(membersInjector, chatManagerProvider, notificationManagerProvider, chatSyncManagerProvider, chatLoaderProvider);
    }
}
