/*
 * Fills a SharedMediaGalleryFragment's injected fields. It first runs the injector for
 * InboxFragment, then sets the shared media manager, messaging service, file manager and event
 * bus, each from its own provider. The constructor only stores the providers, and create is a
 * static factory with the same parameter order.
 */
package co.draverix.messenger.ui.fragment;

import co.draverix.messenger.data.manager.FileManager;
import co.draverix.messenger.data.manager.SharedMediaManager;
import co.draverix.messenger.messaging.MessagingService;
import co.draverix.messenger.ui.fragment.base.InboxFragment;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class SharedMediaGalleryFragment_MembersInjector implements MembersInjector<SharedMediaGalleryFragment> {
  private final MembersInjector<InboxFragment> superMembersInjector;
  private final Provider<SharedMediaManager> sharedMediaManagerProvider;
  private final Provider<MessagingService> messagingServiceProvider;
  private final Provider<FileManager> fileManagerProvider;
  private final Provider<EventBus> eventBusProvider;

  /**
   * Asserts guard against null providers only when assertions are enabled; otherwise a null is
   * kept and surfaces as a NullPointerException during injectMembers.
   */
  public SharedMediaGalleryFragment_MembersInjector(MembersInjector<InboxFragment> superMembersInjector, Provider<SharedMediaManager> sharedMediaManagerProvider, Provider<MessagingService> messagingServiceProvider, Provider<FileManager> fileManagerProvider, Provider<EventBus> eventBusProvider) {  assert superMembersInjector != null;
    this.superMembersInjector = superMembersInjector;  assert sharedMediaManagerProvider != null;
    this.sharedMediaManagerProvider = sharedMediaManagerProvider;  assert messagingServiceProvider != null;
    this.messagingServiceProvider = messagingServiceProvider;  assert fileManagerProvider != null;
    this.fileManagerProvider = fileManagerProvider;  assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;  }

  @Override
  public void injectMembers(SharedMediaGalleryFragment instance) {
    // Rejects a null fragment with an explicit message before calling any provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass injection runs first, so the base fields are set before the gallery fragment's
    // own.
    superMembersInjector.injectMembers(instance);
    // Each provider is asked again on every injection, so sharing between fragments depends on
    // each provider's binding.
    instance.sharedMediaManager = sharedMediaManagerProvider.get();
    instance.messagingService = messagingServiceProvider.get();
    instance.fileManager = fileManagerProvider.get();
    instance.eventBus = eventBusProvider.get();
  }

  /**
   * Static factory that passes its arguments unchanged to the constructor.
   */
  public static MembersInjector<SharedMediaGalleryFragment> create(MembersInjector<InboxFragment> superMembersInjector, Provider<SharedMediaManager> sharedMediaManagerProvider, Provider<MessagingService> messagingServiceProvider, Provider<FileManager> fileManagerProvider, Provider<EventBus> eventBusProvider) {  
      return new SharedMediaGalleryFragment_MembersInjector(superMembersInjector, sharedMediaManagerProvider, messagingServiceProvider, fileManagerProvider, eventBusProvider);
  }
}
