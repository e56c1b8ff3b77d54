/*
 * Supplies BadgeService instances to the dependency graph. Each call to get pulls the five
 * dependencies from their providers and passes them to the BadgeService constructor, so every call
 * yields a new service that registers itself on the event bus. Instances of the factory are
 * obtained through create, because the constructor is private.
 */
package unnamed;

import co.draverix.messenger.data.dao.PeopleDao;
import co.draverix.messenger.data.manager.PeopleManager;

import dagger.internal.Factory;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class BadgeServiceFactory implements Factory<BadgeService> {
  private final Provider<DeltaEngine> storeProvider;
  private final Provider<PeopleManager> userResolverProvider;
  private final Provider<ChatSyncDependencies> currentUserProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<PeopleDao> peopleDaoProvider;

  private BadgeServiceFactory(Provider<DeltaEngine> storeProvider, Provider<PeopleManager> userResolverProvider, Provider<ChatSyncDependencies> currentUserProvider, Provider<EventBus> eventBusProvider, Provider<PeopleDao> peopleDaoProvider) {
    // These null checks run only when assertions are enabled; otherwise a null provider fails
    // later, in get.
    assert storeProvider != null;
    this.storeProvider = storeProvider;
    assert userResolverProvider != null;
    this.userResolverProvider = userResolverProvider;
    assert currentUserProvider != null;
    this.currentUserProvider = currentUserProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert peopleDaoProvider != null;
    this.peopleDaoProvider = peopleDaoProvider;
  }

  @Override
  public BadgeService get() {
    // The argument order must match the constructor's: store, user resolver, current user, event
    // bus, people DAO.
    return new BadgeService(storeProvider.get(), userResolverProvider.get(), currentUserProvider.get(), eventBusProvider.get(), peopleDaoProvider.get());
  }

  public static Factory<BadgeService> create(Provider<DeltaEngine> storeProvider, Provider<PeopleManager> userResolverProvider, Provider<ChatSyncDependencies> currentUserProvider, Provider<EventBus> eventBusProvider, Provider<PeopleDao> peopleDaoProvider) {
    return new BadgeServiceFactory(storeProvider, userResolverProvider, currentUserProvider, eventBusProvider, peopleDaoProvider);
  }
}
