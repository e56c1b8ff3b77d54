/*
 * Hosts the social media account screen. onCreate sets the layout and puts a new
 * SocialMediaAccountFragment into social_media_account_container. The title overrides pass text
 * straight to the support action bar. Dependencies come from a SocialMediaAccountComponent that is
 * built on first use from the app component and an ActivityModule and kept in activityComponent.
 */
package co.draverix.messenger.ui.activity;

import android.os.Bundle;

import co.draverix.inbox_views.R;
import co.draverix.messenger.InboxApp;
import co.draverix.messenger.ui.activity.base.InboxBaseActivity;
import co.draverix.messenger.ui.socialmedia.SocialMediaAccountFragment;

import dagger.internal.Preconditions;
import unnamed.AppComponent;
import unnamed.FragmentComponent;
import unnamed.ActivityModule;
import unnamed.SocialMediaAccountInjector;
import unnamed.SocialMediaAccountComponent;

public class SocialMediaAccountActivity extends InboxBaseActivity {

    private SocialMediaAccountComponent activityComponent;
    /**
     * A new fragment is set on each onCreate, including after recreation.
     */
    private SocialMediaAccountFragment accountFragment;

    @Override
    public final FragmentComponent getNavigationConfig() {
        return getComponent();
    }

    public final SocialMediaAccountComponent getComponent() {
        if (activityComponent == null) {
            SocialMediaAccountInjector.Builder builder = SocialMediaAccountInjector.builder();
            // checkNotNull throws at once if the app component or the module is null, before the
            // component is built.
            builder.dependencies = Preconditions.checkNotNull(InboxApp.getAppComponent());
            builder.module = Preconditions.checkNotNull(new ActivityModule(this));
            if (builder.module == null) {
                throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
            }
            if (builder.dependencies == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            // Only this assignment fills the cache, so inject and getNavigationConfig share one
            // component.
            activityComponent = new SocialMediaAccountInjector(builder, (byte) 0);

        }
        return activityComponent;
    }

    @Override
    public final void injectDependencies() {
        getComponent().inject(this);
    }

    @Override
    public final int getKeyboardWatchViewId() {
        // Returns the fragment container as the view to watch for keyboard changes, so the whole
        // account screen is tracked.
        return R.id.social_media_account_container;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_social_media_account);

        accountFragment = SocialMediaAccountFragment.newInstance();

        // replace() removes any fragment already in the container. After recreation, the fragment
        // the system brought back is swapped for the new one and its state is lost.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.social_media_account_container, accountFragment, "SocialMediaAccountFragment")
                .commit();

    }

    @Override
    public final void setActionBarTitle(String title) {
        // getSupportActionBar() is called without a null check, so this needs an action bar from
        // the activity's theme or layout.
        getSupportActionBar().setTitle(title);
    }

    @Override
    public final void setActionBarTitle(int titleResId) {
        getSupportActionBar().setTitle(titleResId);
    }
}
