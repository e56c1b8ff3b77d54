/*
 * Fills six dependencies of a SharedMediaDetailFragment from Dagger providers. create hands the
 * providers to the private constructor in a fixed order, and the constructor asserts and stores
 * each. injectMembers asks every provider once per call and assigns the fields in that same order.
 * Each parameter has its own type, so a misordered create call fails to compile.
 */
package unnamed;

import de.greenrobot.event.EventBus;

import co.draverix.messenger.data.manager.DeltaEventManager;
import co.draverix.messenger.data.manager.FileManager;
import co.draverix.messenger.data.manager.SharedMediaManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SharedMediaDetailFragmentMembersInjector implements MembersInjector<SharedMediaDetailFragment> {
  private final Provider<SharedMediaManager> sharedMediaManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * Its DeltaEventManager is stored in the field eventManager.
   */
  private final Provider<DeltaEventManager> deltaEventManagerProvider;

  private final Provider<FileManager> fileManagerProvider;

  /**
   * Its DeltaChatMessageQueue is stored in the field eventStore.
   */
  private final Provider<DeltaChatMessageQueue> messageQueueProvider;

  private final Provider<DateHeaderProvider> dateHeaderProviderProvider;

  /**
   * The asserts run only with assertions enabled; otherwise a null provider is kept and fails at
   * its get() call in injectMembers.
   */
  private SharedMediaDetailFragmentMembersInjector(Provider<SharedMediaManager> sharedMediaManagerProvider, Provider<EventBus> eventBusProvider, Provider<DeltaEventManager> deltaEventManagerProvider, Provider<FileManager> fileManagerProvider, Provider<DeltaChatMessageQueue> messageQueueProvider, Provider<DateHeaderProvider> dateHeaderProviderProvider) {
    assert sharedMediaManagerProvider != null;
    this.sharedMediaManagerProvider = sharedMediaManagerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert deltaEventManagerProvider != null;
    this.deltaEventManagerProvider = deltaEventManagerProvider;
    assert fileManagerProvider != null;
    this.fileManagerProvider = fileManagerProvider;
    assert messageQueueProvider != null;
    this.messageQueueProvider = messageQueueProvider;
    assert dateHeaderProviderProvider != null;
    this.dateHeaderProviderProvider = dateHeaderProviderProvider;
  }

  @Override
  public void injectMembers(SharedMediaDetailFragment instance) {
    // A null fragment throws before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignments run top to bottom; if fileManagerProvider throws, fileManager, eventStore and
    // dateHeaderProvider stay unset.
    instance.sharedMediaManager = sharedMediaManagerProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.eventManager = deltaEventManagerProvider.get();
    instance.fileManager = fileManagerProvider.get();
    instance.eventStore = messageQueueProvider.get();
    // The DateHeaderProvider goes into the field named dateHeaderProvider. The type decides the
    // pairing, not the name.
    instance.dateHeaderProvider = dateHeaderProviderProvider.get();
  }

  /**
   * Arguments follow the constructor's order and types.
   */
  public static MembersInjector<SharedMediaDetailFragment> create(Provider<SharedMediaManager> sharedMediaManagerProvider, Provider<EventBus> eventBusProvider, Provider<DeltaEventManager> deltaEventManagerProvider, Provider<FileManager> fileManagerProvider, Provider<DeltaChatMessageQueue> messageQueueProvider, Provider<DateHeaderProvider> dateHeaderProviderProvider) {
      return new SharedMediaDetailFragmentMembersInjector(sharedMediaManagerProvider, eventBusProvider, deltaEventManagerProvider, fileManagerProvider, messageQueueProvider, dateHeaderProviderProvider);
  }
}
