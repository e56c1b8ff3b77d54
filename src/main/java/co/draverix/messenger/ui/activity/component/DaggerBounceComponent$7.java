/*
 * Passes the parent InboxComponent's InviteStatusManager on to both ContactFragment and
 * InboxBaseActivity. The builder's parent is queried again on each get.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.data.manager.InviteStatusManager;

import dagger.internal.Factory;

class DaggerBounceComponent$7 implements Factory<InviteStatusManager> {
    final DaggerBounceComponent component;
    final DaggerBounceComponent.Builder builder;

    DaggerBounceComponent$7(DaggerBounceComponent component, DaggerBounceComponent.Builder builder) {
        this.component = component;
        this.builder = builder;
    }

    @Override
    public InviteStatusManager get() {
        InviteStatusManager provided = builder.inboxComponent.getInviteStatusManager();
        // A null from the parent raises an exception at injection time, so neither consumer ever
        // stores a null InviteStatusManager.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
    }
}
