/*
 * Copies four dependencies from Dagger providers into the fields of a
 * BaseMultiContactSelectionFragment. A caller builds the injector through create or the public
 * constructor, then calls injectMembers for each fragment. The static inject methods each set one
 * field from a provider passed in, with no injector instance needed. Each injectMembers call asks
 * every provider again, so what the fragment receives depends on how each provider is scoped.
 */
package unnamed;

import de.greenrobot.event.EventBus;

import co.draverix.messenger.data.manager.PeopleManager;
import co.draverix.messenger.ui.fragment.BaseMultiContactSelectionFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseMultiContactSelectionFragmentMembersInjector implements MembersInjector<BaseMultiContactSelectionFragment> {
  private Provider<PeopleManager> peopleManagerProvider;

  /**
   * Feeds the fragment's currentUser field, which the injectSettings helper below also writes.
   */
  private Provider<ChatSyncDependencies> currentUserProvider;

  private Provider<EventBus> eventBusProvider;

  /**
   * Same type as eventBusProvider, so only the argument position tells them apart; its object ends
   * up in selectionEventBus.
   */
  private Provider<EventBus> secondEventBusProvider;

  public BaseMultiContactSelectionFragmentMembersInjector(Provider<PeopleManager> peopleManagerProvider, Provider<ChatSyncDependencies> currentUserProvider, Provider<EventBus> eventBusProvider, Provider<EventBus> secondEventBusProvider) {
    this.peopleManagerProvider = peopleManagerProvider;
    this.currentUserProvider = currentUserProvider;
    this.eventBusProvider = eventBusProvider;
    this.secondEventBusProvider = secondEventBusProvider;
  }

  public static MembersInjector<BaseMultiContactSelectionFragment> create(Provider<PeopleManager> peopleManagerProvider, Provider<ChatSyncDependencies> currentUserProvider, Provider<EventBus> eventBusProvider, Provider<EventBus> secondEventBusProvider) {
    return new BaseMultiContactSelectionFragmentMembersInjector(peopleManagerProvider, currentUserProvider, eventBusProvider, secondEventBusProvider);
  }

  @Override
  public void injectMembers(BaseMultiContactSelectionFragment instance) {
    // A null fragment is rejected before any provider's get() runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.peopleManager = peopleManagerProvider.get();
    instance.currentUser = currentUserProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.selectionEventBus = secondEventBusProvider.get();
  }

  public static void injectPeopleManager(BaseMultiContactSelectionFragment instance, Provider<PeopleManager> peopleManagerProvider) {
    instance.peopleManager = peopleManagerProvider.get();
  }

  /**
   * Sets currentUser, the same field that injectMembers fills from currentUserProvider.
   */
  public static void injectSettings(BaseMultiContactSelectionFragment instance, Provider<ChatSyncDependencies> currentUserProvider) {
    instance.currentUser = currentUserProvider.get();
  }

  public static void injectEventBus(BaseMultiContactSelectionFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectSelectionEventBus(BaseMultiContactSelectionFragment instance, Provider<EventBus> secondEventBusProvider) {
    instance.selectionEventBus = secondEventBusProvider.get();
  }
}
