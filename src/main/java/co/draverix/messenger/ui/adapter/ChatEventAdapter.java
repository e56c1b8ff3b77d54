/*
 * Holds one chat's events and the footer views and maps them onto RecyclerView positions. addEvent
 * keeps events sorted by count and free of duplicate ids. getEventAt, flipPosition and
 * indexOfEventId convert a list index to an adapter position by skipping the footers and reversing
 * the order. getItemViewType picks a layout family from the first visible attachment's mime type
 * and a variant from who sent the event. Binding puts footer views into plain containers and gives
 * each event row its place in a same-sender run. DateHeaderAdapter uses the same position mapping
 * for the sticky headers.
 */
package co.draverix.messenger.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import co.draverix.messenger.R;
import co.draverix.messenger.data.entity.ChatEvent;
import co.draverix.messenger.data.entity.EventType;
import co.draverix.messenger.data.manager.BlockSpamHelper;
import co.draverix.messenger.data.manager.ChatManager;
import co.draverix.messenger.data.manager.PeopleManager;
import co.draverix.messenger.ui.view.event.AttachmentChatEventView;
import co.draverix.messenger.ui.view.event.ChatEventView;

import com.eowise.recyclerview.stickyheaders.StickyHeadersAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import unnamed.ChatMessageAttachment;
import unnamed.ChatSyncDependencies;
import unnamed.DateHeaderProvider;

/**
 * Rows of one chat. events is kept oldest first, by count; the list is laid out reversed, so
 * adapter position 0 is at the bottom. Footer views (presence, block/spam) take the first adapter
 * positions, below the newest event; event rows follow, newest first.
 */
public class ChatEventAdapter extends RecyclerView.Adapter<ChatEventAdapter.ChatEventHolder> {

    /** View type of a footer row; the footer view is put into the row's container when bound. */
    private static final int TYPE_FOOTER = 1000;

    /**
     * currentUserState gives the user id that marks events as the user's own, for view types,
     * binding and read marking. The injected fields must be set before any row is typed or bound.
     */
    @Inject public ChatSyncDependencies currentUserState;
    @Inject public DateHeaderProvider dateFormatter;
    @Inject public PeopleManager peopleManager;
    @Inject public BlockSpamHelper blockSpamHelper;
    @Inject public ChatManager chatManager;

    /**
     * Public and changed in place, so a caller that edits it directly must send its own notify
     * calls.
     */
    public final List<ChatEvent> events = new ArrayList<>();
    /**
     * Each footer shifts every event row's adapter position by one.
     */
    public final List<View> footerViews = new ArrayList<>();
    public boolean isGroupChat;
    public boolean hasPendingEvents;
    public boolean showFooter;
    public final StickyHeadersAdapter dateHeaderAdapter = new DateHeaderAdapter();

    private final LayoutInflater inflater;

    public ChatEventAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        setHasStableIds(true); // the sticky date headers need them
    }

    @Override
    public long getItemId(int position) {
        ChatEvent event = getEventAt(position);
        // A footer's id comes from its view's identity hash, so the id stays the same while that
        // view remains at its place in footerViews.
        return event != null ? event.id.hashCode() : -1 - System.identityHashCode(footerViews.get(position));
    }

    @Override
    public int getItemCount() {
        return footerViews.size() + events.size();
    }

    /** Index into events of the event shown at the given event index (0 = newest). */
    public final int flipPosition(int eventIndex) {
        // Example with 5 events: event index 0 maps to events[4], the newest, and event index 4
        // maps to events[0].
        return events.size() - 1 - eventIndex;
    }

    /** The event at an adapter position, or null for a footer or a position out of range. */
    public final ChatEvent getEventAt(int position) {
        // Example with 2 footers and 5 events: position 2 gives eventIndex 0 and events[4];
        // position 6 gives events[0]; position 7 and positions 0 and 1 give null.
        int eventIndex = position - footerViews.size();
        if (eventIndex < 0 || eventIndex >= events.size()) {
            return null;
        }
        return events.get(flipPosition(eventIndex));
    }

    /** Adapter position of the event with this id, or -1. */
    public final int indexOfEventId(String eventId) {
        for (int i = events.size() - 1; i >= 0; i--) {
            if (TextUtils.equals(events.get(i).id, eventId)) {
                // The adapter position is the footer count plus the flipped index.
                return footerViews.size() + flipPosition(i);
            }
        }
        return -1;
    }

    /** The oldest event, the anchor for loading the page before it. */
    public final ChatEvent getFirstEvent() {
        return events.isEmpty() ? null : events.get(0);
    }

    public final ChatEvent getLatestEvent() {
        return events.isEmpty() ? null : events.get(events.size() - 1);
    }

    public final void clearEvents() {
        events.clear();
        notifyDataSetChanged();
    }

    /**
     * Each event is added without notifying, then one full refresh follows.
     */
    public final void addEvents(List<ChatEvent> newEvents) {
        for (ChatEvent event : newEvents) {
            addEvent(event, false);
        }
        notifyDataSetChanged();
    }

    /**
     * Puts the event in count order, or replaces the event with the same id. With notify, the
     * changed row and its neighbours are redrawn.
     */
    public final void addEvent(ChatEvent event, boolean notify) {
        int existing = -1;
        // A linear search from the newest end finds an earlier copy with the same id, which is
        // removed so the id appears once.
        for (int i = events.size() - 1; i >= 0; i--) {
            if (TextUtils.equals(events.get(i).id, event.id)) {
                existing = i;
                break;
            }
        }
        if (existing != -1) {
            events.remove(existing);
        }
        int index = events.size();
        // Walks back past every event with a higher count, so a new event with an equal count goes
        // after the existing ones. Example: counts [3,5,7] with a new 6: the index starts at 3,
        // 7>6 moves it to 2, 5 stops it, and the result is [3,5,6,7].
        while (index > 0 && events.get(index - 1).count > event.count) {
            index--;
        }
        events.add(index, event);
        // A replaced event that moved shifts every row between its old and new index, so only a
        // full refresh fits.
        if (notify && existing != -1 && existing != index) {
            notifyDataSetChanged();
        } else if (notify) {
            int position = footerViews.size() + flipPosition(index);
            if (existing != -1) {
                notifyItemChanged(position);
            } else {
                notifyItemInserted(position);
            }
            // The neighbours are redrawn because their run position depends on this row:
            // position+1 is the older neighbour and position-1 the newer one. A footer at
            // position-1 is skipped.
            if (position + 1 < getItemCount()) {
                notifyItemChanged(position + 1);
            }
            if (position - 1 >= footerViews.size()) {
                notifyItemChanged(position - 1);
            }
        }
    }

    /**
     * Marks the current user's delivered or sent events up to the read line as read and returns
     * their adapter positions.
     */
    public final List<Integer> markReadUpTo(long readLine) {
        List<Integer> positions = new ArrayList<>();
        String userId = currentUserState.getUserId();
        for (int i = 0; i < events.size(); i++) {
            ChatEvent event = events.get(i);
            // Only events at or below the read line, sent by the current user and still unread or
            // delivered change. The adapter sends no notify here; the caller must refresh the
            // returned positions.
            if (event.count <= readLine && event.isUserSender(userId)
                    && (event.status == ChatEvent.STATUS_UNREAD || event.status == ChatEvent.STATUS_DELIVERED)) {
                event.status = ChatEvent.STATUS_READ;
                positions.add(footerViews.size() + flipPosition(i));
            }
        }
        return positions;
    }

    public final boolean hasFooterView(View view) {
        return view != null && footerViews.contains(view);
    }

    public final void removeFooterView(View view) {
        // Refreshes only when the view was actually in the list.
        if (footerViews.remove(view)) {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position < footerViews.size()) {
            return TYPE_FOOTER;
        }
        ChatEvent event = getEventAt(position);
        // A welcome message takes type 100 before any attachment is checked.
        if (event.type == EventType.CHATROOM_WELCOME_MESSAGE) {
            return 100;
        }
        ChatMessageAttachment attachment = getVisibleAttachment(event);
        int itemType;
        // A missing attachment or mime type becomes "", reaches the default case and gives -1,
        // which getLayoutId maps to the unsupported layout. invite, add and leave give 99 whatever
        // the sender.
        switch (attachment == null || attachment.mimeType == null ? "" : attachment.mimeType) {
            case "invite":
            case "add":
            case "leave":
                return 99;
            case "text/plain":
                itemType = 0;
                break;
            case "link":
                itemType = 18;
                break;
            case "image/jpeg":
            case "image/jpg":
            case "image/png":
                itemType = 3;
                break;
            case "image/gif":
                itemType = 15;
                break;
            case "audio/m4a":
                itemType = 9;
                break;
            case "video/mp4":
                itemType = 6;
                break;
            case "draw/txt":
                itemType = 12;
                break;
            default:
                return -1;
        }
        // Base types are the group variants, spaced by 3: +0 for others in a group, +1 for others
        // in a 1:1 chat, +2 for the current user. Example: an image/png sent by the current user
        // gives 3+2=5, view_event_picture_user; a gif from the other person in a 1:1 chat gives
        // 16.
        if (event.isUserSender(currentUserState.getUserId())) {
            itemType += 2;
        } else if (!isGroupChat) {
            itemType++;
        }
        return itemType;
    }

    private static ChatMessageAttachment getVisibleAttachment(ChatEvent event) {
        // Attachments are rebuilt only when the list exists but is empty and the event has a type.
        if (event.type != null && event.getAttachments() != null && event.getAttachments().isEmpty()) {
            // Events stored before attachments existed get theirs from type and data.
            event.updateAttachments();
        }
        if (event.getAttachments() != null) {
            for (ChatMessageAttachment attachment : event.getAttachments()) {
                // The first attachment that is not hidden decides the row; when all are hidden,
                // the result is null.
                if (!attachment.hidden) {
                    return attachment;
                }
            }
        }
        return null;
    }

    private static int getLayoutId(int viewType) {
        switch (viewType) {
            case 0:
                return R.layout.view_event_text_group;
            case 1:
                return R.layout.view_event_text;
            case 2:
                return R.layout.view_event_text_user;
            case 3:
                return R.layout.view_event_picture_group;
            case 4:
                return R.layout.view_event_picture;
            case 5:
                return R.layout.view_event_picture_user;
            case 6:
                return R.layout.view_event_video_group;
            case 7:
                return R.layout.view_event_video;
            case 8:
                return R.layout.view_event_video_user;
            case 9:
                return R.layout.view_event_audio_group;
            case 10:
                return R.layout.view_event_audio;
            case 11:
                return R.layout.view_event_audio_user;
            case 12:
                return R.layout.view_event_drawing_group;
            case 13:
                return R.layout.view_event_drawing;
            case 14:
                return R.layout.view_event_drawing_user;
            case 15:
                return R.layout.view_event_gif_group;
            case 16:
                return R.layout.view_event_gif;
            case 17:
                return R.layout.view_event_gif_user;
            case 18:
                return R.layout.view_event_link_group;
            case 19:
                return R.layout.view_event_link;
            case 20:
                return R.layout.view_event_link_user;
            case 99:
                return R.layout.view_event_notification;
            case 100:
                return R.layout.view_event_welcome_message;
            default:
                return R.layout.view_event_unsupported;
        }
    }

    @Override
    public ChatEventHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            // A footer row is an empty full-width container; the footer view itself is added when
            // the row is bound.
            FrameLayout container = new FrameLayout(parent.getContext());
            container.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ChatEventHolder(container);
        }
        return new ChatEventHolder(inflater.inflate(getLayoutId(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(ChatEventHolder holder, int position) {
        if (position < footerViews.size()) {
            FrameLayout container = (FrameLayout) holder.itemView;
            View footer = footerViews.get(position);
            // A view can have only one parent, so the footer is taken from any earlier container.
            // A recycled container may still hold another footer, so it is cleared first.
            if (footer.getParent() != container) {
                if (footer.getParent() != null) {
                    ((ViewGroup) footer.getParent()).removeView(footer);
                }
                container.removeAllViews();
                container.addView(footer);
            }
            return;
        }
        ChatEvent event = getEventAt(position);
        ChatEventView view = (ChatEventView) holder.itemView;
        // A holder reused for a different event id first drops the state it showed for the old
        // one.
        if (view.getEvent() != null && !TextUtils.equals(view.getEvent().id, event.id)) {
            view.resetInitialStatus();
        }
        view.setIsGroupChat(isGroupChat);
        view.setIsUserEvent(event.isUserSender(currentUserState.getUserId()));
        int groupPosition = getGroupPosition(position);
        if (view instanceof AttachmentChatEventView) {
            ((AttachmentChatEventView) view).setEvent(event, getVisibleAttachment(event), groupPosition);
        } else {
            view.setEvent(event, groupPosition);
        }
    }

    /**
     * Place of the event in a run of events by one sender: 0 alone, 1 first (oldest), 2 middle,
     * 3 last. Rows 0 and 1 show the sender.
     */
    private int getGroupPosition(int position) {
        ChatEvent event = getEventAt(position);
        // The layout is reversed, so the older neighbour is at position+1, and getEventAt returns
        // null past the end. The newer side ignores footer positions.
        boolean sameAsOlder = isSameRun(event, getEventAt(position + 1));
        boolean sameAsNewer = position - 1 >= footerViews.size() && isSameRun(event, getEventAt(position - 1));
        // Example with three events in a row from one sender in the same bucket: the oldest has no
        // older match and a newer match, giving 1; the middle gives 2; the newest has an older
        // match but no newer one, giving 3.
        if (!sameAsOlder) {
            return sameAsNewer ? 1 : 0;
        }
        return sameAsNewer ? 2 : 3;
    }

    private boolean isSameRun(ChatEvent event, ChatEvent other) {
        if (other == null || event.time == null || other.time == null
                || !TextUtils.equals(event.getSenderId(), other.getSenderId())) {
            return false;
        }
        // Events of the same sender join a run only when both have a time and fall in the same
        // DateHeaderProvider bucket.
        return dateFormatter.getBucketKey(event.time) == dateFormatter.getBucketKey(other.time);
    }

    public static class ChatEventHolder extends RecyclerView.ViewHolder {
        public ChatEventHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * One date header above each run of events in the same DateHeaderProvider bucket. Footer rows
     * take the header of the newest event.
     */
    final class DateHeaderAdapter implements StickyHeadersAdapter<ChatEventHolder> {
        @Override
        public ChatEventHolder onCreateViewHolder(ViewGroup parent) {
            return new ChatEventHolder(inflater.inflate(R.layout.view_chat_date_header, parent, false));
        }

        @Override
        public void onBindViewHolder(ChatEventHolder holder, int position) {
            // Math.max maps footer positions onto the newest event, so the footers share its
            // header. With no events, the text is null.
            ChatEvent event = getEventAt(Math.max(position, footerViews.size()));
            ((TextView) holder.itemView).setText(event == null || event.time == null ? null : dateFormatter.formatHeader(event.time));
        }

        @Override
        public long getHeaderId(int position) {
            ChatEvent event = getEventAt(Math.max(position, footerViews.size()));
            // An event that is missing or has no time gets header id 0.
            return event == null || event.time == null ? 0 : dateFormatter.getBucketKey(event.time);
        }
    }
}
