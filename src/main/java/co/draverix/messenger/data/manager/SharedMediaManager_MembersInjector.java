/*
 * Fills SharedMediaManager's injected fields from three providers. injectMembers sets all three
 * fields at once, and SharedMediaManager_Factory calls it right after construction. Each static
 * helper sets one field from a given provider. Each provider's get() is called once per injection,
 * so whether instances are shared depends on the providers.
 */
package co.draverix.messenger.data.manager;

import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.dao.DeltaEventDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SharedMediaManager_MembersInjector implements MembersInjector<SharedMediaManager> {
  private final Provider<DeltaEventDao> mDeltaEventDaoProvider;
  private final Provider<FileManager> mFileManagerProvider;
  private final Provider<KeyValueStore> mKeyValueStoreProvider;

  public SharedMediaManager_MembersInjector(Provider<DeltaEventDao> mDeltaEventDaoProvider,
      Provider<FileManager> mFileManagerProvider,
      Provider<KeyValueStore> mKeyValueStoreProvider) {
    // These asserts reject null providers only when Java assertions are enabled. Otherwise a null
    // provider is stored and fails later inside injectMembers.
    assert mDeltaEventDaoProvider != null;
    this.mDeltaEventDaoProvider = mDeltaEventDaoProvider;
    assert mFileManagerProvider != null;
    this.mFileManagerProvider = mFileManagerProvider;
    assert mKeyValueStoreProvider != null;
    this.mKeyValueStoreProvider = mKeyValueStoreProvider;
  }

  public static MembersInjector<SharedMediaManager> create(
      Provider<DeltaEventDao> mDeltaEventDaoProvider, Provider<FileManager> mFileManagerProvider,
      Provider<KeyValueStore> mKeyValueStoreProvider) {
    return new SharedMediaManager_MembersInjector(
        mDeltaEventDaoProvider, mFileManagerProvider, mKeyValueStoreProvider);
  }

  @Override
  public final void injectMembers(SharedMediaManager instance) {
    // Null is rejected with a NullPointerException before any provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mDeltaEventDao = mDeltaEventDaoProvider.get();
    instance.mFileManager = mFileManagerProvider.get();
    instance.mKeyValueStore = mKeyValueStoreProvider.get();
  }

  /**
   * Sets only the DAO field and leaves the other two untouched.
   */
  public static void injectMDeltaEventDao(
      SharedMediaManager instance, Provider<DeltaEventDao> mDeltaEventDaoProvider) {
    instance.mDeltaEventDao = mDeltaEventDaoProvider.get();
  }

  public static void injectMFileManager(
      SharedMediaManager instance, Provider<FileManager> mFileManagerProvider) {
    instance.mFileManager = mFileManagerProvider.get();
  }

  public static void injectMKeyValueStore(
      SharedMediaManager instance, Provider<KeyValueStore> mKeyValueStoreProvider) {
    instance.mKeyValueStore = mKeyValueStoreProvider.get();
  }
}
