/*
 * Builds EventRetriever instances by calling the no-argument constructor and then having the
 * members injector fill the injected fields before get() returns the instance.
 */
package co.draverix.messenger.data.loader;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class EventRetriever_Factory implements Factory<EventRetriever> {
  private final MembersInjector<EventRetriever> membersInjector;

  public EventRetriever_Factory(MembersInjector<EventRetriever> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public EventRetriever get() {  
    EventRetriever instance = new EventRetriever();
    // Injection runs only after construction, so the constructor cannot use the managers or the
    // bus.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<EventRetriever> create(MembersInjector<EventRetriever> membersInjector) {
    return new EventRetriever_Factory(membersInjector);    
  }
}
