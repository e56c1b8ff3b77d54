/*
 * Dagger Factory for the privileged REST client. Each get() fetches a SessionRequestInterceptor
 * and a SessionErrorHandler from its Providers and calls
 * NetworkModule.providePrivilegedRestService. Every call therefore returns a separately built
 * client that uses whatever interceptor and handler the Providers hand out.
 */
package co.draverix.messenger.network;

import co.draverix.messenger.network.rest.component.SessionErrorHandler;
import co.draverix.messenger.network.rest.component.SessionRequestInterceptor;
import co.draverix.messenger.network.rest.service.PrivilegedRestService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkModule_ProvidePrivilegedRestServiceFactory implements Factory {
  private final NetworkModule module;
  private final Provider<SessionRequestInterceptor> interceptorProvider;
  private final Provider<SessionErrorHandler> errorHandlerProvider;

  /**
   * Delegates to provideInstance; the Object return type comes from implementing Factory without a
   * type argument.
   */
  @Override
  public Object get() {
    return provideInstance();
  }

  public PrivilegedRestService provideInstance() {
    PrivilegedRestService service = module.providePrivilegedRestService(interceptorProvider.get(), errorHandlerProvider.get());
    // A null client is not passed on: the NullPointerException surfaces at injection time.
    if (service == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return service;
  }

  public static Factory<PrivilegedRestService> create(NetworkModule module, Provider<SessionRequestInterceptor> interceptorProvider, Provider<SessionErrorHandler> errorHandlerProvider) {
    return new NetworkModule_ProvidePrivilegedRestServiceFactory(module, interceptorProvider, errorHandlerProvider);
  }

  /**
   * With assertions disabled the null checks are skipped, and a null Provider fails on the first
   * get().
   */
  public NetworkModule_ProvidePrivilegedRestServiceFactory(NetworkModule module, Provider<SessionRequestInterceptor> interceptorProvider, Provider<SessionErrorHandler> errorHandlerProvider) {
    assert module != null;
    this.module = module;
    assert interceptorProvider != null;
    this.interceptorProvider = interceptorProvider;
    assert errorHandlerProvider != null;
    this.errorHandlerProvider = errorHandlerProvider;
  }
}
