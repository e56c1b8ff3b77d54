/*
 * Declares a Dagger component that members-injects the activity-book screens: one activity and
 * five fragments. It is built from an AppComponent dependency plus ActivityModule, and it inherits
 * whatever FragmentComponent declares.
 */
package unnamed;

import co.draverix.messenger.ui.activityBook.ActivityBookActivity;
import co.draverix.messenger.ui.activityBook.ActivityBookDetailsFragment;
import co.draverix.messenger.ui.activityBook.ActivityBookGridFragment;
import co.draverix.messenger.ui.activityBook.ActivityBookGridFragmentV2;
import co.draverix.messenger.ui.activityBook.ActivityBookPreviewDialogFragment;
import co.draverix.messenger.ui.activityBook.ActivityBookTabFragment;

import dagger.Component;

@Component(
  dependencies = {AppComponent.class},
  modules = {ActivityModule.class}
)
public interface ActivityBookComponent extends FragmentComponent {
  // The inject methods are overloads, so the compile-time type of the argument picks which one
  // runs. Injection covers that declared type's members and its supertypes' members, not fields
  // that a subclass adds.
  void inject(ActivityBookActivity activityBookActivity);

  void inject(
      ActivityBookDetailsFragment activityBookDetailsFragment);

  void inject(ActivityBookGridFragment activityBookGridFragment);

  void inject(ActivityBookGridFragmentV2 activityBookGridFragmentV2);

  void inject(
      ActivityBookPreviewDialogFragment activityBookPreviewDialogFragment);

  void inject(ActivityBookTabFragment activityBookTabFragment);
}
