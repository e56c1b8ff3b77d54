/*
 * Injects thirteen dependencies into a ChatSyncManager, among them the context, the data access
 * object, other managers, the socket service, a handler and notifications. The constructor, or the
 * static create(), stores one provider per field. injectMembers then pulls one value from each
 * provider and writes it into the matching package-private field of the given instance. Nothing is
 * cached here, so every injectMembers call queries all thirteen providers again.
 */
package co.draverix.messenger.data.manager;

import android.content.Context;
import android.os.Handler;

import co.draverix.delta.DeltaEngine;
import co.draverix.messenger.app.manager.RequestManager;
import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.dao._impl.Dao;
import co.draverix.messenger.messaging.IncomingEventProcessor;
import co.draverix.messenger.network.socketIO.SocketIOService;
import co.draverix.messenger.notification.NotificationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatSyncManager_MembersInjector implements MembersInjector<ChatSyncManager> {
  /**
   * The providers are final and set only in the constructor. The values they return are fetched
   * again on each injection.
   */
  private final Provider<Context> mContextProvider;
  private final Provider<Dao> mDaoProvider;
  private final Provider<PeopleManager> mPeopleManagerProvider;
  private final Provider<ChatManager> mChatManagerProvider;
  private final Provider<EventManager> mEventManagerProvider;
  private final Provider<SocketIOService> mSocketIOServiceProvider;
  private final Provider<RequestManager> mRequestManagerProvider;
  private final Provider<IncomingEventProcessor> mEventProcessorProvider;
  private final Provider<Handler> mHandlerProvider;
  private final Provider<KeyValueStore> mKVStoreProvider;
  private final Provider<DeltaEngine> mDeltaEngineProvider;
  private final Provider<ReadStateManager> mReadStateManagerProvider;
  private final Provider<NotificationManager> mNotificationManagerProvider;

  /**
   * Each provider parameter has a distinct type argument, so passing arguments in the wrong order
   * fails to compile instead of injecting the wrong object.
   */
  public ChatSyncManager_MembersInjector(Provider<Context> mContextProvider, Provider<Dao> mDaoProvider, Provider<PeopleManager> mPeopleManagerProvider, Provider<ChatManager> mChatManagerProvider, Provider<EventManager> mEventManagerProvider, Provider<SocketIOService> mSocketIOServiceProvider, Provider<RequestManager> mRequestManagerProvider, Provider<IncomingEventProcessor> mEventProcessorProvider, Provider<Handler> mHandlerProvider, Provider<KeyValueStore> mKVStoreProvider, Provider<DeltaEngine> mDeltaEngineProvider, Provider<ReadStateManager> mReadStateManagerProvider, Provider<NotificationManager> mNotificationManagerProvider) {  
    // These asserts only take effect when assertions are enabled. Without that, a null provider is
    // kept and surfaces as a NullPointerException on its first get().
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
    assert mDaoProvider != null;
    this.mDaoProvider = mDaoProvider;
    assert mPeopleManagerProvider != null;
    this.mPeopleManagerProvider = mPeopleManagerProvider;
    assert mChatManagerProvider != null;
    this.mChatManagerProvider = mChatManagerProvider;
    assert mEventManagerProvider != null;
    this.mEventManagerProvider = mEventManagerProvider;
    assert mSocketIOServiceProvider != null;
    this.mSocketIOServiceProvider = mSocketIOServiceProvider;
    assert mRequestManagerProvider != null;
    this.mRequestManagerProvider = mRequestManagerProvider;
    assert mEventProcessorProvider != null;
    this.mEventProcessorProvider = mEventProcessorProvider;
    assert mHandlerProvider != null;
    this.mHandlerProvider = mHandlerProvider;
    assert mKVStoreProvider != null;
    this.mKVStoreProvider = mKVStoreProvider;
    assert mDeltaEngineProvider != null;
    this.mDeltaEngineProvider = mDeltaEngineProvider;
    assert mReadStateManagerProvider != null;
    this.mReadStateManagerProvider = mReadStateManagerProvider;
    assert mNotificationManagerProvider != null;
    this.mNotificationManagerProvider = mNotificationManagerProvider;
  }

  @Override
  public void injectMembers(ChatSyncManager instance) {  
    // The null check comes first, so no provider is queried for a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are written in declaration order. If a provider's get() throws partway through, the
    // fields assigned before it keep their new values and the rest keep their earlier ones.
    instance.mContext = mContextProvider.get();
    instance.mDao = mDaoProvider.get();
    instance.mPeopleManager = mPeopleManagerProvider.get();
    instance.mChatManager = mChatManagerProvider.get();
    instance.mEventManager = mEventManagerProvider.get();
    instance.mSocketIOService = mSocketIOServiceProvider.get();
    instance.mRequestManager = mRequestManagerProvider.get();
    instance.mEventProcessor = mEventProcessorProvider.get();
    instance.mHandler = mHandlerProvider.get();
    instance.mKVStore = mKVStoreProvider.get();
    instance.mDeltaEngine = mDeltaEngineProvider.get();
    instance.mReadStateManager = mReadStateManagerProvider.get();
    // This is the last write. After it, all thirteen fields have been reassigned, including any
    // that already held a value from an earlier injection.
    instance.mNotificationManager = mNotificationManagerProvider.get();
  }

  /**
   * This static entry point matches calling the constructor directly and adds no checks beyond the
   * constructor's asserts.
   */
  public static MembersInjector<ChatSyncManager> create(Provider<Context> mContextProvider, Provider<Dao> mDaoProvider, Provider<PeopleManager> mPeopleManagerProvider, Provider<ChatManager> mChatManagerProvider, Provider<EventManager> mEventManagerProvider, Provider<SocketIOService> mSocketIOServiceProvider, Provider<RequestManager> mRequestManagerProvider, Provider<IncomingEventProcessor> mEventProcessorProvider, Provider<Handler> mHandlerProvider, Provider<KeyValueStore> mKVStoreProvider, Provider<DeltaEngine> mDeltaEngineProvider, Provider<ReadStateManager> mReadStateManagerProvider, Provider<NotificationManager> mNotificationManagerProvider) {
    return new ChatSyncManager_MembersInjector(mContextProvider, mDaoProvider, mPeopleManagerProvider, mChatManagerProvider, mEventManagerProvider, mSocketIOServiceProvider, mRequestManagerProvider, mEventProcessorProvider, mHandlerProvider, mKVStoreProvider, mDeltaEngineProvider, mReadStateManagerProvider, mNotificationManagerProvider);
  }
}
