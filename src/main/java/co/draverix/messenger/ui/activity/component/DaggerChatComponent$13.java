/*
 * Hands DaggerChatComponent the VisibilityManager held by the parent InboxComponent. get() follows
 * the stored Builder to the parent on each call and throws NullPointerException if
 * getVisibilityManager() yields null, so callers never receive null.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.app.manager.VisibilityManager;

import dagger.internal.Factory;

class DaggerChatComponent$13 implements Factory<VisibilityManager> {
    final DaggerChatComponent component;

    DaggerChatComponent$13(DaggerChatComponent component, DaggerChatComponent.Builder builder) {
        this.component = component;
        this.builder = builder;
    }

    @Override
    public VisibilityManager get() {
        VisibilityManager provided = builder.inboxComponent.getVisibilityManager();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
    }

    final DaggerChatComponent.Builder builder;
}
