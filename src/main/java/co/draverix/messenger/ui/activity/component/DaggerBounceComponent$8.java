/*
 * Hands out the parent InboxComponent's PrivilegedRestService, which InviteManager_Factory
 * combines with the activity-scoped IntentLauncher. The parent is called on every get.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.network.rest.service.PrivilegedRestService;

import dagger.internal.Factory;

class DaggerBounceComponent$8 implements Factory<PrivilegedRestService> {
    final DaggerBounceComponent component;
    final DaggerBounceComponent.Builder builder;

    DaggerBounceComponent$8(DaggerBounceComponent component, DaggerBounceComponent.Builder builder) {
        this.component = component;
        this.builder = builder;
    }

    @Override
    public PrivilegedRestService get() {
        PrivilegedRestService provided = builder.inboxComponent.getPrivilegedRestService();
        // Throws when the parent returns null, so InviteManager is never built around a missing
        // service.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
    }
}
