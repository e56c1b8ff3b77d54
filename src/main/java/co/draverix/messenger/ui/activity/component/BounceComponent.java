/*
 * Dagger component whose only own inject method fills the injected fields of a BounceActivity.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.dagger.AbstractActivityComponent;
import co.draverix.messenger.ui.activity.BounceActivity;

public interface BounceComponent extends AbstractActivityComponent {
    void inject(BounceActivity activity);
}
