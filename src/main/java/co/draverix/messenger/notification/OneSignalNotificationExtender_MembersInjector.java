package co.draverix.messenger.notification;

import co.draverix.messenger.data.manager.ChatroomManager;
import co.draverix.messenger.data.manager.DeltaEventManager;
import co.draverix.messenger.data.manager.NearbyManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import unnamed.ProfileDependencies;
import unnamed.DeltaEngine;
import unnamed.WaveManager;

/**
 * Dagger members injector for OneSignalNotificationExtender. It fills seven fields, each from its
 * own provider.
 */
public final class OneSignalNotificationExtender_MembersInjector implements MembersInjector<OneSignalNotificationExtender> {
  private final Provider<ProfileDependencies> mSessionManagerProvider;
  private final Provider<DeltaEventManager> mEventManagerProvider;
  private final Provider<DeltaEngine> mDeltaEngineProvider;
  private final Provider<WaveManager> mWaveManagerProvider;
  private final Provider<NotificationManager> mNotificationManagerProvider;
  private final Provider<ChatroomManager> mChatroomManagerProvider;
  private final Provider<NearbyManager> mNearbyManagerProvider;

  public OneSignalNotificationExtender_MembersInjector(
      Provider<ProfileDependencies> mSessionManagerProvider, 
      Provider<DeltaEventManager> mEventManagerProvider, 
      Provider<DeltaEngine> mDeltaEngineProvider, 
      Provider<WaveManager> mWaveManagerProvider, 
      Provider<NotificationManager> mNotificationManagerProvider, 
      Provider<ChatroomManager> mChatroomManagerProvider, 
      Provider<NearbyManager> mNearbyManagerProvider) {  
    // Java assertions run only when enabled. With them off, a null provider is stored here and
    // fails with a NullPointerException at the first injectMembers call.
    assert mSessionManagerProvider != null;
    this.mSessionManagerProvider = mSessionManagerProvider;  
    assert mEventManagerProvider != null;
    this.mEventManagerProvider = mEventManagerProvider;  
    assert mDeltaEngineProvider != null;
    this.mDeltaEngineProvider = mDeltaEngineProvider;  
    assert mWaveManagerProvider != null;
    this.mWaveManagerProvider = mWaveManagerProvider;  
    assert mNotificationManagerProvider != null;
    this.mNotificationManagerProvider = mNotificationManagerProvider;  
    assert mChatroomManagerProvider != null;
    this.mChatroomManagerProvider = mChatroomManagerProvider;  
    assert mNearbyManagerProvider != null;
    this.mNearbyManagerProvider = mNearbyManagerProvider;  
  }

  /**
   * The argument order must match the constructor's, one provider per field.
   */
  public static MembersInjector<OneSignalNotificationExtender> create(
      Provider<ProfileDependencies> mSessionManagerProvider, 
      Provider<DeltaEventManager> mEventManagerProvider, 
      Provider<DeltaEngine> mDeltaEngineProvider, 
      Provider<WaveManager> mWaveManagerProvider, 
      Provider<NotificationManager> mNotificationManagerProvider, 
      Provider<ChatroomManager> mChatroomManagerProvider, 
      Provider<NearbyManager> mNearbyManagerProvider) {  
    return new OneSignalNotificationExtender_MembersInjector(
        mSessionManagerProvider, 
        mEventManagerProvider, 
        mDeltaEngineProvider, 
        mWaveManagerProvider, 
        mNotificationManagerProvider, 
        mChatroomManagerProvider, 
        mNearbyManagerProvider);
  }

  @Override
  public final void injectMembers(OneSignalNotificationExtender instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in declaration order, and every call asks each provider again. If a provider
    // throws, the earlier fields stay set and the later ones keep their old values.
    instance.mSessionManager = mSessionManagerProvider.get();
    instance.mEventManager = mEventManagerProvider.get();
    instance.mDeltaEngine = mDeltaEngineProvider.get();
    instance.mWaveManager = mWaveManagerProvider.get();
    instance.mNotificationManager = mNotificationManagerProvider.get();
    instance.mChatroomManager = mChatroomManagerProvider.get();
    instance.mNearbyManager = mNearbyManagerProvider.get();
  }

  /**
   * These static setters fill one field alone. They do not check instance for null, so a null
   * instance throws a NullPointerException at the assignment.
   */
  public static void injectMSessionManager(OneSignalNotificationExtender instance, Provider<ProfileDependencies> sessionManagerProvider) {
    instance.mSessionManager = sessionManagerProvider.get();
  }

  public static void injectMEventManager(OneSignalNotificationExtender instance, Provider<DeltaEventManager> eventManagerProvider) {
    instance.mEventManager = eventManagerProvider.get();
  }

  public static void injectMDeltaEngine(OneSignalNotificationExtender instance, Provider<DeltaEngine> deltaEngineProvider) {
    instance.mDeltaEngine = deltaEngineProvider.get();
  }

  public static void injectMWaveManager(OneSignalNotificationExtender instance, Provider<WaveManager> waveManagerProvider) {
    instance.mWaveManager = waveManagerProvider.get();
  }

  public static void injectMNotificationManager(OneSignalNotificationExtender instance, Provider<NotificationManager> notificationManagerProvider) {
    instance.mNotificationManager = notificationManagerProvider.get();
  }

  public static void injectMChatroomManager(OneSignalNotificationExtender instance, Provider<ChatroomManager> chatroomManagerProvider) {
    instance.mChatroomManager = chatroomManagerProvider.get();
  }

  public static void injectMNearbyManager(OneSignalNotificationExtender instance, Provider<NearbyManager> nearbyManagerProvider) {
    instance.mNearbyManager = nearbyManagerProvider.get();
  }
}
