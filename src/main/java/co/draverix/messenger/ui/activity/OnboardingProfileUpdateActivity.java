/*
 * First-run profile screen that hosts ProfileOnboardingUpdateFragment and can push
 * OnboardingPermissionFragment on top of it. Back pops that pushed fragment first. With nothing on
 * the back stack, back logs the account out and returns to BounceActivity, and a UserClearedEvent
 * also returns to BounceActivity. A lazily built OnboardingComponent serves both injection and the
 * navigation config.
 */
package co.draverix.messenger.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import co.draverix.inbox_views.R;
import co.draverix.messenger.InboxApp;
import co.draverix.messenger.ui.activity.base.InboxBaseActivity;
import co.draverix.messenger.ui.onboarding.OnboardingPermissionFragment;
import co.draverix.messenger.ui.onboarding.ProfileOnboardingUpdateFragment;
import co.draverix.messenger.ui.view.screen.WebPageScreen;

import javax.inject.Inject;

import unnamed.ProfileDependencies;
import unnamed.ActivityModule;
import unnamed.FragmentComponent;
import unnamed.MessengerComponent;
import unnamed.OnboardingComponent;

public class OnboardingProfileUpdateActivity extends InboxBaseActivity {

    private OnboardingComponent component;

    @Inject
    public ProfileDependencies accountManager;

    @Override
    public final FragmentComponent getNavigationConfig() {
        return getComponent();
    }

    @Override
    public final void injectDependencies() {
        getComponent().injectOnboardingProfileUpdateActivity(this);
    }

    public final OnboardingComponent getComponent() {
        // Built once per activity instance from the application component and an ActivityModule
        // for this activity.
        if (this.component == null) {
            this.component = MessengerComponent.newBuilder().setAppComponent(InboxApp.getAppComponent())
                    .setActivityModule(new ActivityModule(this)).build();
        }

        return this.component;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130903080);

        // Runs only on first creation; after recreation the fragment manager restores the fragment
        // tagged onboarding_profile_update.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.activity_frame_container, ProfileOnboardingUpdateFragment.newInstance(),
                            "onboarding_profile_update")
                    .commit();
        }

        getSupportActionBar().hide();
    }

    @Override
    public void onBackPressed() {
        // Entries exist only after the permissions fragment was pushed, and popping returns to the
        // profile fragment.
        if (getSupportFragmentManager().getBackStackEntryCount() != 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            // Back from the base screen logs out before opening BounceActivity, and finish() keeps
            // this screen off the stack.
            accountManager.logout();
            Intent welcomeIntent = new Intent(this, BounceActivity.class);
            startActivity(welcomeIntent);
            finish();
        }
    }

    @Override
    public void onEventMainThread(WebPageScreen.UrlClickEvent event) {
        // Null URLs are ignored; otherwise the page opens with the slide-in-right and
        // slide-out-left transition.
        if(event.get() != null) {
            Intent intent = new Intent(this, WebPageActivity.class);
            intent.putExtra("page_url", event.get());
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    public void onEventMainThread(OnboardingPermissionFragment.EmptyEvent event) {
        OnboardingPermissionFragment onboardingPermissionsFragment = OnboardingPermissionFragment.newInstance();
        String fragmentTag = "onboarding_permissions";

        // Enter and exit use the slide animations, while the pop animations are 0, so going back
        // shows none. addToBackStack with the tag lets onBackPressed pop this fragment.
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, 0, 0)
                .replace(R.id.activity_frame_container, onboardingPermissionsFragment, fragmentTag)
                .addToBackStack(fragmentTag)
                .commit();
    }

    public void onEventMainThread(ProfileDependencies.UserClearedEvent event) {
        // Unlike back with an empty stack, this path opens BounceActivity without calling logout.
        Intent intent = new Intent(this, BounceActivity.class);
        startActivity(intent);
        finish();
    }

}
