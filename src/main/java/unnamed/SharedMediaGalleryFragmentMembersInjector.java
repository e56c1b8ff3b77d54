/*
 * Sets four fields on the shared media gallery fragment from providers kept since construction.
 * Each provider is called once per injection in a fixed order: shared media manager, message
 * queue, file manager, then event bus.
 */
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

  private final Provider<DeltaChatMessageQueue> messagingServiceProvider;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  @Override
  public final void injectMembers(SharedMediaGalleryFragment instance) {
    // Null is rejected before any get(), so no provider is touched for a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() result is stored directly; if a provider throws, the fields already set keep
    // their new values and the later ones stay unchanged.
    instance.sharedMediaManager = sharedMediaManagerProvider.get();
    instance.messagingService = messagingServiceProvider.get();
    instance.fileManager = fileManagerProvider.get();
    instance.eventBus = eventBusProvider.get();
  }

  /**
   * The parameter order must match create(): shared media manager, message queue, file manager,
   * then the EventBus provider.
   */
  private SharedMediaGalleryFragmentMembersInjector(
      Provider<SharedMediaManager> sharedMediaManagerProvider,
      Provider<DeltaChatMessageQueue> messagingServiceProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<EventBus> eventBusProvider) {
    // These are asserts only; with assertions disabled, null providers are stored and fail at
    // injection time.
    assert sharedMediaManagerProvider != null;
    this.sharedMediaManagerProvider = sharedMediaManagerProvider;
    assert messagingServiceProvider != null;
    this.messagingServiceProvider = messagingServiceProvider;
    assert fileManagerProvider != null;
    this.fileManagerProvider = fileManagerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Static entry point; the constructor is private, so every instance passes through here with its
   * arguments in the same order.
   */
  public static MembersInjector<SharedMediaGalleryFragment> create(
      Provider<SharedMediaManager> sharedMediaManagerProvider,
      Provider<DeltaChatMessageQueue> messagingServiceProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<EventBus> eventBusProvider) {
    return new SharedMediaGalleryFragmentMembersInjector(
        sharedMediaManagerProvider, messagingServiceProvider, fileManagerProvider, eventBusProvider);
  }
}
