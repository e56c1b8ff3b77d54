/*
 * Declares the public surface of the object graph: four methods that inject into existing
 * application and receiver objects, and getters for the shared event bus, handlers, managers,
 * DAOs, network services, debug modules and the delta engine. Only the interface is declared here,
 * so whether a getter returns one shared instance or a fresh one on each call depends on the
 * implementing class. Code outside the graph obtains these dependencies through the getters rather
 * than by building them itself.
 */
package co.draverix.messenger;

import android.os.Handler;

import co.draverix.delta.DeltaEngine;
import co.draverix.messenger.activity.live.LiveManager;
import co.draverix.messenger.activity.live.WaveBroadcastReceiver;
import co.draverix.messenger.activity.live.WaveManager;
import co.draverix.messenger.activity.presence.DeltaPresenceManager;
import co.draverix.messenger.activityBook.ActivityBookManager;
import co.draverix.messenger.app.CurrentUser;
import co.draverix.messenger.app.manager.RequestManager;
import co.draverix.messenger.app.manager.SessionManager;
import co.draverix.messenger.app.manager.VisibilityManager;
import co.draverix.messenger.collections.CollectionManager;
import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.dao.ChatDao;
import co.draverix.messenger.data.dao.EventDao;
import co.draverix.messenger.data.dao.PeopleDao;
import co.draverix.messenger.data.loader.ChatLoader;
import co.draverix.messenger.data.manager.BroadcastManager;
import co.draverix.messenger.data.manager.ChatManager;
import co.draverix.messenger.data.manager.ChatSyncManager;
import co.draverix.messenger.data.manager.EventManager;
import co.draverix.messenger.data.manager.EventStateManager;
import co.draverix.messenger.data.manager.FileManager;
import co.draverix.messenger.data.manager.InviteStatusManager;
import co.draverix.messenger.data.manager.PeopleManager;
import co.draverix.messenger.data.manager.SharedMediaManager;
import co.draverix.messenger.data.manager.TrendingSearchManager;
import co.draverix.messenger.debug.DeltaDebugModule;
import co.draverix.messenger.debug.InboxInfoDebugModule;
import co.draverix.messenger.debug.UserDebugModule;
import co.draverix.messenger.drawing.DrawingManager;
import co.draverix.messenger.messaging.MessagingService;
import co.draverix.messenger.network.ConnectionStatusService;
import co.draverix.messenger.network.NetworkStatusService;
import co.draverix.messenger.network.rest.service.AuthRestService;
import co.draverix.messenger.network.rest.service.ChatRestService;
import co.draverix.messenger.network.rest.service.PrivilegedRestService;
import co.draverix.messenger.network.rest.service.ValidationRestService;
import co.draverix.messenger.network.rest.service.WebImageSearchService;
import co.draverix.messenger.network.socketIO.SocketIOService;
import co.draverix.messenger.notification.NotificationDeleteReceiver;
import co.draverix.messenger.notification.NotificationManager;
import co.draverix.messenger.notification.PushNotificationReceiver;
import co.draverix.messenger.utils.DateHeaderManager;
import co.draverix.messenger.utils.VersionManager;

import de.greenrobot.event.EventBus;

public interface InboxComponent {

	/**
	 * Takes the application object and returns nothing, so its implementation works on the
	 * instance passed in; InboxApp_MembersInjector shows one such injection for InboxApp, setting
	 * singletonInitializer.
	 */
	void injectApp(InboxApp inboxApp);

	/**
	 * The three receiver inject methods follow the same pattern, each taking one receiver object
	 * that already exists.
	 */
	void injectWaveReceiver(WaveBroadcastReceiver waveBroadcastReceiver);

	void injectNotificationDeleteReceiver(NotificationDeleteReceiver notificationDeleteReceiver);

	void injectPushReceiver(PushNotificationReceiver pushNotificationReceiver);

	// region Exposed Components

	EventBus getEventBus();

	/**
	 * Three getters return the same Handler type and differ only by name, so callers must choose
	 * the matching method; the type alone does not tell which Looper a handler posts to.
	 */
	Handler getMainHandler();

	Handler getWorkerHandler();

	Handler getSyncHandler();

	VisibilityManager getVisibilityManager();

	SessionManager getSessionManager();

	VersionManager getVersionManager();

	FileManager getFileManager();

	/**
	 * PeopleManager, CurrentUser, EventBus and DeltaEngine from this graph match the constructor
	 * arguments of AbstractDeltaPresenceManager.
	 */
	PeopleManager getPeopleManager();

	CurrentUser getCurrentUser();

	ChatManager getChatManager();

	RequestManager getRequestManager();

	EventStateManager getEventStateManager();

	MessagingService getMessagingService();

	NotificationManager getNotificationManager();

	ValidationRestService getValidationRestService();

	AuthRestService getAuthRestService();

	SocketIOService getSocketIOService();

	PrivilegedRestService getPrivilegedRestService();

	/**
	 * InboxError.fromRetrofitError accepts this service to tell a network failure while online
	 * from one while offline.
	 */
	NetworkStatusService getNetworkStatusService();

	ChatRestService getChatRestService();

	ChatSyncManager getChatSyncManager();

	ChatDao getChatDao();

	PeopleDao getPeopleDao();

	EventDao getEventDao();

	EventManager getEventManager();

	DateHeaderManager getDateHeaderManager();

	ChatLoader getChatLoader();

	KeyValueStore getKeyValueStore();

	ConnectionStatusService getConnectionStatusService();

	/**
	 * Debug modules are declared alongside production dependencies, so any implementation of this
	 * component must be able to supply them.
	 */
	InboxInfoDebugModule getInboxInfoDebugModule();

	DeltaDebugModule getDeltaDebugModule();

	UserDebugModule getUserDebugModule();

	WebImageSearchService getWebImageSearchService();

	TrendingSearchManager getTrendingSearchManager();

	ActivityBookManager getActivityBookManager();

	LiveManager getLiveManager();

	WaveManager getWaveManager();

	CollectionManager getCollectionManager();

	BroadcastManager getBroadcastManager();

	SharedMediaManager getSharedMediaManager();

	DrawingManager getDrawingManager();

	InviteStatusManager getInviteStatusManager();

	DeltaPresenceManager getDeltaPresenceManager();

	/**
	 * Exposes the engine whose getObjects and getObject calls supply presence data to
	 * AbstractDeltaPresenceManager.
	 */
	DeltaEngine getDeltaEngine();

	// endregion Exposed Components
}
