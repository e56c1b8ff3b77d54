/*
 * Reads VersionManager from the parent InboxComponent through the builder on every get. It feeds
 * only InboxBaseActivity's injector, which BounceActivity reaches through its supertype slot.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.utils.VersionManager;

import dagger.internal.Factory;

class DaggerBounceComponent$12 implements Factory<VersionManager> {
    final DaggerBounceComponent component;
    final DaggerBounceComponent.Builder builder;

    DaggerBounceComponent$12(DaggerBounceComponent component, DaggerBounceComponent.Builder builder) {
        this.component = component;
        this.builder = builder;
    }

    @Override
    public VersionManager get() {
        VersionManager provided = builder.inboxComponent.getVersionManager();
        // A null from the parent aborts injection here, so a missing VersionManager shows up
        // immediately.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
    }
}
