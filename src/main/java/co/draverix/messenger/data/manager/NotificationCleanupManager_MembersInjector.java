/*
 * Sets the mKVStore field of a NotificationCleanupManager from a KeyValueStore provider. The
 * direct field write works because the field has package access and both classes share a package.
 */
package co.draverix.messenger.data.manager;

import co.draverix.messenger.data.KeyValueStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationCleanupManager_MembersInjector implements MembersInjector<NotificationCleanupManager> {
  private final Provider<KeyValueStore> mKVStoreProvider;

  public NotificationCleanupManager_MembersInjector(Provider<KeyValueStore> mKVStoreProvider) {  
    assert mKVStoreProvider != null;
    this.mKVStoreProvider = mKVStoreProvider;
  }

  public static MembersInjector<NotificationCleanupManager> create(Provider<KeyValueStore> mKVStoreProvider) {  
    return new NotificationCleanupManager_MembersInjector(mKVStoreProvider);
  }

  /**
   * A null instance is rejected with a NullPointerException instead of being skipped.
   */
  @Override public void injectMembers(NotificationCleanupManager instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mKVStore = mKVStoreProvider.get();
  }

  /**
   * Static variant that injects this one field from the given provider, with no null check on the
   * instance.
   */
  public static void injectMKVStore(NotificationCleanupManager instance, Provider<KeyValueStore> mKVStoreProvider) {  
    instance.mKVStore = mKVStoreProvider.get();
  }
}
