/*
 * Binds the search fragment's view fields and two of its callbacks from an inflated view
 * hierarchy, and clears them again. inject looks up each required view by id through the
 * ButterKnife Finder and casts it where the field has a narrower type. It also routes the query
 * editor's action and the more view's clicks back to fragment methods. reset nulls the same
 * thirteen fields that inject sets.
 */
package co.draverix.messenger.ui.fragment;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import co.draverix.inbox_views.R;

public class ImageWebSearchFragment$$ViewInjector<T extends ImageWebSearchFragment>
    implements ButterKnife.Injector<T>
{
  /**
   * target is final because the anonymous listeners below keep calling into it after inject
   * returns; a missing id makes findRequiredView fail, so the layout must contain every id listed
   * here.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755220, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, 2131755220, "field 'mToolbar'");
    view = finder.findRequiredView(source, 2131755469, "field 'mImageList'");
    target.mImageList = finder.castView(view, 2131755469, "field 'mImageList'");
    // One view serves as both the mQuery field and the editor-action source, so the lookup
    // description names both uses.
    view = finder.findRequiredView(source, 2131755462, "field 'mQuery' and method 'onQueryAction'");
    target.mQuery = finder.castView(view, 2131755462, "field 'mQuery'");
    ((TextView) view).setOnEditorActionListener(
      new TextView.OnEditorActionListener() {
        @Override public boolean onEditorAction(
          TextView p0,
          int p1,
          KeyEvent p2
        ) {
          // Only the KeyEvent reaches the fragment; the action id and the TextView are dropped,
          // and the fragment's return value tells the editor whether the action was consumed.
          return target.onQueryAction(p2);
        }
      });
    view = finder.findRequiredView(source, 2131755470, "field 'mMore' and method 'onMoreClicked'");
    // mMore is typed as a plain View, so it is assigned without a cast.
    target.mMore = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a quick double tap does not
    // request several extra result pages at once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onMoreClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.empty, "field 'mEmptyStateView'");
    target.mEmptyStateView = view;
    view = finder.findRequiredView(source, 2131755467, "field 'mNoResultsView'");
    target.mNoResultsView = view;
    view = finder.findRequiredView(source, 2131755468, "field 'mWebResultsView'");
    target.mWebResultsView = view;
    view = finder.findRequiredView(source, 2131755465, "field 'mTrendingSearches'");
    target.mTrendingSearches = finder.castView(view, 2131755465, "field 'mTrendingSearches'");
    view = finder.findRequiredView(source, 2131755463, "field 'mTrendingImages'");
    target.mTrendingImages = finder.castView(view, 2131755463, "field 'mTrendingImages'");
    view = finder.findRequiredView(source, 2131755464, "field 'mTrendingImagesProgress'");
    target.mTrendingImagesProgress = finder.castView(view, 2131755464, "field 'mTrendingImagesProgress'");
    view = finder.findRequiredView(source, 2131755466, "field 'mTrendingSearchesProgress'");
    target.mTrendingSearchesProgress = finder.castView(view, 2131755466, "field 'mTrendingSearchesProgress'");
    view = finder.findRequiredView(source, 2131755254, "field 'mImageConfirmScreen'");
    target.mImageConfirmScreen = finder.castView(view, 2131755254, "field 'mImageConfirmScreen'");
    view = finder.findRequiredView(source, 2131755471, "field 'mConfirmMediaView'");
    target.mConfirmMediaView = finder.castView(view, 2131755471, "field 'mConfirmMediaView'");
  }

  /**
   * Clears every reference set in inject; the listeners stay attached to the views themselves.
   */
  @Override public void reset(T target) {
    target.mToolbar = null;
    target.mImageList = null;
    target.mQuery = null;
    target.mMore = null;
    target.mEmptyStateView = null;
    target.mNoResultsView = null;
    target.mWebResultsView = null;
    target.mTrendingSearches = null;
    target.mTrendingImages = null;
    target.mTrendingImagesProgress = null;
    target.mTrendingSearchesProgress = null;
    target.mImageConfirmScreen = null;
    target.mConfirmMediaView = null;
  }
}
