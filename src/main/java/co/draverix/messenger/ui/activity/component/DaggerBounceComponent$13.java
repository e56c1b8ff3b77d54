/*
 * Gives InboxBaseActivity's injector the parent InboxComponent's VisibilityManager. The builder's
 * parent is looked up again on each get, so nothing is cached in this factory.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.app.manager.VisibilityManager;

import dagger.internal.Factory;

class DaggerBounceComponent$13 implements Factory<VisibilityManager> {
    final DaggerBounceComponent component;
    final DaggerBounceComponent.Builder builder;

    DaggerBounceComponent$13(DaggerBounceComponent component, DaggerBounceComponent.Builder builder) {
        this.component = component;
        this.builder = builder;
    }

    @Override
    public VisibilityManager get() {
        VisibilityManager provided = builder.inboxComponent.getVisibilityManager();
        // Turns a null VisibilityManager from the parent into an exception at injection time, so
        // no null is stored in the activity.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
    }
}
