/*
 * Supplies CurrentUser from the parent InboxComponent to DaggerChatComponent. Each get() goes
 * through the stored Builder to getCurrentUser(), keeps no copy of its own, and throws
 * NullPointerException on a null result.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.app.CurrentUser;

import dagger.internal.Factory;

class DaggerChatComponent$14 implements Factory<CurrentUser> {
    final DaggerChatComponent component;

    DaggerChatComponent$14(DaggerChatComponent component, DaggerChatComponent.Builder builder) {
        this.component = component;
        this.builder = builder;
    }

    @Override
    public CurrentUser get() {
        CurrentUser provided = builder.inboxComponent.getCurrentUser();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
    }

    final DaggerChatComponent.Builder builder;
}
