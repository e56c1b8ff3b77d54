/*
 * Passes the parent's NotificationManager through to DaggerChatComponent. Each get() reads
 * builder.inboxComponent again and calls getNotificationManager(), and a null answer throws
 * NullPointerException instead of reaching an injected field.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.notification.NotificationManager;

import dagger.internal.Factory;

class DaggerChatComponent$10 implements Factory<NotificationManager> {
    final DaggerChatComponent component;

    DaggerChatComponent$10(DaggerChatComponent component, DaggerChatComponent.Builder builder) {
        this.component = component;
        this.builder = builder;
    }

    @Override
    public NotificationManager get() {
        NotificationManager provided = builder.inboxComponent.getNotificationManager();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
    }

    final DaggerChatComponent.Builder builder;
}
