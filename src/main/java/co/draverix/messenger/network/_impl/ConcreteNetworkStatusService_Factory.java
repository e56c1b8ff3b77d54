/*
 * Builds ConcreteNetworkStatusService objects for Dagger. Each get() call takes a fresh Context
 * and EventBus from the stored providers and passes them to the constructor. It then hands the new
 * object to the members injector, so its field-level dependencies are filled before it is
 * returned.
 */
package co.draverix.messenger.network._impl;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class ConcreteNetworkStatusService_Factory implements Factory<ConcreteNetworkStatusService> {
  private final MembersInjector<ConcreteNetworkStatusService> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<EventBus> eventBusProvider;

  public ConcreteNetworkStatusService_Factory(MembersInjector<ConcreteNetworkStatusService> membersInjector, Provider<Context> contextProvider, Provider<EventBus> eventBusProvider) {  
    // These asserts run only when the JVM has assertions enabled; otherwise null arguments are
    // stored without complaint.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public ConcreteNetworkStatusService get() {
    ConcreteNetworkStatusService instance =
      new ConcreteNetworkStatusService(contextProvider.get(), eventBusProvider.get());
    // Injection runs after construction, so injected fields are still unset while the constructor
    // runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ConcreteNetworkStatusService> create(MembersInjector<ConcreteNetworkStatusService> membersInjector, Provider<Context> contextProvider, Provider<EventBus> eventBusProvider) {
    return new ConcreteNetworkStatusService_Factory(membersInjector, contextProvider, eventBusProvider);
  }
}
