/*
 * Lends DaggerChatComponent the WaveManager owned by the parent InboxComponent. Each get() asks
 * the parent through the Builder afresh, and a null return from getWaveManager() throws
 * NullPointerException.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.activity.live.WaveManager;

import dagger.internal.Factory;

class DaggerChatComponent$16 implements Factory<WaveManager> {
    final DaggerChatComponent component;

    DaggerChatComponent$16(DaggerChatComponent component, DaggerChatComponent.Builder builder) {
        this.component = component;
        this.builder = builder;
    }

    @Override
    public WaveManager get() {
        WaveManager provided = builder.inboxComponent.getWaveManager();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
    }

    final DaggerChatComponent.Builder builder;
}
