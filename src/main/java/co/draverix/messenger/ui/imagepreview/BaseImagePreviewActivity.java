/*
 * Hosts a single media-detail fragment in a preview screen and leaves the fragment type to
 * subclasses through createFragment. On first creation, the fragment is built from the chat and
 * event ids carried in the launching intent. After recreation, the existing instance is fetched
 * back from the saved state under the key that onSaveInstanceState writes, so both methods must
 * use the same key. The dependency component is built lazily on first use, then cached, and it
 * also serves as the navigation config.
 */
package co.draverix.messenger.ui.imagepreview;

import android.os.Bundle;

import co.draverix.inbox_views.R;
import co.draverix.messenger.InboxApp;
import co.draverix.messenger.ui.activity.base.InboxBaseActivity;
import co.draverix.messenger.ui.fragment.BaseSharedMediaDetailFragment;

import unnamed.ActivityComponent;
import unnamed.ActivityModule;
import unnamed.AppComponent;
import unnamed.DaggerActivityComponent;
import unnamed.FragmentComponent;
import dagger.internal.Preconditions;

public abstract class BaseImagePreviewActivity<T extends BaseSharedMediaDetailFragment> extends InboxBaseActivity {

    private T contentFragment;
    private ActivityComponent component;

    @Override
    public FragmentComponent getNavigationConfig() {
        return getComponent();
    }

    public ActivityComponent getComponent() {
        // Builds the component only on the first call; later calls, including the ones from
        // getNavigationConfig, return the cached instance bound to this activity.
        if (component == null) {
            DaggerActivityComponent.Builder builder = DaggerActivityComponent.builder();
            // Wires the app-wide component in as the parent dependency, alongside an
            // ActivityModule that is bound to this activity.
            builder.dependencies = Preconditions.checkNotNull(InboxApp.getAppComponent());
            builder.module = Preconditions.checkNotNull(new ActivityModule(this));
            if (builder.module == null) {
                throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
            }
            if (builder.dependencies == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            component = new DaggerActivityComponent(builder, (byte) 0);
        }
        return component;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null bundle means the activity is being recreated and the fragment manager still
        // holds the old fragment, so reusing it keeps that fragment's state instead of building a
        // fresh one.
        if (savedInstanceState != null) {
            contentFragment = (T) getSupportFragmentManager().
                    getFragment(savedInstanceState, "mContent");
        } else {
            // Either extra is null if the intent lacks it, and createFragment receives it
            // unchanged.
            contentFragment = createFragment(getIntent().getStringExtra("inbox_chat_id"),
                    getIntent().getStringExtra("inbox_event_id"));
        }

        setStatusBarColor(getResources().getColor(R.color.blue_dark));
        setContentView(R.layout.activity_image_preview);
        // replace swaps contentFragment into the placeholder in place of whatever was there; on
        // recreation that is the restored instance itself.
        getSupportFragmentManager().beginTransaction().replace(R.id.root_placeholder, contentFragment).commit();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves a fragment reference under "mContent" so that onCreate can fetch the same instance
        // back after recreation.
        getSupportFragmentManager().putFragment(outState, "mContent", contentFragment);
    }

    protected abstract T createFragment(String chatId, String eventId);
}
