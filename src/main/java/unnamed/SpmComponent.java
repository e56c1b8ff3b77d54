/*
 * Declares the Dagger component for the SPM screens: it depends on AppComponent, installs
 * ActivityModule, and adds inject methods for SPMActivity and its two fragments to those of
 * FragmentComponent; DaggerMessengerComponent implements it.
 */
package unnamed;

import co.draverix.messenger.ui.spm.SPMActivity;
import co.draverix.messenger.ui.spm.SPMContentCreationFragment;
import co.draverix.messenger.ui.spm.SPMReviewFragment;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface SpmComponent extends FragmentComponent {

    /** Injects SPMActivity. */
    void inject(SPMActivity activity);
    /** Injects SPMContentCreationFragment. */
    void inject(SPMContentCreationFragment fragment);
    /** Injects SPMReviewFragment. */
    void inject(SPMReviewFragment fragment);
}
