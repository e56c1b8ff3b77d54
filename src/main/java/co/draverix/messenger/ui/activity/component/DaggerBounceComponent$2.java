/*
 * Supplies the parent's main Handler; it is wired as uiHandlerProvider for SearchFragment. This is
 * separate from the worker handler given to ContactListPresenter.
 */
package co.draverix.messenger.ui.activity.component;

import android.os.Handler;

import dagger.internal.Factory;

class DaggerBounceComponent$2 implements Factory<Handler> {
    final DaggerBounceComponent component;
    final DaggerBounceComponent.Builder builder;

    DaggerBounceComponent$2(DaggerBounceComponent component, DaggerBounceComponent.Builder builder) {
        this.component = component;
        this.builder = builder;
    }

    @Override
    public Handler get() {
        Handler provided = builder.inboxComponent.getMainHandler();
        // A null main handler from the parent fails injection here rather than being stored.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
    }
}
