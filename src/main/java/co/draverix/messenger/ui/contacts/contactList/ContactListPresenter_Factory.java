/*
 * Builds a ContactListPresenter on each get() call. It takes a value from each of five providers,
 * passes them to the presenter's constructor in the order peopleManager, keyValueStore, context,
 * handler, eventBus, then runs the members injector on the new object before returning it. create
 * wraps the constructor.
 */
package co.draverix.messenger.ui.contacts.contactList;

import android.content.Context;
import android.os.Handler;

import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.manager.PeopleManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class ContactListPresenter_Factory implements Factory<ContactListPresenter> {
  /**
   * Runs after construction, so anything it injects is set later than the constructor's own fields
   * and is absent while the constructor runs.
   */
  private final MembersInjector<ContactListPresenter> membersInjector;
  private final Provider<PeopleManager> peopleManagerProvider;
  private final Provider<KeyValueStore> keyValueStoreProvider;
  private final Provider<Context> contextProvider;
  private final Provider<Handler> handlerProvider;
  private final Provider<EventBus> eventBusProvider;

  public ContactListPresenter_Factory(
      MembersInjector<ContactListPresenter> membersInjector,
      Provider<PeopleManager> peopleManagerProvider,
      Provider<KeyValueStore> keyValueStoreProvider,
      Provider<Context> contextProvider,
      Provider<Handler> handlerProvider,
      Provider<EventBus> eventBusProvider) {  
    // As with any assert, these checks are skipped when assertions are disabled, leaving a null
    // provider to fail at its first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert peopleManagerProvider != null;
    this.peopleManagerProvider = peopleManagerProvider;
    assert keyValueStoreProvider != null;
    this.keyValueStoreProvider = keyValueStoreProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert handlerProvider != null;
    this.handlerProvider = handlerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public ContactListPresenter get() {
    // A new presenter is made for every call; no instance is cached here.
    ContactListPresenter instance = new ContactListPresenter(peopleManagerProvider.get(), keyValueStoreProvider.get(), contextProvider.get(), handlerProvider.get(), eventBusProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ContactListPresenter> create(
      MembersInjector<ContactListPresenter> membersInjector, 
      Provider<PeopleManager> peopleManagerProvider, 
      Provider<KeyValueStore> keyValueStoreProvider, 
      Provider<Context> contextProvider, 
      Provider<Handler> handlerProvider, 
      Provider<EventBus> eventBusProvider) {  
      return new ContactListPresenter_Factory(membersInjector, peopleManagerProvider, keyValueStoreProvider, contextProvider, handlerProvider, eventBusProvider);
  }
}
