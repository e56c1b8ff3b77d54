/*
 * Searches users as the person types. Each text change hides the results, shows the progress bar
 * and requests page 0 for the trimmed query, while contacts fetched in onStart go to the adapter
 * for local filtering. loadPage asks the people manager for 20 users per page and, on the UI
 * thread, ignores replies whose query is no longer current, replaces or appends server results,
 * updates page and hasMore, and hides the spinner. The scroll listener calls loadMore and hasMore
 * to fetch further pages. A delayed check logs a results-viewed event only when results first
 * appear or turn from empty to non-empty.
 */
package co.draverix.messenger.ui.search.user;

import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import co.draverix.messenger.R;
import co.draverix.messenger.data.entity.User;
import co.draverix.messenger.data.manager.PeopleManager;
import co.draverix.messenger.ui.activity.base.InboxBaseActivity;
import co.draverix.messenger.ui.adapter.SearchAdapter;
import co.draverix.messenger.ui.chat.ChatScreenView;
import co.draverix.messenger.ui.fragment.InviteFragment;
import co.draverix.messenger.ui.search.BaseSearchFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import unnamed.AutoLoadScrollListener;
import unnamed.Analytics;
import unnamed.ContactDetailView;
import bolts.Continuation;
import unnamed.EmptyViewObserver;
import co.draverix.messenger.analytics.AnalyticsUtils;
import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderDecoration;
import bolts.Task;
import unnamed.UnblockUserAction;
import unnamed.ValueHolder;

/**
 * A fragment for search.
 */
public class SearchFragment extends BaseSearchFragment
    implements SearchAdapter.OnSearchResultClickListener, AutoLoadScrollListener.LoadMoreCallback {

  @Inject public PeopleManager peopleManager;
  @Inject public UnblockUserAction unblockUserAction;

  @InjectView(R.id.search_progress) protected ProgressBar mLoadingProgress;
  @InjectView(R.id.search_container) View mSearchResults;
  @InjectView(R.id.search_list) RecyclerView mSearchList;

  /**
   * Created in onCreateView; onStart and loadPage use it, so they rely on onCreateView having run
   * first.
   */
  SearchAdapter adapter;
  /**
   * Set only through newInstance; when true, onCreateView inflates the desktop layout.
   */
  private boolean compact;
  /**
   * Latest query; loadPage compares each reply against it to discard stale ones.
   */
  private String query;
  /**
   * Index of the last page that loaded successfully; loadMore requests the next one.
   */
  int page;
  /**
   * Becomes false after a failed request or an empty page, which stops further loading through
   * hasMore().
   */
  boolean hasMore;

  /**
   * 0 before the first handled reply, then LOCAL_RESULTS or LOCAL_NO_RESULTS; no code here sets it
   * back to 0.
   */
  int searchState;

  public static SearchFragment newInstance(boolean compact) {
    SearchFragment fragment = new SearchFragment();
    fragment.compact = compact;

    return fragment;
  }

  @Override public final void setupPresenter() {
    InboxBaseActivity baseActivity = ((InboxBaseActivity) getActivity());
    baseActivity.getNavigationConfig().inject(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(compact ? R.layout.panel_global_desktop : R.layout.panel_global, container, false);
    // Binding must happen before the list setup below, which dereferences mSearchList.
    ButterKnife.inject(this, rootView);

    adapter = new SearchAdapter(getActivity());
    adapter.listener = this;

    mSearchList.setLayoutManager(new LinearLayoutManager(getActivity()));
    // The sticky header decoration takes its headers from the same adapter instance that backs the
    // list.
    mSearchList.addItemDecoration(new StickyHeaderDecoration(adapter));
    mSearchList.setAdapter(adapter);
    // The scroll listener calls back into loadMore, hasMore and getTotalCount on this fragment.
    mSearchList.addOnScrollListener(new AutoLoadScrollListener(this));
    new EmptyViewObserver(mSearchList, rootView);
    return rootView;
  }

  @Override public void onStart() {
    super.onStart();
    // onSuccess runs only when the contacts task succeeds, and on the UI thread, so the adapter is
    // changed on the main thread; runFilter then reapplies filtering to the new list.
    peopleManager.getContacts().onSuccess(new Continuation<List<User>, Object>() {
      @Override public Object then(Task<List<User>> task) throws Exception {
        new StringBuilder("contacts count: ").append(task.getResult().size());
        SearchAdapter contactsAdapter = adapter;
        contactsAdapter.allUsers = task.getResult();
        contactsAdapter.runFilter();
        return null;
      }
    }, Task.UI_THREAD_EXECUTOR);
    // Fades the scrim to 40% opacity each time the fragment starts.
    ViewCompat.animate(mScrim).alpha(0.4f);
  }

  @Override public void onPause() {
    super.onPause();
  }

  @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
    // Views are null before binding and after reset, so text changes at those times are ignored.
    if (mSearchResults == null) return;
    new StringBuilder("QUERY: ").append((Object) s);

    // Cleared text hides both results and spinner without sending a request.
    if (TextUtils.isEmpty(s)) {
      mSearchResults.setVisibility(View.INVISIBLE);
      mLoadingProgress.setVisibility(View.INVISIBLE);
    } else {
      showLoading(true);
      // The query is trimmed, so "  ab " is stored and requested as "ab".
      this.query = s.toString().trim();
      loadPage(query, 0);
    }
  }

  private Task<Void> loadPage(final String searchQuery, final int page) {
    new StringBuilder("loadPage() called with: searchQuery = [").append(searchQuery).append("], page = [").append(page)
        .append("]");
    // 20 is the page size; continueWithTask runs on success and on failure, unlike onSuccess
    // above, so errors are handled inside.
    return peopleManager.searchInboxUsers(searchQuery, page, 20).continueWithTask(new Continuation<List<User>, Task<Void>>() {

      @Override public Task<Void> then(Task<List<User>> task) throws Exception {
        // Typing "a" then "ab" sends two requests; if the "a" reply arrives after query became
        // "ab", it returns here without touching adapter, page, hasMore or spinner.
        if (!TextUtils.equals(searchQuery, query)) {
          return Task.forResult(null);
        }
        // A page with 20 users keeps hasMore true; a later page with 0 users, or an error, sets it
        // false.
        hasMore = !task.isFaulted() && task.getResult().size() > 0;
        if (!task.isFaulted()) {
          SearchFragment.this.page = page;
          new StringBuilder("Page ").append(SearchFragment.this.page);
          // Page 0 replaces server results and filters them by the query; later pages append.
          if (page == 0) {
            adapter.setServerResults(task.getResult());
            adapter.filterByQuery(searchQuery);
          } else {
            adapter.addServerResults(task.getResult());
          }
        } else {
          if (task.getError() != null) {
            task.getError();
          }
          // A failed page 0 empties the server results so entries from an earlier query disappear;
          // a failed later page leaves the list and page unchanged.
          if (page == 0) {
            adapter.setServerResults(new ArrayList<User>());
          }
        }
        showLoading(false);
        // Runs 100 ms later on the injected handler and reads the item count at that time.
        handler.postDelayed(new Runnable() {
          @Override public void run() {

            boolean empty = adapter.getItemCount() == 0;

            // the results view is tracked only when the state of the results changes
            boolean shouldTrack = false;
            switch (searchState) {
              case 0:
                searchState = empty ? LOCAL_NO_RESULTS : LOCAL_RESULTS;
                shouldTrack = true;
                break;
              case LOCAL_RESULTS:
                if (empty) {
                  searchState = LOCAL_NO_RESULTS;
                  shouldTrack = true;
                }
                break;
              case LOCAL_NO_RESULTS:
                if (!empty) {
                  searchState = LOCAL_RESULTS;
                  shouldTrack = true;
                }
                break;
            }

            // For replies with results, results, none, results, the event is logged on the first
            // and fourth only: the third changes state but is empty.
            if (shouldTrack && !empty) {
              Analytics.logEvent("Search_SearchResults_Viewed");
            }
          }
        }, 100);
        return Task.forResult(null);
      }
    }, Task.UI_THREAD_EXECUTOR);
  }

  private static final int LOCAL_RESULTS = 1;
  private static final int LOCAL_NO_RESULTS = 2;

  /**
   * INVISIBLE keeps each view's layout space, so switching between results and spinner does not
   * shift the layout.
   */
  private void showLoading(boolean show) {
    mSearchResults.setVisibility(show ? View.INVISIBLE : View.VISIBLE);
    mLoadingProgress.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
  }

  @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override public void afterTextChanged(Editable s) {
  }

  /**
   * Unlike onTextChanged, the text is not trimmed and the spinner is not shown; the query still
   * becomes current, so older replies are ignored.
   */
  @Override public final void search(CharSequence text) {
    this.query = text.toString();
    loadPage(query, 0);
  }

  /**
   * Logs whether the user is a contact, then posts a chat screen builder for that user id on the
   * bus.
   */
  @Override public final void onResultSelected(User user) {
    Analytics.trackEventWithArgs("Search_Contact_SendMessage", "Is_Contact",
        AnalyticsUtils.toBooleanString(peopleManager.isUserContact(user.userId)));
    bus.post(ChatScreenView.ChatScreenViewBuilder.forUserId(user.userId));
  }

  /**
   * Same logging as onResultSelected, but posts a contact detail argument instead of a chat
   * screen.
   */
  @Override public final void onAvatarClicked(User user) {
    Analytics.trackEventWithArgs("Search_Contact_ViewInfo", "Is_Contact",
        AnalyticsUtils.toBooleanString(peopleManager.isUserContact(user.userId)));
    bus.post(new ContactDetailView.StringArg(user.userId));
  }

  @OnClick(R.id.search_invite_friends) void onInviteFriendsClicked() {
    bus.post(new InviteFragment.EmptyMarker());
  }

  @OnClick(R.id.scrim) void cancelSearch() {
    activity.closeSearch();
  }

  /**
   * Uses the current query, so after a query change the next page belongs to the new search; page
   * is updated only when a reply succeeds.
   */
  @Override public final Task<Void> loadMore() {
    return loadPage(query, page + 1);
  }

  @Override public final boolean hasMore() {
    return hasMore;
  }

  /**
   * Counts only server results, not locally filtered contacts.
   */
  @Override public final int getTotalCount() {
    return adapter.getServerResultCount();
  }

  /**
   * Holds a Boolean that defaults to true when built with no argument.
   */
  public static final class BooleanHolder extends ValueHolder<java.lang.Boolean> {
    public BooleanHolder() {
      this(true);
    }

    public BooleanHolder(java.lang.Boolean value) {
      super(value);
    }
  }
}
