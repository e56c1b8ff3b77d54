/*
 * Fills the injectable fields of a BaseChatScreenView from fifteen providers, following Dagger's
 * MembersInjector contract. The constructor only stores one Provider per field. injectMembers then
 * calls get() on each of them and writes the result into the matching field, so whether a screen
 * receives a shared or a fresh object depends on how each provider is bound. The static inject
 * methods each perform one of those assignments from a given provider, for code that sets fields
 * one at a time instead of all together. No state changes after construction, so one injector can
 * fill any number of screens.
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
import co.draverix.messenger.ui.chat.BaseChatScreenView;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

/**
 * The target fields are written directly, so they have to stay accessible from this package for
 * the injector to compile.
 */
public final class ChatScreenInjector implements MembersInjector<BaseChatScreenView> {
    /**
     * Providers are held instead of instances so that each injectMembers call asks them again
     * rather than reusing values fixed at construction time.
     */
    private Provider<KeyValueStore> keyValueStoreProvider;
    private Provider<FileManager> fileManagerProvider;
    private Provider<EventBus> busProvider;
    private Provider<ChatSyncDependencies> currentUserProvider;
    private Provider<ActivityResultLauncher> activityLauncherProvider;
    private Provider<PresenceService> presenceServiceProvider;
    private Provider<ChatStateStore> chatStateStoreProvider;
    private Provider<PeopleManager> peopleManagerProvider;
    private Provider<NotificationCleanupManager> notificationCleanupProvider;
    private Provider<NotificationManager> notificationManagerProvider;
    private Provider<DeltaEventManager> deltaEventManagerProvider;
    private Provider<BlockSpamHelper> blockSpamHelperProvider;
    private Provider<SocialMediaManager> socialMediaProvider;
    private Provider<DeltaEngine> deltaEngineProvider;
    private Provider<ChatManager> chatManagerProvider;

    /**
     * Only stores the providers; nothing is created or fetched until a screen is injected, so a
     * provider that cannot yet supply its object does not fail here.
     */
    public ChatScreenInjector(Provider<KeyValueStore> keyValueStoreProvider, Provider<FileManager> fileManagerProvider, Provider<EventBus> busProvider, Provider<ChatSyncDependencies> currentUserProvider, Provider<ActivityResultLauncher> activityLauncherProvider, Provider<PresenceService> presenceServiceProvider, Provider<ChatStateStore> chatStateStoreProvider, Provider<PeopleManager> peopleManagerProvider, Provider<NotificationCleanupManager> notificationCleanupProvider, Provider<NotificationManager> notificationManagerProvider, Provider<DeltaEventManager> deltaEventManagerProvider, Provider<BlockSpamHelper> blockSpamHelperProvider, Provider<SocialMediaManager> socialMediaProvider, Provider<DeltaEngine> deltaEngineProvider, Provider<ChatManager> chatManagerProvider) {
        this.keyValueStoreProvider = keyValueStoreProvider;
        this.fileManagerProvider = fileManagerProvider;
        this.busProvider = busProvider;
        this.currentUserProvider = currentUserProvider;
        this.activityLauncherProvider = activityLauncherProvider;
        this.presenceServiceProvider = presenceServiceProvider;
        this.chatStateStoreProvider = chatStateStoreProvider;
        this.peopleManagerProvider = peopleManagerProvider;
        this.notificationCleanupProvider = notificationCleanupProvider;
        this.notificationManagerProvider = notificationManagerProvider;
        this.deltaEventManagerProvider = deltaEventManagerProvider;
        this.blockSpamHelperProvider = blockSpamHelperProvider;
        this.socialMediaProvider = socialMediaProvider;
        this.deltaEngineProvider = deltaEngineProvider;
        this.chatManagerProvider = chatManagerProvider;
    }

    @Override
    public final void injectMembers(BaseChatScreenView instance) {
        // A null screen fails at once with a descriptive NullPointerException before any provider
        // is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Fields are filled in declaration order and each provider's get() runs once per call;
            // if one get() throws, the fields after it stay unset while the ones before keep their
            // new values.
            instance.keyValueStore = this.keyValueStoreProvider.get();
            instance.fileManager = this.fileManagerProvider.get();
            instance.eventBus = this.busProvider.get();
            // Several field names differ from their provider names here and on the next lines;
            // each assignment pairs a field with the provider whose type it accepts, and the
            // static helpers below use the same pairings.
            instance.accountManager = this.currentUserProvider.get();
            instance.activityLauncher = this.activityLauncherProvider.get();
            instance.drawingStore = this.presenceServiceProvider.get();
            instance.mediaStore = this.chatStateStoreProvider.get();
            instance.peopleManager = this.peopleManagerProvider.get();
            instance.notificationCleanupManager = this.notificationCleanupProvider.get();
            instance.notificationManager = this.notificationManagerProvider.get();
            instance.deltaEventManager = this.deltaEventManagerProvider.get();
            instance.blockSpamHelper = this.blockSpamHelperProvider.get();
            instance.socialMediaManager = this.socialMediaProvider.get();
            instance.deltaEngine = this.deltaEngineProvider.get();
            instance.chatManager = this.chatManagerProvider.get();
        }
    }

    /**
     * Each static helper does one of the assignments from injectMembers; unlike injectMembers,
     * none checks the screen for null, so a null instance fails only at the field write.
     */
    public static void injectKeyValueStore(BaseChatScreenView instance, Provider<KeyValueStore> keyValueStoreProvider) {
        instance.keyValueStore = keyValueStoreProvider.get();
    }

    public static void injectFileManager(BaseChatScreenView instance, Provider<FileManager> fileManagerProvider) {
        instance.fileManager = fileManagerProvider.get();
    }

    public static void injectBus(BaseChatScreenView instance, Provider<EventBus> busProvider) {
        instance.eventBus = busProvider.get();
    }

    /**
     * Sets accountManager from the ChatSyncDependencies provider, the same pairing used in
     * injectMembers.
     */
    public static void injectAccountManager(BaseChatScreenView instance, Provider<ChatSyncDependencies> currentUserProvider) {
        instance.accountManager = currentUserProvider.get();
    }

    public static void injectActivityLauncher(BaseChatScreenView instance, Provider<ActivityResultLauncher> activityLauncherProvider) {
        instance.activityLauncher = activityLauncherProvider.get();
    }

    /**
     * Sets drawingStore from the PresenceService provider, as injectMembers does.
     */
    public static void injectDrawingStore(BaseChatScreenView instance, Provider<PresenceService> presenceServiceProvider) {
        instance.drawingStore = presenceServiceProvider.get();
    }

    /**
     * Sets mediaStore from the ChatStateStore provider, as injectMembers does.
     */
    public static void injectMediaStore(BaseChatScreenView instance, Provider<ChatStateStore> chatStateStoreProvider) {
        instance.mediaStore = chatStateStoreProvider.get();
    }

    public static void injectPeopleManager(BaseChatScreenView instance, Provider<PeopleManager> peopleManagerProvider) {
        instance.peopleManager = peopleManagerProvider.get();
    }

    public static void injectNotificationCleanup(BaseChatScreenView instance, Provider<NotificationCleanupManager> notificationCleanupProvider) {
        instance.notificationCleanupManager = notificationCleanupProvider.get();
    }

    public static void injectNotificationManager(BaseChatScreenView instance, Provider<NotificationManager> notificationManagerProvider) {
        instance.notificationManager = notificationManagerProvider.get();
    }

    public static void injectDeltaEventManager(BaseChatScreenView instance, Provider<DeltaEventManager> deltaEventManagerProvider) {
        instance.deltaEventManager = deltaEventManagerProvider.get();
    }

    public static void injectBlockSpamHelper(BaseChatScreenView instance, Provider<BlockSpamHelper> blockSpamHelperProvider) {
        instance.blockSpamHelper = blockSpamHelperProvider.get();
    }

    public static void injectSocialMedia(BaseChatScreenView instance, Provider<SocialMediaManager> socialMediaProvider) {
        instance.socialMediaManager = socialMediaProvider.get();
    }

    /**
     * Sets the deltaEngine field from the DeltaEngine provider, the same assignment injectMembers
     * makes just before chatManager.
     */
    public static void injectPreferences(BaseChatScreenView instance, Provider<DeltaEngine> deltaEngineProvider) {
        instance.deltaEngine = deltaEngineProvider.get();
    }

    /**
     * Same as the final assignment in injectMembers.
     */
    public static void injectChatManager(BaseChatScreenView instance, Provider<ChatManager> chatManagerProvider) {
        instance.chatManager = chatManagerProvider.get();
    }
}
