/*
 * Declares the Dagger component that builds the app's object graph from six modules and is the one
 * entry point for app-wide objects. The inject methods fill the injected fields of objects that
 * Dagger does not construct itself, so each such instance has to pass through its method before
 * those fields are read. The remaining methods hand out bindings directly, and two of the Handler
 * bindings are told apart only by a qualifier.
 */
package unnamed;

import de.greenrobot.event.EventBus;

import android.os.Handler;

import co.draverix.messenger.InboxApp;
import co.draverix.messenger.data.DataModule;
import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.UserModule;
import co.draverix.messenger.data.dao.ChatDao;
import co.draverix.messenger.data.dao.PeopleDao;
import co.draverix.messenger.data.loader.ChatLoader;
import co.draverix.messenger.data.manager.BroadcastManager;
import co.draverix.messenger.data.manager.ChatListManager;
import co.draverix.messenger.data.manager.ChatManager;
import co.draverix.messenger.data.manager.ChatSyncManager;
import co.draverix.messenger.data.manager.ChatroomManager;
import co.draverix.messenger.data.manager.DeltaEventManager;
import co.draverix.messenger.data.manager.FacebookAuthManager;
import co.draverix.messenger.data.manager.FileManager;
import co.draverix.messenger.data.manager.InboxLocationManager;
import co.draverix.messenger.data.manager.InviteManager;
import co.draverix.messenger.data.manager.InviteStatusManager;
import co.draverix.messenger.data.manager.NearbyManager;
import co.draverix.messenger.data.manager.PeopleManager;
import co.draverix.messenger.data.manager.SharedMediaManager;
import co.draverix.messenger.data.manager.SocialMediaManager;
import co.draverix.messenger.data.manager.TrendingSearchManager;
import co.draverix.messenger.data.manager.WhatsNewManager;
import co.draverix.messenger.notification.InviteBroadcastReceiver;
import co.draverix.messenger.notification.NotificationDeleteReceiver;
import co.draverix.messenger.notification.NotificationManager;
import co.draverix.messenger.notification.OneSignalNotificationExtender;
import co.draverix.messenger.notification.WaveBroadcastReceiver;

import dagger.Component;

import javax.inject.Named;

@Component(
        modules = {
            SchedulingModule.class,
            AppModule.class,
            NetworkModule.class,
            UserModule.class,
            DispatcherModule.class,
            DataModule.class }
                                            )
public interface AppComponent {
    
    // Each inject method takes an instance created outside the graph and assigns its injected
    // members in place. Passing a subclass instance injects only the members declared for the
    // parameter's type.
    void injectInboxApp(InboxApp object);
    void injectOneSignalNotificationExtender(OneSignalNotificationExtender object);
    void injectWaveBroadcastReceiver(WaveBroadcastReceiver object);
    void injectInviteBroadcastReceiver(InviteBroadcastReceiver object);
    void injectNotificationDeleteReceiver(NotificationDeleteReceiver object);

    // Whether a call returns one shared instance or a new one depends on the scope of the binding,
    // not on this interface. Several method names differ from their return types; for example,
    // accountManager returns ProfileDependencies and currentUser returns ChatSyncDependencies.
    ProfileDependencies accountManager();
    ChatEventHolder activityDependencies();
    ActivityTracker activityTracker();
    BadgeService badgeService();
    PresenceService presenceService();
    WaveManager waveManager();
    CollectionRepository collectionRepository();
    ChatroomDebugPreferences chatroomDebugPreferences();
    DebugPeopleSection debugPeopleSection();
    DebugMainSection debugMainSection();
    DebugPreferences debugPreferences();
    ConnectionStateTracker connectionStateTracker();
    DeltaChatMessageQueue deltaChatMessageQueue();
    UnblockUserAction unblockUserAction();
    DateHeaderProvider dateHeaderProvider();
    PresenceManager presenceManager();
    // The unqualified Handler comes from this method, and the other one needs the
    // content_processing qualifier below. A constructor or module asking for the second Handler
    // must carry the same qualifier to receive it.
    Handler mainHandler();
    @Named("content_processing") Handler contentProcessingHandler();
    ChatStateStore chatStateStore();
    SocketClient socketClient();
    ChatSyncDependencies currentUser();
    NetworkStatus networkStatus();
    EventBus eventBus();
    BroadcastManager broadcastManager();
    ChatDao chatDao();
    PeopleDao peopleDao();
    ChatroomManager chatroomManager();
    ChatManager chatManager();
    ChatListManager chatListManager();
    PeopleManager peopleManager();
    ChatSyncManager chatSyncManager();
    InviteManager inviteManager();
    DeltaEngine deltaEngine();
    KeyValueStore keyValueStore();
    TrendingSearchManager trendingSearchManager();
    InboxLocationManager inboxLocationManager();
    NearbyManager nearbyManager();
    FacebookAuthManager facebookAuthManager();
    SharedMediaManager sharedMediaManager();
    DeltaEventManager deltaEventManager();
    NotificationManager notificationManager();
    FileManager fileManager();
    WhatsNewManager whatsNewManager();
    ChatLoader chatLoader();
    SocialMediaManager socialMediaManager();
    InviteStatusManager inviteStatusManager();
}
