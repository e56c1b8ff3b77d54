/*
 * Injects four dependencies into a CollectionFragment's fields and takes one value from each
 * provider per injectMembers call. Instances come only from create(), because the constructor is
 * private, and the providers stay fixed for the injector's lifetime.
 */
package unnamed;

import de.greenrobot.event.EventBus;

import co.draverix.messenger.data.manager.FileManager;
import co.draverix.messenger.ui.spm.CollectionFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectionFragment_MembersInjector
    implements MembersInjector<CollectionFragment> {
  /**
   * The fields are final and set once in the constructor; whether each get() returns a new or a
   * shared instance depends on the provider.
   */
  private final Provider<EventBus> busProvider;
  private final Provider<FileManager> fileManagerProvider;
  private final Provider<CollectionStore> collectionStoreProvider;
  private final Provider<CollectionRepository> collectionRepositoryProvider;

  @Override
  public void injectMembers(CollectionFragment instance) {
    // Null targets are rejected before any provider is queried, so a failed injection calls no
    // provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // presenter comes from the CollectionStore provider and collectionRepository from the
    // CollectionRepository provider.
    instance.eventBus = busProvider.get();
    instance.fileManager = fileManagerProvider.get();
    instance.presenter = collectionStoreProvider.get();
    instance.collectionRepository = collectionRepositoryProvider.get();
  }

  private CollectionFragment_MembersInjector(
      Provider<EventBus> busProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<CollectionStore> collectionStoreProvider,
      Provider<CollectionRepository> collectionRepositoryProvider) {
    // assert runs only when assertions are enabled. With them off, a null provider is stored and
    // fails with NullPointerException only when injectMembers calls get().
    assert busProvider != null;
    this.busProvider = busProvider;
    assert fileManagerProvider != null;
    this.fileManagerProvider = fileManagerProvider;
    assert collectionStoreProvider != null;
    this.collectionStoreProvider = collectionStoreProvider;
    assert collectionRepositoryProvider != null;
    this.collectionRepositoryProvider = collectionRepositoryProvider;
  }

  public static MembersInjector<CollectionFragment> create(
      Provider<EventBus> busProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<CollectionStore> collectionStoreProvider,
      Provider<CollectionRepository> collectionRepositoryProvider) {
    return new CollectionFragment_MembersInjector(
        busProvider, fileManagerProvider, collectionStoreProvider, collectionRepositoryProvider);
  }
}
