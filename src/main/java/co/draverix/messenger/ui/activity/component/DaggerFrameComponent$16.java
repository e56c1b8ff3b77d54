/*
 * Wraps the InboxComponent's WaveManager lookup in a Factory so InboxBaseActivity's members
 * injector inside DaggerFrameComponent can receive it; a null lookup result throws
 * NullPointerException instead of being returned.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.activity.live.WaveManager;

import dagger.internal.Factory;

final class DaggerFrameComponent$16 implements Factory<WaveManager> {
  DaggerFrameComponent$16(DaggerFrameComponent frameComponent, DaggerFrameComponent.Builder builder) {
    this.component = frameComponent;
    this.builder = builder;
  }

  /**
   * get() simply delegates, keeping the Factory contract separate from the lookup.
   */
  @Override public WaveManager get() {  
    return provideWaveManager();
  }

  public WaveManager provideWaveManager() {
    WaveManager provided = builder.inboxComponent.getWaveManager();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }

  private final DaggerFrameComponent component;
  private final DaggerFrameComponent.Builder builder;
}
