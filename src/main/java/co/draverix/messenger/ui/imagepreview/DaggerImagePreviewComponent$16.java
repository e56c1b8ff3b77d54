/*
 * Supplies WaveManager from the parent InboxComponent for injection into InboxBaseActivity,
 * looking it up again on each get().
 */
package co.draverix.messenger.ui.imagepreview;

import co.draverix.messenger.activity.live.WaveManager;

import dagger.internal.Factory;

class DaggerImagePreviewComponent$16 implements Factory {
  
  DaggerImagePreviewComponent$16(DaggerImagePreviewComponent component, DaggerImagePreviewComponent.Builder builder) {
    this.component = component;
    this.builder = builder;
  }
  
  @Override
  public Object get() {
    return getWaveManager();
  }
  

	final DaggerImagePreviewComponent component;

	final DaggerImagePreviewComponent.Builder builder;

  /**
   * Throws NullPointerException if the parent yields null, since the component method it stands
   * for is non-nullable.
   */
  public WaveManager getWaveManager() {
    WaveManager result = builder.inboxComponent.getWaveManager();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return result;
  }
  
}
