/*
 * Builds CreateSingleChatPresenter objects for Dagger. get asks both providers for the constructor
 * arguments, calls the injected constructor, and runs the stored members injector on the new
 * presenter before returning it. Each get call produces a new presenter; any sharing has to come
 * from a scope around this factory.
 */
package unnamed;

import co.draverix.messenger.data.manager.PeopleManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CreateSingleChatPresenter_Factory implements Factory<CreateSingleChatPresenter> {
  private final MembersInjector<CreateSingleChatPresenter> membersInjector;

  private final Provider<UnblockUserAction> unblockUserActionProvider;

  private final Provider<PeopleManager> peopleManagerProvider;

  private CreateSingleChatPresenter_Factory(MembersInjector<CreateSingleChatPresenter> membersInjector, Provider<UnblockUserAction> unblockUserActionProvider, Provider<PeopleManager> peopleManagerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert unblockUserActionProvider != null;
    this.unblockUserActionProvider = unblockUserActionProvider;
    assert peopleManagerProvider != null;
    this.peopleManagerProvider = peopleManagerProvider;
  }

  @Override
  public CreateSingleChatPresenter get() {
    // The constructor arguments are fetched first, the unblock action before the people manager;
    // MembersInjectors.injectMembers then applies membersInjector to the object and returns it.
    return MembersInjectors.injectMembers(membersInjector, new CreateSingleChatPresenter(unblockUserActionProvider.get(), peopleManagerProvider.get()));
  }

  public static Factory<CreateSingleChatPresenter> create(MembersInjector<CreateSingleChatPresenter> membersInjector, Provider<UnblockUserAction> unblockUserActionProvider, Provider<PeopleManager> peopleManagerProvider) {
      return new CreateSingleChatPresenter_Factory(membersInjector, unblockUserActionProvider, peopleManagerProvider);
  }
}
