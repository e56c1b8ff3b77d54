package unnamed;

import de.greenrobot.event.EventBus;

import co.draverix.messenger.data.manager.FileManager;
import co.draverix.messenger.data.manager.SharedMediaManager;
import co.draverix.messenger.ui.fragment.SharedMediaGalleryFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects four SharedMediaGalleryFragment fields. Field and provider names differ:
 * messagingService takes the DeltaChatMessageQueue value and eventBus takes the EventBus value.
 */
public final class SharedMediaGalleryFragmentMembersInjector
    implements MembersInjector<SharedMediaGalleryFragment> {
  private final Provider<SharedMediaManager> sharedMediaManagerProvider;

  private final Provider<DeltaChatMessageQueue> presenterProvider;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<EventBus> bridgeProvider;

  @Override
  public final void injectMembers(SharedMediaGalleryFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in this order, with one get() per provider per injection. A null
    // instance throws before any get().
    instance.sharedMediaManager = sharedMediaManagerProvider.get();
    instance.messagingService = presenterProvider.get();
    instance.fileManager = fileManagerProvider.get();
    instance.eventBus = bridgeProvider.get();
  }

  /**
   * The parameter order must match create(): shared media manager, message queue, file manager,
   * then the EventBus provider.
   */
  private SharedMediaGalleryFragmentMembersInjector(
      Provider<SharedMediaManager> sharedMediaManagerProvider,
      Provider<DeltaChatMessageQueue> presenterProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<EventBus> bridgeProvider) {
    assert sharedMediaManagerProvider != null;
    this.sharedMediaManagerProvider = sharedMediaManagerProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert fileManagerProvider != null;
    this.fileManagerProvider = fileManagerProvider;
    assert bridgeProvider != null;
    this.bridgeProvider = bridgeProvider;
  }

  public static MembersInjector<SharedMediaGalleryFragment> create(
      Provider<SharedMediaManager> sharedMediaManagerProvider,
      Provider<DeltaChatMessageQueue> presenterProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<EventBus> bridgeProvider) {
    return new SharedMediaGalleryFragmentMembersInjector(
        sharedMediaManagerProvider, presenterProvider, fileManagerProvider, bridgeProvider);
  }
}
