/*
 * Dagger Factory for the auth REST client: each get() takes an InboxErrorHandler from its Provider
 * and passes it to NetworkModule.provideAuthRestService. Nothing is cached, so every call returns
 * a new client.
 */
package co.draverix.messenger.network;

import co.draverix.messenger.network.rest.component.InboxErrorHandler;
import co.draverix.messenger.network.rest.service.AuthRestService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkModule_ProvideAuthRestServiceFactory implements Factory {
  private final NetworkModule module;
  private final Provider<InboxErrorHandler> handlerProvider;

  @Override
  public Object get() {
    return provideInstance();
  }

  /**
   * A null result is rejected here with a NullPointerException instead of reaching the dependent.
   */
  public AuthRestService provideInstance() {
    AuthRestService service = module.provideAuthRestService(handlerProvider.get());
    if (service == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return service;
  }

  public static Factory<AuthRestService> create(NetworkModule module, Provider<InboxErrorHandler> handlerProvider) {
    return new NetworkModule_ProvideAuthRestServiceFactory(module, handlerProvider);
  }

  /**
   * The asserts only run with assertions enabled; otherwise a null argument fails later, in
   * provideInstance.
   */
  public NetworkModule_ProvideAuthRestServiceFactory(NetworkModule module, Provider<InboxErrorHandler> handlerProvider) {
    assert module != null;
    this.module = module;
    assert handlerProvider != null;
    this.handlerProvider = handlerProvider;
  }
}
