/*
 * Delivers the InboxComponent's SharedMediaManager to DaggerFrameComponent for the group profile
 * and the shared media gallery and detail fragments.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.data.manager.SharedMediaManager;

import dagger.internal.Factory;

final class DaggerFrameComponent$20 implements Factory<SharedMediaManager> {
  DaggerFrameComponent$20(DaggerFrameComponent frameComponent, DaggerFrameComponent.Builder builder) {
    this.component = frameComponent;
    this.builder = builder;
  }

  @Override public SharedMediaManager get() {  
    return provideSharedMediaManager();
  }

  public SharedMediaManager provideSharedMediaManager() {
    // The manager is not stored here; each get() repeats the lookup and rejects a null result with
    // NullPointerException.
    SharedMediaManager provided = builder.inboxComponent.getSharedMediaManager();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }

  private final DaggerFrameComponent component;
  private final DaggerFrameComponent.Builder builder;
}
