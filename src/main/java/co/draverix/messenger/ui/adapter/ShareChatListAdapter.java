/*
 * Shows a sorted list of direct-message entries and reports which one the user taps. As a
 * DataListener it takes each full list from a loader, sorts it with DirectMessageSortComparator
 * and redraws everything; each row shows the entry's display name and avatar, and a tap goes to
 * chatListener if one is set.
 */
package co.draverix.messenger.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import co.draverix.inbox_views.R;
import co.draverix.messenger.data.entity.DirectMessageListEntry;
import co.draverix.messenger.data.entity.DirectMessageSortComparator;
import co.draverix.messenger.data.loader.DataListener;
import co.draverix.messenger.ui.view.AvatarView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public final class ShareChatListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements DataListener {

    private LayoutInflater inflater;
    private List<DirectMessageListEntry> entries;
    private DirectMessageSortComparator sortComparator = new DirectMessageSortComparator();
    public OnChatSelectedListener chatListener;

    public interface OnChatSelectedListener {
        void onChatSelected(DirectMessageListEntry entry);
    }

    @Override
    public void onDataAvailable(Object data) {
        // Treats data as a List of DirectMessageListEntry through an unchecked cast.
        setEntries((List<DirectMessageListEntry>)data);
    }

    @Override
    public void onDataChanged(Object data, List deltas) {
        // deltas are ignored; the full list replaces the old one.
        setEntries((List<DirectMessageListEntry>)data);
    }

    @Inject
    public ShareChatListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        entries = new ArrayList<>();
        // Stable ids come from getItemId, the hash of each entry's id, letting RecyclerView keep
        // rows matched to entries across notifyDataSetChanged.
        setHasStableIds(true);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = inflater.inflate(2130903279, parent, false);
        return new ChatHolder(view, chatListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ChatHolder chatHolder = (ChatHolder) holder;
        final DirectMessageListEntry entry = entries.get(position);

        chatHolder.name.setText(entry.getDisplayName());
        chatHolder.avatar.setContent(entry.getDisplayName(), entry.getPictureUri(), entry.isGroup());
        chatHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the adapter's chatListener at click time, so a listener set after rows
                // were created still receives taps.
                if (chatListener != null) {
                    chatListener.onChatSelected(entry);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    @Override public long getItemId(int position) {
        return entries.get(position).getId().hashCode();
    }

    static class ChatHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.avatar) AvatarView avatar;
        @InjectView(R.id.row_name) TextView name;

        /**
         * Keeps the listener as it was when the holder was created; clicks go through the adapter
         * field instead.
         */
        private OnChatSelectedListener listener;

        public ChatHolder(View itemView, OnChatSelectedListener listener) {
            super(itemView);

            this.listener = listener;
            ButterKnife.inject(this, itemView);
        }
    }

    private void setEntries(List<DirectMessageListEntry> entries) {
        this.entries = entries;
        // The list is stored by reference and sorted in place, so the caller's own list is
        // reordered too and must be modifiable.
        Collections.sort(this.entries, sortComparator);
        notifyDataSetChanged();
    }
}
