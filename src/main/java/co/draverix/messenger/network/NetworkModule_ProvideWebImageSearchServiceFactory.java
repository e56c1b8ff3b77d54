/*
 * Dagger Factory for the web image search client: get() asks its Provider for an InboxErrorHandler
 * and calls NetworkModule.provideWebImageSearchService, returning a newly built client each time.
 */
package co.draverix.messenger.network;

import co.draverix.messenger.network.rest.component.InboxErrorHandler;
import co.draverix.messenger.network.rest.service.WebImageSearchService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkModule_ProvideWebImageSearchServiceFactory implements Factory {
  private final NetworkModule module;
  private final Provider<InboxErrorHandler> handlerProvider;

  /**
   * Returns Object because Factory is implemented raw; provideInstance gives the typed service.
   */
  @Override
  public Object get() {
    return provideInstance();
  }

  public WebImageSearchService provideInstance() {
    WebImageSearchService service = module.provideWebImageSearchService(handlerProvider.get());
    // Turns a null from the module into a NullPointerException.
    if (service == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return service;
  }

  public static Factory<WebImageSearchService> create(NetworkModule module, Provider<InboxErrorHandler> handlerProvider) {
    return new NetworkModule_ProvideWebImageSearchServiceFactory(module, handlerProvider);
  }

  /**
   * The argument checks are asserts and run only with assertions enabled.
   */
  public NetworkModule_ProvideWebImageSearchServiceFactory(NetworkModule module, Provider<InboxErrorHandler> handlerProvider) {
    assert module != null;
    this.module = module;
    assert handlerProvider != null;
    this.handlerProvider = handlerProvider;
  }
}
