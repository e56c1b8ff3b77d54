/*
 * Passes the parent's ChatRestService through to DaggerChatComponent for ChatScreenPresenter
 * injection. get() calls getChatRestService() on builder.inboxComponent every time and throws
 * NullPointerException when it returns null.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.network.rest.service.ChatRestService;

import dagger.internal.Factory;

class DaggerChatComponent$30 implements Factory<ChatRestService> {
    final DaggerChatComponent component;

    DaggerChatComponent$30(DaggerChatComponent component, DaggerChatComponent.Builder builder) {
        this.component = component;
        this.builder = builder;
    }

    @Override
    public ChatRestService get() {
        ChatRestService provided = builder.inboxComponent.getChatRestService();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
    }

    final DaggerChatComponent.Builder builder;
}
