/*
 * Dagger factory that builds a new DateHeaderProvider on each get(), taking a Context and a
 * Handler from its providers at the moment of that call. Instances come only from create(). When
 * assertions are enabled, the asserts reject null providers.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DateHeaderProviderFactory implements Factory<DateHeaderProvider> {
    private final Provider<Context> contextProvider;
    private final Provider<Handler> handlerProvider;

    public final DateHeaderProvider get() {
        return new DateHeaderProvider(this.contextProvider.get(), this.handlerProvider.get());
    }

    private DateHeaderProviderFactory(Provider<Context> contextProvider, Provider<Handler> handlerProvider) {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert handlerProvider != null;
        this.handlerProvider = handlerProvider;
    }

    public static Factory<DateHeaderProvider> create(Provider<Context> contextProvider, Provider<Handler> handlerProvider) {
        return new DateHeaderProviderFactory(contextProvider, handlerProvider);
    }
}
