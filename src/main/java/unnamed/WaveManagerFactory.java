/*
 * Builds a new WaveManager on each get() call from one EventBus, one DeltaEngine and one
 * PeopleManager, each taken from the provider passed to create(). Whether those objects are shared
 * depends on the providers. The constructor is private, so create() is the only entry point. Its
 * asserts reject null providers only when the JVM runs with assertions enabled.
 */
package unnamed;

import co.draverix.messenger.data.manager.PeopleManager;

import dagger.internal.Factory;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class WaveManagerFactory implements Factory<WaveManager> {
  private final Provider<EventBus> eventBusProvider;
  private final Provider<DeltaEngine> deltaEngineProvider;
  private final Provider<PeopleManager> peopleManagerProvider;

  private WaveManagerFactory(Provider<EventBus> eventBusProvider, Provider<DeltaEngine> deltaEngineProvider, Provider<PeopleManager> peopleManagerProvider) {
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert deltaEngineProvider != null;
    this.deltaEngineProvider = deltaEngineProvider;
    assert peopleManagerProvider != null;
    this.peopleManagerProvider = peopleManagerProvider;
  }

  @Override
  public WaveManager get() {
    return new WaveManager(eventBusProvider.get(), deltaEngineProvider.get(), peopleManagerProvider.get());
  }

  public static Factory<WaveManager> create(Provider<EventBus> eventBusProvider, Provider<DeltaEngine> deltaEngineProvider, Provider<PeopleManager> peopleManagerProvider) {
    return new WaveManagerFactory(eventBusProvider, deltaEngineProvider, peopleManagerProvider);
  }
}
