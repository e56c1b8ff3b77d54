/*
 * Dagger factory for IntentLauncher: get delegates to newInstance, which reads the Context
 * provider each time and builds a new launcher with its own empty callback map.
 */
package co.draverix.messenger.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IntentLauncher_Factory implements Factory<IntentLauncher> {
  @Override
  public IntentLauncher get() {
    return newInstance();
  }

  private final Provider<Context> contextProvider;

  public IntentLauncher_Factory(Provider<Context> contextProvider) {
    // Java assert, checked only when assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public IntentLauncher newInstance() {
    return new IntentLauncher(
        contextProvider.get());
  }

  public static Factory<IntentLauncher> create(Provider<Context> contextProvider) {
    return new IntentLauncher_Factory(contextProvider);
  }
}
