/*
 * Declares the Dagger component for sign-in and onboarding. The auth activity, the onboarding
 * profile activity and the landing, phone verification, code confirmation and profile update
 * fragments each get an inject method. Further methods and bindings come from
 * AbstractActivityComponent.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.dagger.AbstractActivityComponent;
import co.draverix.messenger.ui.activity.AuthActivity;
import co.draverix.messenger.ui.activity.OnboardingProfileUpdateActivity;
import co.draverix.messenger.ui.onboarding.LandingPageFragment;
import co.draverix.messenger.ui.onboarding.PhoneCodeConfirmationFragment;
import co.draverix.messenger.ui.onboarding.PhoneVerificationFragment;
import co.draverix.messenger.ui.onboarding.ProfileOnboardingUpdateFragment;

public interface AuthComponent extends AbstractActivityComponent {
    void inject(AuthActivity activity);
    void inject(OnboardingProfileUpdateActivity activity);
    void inject(LandingPageFragment fragment);
    void inject(PhoneVerificationFragment fragment);
    void inject(PhoneCodeConfirmationFragment fragment);
    void inject(ProfileOnboardingUpdateFragment fragment);
}
