/*
 * Exposes the Application as the Context, so injected contexts are not tied to any single
 * activity.
 */
package co.draverix.messenger.dagger;

import android.app.Application;
import android.content.Context;

public class AndroidModule {
    private final Application application;

    public AndroidModule(Application application) {
        this.application = application;
    }

    Context provideContext() {
        return application;
    }
}
