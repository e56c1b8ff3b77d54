/*
 * Binds the five views of the permission onboarding screen by resource id: the chat list mockup
 * image, the pager, its circle indicator, and the why and action text views. reset nulls each
 * field. findRequiredView throws an error naming the field when an id is not in the layout, and
 * castView does the same when the view has a different type.
 */
package co.draverix.messenger.ui.onboarding;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import co.draverix.inbox_views.R;

import me.relex.circleindicator.CircleIndicator;

public class OnboardingPermissionFragment$$ViewInjector<T extends OnboardingPermissionFragment> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source) {
    target.mChatListMockup = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.chat_listMock, "field 'mChatListMockup'"), R.id.chat_listMock, "field 'mChatListMockup'");
    target.mViewPager = (ViewPager)finder.castView((View)finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'"), R.id.view_pager, "field 'mViewPager'");
    target.mPagerIndicator = (CircleIndicator)finder.castView((View)finder.findRequiredView(source, R.id.pager_indicator, "field 'mPagerIndicator'"), R.id.pager_indicator, "field 'mPagerIndicator'");
    target.mPermissionWhy = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.why_statement, "field 'mPermissionWhy'"), R.id.why_statement, "field 'mPermissionWhy'");
    target.mPermissionAction = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.permission_action, "field 'mPermissionAction'"), R.id.permission_action, "field 'mPermissionAction'");
  }

  /**
   * After reset, every bound field is null until inject runs again.
   */
  @Override
  public void reset(T target) {
    target.mChatListMockup = null;
    target.mViewPager = null;
    target.mPagerIndicator = null;
    target.mPermissionWhy = null;
    target.mPermissionAction = null;
  }
}
