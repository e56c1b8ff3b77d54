/*
 * Base RecyclerView adapter for a sorted chat list showing one row per entry followed by a single
 * call-to-action row, which exists only while there is at least one entry. New lists arrive
 * through the DataListener callbacks or updateList and updateListWithDeltas, are sorted with the
 * subclass comparator, and are diffed by id and content against the current entries so that only
 * changed rows are notified. Subclasses supply the comparator and bindChatHolder. Taps on rows,
 * avatars and the call-to-action button are posted as events on the shared EventBus rather than
 * handled here.
 */
package co.draverix.messenger.ui.adapter;

import android.content.Context;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import co.draverix.inbox_views.CallToActionItem;
import co.draverix.inbox_views.MessageStatusView;
import co.draverix.inbox_views.R;
import co.draverix.messenger.data.entity.BaseChatListEntry;
import co.draverix.messenger.data.entity.DirectMessageListEntry;
import co.draverix.messenger.data.loader.DataListener;
import co.draverix.messenger.data.loader.Delta;
import co.draverix.messenger.ui.fragment.InviteFragment;
import co.draverix.messenger.ui.view.AvatarView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import de.greenrobot.event.EventBus;

import timber.log.Timber;

import unnamed.ChatSyncDependencies;

public abstract class AbstractChatAdapter<T extends BaseChatListEntry> extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements DataListener<List> {

    @Inject public ChatSyncDependencies currentUser;

    protected final EventBus eventBus;
    protected final Runnable notifyRunnable = new Runnable() {
        @Override
        public final void run() {
            AbstractChatAdapter.this.notifyDataSetChanged();
        }
    };

    protected LayoutInflater inflater;
    /**
     * Current entries in comparator order; each updateListState call replaces it with the list it
     * was given, so the caller's list becomes the adapter's backing list.
     */
    protected List<T> entries;

    @Override
    public void onDataAvailable(List data) {
        // A first load takes the same sort-and-diff path as a later change, starting from whatever
        // entries are shown now.
        updateListState((List<T>) data, null);
    }

    @Override
    public void onDataChanged(final List data, List deltas) {
        updateListState((List<T>) data, deltas);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Timber.d("onBindViewHolder() called with: " + "viewHolder = [" + viewHolder + "], position = [" + position + "]");
        // With n entries, positions 0 to n-1 are chat rows and position n is the call-to-action
        // row, whose item view is itself a CallToActionItem.
        if (isEntry(position)) {
            final BaseChatListEntry entry = isEntry(position) ? this.entries.get(position) : null;
            ChatHolder chatHolder = (ChatHolder) viewHolder;
            bindChatHolder(chatHolder, (T) entry);
            // One listener serves both the whole row and the avatar; EntryClickEvent carries the
            // id of the tapped view so receivers can tell the two apart, plus the entry's id.
            View.OnClickListener entryClickListener = new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    eventBus.post(new EntryClickEvent(v.getId(), entry.getId()));
                }
            };
            chatHolder.itemView.setOnClickListener(entryClickListener);
            chatHolder.avatar.setOnClickListener(entryClickListener);
            chatHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public final boolean onLongClick(View v) {
                    eventBus.post(new EntryLongClickEvent(entry.getId()));
                    // Returning true consumes the long press, so the row's ordinary click listener
                    // is not fired as well.
                    return true;
                }
            });
        } else {
            CallToActionItem callToActionItem = (CallToActionItem) viewHolder.itemView;
            callToActionItem.setButtonClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    eventBus.post(new InviteFragment.EmptyMarker());
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // the view type is the layout resource to inflate
        View view = inflater.inflate(viewType, parent, false);
        // Only the entry layout gets a ChatHolder, whose constructor binds its views; every other
        // type, here only the trailing row's layout from getItemViewType, gets the plain
        // CallToActionHolder.
        return viewType == 2130903227 ? new ChatHolder(view) : new CallToActionHolder(view);
    }

    public AbstractChatAdapter(EventBus eventBus, Context context) {
        this.eventBus = eventBus;
        entries = new ArrayList<>();
        inflater = LayoutInflater.from(context);
        // Stable ids let RecyclerView match rows across full refreshes; getItemId supplies them.
        setHasStableIds(true);
    }

    public final boolean isEntry(int position) {
        return position < entries.size();
    }

    @Override
    public long getItemId(int position) {
        // Entry ids come from the entry's hashCode; the trailing row always reports -1.
        return isEntry(position) ? entries.get(position).hashCode() : -1;
    }

    // one extra row after the entries for the call-to-action item
    @Override
    public int getItemCount() {
        // Example: 3 entries give 4 rows, the last being the call-to-action row; an empty list
        // gives 0 rows, so that row is hidden too.
        return entries.size() > 0 ? entries.size() + 1 : 0;
    }
    @Override
    public int getItemViewType(int position) {
        return isEntry(position) ? 2130903227 : 2130903230;
    }

    public final void updateList(List<T> list) {
        updateListState(list, null);
    }

    public final void updateListWithDeltas(List<T> list, List<Delta> deltas) {
        updateListState(list, deltas);
    }

    /**
     * updateListState sorts every incoming list with this comparator before diffing, so rows
     * always appear in its order.
     */
    protected abstract Comparator<T> getComparator();

    private void updateListState(final List<T> data, List<Delta> deltas) {
        Timber.d("updateListState() called with: data = [" + (data != null ? data.size() : 0) + "], deltas = [" + (deltas != null ? deltas.size() : 0) + "]");
        // Sorts the caller's list in place, so the list passed in is reordered and then kept as
        // entries.
        Collections.sort(data, getComparator());
        // Old list is the current entries, new list is the sorted data: two rows are the same item
        // when TextUtils.equals finds their ids equal, two null ids included, and unchanged when
        // isContentTheSameAs agrees; mismatches are logged.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public final int getOldListSize() {
                return entries.size();
            }

            @Override
            public final int getNewListSize() {
                return data.size();
            }

            @Override
            public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                BaseChatListEntry oe = entries.get(oldItemPosition);
                BaseChatListEntry ne = data.get(newItemPosition);
                return TextUtils.equals(oe.getId(), ne.getId());
            }

            @Override
            public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                BaseChatListEntry oe = entries.get(oldItemPosition);
                BaseChatListEntry ne = data.get(newItemPosition);
                boolean result = oe.isContentTheSameAs(ne);
                if (!result) {
                    Timber.d("areContentsTheSame(old: %d): %s", oldItemPosition, oe);
                    Timber.d("areContentsTheSame(new: %d): %s", newItemPosition, ne);
                    Timber.d("areContentsTheSame():  result = [%s]", result);
                }
                return result;
            }

            @Override
            public final Object getChangePayload(int oldItemPosition, int newItemPosition) {
                // The default payload is null, so a changed row is rebound in full.
                return super.getChangePayload(oldItemPosition, newItemPosition);
            }
        });

        // Computed before entries is replaced; it is true only when the list goes from empty to
        // non-empty or back, which is when the trailing row must appear or disappear.
        boolean callToActionChanged = entries.isEmpty() != data.isEmpty();
        diffResult.dispatchUpdatesTo(this);
        entries = data;
        // The diff covers the entries only; the trailing row comes and goes with them.
        if (callToActionChanged) {
            // Example: going from 0 to 3 entries, the diff inserts positions 0 to 2 and the
            // trailing row is inserted at 3; going from 2 to 0, the diff removes both rows and the
            // trailing row, now first, is removed at 0.
            if (data.isEmpty()) notifyItemRemoved(0); else notifyItemInserted(data.size());
        }
    }

    /**
     * Fills a ChatHolder's views for one entry; onBindViewHolder then installs the click listeners
     * itself.
     */
    protected abstract void bindChatHolder(ChatHolder holder, T entry);

    public static final class EntryClickEvent {
        public int clickedViewId;
        public String entryId;

        public EntryClickEvent(int clickedViewId, String entryId) {
            this.clickedViewId = clickedViewId;
            this.entryId = entryId;
        }
    }

    public static final class EntryLongClickEvent {
        public String entryId;

        public EntryLongClickEvent(String entryId) { this.entryId = entryId; }
    }

    public static class CallToActionHolder extends RecyclerView.ViewHolder {

        public CallToActionHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Extends CallToActionHolder, so one holder type covers both row kinds the adapter creates.
     */
    public static class ChatHolder extends CallToActionHolder {

        public DirectMessageListEntry entry;
        @InjectView(R.id.avatar) public AvatarView avatar;
        @InjectView(R.id.name) public TextView name;
        @InjectView(R.id.message) public TextView message;
        @InjectView(R.id.count) public TextView count;
        @InjectView(R.id.timestamp) public TextView timestamp;
        @InjectView(R.id.mute) public ImageView mute;
        @InjectView(R.id.content) ViewGroup content;
        @InjectView(R.id.messageStatus) public MessageStatusView messageStatus;

        public ChatHolder(View itemView) {
            super(itemView);
            // Fills the @InjectView fields through the matching ViewInjector, which requires every
            // listed view in the row layout.
            ButterKnife.inject(this, itemView);
        }
    }
}
