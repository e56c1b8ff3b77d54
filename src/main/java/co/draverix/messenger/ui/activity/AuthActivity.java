package co.draverix.messenger.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import co.draverix.messenger.InboxApp;
import co.draverix.messenger.R;
import co.draverix.messenger.notification.NotificationManager;
import co.draverix.messenger.ui.activity.base.InboxBaseActivity;
import co.draverix.messenger.ui.fragment.DDTActivateDialogFragment;
import co.draverix.messenger.ui.onboarding.LandingPageFragment;
import co.draverix.messenger.ui.onboarding.PhoneCodeConfirmationFragment;
import co.draverix.messenger.ui.onboarding.PhoneVerificationFragment;
import co.draverix.messenger.ui.onboarding.PostDigitsProgressFragment;

import javax.inject.Inject;

import timber.log.Timber;

import unnamed.ActivityModule;
import unnamed.FragmentComponent;
import unnamed.MessengerComponent;
import unnamed.OnboardingComponent;

/**
 * Hosts onboarding. Each event handler swaps a fragment into R.id.root.
 */
public class AuthActivity extends InboxBaseActivity {
    private OnboardingComponent component;

    @Override
    public final FragmentComponent getNavigationConfig() {
        return getComponent();
    }

    @Override
    public final void injectDependencies() {
        getComponent().injectAuthActivity(this);
    }

    /**
     * Built once and cached, so navigation and injection share one component.
     */
    public final OnboardingComponent getComponent() {
        if (component == null) {
            component = MessengerComponent.newBuilder()
                    .setAppComponent(InboxApp.getAppComponent())
                    .setActivityModule(new ActivityModule(this))
                    .build();
        }
        return component;
    }

    @Inject
    public NotificationManager notificationManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frag_auth);

        // status bar coloring
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Window.setStatusBarColor exists only from API 21.
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        // always show welcome on first load
        if (savedInstanceState == null) {
            onEventMainThread(new LandingPageFragment.FlagEvent(true));
        }

        // Only a fresh launch acts on the location extra. After recreation the restored back stack
        // is left alone.
        if (savedInstanceState == null) {
            // A missing extra gives -1, which matches no case, so only the landing page shows.
            // Case 8 opens phone verification. Case 11 forwards the credentials.
            switch (getIntent().getIntExtra("location", -1)) {
                case 8:
                    onEventMainThread(new PhoneVerificationFragment.CodeRequestEvent(true));
                    break;
                case 11:
                    String authString = getIntent().getStringExtra("digits_authorization");
                    String provider = getIntent().getStringExtra("digits_provider");
                    onEventMainThread(new PostDigitsProgressFragment.DigitsCredentials(authString, provider));
                    break;
            }
        }
    }

    @Override
    protected void onPause() {
        // An added rocket_animation fragment is removed on every pause. The commit happens before
        // super.onPause(), which is ahead of state saving, so commit() is allowed.
        Fragment duplicate = getSupportFragmentManager().findFragmentByTag("rocket_animation");
        new StringBuilder("pausing activity ").append(duplicate);
        if (duplicate != null && duplicate.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(duplicate).commit();
        }
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        getSupportFragmentManager().findFragmentById(R.id.root);
        if (getFragmentManager().getBackStackEntryCount() != 0) {
            getFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final int getKeyboardWatchViewId() {
        return R.id.root;
    }

    @Override
    public final void setActionBarTitle(String title) {
        getSupportActionBar().setTitle(title);
    }

    /**
     * Each of these handlers replaces R.id.root and pushes a back stack entry named after its tag,
     * so back returns to the previous step.
     */
    public void onEventMainThread(PhoneVerificationFragment.CodeRequestEvent event) {
        if (event.get()) {
            PhoneVerificationFragment fragment = PhoneVerificationFragment.newInstance();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.root, fragment, "phone_verify")
                    .addToBackStack("phone_verify")
                    .commit();
        }
    }

    public void onEventMainThread(PostDigitsProgressFragment.DigitsCredentials event) {
        PostDigitsProgressFragment fragment = PostDigitsProgressFragment.newInstance(
                event.authorization,
                event.provider);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.root, fragment, "digits_verify")
                .addToBackStack("digits_verify")
                .commit();
    }

    public void onEventMainThread(PhoneCodeConfirmationFragment.ConfirmationEvent event) {
        if (event.get()) {
            PhoneCodeConfirmationFragment fragment = PhoneCodeConfirmationFragment.newInstance();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.root, fragment, "phone_confirm")
                    .addToBackStack("phone_confirm")
                    .commit();
        } else {
            // A failed confirmation leaves onboarding. finish() keeps back from returning here.
            startActivity(new Intent(this, BounceActivity.class));
            finish();
        }
    }

    /**
     * No back stack entry is added, so the landing page stays at the bottom of the stack.
     */
    public void onEventMainThread(LandingPageFragment.FlagEvent event) {
        if (event.get()) {
            Fragment welcomeFragment = LandingPageFragment.newInstance();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.root, welcomeFragment, "auth")
                    .commit();
        }
    }

    public void onEventMainThread(LandingPageFragment.DebugUnlockEvent event) {
        Timber.d("DDT ACTIVATE!!!");
        // Debug unlock only shows the dialog and changes no navigation.
        DDTActivateDialogFragment.show(this);
    }
}
