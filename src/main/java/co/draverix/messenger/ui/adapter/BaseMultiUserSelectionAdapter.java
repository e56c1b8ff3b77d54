/*
 * Shows a searchable, multi-select list of users: setUsers stores the full list, applyFilter
 * narrows it by searchPattern through an android Filter and publishes the result as filteredUsers,
 * which every position-based method reads. Selection is selectedUsers plus lockedUsers, which
 * always count as selected and ignore taps. A tap does not change selection itself; it posts a
 * UserCheckedEvent, which the adapter receives once registerEventBus has registered it, and
 * onEventMainThread then updates selectedUsers. Sticky initial headers, fast-scroll section titles
 * and divider choices also read filteredUsers, and a trailing call-to-action row follows the users
 * when showHeader is true.
 */
package co.draverix.messenger.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import co.draverix.inbox_views.CallToActionItem;
import co.draverix.inbox_views.InboxHeaderSection;
import co.draverix.inbox_views.R;
import co.draverix.messenger.data.entity.User;
import co.draverix.messenger.ui.fragment.InviteFragment;
import co.draverix.messenger.ui.view.AvatarView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import unnamed.DateFormatter;
import unnamed.DividerItemDecoration;
import com.futuremind.recyclerviewfastscroll.SectionTitleProvider;
import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderAdapter;
import de.greenrobot.event.EventBus;
import timber.log.Timber;

public class BaseMultiUserSelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements SectionTitleProvider, StickyHeaderAdapter, DividerItemDecoration.DividerFilter {

    private final int headerViewType;
    public int contactViewType;
    /**
     * When true, getItemCount adds the trailing call-to-action row after the users; it has no
     * effect while the filtered list is empty.
     */
    public boolean showHeader;

    /**
     * Users shown as selected that a tap cannot toggle; membership is checked with User.equals.
     */
    public List<User> lockedUsers;
    public Set<User> selectedUsers;
    private List<User> allUsers;
    /**
     * The list actually displayed: either allUsers itself or a new list of matches, replaced only
     * in publishResults.
     */
    private List<User> filteredUsers;

    private EventBus eventBus;
    /**
     * Incremented by every applyFilter call so publishResults can tell whether a newer filter has
     * started since.
     */
    private int filterGeneration;
    private Context context;
    private final int checkedColor;
    private final int uncheckedColor;
    /**
     * Must be non-null whenever searchText is non-empty, because performFiltering then calls it
     * for every user; searchText only decides whether to filter at all.
     */
    public Pattern searchPattern;
    public String searchText;

    public BaseMultiUserSelectionAdapter(Context context, int contactView, int headerView, int checkedColorId) {
        this.context = context;
        contactViewType = contactView;
        headerViewType = headerView;
        allUsers = new ArrayList<>();
        selectedUsers = new HashSet<>();
        lockedUsers = new ArrayList<>();
        filteredUsers = new ArrayList<>();
        checkedColor = context.getResources().getColor(checkedColorId);
        uncheckedColor = context.getResources().getColor(R.color.black_87);
        showHeader = true;
        setHasStableIds(true);
    }

    /**
     * Unregisters from the previous bus and registers with the new one so onEventMainThread
     * receives UserCheckedEvents; passing null detaches entirely.
     */
    public final void registerEventBus(EventBus eventBus) {
        if (this.eventBus != null) {
            this.eventBus.unregister(this);
        }
        if (eventBus != null) {
            eventBus.register(this);
        }
        this.eventBus = eventBus;
    }

    /**
     * Keeps a reference to the given list and refilters with the current searchText; rows change
     * only when publishResults runs.
     */
    public final void setUsers(List<User> list) {
        allUsers = list;
        applyFilter();
    }

    public final void applyFilter() {
        // A null or empty searchText becomes the empty constraint, which makes performFiltering
        // return allUsers unfiltered.
        final String constraint = TextUtils.isEmpty(searchText) ? "" : searchText;
        // Example: calls A and B in quick succession take generations 1 and 2; if A's results
        // arrive after B has started, 1 != 2 and they are discarded, so only B's list is shown.
        final int generation = ++filterGeneration;
        new Filter() {
            @Override
            protected final FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filterResults = new FilterResults();
                if (TextUtils.isEmpty(charSequence)) {
                    filterResults.values = allUsers;
                    filterResults.count = allUsers.size();
                } else {
                    List<User> result = new ArrayList<>();
                    for (User user: allUsers) {
                        // A user matches when searchPattern finds a match anywhere in name or
                        // username, null fields skipped; a pattern matching "an" keeps name "Dana"
                        // even without a username.
                        if ((user.name != null && searchPattern.matcher(user.name).find())
                                || (user.username != null && searchPattern.matcher(user.username).find())) {
                            result.add(user);
                        }
                    }
                    filterResults.values = result;
                    filterResults.count = result.size();
                    Timber.d("filtered size: %d, constraint: %s", result.size(), charSequence);
                }
                return filterResults;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected final void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Compares the generation captured when this filter started with the current one.
                if (generation != filterGeneration) {
                    return;
                }
                filteredUsers = (List<User>) filterResults.values;
                notifyDataSetChanged();
            }
        }.filter(constraint);
    }

    private boolean isUserPosition(int position) {
        return position >= 0 && position < filteredUsers.size();
    }

    // the view type is the layout resource to inflate
    @Override
    public int getItemViewType(int position) {
        // Example: with 5 filtered users, positions 0 to 4 use contactViewType and position 5,
        // present only when showHeader is true, uses the call-to-action layout.
        return isUserPosition(position)
                ? contactViewType
                : 2130903230;
    }

    @Override
    public long getItemId(int position) {
        return isUserPosition(position) ? filteredUsers.get(position).hashCode() : -1;
    }

    /**
     * Inflates the view type as a layout id; only contactViewType yields a ContactHolder, whose
     * views are bound on creation.
     */
    public PlainHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return viewType == contactViewType
                ? new ContactHolder(view)
                : new PlainHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public void bindContactViewHolder(PlainHolder plainHolder, final int position) {
        if (isUserPosition(position)) {
            ContactHolder viewHolder = (ContactHolder) plainHolder;
            final User user = filteredUsers.get(position);
            boolean selected = isSelected(user);

            viewHolder.avatar.setUser(user);
            viewHolder.title.setText(user.getName());

            // The checkbox is optional in the layout; without it, selection shows only through the
            // title color.
            if (viewHolder.checkBox != null) {
                viewHolder.checkBox.setChecked(selected);
            }

            // Example: name "Dana" with username "dana" gives "@dana"; a null name clears the
            // subtitle, which also wipes text left from a recycled row.
            if (user.name != null && !TextUtils.isEmpty(user.username)) {
                viewHolder.subtitle.setText("@" + user.username);
            } else {
                viewHolder.subtitle.setText(null);
            }

            viewHolder.title.setTextColor(selected ? checkedColor : uncheckedColor);

            // The tap handler is attached only if a bus is set at bind time; it posts the toggled
            // state instead of changing selectedUsers, and locked users post nothing.
            if (eventBus != null) {
                plainHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        if (!lockedUsers.contains(user)) {
                            boolean checked = !isSelected(user);
                            eventBus.post(new UserCheckedEvent(user, checked));
                        }
                    }
                });
            }
        } else {
            CallToActionItem callToActionItem = (CallToActionItem) plainHolder.itemView;
            callToActionItem.setButtonClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    if (eventBus != null) {
                        eventBus.post(new InviteFragment.EmptyMarker());
                    }
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindContactViewHolder((PlainHolder) viewHolder, position);
    }

    @Override
    public int getItemCount() {
        // Example: 5 users give 6 rows with showHeader and 5 without; no users give 0 rows, hiding
        // the trailing row as well.
        return filteredUsers.size() > 0 ? filteredUsers.size() + (showHeader ? 1 : 0) : 0;
    }

    public final boolean isSelected(User user) {
        return selectedUsers.contains(user) || lockedUsers.contains(user);
    }

    public void onEventMainThread(UserCheckedEvent evt) {
        Timber.d("EVENT: id: %s, checked: %b", evt.user.userId, evt.checked);
        User user = evt.user;
        // Set.add and remove return false when nothing changes, such as checking a user already in
        // selectedUsers, so the list is redrawn only on a real change.
        boolean shouldUpdate = evt.checked
                ? selectedUsers.add(user)
                : selectedUsers.remove(user);
        if (shouldUpdate) {
            notifyDataSetChanged();
        }
    }

    // header id: derived from the first character of the user's name, -1 when there is none
    @Override
    public final long getHeaderId(int position) {
        long id;
        if (position < 0) {
            id = -1;
        } else if (position >= filteredUsers.size()) {
            id = -1;
        } else {
            User user = filteredUsers.get(position);
            // Users whose names yield the same DateFormatter.firstUpperCodePoint value share a
            // header id; empty names and the trailing row get -1.
            id = TextUtils.isEmpty(user.getName())
                    ? -1
                    : DateFormatter.firstUpperCodePoint(user.getName());
        }
        return id;
    }

    // creates the header view holder
    @Override
    public final RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        return new HeaderHolder(layoutInflater.inflate(2130903264, parent, false));
    }

    // binds the header view holder with the initial of the user's name
    @Override
    public final void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        HeaderHolder headerView = (HeaderHolder) holder;
        if (isUserPosition(position)) {
            User user = filteredUsers.get(position);
            String title = DateFormatter.initial(user.getName());
            headerView.title.setText(title);
        }
    }

    @Override
    public final String getSectionTitle(int position) {
        // The trailing row's fast-scroll title is "@"; user rows use the initial of their name.
        return !isUserPosition(position) ? "@" : DateFormatter.initial(filteredUsers.get(position).getName());
    }

    @Override
    public final boolean shouldDrawDivider(int position) {
        // Example: with 5 users, positions 0 to 4 get dividers and the trailing row at 5 does not.
        return position < filteredUsers.size();
    }

    public static final class UserCheckedEvent {
        public User user;
        public boolean checked;

        public UserCheckedEvent(User user, boolean checked) {
            this.user = user;
            this.checked = checked;
        }
    }

    /**
     * createItemViewHolder's return type is PlainHolder, so onBindViewHolder's cast holds for
     * every row.
     */
    public static class PlainHolder extends RecyclerView.ViewHolder {
        public PlainHolder(View itemView) {
            super(itemView);
        }
    }

    public static class ContactHolder extends PlainHolder {
        /**
         * Every view is optional, so a contact layout may include any subset of them; missing ones
         * stay null.
         */
        @InjectView(R.id.text) @Optional public TextView text;
        @InjectView(android.support.design.R.id.title) @Optional TextView title;
        @InjectView(2131755304) @Optional AvatarView avatar;
        @InjectView(2131755211) @Optional TextView subtitle;
        @InjectView(R.id.checkbox) @Optional CheckBox checkBox;

        public ContactHolder(View v) {
            super(v);
            ButterKnife.inject(this, v);
        }
    }

    static class HeaderHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.header_section) InboxHeaderSection title;

        public HeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }
}
