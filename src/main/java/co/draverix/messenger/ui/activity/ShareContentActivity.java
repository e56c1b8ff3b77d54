/*
 * Opens the share flow after asking for storage permissions. onCreate asks for read access and,
 * only if that succeeds, for write access. The final step runs either way: when neither request
 * faulted it shows ShareContentFragment under the tag share_content, and otherwise it shows a
 * permission toast and closes the activity. The dependency graph is a ChatListComponent built on
 * first use from the app component and an ActivityModule, then cached.
 */
package co.draverix.messenger.ui.activity;

import android.Manifest;
import android.os.Bundle;
import android.widget.Toast;

import co.draverix.inbox_views.R;
import co.draverix.messenger.InboxApp;
import co.draverix.messenger.ui.activity.base.InboxBaseActivity;
import co.draverix.messenger.ui.fragment.ShareContentFragment;

import bolts.Continuation;
import bolts.Task;
import unnamed.PermissionUtils;
import unnamed.FragmentComponent;
import unnamed.ActivityModule;
import unnamed.MainComponentImpl;
import unnamed.ChatListComponent;

public class ShareContentActivity extends InboxBaseActivity {

    private ChatListComponent activityComponent;

    @Override
    public final FragmentComponent getNavigationConfig() {
        return getComponent();
    }

    @Override
    public final void injectDependencies() {
        getComponent().inject(this);
    }

    /**
     * Left empty so this activity sets up no debug drawer.
     */
    @Override
    public final void setupDebugDrawer() {
        //Ignore debug drawer;
    }

    /**
     * Built through the builder on first use and cached in activityComponent, so injection and
     * getNavigationConfig share one graph.
     */
    public final ChatListComponent getComponent() {
        if (activityComponent == null) {
            activityComponent = MainComponentImpl.newBuilder()
                .appComponent(InboxApp.getAppComponent())
                .activityModule(new ActivityModule(this))
                .build();
        }
        return activityComponent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PermissionUtils.requestPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                .onSuccessTask(new Continuation<Void, Task<Void>>() {
                    @Override
                    public Task<Void> then(Task<Void> task) throws Exception {
                        return PermissionUtils.requestPermission(ShareContentActivity.this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }
                })
                .continueWith(new Continuation<Void, Object>() {
                    @Override
                    public Object then(Task<Void> task) throws Exception {
                        if (!task.isFaulted()) {
                            // The tag check stops a second dialog when the fragment manager has
                            // already brought the fragment back after the activity was recreated.
                            if (getFragmentManager().findFragmentByTag("share_content") == null) {
                                ShareContentFragment.newInstance().show(getFragmentManager(), "share_content");
                            }
                        } else {
                            Toast.makeText(ShareContentActivity.this, R.string.permission_rational_photos,
                                    Toast.LENGTH_SHORT).show();
                            // Without the permissions the activity closes right after the toast
                            // instead of staying empty.
                            finish();
                        }
                        return null;
                    }
                });
    }
}
