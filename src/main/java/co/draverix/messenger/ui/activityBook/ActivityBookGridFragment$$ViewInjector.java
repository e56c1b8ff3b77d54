/*
 * Binds the grid fragment's recycler view and empty-state view from a source root through a
 * ButterKnife finder, and clears both references in reset. Both lookups are required, so the
 * finder throws if either view is missing.
 */
package co.draverix.messenger.ui.activityBook;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import co.draverix.inbox_views.R;

public class ActivityBookGridFragment$$ViewInjector<T extends ActivityBookGridFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755221, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, 2131755221, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.empty, "field 'mEmptyView'");
    target.mEmptyView = view;
  }

  @Override public void reset(T target) {
    target.mRecyclerView = null;
    target.mEmptyView = null;
  }
}
