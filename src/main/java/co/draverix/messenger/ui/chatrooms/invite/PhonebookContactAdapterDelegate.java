/*
 * Renders phonebook contacts in the invite list and turns a tap on a row's invite area into a
 * share request. The delegate claims only PhonebookContactItem entries and inflates the row layout
 * given to the base adapter. Its holder fills the avatar, name and subtitle each time a row is
 * bound.
 */
package co.draverix.messenger.ui.chatrooms.invite;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Optional;

import co.draverix.inbox_views.R;
import co.draverix.messenger.ui.view.AvatarView;

import unnamed.ContactViewHolder;
import unnamed.InviteEvents;
import unnamed.PhonebookContactItem;
import unnamed.SelectableListAdapter;
import unnamed.SelectionListener;
import unnamed.ValueItem;

import java.util.List;

public final class PhonebookContactAdapterDelegate extends SelectableListAdapter {
    public PhonebookContactAdapterDelegate(Context context, SelectionListener eventListener) {
        super(context, eventListener, 2130903247);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = inflater.inflate(layoutResId, parent, false);
        return new PhonebookContactHolder(view);
    }

    @Override
    protected boolean isForViewType(Object item, List items, int position) {
        return item instanceof PhonebookContactItem;
    }

    /**
     * Each view field is optional when bound, but bind dereferences avatar, name, username and
     * inviteWrapper, so the row layout must contain all four.
     */
    class PhonebookContactHolder extends ContactViewHolder {

        @InjectView(R.id.text)
        @Optional
        TextView text;

        @InjectView(R.id.name)
        @Optional
        TextView name;

        @InjectView(R.id.avatar)
        @Optional
        AvatarView avatar;

        @InjectView(R.id.username)
        @Optional
        TextView username;

        @InjectView(R.id.inviteWrapper)
        @Optional
        View inviteWrapper;

        public PhonebookContactHolder(View inflate) {
            super(inflate);
        }

        @Override
        public void bind(final ValueItem baseItem, boolean selected) {
            final PhonebookContactItem item = (PhonebookContactItem) baseItem;

            // The user is cleared first so that a reused holder drops any user set earlier. After
            // that, the avatar is driven only by the contact's title.
            avatar.setUser(null);
            avatar.setContent(item.getTitle(), null);
            this.name.setText(item.getTitle());

            // A new listener is set on every bind, so it always carries the item currently shown.
            // ChatroomInviteUsersFragment.onEventMainThread handles the ShareRequestEvent it
            // posts.
            inviteWrapper.setOnClickListener(v -> {
                eventListener.post(new InviteEvents.ShareRequest.ShareRequestEvent(item.value));
            });

            username.setText(item.getSubtitle());
        }
    }
}
