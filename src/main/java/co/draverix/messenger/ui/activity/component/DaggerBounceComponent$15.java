/*
 * Provides the parent InboxComponent's LiveManager to InboxBaseActivity's injector, calling
 * through the builder's parent reference on every get.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.activity.live.LiveManager;

import dagger.internal.Factory;

class DaggerBounceComponent$15 implements Factory<LiveManager> {
    final DaggerBounceComponent component;
    final DaggerBounceComponent.Builder builder;

    DaggerBounceComponent$15(DaggerBounceComponent component, DaggerBounceComponent.Builder builder) {
        this.component = component;
        this.builder = builder;
    }

    @Override
    public LiveManager get() {
        LiveManager provided = builder.inboxComponent.getLiveManager();
        // Fails injection with an exception when the parent returns null instead of a LiveManager.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
    }
}
