/*
 * Feeds a RecyclerView with the people in the public contacts list. Each row shows an avatar, name
 * and username, plus either an add control or a hide control depending on whether PeopleManager
 * already counts the person as a contact. The inner HeaderSectionAdapter supplies sticky section
 * headers chosen by each row's read value. Row clicks and the two controls are handled by small
 * listener classes that reach back through the adapter's package-private peopleManager and
 * eventBus fields. The add and hide listeners then ask the adapter to rebind the row.
 */
package co.draverix.messenger.ui.contacts.addedme;

import android.content.Context;
import android.support.design.R;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import co.draverix.inbox_views.InboxHeaderSection;
import co.draverix.messenger.data.entity.ContactUser;
import co.draverix.messenger.data.entity.User;
import co.draverix.messenger.data.manager.PeopleManager;
import co.draverix.messenger.ui.view.AvatarView;

import java.util.ArrayList;
import java.util.List;

import unnamed.DividerItemDecoration;
import de.greenrobot.event.EventBus;
import com.eowise.recyclerview.stickyheaders.StickyHeadersAdapter;

public final class AddedMeAdapter extends RecyclerView.Adapter implements DividerItemDecoration.DividerFilter {
    /**
     * Package-private so the click listener classes can call it.
     */
    PeopleManager peopleManager;
    EventBus eventBus;
    private Context context;
    /**
     * Callers fill this list directly; rows, header ids and stable ids are all looked up in it by
     * position.
     */
    public List<ContactUser> contacts = new ArrayList<>();
    public HeaderSectionAdapter headerAdapter;

    class AddedMeHeaderViewHolder extends RecyclerView.ViewHolder {
        @InjectView(2131755555)
        InboxHeaderSection text;

        public AddedMeHeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    static class AddedMeListElementHolder extends RecyclerView.ViewHolder {
        @InjectView(2131755304)
        @Optional
        AvatarView avatar;

        @InjectView(R.id.title)
        @Optional
        TextView title;

        @InjectView(2131755211)
        @Optional
        TextView subtitle;


        @InjectView(2131755602)
        @Optional
        View addUserLayout;

        @InjectView(2131755600)
        @Optional
        View addedUserLayout;


        public AddedMeListElementHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);

        }
    }

    public final class HeaderSectionAdapter implements StickyHeadersAdapter {
        /**
         * Private, so only the enclosing adapter creates the instance exposed as headerAdapter.
         */
        private HeaderSectionAdapter() {}

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
            View view = LayoutInflater.from(AddedMeAdapter.this.context).inflate(2130903201, parent, false);
            return new AddedMeHeaderViewHolder(view);
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((AddedMeHeaderViewHolder) holder).text.setText((int) this.getHeaderId(position));
        }

        // The header id doubles as the string resource of the section title.
        @Override
        public final long getHeaderId(int position) {
            ContactUser user = contacts.get(position);
            // A contact whose read is zero or negative gets one title, and any positive read gets
            // the other, so rows with the same read state share a header id.
            return user.read <= 0L?2131230896:2131230894;
        }

        public final int getCount() {
            return contacts.size();
        }
    }



    public AddedMeAdapter(Context context, PeopleManager peopleManager, EventBus eventBus) {
        this.context = context;
        this.peopleManager = peopleManager;
        this.eventBus = eventBus;
        this.headerAdapter = new HeaderSectionAdapter();
        // Stable ids come from getItemId, which hashes each contact's userId.
        setHasStableIds(true);
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same type, so onCreateViewHolder ignores viewType.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(context).inflate(2130903224, parent, false);

        return new AddedMeListElementHolder(rootView);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AddedMeListElementHolder elementHolder = (AddedMeListElementHolder) holder;
        ContactUser contact = contacts.get(position);
        User user = contact;
        elementHolder.avatar.setUser(user);
        elementHolder.title.setText(user.getName());
        if(user.name != null && !TextUtils.isEmpty(user.username)) {
            elementHolder.subtitle.setText(user.getUsername());
        } else {
            elementHolder.subtitle.setText(null);
        }

        // New listeners are made on each bind, so each one carries the user and position current
        // for this binding.
        elementHolder.itemView.setOnClickListener(new ContactClickListener(this, user));

        // Exactly one of the two layouts is visible. A non-contact shows the add layout; a contact
        // shows the added layout, and clicking that layout hides the contact.
        boolean isContact = peopleManager.isUserContact(contact.userId);
        elementHolder.addUserLayout.setVisibility(isContact ? View.GONE : View.VISIBLE);
        elementHolder.addUserLayout.setOnClickListener(new AddContactClickListener(this, contact, position));

        elementHolder.addedUserLayout.setVisibility(isContact ? View.VISIBLE : View.GONE);
        elementHolder.addedUserLayout.setOnClickListener(new HideContactClickListener(this, contact, position));
    }

    @Override
    public int getItemCount() {
        return this.contacts.size();
    }

    @Override
    public boolean shouldDrawDivider(int position) {
        // True for every row but the last. With 3 items, positions 0 and 1 get a divider and
        // position 2 does not.
        return position + 1 < getItemCount();
    }

    @Override
    public long getItemId(int position) {
        return contacts.get(position).userId.hashCode();
    }
}
