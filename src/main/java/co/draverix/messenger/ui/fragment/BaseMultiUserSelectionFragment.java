/*
 * Abstract base for screens that select users from the contact list, with the chosen users shown
 * as chips in a token field. Contacts load on each start and fill the adapter on the UI thread,
 * and typing refilters the list. UserCheckedEvent messages on selectionEventBus add or remove
 * chips, update selectedUsers and call the subclass hooks. Subclasses provide the adapter, the
 * title and hooks for selectability, selection, deselection, selection change and the first
 * contact count. Bus registration spans onStart to onStop, and onResume copies selectedUsers into
 * the adapter.
 */
package co.draverix.messenger.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import co.draverix.inbox_views.R;
import co.draverix.messenger.data.entity.User;
import co.draverix.messenger.data.manager.PeopleManager;
import co.draverix.messenger.ui.activity.base.InboxBaseActivity;
import co.draverix.messenger.ui.adapter.BaseMultiUserSelectionAdapter;
import co.draverix.messenger.ui.view.UserChipView;

import com.futuremind.recyclerviewfastscroll.FastScroller;
import com.tokenautocomplete.TokenCompleteTextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import javax.inject.Inject;

import unnamed.AnchoredTooltip;
import unnamed.BaseFragment;
import bolts.Continuation;
import unnamed.ChatSyncDependencies;
import unnamed.DividerItemDecoration;
import de.greenrobot.event.EventBus;
import bolts.Task;

public abstract class BaseMultiUserSelectionFragment extends BaseFragment
        implements TextWatcher,
        TokenCompleteTextView.TokenListener {

    protected boolean allowMultiple;

    @Inject public PeopleManager peopleManager;

    @Inject public ChatSyncDependencies currentUser;

    @Inject public EventBus eventBus;

    @Inject public EventBus selectionEventBus;

    @InjectView(R.id.search_bar) protected UserChipView mUserChips;

    @InjectView(R.id.contacts_view) protected FastScroller mScrollView;

    @InjectView(R.id.contact_recycler_view) protected RecyclerView mContactList;

    protected boolean hasInitialQuery;
    protected String initialQuery;
    protected String searchQuery;

    protected BaseMultiUserSelectionAdapter adapter;

    /**
     * Kept alongside the chip objects. onResume hands the adapter a copy, and onUserDeselected
     * fires only for users actually removed from this set.
     */
    private Set<User> selectedUsers = new HashSet<>();
    private boolean started;
    /**
     * Limits onContactCountLoaded to the first successful load after a pause. onPause resets it,
     * so the next start reports the count again.
     */
    protected boolean hasLoadedCount;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        View root = inflater.inflate(2130903173, container, false);
        ButterKnife.inject(this, root);
        mContactList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter must be created first because the divider decoration also takes it.
        adapter = createAdapter();

        mContactList.addItemDecoration(new DividerItemDecoration(getActivity(),
                R.color.background_header, 90, 16, adapter));
        mContactList.setAdapter(adapter);

        mScrollView.setRecyclerView(mContactList);
        mScrollView.setViewProvider(new AnchoredTooltip());

        mUserChips.addTextChangedListener(this);
        mUserChips.setTokenListener(this);
        mUserChips.setTokenClickStyle(TokenCompleteTextView.TokenClickStyle.Select);
        mUserChips.setOnEditorActionListener(null);
        mUserChips.setThreshold(1);
        mUserChips.performBestGuess(false);

        hasInitialQuery = initialQuery != null;
        return root;
    }

    protected abstract String getTitle();

    @Override
    public void onStart() {
        super.onStart();

        if (!started) {
            started = true;
        }
        // loadContacts runs on every start, not only the first, so the list is fetched again
        // whenever the screen starts again.
        adapter.registerEventBus(selectionEventBus);

        loadContacts();
        eventBus.register(this);
        selectionEventBus.register(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        InboxBaseActivity.recordLocation(getTitle());

        // A copy, so the adapter's later changes to its set leave selectedUsers untouched;
        // notifyDataSetChanged then redraws every row.
        adapter.selectedUsers = new HashSet<>(selectedUsers);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPause() {
        super.onPause();
        hasLoadedCount = false;
    }

    @Override
    public void onStop() {
        adapter.registerEventBus(null);

        eventBus.unregister(this);
        selectionEventBus.unregister(this);

        super.onStop();
    }

    /**
     * Reads the chips rather than selectedUsers and returns a new list on each call; every chip
     * object must be a User or the cast fails.
     */
    protected final List<User> getSelectedUsers() {
        List<User> users = new ArrayList<>();
        for (Object object : mUserChips.getObjects()) {
            users.add((User) object);
        }
        return users;
    }

    private void filterContacts(String query) {
        // For example "@ann" filters as "ann".
        if (!TextUtils.isEmpty(query) && query.charAt(0) == '@') {
            query = query.substring(1, query.length());
        }

        BaseMultiUserSelectionAdapter adapter = this.adapter;
        adapter.searchText = query;

        // For example, "ann lee" matches rows with a word starting "ann" or "lee", each word taken
        // literally. An empty query matches every row.
        StringBuilder filterBuilder = new StringBuilder();
        filterBuilder.append('(');
        String[] split = query.split(" ");
        for (int i = 0; i < split.length; i++) {
            filterBuilder.append("(^| )").append(Pattern.quote(split[i])).append(i == split.length - 1 ? ')' : "|");
        }
        // A query of only spaces splits into no words, giving the pattern "()", which matches
        // every row. "ann  lee" with two spaces yields an empty word that also matches every row.
        if (split.length == 0) {
            filterBuilder.append(')');
        }

        adapter.searchPattern = Pattern.compile(filterBuilder.toString(), Pattern.CASE_INSENSITIVE);
        adapter.applyFilter();
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count,
            final int after) {
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before,
            final int count) {
    }

    @Override
    public void afterTextChanged(final Editable s) {
        if (mUserChips != null) {
            searchQuery = mUserChips.getCurrentCompletionText();
            new StringBuilder("Search query is: ").append(searchQuery);
        } else {
            searchQuery = "";
        }
        // searchQuery is recorded even when detached, but the list is filtered only while the
        // fragment is added.
        if (isAdded()) {
            filterContacts(searchQuery);
        }
    }

    @Override
    public final void onTokenAdded(final Object token) {
        new StringBuilder("onTokenAdded > ").append(token.toString());
        onSelectionChanged();
        mUserChips.postInvalidate();
    }

    @Override
    public final void onTokenRemoved(final Object token) {
        new StringBuilder("onTokenRemoved > ").append(token.toString());
        // A removed chip becomes an unchecked UserCheckedEvent, so the handler below does the set
        // update and the deselection hook.
        selectionEventBus.post(new BaseMultiUserSelectionAdapter.UserCheckedEvent((User) token, false));
    }

    protected abstract boolean isSelectable(User user);

    protected abstract void onUserSelected();

    protected abstract void onUserDeselected();

    protected abstract void onSelectionChanged();

    protected abstract void onContactCountLoaded(int count);

    public abstract BaseMultiUserSelectionAdapter createAdapter();

    protected final void loadContacts() {
        peopleManager.getContacts().continueWith(new Continuation<List<User>, Object>() {
            @Override
            public Object then(Task<List<User>> task) throws Exception {
                // A failed, cancelled or null result leaves the adapter and hasLoadedCount
                // unchanged, so a later load can still report the count.
                if (task.isFaulted() || task.isCancelled() || task.getResult() == null) {
                    return null;
                }
                adapter.setUsers(task.getResult());

                if (!hasLoadedCount) {
                    hasLoadedCount = true;
                    onContactCountLoaded(task.getResult().size());
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    public void onEventMainThread(final BaseMultiUserSelectionAdapter.UserCheckedEvent ev) {
        final User user = ev.user;

        // When isSelectable returns true the event is ignored: the chips stay as they are and no
        // hook runs.
        if (isSelectable(user)) {
            return;
        }

        if (ev.checked) {
            // drop every typed character other than separators before adding the chip
            Editable ed = mUserChips.getText();
            // Detached while deleting so that each deletion doesn't refilter. "an, b" becomes ", "
            // because the index advances only past kept spaces and commas.
            mUserChips.removeTextChangedListener(this);
            int i = 0;
            while (i < ed.length()) {
                char c = ed.charAt(i);
                if (!(c == ' ' || c == ',')) {
                    ed.delete(i, i + 1);
                    continue;
                }
                i++;
            }
            mUserChips.addTextChangedListener(this);

            mUserChips.addObject(user);
            // onUserSelected runs for every checked event, even when the user was already in the
            // set.
            selectedUsers.add(user);
            onUserSelected();
        } else {
            mUserChips.removeObject(ev.user);
            // remove returns true only when the user was in the set, so an uncheck for an unknown
            // user skips onUserDeselected but still reaches onSelectionChanged.
            if (selectedUsers.remove(user)) {
                onUserDeselected();
            }
        }
        onSelectionChanged();
    }
}
