/*
 * Binds the onboarding fragment's pager and page indicator. inject looks up each required view in
 * the source by id and casts it into the matching target field, and reset clears both fields.
 */
package co.draverix.messenger.ui.live;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import me.relex.circleindicator.CircleIndicator;

public class LiveOnboardingFragment$$ViewInjector<T extends co.draverix.messenger.ui.live.LiveOnboardingFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755696, "field 'mPager'");
    target.mPager = finder.castView(view, 2131755696, "field 'mPager'");
    view = finder.findRequiredView(source, 2131755697, "field 'mIndicator'");
    target.mIndicator = finder.castView(view, 2131755697, "field 'mIndicator'");
  }

  /**
   * Drops both view references so the fragment holds none after teardown.
   */
  @Override public void reset(T target) {
    target.mPager = null;
    target.mIndicator = null;
  }
}
