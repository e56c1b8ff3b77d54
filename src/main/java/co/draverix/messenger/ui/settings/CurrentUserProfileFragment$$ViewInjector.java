/*
 * Binds the fragment's toolbar and recycler view by id from a source object into its fields, and
 * clears both again on reset.
 */
package co.draverix.messenger.ui.settings;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import co.draverix.inbox_views.R;

public class CurrentUserProfileFragment$$ViewInjector<T extends CurrentUserProfileFragment> implements ButterKnife.Injector<T> {
    /**
     * findRequiredView fails when the id is not found and names the field in its message. castView
     * then assigns the view to the field as its declared type.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.recycler, "field 'mRecycler'");
        target.mRecycler = finder.castView(view, R.id.recycler, "field 'mRecycler'");
    }
    /**
     * Nulls both views, so the fragment must not touch them until inject runs again.
     */
    @Override public void reset(T target) {
        target.mToolbar = null;
        target.mRecycler = null;
    }
}
