/*
 * Feeds a RecyclerView of settings rows from a list of SettingsItem, where each item's viewType
 * serves both as its view type and as the layout inflated for it. setItems replaces the list and
 * redraws every row. onCreateViewHolder inflates the layout, and Holder binds whichever of its
 * optional views that layout contains. onBindViewHolder then fills only the views the given layout
 * uses and wires the item's click listener. shouldDrawDivider answers the divider decoration by
 * checking the view types of a row and the row after it.
 */
package co.draverix.messenger.ui.settings;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import co.draverix.inbox_views.InboxHeaderSection;
import co.draverix.inbox_views.R;
import co.draverix.messenger.data.entity.LocalUser;
import co.draverix.messenger.ui.view.AvatarView;

import java.util.List;

import unnamed.DividerItemDecoration;
import unnamed.SettingsItem;

final class SettingsAdapter extends RecyclerView.Adapter implements DividerItemDecoration.DividerFilter {
    /**
     * Set only through setItems; getItemCount and getItemViewType read it directly, so it must be
     * set before the adapter is asked for rows.
     */
    private List<SettingsItem> items;

    SettingsAdapter() {
        setHasStableIds(true);
    }

    public final void setItems(List<SettingsItem> items) {
        // The caller's list is kept by reference and every row is rebound, because
        // notifyDataSetChanged carries no detail about what changed.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public final long getItemId(int position) {
        // Stable ids are enabled in the constructor, and the id is simply the position, so row 3
        // reports id 3 whatever item sits there.
        return position;
    }

    // view types are layout resource ids
    @Override public final int getItemViewType(int position) {
        return items.get(position).viewType;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is passed straight to inflate as a layout resource, so each distinct
        // viewType gets its own kind of holder.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return new Holder(view);
    }

    @Override public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every Holder field is optional, so each case below touches only the views the matching
        // layout provides; the others stay null.
        Holder ourHolder = (Holder) holder;
        final Resources resources = ourHolder.itemView.getResources();
        final SettingsItem item = items.get(position);
        switch (item.viewType) {
            case 2130903368:
                ourHolder.content.setText(item.content);
                break;
            case 2130903366:
            case 2130903372:
                ourHolder.content.setText(item.content);
                ourHolder.content.setHint(item.extraRes);
                ourHolder.hint.setText(item.hint);
                break;
            case 2130903367:
                ourHolder.header.setText(item.content);
                break;
            case 2130903371:
                ourHolder.itemView.setBackgroundColor(resources.getColor(item.extraRes));
                break;
            case 2130903369: {
                LocalUser user = item.profile.user;
                ourHolder.avatar.setUser(user);
                ourHolder.name.setText(user.getName());
                // The username is filled only when one exists and differs from the display name; a
                // name "Sam" with username "Sam" leaves the view untouched.
                if(user.getUsername() != null && !TextUtils.equals(user.getUsername(), user.getName())) {
                    ourHolder.username.setText(user.getUsername());
                }
                break;
            }
            case 2130903370: {
                LocalUser user = item.profile.user;
                ourHolder.avatarBig.setUser(user);
                // For this layout the item's click listener goes on the profile-picture view
                // rather than on the whole row; the anonymous listener captures the item bound at
                // this position.
                ourHolder.updateProfilePicture.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        item.clickListener.onClick(v);
                    }
                });
                break;
            }
            case 2130903373:
                ourHolder.content.setText(item.content);
                ourHolder.hint.setText(item.hint);
                ourHolder.toggle.setChecked(item.checked);
                break;
            default:
                break;
        }

        // Rows with a listener are enabled, and all but the 2130903370 layout, whose click was
        // routed above, become clickable as a whole; rows without a listener are disabled.
        if (item.clickListener != null) {
            if (item.viewType != 2130903370) {
                ourHolder.itemView.setOnClickListener(item.clickListener);
            }
            ourHolder.itemView.setEnabled(true);
        } else {
            ourHolder.itemView.setEnabled(false);
        }
    }

    @Override public final int getItemCount() {
        return items.size();
    }

    @Override public final boolean shouldDrawDivider(int position) {
        // No divider after the last row, after rows of type 2130903367, 2130903370 or 2130903371,
        // or directly above a 2130903371 row; with three items, position 2 fails at once since 2 <
        // 2 is false, and that first test also keeps position+1 in range.
        return position < items.size() - 1
                && position >= 0
                && getItemViewType(position) != 2130903367
                && getItemViewType(position) != 2130903370
                && getItemViewType(position) != 2130903371
                && getItemViewType(position+1) != 2130903371;
    }

    static class Holder extends RecyclerView.ViewHolder {
        @InjectView(R.id.header_section) @Optional InboxHeaderSection header;
        @InjectView(uk.co.chrisjenx.calligraphy.R.id.icon) @Optional ImageView icon;
        @InjectView(2131755609) @Optional TextView content;
        @InjectView(2131755823) @Optional TextView hint;
        @InjectView(2131755363) @Optional SwitchCompat toggle;
        @InjectView(2131755825) @Optional AvatarView avatar;
        @InjectView(2131755826) @Optional TextView name;
        @InjectView(2131755827) @Optional TextView username;
        @InjectView(2131755828) @Optional AvatarView avatarBig;
        @InjectView(2131755829) @Optional ImageView updateProfilePicture;

        public Holder(View itemView) {
            super(itemView);
            // ButterKnife fills each @Optional field whose id exists in itemView and leaves the
            // rest null instead of failing.
            ButterKnife.inject(this, itemView);
        }

    }
}
