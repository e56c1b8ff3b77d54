/*
 * Shows user contacts in a selectable invite list. The delegate claims items that are UserItem and
 * builds a UserContactHolder for each row. Each holder fills the avatar, name, handle and checkbox
 * from the item's User. Tapping a row reports the opposite of the state it was bound with to the
 * SelectionListener that the constructor hands to the base adapter.
 */
package co.draverix.messenger.ui.chatrooms.invite;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Optional;

import co.draverix.inbox_views.R;
import co.draverix.messenger.data.entity.User;
import co.draverix.messenger.ui.view.AvatarView;

import unnamed.ContactViewHolder;
import unnamed.SelectableListAdapter;
import unnamed.SelectionListener;
import unnamed.UserItem;
import unnamed.ValueItem;

import java.util.List;

public final class UserContactAdapterDelegate extends SelectableListAdapter {
    public UserContactAdapterDelegate(Context context, SelectionListener selectionListener) {
        // The fixed number is passed unchanged to the base class, which defines its meaning.
        super(context, selectionListener, 2130903246);
    }

    @Override
    protected boolean isForViewType(Object item, List items, int position) {
        // Only UserItem instances are handled; the list and position arguments are not consulted.
        return item instanceof UserItem;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Inflating with attachToRoot false leaves attaching to RecyclerView, while parent still
        // supplies the layout params.
        View v = inflater.inflate(layoutResId, parent, false);
        return new UserContactHolder(v);
    }

    class UserContactHolder extends ContactViewHolder {
        @InjectView(R.id.text) @Optional TextView text;
        @InjectView(android.support.design.R.id.title) @Optional TextView name;
        @InjectView(R.id.avatar) @Optional AvatarView avatar;
        @InjectView(R.id.username) @Optional TextView username;
        @InjectView(R.id.checkbox) @Optional CheckBox checkBox;

        public UserContactHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(ValueItem item, final boolean isSelected) {
            final UserItem userItem = (UserItem) item;
            User user = userItem.value;
            avatar.setUser(user);
            name.setText(user.getName());
            // checkBox is the only field this method null-checks, so a row without a checkbox
            // still binds.
            if(checkBox != null) {
                checkBox.setChecked(isSelected);
            }

            // The handle is "@" plus username, e.g. username "ana" shows "@ana"; otherwise the
            // text is set to null so a recycled row does not keep the previous user's handle.
            if(user.name != null && !TextUtils.isEmpty(user.username)) {
                username.setText("@" + user.username);
            } else {
                username.setText(null);
            }

            // A new listener replaces the one from the row's previous item on every bind.
            // isSelected is captured here, so a tap asks for the opposite of the bind-time state
            // and does not itself change the checkbox.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectionListener.setSelected(userItem, !isSelected);
                }
            });
        }
    }
}
