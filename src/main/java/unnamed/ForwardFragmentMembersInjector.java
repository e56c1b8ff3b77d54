/*
 * Fills nine dependencies of a ForwardFragment from Dagger providers. create forwards them to the
 * private constructor in a fixed order, and the constructor asserts and stores each. injectMembers
 * reads every provider once per call, writing the fields in that same order. Two parameters share
 * the type EventBus, so only their position separates eventBus from messageBus; every other slot
 * has its own type, and a misplacement there fails to compile.
 */
package unnamed;

import de.greenrobot.event.EventBus;

import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.loader.ChatLoader;
import co.draverix.messenger.data.manager.BroadcastManager;
import co.draverix.messenger.data.manager.DeltaEventManager;
import co.draverix.messenger.data.manager.FileManager;
import co.draverix.messenger.ui.fragment.ForwardFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForwardFragmentMembersInjector implements MembersInjector<ForwardFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<EventBus> messageBusProvider;

  /**
   * Supplies ChatSyncDependencies, stored in the fragment's currentUser field.
   */
  private final Provider<ChatSyncDependencies> currentUserProvider;

  private final Provider<ChatLoader> chatLoaderProvider;

  private final Provider<DeltaEventManager> deltaEventManagerProvider;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<BroadcastManager> broadcastManagerProvider;

  private final Provider<ChatStateStore> chatStateStoreProvider;

  private final Provider<KeyValueStore> keyValueStoreProvider;

  /**
   * eventBusProvider and messageBusProvider share a type. Swapping them in create still
   * compiles but puts each bus in the other's field.
   */
  private ForwardFragmentMembersInjector(Provider<EventBus> eventBusProvider, Provider<EventBus> messageBusProvider, Provider<ChatSyncDependencies> currentUserProvider, Provider<ChatLoader> chatLoaderProvider, Provider<DeltaEventManager> deltaEventManagerProvider, Provider<FileManager> fileManagerProvider, Provider<BroadcastManager> broadcastManagerProvider, Provider<ChatStateStore> chatStateStoreProvider, Provider<KeyValueStore> keyValueStoreProvider) {
    // These asserts fire only when assertions are enabled; otherwise a null provider is kept, and
    // the error appears at its get() call during injection.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert messageBusProvider != null;
    this.messageBusProvider = messageBusProvider;
    assert currentUserProvider != null;
    this.currentUserProvider = currentUserProvider;
    assert chatLoaderProvider != null;
    this.chatLoaderProvider = chatLoaderProvider;
    assert deltaEventManagerProvider != null;
    this.deltaEventManagerProvider = deltaEventManagerProvider;
    assert fileManagerProvider != null;
    this.fileManagerProvider = fileManagerProvider;
    assert broadcastManagerProvider != null;
    this.broadcastManagerProvider = broadcastManagerProvider;
    assert chatStateStoreProvider != null;
    this.chatStateStoreProvider = chatStateStoreProvider;
    assert keyValueStoreProvider != null;
    this.keyValueStoreProvider = keyValueStoreProvider;
  }

  @Override
  public void injectMembers(ForwardFragment instance) {
    // A null fragment throws here, so no provider is asked on that call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignments run top to bottom; if one provider throws, the later fields keep their previous
    // values, so a failing chatLoaderProvider leaves deltaEventManager, fileManager,
    // broadcastManager, chatStateStore and keyValueStore unset.
    instance.eventBus = eventBusProvider.get();
    // The second bus goes into messageBus. Keep it distinct from eventBus above.
    instance.messageBus = messageBusProvider.get();
    instance.currentUser = currentUserProvider.get();
    instance.chatLoader = chatLoaderProvider.get();
    instance.deltaEventManager = deltaEventManagerProvider.get();
    instance.fileManager = fileManagerProvider.get();
    instance.broadcastManager = broadcastManagerProvider.get();
    instance.chatStateStore = chatStateStoreProvider.get();
    // KeyValueStore is the last field set, so it is assigned only if every earlier provider
    // returned.
    instance.keyValueStore = keyValueStoreProvider.get();
  }

  /**
   * Returns a new injector on each call; the providers are passed by reference, not copied.
   */
  public static MembersInjector<ForwardFragment> create(Provider<EventBus> eventBusProvider, Provider<EventBus> messageBusProvider, Provider<ChatSyncDependencies> currentUserProvider, Provider<ChatLoader> chatLoaderProvider, Provider<DeltaEventManager> deltaEventManagerProvider, Provider<FileManager> fileManagerProvider, Provider<BroadcastManager> broadcastManagerProvider, Provider<ChatStateStore> chatStateStoreProvider, Provider<KeyValueStore> keyValueStoreProvider) {
      return new ForwardFragmentMembersInjector(eventBusProvider, messageBusProvider, currentUserProvider, chatLoaderProvider, deltaEventManagerProvider, fileManagerProvider, broadcastManagerProvider, chatStateStoreProvider, keyValueStoreProvider);
  }
}
