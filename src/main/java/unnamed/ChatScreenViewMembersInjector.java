/*
 * Fills eighteen injectable fields of a ChatScreenView, one provider per field. The private
 * constructor stores each provider after an assertion-only null check, and create is the public
 * way to reach it. injectMembers casts the instance, rejects null, then calls get() on every
 * provider once and writes the result into the matching field, in declaration order. Nothing
 * beyond the null instance is checked, so a provider that returns null leaves that field null.
 */
package unnamed;

import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.manager.BlockSpamHelper;
import co.draverix.messenger.data.manager.ChatManager;
import co.draverix.messenger.data.manager.DeltaEventManager;
import co.draverix.messenger.data.manager.FileManager;
import co.draverix.messenger.data.manager.NotificationCleanupManager;
import co.draverix.messenger.data.manager.PeopleManager;
import co.draverix.messenger.data.manager.SocialMediaManager;
import co.draverix.messenger.notification.NotificationManager;
import co.draverix.messenger.ui.chat.ChatScreenView;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

/**
 * Implements the raw MembersInjector type, so injectMembers takes Object and does its own cast;
 * create still returns MembersInjector<ChatScreenView>.
 */
public final class ChatScreenViewMembersInjector implements MembersInjector {
    /**
     * First constructor parameter; its value fills keyValueStore, the first field injectMembers
     * writes.
     */
    private final Provider<KeyValueStore> keyValueStoreProvider;
    private final Provider<FileManager> fileManagerProvider;
    private final Provider<EventBus> eventBusProvider;
    /**
     * Typed ChatSyncDependencies, yet it feeds the view's accountManager field and is the fourth
     * constructor argument.
     */
    private final Provider<ChatSyncDependencies> accountManagerProvider;
    private final Provider<ActivityResultLauncher> activityLauncherProvider;
    private final Provider<PresenceService> presenceServiceProvider;
    private final Provider<ChatStateStore> chatStateStoreProvider;
    private final Provider<PeopleManager> peopleManagerProvider;
    private final Provider<NotificationCleanupManager> notificationCleanupManagerProvider;
    private final Provider<NotificationManager> notificationManagerProvider;
    private final Provider<DeltaEventManager> deltaEventManagerProvider;
    private final Provider<BlockSpamHelper> blockSpamHelperProvider;
    private final Provider<SocialMediaManager> socialMediaManagerProvider;
    /**
     * Feeds deltaEngine, the same DeltaEngine type ChatroomPresenter uses for its atom listener.
     */
    private final Provider<DeltaEngine> deltaEngineProvider;
    private final Provider<ChatManager> chatManagerProvider;
    /**
     * Supplies the view's presenter field with a SingleChatPresenter, the type
     * SingleChatPresenterFactory builds.
     */
    private final Provider<SingleChatPresenter> presenterProvider;
    /**
     * Typed DeltaChatMessageQueue; its value is written to the view's messagingService field.
     */
    private final Provider<DeltaChatMessageQueue> messagingServiceProvider;
    /**
     * Filled from the last constructor parameter, eventBusProvider2, and read for the final
     * assignment, eventBus2.
     */
    private final Provider<EventBus> eventBus2Provider;

    @Override
    public final void injectMembers(Object instance) {
        // Casting comes before the null check; null survives the cast and is rejected below, while
        // another non-null type throws ClassCastException.
        ChatScreenView chatScreenView = (ChatScreenView) instance;
        if (chatScreenView == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each get() runs once per injection, so calling injectMembers twice asks every provider
        // again and replaces all eighteen fields.
        chatScreenView.keyValueStore = keyValueStoreProvider.get();
        chatScreenView.fileManager = fileManagerProvider.get();
        // eventBus and eventBus2 are both fed by Provider<EventBus>, and only their constructor
        // argument position tells them apart.
        chatScreenView.eventBus = eventBusProvider.get();
        chatScreenView.accountManager = accountManagerProvider.get();
        chatScreenView.activityLauncher = activityLauncherProvider.get();
        // Some target fields are named differently from their providers: drawingStore takes
        // presenceServiceProvider and mediaStore takes chatStateStoreProvider. Keep these pairings
        // when editing.
        chatScreenView.drawingStore = presenceServiceProvider.get();
        chatScreenView.mediaStore = chatStateStoreProvider.get();
        // From here on each field name matches its provider name, through eventBus2.
        chatScreenView.peopleManager = peopleManagerProvider.get();
        chatScreenView.notificationCleanupManager = notificationCleanupManagerProvider.get();
        // This NotificationManager is the type imported from the app's notification package, not
        // Android's system service class.
        chatScreenView.notificationManager = notificationManagerProvider.get();
        chatScreenView.deltaEventManager = deltaEventManagerProvider.get();
        chatScreenView.blockSpamHelper = blockSpamHelperProvider.get();
        chatScreenView.socialMediaManager = socialMediaManagerProvider.get();
        chatScreenView.deltaEngine = deltaEngineProvider.get();
        chatScreenView.chatManager = chatManagerProvider.get();
        chatScreenView.presenter = presenterProvider.get();
        chatScreenView.messagingService = messagingServiceProvider.get();
        // Written last; eventBus was written third from the other EventBus provider, and the two
        // fields can hold different buses.
        chatScreenView.eventBus2 = eventBus2Provider.get();
    }

    /**
     * Private; only create calls it. Parameters follow field declaration order, except the last is
     * named eventBusProvider2 while the field is eventBus2Provider.
     */
    private ChatScreenViewMembersInjector(Provider<KeyValueStore> keyValueStoreProvider,
                                          Provider<FileManager> fileManagerProvider,
                                          Provider<EventBus> eventBusProvider,
                                          Provider<ChatSyncDependencies> accountManagerProvider,
                                          Provider<ActivityResultLauncher> activityLauncherProvider,
                                          Provider<PresenceService> presenceServiceProvider,
                                          Provider<ChatStateStore> chatStateStoreProvider,
                                          Provider<PeopleManager> peopleManagerProvider,
                                          Provider<NotificationCleanupManager> notificationCleanupManagerProvider,
                                          Provider<NotificationManager> notificationManagerProvider,
                                          Provider<DeltaEventManager> deltaEventManagerProvider,
                                          Provider<BlockSpamHelper> blockSpamHelperProvider,
                                          Provider<SocialMediaManager> socialMediaManagerProvider,
                                          Provider<DeltaEngine> deltaEngineProvider,
                                          Provider<ChatManager> chatManagerProvider,
                                          Provider<SingleChatPresenter> presenterProvider,
                                          Provider<DeltaChatMessageQueue> messagingServiceProvider,
                                          Provider<EventBus> eventBusProvider2) {
        // Assertions are active only when the JVM enables them; without that a null provider is
        // stored and first throws NullPointerException at its get() in injectMembers.
        assert keyValueStoreProvider != null;
        this.keyValueStoreProvider = keyValueStoreProvider;
        assert fileManagerProvider != null;
        this.fileManagerProvider = fileManagerProvider;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert accountManagerProvider != null;
        this.accountManagerProvider = accountManagerProvider;
        assert activityLauncherProvider != null;
        this.activityLauncherProvider = activityLauncherProvider;
        assert presenceServiceProvider != null;
        this.presenceServiceProvider = presenceServiceProvider;
        assert chatStateStoreProvider != null;
        this.chatStateStoreProvider = chatStateStoreProvider;
        assert peopleManagerProvider != null;
        this.peopleManagerProvider = peopleManagerProvider;
        assert notificationCleanupManagerProvider != null;
        this.notificationCleanupManagerProvider = notificationCleanupManagerProvider;
        assert notificationManagerProvider != null;
        this.notificationManagerProvider = notificationManagerProvider;
        assert deltaEventManagerProvider != null;
        this.deltaEventManagerProvider = deltaEventManagerProvider;
        assert blockSpamHelperProvider != null;
        this.blockSpamHelperProvider = blockSpamHelperProvider;
        assert socialMediaManagerProvider != null;
        this.socialMediaManagerProvider = socialMediaManagerProvider;
        assert deltaEngineProvider != null;
        this.deltaEngineProvider = deltaEngineProvider;
        assert chatManagerProvider != null;
        this.chatManagerProvider = chatManagerProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert messagingServiceProvider != null;
        this.messagingServiceProvider = messagingServiceProvider;
        // The last EventBus provider is checked and stored under eventBus2Provider, the field read
        // for eventBus2.
        assert eventBusProvider2 != null;
        this.eventBus2Provider = eventBusProvider2;
    }

    /**
     * The providers are passed by position in constructor order. eventBusProvider and
     * eventBusProvider2 share the type Provider<EventBus>, so the compiler cannot check their order.
     */
    public static MembersInjector<ChatScreenView>create(Provider<KeyValueStore> keyValueStoreProvider, Provider<FileManager> fileManagerProvider, Provider<EventBus> eventBusProvider, Provider<ChatSyncDependencies> accountManagerProvider, Provider<ActivityResultLauncher> activityLauncherProvider, Provider<PresenceService> presenceServiceProvider, Provider<ChatStateStore> chatStateStoreProvider, Provider<PeopleManager> peopleManagerProvider, Provider<NotificationCleanupManager> notificationCleanupManagerProvider, Provider<NotificationManager> notificationManagerProvider, Provider<DeltaEventManager> deltaEventManagerProvider, Provider<BlockSpamHelper> blockSpamHelperProvider, Provider<SocialMediaManager> socialMediaManagerProvider, Provider<DeltaEngine> deltaEngineProvider, Provider<ChatManager> chatManagerProvider, Provider<SingleChatPresenter> presenterProvider, Provider<DeltaChatMessageQueue> messagingServiceProvider, Provider<EventBus> eventBusProvider2)
    {
        // Forwards all eighteen providers unchanged and in the same order; changing the order here
        // or in the constructor moves values between fields.
        return new ChatScreenViewMembersInjector(keyValueStoreProvider, fileManagerProvider, eventBusProvider, accountManagerProvider, activityLauncherProvider, presenceServiceProvider, chatStateStoreProvider, peopleManagerProvider, notificationCleanupManagerProvider, notificationManagerProvider, deltaEventManagerProvider, blockSpamHelperProvider, socialMediaManagerProvider, deltaEngineProvider, chatManagerProvider, presenterProvider, messagingServiceProvider, eventBusProvider2);
    }
}
