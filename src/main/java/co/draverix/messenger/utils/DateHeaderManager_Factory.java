/*
 * Dagger factory that builds a DateHeaderManager from a Context provider and a Handler provider.
 * Each get goes through newInstance, which asks both providers again and constructs a new manager,
 * so each call also starts another once-a-minute refresh on that handler.
 */
package co.draverix.messenger.utils;

import android.content.Context;
import android.os.Handler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DateHeaderManager_Factory implements Factory<DateHeaderManager> {
  @Override
  public DateHeaderManager get() {
    return newInstance();
  }

  private final Provider<Context> contextProvider;
  private final Provider<Handler> handlerProvider;

  public DateHeaderManager_Factory(
      Provider<Context> contextProvider, Provider<Handler> handlerProvider) {
    // These are Java assert statements, checked only when assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert handlerProvider != null;
    this.handlerProvider = handlerProvider;
  }

  public DateHeaderManager newInstance() {
    return new DateHeaderManager(
        contextProvider.get(), handlerProvider.get());
  }

  public static Factory<DateHeaderManager> create(
      Provider<Context> contextProvider, Provider<Handler> handlerProvider) {
    return new DateHeaderManager_Factory(contextProvider, handlerProvider);
  }
}
