/*
 * Builds a new WaveManager on each get call from the event bus and people manager providers, with
 * no members injection step.
 */
package co.draverix.messenger.activity.live;

import co.draverix.messenger.data.manager.PeopleManager;

import dagger.internal.Factory;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class WaveManager_Factory implements Factory<WaveManager> {
  private final Provider<EventBus> eventBusProvider;
  private final Provider<PeopleManager> peopleManagerProvider;

  public WaveManager_Factory(
      Provider<EventBus> eventBusProvider,
      Provider<PeopleManager> peopleManagerProvider) {  
    // As in the other factories, these asserts check for null providers only when assertions are
    // enabled.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert peopleManagerProvider != null;
    this.peopleManagerProvider = peopleManagerProvider;
  }

  @Override
  public WaveManager get() {  
    return new WaveManager(eventBusProvider.get(), peopleManagerProvider.get());
  }

  public static Factory<WaveManager> create(
      Provider<EventBus> eventBusProvider,
      Provider<PeopleManager> peopleManagerProvider) {  
    return new WaveManager_Factory(eventBusProvider, peopleManagerProvider);
  }
}
