/*
 * Fills a SharedMediaDetailFragment's injected fields. First it runs the base InboxFragment
 * injector, then it sets each of six fields from a get() on its own provider. The constructor only
 * stores the providers, and create is a static factory taking the same arguments. Nothing is
 * cached here, so whether instances are shared depends on how each provider is bound.
 */
package co.draverix.messenger.ui.fragment;

import co.draverix.messenger.data.manager.EventManager;
import co.draverix.messenger.data.manager.FileManager;
import co.draverix.messenger.data.manager.SharedMediaManager;
import co.draverix.messenger.messaging.MessagingService;
import co.draverix.messenger.ui.fragment.base.InboxFragment;
import co.draverix.messenger.utils.DateHeaderManager;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class SharedMediaDetailFragment_MembersInjector implements MembersInjector<SharedMediaDetailFragment> {
  private final MembersInjector<InboxFragment> superMembersInjector;
  private final Provider<SharedMediaManager> sharedMediaManagerProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<EventManager> eventManagerProvider;
  private final Provider<FileManager> fileManagerProvider;
  private final Provider<MessagingService> messagingServiceProvider;
  private final Provider<DateHeaderManager> dateHeaderManagerProvider;

  /**
   * These null checks run only when Java assertions are enabled. Without them, a null provider is
   * stored and fails with a NullPointerException at injection time.
   */
  public SharedMediaDetailFragment_MembersInjector(MembersInjector<InboxFragment> superMembersInjector, Provider<SharedMediaManager> sharedMediaManagerProvider, Provider<EventBus> eventBusProvider, Provider<EventManager> eventManagerProvider, Provider<FileManager> fileManagerProvider, Provider<MessagingService> messagingServiceProvider, Provider<DateHeaderManager> dateHeaderManagerProvider) {  assert superMembersInjector != null;
    this.superMembersInjector = superMembersInjector;  assert sharedMediaManagerProvider != null;
    this.sharedMediaManagerProvider = sharedMediaManagerProvider;  assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;  assert eventManagerProvider != null;
    this.eventManagerProvider = eventManagerProvider;  assert fileManagerProvider != null;
    this.fileManagerProvider = fileManagerProvider;  assert messagingServiceProvider != null;
    this.messagingServiceProvider = messagingServiceProvider;  assert dateHeaderManagerProvider != null;
    this.dateHeaderManagerProvider = dateHeaderManagerProvider;  }

  @Override
  public void injectMembers(SharedMediaDetailFragment instance) {
    // A null fragment is rejected before any provider is called, so nothing is half injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields are set first, then this subclass's six fields in declaration order.
    superMembersInjector.injectMembers(instance);
    // Each injection calls every provider again, so two fragments get the same object only if the
    // provider returns one.
    instance.sharedMediaManager = sharedMediaManagerProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.eventManager = eventManagerProvider.get();
    instance.fileManager = fileManagerProvider.get();
    instance.messagingService = messagingServiceProvider.get();
    instance.dateHeaderManager = dateHeaderManagerProvider.get();
  }

  /**
   * Static factory that forwards to the constructor with the same arguments in the same order.
   */
  public static MembersInjector<SharedMediaDetailFragment> create(MembersInjector<InboxFragment> superMembersInjector, Provider<SharedMediaManager> sharedMediaManagerProvider, Provider<EventBus> eventBusProvider, Provider<EventManager> eventManagerProvider, Provider<FileManager> fileManagerProvider, Provider<MessagingService> messagingServiceProvider, Provider<DateHeaderManager> dateHeaderManagerProvider) {  
      return new SharedMediaDetailFragment_MembersInjector(superMembersInjector, sharedMediaManagerProvider, eventBusProvider, eventManagerProvider, fileManagerProvider, messagingServiceProvider, dateHeaderManagerProvider);
  }
}
