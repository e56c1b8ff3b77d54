/*
 * Dagger component with one members-injection method, for BounceActivity, built on AppComponent
 * and ActivityModule.
 */
package unnamed;

import co.draverix.messenger.ui.activity.BounceActivity;

import dagger.Component;

@Component(
  dependencies = {AppComponent.class},
  modules = {ActivityModule.class}
)
public interface BounceComponent extends FragmentComponent {
  void injectBounceActivity(BounceActivity bounceActivity);
}
