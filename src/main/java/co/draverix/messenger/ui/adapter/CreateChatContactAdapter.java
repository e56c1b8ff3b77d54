/*
 * Feeds a RecyclerView a contact list that can be narrowed by a search query and checked for a new
 * chat, with one invite row after the contacts. setContacts and setSearchQuery both rerun an
 * Android Filter, whose result replaces filteredUsers and refreshes the list. Every position
 * method reads filteredUsers, and the position just past its end is the invite row. Row clicks do
 * not change checkedUsers directly: they post a UserChecked event on the event bus, and the change
 * lands when onEventMainThread receives it. The same filtered list drives the sticky
 * initial-letter headers, the fast-scroll section titles and the divider rule.
 */
package co.draverix.messenger.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.TextView;

import butterknife.ButterKnife;

import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderAdapter;

import co.draverix.inbox_views.R;
import co.draverix.messenger.data.entity.User;
import co.draverix.messenger.ui.StringUtils;
import co.draverix.messenger.ui.view.AvatarView;
import co.draverix.messenger.ui.fragment.InviteFragment;
import co.draverix.ui.inboxfastscroll.FastScrollAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

public class CreateChatContactAdapter extends RecyclerView.Adapter implements StickyHeaderAdapter,
        DividerDecoration.Adapter,FastScrollAdapter{

    private Context context;
    private final int headerTextColor;

    EventBus eventBus;

    /**
     * Layout resource id of a contact row; it doubles as the view type, since
     * createContactViewHolder inflates whatever type it is given.
     */
    public int contactViewType;

    private final int checkedTextColor;
    private final int uncheckedTextColor;

    List<User> contacts;
    List<User> filteredUsers;
    /**
     * A set, so a repeated check event leaves it unchanged; disabled users are kept in a separate
     * list, always read as selected and ignore clicks.
     */
    private Set<User> checkedUsers;
    List<User> disabledUsers;
    private String searchQuery;
    Pattern pattern;
    private boolean showInviteRow;

    /**
     * checkedTextColor is a color resource id resolved here, while headerTextColor is kept as a
     * ready color value and applied unchanged to header text. Stable ids are turned on, so
     * getItemId must stay tied to each user.
     */
    public CreateChatContactAdapter(Context context,
            int contactViewType,
            int headerTextColor,
            int checkedTextColor){
        super();

        this.context = context;
        this.contactViewType = contactViewType;
        this.headerTextColor = headerTextColor;

        contacts = new ArrayList<>();
        checkedUsers = new HashSet<>();
        disabledUsers = new ArrayList<>();
        filteredUsers = new ArrayList<>();

        this.checkedTextColor = context.getResources()
                .getColor(checkedTextColor);
        this.uncheckedTextColor = context.getResources()
                .getColor(R.color.black_87);

        showInviteRow = true;

        setHasStableIds(true);
    }

    /**
     * Calls d on the previous bus and a on the new one, passing this adapter, before storing it;
     * passing null only touches the old bus. Whether contact rows get a click listener depends on
     * this field at bind time.
     */
    public void setEventBus(EventBus eventBus){
        if(this.eventBus != null){
            this.eventBus.d(this);
        }
        if(eventBus != null){
            eventBus.a(this);
        }
        this.eventBus = eventBus;
    }

    /**
     * Keeps the caller's list itself rather than a copy, and refilters it against the current
     * query.
     */
    public void setContacts(List<User> users) {
        this.contacts = users;
        applyFilter();
    }

    public void setCheckedUsers(Collection<User> checkedUsers) {
        // Copies into a new set, so later UserChecked events change only the adapter's copy and
        // never the caller's collection.
        this.checkedUsers = new HashSet<>(checkedUsers);
        notifyDataSetChanged();
    }

    public void setDisabledUsers(List<User> disabledUsers) {
        this.disabledUsers = disabledUsers;
        notifyDataSetChanged();
    }

    /**
     * searchQuery must not be null, since it is split at once. Each space-separated term becomes a
     * quoted alternative that must sit at the start of the text or after a space, matched ignoring
     * case. For example, "jo an" yields ((^| )\Qjo\E|(^| )\Qan\E), so "Joan Smith" and "Ann Lee"
     * match but "Sandra" does not.
     */
    public void setSearchQuery(String searchQuery) {
        this.searchQuery = searchQuery;

        //transform searchQuery into RegEx pattern
        StringBuilder sb = new StringBuilder();
        sb.append('(');
        String[] queryTerms = searchQuery.split(" ");
        for(int i = 0; i < queryTerms.length; i++){
            sb.append("(^| )")
                    .append(Pattern.quote(queryTerms[i]))
                    .append(i == queryTerms.length-1 ? ')' : '|');
        }
        // A query made only of spaces splits into no terms, leaving the pattern (), which matches
        // every non-null name or username.
        if(queryTerms.length == 0){
            sb.append(')');
        }

        pattern = Pattern.compile(sb.toString(), Pattern.CASE_INSENSITIVE);
        applyFilter();
    }

    private void applyFilter(){
        // A null or empty query is passed on as empty, which makes performFiltering hand back the
        // full contact list.
        CharSequence q = TextUtils.isEmpty(searchQuery) ? "" : searchQuery;

        // Android's Filter runs performFiltering off the main thread and publishResults back on
        // it, so filteredUsers keeps the previous result until the new one is published.
        new Filter(){

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                if(TextUtils.isEmpty(constraint)){
                    // The full list is returned as is, so filteredUsers then shares the same list
                    // object as contacts.
                    results.values = contacts;
                    results.count = contacts.size();
                } else {
                    List<User> filteredList = new ArrayList<>();
                    for (User user : contacts) {
                        // && binds tighter than ||, so a user passes if either a non-null name or
                        // a non-null username contains a match.
                        if (user.name != null && pattern.matcher(user.name)
                                .find() || user.username != null && pattern.matcher(user.username)
                                .find()) {
                            filteredList.add(user);
                        }
                    }
                    results.values = filteredList;
                    results.count = filteredList.size();

                    Log.d("ContactAdapter", "filtered size: " + filteredList.size()
                            + ", constraint: " + constraint);
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                filteredUsers = (List<User>)results.values;
                notifyDataSetChanged();
            }

        }.filter(q);
    }

    /**
     * Valid positions are the contact rows; position filteredUsers.size() is the invite row.
     */
    private boolean isValidPosition(int position){
        return position >= 0 && position < filteredUsers.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The invite row uses the single action button layout id as its view type, so that is the
        // layout it inflates.
        return isValidPosition(position) ? contactViewType : R.layout.include_single_action_button;
    }

    @Override
    public long getItemId(int position) {
        // Ids come from User.hashCode() because stable ids are on; the invite row gets -1.
        return isValidPosition(position) ? filteredUsers.get(position).hashCode() : -1;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewholder, int position) {
        HeaderHolder holder = (HeaderHolder) viewholder;
        bindHeaderHolder(holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return createHeaderHolder(parent);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createContactViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewholder, int position) {
        ContactListElementHolder holder = (ContactListElementHolder) viewholder;
        bindContactViewHolder(holder, position);
    }

    public ContactListElementHolder createContactViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(viewType, parent, false);
        // Only the contact layout gets a ContactHolder with injected views; the invite row gets a
        // plain holder with no fields.
        return viewType == contactViewType ? new ContactHolder(view) : new ContactListElementHolder(view);
    }

    public void bindContactViewHolder(final ContactListElementHolder holder, int position){
        if(isValidPosition(position)) {
            // The cast holds because valid positions report contactViewType and so were created as
            // ContactHolder.
            ContactHolder h = (ContactHolder)holder;
            User user = filteredUsers.get(position);
            boolean isChecked = isSelected(user);
            h.bind(user, isChecked);
            h.nameView.setTextColor(isChecked ?
                    checkedTextColor: uncheckedTextColor);

            // Without a bus at bind time, no click listener is set on a contact row.
            if(eventBus != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, not bind time, so the handler picks
                        // whichever user sits in that row after later filtering.
                        User user = filteredUsers.get(holder.getAdapterPosition());

                        if (!disabledUsers.contains(user)) {
                            // Disabled users are skipped above, so the new state is simply the
                            // inverse of membership in the checked set, and that set changes only
                            // when the event reaches onEventMainThread.
                            boolean newCheckedState = !isSelected(user);
                            eventBus.e(new UserChecked(user, newCheckedState));
                        }
                    }
                });
            }
        } else {
            //this is the invite row
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bus is checked at click time, so a bus set after binding still gets the
                    // invite event.
                    if(eventBus != null) {
                        eventBus.e(new InviteFragment.Show());
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // With 5 filtered users and the invite row shown, the count is 6; with no users it is 0,
        // so the invite row is hidden whenever the filter leaves nothing.
        return filteredUsers.size() > 0 ? filteredUsers.size()
                + (showInviteRow ? 1 : 0) : 0;
    }

    public boolean isSelected(User user){
        // Disabled users count as selected, which shows them checked and in the checked text
        // color.
        return checkedUsers.contains(user) || disabledUsers.contains(user);
    }

    public void onEventMainThread(UserChecked event){
        Log.d("ContactAdapter", "EVENT: id: " + event.getUser().userId
                + ", checked: " + event.isChecked());

        User user = event.getUser();
        // add and remove report whether the set changed, so a repeated event for the same state
        // triggers no refresh.
        boolean updated =  event.isChecked() ? checkedUsers.add(user) : checkedUsers.remove(user);
        if(updated){
            notifyDataSetChanged();
        }
    }

    @Override
    public long getHeaderId(int position) {
        // The invite row and out-of-range positions get -1.
        if(position < 0 || position >= filteredUsers.size()){
            return -1;
        }
        User user = filteredUsers.get(position);
        // Rows whose names give the same value from getFirstCharUpperCode share one sticky header;
        // a null or empty name gets -1.
        return !TextUtils.isEmpty(user.getName()) ? StringUtils.getFirstCharUpperCode(
                user.getName()) : -1;
    }

    public HeaderHolder createHeaderHolder(ViewGroup parent) {
        // Inflates with the adapter's context rather than the parent's, and applies
        // headerTextColor as a color value.
        View view = LayoutInflater.from(context).inflate(R.layout.item_contact_sticky_header,
                parent, false);
        HeaderHolder holder = new HeaderHolder(view);
        holder.titleView.setTextColor(headerTextColor);
        return holder;
    }

    /**
     * Binds the initial letter of the user's name at the given position to a header ViewHolder
     */
    public void bindHeaderHolder(HeaderHolder holder, int position) {
        // Positions past the contacts leave the holder's text unchanged.
        if(isValidPosition(position)) {
            String title = filteredUsers.get(position).getName();
            holder.titleView.setText(StringUtils.getInitialLetter(title));
        }
    }

    @Override
    public String getSectionTitle(int position) {
        if(!isValidPosition(position)){
            // The invite row and out-of-range positions show "@" as the fast-scroll section title.
            return "@";
        }

        return StringUtils.getInitialLetter(filteredUsers.get(position).getName());
    }

    public void setShowInviteRow(boolean showInviteRow) {
        // Does not refresh the list by itself; the new item count shows after the next
        // notifyDataSetChanged.
        this.showInviteRow = showInviteRow;
    }

    @Override
    public boolean shouldDrawDivider(int position) {
        // Every contact row gets a divider and the invite row does not; negative positions such as
        // RecyclerView.NO_POSITION also pass this test.
        return position < filteredUsers.size();
    }

    static class HeaderHolder extends  RecyclerView.ViewHolder{
        TextView titleView;

        public HeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    public static class ContactListElementHolder extends RecyclerView.ViewHolder{
        public ContactListElementHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Event posted by a contact row click, carrying the user and the checked state it should move
     * to; onEventMainThread applies it to checkedUsers.
     */
    public static class UserChecked {
        private User user;
        private boolean checked;

        public UserChecked(User user, boolean checked) {
            this.user = user;
            this.checked = checked;
        }

        public User getUser() {
            return this.user;
        }

        public boolean isChecked() {
            return this.checked;
        }
    }

    public static class ContactHolder extends ContactListElementHolder {
        TextView nameView;

        AvatarView avatarView;

        TextView titleView;

        TextView usernameView;

        CheckBox checkBox;

        public ContactHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        public void bind(User user, boolean isChecked) {
            avatarView.setUser(user);
            nameView.setText(user.getName());

            // The checkbox is guarded for null, so row layouts without one can still bind.
            if(checkBox != null){
                checkBox.setChecked(isChecked);
            }

            // The @username line shows only when the name is non-null and the username is
            // non-empty, for example "@ann" for username "ann"; otherwise it is cleared.
            if(user.name != null && !TextUtils.isEmpty(user.username)) {
                usernameView.setText("@" + user.username);
            } else {
                usernameView.setText(null);
            }
        }

        public void setTitle(String title) {
            titleView.setText(title);
        }
    }
}
