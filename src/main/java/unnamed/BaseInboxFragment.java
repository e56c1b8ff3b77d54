/*
 * Base for MVP fragments hosted by an InboxBaseActivity. It keeps a typed reference to the host
 * between attach and detach, binds views after they are created and unbinds them when the view is
 * destroyed. It hides the keyboard on pause and sends an analytics event on start when a subclass
 * supplies a tracking name.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import co.draverix.messenger.ui.activity.base.InboxBaseActivity;

import com.hannesdorfmann.mosby.mvp.MvpFragment;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

public abstract class BaseInboxFragment<V extends MvpView, P extends MvpPresenter<V>> extends MvpFragment<V, P> {
    public InboxBaseActivity activity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the host is not an InboxBaseActivity, and
        // setupPresenter runs only after the field is set so it can use it.
        this.activity = (InboxBaseActivity) activity;
        setupPresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.inject(this, view);
    }

    @Override
    public void onStart() {
        super.onStart();
        String trackingName = getTrackingName();
        if (trackingName != null) {
            new StringBuilder("InboxFragment: Tracking viewing of: ").append(getClass().getCanonicalName());
            Analytics.trackEvent(trackingName);
        }
    }

    /**
     * A null return means onStart sends no tracking event.
     */
    public String getTrackingName() {
        return null;
    }

    @Override
    public void onPause() {
        DialogHelper.hideKeyboard(getActivity());
        super.onPause();
    }

    @Override
    public void onDetach() {
        activity = null;
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        ButterKnife.reset(this);
        super.onDestroyView();
    }

    public abstract void setupPresenter();
}
