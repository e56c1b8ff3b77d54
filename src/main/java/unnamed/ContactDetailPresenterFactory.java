/*
 * Produces ContactDetailPresenter instances: each get() builds a new presenter from the three
 * constructor providers, then passes it through membersInjector for field injection and returns
 * it.
 */
package unnamed;

import co.draverix.messenger.data.manager.BlockSpamHelper;
import co.draverix.messenger.data.manager.PeopleManager;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ContactDetailPresenterFactory implements Factory<ContactDetailPresenter> {
  /**
   * Applied after construction, so any field it sets overwrites what the constructor assigned.
   */
  private final MembersInjector<ContactDetailPresenter> membersInjector;
  private final Provider<UnblockUserAction> unblockUserActionProvider;
  private final Provider<PeopleManager> peopleManagerProvider;
  private final Provider<BlockSpamHelper> blockSpamHelperProvider;

  @Override
  public ContactDetailPresenter get() {
    // Providers are passed in the constructor's parameter order (UnblockUserAction, PeopleManager,
    // BlockSpamHelper), and each get() is called once per presenter.
    return MembersInjectors.injectMembers(
        membersInjector,
        new ContactDetailPresenter(
            unblockUserActionProvider.get(), peopleManagerProvider.get(), blockSpamHelperProvider.get()));
  }

  private ContactDetailPresenterFactory(
      MembersInjector<ContactDetailPresenter> membersInjector,
      Provider<UnblockUserAction> unblockUserActionProvider,
      Provider<PeopleManager> peopleManagerProvider,
      Provider<BlockSpamHelper> blockSpamHelperProvider) {
    // These null checks hold only with assertions enabled; otherwise a null provider fails at the
    // first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert unblockUserActionProvider != null;
    this.unblockUserActionProvider = unblockUserActionProvider;
    assert peopleManagerProvider != null;
    this.peopleManagerProvider = peopleManagerProvider;
    assert blockSpamHelperProvider != null;
    this.blockSpamHelperProvider = blockSpamHelperProvider;
  }

  /**
   * This is the only way to build the factory, since the constructor is private; the arguments are
   * stored as given.
   */
  public static Factory<ContactDetailPresenter> create(
      MembersInjector<ContactDetailPresenter> membersInjector,
      Provider<UnblockUserAction> unblockUserActionProvider,
      Provider<PeopleManager> peopleManagerProvider,
      Provider<BlockSpamHelper> blockSpamHelperProvider) {
    return new ContactDetailPresenterFactory(
        membersInjector, unblockUserActionProvider, peopleManagerProvider, blockSpamHelperProvider);
  }
}
