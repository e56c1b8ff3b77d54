/*
 * Dagger Factory for the content download client: get() pulls a SessionRequestInterceptor from its
 * Provider and calls NetworkModule.provideContentRestDownloadService with it. It returns the
 * result, building a new client on each call.
 */
package co.draverix.messenger.network;

import co.draverix.messenger.network.rest.component.SessionRequestInterceptor;
import co.draverix.messenger.network.rest.service.ContentRestService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkModule_ProvideContentRestDownloadServiceFactory implements Factory {
  private final NetworkModule module;
  private final Provider<SessionRequestInterceptor> interceptorProvider;

  @Override
  public Object get() {
    return provideInstance();
  }

  /**
   * Typed entry point behind get(); a null from the module is turned into a NullPointerException
   * rather than returned.
   */
  public ContentRestService.Download provideInstance() {
    ContentRestService.Download download = module.provideContentRestDownloadService(interceptorProvider.get());
    if (download == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return download;
  }

  public static Factory<ContentRestService.Download> create(NetworkModule module, Provider<SessionRequestInterceptor> interceptorProvider) {
    return new NetworkModule_ProvideContentRestDownloadServiceFactory(module, interceptorProvider);
  }

  /**
   * The non-null checks on the arguments run only when assertions are enabled.
   */
  public NetworkModule_ProvideContentRestDownloadServiceFactory(NetworkModule module, Provider<SessionRequestInterceptor> interceptorProvider) {
    assert module != null;
    this.module = module;
    assert interceptorProvider != null;
    this.interceptorProvider = interceptorProvider;
  }
}
