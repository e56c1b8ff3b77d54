/*
 * Hands DaggerChatComponent the MessagingService held by the parent InboxComponent. get() calls
 * getMessagingService() via the Builder on every request and turns a null answer into a
 * NullPointerException.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.messaging.MessagingService;

import dagger.internal.Factory;

class DaggerChatComponent$27 implements Factory<MessagingService> {
    final DaggerChatComponent component;

    DaggerChatComponent$27(DaggerChatComponent component, DaggerChatComponent.Builder builder) {
        this.component = component;
        this.builder = builder;
    }

    @Override
    public MessagingService get() {
        MessagingService provided = builder.inboxComponent.getMessagingService();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
    }

    final DaggerChatComponent.Builder builder;
}
