/*
 * Builds ProfilePresenter instances for dependency injection. It stores a members injector and
 * three providers; each get call constructs a new presenter from the ChatCreator, PeopleManager
 * and BlockSpamHelper providers, then runs the members injector over it. Nothing is cached, so two
 * get calls yield two separate presenters.
 */
package co.draverix.messenger.ui.profileFragment;

import co.draverix.messenger.data.manager.BlockSpamHelper;
import co.draverix.messenger.data.manager.PeopleManager;
import co.draverix.messenger.ui.ChatCreator;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfilePresenter_Factory implements Factory {
  private final MembersInjector<ProfilePresenter> membersInjector;
  private final Provider<ChatCreator> chatCreatorProvider;
  private final Provider<PeopleManager> peopleManagerProvider;
  private final Provider<BlockSpamHelper> blockSpamHelperProvider;

  @Override
  public Object get() {
    // Delegates to newPresenter, so every call constructs a fresh instance.
    return newPresenter();
  }

  public ProfilePresenter_Factory(
      MembersInjector<ProfilePresenter> membersInjector,
      Provider<ChatCreator> chatCreatorProvider,
      Provider<PeopleManager> peopleManagerProvider,
      Provider<BlockSpamHelper> blockSpamHelperProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;  
    assert chatCreatorProvider != null;
    this.chatCreatorProvider = chatCreatorProvider;  
    assert peopleManagerProvider != null;
    this.peopleManagerProvider = peopleManagerProvider;  
    assert blockSpamHelperProvider != null;
    this.blockSpamHelperProvider = blockSpamHelperProvider;
  }

  public ProfilePresenter newPresenter() {
    // The providers are queried in constructor-parameter order: chat creator, people manager,
    // block-spam helper.
    ProfilePresenter instance =
        new ProfilePresenter(
            chatCreatorProvider.get(),
            peopleManagerProvider.get(),
            blockSpamHelperProvider.get());
    // Members are injected only after construction, since the instance must exist first; field
    // values set here overwrite any that the constructor assigned.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static wrapper around the constructor, with the same argument order.
   */
  public static Factory<ProfilePresenter> create(
      MembersInjector<ProfilePresenter> membersInjector,
      Provider<ChatCreator> chatCreatorProvider,
      Provider<PeopleManager> peopleManagerProvider,
      Provider<BlockSpamHelper> blockSpamHelperProvider) {
    return new ProfilePresenter_Factory(
        membersInjector, chatCreatorProvider, peopleManagerProvider, blockSpamHelperProvider);
  }
}
