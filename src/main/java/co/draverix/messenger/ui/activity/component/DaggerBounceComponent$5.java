/*
 * Supplies the parent's worker Handler as handlerProvider, which only ContactListPresenter
 * receives. The main handler goes to SearchFragment instead.
 */
package co.draverix.messenger.ui.activity.component;

import android.os.Handler;

import dagger.internal.Factory;

class DaggerBounceComponent$5 implements Factory<Handler> {
    final DaggerBounceComponent component;
    final DaggerBounceComponent.Builder builder;

    DaggerBounceComponent$5(DaggerBounceComponent component, DaggerBounceComponent.Builder builder) {
        this.component = component;
        this.builder = builder;
    }

    @Override
    public Handler get() {
        Handler provided = builder.inboxComponent.getWorkerHandler();
        // A null worker handler from the parent fails injection here rather than being stored.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
    }
}
