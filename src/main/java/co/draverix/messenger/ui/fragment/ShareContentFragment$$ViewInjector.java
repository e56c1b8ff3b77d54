/*
 * Copies the list and progress views out of the inflated dialog layout into the share fragment's
 * fields by resource id. findRequiredView fails if either view is missing, and the label names the
 * field in that error.
 */
package co.draverix.messenger.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

public class ShareContentFragment$$ViewInjector<T extends ShareContentFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755414, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, 2131755414, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, 2131755422, "field 'mProgress'");
    target.mProgress = finder.castView(view, 2131755422, "field 'mProgress'");
  }

  /**
   * Drops both view references so the fragment no longer holds views from a discarded layout.
   */
  @Override public void reset(T target) {
    target.mRecyclerView = null;
    target.mProgress = null;
  }
}
