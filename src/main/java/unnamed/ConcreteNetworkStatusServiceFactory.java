/*
 * Builds a new ConcreteNetworkStatusService on every get call from the Context and EventBus its
 * Providers supply, then applies members injection before returning it. Nothing is cached, so each
 * call yields a separate service. The static create method is the only way to obtain the factory.
 */
package unnamed;

import android.content.Context;

import co.draverix.messenger.network._impl.ConcreteNetworkStatusService;

import dagger.MembersInjector;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import de.greenrobot.event.EventBus;

public final class ConcreteNetworkStatusServiceFactory implements Factory<ConcreteNetworkStatusService> {
  private final MembersInjector<ConcreteNetworkStatusService> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<EventBus> eventBusProvider;

  @Override
  public final ConcreteNetworkStatusService get() {  
    return MembersInjectors.injectMembers(membersInjector, 
          new ConcreteNetworkStatusService(contextProvider.get(), eventBusProvider.get()));
  }

  private ConcreteNetworkStatusServiceFactory(MembersInjector<ConcreteNetworkStatusService> membersInjector, Provider<Context> contextProvider, Provider<EventBus> eventBusProvider) {  
    // These asserts only run with assertions enabled. In normal builds a null Provider is stored
    // as is, and get fails later.
    assert membersInjector != null;
    this.membersInjector = membersInjector;  
    assert contextProvider != null;
    this.contextProvider = contextProvider;  
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  public static Factory<ConcreteNetworkStatusService> create(
      MembersInjector<ConcreteNetworkStatusService> membersInjector, Provider<Context> contextProvider, Provider<EventBus> eventBusProvider) {  
    return new ConcreteNetworkStatusServiceFactory(membersInjector, contextProvider, eventBusProvider);
  }
}
