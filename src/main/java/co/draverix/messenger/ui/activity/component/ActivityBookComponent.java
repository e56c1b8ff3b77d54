/*
 * Declares the Dagger component that injects the activity book screen: its activity and its tab,
 * grid, details and preview dialog fragments. Each inject method fills the injected fields of
 * exactly one type, so a new fragment needs a matching method here.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.dagger.AbstractActivityComponent;
import co.draverix.messenger.ui.activityBook.ActivityBookActivity;
import co.draverix.messenger.ui.activityBook.ActivityBookDetailsFragment;
import co.draverix.messenger.ui.activityBook.ActivityBookGridFragment;
import co.draverix.messenger.ui.activityBook.ActivityBookGridFragmentV2;
import co.draverix.messenger.ui.activityBook.ActivityBookPreviewDialogFragment;
import co.draverix.messenger.ui.activityBook.ActivityBookTabFragment;

public interface ActivityBookComponent extends AbstractActivityComponent {
    void inject(ActivityBookActivity activity);

    void inject(ActivityBookTabFragment fragment);

    void inject(ActivityBookGridFragment fragment);

    /**
     * The V2 grid fragment gets its own method, so its own injected fields are filled.
     */
    void inject(ActivityBookGridFragmentV2 fragment);

    void inject(ActivityBookDetailsFragment fragment);

    void inject(ActivityBookPreviewDialogFragment fragment);
}
