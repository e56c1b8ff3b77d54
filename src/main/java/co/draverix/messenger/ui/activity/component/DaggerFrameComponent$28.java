/*
 * Exposes the InboxComponent's ActivityBookManager as a Factory for InspirationPresenter and the
 * inspiration and collection-list fragment injectors in DaggerFrameComponent.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.activityBook.ActivityBookManager;

import dagger.internal.Factory;

final class DaggerFrameComponent$28 implements Factory<ActivityBookManager> {
  DaggerFrameComponent$28(DaggerFrameComponent frameComponent, DaggerFrameComponent.Builder builder) {
    this.component = frameComponent;
    this.builder = builder;
  }

  @Override public ActivityBookManager get() {  
    return provideActivityBookManager();
  }

  public ActivityBookManager provideActivityBookManager() {
    // Not cached: each call repeats the InboxComponent lookup, and a null result stops injection
    // with a NullPointerException.
    ActivityBookManager provided = builder.inboxComponent.getActivityBookManager();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }

  private final DaggerFrameComponent component;
  private final DaggerFrameComponent.Builder builder;
}
