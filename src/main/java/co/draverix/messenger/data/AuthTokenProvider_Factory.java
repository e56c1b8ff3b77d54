/*
 * Dagger factory that builds a new AuthTokenProvider on every get(), reading the context and event
 * bus from their providers at that moment. It caches nothing, so each call registers one more
 * provider on the bus. The asserts check the providers only when assertions are enabled.
 */
package co.draverix.messenger.data;

import android.content.Context;

import javax.inject.Provider;

import de.greenrobot.event.EventBus;
import dagger.internal.Factory;

public final class AuthTokenProvider_Factory implements Factory<AuthTokenProvider> {
  private final Provider<Context> contextProvider;
  private final Provider<EventBus> eventBusProvider;

  public AuthTokenProvider_Factory(
      Provider<Context> contextProvider, 
      Provider<EventBus> eventBusProvider) {    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public final AuthTokenProvider get() {
    return new AuthTokenProvider(contextProvider.get(), eventBusProvider.get());
  }

  public static Factory<AuthTokenProvider> create(
      Provider<Context> contextProvider, 
      Provider<EventBus> eventBusProvider) {
    return new AuthTokenProvider_Factory(contextProvider, eventBusProvider);
  }
}
