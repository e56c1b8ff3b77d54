/*
 * Passes the parent's RequestManager through to DaggerChatComponent, where GroupActionManager and
 * ChatEventAdapter use it. get() queries builder.inboxComponent on every call and throws
 * NullPointerException when getRequestManager() returns null.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.app.manager.RequestManager;

import dagger.internal.Factory;

class DaggerChatComponent$17 implements Factory<RequestManager> {
    final DaggerChatComponent component;

    DaggerChatComponent$17(DaggerChatComponent component, DaggerChatComponent.Builder builder) {
        this.component = component;
        this.builder = builder;
    }

    @Override
    public RequestManager get() {
        RequestManager provided = builder.inboxComponent.getRequestManager();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
    }

    final DaggerChatComponent.Builder builder;
}
