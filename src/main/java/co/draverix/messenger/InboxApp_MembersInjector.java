/*
 * Fills an InboxApp's injectable fields. The MultiDexApplication injector runs first, then
 * singletonInitializer is set from its provider, which is asked again on each injectMembers call.
 */
package co.draverix.messenger;

import android.support.multidex.MultiDexApplication;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InboxApp_MembersInjector implements MembersInjector<InboxApp> {
  private final MembersInjector<MultiDexApplication> appInjector;
  private final Provider<InboxApp.SingletonInitializer> singletonInitializerProvider;

  public InboxApp_MembersInjector(
      MembersInjector<MultiDexApplication> appInjector,
      Provider<InboxApp.SingletonInitializer> singletonInitializerProvider) {
    // These asserts check only when Java assertions are enabled; otherwise a null argument shows
    // up later as a NullPointerException in injectMembers.
    assert appInjector != null;
    this.appInjector = appInjector;
    assert singletonInitializerProvider != null;
    this.singletonInitializerProvider = singletonInitializerProvider;
  }

  @Override
  public void injectMembers(InboxApp instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected before the subclass field.
    appInjector.injectMembers(instance);
    instance.singletonInitializer = singletonInitializerProvider.get();
  }

  public static MembersInjector<InboxApp> create(MembersInjector<MultiDexApplication> appInjector,
      Provider<InboxApp.SingletonInitializer> singletonInitializerProvider) {
    return new InboxApp_MembersInjector(appInjector, singletonInitializerProvider);
  }

}
