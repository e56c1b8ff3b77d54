/*
 * Hands the parent component's WaveManager to DaggerAuthComponent, where only the
 * InboxBaseActivity injector uses it.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.activity.live.WaveManager;

import dagger.internal.Factory;

class DaggerAuthComponent$16 implements Factory<WaveManager> {
  private final DaggerAuthComponent.Builder builder;

  DaggerAuthComponent$16(DaggerAuthComponent.Builder builder) {  
    this.builder = builder;
  }

  @Override
  public WaveManager get() {  
    WaveManager provided = builder.inboxComponent.getWaveManager();
    // Null is refused here, so an injection that would store a null WaveManager fails at once
    // instead.
    if(provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }

    public WaveManager getWaveManager() {
        return get();
    }
}
