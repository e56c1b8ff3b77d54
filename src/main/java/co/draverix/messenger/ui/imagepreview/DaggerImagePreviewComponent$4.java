/*
 * Provides KeyValueStore by delegating each get() to the parent InboxComponent reached through the
 * builder.
 */
package co.draverix.messenger.ui.imagepreview;

import co.draverix.messenger.data.KeyValueStore;

import dagger.internal.Factory;

class DaggerImagePreviewComponent$4 implements Factory {
  
  DaggerImagePreviewComponent$4(DaggerImagePreviewComponent component, DaggerImagePreviewComponent.Builder builder) {
    this.component = component;
    this.builder = builder;
  }
  
  @Override
  public Object get() {
    return getKeyValueStore();
  }
  

	final DaggerImagePreviewComponent component;

	final DaggerImagePreviewComponent.Builder builder;

  /**
   * Consumed by the contact list presenter and the FindFriendsFragment injector; a null result
   * fails with NullPointerException.
   */
  public KeyValueStore getKeyValueStore() {
    KeyValueStore result = builder.inboxComponent.getKeyValueStore();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return result;
  }
  
}
