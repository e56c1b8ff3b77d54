/*
 * Fills eight dependencies of a GroupProfileFragment from Dagger providers. create hands the
 * providers to the private constructor in a fixed order, and the constructor asserts and stores
 * each. injectMembers reads them once per call and assigns the fields in that same order. Two
 * providers share the type EventBus, so their order alone decides which bus becomes eventBus and
 * which becomes eventRegistry.
 */
package unnamed;

import de.greenrobot.event.EventBus;

import co.draverix.messenger.data.loader.SingleChatLoader;
import co.draverix.messenger.data.manager.FileManager;
import co.draverix.messenger.data.manager.PeopleManager;
import co.draverix.messenger.data.manager.SharedMediaManager;
import co.draverix.messenger.ui.fragment.GroupProfileFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupProfileFragmentMembersInjector implements MembersInjector<GroupProfileFragment> {
  private final Provider<SingleChatLoader> singleChatLoaderProvider;

  private final Provider<GroupProfilePresenter> groupProfilePresenterProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * Its object goes into eventRegistry, not eventBus.
   */
  private final Provider<EventBus> secondEventBusProvider;

  private final Provider<ChatSyncDependencies> currentUserProvider;

  private final Provider<SharedMediaManager> sharedMediaManagerProvider;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<PeopleManager> peopleManagerProvider;

  /**
   * Each assert checks a provider only when assertions are enabled; if they are off, a null
   * provider is accepted and fails later at get().
   */
  private GroupProfileFragmentMembersInjector(Provider<SingleChatLoader> singleChatLoaderProvider, Provider<GroupProfilePresenter> groupProfilePresenterProvider, Provider<EventBus> eventBusProvider, Provider<EventBus> secondEventBusProvider, Provider<ChatSyncDependencies> currentUserProvider, Provider<SharedMediaManager> sharedMediaManagerProvider, Provider<FileManager> fileManagerProvider, Provider<PeopleManager> peopleManagerProvider) {
    assert singleChatLoaderProvider != null;
    this.singleChatLoaderProvider = singleChatLoaderProvider;
    assert groupProfilePresenterProvider != null;
    this.groupProfilePresenterProvider = groupProfilePresenterProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert secondEventBusProvider != null;
    this.secondEventBusProvider = secondEventBusProvider;
    assert currentUserProvider != null;
    this.currentUserProvider = currentUserProvider;
    assert sharedMediaManagerProvider != null;
    this.sharedMediaManagerProvider = sharedMediaManagerProvider;
    assert fileManagerProvider != null;
    this.fileManagerProvider = fileManagerProvider;
    assert peopleManagerProvider != null;
    this.peopleManagerProvider = peopleManagerProvider;
  }

  @Override
  public void injectMembers(GroupProfileFragment instance) {
    // Rejects a null fragment before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned top to bottom, so a throwing provider leaves the later ones unchanged;
    // if groupProfilePresenterProvider fails, the six fields after it stay unset.
    instance.chatLoader = singleChatLoaderProvider.get();
    // GroupProfilePresenter goes into the field named groupProfilePresenter.
    instance.groupProfilePresenter = groupProfilePresenterProvider.get();
    instance.eventBus = eventBusProvider.get();
    // The second EventBus provider is read right after the first; exchanging the two in create
    // would swap eventBus and eventRegistry without a compile error.
    instance.eventRegistry = secondEventBusProvider.get();
    // ChatSyncDependencies goes into the field named accountManager.
    instance.accountManager = currentUserProvider.get();
    instance.sharedMediaManager = sharedMediaManagerProvider.get();
    instance.fileManager = fileManagerProvider.get();
    instance.peopleManager = peopleManagerProvider.get();
  }

  /**
   * Argument order has to match the constructor's parameters.
   */
  public static MembersInjector<GroupProfileFragment> create(Provider<SingleChatLoader> singleChatLoaderProvider, Provider<GroupProfilePresenter> groupProfilePresenterProvider, Provider<EventBus> eventBusProvider, Provider<EventBus> secondEventBusProvider, Provider<ChatSyncDependencies> currentUserProvider, Provider<SharedMediaManager> sharedMediaManagerProvider, Provider<FileManager> fileManagerProvider, Provider<PeopleManager> peopleManagerProvider) {
      return new GroupProfileFragmentMembersInjector(singleChatLoaderProvider, groupProfilePresenterProvider, eventBusProvider, secondEventBusProvider, currentUserProvider, sharedMediaManagerProvider, fileManagerProvider, peopleManagerProvider);
  }
}
