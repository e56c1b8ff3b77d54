/*
 * Sets the single PeopleManager field of a BlockedUserFragment from a Dagger provider; instances
 * come only from create, because the constructor is private.
 */
package unnamed;

import co.draverix.messenger.data.manager.PeopleManager;
import co.draverix.messenger.ui.fragment.BlockedUserFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BlockedUserFragmentMembersInjector implements MembersInjector<BlockedUserFragment> {
  private final Provider<PeopleManager> peopleManagerProvider;

  private BlockedUserFragmentMembersInjector(Provider<PeopleManager> peopleManagerProvider) {
    // The assert runs only when assertions are enabled; otherwise a null provider is stored and
    // shows up as a NullPointerException inside injectMembers.
    assert peopleManagerProvider != null;
    this.peopleManagerProvider = peopleManagerProvider;
  }

  @Override
  public void injectMembers(BlockedUserFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.peopleManager = peopleManagerProvider.get();
  }

  public static MembersInjector<BlockedUserFragment> create(Provider<PeopleManager> peopleManagerProvider) {
      return new BlockedUserFragmentMembersInjector(peopleManagerProvider);
  }
}
