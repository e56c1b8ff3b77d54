/*
 * Dagger Factory for the validation REST client: each get() obtains an InboxErrorHandler from its
 * Provider and passes it to NetworkModule.provideValidationRestService, which builds a fresh
 * client on every call.
 */
package co.draverix.messenger.network;

import co.draverix.messenger.network.rest.component.InboxErrorHandler;
import co.draverix.messenger.network.rest.service.ValidationRestService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkModule_ProvideValidationRestServiceFactory implements Factory {
  private final NetworkModule module;
  private final Provider<InboxErrorHandler> handlerProvider;

  @Override
  public Object get() {
    return provideInstance();
  }

  /**
   * Typed path behind get(); a null client raises NullPointerException instead of being injected.
   */
  public ValidationRestService provideInstance() {
    ValidationRestService service = module.provideValidationRestService(handlerProvider.get());
    if (service == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return service;
  }

  public static Factory<ValidationRestService> create(NetworkModule module, Provider<InboxErrorHandler> handlerProvider) {
    return new NetworkModule_ProvideValidationRestServiceFactory(module, handlerProvider);
  }

  /**
   * Null arguments are caught only when assertions are enabled; otherwise they fail inside
   * provideInstance.
   */
  public NetworkModule_ProvideValidationRestServiceFactory(NetworkModule module, Provider<InboxErrorHandler> handlerProvider) {
    assert module != null;
    this.module = module;
    assert handlerProvider != null;
    this.handlerProvider = handlerProvider;
  }
}
