/*
 * Pages the user through the location and contacts permission requests that are still missing, or
 * through both when the onboarding_permission_debug pref is set. When done, it starts
 * BounceActivity and finishes the host. onViewCreated builds permissionSteps, and the pager
 * adapter and page listener both read it by index. Each action requests its permission and then
 * advances with showNextPage; contacts instead opens find-friends and waits for an
 * ExploreChoiceEvent on the bus. A mockup image slides vertically as pages change, driven by each
 * step's scrollFraction.
 */
package co.draverix.messenger.ui.onboarding;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import co.draverix.inbox_views.R;
import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.manager.ChatManager;
import co.draverix.messenger.data.manager.InboxLocationManager;
import co.draverix.messenger.data.manager.NearbyManager;
import co.draverix.messenger.ui.activity.BounceActivity;
import co.draverix.messenger.ui.activity.OnboardingProfileUpdateActivity;
import co.draverix.messenger.ui.fragment.FindFriendsFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.relex.circleindicator.CircleIndicator;

import unnamed.ProfileDependencies;
import unnamed.BaseFragment;
import unnamed.PermissionUtils;
import unnamed.PhoneVerificationManager;
import unnamed.Analytics;
import unnamed.PrefsStore;
import bolts.Continuation;
import bolts.Task;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import de.greenrobot.event.EventBus;
import timber.log.Timber;

public class OnboardingPermissionFragment extends BaseFragment {

  @InjectView(co.draverix.inbox_views.R.id.chat_listMock) ImageView mChatListMockup;
  @InjectView(co.draverix.inbox_views.R.id.view_pager) ViewPager mViewPager;
  @InjectView(co.draverix.inbox_views.R.id.pager_indicator) CircleIndicator mPagerIndicator;
  @InjectView(co.draverix.inbox_views.R.id.why_statement) TextView mPermissionWhy;
  @InjectView(co.draverix.inbox_views.R.id.permission_action) TextView mPermissionAction;
  @Inject public ProfileDependencies accountManager;
  @Inject public PhoneVerificationManager phoneVerificationManager;
  @Inject public EventBus eventBus;
  @Inject public ChatManager chatManager;
  @Inject public InboxLocationManager locationManager;
  @Inject public NearbyManager nearbyManager;
  @Inject public KeyValueStore keyValueStore;
  /**
   * Created only when at least one step exists. Actions are wired only after it is created, so
   * showNextPage can rely on it.
   */
  private PermissionPagerAdapter pagerAdapter;

  private View.OnClickListener locationAction = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      // continueWith runs whether the request succeeds or fails, so the user moves on once the
      // task completes.
      locationManager.requestLocationPermission(getActivity()).continueWith(new Continuation() {
        @Override
        public Object then(Task task) throws Exception {
          showNextPage();
          return null;
        }
      });
    }
  };

  private View.OnClickListener contactsAction = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      PermissionUtils.requestPermission(getActivity(), Manifest.permission.READ_CONTACTS)
              .continueWith(new Continuation<Void, Object>() {
                @Override
                public Object then(Task<Void> task) throws Exception {
                  // When task.isFaulted() is false, the find-friends flow is opened; its
                  // ExploreChoiceEvent advances the page later.
                  if (!task.isFaulted()) {
                    eventBus.post(new FindFriendsFragment.ToggleEvent(true));
                  } else {
                    // A failed request skips find-friends and goes straight to the next page, or
                    // finishes onboarding.
                    showNextPage();
                  }
                  return null;
                }
              });
    }
  };

  /**
   * Filled in onViewCreated, with location first and contacts second; index i here is pager page
   * i.
   */
  private List<PermissionStep> permissionSteps = new ArrayList<>();

  /**
   * Past the last page this finishes onboarding instead. For example, with two steps, page 0 moves
   * to page 1, and on page 1 the check 1 + 1 < 2 fails, so onboarding finishes.
   */
  private void showNextPage() {
    int currentPage = mViewPager.getCurrentItem();
    if ((currentPage + 1) < pagerAdapter.getCount()) {
      mViewPager.setCurrentItem(currentPage + 1, true);
    } else {
      finishOnboarding();
    }
  }

  /**
   * finish() removes the host, so Back does not return to onboarding.
   */
  private void finishOnboarding() {
    startActivity(new Intent(getActivity(), BounceActivity.class));
    getActivity().finish();
  }

  public static final class EmptyEvent {
  }

  public static OnboardingPermissionFragment newInstance() {
    return new OnboardingPermissionFragment();
  }

  @Override public final void setupPresenter() {
    ((OnboardingProfileUpdateActivity) getActivity()).getComponent().injectOnboardingPermissionFragment(this);
  }

  @Override
  public final String getTrackingName() {
    // Each link is null-checked, so nothing is tracked when there is no session or user.
    // Existing_User is the inverse of isNew, and the method returns null in every case.
    if (phoneVerificationManager != null && phoneVerificationManager.userSession != null && phoneVerificationManager.userSession.user != null) {
      Analytics.trackEventWithArgs(
              "Onboarding_UserProfile_Viewed", "Existing_User", !phoneVerificationManager.userSession.user.isNew);
    }
    return null;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    final boolean hasContacts = PermissionUtils.hasPermission(getActivity(), Manifest.permission.READ_CONTACTS);
    final boolean hasGPS = PermissionUtils.hasPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
    // The debug pref forces both steps to appear even when the permissions are already granted.
    final boolean debugPermissions = PrefsStore.getBoolean("onboarding_permission_debug");

    Timber.d("initOnboardingElements(): debugPermissions = [%s]", debugPermissions);

    if (!hasGPS || debugPermissions) {
      permissionSteps.add(new PermissionStep(0.0f,
              R.string.onboarding_permission_location_body,
              R.string.onboarding_permission_location_why,
              R.string.onboarding_permission_location_body_2,
              R.string.onboarding_permission_location_enable,
              locationAction));
    }

    if (!hasContacts || debugPermissions) {
      permissionSteps.add(new PermissionStep(0.45f,
              R.string.onboarding_permission_contact_body,
              R.string.onboarding_permission_contact_why,
              R.string.find_explanation_friends,
              R.string.onboarding_permission_contact_enable,
              contactsAction));
    }

    // With both permissions granted and no debug pref, the list is empty, so onboarding ends at
    // once and the pager is never set up.
    if (permissionSteps == null || permissionSteps.size() == 0) {
      finishOnboarding();
      return;
    }

    pagerAdapter = new PermissionPagerAdapter();
    mViewPager.setAdapter(pagerAdapter);
    mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        float phoneHeight = mChatListMockup.getHeight();
        // Runs only while scrolling from a page that has a next page, since the offset needs both
        // steps.
        if (position < (permissionSteps.size() - 1)) {
          PermissionStep thisBlock = permissionSteps.get(position);
          PermissionStep nextBlock = permissionSteps.get(position + 1);

          int thisTranslate = (int)(phoneHeight * thisBlock.scrollFraction);
          int nextTranslate = (int)(phoneHeight * nextBlock.scrollFraction);

          // For a 1000 px mockup, scrolling halfway from location (0.0) to contacts (0.45) gives 0
          // + 450 * 0.5 = 225. The mockup then moves up by 225.
          int animateTo = (int)(thisTranslate + (nextTranslate * positionOffset));
          mChatListMockup.setTranslationY(-animateTo);
        }
      }

      @Override
      public void onPageSelected(int position) {
        PermissionStep permissionStep = permissionSteps.get(position);
        showPermissionStep(permissionStep);
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    });

    // A single step gets no indicator, and INVISIBLE rather than GONE keeps its space in the
    // layout.
    if (permissionSteps.size() > 1) {
      mPagerIndicator.setViewPager(mViewPager);
    } else {
      mPagerIndicator.setVisibility(View.INVISIBLE);
    }

    // onPageSelected does not fire for the initial page, so the first step is shown directly.
    showPermissionStep(permissionSteps.get(0));
    // Registered so that onEventMainThread receives ExploreChoiceEvent after the contacts flow.
    eventBus.register(this);

    mChatListMockup.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        // Removed first so the offset is applied only once, not on every later layout pass.
        mChatListMockup.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        // apply the current step's offset once the mockup has its height
        int currentPage = mViewPager.getCurrentItem();
        PermissionStep currentStep = permissionSteps.get(currentPage);
        // Waiting for layout matters because getHeight() returns 0 before it, which would make the
        // translation 0.
        float phoneHeight = mChatListMockup.getHeight();
        float translation = phoneHeight * currentStep.scrollFraction;
        mChatListMockup.setTranslationY(-translation);
      }
    });
  }

  private void showPermissionStep(final PermissionStep step) {
    // Replaces the previous step's listeners, so only the visible step's action and dialog
    // respond.
    mPermissionAction.setText(step.actionRes);
    mPermissionAction.setOnClickListener(step.action);
    mPermissionWhy.setText(step.whyRes);
    mPermissionWhy.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The negative button skips this permission by advancing, while the positive button has no
        // callback and only closes the dialog.
        new MaterialDialog.Builder(getContext())
                .content(step.detailRes)
                .title(step.whyRes)
                .positiveText(R.string.ok)
                .negativeText(R.string.onboarding_permissions_later)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                  @Override
                  public void onClick(MaterialDialog dialog, DialogAction which) {
                    showNextPage();
                  }
                })
                .show();
      }
    });
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View root = inflater.inflate(co.draverix.inbox_views.R.layout.fragment_onboard_permissions, container, false);
    ButterKnife.inject(this, root);
    return root;
  }

  @Override
  public void onDestroyView() {
    // The early return for an empty step list skips registration, so unregistering is guarded by
    // isRegistered.
    if (eventBus != null && eventBus.isRegistered(this)) {
      eventBus.unregister(this);
    }
    super.onDestroyView();
  }

  public void onEventMainThread(FindFriendsFragment.ExploreChoiceEvent event) {
    Timber.d("onEventMainThread(FindFriendsFragment.ProcessComplete) called with: event = [" + event + "]");
    // A choice value of 3 also sets the findfriends:show_invite flag, while any other value only
    // advances.
    if (event.get().intValue() == 3) {
      keyValueStore.putBoolean("findfriends:show_invite", true);
    }
    showNextPage();
  }

  /**
   * bodyRes shows on the pager page, whyRes on the why link and as the dialog title, detailRes as
   * the dialog content, and actionRes on the action text.
   */
  final class PermissionStep {
    public int actionRes;
    public View.OnClickListener action;
    public int bodyRes;
    public int whyRes;
    public int detailRes;
    public float scrollFraction;

    public PermissionStep(float scrollFraction, int bodyRes, int whyRes, int detailRes, int actionRes, View.OnClickListener action) {
      this.scrollFraction = scrollFraction;
      this.bodyRes = bodyRes;
      this.whyRes = whyRes;
      this.detailRes = detailRes;
      this.actionRes = actionRes;
      this.action = action;
    }
  }

  /**
   * Builds pages from permissionSteps on demand, so the page count always equals the list size.
   */
  final class PermissionPagerAdapter extends PagerAdapter {

    @Override
    public int getCount() {
      return permissionSteps.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
      // instantiateItem returns the page view itself as its key, so a page matches when the view
      // equals the key.
      return view.equals(o);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
      PermissionStep step = permissionSteps.get(position);
      // Inflated without a parent and then added to the container, so the layout's root must be a
      // TextView for this cast to succeed.
      TextView body = (TextView) View.inflate(getContext(), R.layout.view_onboarding_pager_element, null);
      body.setText(step.bodyRes);

      container.addView(body);
      return body;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
      // Pages are not removed from the container
    }
  }
}
