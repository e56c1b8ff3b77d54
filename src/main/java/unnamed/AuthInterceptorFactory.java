/*
 * Dagger-style factory that builds a new AuthInterceptor on every get call, taking a token
 * provider and a device data provider from its Providers at that moment. It then runs members
 * injection on the new object. The constructor is private, so instances come only from create.
 */
package unnamed;

import co.draverix.messenger.data.AuthTokenProvider;
import co.draverix.messenger.data.manager.DeviceDataProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AuthInterceptorFactory implements Factory<AuthInterceptor> {
  private final MembersInjector<AuthInterceptor> membersInjector;
  private final Provider<AuthTokenProvider> tokenProvider;
  private final Provider<DeviceDataProvider> deviceDataProvider;

  @Override
  public final AuthInterceptor get() {  
    return MembersInjectors
        .injectMembers(membersInjector, new AuthInterceptor(tokenProvider.get(), deviceDataProvider.get()));
  }

  private AuthInterceptorFactory(MembersInjector<AuthInterceptor> membersInjector, Provider<AuthTokenProvider> tokenProvider, Provider<DeviceDataProvider> deviceDataProvider) {  
    // These null checks run only when assertions are enabled. Otherwise a null Provider shows up
    // later as a NullPointerException inside get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;  
    assert tokenProvider != null;
    this.tokenProvider = tokenProvider;  
    assert deviceDataProvider != null;
    this.deviceDataProvider = deviceDataProvider;
  }

  public static Factory<AuthInterceptor> create(
      MembersInjector<AuthInterceptor> membersInjector, Provider<AuthTokenProvider> tokenProvider, Provider<DeviceDataProvider> deviceDataProvider) {  
    return new AuthInterceptorFactory(membersInjector, tokenProvider, deviceDataProvider);
  }
}
