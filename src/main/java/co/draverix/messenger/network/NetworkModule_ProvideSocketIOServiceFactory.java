/*
 * Dagger Factory that hands out the socket service under its SocketIOService interface: the
 * ConcreteSocketIOService from its Provider is passed through NetworkModule.provideSocketIOService
 * and returned as is.
 */
package co.draverix.messenger.network;

import co.draverix.messenger.network.socketIO.SocketIOService;
import co.draverix.messenger.network.socketIO._impl.ConcreteSocketIOService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkModule_ProvideSocketIOServiceFactory implements Factory {
  private final NetworkModule module;
  private final Provider<ConcreteSocketIOService> serviceProvider;

  /**
   * get() returns Object because Factory is implemented raw.
   */
  @Override
  public Object get() {
    return provideInstance();
  }

  /**
   * Creates nothing itself, so instance sharing follows the Provider; a null result throws
   * NullPointerException.
   */
  public SocketIOService provideInstance() {
    SocketIOService service = module.provideSocketIOService(serviceProvider.get());
    if (service == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return service;
  }

  public static Factory<SocketIOService> create(NetworkModule module, Provider<ConcreteSocketIOService> serviceProvider) {
    return new NetworkModule_ProvideSocketIOServiceFactory(module, serviceProvider);
  }

  /**
   * The asserts guard the arguments only when assertions are enabled.
   */
  public NetworkModule_ProvideSocketIOServiceFactory(NetworkModule module, Provider<ConcreteSocketIOService> serviceProvider) {
    assert module != null;
    this.module = module;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }
}
