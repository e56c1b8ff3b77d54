/*
 * Binds the V2 grid fragment's toolbar, recycler view and empty-state view through a ButterKnife
 * finder, casting the first two to their field types. All three lookups are required, so a missing
 * view makes the finder throw. reset nulls all three so the fragment keeps no view references
 * after unbinding.
 */
package co.draverix.messenger.ui.activityBook;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import co.draverix.inbox_views.R;

public class ActivityBookGridFragmentV2$$ViewInjector<T extends ActivityBookGridFragmentV2> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755220, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, 2131755220, "field 'mToolbar'");
    view = finder.findRequiredView(source, 2131755221, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, 2131755221, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.empty, "field 'mEmptyView'");
    target.mEmptyView = view;
  }

  @Override public void reset(T target) {
    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mEmptyView = null;
  }
}
