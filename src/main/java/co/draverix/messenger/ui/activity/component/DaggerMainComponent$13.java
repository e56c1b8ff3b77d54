/*
 * Exposes the parent InboxComponent's WaveManager to the main component; only the
 * InboxBaseActivity injector receives it.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.activity.live.WaveManager;

import dagger.internal.Factory;

class DaggerMainComponent$13 implements Factory<WaveManager> {
  private final DaggerMainComponent.Builder builder;

  DaggerMainComponent$13(DaggerMainComponent component, DaggerMainComponent.Builder builder) {
    this.builder = builder;
  }

  @Override
  public WaveManager get() {
    // Asked of the parent on every get with no caching; a null result throws a
    // NullPointerException.
    WaveManager provided = builder.inboxComponent.getWaveManager();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }
}
