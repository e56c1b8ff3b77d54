/*
 * Supplies the NetworkStatus binding by passing a ConcreteNetworkStatusService from its Provider
 * through NetworkModule.provideNetworkStatus, which returns it as is. A null result throws with
 * the Preconditions message. The private constructor keeps create as the only way in.
 */
package unnamed;

import co.draverix.messenger.network._impl.ConcreteNetworkStatusService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkStatusServiceFactory implements Factory<NetworkStatus> {
  private final NetworkModule module;
  private final Provider<ConcreteNetworkStatusService> serviceProvider;

  @Override
  public final NetworkStatus get() {  
    return Preconditions.checkNotNull(
        module.provideNetworkStatus(serviceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  private NetworkStatusServiceFactory(NetworkModule module, Provider<ConcreteNetworkStatusService> serviceProvider) {  
    assert module != null;
    this.module = module;  
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  public static Factory<NetworkStatus> create(NetworkModule module, Provider<ConcreteNetworkStatusService> serviceProvider) {  
    return new NetworkStatusServiceFactory(module, serviceProvider);
  }
}
