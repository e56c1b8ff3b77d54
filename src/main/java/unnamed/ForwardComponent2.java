/*
 * Declares member injection for one forward activity and one fragment, backed by AppComponent and
 * ActivityModule and extending FragmentComponent.
 */
package unnamed;

import co.draverix.messenger.ui.activity.ForwardActivity;
import co.draverix.messenger.ui.fragment.ForwardFragment;

import dagger.Component;

/**
 * The forward dispatch component.
 */
@Component(
    dependencies = AppComponent.class,
    modules = ActivityModule.class)
public interface ForwardComponent2 extends FragmentComponent {
    void inject(final ForwardActivity activity);
    void inject(final ForwardFragment fragment);
}
