/*
 * Builds DeltaPresenceManager instances for Dagger from five providers. Each get() asks every
 * provider for its current value and constructs a new manager with those values. Whether callers
 * share one manager or get many depends on how this factory is bound. create is a static shortcut
 * for the constructor.
 */
package co.draverix.messenger.activity.presence;

import android.os.Handler;

import co.draverix.delta.DeltaEngine;
import co.draverix.messenger.app.CurrentUser;
import co.draverix.messenger.data.manager.PeopleManager;

import dagger.internal.Factory;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class DeltaPresenceManager_Factory implements Factory<DeltaPresenceManager> {
  private final Provider<DeltaEngine> engineProvider;
  private final Provider<PeopleManager> peopleProvider;
  private final Provider<CurrentUser> userProvider;
  private final Provider<Handler> handlerProvider;
  private final Provider<EventBus> busProvider;

  public DeltaPresenceManager_Factory(Provider<DeltaEngine> engineProvider,
      Provider<PeopleManager> peopleProvider, Provider<CurrentUser> userProvider,
      Provider<Handler> handlerProvider, Provider<EventBus> busProvider) {  
    // These asserts only run when the JVM has assertions enabled. Otherwise a null provider is
    // stored and fails only later, with a NullPointerException in get().
    assert engineProvider != null;
    this.engineProvider = engineProvider;
    assert peopleProvider != null;
    this.peopleProvider = peopleProvider;
    assert userProvider != null;
    this.userProvider = userProvider;
    assert handlerProvider != null;
    this.handlerProvider = handlerProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  @Override
  public DeltaPresenceManager get() {  
    // Arguments follow the constructor's order: engine, people manager, current user, handler,
    // event bus.
    return new DeltaPresenceManager(engineProvider.get(), peopleProvider.get(), userProvider.get(), handlerProvider.get(), busProvider.get());
  }

  public static Factory<DeltaPresenceManager> create(Provider<DeltaEngine> engineProvider, Provider<PeopleManager> peopleProvider, Provider<CurrentUser> userProvider, Provider<Handler> handlerProvider, Provider<EventBus> busProvider) {  
    return new DeltaPresenceManager_Factory(engineProvider, peopleProvider, userProvider, handlerProvider, busProvider);
  }
}
