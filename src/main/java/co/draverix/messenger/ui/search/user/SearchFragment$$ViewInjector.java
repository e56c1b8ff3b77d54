/*
 * Extends the scrim binding: it binds the results list, the results container and the progress bar
 * to fields, and wires two click handlers, one on the invite button and one on the scrim. Reset
 * runs the base reset first and then nulls the three view fields.
 */
package co.draverix.messenger.ui.search.user;

import android.view.View;

import butterknife.ButterKnife;

public class SearchFragment$$ViewInjector<T extends co.draverix.messenger.ui.search.user.SearchFragment> extends co.draverix.messenger.ui.search.BaseSearchFragment$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // findRequiredView fails when the id is missing, so both layouts that SearchFragment may
    // inflate must contain each of these ids.
    view = finder.findRequiredView(source, co.draverix.messenger.R.id.search_list, "field 'mSearchList'");
    target.mSearchList = finder.castView(view, co.draverix.messenger.R.id.search_list, "field 'mSearchList'");
    view = finder.findRequiredView(source, co.draverix.messenger.R.id.search_container, "field 'mSearchResults'");
    target.mSearchResults = view;
    view = finder.findRequiredView(source, co.draverix.messenger.R.id.search_progress, "field 'mLoadingProgress'");
    target.mLoadingProgress = finder.castView(view, co.draverix.messenger.R.id.search_progress, "field 'mLoadingProgress'");
    view = finder.findRequiredView(source, co.draverix.messenger.R.id.search_invite_friends, "method 'onInviteFriendsClicked'");
    // The debouncing listener ignores further clicks until the main thread has moved on, so a
    // rapid double tap runs onInviteFriendsClicked once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onInviteFriendsClicked();
        }
      });
    view = finder.findRequiredView(source, co.draverix.messenger.R.id.scrim, "method 'cancelSearch'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.cancelSearch();
        }
      });
  }

  /**
   * Only fields are cleared here; the click listeners stay attached to their views.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.mSearchList = null;
    target.mSearchResults = null;
    target.mLoadingProgress = null;
  }
}
