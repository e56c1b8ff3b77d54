/*
 * Returns the parent InboxComponent's WaveManager each time get is called. Only
 * InboxBaseActivity's injector receives this factory.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.activity.live.WaveManager;

import dagger.internal.Factory;

class DaggerBounceComponent$16 implements Factory<WaveManager> {
    final DaggerBounceComponent component;
    final DaggerBounceComponent.Builder builder;

    DaggerBounceComponent$16(DaggerBounceComponent component, DaggerBounceComponent.Builder builder) {
        this.component = component;
        this.builder = builder;
    }

    @Override
    public WaveManager get() {
        WaveManager provided = builder.inboxComponent.getWaveManager();
        // If the parent hands back null, this exception stops injection before a null WaveManager
        // can be stored.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
    }
}
