/*
 * Supplies a ForwardFragment with nine collaborators after the InboxFragment supertype injector
 * has handled the inherited fields. Each collaborator comes from its own provider, held in a final
 * field set once by the constructor, which create calls directly. Two providers, eventBusProvider
 * and otherEventBusProvider, share the EventBus type and feed the separate eventBus and
 * otherEventBus fields, so their order in the argument lists decides which field gets which bus.
 */
package co.draverix.messenger.ui.fragment;

import co.draverix.messenger.activityBook.ActivityBookManager;
import co.draverix.messenger.app.CurrentUser;
import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.loader.ChatLoader;
import co.draverix.messenger.data.manager.BroadcastManager;
import co.draverix.messenger.data.manager.EventManager;
import co.draverix.messenger.data.manager.FileManager;
import co.draverix.messenger.ui.fragment.base.InboxFragment;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class ForwardFragment_MembersInjector implements MembersInjector<ForwardFragment> {
  /**
   * Fills the fields ForwardFragment inherits from InboxFragment and runs before any of the nine
   * providers below are read.
   */
  private final MembersInjector<InboxFragment> supertypeInjector;
  private final Provider<EventBus> eventBusProvider;
  /**
   * Same type as eventBusProvider yet stored and used separately; whether the two yield one bus
   * depends on their bindings.
   */
  private final Provider<EventBus> otherEventBusProvider;
  private final Provider<CurrentUser> currentUserProvider;
  private final Provider<ChatLoader> chatLoaderProvider;
  private final Provider<EventManager> eventManagerProvider;
  private final Provider<FileManager> fileManagerProvider;
  private final Provider<BroadcastManager> broadcastManagerProvider;
  private final Provider<ActivityBookManager> activityBookManagerProvider;
  private final Provider<KeyValueStore> keyValueStoreProvider;

  public ForwardFragment_MembersInjector(MembersInjector<InboxFragment> supertypeInjector, Provider<EventBus> eventBusProvider, Provider<EventBus> otherEventBusProvider, Provider<CurrentUser> currentUserProvider, Provider<ChatLoader> chatLoaderProvider, Provider<EventManager> eventManagerProvider, Provider<FileManager> fileManagerProvider, Provider<BroadcastManager> broadcastManagerProvider, Provider<ActivityBookManager> activityBookManagerProvider, Provider<KeyValueStore> keyValueStoreProvider) {  
    // These asserts take effect only with assertions enabled; without them a null argument is
    // stored and throws a NullPointerException once injectMembers calls get() on it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert otherEventBusProvider != null;
    this.otherEventBusProvider = otherEventBusProvider;
    assert currentUserProvider != null;
    this.currentUserProvider = currentUserProvider;
    assert chatLoaderProvider != null;
    this.chatLoaderProvider = chatLoaderProvider;
    assert eventManagerProvider != null;
    this.eventManagerProvider = eventManagerProvider;
    assert fileManagerProvider != null;
    this.fileManagerProvider = fileManagerProvider;
    assert broadcastManagerProvider != null;
    this.broadcastManagerProvider = broadcastManagerProvider;
    assert activityBookManagerProvider != null;
    this.activityBookManagerProvider = activityBookManagerProvider;
    assert keyValueStoreProvider != null;
    this.keyValueStoreProvider = keyValueStoreProvider;
  }

  @Override
  public void injectMembers(ForwardFragment instance) {  
    // Rejecting null here means no provider is called and the supertype injector never sees a null
    // fragment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited state is injected first, so the subclass fields are assigned onto a fragment whose
    // base part is already filled.
    supertypeInjector.injectMembers(instance);
    // Each of these lines asks its provider anew on every injection, and each field depends only
    // on its own provider.
    instance.eventBus = eventBusProvider.get();
    instance.otherEventBus = otherEventBusProvider.get();
    instance.currentUser = currentUserProvider.get();
    instance.chatLoader = chatLoaderProvider.get();
    instance.eventManager = eventManagerProvider.get();
    instance.fileManager = fileManagerProvider.get();
    instance.broadcastManager = broadcastManagerProvider.get();
    instance.activityBookManager = activityBookManagerProvider.get();
    instance.keyValueStore = keyValueStoreProvider.get();
  }

  public static MembersInjector<ForwardFragment> create(MembersInjector<InboxFragment> supertypeInjector, Provider<EventBus> eventBusProvider, Provider<EventBus> otherEventBusProvider, Provider<CurrentUser> currentUserProvider, Provider<ChatLoader> chatLoaderProvider, Provider<EventManager> eventManagerProvider, Provider<FileManager> fileManagerProvider, Provider<BroadcastManager> broadcastManagerProvider, Provider<ActivityBookManager> activityBookManagerProvider, Provider<KeyValueStore> keyValueStoreProvider) {  
      return new ForwardFragment_MembersInjector(supertypeInjector, eventBusProvider, otherEventBusProvider, currentUserProvider, chatLoaderProvider, eventManagerProvider, fileManagerProvider, broadcastManagerProvider, activityBookManagerProvider, keyValueStoreProvider);
  }
}
