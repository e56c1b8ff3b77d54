/*
 * Factory that turns six providers into a ProfileDependencies. create stores them in a new
 * factory, and each get() reads one value from each provider and passes them to the constructor.
 * Nothing is cached here, so two get() calls return two separate objects.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import dagger.internal.Factory;

import android.content.Context;

import co.draverix.messenger.data.AuthTokenProvider;
import co.draverix.messenger.data.manager.DeviceDataProvider;
import co.draverix.messenger.data.manager.FileManager;

import javax.inject.Provider;

/**
 * Builds an ProfileDependencies from six providers. Each get() asks every provider again, so whether
 * the parts are shared between calls depends only on how those providers are scoped.
 */
public final class ContactManagerFactory implements Factory<ProfileDependencies> {
  private final Provider<Context> contextProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<AuthTokenProvider> authTokenProviderProvider;

  private final Provider<FileManager> fileManagerProvider;

  /**
   * Feeds the DeltaEngine passed fifth to the ProfileDependencies constructor.
   */
  private final Provider<DeltaEngine> deltaEngineProvider;

  private final Provider<DeviceDataProvider> deviceDataProviderProvider;

  /**
   * The constructor is private, and create passes its arguments straight through in the same
   * order, so create is the only way to build one.
   */
  private ContactManagerFactory(
      Provider<Context> contextProvider,
      Provider<EventBus> eventBusProvider,
      Provider<AuthTokenProvider> authTokenProviderProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<DeltaEngine> deltaEngineProvider,
      Provider<DeviceDataProvider> deviceDataProviderProvider) {
    // These asserts check for null providers only when Java assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert authTokenProviderProvider != null;
    this.authTokenProviderProvider = authTokenProviderProvider;
    assert fileManagerProvider != null;
    this.fileManagerProvider = fileManagerProvider;
    assert deltaEngineProvider != null;
    this.deltaEngineProvider = deltaEngineProvider;
    assert deviceDataProviderProvider != null;
    this.deviceDataProviderProvider = deviceDataProviderProvider;
  }

  @Override
  public ProfileDependencies get() {
    // Argument order must match the ProfileDependencies constructor. Context and EventBus in particular
    // are not interchangeable by type, so keep them in this order.
    return new ProfileDependencies(
        contextProvider.get(),
        eventBusProvider.get(),
        authTokenProviderProvider.get(),
        fileManagerProvider.get(),
        deltaEngineProvider.get(),
        deviceDataProviderProvider.get());
  }

  /**
   * Argument order here must line up with the constructor's parameters, because the values are
   * forwarded by position.
   */
  public static Factory<ProfileDependencies> create(
      Provider<Context> contextProvider,
      Provider<EventBus> eventBusProvider,
      Provider<AuthTokenProvider> authTokenProviderProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<DeltaEngine> deltaEngineProvider,
      Provider<DeviceDataProvider> deviceDataProviderProvider) {
    return new ContactManagerFactory(
        contextProvider,
        eventBusProvider,
        authTokenProviderProvider,
        fileManagerProvider,
        deltaEngineProvider,
        deviceDataProviderProvider);
  }
}
