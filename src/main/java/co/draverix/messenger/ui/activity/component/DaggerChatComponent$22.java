/*
 * Backs tertiaryHandlerProvider in DaggerChatComponent with the parent's getSyncHandler(). get()
 * asks the parent through the Builder each time and throws NullPointerException rather than
 * returning a null Handler.
 */
package co.draverix.messenger.ui.activity.component;

import android.os.Handler;

import dagger.internal.Factory;

class DaggerChatComponent$22 implements Factory<Handler> {
    final DaggerChatComponent component;

    DaggerChatComponent$22(DaggerChatComponent component, DaggerChatComponent.Builder builder) {
        this.component = component;
        this.builder = builder;
    }

    @Override
    public Handler get() {
        Handler provided = builder.inboxComponent.getSyncHandler();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
    }

    final DaggerChatComponent.Builder builder;
}
