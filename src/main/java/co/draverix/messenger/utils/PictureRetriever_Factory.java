/*
 * Dagger factory for PictureRetriever; each get pulls an IntentLauncher from the provider and
 * wraps it in a new retriever, so the retriever shares whatever launcher that provider returns.
 */
package co.draverix.messenger.utils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PictureRetriever_Factory implements Factory<PictureRetriever> {
  @Override
  public PictureRetriever get() {
    return newInstance();
  }

  private final Provider<IntentLauncher> launcherProvider;

  public PictureRetriever_Factory(Provider<IntentLauncher> launcherProvider) {
    assert launcherProvider != null;
    this.launcherProvider = launcherProvider;
  }

  public PictureRetriever newInstance() {
    return new PictureRetriever(
        launcherProvider.get());
  }

  public static Factory<PictureRetriever> create(Provider<IntentLauncher> launcherProvider) {
    return new PictureRetriever_Factory(launcherProvider);
  }
}
