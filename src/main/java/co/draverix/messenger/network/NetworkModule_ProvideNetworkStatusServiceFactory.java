/*
 * Dagger Factory that exposes ConcreteNetworkStatusService as NetworkStatusService: it takes an
 * instance from its Provider and passes it through NetworkModule.provideNetworkStatusService,
 * which returns it unchanged.
 */
package co.draverix.messenger.network;

import co.draverix.messenger.network._impl.ConcreteNetworkStatusService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkModule_ProvideNetworkStatusServiceFactory implements Factory {
  private final NetworkModule module;
  private final Provider<ConcreteNetworkStatusService> serviceProvider;

  @Override
  public Object get() {
    return provideInstance();
  }

  /**
   * Whether repeated calls share one instance depends on the Provider, since this method neither
   * caches nor creates anything itself. A null result throws NullPointerException.
   */
  public NetworkStatusService provideInstance() {
    NetworkStatusService service = module.provideNetworkStatusService(serviceProvider.get());
    if (service == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return service;
  }

  public static Factory<NetworkStatusService> create(NetworkModule module, Provider<ConcreteNetworkStatusService> serviceProvider) {
    return new NetworkModule_ProvideNetworkStatusServiceFactory(module, serviceProvider);
  }

  /**
   * The null checks here are asserts and run only when assertions are enabled.
   */
  public NetworkModule_ProvideNetworkStatusServiceFactory(NetworkModule module, Provider<ConcreteNetworkStatusService> serviceProvider) {
    assert module != null;
    this.module = module;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }
}
