/*
 * Assigns fourteen fields of an InboxApp.Dependencies instance from Dagger providers, one provider
 * per field. create is the only way to build an injector; it passes the providers to the private
 * constructor, which only stores them. Each injectMembers call then pulls one value from every
 * provider and writes the fields in a fixed order. Injecting the same instance twice therefore
 * asks every provider again, and the second set of values replaces the first.
 */
package unnamed;

import de.greenrobot.event.EventBus;

import co.draverix.messenger.InboxApp;
import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.manager.ChatListManager;
import co.draverix.messenger.data.manager.ChatSyncManager;
import co.draverix.messenger.data.manager.DataManager;
import co.draverix.messenger.data.manager.FacebookAuthManager;
import co.draverix.messenger.data.manager.InboxLocationManager;
import co.draverix.messenger.data.manager.NearbyManager;
import co.draverix.messenger.data.manager.TrendingSearchManager;
import co.draverix.messenger.notification.NotificationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector, the type used to fill injected fields of an object that the
 * graph did not construct.
 */
public final class InboxAppMembersInjector2 implements MembersInjector<InboxApp.Dependencies> {
  /**
   * Providers are stored here and not called until injectMembers runs, so building the injector
   * creates none of the dependencies.
   */
  private final Provider<ActivityTracker> activityTrackerProvider;
  private final Provider<ProfileDependencies> accountManagerProvider;
  private final Provider<ChatSyncManager> chatSyncManagerProvider;
  private final Provider<DataManager> dataManagerProvider;
  private final Provider<TrendingSearchManager> trendingSearchManagerProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<NotificationManager> notificationManagerProvider;
  private final Provider<SocketClient> socketClientProvider;
  private final Provider<KeyValueStore> keyValueStoreProvider;
  private final Provider<DeltaEngine> deltaEngineProvider;
  private final Provider<ChatListManager> chatListManagerProvider;
  private final Provider<NearbyManager> nearbyManagerProvider;
  private final Provider<FacebookAuthManager> facebookAuthManagerProvider;
  private final Provider<InboxLocationManager> inboxLocationManagerProvider;

  /**
   * Every field is filled on each call. A provider bound to a scope hands back the same object
   * each time, while an unscoped one builds a new object per call.
   */
  @Override
  public final void injectMembers(InboxApp.Dependencies instance) {
    // A null target fails at once, before any provider is asked, so no dependency is created for
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in this order. If a provider throws, the fields before it stay set and
    // the ones after it stay unassigned. Some field names differ from their types: appVisibility
    // takes ActivityTracker, authEvents takes ProfileDependencies, and serviceRegistry takes
    // SocketClient.
    instance.appVisibility = activityTrackerProvider.get();
    instance.authEvents = accountManagerProvider.get();
    instance.chatSyncManager = chatSyncManagerProvider.get();
    instance.dataManager = dataManagerProvider.get();
    instance.trendingSearchManager = trendingSearchManagerProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.notificationManager = notificationManagerProvider.get();
    instance.serviceRegistry = socketClientProvider.get();
    instance.keyValueStore = keyValueStoreProvider.get();
    instance.deltaEngine = deltaEngineProvider.get();
    instance.chatListManager = chatListManagerProvider.get();
    instance.nearbyManager = nearbyManagerProvider.get();
    instance.facebookAuthManager = facebookAuthManagerProvider.get();
    // After this line every field has been written. The values are not checked, so a provider that
    // yields null leaves that field null.
    instance.inboxLocationManager = inboxLocationManagerProvider.get();
  }

  /**
   * The assert statements check a provider only when the JVM runs with assertions enabled.
   * Otherwise a null provider is stored as given and surfaces later inside injectMembers as a
   * NullPointerException.
   */
  private InboxAppMembersInjector2(Provider<ActivityTracker> activityTrackerProvider, Provider<ProfileDependencies> accountManagerProvider, Provider<ChatSyncManager> chatSyncManagerProvider, Provider<DataManager> dataManagerProvider, Provider<TrendingSearchManager> trendingSearchManagerProvider, Provider<EventBus> eventBusProvider, Provider<NotificationManager> notificationManagerProvider, Provider<SocketClient> socketClientProvider, Provider<KeyValueStore> keyValueStoreProvider, Provider<DeltaEngine> deltaEngineProvider, Provider<ChatListManager> chatListManagerProvider, Provider<NearbyManager> nearbyManagerProvider, Provider<FacebookAuthManager> facebookAuthManagerProvider, Provider<InboxLocationManager> inboxLocationManagerProvider) {
    assert activityTrackerProvider != null;
    this.activityTrackerProvider = activityTrackerProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert chatSyncManagerProvider != null;
    this.chatSyncManagerProvider = chatSyncManagerProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert trendingSearchManagerProvider != null;
    this.trendingSearchManagerProvider = trendingSearchManagerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert notificationManagerProvider != null;
    this.notificationManagerProvider = notificationManagerProvider;
    assert socketClientProvider != null;
    this.socketClientProvider = socketClientProvider;
    assert keyValueStoreProvider != null;
    this.keyValueStoreProvider = keyValueStoreProvider;
    assert deltaEngineProvider != null;
    this.deltaEngineProvider = deltaEngineProvider;
    assert chatListManagerProvider != null;
    this.chatListManagerProvider = chatListManagerProvider;
    assert nearbyManagerProvider != null;
    this.nearbyManagerProvider = nearbyManagerProvider;
    assert facebookAuthManagerProvider != null;
    this.facebookAuthManagerProvider = facebookAuthManagerProvider;
    assert inboxLocationManagerProvider != null;
    this.inboxLocationManagerProvider = inboxLocationManagerProvider;
  }

  /**
   * Static factory around the private constructor. The injector keeps no per-instance state, so
   * one injector can fill any number of instances.
   */
  public static MembersInjector<InboxApp.Dependencies> create(Provider<ActivityTracker> activityTrackerProvider, Provider<ProfileDependencies> accountManagerProvider, Provider<ChatSyncManager> chatSyncManagerProvider, Provider<DataManager> dataManagerProvider, Provider<TrendingSearchManager> trendingSearchManagerProvider, Provider<EventBus> eventBusProvider, Provider<NotificationManager> notificationManagerProvider, Provider<SocketClient> socketClientProvider, Provider<KeyValueStore> keyValueStoreProvider, Provider<DeltaEngine> deltaEngineProvider, Provider<ChatListManager> chatListManagerProvider, Provider<NearbyManager> nearbyManagerProvider, Provider<FacebookAuthManager> facebookAuthManagerProvider, Provider<InboxLocationManager> inboxLocationManagerProvider) {
      return new InboxAppMembersInjector2(activityTrackerProvider, accountManagerProvider, chatSyncManagerProvider, dataManagerProvider, trendingSearchManagerProvider, eventBusProvider, notificationManagerProvider, socketClientProvider, keyValueStoreProvider, deltaEngineProvider, chatListManagerProvider, nearbyManagerProvider, facebookAuthManagerProvider, inboxLocationManagerProvider);
  }
}
