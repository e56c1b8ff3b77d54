/*
 * Binds the views of InviteFragment's layout to the fragment's fields, wires its settings button,
 * and clears those fields again. inject looks up each view by id under source through the
 * ButterKnife Finder, casts it to the field's type where the field is narrower than View, and
 * assigns it. The quoted string names the field or method so the finder can report which binding
 * failed when an id is absent or the view has the wrong type.
 */
package co.draverix.messenger.ui.fragment;

import butterknife.ButterKnife;

public class InviteFragment$$ViewInjector<T extends co.draverix.messenger.ui.fragment.InviteFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    android.view.View view;
    target.mContainer = (android.view.View) finder.findRequiredView(source, co.draverix.inbox_views.R.id.container, "field 'mContainer'");
    target.mScrollView = (com.futuremind.recyclerviewfastscroll.FastScroller) finder.castView((android.view.View) finder.findRequiredView(source, co.draverix.inbox_views.R.id.fast_scroller, "field 'mScrollView'"), co.draverix.inbox_views.R.id.fast_scroller, "field 'mScrollView'");
    target.mList = (android.support.v7.widget.RecyclerView) finder.castView((android.view.View) finder.findRequiredView(source, co.draverix.inbox_views.R.id.recycler_view, "field 'mList'"), co.draverix.inbox_views.R.id.recycler_view, "field 'mList'");
    target.mInfringement = (co.draverix.messenger.ui.view.CopyrightInfringementView) finder.castView((android.view.View) finder.findRequiredView(source, co.draverix.inbox_views.R.id.infringement, "field 'mInfringement'"), co.draverix.inbox_views.R.id.infringement, "field 'mInfringement'");
    target.mProgress = (co.draverix.inbox_views.InboxProgressBar) finder.castView((android.view.View) finder.findRequiredView(source, co.draverix.inbox_views.R.id.progress, "field 'mProgress'"), co.draverix.inbox_views.R.id.progress, "field 'mProgress'");
    target.mNoContactAccess = (android.view.View) finder.findRequiredView(source, co.draverix.inbox_views.R.id.list_permission_denied, "field 'mNoContactAccess'");
    target.mInviteContent = (android.view.View) finder.findRequiredView(source, co.draverix.inbox_views.R.id.invite_content, "field 'mInviteContent'");
    target.mProgressWrapper = (android.view.ViewGroup) finder.castView((android.view.View) finder.findRequiredView(source, co.draverix.inbox_views.R.id.progress_wrapper, "field 'mProgressWrapper'"), co.draverix.inbox_views.R.id.progress_wrapper, "field 'mProgressWrapper'");
    // The settings button is not kept in a field; a debouncing listener ignores rapid repeat taps
    // and forwards the rest to onSettingsClick.
    view = (android.view.View) finder.findRequiredView(source, co.draverix.inbox_views.R.id.button_settings, "method 'onSettingsClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onSettingsClick();
      }
    });
  }
  /**
   * Nulls the same eight fields that inject sets, so the fragment stops referencing the old view
   * tree; the click listener stays attached to the button view itself.
   */
  @Override public void reset(T target) {
    target.mContainer = null;
    target.mScrollView = null;
    target.mList = null;
    target.mInfringement = null;
    target.mProgress = null;
    target.mNoContactAccess = null;
    target.mInviteContent = null;
    target.mProgressWrapper = null;
  }
}
