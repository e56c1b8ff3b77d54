/*
 * Forwards to the parent InboxComponent's KeyValueStore on every get. ContactListPresenter,
 * FindFriendsFragment and BounceActivity all receive the parent's single store.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.data.KeyValueStore;

import dagger.internal.Factory;

class DaggerBounceComponent$4 implements Factory<KeyValueStore> {
    final DaggerBounceComponent component;
    final DaggerBounceComponent.Builder builder;

    DaggerBounceComponent$4(DaggerBounceComponent component, DaggerBounceComponent.Builder builder) {
        this.component = component;
        this.builder = builder;
    }

    @Override
    public KeyValueStore get() {
        KeyValueStore provided = builder.inboxComponent.getKeyValueStore();
        // Stops injection with an exception if the parent returns null instead of a store.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
    }
}
