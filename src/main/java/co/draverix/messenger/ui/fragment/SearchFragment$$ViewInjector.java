/*
 * Binds SearchFragment's views and click handlers from a layout through ButterKnife's Finder.
 * inject looks up five required views by id, keeps four of them in the fragment's fields and
 * attaches debounced click listeners to two. reset clears the four fields again.
 */
package co.draverix.messenger.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class SearchFragment$$ViewInjector<T extends SearchFragment> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from source, and the description string
        // names the field and method in that error.
        view = finder.findRequiredView(source, 2131689866, "field 'mScrim' and method 'cancelSearch'");
        target.scrim = view;
        // A tap on the scrim calls cancelSearch on the target.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.cancelSearch();
            }
        });
        view = finder.findRequiredView(source, 2131689869, "field 'mSearchList'");
        target.searchList = finder.castView(view, 2131689869, "field 'mSearchList'");
        view = finder.findRequiredView(source, 2131689868, "field 'mSearchResults'");
        target.searchResults = view;
        view = finder.findRequiredView(source, 2131689867, "field 'mLoadingProgress'");
        target.loadingProgress = finder.castView(view, 2131689867, "field 'mLoadingProgress'");
        // This view is not stored in a field; only its click listener, which calls openInvite,
        // keeps a reference to the target.
        view = finder.findRequiredView(source, 2131690158, "method 'onInviteFriendsClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.openInvite();
            }
        });
    }

    /**
     * Only the four fields are cleared; the listeners set in inject stay on their views.
     */
    @Override public void reset(T target) {
        target.scrim = null;
        target.searchList = null;
        target.searchResults = null;
        target.loadingProgress = null;
    }
}
