/*
 * Declares injection for WebPageActivity and the WebPageScreen type. WebPageInjector implements it
 * with an ActivityModule and AppComponent from its Builder.
 */
package unnamed;

import co.draverix.messenger.ui.activity.WebPageActivity;
import co.draverix.messenger.ui.view.screen.WebPageScreen;

import dagger.Component;

/**
 * The web page dispatch component.
 */
@Component(
    dependencies = AppComponent.class,
    modules = ActivityModule.class)
public interface WebPageComponent extends FragmentComponent {
    void inject(final WebPageActivity activity);
    void inject(final WebPageScreen screen);
}
