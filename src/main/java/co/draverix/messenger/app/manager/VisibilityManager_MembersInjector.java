/*
 * Sets VisibilityManager's package-private eventBus field from a Provider;
 * VisibilityManager_Factory applies this injector right after construction.
 */
package co.draverix.messenger.app.manager;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class VisibilityManager_MembersInjector implements MembersInjector<VisibilityManager> {
  private final Provider<EventBus> eventBusProvider;

  public VisibilityManager_MembersInjector(Provider<EventBus> eventBusProvider) {  
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override public void injectMembers(VisibilityManager instance) {  
    // Rejects a null instance with an explicit exception that fires whether or not assertions are
    // enabled, unlike the check in the constructor.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Takes a new value from the provider on each injection rather than reusing one.
    instance.eventBus = eventBusProvider.get();
  }

  public static MembersInjector<VisibilityManager> create(Provider<EventBus> eventBusProvider) {  
    return new VisibilityManager_MembersInjector(eventBusProvider);
  }
}
