/*
 * Builds a ContactListPresenter through its injected constructor, using values from six providers,
 * and then applies the members injector. Each get() call makes a new presenter with freshly
 * provided arguments.
 */
package unnamed;

import android.content.Context;

import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.manager.ChatroomManager;
import co.draverix.messenger.data.manager.InviteManager;
import co.draverix.messenger.data.manager.PeopleManager;

import dagger.MembersInjector;

import javax.inject.Provider;
import de.greenrobot.event.EventBus;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ContactListPresenterFactory implements Factory<ContactListPresenter> {
  /**
   * Applied after construction, to the finished presenter.
   */
  private final MembersInjector<ContactListPresenter> membersInjector;
  private final Provider<PeopleManager> peopleManagerProvider;
  private final Provider<KeyValueStore> keyValueStoreProvider;
  private final Provider<Context> contextProvider;
  /**
   * Supplies the EventBus that the presenter registers on and posts to.
   */
  private final Provider<EventBus> busProvider;
  private final Provider<ChatroomManager> chatroomManagerProvider;
  private final Provider<InviteManager> inviteManagerProvider;

  @Override
  public ContactListPresenter get() {
    // The providers' values are passed in the constructor's parameter order: people manager,
    // store, context, bus, chatroom manager, invite manager.
    return MembersInjectors.injectMembers(membersInjector, new ContactListPresenter(peopleManagerProvider.get(), keyValueStoreProvider.get(), contextProvider.get(), busProvider.get(), chatroomManagerProvider.get(), inviteManagerProvider.get()));
  }

  private ContactListPresenterFactory(MembersInjector<ContactListPresenter> membersInjector, Provider<PeopleManager> peopleManagerProvider, Provider<KeyValueStore> keyValueStoreProvider, Provider<Context> contextProvider, Provider<EventBus> busProvider, Provider<ChatroomManager> chatroomManagerProvider, Provider<InviteManager> inviteManagerProvider) {
    // Each check runs only when Java assertions are enabled; otherwise null providers are stored
    // as given.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert peopleManagerProvider != null;
    this.peopleManagerProvider = peopleManagerProvider;
    assert keyValueStoreProvider != null;
    this.keyValueStoreProvider = keyValueStoreProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert chatroomManagerProvider != null;
    this.chatroomManagerProvider = chatroomManagerProvider;
    assert inviteManagerProvider != null;
    this.inviteManagerProvider = inviteManagerProvider;
  }

  /**
   * Static entry point, since the constructor is private; the argument order must match the
   * constructor's.
   */
  public static Factory<ContactListPresenter> create(MembersInjector<ContactListPresenter> membersInjector, Provider<PeopleManager> peopleManagerProvider, Provider<KeyValueStore> keyValueStoreProvider, Provider<Context> contextProvider, Provider<EventBus> busProvider, Provider<ChatroomManager> chatroomManagerProvider, Provider<InviteManager> inviteManagerProvider) {  
      return new ContactListPresenterFactory(membersInjector, peopleManagerProvider, keyValueStoreProvider, contextProvider, busProvider, chatroomManagerProvider, inviteManagerProvider);
  }
}
