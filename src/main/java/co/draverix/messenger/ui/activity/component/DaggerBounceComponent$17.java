/*
 * Delivers the parent InboxComponent's DeltaEngine to BounceActivity's injector, calling through
 * the builder's parent on every get.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.delta.DeltaEngine;

import dagger.internal.Factory;

class DaggerBounceComponent$17 implements Factory<DeltaEngine> {
    final DaggerBounceComponent component;
    final DaggerBounceComponent.Builder builder;

    DaggerBounceComponent$17(DaggerBounceComponent component, DaggerBounceComponent.Builder builder) {
        this.component = component;
        this.builder = builder;
    }

    @Override
    public DeltaEngine get() {
        DeltaEngine provided = builder.inboxComponent.getDeltaEngine();
        // A null from the parent throws here, so a missing DeltaEngine shows up as soon as the
        // activity is injected.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
    }
}
