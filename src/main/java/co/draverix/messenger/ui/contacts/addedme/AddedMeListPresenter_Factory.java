/*
 * Dagger factory that builds AddedMeListPresenter from four providers and then runs the members
 * injector on the new object.
 */
package co.draverix.messenger.ui.contacts.addedme;

import android.os.Handler;

import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.manager.PeopleManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class AddedMeListPresenter_Factory implements Factory<AddedMeListPresenter> {
  private final MembersInjector<AddedMeListPresenter> injector;
  private final Provider<PeopleManager> peopleManagerProvider;
  private final Provider<KeyValueStore> storeProvider;
  private final Provider<Handler> handlerProvider;
  private final Provider<EventBus> eventBusProvider;

  public AddedMeListPresenter_Factory(
          MembersInjector<AddedMeListPresenter> injector,
          Provider<PeopleManager> peopleManagerProvider,
          Provider<KeyValueStore> storeProvider,
          Provider<Handler> handlerProvider,
          Provider<EventBus> eventBusProvider) {
    // The null checks happen only when Java assertions are enabled.
    assert injector != null;
    this.injector = injector;
    assert peopleManagerProvider != null;
    this.peopleManagerProvider = peopleManagerProvider;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
    assert handlerProvider != null;
    this.handlerProvider = handlerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public AddedMeListPresenter get() {
    // get delegates to create, so every call builds a separate presenter rather than returning a
    // cached one.
    return create();
  }

  public AddedMeListPresenter create() {
    // Constructor arguments are fetched in parameter order, then injectMembers runs on the
    // finished object before it is returned.
    AddedMeListPresenter instance = new AddedMeListPresenter(peopleManagerProvider.get(), storeProvider.get(), handlerProvider.get(), eventBusProvider.get());
    injector.injectMembers(instance);
    return instance;
  }

  public static Factory<AddedMeListPresenter> create(
          MembersInjector<AddedMeListPresenter> injector,
          Provider<PeopleManager> peopleManagerProvider,
          Provider<KeyValueStore> storeProvider,
          Provider<Handler> handlerProvider,
          Provider<EventBus> eventBusProvider) {
    // Static entry point that only wraps the constructor.
    return new AddedMeListPresenter_Factory(injector, peopleManagerProvider, storeProvider, handlerProvider, eventBusProvider);
  }
}
