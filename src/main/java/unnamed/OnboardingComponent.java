/*
 * Declares the Dagger component for the onboarding flow. It members-injects two activities and
 * seven fragments or dialog fragments, taking its bindings from an AppComponent dependency, from
 * ActivityModule and from anything inherited from FragmentComponent.
 */
package unnamed;

import co.draverix.messenger.ui.activity.AuthActivity;
import co.draverix.messenger.ui.activity.OnboardingProfileUpdateActivity;
import co.draverix.messenger.ui.fragment.DDTActivateDialogFragment;
import co.draverix.messenger.ui.onboarding.LandingPageFragment;
import co.draverix.messenger.ui.onboarding.OnboardingPermissionFragment;
import co.draverix.messenger.ui.onboarding.PhoneCodeConfirmationFragment;
import co.draverix.messenger.ui.onboarding.PhoneVerificationFragment;
import co.draverix.messenger.ui.onboarding.PostDigitsProgressFragment;
import co.draverix.messenger.ui.onboarding.ProfileOnboardingUpdateFragment;

import dagger.Component;

/**
 * Because this component has a dependency, its generated builder must be given an AppComponent
 * instance before build. Only bindings that AppComponent exposes are visible to these injections.
 */
@Component(
  dependencies = {AppComponent.class},
  modules = {ActivityModule.class}
)
public interface OnboardingComponent extends FragmentComponent {
  void injectAuthActivity(AuthActivity authActivity);

  void injectOnboardingProfileUpdateActivity(
      OnboardingProfileUpdateActivity onboardingProfileUpdateActivity);

  // Each method has its own name, so a caller must pick the one that matches the object's class.
  // Passing a subclass injects only the declared type's members.
  void injectDDTActivateDialogFragment(DDTActivateDialogFragment dDTActivateDialogFragment);

  void injectLandingPageFragment(LandingPageFragment landingPageFragment);

  void injectOnboardingPermissionFragment(
      OnboardingPermissionFragment onboardingPermissionFragment);

  void injectPhoneCodeConfirmationFragment(
      PhoneCodeConfirmationFragment phoneCodeConfirmationFragment);

  void injectPhoneVerificationFragment(PhoneVerificationFragment phoneVerificationFragment);

  void injectPostDigitsProgressFragment(PostDigitsProgressFragment postDigitsProgressFragment);

  void injectProfileOnboardingUpdateFragment(
      ProfileOnboardingUpdateFragment profileOnboardingUpdateFragment);
}
