/*
 * Hosts the activity book screens in one frame container and builds the dependency component that
 * both this activity and its fragments are injected from. The launch extras are read on every
 * creation, and on a fresh start they pick the first fragment: details by element path, details by
 * item key, or the grid. Bus events from the grid then either open details on the back stack or,
 * when launched to return for sending, show a preview dialog. Confirming that preview returns the
 * item to the caller and finishes.
 */
package co.draverix.messenger.ui.activityBook;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import co.draverix.messenger.InboxApp;
import co.draverix.messenger.R;
import co.draverix.messenger.ui.activity.FrameActivity;
import co.draverix.messenger.ui.activity.base.InboxBaseActivity;
import co.draverix.messenger.ui.spm.CollectionListFragment;
import co.draverix.messenger.ui.spm.SPMActivity;

import unnamed.ActivityBookComponent;
import unnamed.ActivityBookGridView;
import unnamed.FragmentComponent;
import unnamed.ActivityModule;
import unnamed.Analytics;
import unnamed.AppComponent;
import unnamed.DaggerActivityBookComponent;
import dagger.internal.Preconditions;

public class ActivityBookActivity extends InboxBaseActivity {
    /**
     * Built on first use by getComponent and cached for the life of the activity, so the activity
     * and its fragments share one instance.
     */
    private ActivityBookComponent component;

    @Override
    public final FragmentComponent getNavigationConfig() {
        return getComponent();
    }

    /**
     * Builds the component on the first call and returns the cached one on later calls;
     * ActivityBookDetailsFragment.setupPresenter also calls it through a cast of its host
     * activity.
     */
    public final ActivityBookComponent getComponent() {
        if (component == null) {
            // build the component, failing fast when a dependency is missing
            DaggerActivityBookComponent.Builder builder = DaggerActivityBookComponent.builder();
            builder.appComponent = Preconditions.checkNotNull(InboxApp.getAppComponent());
            builder.activityModule = Preconditions.checkNotNull(new ActivityModule(this));
            if (builder.activityModule == null) {
                throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
            }
            if (builder.appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            this.component = new DaggerActivityBookComponent(builder, (byte) 0);
        }
        return this.component;
    }

    @Override
    public final void injectDependencies() {
        getComponent().inject(this);
    }

    /**
     * Passed to the grid fragment; 0 when the extra is absent.
     */
    private int target;
    private String elementPath;
    private String itemKey;

    /**
     * When true, tapping a grid item previews it for returning to the caller instead of opening
     * its details.
     */
    private boolean returnForSend;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generic);

        // The extras are read before the saved-state check so these fields are also set after
        // re-creation, where the event handlers still depend on them.
        returnForSend = getIntent().getBooleanExtra("inbox:aba:return_for_send", false);
        itemKey = getIntent().getStringExtra("inbox:aba:item_key");
        elementPath = getIntent().getStringExtra("inbox:aba:element_path");

        target = getIntent().getIntExtra("inbox:aba:target", 0);

        // restored fragments are reattached by the fragment manager
        if (savedInstanceState != null) {
            // The restored fragment is already in the container, so adding another here would
            // stack a duplicate on top of it.
            return;
        }

        // if an element path is specified, show details fragment for it
        if (elementPath != null) {
            // An element path wins when both an element path and an item key are supplied.
            showFragment(ActivityBookDetailsFragment.newForElementPath(elementPath), false);
        }
        else if (itemKey != null) {
            showItem(itemKey, false);
        }
        // show grid by default
        else {
            // The grid is the root fragment and is not put on the back stack.
            getSupportFragmentManager().beginTransaction().add(R.id.frame_container, ActivityBookGridFragmentV2.newInstance(target), "ABGridFragmentV2").commit();
        }

    }

    /**
     * With backStack the details replace the current fragment and back returns to it; without it
     * the details are added as the first fragment. Both paths use the same tag.
     */
    private void showFragment(final Fragment f, boolean backStack) {
        FragmentTransaction t = getSupportFragmentManager().beginTransaction();
        if (backStack) {
            t.replace(R.id.frame_container, f, "ActivityBookDetailsFragment").addToBackStack(null);
        }
        else {
            t.add(R.id.frame_container, f, "ActivityBookDetailsFragment");
        }
        t.commit();
    }

    private void showItem(String key, boolean backStack) {
        showFragment(ActivityBookDetailsFragment.newForItemKey(key), backStack);
    }

    /**
     * The event label is used as the item key for both the preview dialog and the details screen.
     */
    public void onEventMainThread(ActivityBookGridView.ItemTag event) {
        if (returnForSend) {
            ActivityBookPreviewDialogFragment.newInstance(event.label).show(getSupportFragmentManager(), "ABPreviewDialogFragment");
        }
        else {
            showItem(event.label, true);
        }
    }

    public void onEventMainThread(ActivityBookGridView.ItemLabel event) {
        co.draverix.analytics.Analytics.putProperty("Forward_Source", (Object) "ActivityBook");
        Intent intent = new Intent(this, SPMActivity.class);

        // Launch this drawing in SPM
        intent.putExtra("spm:ab_item_id", event.label);
        startActivity(intent);
    }

    /**
     * The result reuses the launch extra's key for the item, together with the drawing info from
     * the preview.
     */
    public void onEventMainThread(ActivityBookPreviewDialogFragment.PreviewEvent event) {
        Intent intent = new Intent();
        intent.putExtra("inbox:aba:item_key", event.activityBookId);
        intent.putExtra("inbox:aba:prop_string", event.drawingInfo);
        setResult(RESULT_OK, intent);
        finish();
    }

    public void onEventMainThread(CollectionListFragment.EmptyHolder event) {
        Intent intent = new Intent(this, FrameActivity.class);
        intent.putExtra("location", "CollectionListFragment");
        startActivity(intent);
    }
}
