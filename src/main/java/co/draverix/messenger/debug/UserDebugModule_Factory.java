/*
 * Dagger factory for UserDebugModule. The constructor stores one members injector and six
 * providers. Each get() call asks every provider for a value and passes the values to the
 * UserDebugModule constructor in its parameter order. It then runs membersInjector on the new
 * instance before returning it, and the static create wraps the constructor.
 */
package co.draverix.messenger.debug;

import co.draverix.delta.DeltaEngine;
import co.draverix.messenger.app.CurrentUser;
import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.dao._impl.Dao;
import co.draverix.messenger.data.manager.PeopleManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class UserDebugModule_Factory implements Factory<UserDebugModule> {
  private final MembersInjector<UserDebugModule> membersInjector;
  private final Provider<CurrentUser> currentUserProvider;
  private final Provider<KeyValueStore> keyValueStoreProvider;
  private final Provider<DeltaEngine> deltaEngineProvider;
  private final Provider<PeopleManager> peopleManagerProvider;
  private final Provider<Dao> daoProvider;
  private final Provider<EventBus> eventBusProvider;

  public UserDebugModule_Factory(
      MembersInjector<UserDebugModule> membersInjector,
      Provider<CurrentUser> currentUserProvider,
      Provider<KeyValueStore> keyValueStoreProvider,
      Provider<DeltaEngine> deltaEngineProvider,
      Provider<PeopleManager> peopleManagerProvider,
      Provider<Dao> daoProvider,
      Provider<EventBus> eventBusProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider is
    // stored and a NullPointerException is thrown later in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert currentUserProvider != null;
    this.currentUserProvider = currentUserProvider;
    assert keyValueStoreProvider != null;
    this.keyValueStoreProvider = keyValueStoreProvider;
    assert deltaEngineProvider != null;
    this.deltaEngineProvider = deltaEngineProvider;
    assert peopleManagerProvider != null;
    this.peopleManagerProvider = peopleManagerProvider;
    assert daoProvider != null;
    this.daoProvider = daoProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public UserDebugModule get() {
    // The provider order must match the constructor parameters: currentUser, keyValueStore,
    // deltaEngine, peopleManager, dao, eventBus.
    UserDebugModule instance =
        new UserDebugModule(
            currentUserProvider.get(),
            keyValueStoreProvider.get(),
            deltaEngineProvider.get(),
            peopleManagerProvider.get(),
            daoProvider.get(),
            eventBusProvider.get());
    // Member injection happens after construction, so injected members are set only once the
    // constructor has returned.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Each call builds a new factory; none is cached here.
   */
  public static Factory<UserDebugModule> create(
      MembersInjector<UserDebugModule> membersInjector,
      Provider<CurrentUser> currentUserProvider,
      Provider<KeyValueStore> keyValueStoreProvider,
      Provider<DeltaEngine> deltaEngineProvider,
      Provider<PeopleManager> peopleManagerProvider,
      Provider<Dao> daoProvider,
      Provider<EventBus> eventBusProvider) {
    return new UserDebugModule_Factory(
        membersInjector,
        currentUserProvider,
        keyValueStoreProvider,
        deltaEngineProvider,
        peopleManagerProvider,
        daoProvider,
        eventBusProvider);
  }
}
