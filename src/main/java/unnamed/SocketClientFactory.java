/*
 * Dagger-style factory that asks NetworkModule for a SocketClient on every get. At that moment it
 * pulls the token provider, event bus, ChatSyncDependencies and ChatEventHolder from their
 * Providers. provideSocketClient builds a new WebSocketClient each time and nothing is cached
 * here, so every get yields a separate client. Each of those clients registers itself on the event
 * bus. The constructor is private, so create is the only entry point.
 */
package unnamed;

import co.draverix.messenger.data.AuthTokenProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class SocketClientFactory implements Factory<SocketClient> {
  private final NetworkModule module;
  private final Provider<AuthTokenProvider> tokenProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<ChatSyncDependencies> currentUserProvider;
  private final Provider<ChatEventHolder> appStateProvider;

  @Override
  public final SocketClient get() {
    // The four Providers are read in argument order. A null from the module throws with this
    // message rather than reaching the caller.
    return Preconditions.checkNotNull(
        module.provideSocketClient(tokenProvider.get(), eventBusProvider.get(),
                                   currentUserProvider.get(), appStateProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  private SocketClientFactory(NetworkModule module, Provider<AuthTokenProvider> tokenProvider,
                              Provider<EventBus> eventBusProvider, Provider<ChatSyncDependencies> currentUserProvider,
                              Provider<ChatEventHolder> appStateProvider) {
    // These checks run only when assertions are enabled. Otherwise a null Provider is stored, and
    // get fails later with a NullPointerException.
    assert module != null;
    this.module = module;
    assert tokenProvider != null;
    this.tokenProvider = tokenProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert currentUserProvider != null;
    this.currentUserProvider = currentUserProvider;
    assert appStateProvider != null;
    this.appStateProvider = appStateProvider;
  }

  public static Factory<SocketClient> create(NetworkModule module, Provider<AuthTokenProvider> tokenProvider,
                                             Provider<EventBus> eventBusProvider, Provider<ChatSyncDependencies> currentUserProvider,
                                             Provider<ChatEventHolder> appStateProvider) {
    return new SocketClientFactory(module, tokenProvider, eventBusProvider, currentUserProvider, appStateProvider);
  }
}
