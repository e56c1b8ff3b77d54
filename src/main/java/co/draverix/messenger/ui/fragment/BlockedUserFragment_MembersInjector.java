/*
 * Fills a BlockedUserFragment's fields by first running the InboxFragment supertype injector and
 * then setting peopleManager from its provider. The constructor and create only keep the two
 * collaborators.
 */
package co.draverix.messenger.ui.fragment;

import co.draverix.messenger.data.manager.PeopleManager;
import co.draverix.messenger.ui.fragment.base.InboxFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BlockedUserFragment_MembersInjector implements MembersInjector<BlockedUserFragment> {
  private final MembersInjector<InboxFragment> supertypeInjector;
  private final Provider<PeopleManager> peopleManagerProvider;

  public BlockedUserFragment_MembersInjector(MembersInjector<InboxFragment> supertypeInjector, Provider<PeopleManager> peopleManagerProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert peopleManagerProvider != null;
    this.peopleManagerProvider = peopleManagerProvider;
  }

  @Override
  public void injectMembers(BlockedUserFragment instance) {  
    // A null fragment is rejected with NullPointerException before any provider is queried, so no
    // injector runs on it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get() is called on each injection, so every fragment receives whatever the provider yields
    // at that moment.
    instance.peopleManager = peopleManagerProvider.get();
  }

  public static MembersInjector<BlockedUserFragment> create(MembersInjector<InboxFragment> supertypeInjector, Provider<PeopleManager> peopleManagerProvider) {  
      return new BlockedUserFragment_MembersInjector(supertypeInjector, peopleManagerProvider);
  }
}
