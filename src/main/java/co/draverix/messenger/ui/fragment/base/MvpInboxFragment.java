/*
 * Base class for the app's MVP fragments. It keeps the hosting activity between attach and detach,
 * passes the fragment to ButterKnife once the view exists and again before the view is destroyed,
 * and records an analytics screen view on each start when a subclass names the screen. Subclasses
 * must supply setupFragment, which onAttach calls. They may override getScreenName.
 */
package co.draverix.messenger.ui.fragment.base;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import butterknife.ButterKnife;

import co.draverix.messenger.analytics.InboxAnalytics;
import co.draverix.messenger.ui.UiUtils;
import co.draverix.messenger.ui.activity.base.InboxBaseActivity;

import com.hannesdorfmann.mosby.mvp.MvpFragment;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

public abstract class MvpInboxFragment<V extends MvpView, P extends MvpPresenter<V>> extends MvpFragment<V, P> {

  private InboxBaseActivity inboxActivity;

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The cast throws ClassCastException when the host is not an InboxBaseActivity. The activity
    // is stored before setupFragment runs, so subclasses can already use getInboxActivity there.
    inboxActivity = (InboxBaseActivity) activity;
    setupFragment();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ButterKnife.a(this, view);
  }

  /**
   * Send the screen view event once the fragment starts.
   */
  @Override
  public void onStart() {
    super.onStart();
    String screenName = getScreenName();
    // getScreenName returns null by default, so no screen view is tracked unless a subclass
    // overrides it.
    if (screenName != null) {
      Log.d("analytics_screen_view", "InboxFragment: Tracking viewing of: " + getClass().getCanonicalName());
      InboxAnalytics.trackEvent(screenName);
    }
  }

  /**
   * Return the screen name for an Analytics event.  Return null to not track any screen.
   */
  public String getScreenName() {
    return null;
  }

  public abstract void setupFragment();

  @Override
  public void onPause() {
    UiUtils.prepareActivity(getActivity());
    super.onPause();
  }

  @Override
  public void onDetach() {
    // After this, getInboxActivity returns null until the fragment is attached again.
    inboxActivity = null;
    super.onDetach();
  }

  @Override
  public void onDestroyView() {
    ButterKnife.a(this);
    super.onDestroyView();
  }

  public InboxBaseActivity getInboxActivity() {
    return inboxActivity;
  }

}
