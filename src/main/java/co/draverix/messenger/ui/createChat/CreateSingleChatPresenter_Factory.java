/*
 * Builds a new CreateSingleChatPresenter on each get() call by pulling a ChatCreator and a
 * PeopleManager from their providers into the constructor, then running the members injector on
 * the new object. The create method only wraps the constructor, which stores the three
 * collaborators.
 */
package co.draverix.messenger.ui.createChat;

import co.draverix.messenger.data.manager.PeopleManager;
import co.draverix.messenger.ui.ChatCreator;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateSingleChatPresenter_Factory implements Factory<CreateSingleChatPresenter> {
  private final MembersInjector<CreateSingleChatPresenter> membersInjector;
  private final Provider<ChatCreator> chatCreatorProvider;
  private final Provider<PeopleManager> peopleManagerProvider;

  public CreateSingleChatPresenter_Factory(MembersInjector<CreateSingleChatPresenter> membersInjector, Provider<ChatCreator> chatCreatorProvider, Provider<PeopleManager> peopleManagerProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert chatCreatorProvider != null;
    this.chatCreatorProvider = chatCreatorProvider;
    assert peopleManagerProvider != null;
    this.peopleManagerProvider = peopleManagerProvider;
  }

  @Override
  public CreateSingleChatPresenter get() {  
    // Constructor arguments come first and field injection second, so any fields the members
    // injector sets are filled after the constructor has run; a fresh presenter is made on every
    // call, with no caching here.
    CreateSingleChatPresenter instance = new CreateSingleChatPresenter(chatCreatorProvider.get(), peopleManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CreateSingleChatPresenter> create(MembersInjector<CreateSingleChatPresenter> membersInjector, Provider<ChatCreator> chatCreatorProvider, Provider<PeopleManager> peopleManagerProvider) {  
      return new CreateSingleChatPresenter_Factory(membersInjector, chatCreatorProvider, peopleManagerProvider);
  }
}
