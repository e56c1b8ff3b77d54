/*
 * Dagger Factory for the chat REST client. Each get() asks both Providers for current values, a
 * SessionRequestInterceptor and a SessionErrorHandler, and hands them to
 * NetworkModule.provideChatRestService. It returns the built client, so repeated calls yield
 * separate clients.
 */
package co.draverix.messenger.network;

import co.draverix.messenger.network.rest.component.SessionErrorHandler;
import co.draverix.messenger.network.rest.component.SessionRequestInterceptor;
import co.draverix.messenger.network.rest.service.ChatRestService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkModule_ProvideChatRestServiceFactory implements Factory {
  private final NetworkModule module;
  private final Provider<SessionRequestInterceptor> interceptorProvider;
  private final Provider<SessionErrorHandler> errorHandlerProvider;

  /**
   * Returns Object because the class implements the raw Factory type; provideInstance gives the
   * typed ChatRestService.
   */
  @Override
  public Object get() {
    return provideInstance();
  }

  public ChatRestService provideInstance() {
    ChatRestService service = module.provideChatRestService(interceptorProvider.get(), errorHandlerProvider.get());
    // A null from the module method becomes an immediate NullPointerException rather than an
    // injected null.
    if (service == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return service;
  }

  public static Factory<ChatRestService> create(NetworkModule module, Provider<SessionRequestInterceptor> interceptorProvider, Provider<SessionErrorHandler> errorHandlerProvider) {
    return new NetworkModule_ProvideChatRestServiceFactory(module, interceptorProvider, errorHandlerProvider);
  }

  /**
   * The asserts check the arguments only when assertions are enabled.
   */
  public NetworkModule_ProvideChatRestServiceFactory(NetworkModule module, Provider<SessionRequestInterceptor> interceptorProvider, Provider<SessionErrorHandler> errorHandlerProvider) {
    assert module != null;
    this.module = module;
    assert interceptorProvider != null;
    this.interceptorProvider = interceptorProvider;
    assert errorHandlerProvider != null;
    this.errorHandlerProvider = errorHandlerProvider;
  }
}
