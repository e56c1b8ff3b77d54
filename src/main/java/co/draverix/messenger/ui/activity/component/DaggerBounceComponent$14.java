/*
 * Passes the parent InboxComponent's CurrentUser to InboxBaseActivity's injector, calling the
 * parent anew on every get.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.app.CurrentUser;

import dagger.internal.Factory;

class DaggerBounceComponent$14 implements Factory<CurrentUser> {
    final DaggerBounceComponent component;
    final DaggerBounceComponent.Builder builder;

    DaggerBounceComponent$14(DaggerBounceComponent component, DaggerBounceComponent.Builder builder) {
        this.component = component;
        this.builder = builder;
    }

    @Override
    public CurrentUser get() {
        CurrentUser provided = builder.inboxComponent.getCurrentUser();
        // A null CurrentUser from the parent throws here, so the activity is never left holding a
        // null user field.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
    }
}
