/*
 * Declares the injection points for ForwardActivity and ForwardFragment, on top of the shared
 * AbstractActivityComponent contract.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.dagger.AbstractActivityComponent;
import co.draverix.messenger.ui.activity.ForwardActivity;
import co.draverix.messenger.ui.fragment.ForwardFragment;

public interface ForwardComponent extends AbstractActivityComponent {
  void injectForwardActivity(ForwardActivity forwardActivity);

  void injectForwardFragment(ForwardFragment forwardFragment);
}
