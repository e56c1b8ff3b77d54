/*
 * Shows a people search inside the inbox: text changes reported through the TextWatcher start a
 * paged user search, the results fill a SearchAdapter list, and scrolling near the end asks for
 * further pages. setupFragment injects peopleManager, eventBus and handler, onCreateView binds the
 * views and builds the adapter, and onStart loads contacts into that adapter and fades in the
 * scrim. Each page request is a bolts Task whose continuation drops answers to an outdated query,
 * updates currentPage, hasMore and the adapter, then schedules the results-viewed analytics check.
 * Taps on a result record an analytics event and pass a chat or profile Show object to the event
 * bus.
 */
package co.draverix.messenger.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import bolts.Continuation;
import bolts.Task;

import butterknife.ButterKnife;

import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderDecoration;

import co.draverix.inbox_views.R;
import co.draverix.messenger.analytics.AnalyticsUtils;
import co.draverix.messenger.analytics.InboxAnalytics;
import co.draverix.messenger.data.entity.User;
import co.draverix.messenger.data.manager.PeopleManager;
import co.draverix.messenger.ui.ChatCreator;
import co.draverix.messenger.ui.activity.base.InboxBaseActivity;
import co.draverix.messenger.ui.adapter.AutoPageScrollListener;
import co.draverix.messenger.ui.adapter.SearchAdapter;
import co.draverix.messenger.ui.fragment.base.InboxFragment;
import co.draverix.messenger.ui.profileFragment.ProfileView;
import co.draverix.messenger.ui.recycler.EmptyStateManager;
import co.draverix.messenger.ui.view.screen.ChatScreenView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SearchFragment extends InboxFragment implements TextWatcher, AutoPageScrollListener.AutoLoader, SearchAdapter.ClickHandler {
    /**
     * Used for every page request, the first and the later ones alike.
     */
    private static final int PAGE_SIZE = 20;

    public static class Show {
    }

    /** dimmed scrim; tapping it cancels the search */
    View scrim;
    /**
     * These three views and scrim are set by the view injector in onCreateView and are null before
     * it runs.
     */
    RecyclerView searchList;
    View searchResults;
    ProgressBar loadingProgress;

    /**
     * Created in onCreateView; onStart, the page continuation and getItemCount all dereference it.
     */
    SearchAdapter adapter;

    PeopleManager peopleManager;
    EventBus eventBus;
    ChatCreator chatCreator;
    /**
     * Used only to run the results-viewed check 100 ms after a page is applied.
     */
    Handler handler;

    /**
     * Whether the last search showed results: STATE_0 before any search, STATE_1 with results,
     * STATE_2 without results. Moving into STATE_1 logs the results-viewed event.
     */
    private final static int STATE_0 = 0;

    private final static int STATE_1 = 1;

    private final static int STATE_2 = 2;

    /**
     * Starts at 0, which is STATE_0, by Java's default for int fields.
     */
    private int searchState;

    /** the last query typed */
    private String searchQuery;
    /** the current page */
    int currentPage;
    /** hint that we have more pages that can be loaded */
    boolean hasMore;

    public static SearchFragment newInstance() {
        return new SearchFragment();
    }

    /**
     * Throws ClassCastException if the host activity is not an InboxBaseActivity; peopleManager,
     * eventBus and handler stay null until this runs.
     */
    @Override public void setupFragment() {
        ((InboxBaseActivity) getActivity()).getComponent().inject(this);
    }

    @Override public View onCreateView(LayoutInflater inflater,
                                       final ViewGroup container,
                                       Bundle savedInstanceState) {
        final View v = inflater.inflate(2130903162, container, false);
        // Must follow the inflate and come before searchList is used below, since the injector
        // sets searchList.
        ButterKnife.inject(this, v);
        adapter = new SearchAdapter(getActivity(), R.color.green);
        adapter.setClickHandler(this);
        searchList.setLayoutManager(new LinearLayoutManager(getActivity()));
        searchList.addItemDecoration(new StickyHeaderDecoration(adapter));
        searchList.setAdapter(adapter);
        // Registers this fragment as the AutoLoader, so the listener pages through loadNextPage,
        // hasMorePages and getItemCount below.
        searchList.addOnScrollListener(new AutoPageScrollListener(5, this));
        new EmptyStateManager(searchList, v);
        return v;
    }

    @Override public void onStart() {
        Log.d("SearchFragment", "start is called");
        super.onStart();
        // Runs on every start, so the adapter's contacts are replaced each time the fragment
        // becomes visible.
        peopleManager.getContacts().c(new bolts.Continuation<List<User>, Object>() {
            @Override
            public Object then(bolts.Task<List<User>> task) throws Exception {
                Log.d("SearchFragment", "contacts count: " + task.getResult().size());
                adapter.setContacts(task.getResult());
                return null;
            }
        }, bolts.Task.b);
        // Fades the scrim from its current alpha to 0.4.
        ViewCompat.animate(scrim).alpha(0.4f);
    }

    @Override public void onPause() {
        super.onPause();
    }

    @Override public void beforeTextChanged(CharSequence s, int start,  int count,
                                            int after) {
    }

    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Skips text changes that arrive while the views are not bound.
        if (searchResults != null) {
            Log.d("SearchFragment", "QUERY: " + s);
            if (TextUtils.isEmpty(s)) {
                // no query: hide the results and the progress bar
                searchResults.setVisibility(View.INVISIBLE);
                loadingProgress.setVisibility(View.INVISIBLE);
            } else {
                setLoading(true);
                // Trimming means input of only spaces passes the isEmpty check above and is
                // searched as the empty string.
                searchQuery = s.toString().trim();
                searchUsers(searchQuery);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /** Loads the first page of results for the query. */
    private Task<Void> searchUsers(final String query) {
        // Pages are numbered from 1; page 1 replaces the list, any higher page appends.
        return loadPage2(query, 1, PAGE_SIZE);
    }

    private Task<Void> loadPage2(final String query, final int page, final int pageSize) {
        Log.d("SearchFragment", "loadPage() called with: " + "searchQuery = [" + query + "], page = [" + page + "]");

        return peopleManager.searchInboxUsers(query, page, pageSize).b(new Continuation<List<User>, Task<Void>>() {
            @Override
            public Task<Void> then(Task<List<User>> task) throws Exception {
                if (!TextUtils.equals(query, searchQuery)) {
                    // a newer query has started; its own response updates the list
                    return Task.forResult(null);
                }
                // A page with at least one user keeps paging on, so a full page of 20 still allows
                // another request; an empty or null result stops it.
                hasMore = task.getResult() != null && task.getResult().size() > 0;

                if (!task.e()) {
                    // currentPage moves only in this branch. In the other branch it keeps its
                    // value and the list is emptied only for the first page.
                    currentPage = page;
                    Log.d("SearchAdapter", "Page " + currentPage + ")");

                    // Only the first page resets the list and the query shown by the adapter.
                    if (page == 1) {
                        Log.d("SearchFragment", "user search OK. Replacing users.");
                        adapter.replaceUsers(task.getResult());
                        adapter.setQuery(query);
                    } else {
                        Log.d("SearchFragment", "user search OK. Appending users.");
                        adapter.appendUsers(task.getResult());
                    }
                } else {
                    if (task.getError() != null) {
                        Log.d("SearchFragment", "user search failed", task.getError());
                    }
                    // A failed first page empties the list; pages already shown stay otherwise.
                    if (page == 1) {
                        adapter.replaceUsers(new ArrayList<User>());
                    }
                }

                // Runs on both branches, so the spinner hides whether the page loaded or not.
                setLoading(false);
                // check the empty state once the adapter has updated
                handler.postDelayed(new Runnable() {
                    @Override public void run() {
                        // Counts the whole adapter, so the check sees the list as it stands after
                        // replace or append.
                        trackResultsViewed(query, adapter.getItemCount() == 0);
                    }
                }, 100);
                return Task.forResult(null);
            }
        }, bolts.Task.b);
    }

    private void setLoading(boolean loading) {
        // Results and spinner are always shown opposite to each other.
        searchResults.setVisibility(loading ? View.INVISIBLE : View.VISIBLE);
        loadingProgress.setVisibility(loading ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Logs the results-viewed event when a search shows results after none or before any
     * search.
     */
    final void trackResultsViewed(String q, boolean empty) {
        // msg marks a change of state; the event is logged only when that change lands on results.
        boolean msg = false;
        switch (searchState) {
            // No break after the state change: with results this falls into the STATE_0 case, sets
            // STATE_1 and logs. Example: an empty search (STATE_2) then one with results logs
            // once.
            case STATE_2:
                if (!empty) {
                    searchState = STATE_1;
                } else {
                    break;
                }
            case STATE_0:
                searchState = empty ? STATE_2 : STATE_1;
                msg = true;
                break;
            // Staying in STATE_1 logs nothing, so consecutive searches with results log only the
            // first; an empty one moves to STATE_2 without logging.
            case STATE_1:
                if (empty) {
                    searchState = STATE_2;
                    msg = true;
                }
                break;
        }
        if (msg && !empty) { /// only track events when we actually get results
            InboxAnalytics.logEvent("Search_SearchResults_Viewed");
        }
    }

    @Override public void onMessageClicked(final User u) {
        // Records whether the tapped user is a contact before opening the chat.
        InboxAnalytics.trackEvent("Search_Contact_SendMessage",
                new Object[]{"Is_Contact", AnalyticsUtils.toBooleanString(peopleManager.isUserContact(u.userId))});
        eventBus.e(ChatScreenView.Show.forUser(u.userId));
    }

    @Override public void onInfoClicked(final User u) {
        // Records whether the tapped user is a contact before showing the profile.
        InboxAnalytics.trackEvent("Search_Contact_ViewInfo",
                new Object[]{"Is_Contact", AnalyticsUtils.toBooleanString(peopleManager.isUserContact(u.userId))});
        eventBus.e(new ProfileView.Show(u.userId));
    }

    /**
     * The scrim was tapped; close the search.
     */
    void cancelSearch() {
        getInboxActivity().hideSearch();
    }

    void openInvite() {
        eventBus.e(new InviteFragment.Show());
    }

    /**
     * currentPage only moves on success, so after a failed page 2 currentPage stays 1 and the next
     * call asks for page 2 again.
     */
    @Override public Task<Void> loadNextPage() {
        return loadPage2(searchQuery, currentPage + 1, PAGE_SIZE);
    }

    @Override public boolean hasMorePages() {
        return hasMore;
    }

    @Override public int getItemCount() {
        // Counts result rows only, via getResultCount, for the auto-loader's paging decision.
        return adapter.getResultCount();
    }

}
