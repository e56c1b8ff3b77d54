/*
 * Hands the parent component's KeyValueStore to DaggerAuthComponent, which passes it to
 * ContactListPresenter and the FindFriendsFragment injector.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.data.KeyValueStore;

import dagger.internal.Factory;

class DaggerAuthComponent$4 implements Factory<KeyValueStore> {
  private final DaggerAuthComponent.Builder builder;

  DaggerAuthComponent$4(DaggerAuthComponent.Builder builder) {  
    this.builder = builder;
  }

  @Override
  public KeyValueStore get() {  
    // No caching: each injection reads builder.inboxComponent again, so later calls follow that
    // field's current value.
    KeyValueStore provided = builder.inboxComponent.getKeyValueStore();
    if(provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }

    public KeyValueStore getKeyValueStore() {
        return get();
    }
}
