/*
 * Dagger factory for PhoneVerificationManager. Each get call asks five providers for a context,
 * event bus, session, socket client and data loader, passes them to the constructor, then runs the
 * members injector on the new object and returns it. Constructor arguments are therefore set
 * before any field injection, and each call builds a new manager unless an outer scope caches the
 * result.
 */
package unnamed;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class PhoneVerificationManagerFactory implements Factory<PhoneVerificationManager> {
  private final MembersInjector<PhoneVerificationManager> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<ProfileDependencies> sessionProvider;
  private final Provider<SocketClient> webSocketProvider;
  private final Provider<DeltaEngine> dataLoaderProvider;

  private PhoneVerificationManagerFactory(
      MembersInjector<PhoneVerificationManager> membersInjector,
      Provider<Context> contextProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ProfileDependencies> sessionProvider,
      Provider<SocketClient> webSocketProvider,
      Provider<DeltaEngine> dataLoaderProvider) {
    // These checks apply only with assertions enabled. A null provider otherwise fails on the
    // first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert webSocketProvider != null;
    this.webSocketProvider = webSocketProvider;
    assert dataLoaderProvider != null;
    this.dataLoaderProvider = dataLoaderProvider;
  }

  /**
   * Each of the six parameters has its own type, so two swapped arguments fail to compile rather
   * than being wired wrongly.
   */
  public static Factory<PhoneVerificationManager> create(
      MembersInjector<PhoneVerificationManager> membersInjector,
      Provider<Context> contextProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ProfileDependencies> sessionProvider,
      Provider<SocketClient> webSocketProvider,
      Provider<DeltaEngine> dataLoaderProvider) {
    return new PhoneVerificationManagerFactory(
        membersInjector,
        contextProvider,
        eventBusProvider,
        sessionProvider,
        webSocketProvider,
        dataLoaderProvider);
  }

  @Override
  public PhoneVerificationManager get() {
    // Providers are queried in constructor order, and MembersInjectors.injectMembers returns the
    // same instance after injecting it.
    return MembersInjectors.injectMembers(membersInjector, new PhoneVerificationManager(contextProvider.get(), eventBusProvider.get(), sessionProvider.get(), webSocketProvider.get(), dataLoaderProvider.get()));
  }
}
