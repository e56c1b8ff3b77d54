/*
 * Dagger Factory for the content upload client: every get() takes the current
 * SessionRequestInterceptor from its Provider and builds a fresh client through
 * NetworkModule.provideContentRestService.
 */
package co.draverix.messenger.network;

import co.draverix.messenger.network.rest.component.SessionRequestInterceptor;
import co.draverix.messenger.network.rest.service.ContentRestService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkModule_ProvideContentRestServiceFactory implements Factory {
  private final NetworkModule module;
  private final Provider<SessionRequestInterceptor> interceptorProvider;

  /**
   * get() returns Object since Factory is implemented raw; callers that want
   * ContentRestService.Upload use provideInstance.
   */
  @Override
  public Object get() {
    return provideInstance();
  }

  public ContentRestService.Upload provideInstance() {
    ContentRestService.Upload upload = module.provideContentRestService(interceptorProvider.get());
    // Rejects a null module result with a NullPointerException, so a missing client fails here and
    // not at first use.
    if (upload == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return upload;
  }

  public static Factory<ContentRestService.Upload> create(NetworkModule module, Provider<SessionRequestInterceptor> interceptorProvider) {
    return new NetworkModule_ProvideContentRestServiceFactory(module, interceptorProvider);
  }

  /**
   * These asserts run only with assertions enabled.
   */
  public NetworkModule_ProvideContentRestServiceFactory(NetworkModule module, Provider<SessionRequestInterceptor> interceptorProvider) {
    assert module != null;
    this.module = module;
    assert interceptorProvider != null;
    this.interceptorProvider = interceptorProvider;
  }
}
