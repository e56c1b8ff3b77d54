/*
 * Fills seven dependencies of a CreateGroupChatFragment from Dagger providers. create forwards the
 * providers to the private constructor, which checks each with an assert and stores it.
 * injectMembers then asks every provider once per call and writes the results into the fragment's
 * fields in constructor order. Two parameters share the type EventBus, so their order in create is
 * the only thing that keeps eventBus and selectionEventBus apart.
 */
package unnamed;

import de.greenrobot.event.EventBus;

import co.draverix.messenger.data.loader.SingleChatLoader;
import co.draverix.messenger.data.manager.ChatManager;
import co.draverix.messenger.data.manager.PeopleManager;
import co.draverix.messenger.ui.fragment.CreateGroupChatFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the same four fields as BaseMultiContactSelectionFragmentMembersInjector: peopleManager,
 * currentUser, eventBus and selectionEventBus. It also sets chatManager, chatLoader and
 * settingsManager.
 */
public final class CreateGroupChatFragmentMembersInjector implements MembersInjector<CreateGroupChatFragment> {
  private final Provider<PeopleManager> peopleManagerProvider;

  private final Provider<ChatSyncDependencies> currentUserProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * Its object goes into selectionEventBus; swapping it with eventBusProvider would still compile.
   */
  private final Provider<EventBus> secondEventBusProvider;

  private final Provider<ChatManager> chatManagerProvider;

  private final Provider<SingleChatLoader> singleChatLoaderProvider;

  private final Provider<ProfileDependencies> accountManagerProvider;

  /**
   * The asserts run only with assertions enabled; in a normal run a null provider passes here and
   * fails later when injectMembers calls get() on it.
   */
  private CreateGroupChatFragmentMembersInjector(Provider<PeopleManager> peopleManagerProvider, Provider<ChatSyncDependencies> currentUserProvider, Provider<EventBus> eventBusProvider, Provider<EventBus> secondEventBusProvider, Provider<ChatManager> chatManagerProvider, Provider<SingleChatLoader> singleChatLoaderProvider, Provider<ProfileDependencies> accountManagerProvider) {
    assert peopleManagerProvider != null;
    this.peopleManagerProvider = peopleManagerProvider;
    assert currentUserProvider != null;
    this.currentUserProvider = currentUserProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert secondEventBusProvider != null;
    this.secondEventBusProvider = secondEventBusProvider;
    assert chatManagerProvider != null;
    this.chatManagerProvider = chatManagerProvider;
    assert singleChatLoaderProvider != null;
    this.singleChatLoaderProvider = singleChatLoaderProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public void injectMembers(CreateGroupChatFragment instance) {
    // A null fragment stops here, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignments run in order, so if one provider throws, the later fields keep what they had; a
    // failure in eventBusProvider leaves selectionEventBus, chatManager, chatLoader and
    // settingsManager untouched.
    instance.peopleManager = peopleManagerProvider.get();
    // currentUser receives ChatSyncDependencies, not ProfileDependencies.
    instance.currentUser = currentUserProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.selectionEventBus = secondEventBusProvider.get();
    instance.chatManager = chatManagerProvider.get();
    instance.chatLoader = singleChatLoaderProvider.get();
    // ProfileDependencies goes into settingsManager. Keep this distinct from currentUser above when
    // renaming.
    instance.settingsManager = accountManagerProvider.get();
  }

  /**
   * Argument order must match the constructor's; only the two EventBus slots can be exchanged
   * without a compile error.
   */
  public static MembersInjector<CreateGroupChatFragment> create(Provider<PeopleManager> peopleManagerProvider, Provider<ChatSyncDependencies> currentUserProvider, Provider<EventBus> eventBusProvider, Provider<EventBus> secondEventBusProvider, Provider<ChatManager> chatManagerProvider, Provider<SingleChatLoader> singleChatLoaderProvider, Provider<ProfileDependencies> accountManagerProvider) {
      return new CreateGroupChatFragmentMembersInjector(peopleManagerProvider, currentUserProvider, eventBusProvider, secondEventBusProvider, chatManagerProvider, singleChatLoaderProvider, accountManagerProvider);
  }
}
