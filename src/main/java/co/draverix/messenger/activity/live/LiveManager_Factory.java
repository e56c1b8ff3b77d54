/*
 * Builds a LiveManager from engine, people manager, current user and event bus providers, then
 * passes the new instance to the members injector. Each get call creates a separate instance.
 */
package co.draverix.messenger.activity.live;

import co.draverix.delta.DeltaEngine;
import co.draverix.messenger.app.CurrentUser;
import co.draverix.messenger.data.manager.PeopleManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class LiveManager_Factory implements Factory<LiveManager> {
  private final MembersInjector<LiveManager> membersInjector;
  private final Provider<DeltaEngine> engineProvider;
  private final Provider<PeopleManager> peopleManagerProvider;
  private final Provider<CurrentUser> userProvider;
  private final Provider<EventBus> busProvider;

  public LiveManager_Factory(
      MembersInjector<LiveManager> membersInjector,
      Provider<DeltaEngine> engineProvider,
      Provider<PeopleManager> peopleManagerProvider,
      Provider<CurrentUser> userProvider,
      Provider<EventBus> busProvider) {  
    // These asserts reject null arguments only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert engineProvider != null;
    this.engineProvider = engineProvider;
    assert peopleManagerProvider != null;
    this.peopleManagerProvider = peopleManagerProvider;
    assert userProvider != null;
    this.userProvider = userProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  @Override
  public LiveManager get() {  
    // The constructor runs in full, registering listeners and calling loadPresence, before
    // injectMembers fills any injected members.
    LiveManager instance = new LiveManager(engineProvider.get(), peopleManagerProvider.get(), userProvider.get(), busProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<LiveManager> create(
      MembersInjector<LiveManager> membersInjector,
      Provider<DeltaEngine> engineProvider,
      Provider<PeopleManager> peopleManagerProvider,
      Provider<CurrentUser> userProvider,
      Provider<EventBus> busProvider) {  
    // Static entry point that simply wraps the five arguments in a new factory.
    return new LiveManager_Factory(membersInjector, engineProvider, peopleManagerProvider, userProvider, busProvider);
  }
}
