/*
 * Delegates to NetworkModule.provideUploadService with an AuthInterceptor from its Provider on
 * every get. Each call therefore builds a new RestAdapter-based upload service.
 */
package unnamed;

import co.draverix.messenger.network.rest.service.ContentRestService;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UploadServiceFactory implements Factory<ContentRestService.Upload> {
  private final NetworkModule module;
  private final Provider<AuthInterceptor> interceptorProvider;

  @Override
  public final ContentRestService.Upload get() {
    // A null from the module method throws here with the given message instead of reaching
    // callers.
    return Preconditions
        .checkNotNull(module.provideUploadService(interceptorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  private UploadServiceFactory(NetworkModule module, Provider<AuthInterceptor> interceptorProvider) {  
    assert module != null;
    this.module = module;  
    assert interceptorProvider != null;
    this.interceptorProvider = interceptorProvider;
  }

  public static Factory<ContentRestService.Upload> create(NetworkModule module, Provider<AuthInterceptor> interceptorProvider) {  
    return new UploadServiceFactory(module, interceptorProvider);
  }
}
