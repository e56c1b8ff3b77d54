/*
 * Dagger module that exposes the Application passed to its constructor as the Context binding.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import dagger.Module;
import dagger.Provides;

@Module
public class AppModule {

    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    @Provides Context provideContext() {
        // Unlike ActivityModule, this Context is the application, not an activity.
        return application;
    }
}
