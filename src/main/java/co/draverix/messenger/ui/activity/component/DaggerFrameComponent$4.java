/*
 * Provides the InboxComponent's KeyValueStore to DaggerFrameComponent, which passes it to eight
 * consumers including ContactListPresenter, InvitePresenter and AddedMeListPresenter.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.data.KeyValueStore;

import dagger.internal.Factory;

final class DaggerFrameComponent$4 implements Factory<KeyValueStore> {
  DaggerFrameComponent$4(DaggerFrameComponent frameComponent, DaggerFrameComponent.Builder builder) {
    this.component = frameComponent;
    this.builder = builder;
  }

  @Override public KeyValueStore get() {  
    return provideKeyValueStore();
  }

  public KeyValueStore provideKeyValueStore() {
    // Re-fetched on every get(); a null store throws NullPointerException before reaching any
    // consumer.
    KeyValueStore provided = builder.inboxComponent.getKeyValueStore();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }

  private final DaggerFrameComponent component;
  private final DaggerFrameComponent.Builder builder;
}
