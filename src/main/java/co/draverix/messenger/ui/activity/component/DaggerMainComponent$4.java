/*
 * Supplies the parent InboxComponent's KeyValueStore to the contact list presenter, chat list
 * activity and find-friends fragment in the main component.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.data.KeyValueStore;

import dagger.internal.Factory;

class DaggerMainComponent$4 implements Factory<KeyValueStore> {
  private final DaggerMainComponent.Builder builder;

  DaggerMainComponent$4(DaggerMainComponent component, DaggerMainComponent.Builder builder) {
    this.builder = builder;
  }

  @Override
  public KeyValueStore get() {
    // Asked of the parent every call, with no caching; null throws.
    KeyValueStore provided = builder.inboxComponent.getKeyValueStore();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }
}
