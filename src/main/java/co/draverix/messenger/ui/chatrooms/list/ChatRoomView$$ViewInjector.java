/*
 * Looks up the tab strip and pager of a ChatRoomView with findRequiredView, which fails with the
 * quoted field name if either id is missing. It casts each to its field type, and reset nulls
 * both.
 */
package co.draverix.messenger.ui.chatrooms.list;

import android.view.View;

import butterknife.ButterKnife;

import co.draverix.inbox_views.R;

public class ChatRoomView$$ViewInjector<T extends ChatRoomView> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabs, "field 'mTabs'");
    target.mTabs = finder.castView(view, R.id.tabs, "field 'mTabs'");
    view = finder.findRequiredView(source, R.id.pager, "field 'mPager'");
    target.mPager = finder.castView(view, R.id.pager, "field 'mPager'");
  }

  @Override public void reset(T target) {
    target.mTabs = null;
    target.mPager = null;
  }
}
