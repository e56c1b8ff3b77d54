/*
 * Dagger factory that builds a PresenceManager on each get() call. It takes one instance from each
 * of the four providers, passes them to the constructor in the order engine, people manager,
 * ChatSyncDependencies, event bus, then runs the members injector on the new object and returns
 * it. Instances come only from create, since the constructor is private.
 */
package unnamed;

import co.draverix.messenger.data.manager.PeopleManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class PresenceManagerFactory implements Factory<PresenceManager> {
  private final MembersInjector<PresenceManager> membersInjector;
  private final Provider<DeltaEngine> engineProvider;
  private final Provider<PeopleManager> peopleManagerProvider;
  private final Provider<ChatSyncDependencies> sessionProvider;
  private final Provider<EventBus> eventBusProvider;

  private PresenceManagerFactory(MembersInjector<PresenceManager> membersInjector, Provider<DeltaEngine> engineProvider, Provider<PeopleManager> peopleManagerProvider, Provider<ChatSyncDependencies> sessionProvider, Provider<EventBus> eventBusProvider) {
    // These asserts reject null providers only when the JVM runs with assertions enabled;
    // otherwise a null provider fails later, with a NullPointerException in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert engineProvider != null;
    this.engineProvider = engineProvider;
    assert peopleManagerProvider != null;
    this.peopleManagerProvider = peopleManagerProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public PresenceManager get() {
    // Every call makes a new PresenceManager and calls each provider's get() again, so any sharing
    // of instances comes from the providers, not from this factory.
    return MembersInjectors.injectMembers(membersInjector, new PresenceManager(engineProvider.get(), peopleManagerProvider.get(), sessionProvider.get(), eventBusProvider.get()));
  }

  public static Factory<PresenceManager> create(MembersInjector<PresenceManager> membersInjector, Provider<DeltaEngine> engineProvider, Provider<PeopleManager> peopleManagerProvider, Provider<ChatSyncDependencies> sessionProvider, Provider<EventBus> eventBusProvider) {
    return new PresenceManagerFactory(membersInjector, engineProvider, peopleManagerProvider, sessionProvider, eventBusProvider);
  }
}
