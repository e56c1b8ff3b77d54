/*
 * Supplies SocialMediaManager instances through constructor injection. Each get() asks all five
 * providers for a value and passes the values in constructor order, so every call yields a new
 * manager. Whether dependencies are shared between managers depends on the providers, not on this
 * factory. create is a static shortcut for the constructor.
 */
package co.draverix.messenger.data.manager;

import android.content.Context;

import co.draverix.messenger.data.KeyValueStore;

import javax.inject.Provider;

import unnamed.DeltaEngine;
import dagger.internal.Factory;

public final class SocialMediaManager_Factory implements Factory<SocialMediaManager> {
  private final Provider<DeltaEngine> deltaEngineProvider;
  private final Provider<KeyValueStore> keyValueStoreProvider;
  private final Provider<ChatroomManager> chatroomManagerProvider;
  private final Provider<InviteManager> inviteManagerProvider;
  private final Provider<Context> contextProvider;

  public SocialMediaManager_Factory(
      Provider<DeltaEngine> deltaEngineProvider,
      Provider<KeyValueStore> keyValueStoreProvider,
      Provider<ChatroomManager> chatroomManagerProvider,
      Provider<InviteManager> inviteManagerProvider,
      Provider<Context> contextProvider) {
    // These asserts check for null providers only when Java assertions are enabled. Otherwise a
    // null provider is stored and fails on the first get().
    assert deltaEngineProvider != null;
    this.deltaEngineProvider = deltaEngineProvider;
    assert keyValueStoreProvider != null;
    this.keyValueStoreProvider = keyValueStoreProvider;
    assert chatroomManagerProvider != null;
    this.chatroomManagerProvider = chatroomManagerProvider;
    assert inviteManagerProvider != null;
    this.inviteManagerProvider = inviteManagerProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public final SocialMediaManager get() {
    // Each new manager also builds its own TwitterAuthClient and takes the shared Twitter session
    // manager in its constructor.
    return new SocialMediaManager(
        deltaEngineProvider.get(),
        keyValueStoreProvider.get(),
        chatroomManagerProvider.get(),
        inviteManagerProvider.get(),
        contextProvider.get());
  }

  public static Factory<SocialMediaManager> create(
      Provider<DeltaEngine> deltaEngineProvider,
      Provider<KeyValueStore> keyValueStoreProvider,
      Provider<ChatroomManager> chatroomManagerProvider,
      Provider<InviteManager> inviteManagerProvider,
      Provider<Context> contextProvider) {
    return new SocialMediaManager_Factory(
        deltaEngineProvider,
        keyValueStoreProvider,
        chatroomManagerProvider,
        inviteManagerProvider,
        contextProvider);
  }
}
