/*
 * Shows whether a Twitter account is connected and lets the user connect or disconnect it with a
 * switch. setupPresenter injects the SocialMediaManager and EventBus from the hosting activity's
 * component, and they must be in place before onCreateView, which reads the current state at once.
 * Flipping the switch starts a connect or disconnect task on the manager, and when that task ends,
 * the UI thread reloads the connected flag and username from the manager. The toolbar's navigation
 * button posts a BackPressEvent on the bus.
 */
package co.draverix.messenger.ui.socialmedia;

import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import co.draverix.inbox_views.R;
import co.draverix.messenger.data.manager.SocialMediaManager;
import co.draverix.messenger.ui.activity.SocialMediaAccountActivity;
import co.draverix.messenger.ui.activity.base.InboxBaseActivity;

import javax.inject.Inject;

import unnamed.BaseFragment;
import bolts.Continuation;
import de.greenrobot.event.EventBus;
import bolts.Task;

public class SocialMediaAccountFragment extends BaseFragment {
    public static final class ViewMarker {}
    @InjectView(2131755220) Toolbar mToolbar;
    @InjectView(2131755269) ImageView mTwitterIcon;
    @InjectView(2131755270) TextView mTwitterText;
    @InjectView(2131755596) TextView mTwitterUsername;
    @InjectView(2131755268) SwitchCompat mTwitterToggle;

    /**
     * Kept in a field so updateTwitterState can detach and reattach the same listener around
     * programmatic changes to the switch.
     */
    private CompoundButton.OnCheckedChangeListener twitterToggleListener;

    @Inject public SocialMediaManager socialMediaManager;

    @Inject public EventBus eventBus;

    public static SocialMediaAccountFragment newInstance() {
        return new SocialMediaAccountFragment();
    }

    @Override public final String getTrackingName() {
        return null;
    }

    @Override public final void setupPresenter() {
        ((SocialMediaAccountActivity)getActivity()).getComponent()
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(2130903196, container, false);
        ButterKnife.inject(this, rootView);
        twitterToggleListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Task<Void> task;
                if(isChecked) {
                    task = socialMediaManager.connectTwitter((InboxBaseActivity) getActivity())
                            .continueWith(new Continuation<Void, Void>() {
                                @Override
                                public Void then(Task<Void> task) throws Exception {
                                    // A faulted connect shows a toast; because this continuation
                                    // returns normally, the state refresh below still runs.
                                    if (task.isFaulted()) {
                                        Toast.makeText(getContext(), R.string.twitter_connection_error, Toast.LENGTH_LONG).show();
                                    }
                                    return null;
                                }
                            });
                } else {
                    task = socialMediaManager.disconnectTwitter();
                }
                // Runs after the connect or disconnect ends, whether or not it succeeded, and on
                // the UI thread because it touches views; if the manager still reports
                // disconnected after a failed connect, the switch returns to off.
                task.continueWith(new Continuation<Void, Void>() {
                    @Override
                    public Void then(Task<Void> task) throws Exception {
                        updateTwitterState();
                        return null;
                    }
                }, Task.UI_THREAD_EXECUTOR);
            }
        };

        // Sets the switch, username and dimming from the manager before the user can interact.
        updateTwitterState();
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                eventBus.post(new InboxBaseActivity.BackPressEvent());
            }
        });
        mTwitterToggle.setOnCheckedChangeListener(twitterToggleListener);
        return rootView;
    }

    private void updateTwitterState() {
        boolean isConnected = socialMediaManager.isTwitterConnected();

        // The listener is removed while the switch is set in code; otherwise setChecked would fire
        // onCheckedChanged and start another connect or disconnect.
        mTwitterToggle.setOnCheckedChangeListener(null);
        mTwitterToggle.setChecked(isConnected);
        mTwitterToggle.setOnCheckedChangeListener(twitterToggleListener);

        // INVISIBLE rather than GONE keeps the username's space in the layout, so the row doesn't
        // shift when the connection changes.
        mTwitterUsername.setVisibility(isConnected ? View.VISIBLE: View.INVISIBLE);
        if(isConnected) {
            mTwitterUsername.setText(socialMediaManager.getTwitterUserName());
        }

        // Icon and label are drawn at full opacity when connected and dimmed to 0.27 when not.
        mTwitterIcon.setAlpha(isConnected ? 1f : 0.27f);
        mTwitterText.setAlpha(isConnected ? 1f : 0.27f);
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
