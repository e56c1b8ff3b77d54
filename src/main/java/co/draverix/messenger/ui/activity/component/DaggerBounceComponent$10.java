/*
 * Forwards each get to the parent InboxComponent's NotificationManager accessor. It is wired only
 * into FindFriendsFragment's injector, so that fragment uses the parent's notification instance.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.notification.NotificationManager;

import dagger.internal.Factory;

class DaggerBounceComponent$10 implements Factory<NotificationManager> {
    final DaggerBounceComponent component;
    final DaggerBounceComponent.Builder builder;

    DaggerBounceComponent$10(DaggerBounceComponent component, DaggerBounceComponent.Builder builder) {
        this.component = component;
        this.builder = builder;
    }

    @Override
    public NotificationManager get() {
        NotificationManager provided = builder.inboxComponent.getNotificationManager();
        // Rejects a null from the parent immediately, so the fragment never receives an empty
        // NotificationManager field.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
    }
}
