/*
 * Abstract base for screens that pick several contacts, shown as chips in a token field above a
 * fast-scrolling list. Typing in the chip field filters the list with a word-start regex. Checks
 * and unchecks travel as SelectionChange events on selectionEventBus. The handler here adds or
 * removes the chip and mirrors the change in selectedTokens, which onResume copies into the
 * adapter. Subclasses supply the adapter, the loading, the title, the token test and the reaction
 * to a change.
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
import co.draverix.messenger.data.manager.PeopleManager;
import co.draverix.messenger.ui.activity.base.InboxBaseActivity;
import co.draverix.messenger.ui.view.ContactChipView;

import com.futuremind.recyclerviewfastscroll.FastScroller;
import com.tokenautocomplete.TokenCompleteTextView;

import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

import javax.inject.Inject;

import unnamed.AnchoredTooltip;
import unnamed.BaseFragment;
import unnamed.ContactListAdapter;
import unnamed.ChatSyncDependencies;
import de.greenrobot.event.EventBus;
import unnamed.ValueItem;

public abstract class BaseMultiContactSelectionFragment extends BaseFragment
        implements TextWatcher,
        TokenCompleteTextView.TokenListener {
    private boolean started;

    @Inject public PeopleManager peopleManager;

    @Inject public ChatSyncDependencies currentUser;

    @Inject public EventBus eventBus;

    @Inject public EventBus selectionEventBus;

    @InjectView(R.id.search_bar) public ContactChipView mContactChips;
    @InjectView(R.id.contacts_view) protected FastScroller mScrollView;
    @InjectView(R.id.contact_recycler_view) public RecyclerView mContactList;

    public boolean enabled;
    protected boolean active;

    protected boolean hasInitialQuery;
    protected String initialQuery;
    protected String searchQuery;

    public ContactListAdapter contactAdapter;

    /**
     * The fragment's own record of chosen items. The adapter gets a fresh copy on each resume, so
     * edits inside the adapter don't alter this set.
     */
    private Set<ValueItem> selectedTokens = new HashSet<>();

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        View root = inflater.inflate(2130903170, container, false);
        ButterKnife.inject(this, root);
        mContactList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // createAdapter is called on every view creation, so a rebuilt view gets a new adapter.
        contactAdapter = createAdapter();

        mContactList.setAdapter(contactAdapter);

        mScrollView.setRecyclerView(mContactList);
        mScrollView.setViewProvider(new AnchoredTooltip());

        mContactChips.addTextChangedListener(this);
        mContactChips.setTokenListener(this);
        mContactChips.setTokenClickStyle(TokenCompleteTextView.TokenClickStyle.Select);
        mContactChips.setOnEditorActionListener(null);
        mContactChips.setThreshold(1);
        mContactChips.performBestGuess(false);
        hasInitialQuery = initialQuery != null;
        return root;
    }

    public abstract String getTitle();

    @Override
    public void onStart() {
        super.onStart();

        if (!started) {
            started = true;
        }
        // The adapter's listener and both bus registrations last from here until onStop.
        // loadContacts runs on every start, not just the first.
        contactAdapter.setEventListener(selectionEventBus);

        loadContacts();
        eventBus.register(this);
        selectionEventBus.register(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        InboxBaseActivity.recordLocation(getTitle());

        // Copies selectedTokens into the adapter and redraws every row, so the list's checked
        // state matches the chips after a pause.
        contactAdapter.selectedItems = new HashSet<>(selectedTokens);
        contactAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPause() {
        super.onPause();
        active = false;
    }

    @Override
    public void onStop() {
        contactAdapter.setEventListener(null);

        eventBus.unregister(this);
        selectionEventBus.unregister(this);

        super.onStop();
    }

    public abstract void loadContacts();

    public void filterContacts(String query) {
        // A leading '@' is stripped, so "@ann" filters as "ann"; an empty query skips this step.
        if (!TextUtils.isEmpty(query) && query.charAt(0) == '@') {
            query = query.substring(1, query.length());
        }

        ContactListAdapter adapter = contactAdapter;
        adapter.filterText = query;

        // For example, "ann lee" builds "((^| )ann|(^| )lee)" with each word quoted, matching either
        // word at a word start. An empty query builds "((^| ))" with an empty quoted word, which
        // matches every row. The words go into the regex quoted, so they match literally.
        StringBuilder filterBuilder = new StringBuilder();
        filterBuilder.append('(');
        String[] split = query.split(" ");
        for (int i = 0; i < split.length; i++) {
            filterBuilder.append("(^| )").append(Pattern.quote(split[i])).append(i == split.length - 1 ? ')' : "|");
        }
        // split drops trailing empty strings, so a query of only spaces such as " " yields no
        // words and the pattern becomes "()", which matches every row. A doubled space, as in "ann
        // lee", gives an empty middle word that also matches every row.
        if (split.length == 0) {
            filterBuilder.append(')');
        }

        adapter.filterPattern = Pattern.compile(filterBuilder.toString(), Pattern.CASE_INSENSITIVE);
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
        // When mContactChips isn't bound, the query becomes empty.
        if (mContactChips != null) {
            searchQuery = mContactChips.getCurrentCompletionText();
            new StringBuilder("Search query is: ").append(searchQuery);
        } else {
            searchQuery = "";
        }
        // searchQuery is updated even when the fragment is detached, but the list is filtered only
        // while it is added.
        if (isAdded()) {
            filterContacts(searchQuery);
        }
    }

    @Override
    public final void onTokenRemoved(final Object token) {
        ValueItem item = (ValueItem) token;
        new StringBuilder("onTokenRemoved > ").append(item.toString());
        // A removed chip becomes an unchecked SelectionChange, so removal goes through the same
        // handler below as unchecks from the list, and that handler drops the item from
        // selectedTokens.
        selectionEventBus.post(new ContactListAdapter.SelectionChange(item, false));
    }

    @Override
    public final void onTokenAdded(final Object token) {
        ValueItem item = (ValueItem) token;
        new StringBuilder("onTokenAdded > ").append(item.toString());
        // Adding a chip only triggers onSelectionChanged; selectedTokens is updated by the
        // SelectionChange handler.
        onSelectionChanged();
        mContactChips.postInvalidate();
    }

    public abstract boolean matchesToken(ValueItem valueItem);

    public abstract void onSelectionChanged();

    public abstract ContactListAdapter createAdapter();

    public void onEventMainThread(final ContactListAdapter.SelectionChange ev) {
        ValueItem userValue = ev.item;
        // Items that matchesToken rejects are ignored: the chips stay as they are and
        // onSelectionChanged is not called.
        if (matchesToken(userValue)) {
            if (ev.checked) {
                // drop every typed character other than separators before adding the chip
                Editable ed = mContactChips.getText();
                // The listener is detached during the deletions so that each one doesn't fire
                // afterTextChanged and refilter. For example "an, b" becomes ", ", because the
                // index advances only past kept spaces and commas.
                mContactChips.removeTextChangedListener(this);
                int i = 0;
                while (i < ed.length()) {
                    char c = ed.charAt(i);
                    if (!(c == ' ' || c == ',')) {
                        ed.delete(i, i + 1);
                        continue;
                    }
                    i++;
                }
                mContactChips.addTextChangedListener(this);

                // The listener is back in place before addObject, so any text change from adding
                // the chip is filtered as usual.
                mContactChips.addObject(userValue);
                selectedTokens.add(userValue);
            } else {
                mContactChips.removeObject(userValue);
                selectedTokens.remove(userValue);
            }
            onSelectionChanged();
        }
    }
}
