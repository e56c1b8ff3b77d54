/*
 * Hosts a "recent" page and an "all" page, each an ActivityBookGridFragment, in a ViewPager with
 * linked tabs. onCreateView builds the pager, picks a start page and logs each page shown.
 * onStart, once per fragment instance, switches to the All page when no stored entry has a
 * positive last-used value. The toolbar's navigation button posts a BackPressEvent on the bus
 * rather than handling back itself.
 */
package co.draverix.messenger.ui.activityBook;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import co.draverix.inbox_views.R;
import co.draverix.messenger.ui.activity.base.InboxBaseActivity;

import java.util.List;

import javax.inject.Inject;

import unnamed.Analytics;
import unnamed.BaseFragment;
import unnamed.ChatStateStore;
import unnamed.CursorFields;
import unnamed.SettingsNode;
import de.greenrobot.event.EventBus;

public class ActivityBookTabFragment extends BaseFragment {
  @Inject public EventBus eventBus;
  @InjectView(R.id.toolbar) Toolbar mToolbar;
  @InjectView(R.id.tabs) TabLayout mTabs;
  @InjectView(R.id.pager) ViewPager mPager;
  @Inject public ChatStateStore repository;
  /**
   * recentSelected defaults to false, so onCreateView starts on page 1 (All); gridFilter is passed
   * to both grid pages.
   */
  private boolean recentSelected; private int gridFilter;
  /**
   * True from construction until onStart's first run, so the recents check happens once per
   * instance, not on every restart.
   */
  private boolean initialTabPending;

  public static final class IndexHolder {
    public int value = 0;
  }

  public ActivityBookTabFragment() {
    super();
    initialTabPending = true;
  }

  @Override
  public final void setupPresenter() {
    ((ActivityBookActivity) getActivity()).getComponent().inject(this);
  }

  public void onStart() {
    super.onStart();
    if(!initialTabPending) {
      return;
    }

    // A null list counts the same as a list with no recently used entry.
    List<SettingsNode> recents = repository.deltaEngine.getChildren("activityBook", repository.currentUser.getUserId());

    boolean hasRecents = false;

    if (recents != null) {
      for (SettingsNode recent : recents) {
        // A last-used value of zero or below counts as never used.
        if (CursorFields.getLastUsed(recent) > 0) {
          hasRecents = true;
          break;
        }
      }
    }

    // Open the "All" tab when nothing has been used recently.
    if (!hasRecents) {
      mPager.setCurrentItem(1);
    }

    initialTabPending = false;
  }

  public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
    View view = layoutinflater.inflate(R.layout.fragment_activity_book_tab, viewgroup, false);
    ButterKnife.inject(this, view);
    mPager.setAdapter(new TabPagerAdapter(getChildFragmentManager()));
    mTabs.setupWithViewPager(mPager);
    mPager.setCurrentItem(recentSelected ? 0 : 1);
    // The start page is logged here because the page listener is attached afterwards; the listener
    // logs only later page changes.
    logTabSelected(mPager.getCurrentItem());
    mPager.addOnPageChangeListener(new android.support.v4.view.ViewPager.OnPageChangeListener() {

      public final void onPageScrollStateChanged(int state) {
      }

      public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      public final void onPageSelected(int position) {
        logTabSelected(position);
      }

    });
    mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
      public final void onClick(View view) {
        eventBus.post(new InboxBaseActivity.BackPressEvent());
      }
    });
    return view;
  }


  private static void logTabSelected(int index)
  {
    // Index 0 logs "Frequent" and every other index logs "All".
    Analytics.trackEventWithArgs("ActivityBookTab", index == 0 ? "Frequent" : "All");
  }
  final class TabPagerAdapter extends FragmentPagerAdapter {

    public final int getCount() {
      // The two pages match the mapping in getItem and getPageTitle: position 0 is recent and
      // position 1 is all.
      return 2;
    }

    public final Fragment getItem(int position) {
      boolean isAll = position == 1;
      return ActivityBookGridFragment.newInstance(isAll, gridFilter);
    }

    public final CharSequence getPageTitle(int position) {
      if (position == 0)
        return getString(R.string.chat_list_recent);
      else
        return getString(R.string.all);
    }

    public TabPagerAdapter(FragmentManager fragmentManager)
    {
      super(fragmentManager);
    }
  }

}
