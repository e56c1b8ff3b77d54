/*
 * Creates DebugPeopleSection instances for dependency injection. Each get() reads one value from
 * each of the six providers, constructs the section with them, runs the members injector over it
 * and returns that object. The private constructor is reached only through newInstance, which
 * returns the Factory type. Unlike the main section, a new people section does not register on the
 * EventBus, so repeated get() calls leave no subscribers behind.
 */
package unnamed;

import dagger.internal.MembersInjectors;

import de.greenrobot.event.EventBus;
import dagger.internal.Factory;

import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.dao._impl.Dao;
import co.draverix.messenger.data.manager.PeopleManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DebugPeopleSectionFactory implements Factory<DebugPeopleSection> {
  private final MembersInjector<DebugPeopleSection> membersInjector;
  /**
   * Every provider is queried on each get(), so whether sections share collaborators depends on
   * each provider's scope.
   */
  private final Provider<ChatSyncDependencies> sessionProvider;
  private final Provider<KeyValueStore> keyValueStoreProvider;
  private final Provider<DeltaEngine> dataCacheProvider;
  private final Provider<PeopleManager> peopleManagerProvider;
  private final Provider<Dao> daoProvider;
  private final Provider<EventBus> eventBusProvider;
  
  private DebugPeopleSectionFactory(
      MembersInjector<DebugPeopleSection> membersInjector,
      Provider<ChatSyncDependencies> sessionProvider,
      Provider<KeyValueStore> keyValueStoreProvider,
      Provider<DeltaEngine> dataCacheProvider,
      Provider<PeopleManager> peopleManagerProvider,
      Provider<Dao> daoProvider,
      Provider<EventBus> eventBusProvider) {  
    // Asserts only take effect when Java assertions are enabled. Without them, a null provider is
    // stored and fails on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert keyValueStoreProvider != null;
    this.keyValueStoreProvider = keyValueStoreProvider;
    assert dataCacheProvider != null;
    this.dataCacheProvider = dataCacheProvider;
    assert peopleManagerProvider != null;
    this.peopleManagerProvider = peopleManagerProvider;
    assert daoProvider != null;
    this.daoProvider = daoProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DebugPeopleSection get() {    
    // Argument order matches the DebugPeopleSection constructor, and the result of MembersInjectors.injectMembers on the
    // new instance is returned.
    return MembersInjectors.injectMembers(
        membersInjector,
        new DebugPeopleSection(
            sessionProvider.get(), 
            keyValueStoreProvider.get(), 
            dataCacheProvider.get(), 
            peopleManagerProvider.get(), 
            daoProvider.get(), 
            eventBusProvider.get()));
  }

  /**
   * Static entry point that returns the factory typed as Factory.
   */
  public static Factory<DebugPeopleSection> newInstance(
      MembersInjector<DebugPeopleSection> membersInjector,
      Provider<ChatSyncDependencies> sessionProvider,
      Provider<KeyValueStore> keyValueStoreProvider,
      Provider<DeltaEngine> dataCacheProvider,
      Provider<PeopleManager> peopleManagerProvider,
      Provider<Dao> daoProvider,
      Provider<EventBus> eventBusProvider) {  
    // Hands back the concrete factory under the Factory interface, with the arguments in
    // constructor order.
    return new DebugPeopleSectionFactory(
        membersInjector, 
        sessionProvider, 
        keyValueStoreProvider, 
        dataCacheProvider, 
        peopleManagerProvider, 
        daoProvider, 
        eventBusProvider);
  }
}
