/*
 * Dagger factory that builds a new ActivityResultLauncher on each get() call, pulling a Context
 * from the injected provider every time; instances are obtained only through create().
 */
package unnamed;

import dagger.internal.Factory;

import android.content.Context;

import javax.inject.Provider;

public final class ActivityLauncherFactory implements Factory<ActivityResultLauncher> {
    private final Provider<Context> contextProvider;

    @Override
    public final ActivityResultLauncher get() {
        // The provided Context must be an Activity, because the launcher's constructor casts it.
        return new ActivityResultLauncher(this.contextProvider.get());
    }

    private ActivityLauncherFactory(Provider<Context> contextProvider) {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public static Factory<ActivityResultLauncher> create(Provider<Context> contextProvider) {
        return new ActivityLauncherFactory(contextProvider);
    }
}
