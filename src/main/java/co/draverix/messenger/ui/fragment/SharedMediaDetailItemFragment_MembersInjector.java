/*
 * Fills a SharedMediaDetailItemFragment's injected fields. It runs the InboxFragment injector
 * first, then sets the file manager, event manager and event bus from their providers. create is a
 * static factory over the constructor, which only stores the providers.
 */
package co.draverix.messenger.ui.fragment;

import co.draverix.messenger.data.manager.EventManager;
import co.draverix.messenger.data.manager.FileManager;
import co.draverix.messenger.ui.fragment.base.InboxFragment;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

/**
 * Holds one provider per injected field plus the base-class injector, all fixed at construction.
 */
public final class SharedMediaDetailItemFragment_MembersInjector implements MembersInjector<SharedMediaDetailItemFragment> {
  private final MembersInjector<InboxFragment> superMembersInjector;
  private final Provider<FileManager> fileManagerProvider;
  private final Provider<EventManager> eventManagerProvider;
  private final Provider<EventBus> eventBusProvider;

  /**
   * The null checks are asserts, so they apply only when assertions are enabled; otherwise a null
   * provider fails later in injectMembers.
   */
  public SharedMediaDetailItemFragment_MembersInjector(MembersInjector<InboxFragment> superMembersInjector, Provider<FileManager> fileManagerProvider, Provider<EventManager> eventManagerProvider, Provider<EventBus> eventBusProvider) {  assert superMembersInjector != null;
    this.superMembersInjector = superMembersInjector;  assert fileManagerProvider != null;
    this.fileManagerProvider = fileManagerProvider;  assert eventManagerProvider != null;
    this.eventManagerProvider = eventManagerProvider;  assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;  }

  @Override
  public void injectMembers(SharedMediaDetailItemFragment instance) {
    // A null fragment throws before any field or base injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members come first, and each field then gets a fresh get() from its provider on every
    // injection.
    superMembersInjector.injectMembers(instance);
    instance.fileManager = fileManagerProvider.get();
    instance.eventManager = eventManagerProvider.get();
    instance.eventBus = eventBusProvider.get();
  }

  public static MembersInjector<SharedMediaDetailItemFragment> create(MembersInjector<InboxFragment> superMembersInjector, Provider<FileManager> fileManagerProvider, Provider<EventManager> eventManagerProvider, Provider<EventBus> eventBusProvider) {  
      return new SharedMediaDetailItemFragment_MembersInjector(superMembersInjector, fileManagerProvider, eventManagerProvider, eventBusProvider);
  }
}
