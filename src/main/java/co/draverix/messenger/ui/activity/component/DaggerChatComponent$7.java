/*
 * Hands DaggerChatComponent the parent InboxComponent's InviteStatusManager, used by
 * ContactFragment and InboxBaseActivity. get() goes through the stored Builder on every call and
 * throws NullPointerException if getInviteStatusManager() gives null.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.data.manager.InviteStatusManager;

import dagger.internal.Factory;

class DaggerChatComponent$7 implements Factory<InviteStatusManager> {
    final DaggerChatComponent component;

    DaggerChatComponent$7(DaggerChatComponent component, DaggerChatComponent.Builder builder) {
        this.component = component;
        this.builder = builder;
    }

    @Override
    public InviteStatusManager get() {
        InviteStatusManager provided = builder.inboxComponent.getInviteStatusManager();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
    }

    final DaggerChatComponent.Builder builder;
}
