package unnamed;

import de.greenrobot.event.EventBus;

import co.draverix.messenger.data.manager.FileManager;
import co.draverix.messenger.ui.spm.CollectionFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectionFragment_MembersInjector
    implements MembersInjector<CollectionFragment> {
  private final Provider<EventBus> busProvider;
  private final Provider<FileManager> fileManagerProvider;
  private final Provider<CollectionStore> fileProvider;
  private final Provider<CollectionRepository> optionsProvider;

  @Override
  public void injectMembers(CollectionFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // presenter comes from the CollectionStore provider and collectionRepository from the
    // CollectionRepository provider, despite the provider names.
    instance.eventBus = busProvider.get();
    instance.fileManager = fileManagerProvider.get();
    instance.presenter = fileProvider.get();
    instance.collectionRepository = optionsProvider.get();
  }

  private CollectionFragment_MembersInjector(
      Provider<EventBus> busProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<CollectionStore> fileProvider,
      Provider<CollectionRepository> optionsProvider) {
    // These asserts run only with JVM assertions enabled; a null provider otherwise fails at the
    // first injection.
    assert busProvider != null;
    this.busProvider = busProvider;
    assert fileManagerProvider != null;
    this.fileManagerProvider = fileManagerProvider;
    assert fileProvider != null;
    this.fileProvider = fileProvider;
    assert optionsProvider != null;
    this.optionsProvider = optionsProvider;
  }

  /**
   * The argument order must match the constructor's parameter order.
   */
  public static MembersInjector<CollectionFragment> create(
      Provider<EventBus> busProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<CollectionStore> fileProvider,
      Provider<CollectionRepository> optionsProvider) {
    return new CollectionFragment_MembersInjector(
        busProvider, fileManagerProvider, fileProvider, optionsProvider);
  }
}
