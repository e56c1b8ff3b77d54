/*
 * Binds the six views a GroupProfileFragment uses from a source view or activity. inject looks
 * each one up with findRequiredView, which reports an error naming the field if the id is missing,
 * then casts it into the matching field. reset sets those same fields back to null so the fragment
 * stops referring to the old views.
 */
package co.draverix.messenger.ui.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import co.draverix.messenger.ui.view.InboxToolbarGroupChatHeaderView;

public class GroupProfileFragment$$ViewInjector<T extends GroupProfileFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is only used in the error message when the lookup or cast fails.
    view = finder.findRequiredView(source, 2131755220, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, 2131755220, "field 'mToolbar'");
    view = finder.findRequiredView(source, 2131755414, "field 'mList'");
    target.mList = finder.castView(view, 2131755414, "field 'mList'");
    view = finder.findRequiredView(source, 2131755304, "field 'mAvatar'");
    target.mAvatar = finder.castView(view, 2131755304, "field 'mAvatar'");
    view = finder.findRequiredView(source, 2131755531, "field 'mCollapsingLayout'");
    target.mCollapsingLayout = finder.castView(view, 2131755531, "field 'mCollapsingLayout'");
    view = finder.findRequiredView(source, 2131755229, "field 'mAppBar'");
    target.mAppBar = finder.castView(view, 2131755229, "field 'mAppBar'");
    view = finder.findRequiredView(source, 2131755532, "field 'mGroupChatHeader'");
    target.mGroupChatHeader = finder.castView(view, 2131755532, "field 'mGroupChatHeader'");
  }

  @Override public void reset(T target) {
    target.mToolbar = null;
    target.mList = null;
    target.mAvatar = null;
    target.mCollapsingLayout = null;
    target.mAppBar = null;
    target.mGroupChatHeader = null;
  }
}
