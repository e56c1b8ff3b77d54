package co.draverix.messenger.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import co.draverix.inbox_views.MessageStatusView;
import co.draverix.inbox_views.R;
import co.draverix.messenger.app.CurrentUser;
import co.draverix.messenger.data.entity.ChatEvent;
import co.draverix.messenger.data.entity.EventType;
import co.draverix.messenger.data.entity.FullChat;
import co.draverix.messenger.data.entity.User;
import co.draverix.messenger.data.loader.DataListener;
import co.draverix.messenger.data.loader.Delta;
import co.draverix.messenger.ui.StringUtils;
import co.draverix.messenger.ui.fragment.InviteFragment;
import co.draverix.messenger.ui.view.AvatarView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyUtils;

/**
 * Chat list adapter. When there is at least one chat, one extra row after the chats shows the
 * invitation layout. Data from DataListener replaces the whole list.
 */
public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.ChatListElementHolder> implements DataListener {

    private List<FullChat> chats;
    final EventBus eventBus;
    @Inject CurrentUser currentUser;
    private LayoutInflater inflater;
    private boolean hasData;

    @Override public void onBindViewHolder(ChatListElementHolder holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public ChatListElementHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override @SuppressWarnings("unchecked")
    public void onDataAvailable(Object data) {
        setChats((List<FullChat>) data);
    }

    @Override @SuppressWarnings("unchecked")
    public void onDataChanged(Object data, List deltas) {
        setChatsWithDeltas((List<FullChat>) data, deltas);
    }

    public ChatAdapter(Context context, EventBus eventBus) {
        inflater = LayoutInflater.from(context);
        this.eventBus = eventBus;
        chats = new ArrayList<>();
        // Stable ids come from getItemId, which uses each chat's hashCode.
        setHasStableIds(true);
    }

    public FullChat getChat(int position) {
        return isValidPosition(position) ? chats.get(position) : null;
    }

    /**
     * A position at or past chats.size() is treated as the trailing invitation row.
     */
    private boolean isValidPosition(int position) {
        return position < chats.size();
    }

    @Override public long getItemId(int position) {
        return isValidPosition(position) ? chats.get(position).hashCode() : -1;
    }

    @Override
    public int getItemCount() {
        // Example: 3 chats give 4 rows, with positions 0-2 for chats and 3 for the invitation. An
        // empty list gives no rows, so the invitation row is hidden too.
        return chats.size() > 0 ? chats.size() + 1 : 0;
    }

    @Override public int getItemViewType(int position) {
        // View types are layout resource ids, so createHolder can inflate the type directly.
        return isValidPosition(position) ? R.layout.element_chatlist : R.layout.chat_invitation_layout;
    }

    public ChatListElementHolder createHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(viewType, parent, false);
        // Only element_chatlist gets a ChatHolder. bindHolder casts to ChatHolder for chat
        // positions, so the two checks must agree.
        return viewType == R.layout.element_chatlist ?
                new ChatHolder(view) :
                new ChatListElementHolder(view);
    }

    public void bindHolder(ChatListElementHolder holder, int position) {
        if (isValidPosition(position)) {
            final FullChat chat = getChat(position);
            final ChatHolder chatHolder = (ChatHolder) holder;
            populateChatHolder(chatHolder, chat);
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // The value passed as position is the clicked view's id, either the row or the
                    // avatar, not the adapter position.
                    eventBus.e(new ChatViewClicked(v.getId(), chat));
                }
            };
            chatHolder.itemView.setOnClickListener(clickListener);
            chatHolder.avatar.setOnClickListener(clickListener);
            chatHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override public boolean onLongClick(View v) {
                    eventBus.e(new ChatLongPressed(chat));
                    // Returning true consumes the long press so no click follows it.
                    return true;
                }
            });
        }
        else {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    eventBus.e(new InviteFragment.Show());
                }
            });
        }
    }

    public static class ChatViewClicked {
        private int position;
        private FullChat chat;

        public ChatViewClicked(int position, FullChat chat) {
            this.position = position;
            this.chat = chat;
        }

        public int getPosition() {
            return position;
        }

        public FullChat getChat() {
            return chat;
        }
    }

    public static class ChatLongPressed {
        public FullChat chat;

        public ChatLongPressed(FullChat chat) {
            this.chat = chat;
        }
    }

    /**
     * Fills a chat row from its FullChat. Visibility is set on both branches because holders are
     * recycled and keep their last state.
     */
    private void populateChatHolder(ChatHolder holder, FullChat element) {
        holder.chat = element;
        holder.name.setText(element.getDisplayName());

        if (element.isGroup) {
            holder.avatar.setChat(element);
        } else if (!element.getUsers().isEmpty()) {
            User user = element.getUsers().get(0);
            holder.avatar.setUser(user);
        }

        int messageColor = holder.itemView.getResources().getColor(element.unreadCount != 0 ? R.color.black_87 : R.color.chat_list_gray);
        int timestampColor = holder.itemView.getResources().getColor(element.unreadCount != 0 ? R.color.green : R.color.chat_list_gray);

        holder.timestamp.setTextColor(timestampColor);
        holder.message.setTextColor(messageColor);

        String text;

        if(element.unreadCount == 0) {
            holder.count.setVisibility(View.GONE);
        } else {
            // Counts of 100 and above show as "99+".
            text = element.unreadCount < 100 ? Integer.toString(element.unreadCount) : "99+";
            holder.count.setText(text);
            holder.count.setVisibility(View.VISIBLE);
        }

        holder.mute.setVisibility(element.isMuted ? View.VISIBLE : View.GONE);

        ChatEvent event = element.getLastEvent();
        if (event != null && event.isUserSender(currentUser.getUser())) {
            holder.messageStatus.setVisibility(View.VISIBLE);
            holder.messageStatus.setState(event.status);
        }
        else {
            holder.messageStatus.setVisibility(View.GONE);
        }

        event = element.getLastEvent();
        Context context = holder.itemView.getContext();

        // A missing last event is swapped for a new ChatEvent so the code below needs no null
        // checks. An event with no id gets a blank timestamp and the empty-chat text.
        if (event == null) {
            event = new ChatEvent();
            Log.e("ChatAdapter", "event was null");
        }

        if (event.id == null) {
            holder.timestamp.setText("");
        } else {
            holder.timestamp.setText(StringUtils.formatRelativeTime(context, event.time, new Date()));
        }

        if (event.id == null) {
            text = context.getString(co.draverix.inbox_utils.R.string.chat_empty_chat);
        }
        // status 0 marks a message that failed to send
        else if (event.status != 0) {
            // The type picks the preview text. Text messages and unknown types show the event's
            // data, and media types show a fixed label.
            text = event.data;
            if (event.type != null) switch (event.type) {
                case MESSAGE_TEXT:
                    text = event.data;
                    break;
                case MESSAGE_VIDEO:
                    text = context.getString(co.draverix.inbox_utils.R.string.chat_video_message);
                    break;
                case MESSAGE_GIF:
                    text = context.getString(co.draverix.inbox_utils.R.string.chat_gif_message);
                    break;
                case MESSAGE_AUDIO:
                    text = context.getString(co.draverix.inbox_utils.R.string.chat_audio_message);
                    break;
                case MESSAGE_DRAWING:
                case MESSAGE_DRAWING_LEGACY:
                    text = context.getString(co.draverix.inbox_utils.R.string.chat_drawing_message);
                    break;
                case MESSAGE_PICTURE:
                    text = context.getString(co.draverix.inbox_utils.R.string.chat_picture_message);
                    break;
                default:
                    text = event.data;
            }

            // The sender prefix is added only for previewable types without a draft. Own messages
            // get "you", group chats get the sender's name, and the other party in a one-to-one
            // chat gets none.
            if (!event.hasDraftMessage && isPreviewableType(event.type)) {
                String sender = null;
                boolean isSenderCurrentUser = event.isUserSender(currentUser.getUser());
                if (event.sender != null) {
                    if (isSenderCurrentUser) {
                        sender = context.getString(co.draverix.inbox_utils.R.string.chatlist_you);
                    } else if (element.isGroup) {
                        sender = event.sender.getName();
                    }
                }
                if (!TextUtils.isEmpty(sender)) {
                    text = context.getString(co.draverix.inbox_utils.R.string.format_chat_list_preview_with_sender, sender, text);
                }
            }
        }
        else {
            text = context.getString(co.draverix.inbox_utils.R.string.notifications_error_message_failed);
        }

        // Non-empty text is parsed as HTML; empty or null text is set as is.
        holder.message.setText(!TextUtils.isEmpty(text) ? Html.fromHtml(text) : text);
        // Unread chats use the medium font and read chats the regular one, matching the darker
        // message color set above.
        CalligraphyUtils.applyFontToTextView(context, holder.message, element.unreadCount != 0 ? "fonts/roboto-medium.ttf" : "fonts/roboto-regular.ttf");
    }

    /**
     * Message types that may get a sender prefix. Any other event type is shown without one.
     */
    private boolean isPreviewableType(EventType type) {
        return type == EventType.MESSAGE_AUDIO ||
               type == EventType.MESSAGE_DRAWING ||
               type == EventType.MESSAGE_DRAWING_LEGACY ||
               type == EventType.MESSAGE_PICTURE ||
               type == EventType.MESSAGE_TEXT ||
               type == EventType.MESSAGE_VIDEO;
    }

    /**
     * Stores the given list reference and redraws every row.
     */
    public void setChats(List<FullChat> elements) {
        this.chats = elements;
        hasData = true;
        notifyDataSetChanged();
    }

    public void setChatsWithDeltas(List<FullChat> elements, List<Delta> deltas) {
        this.chats = elements;
        hasData = true;
        notifyDataSetChanged();
    }

    /**
     * Holder for the invitation row, which has no bound views.
     */
    public static class ChatListElementHolder extends RecyclerView.ViewHolder {
        public ChatListElementHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Views are bound by ButterKnife.inject in the constructor, so the layout must contain every
     * id listed.
     */
    public static class ChatHolder extends ChatListElementHolder {
        @InjectView(R.id.avatar) AvatarView avatar;
        @InjectView(R.id.content) ViewGroup content;
        @InjectView(R.id.name) TextView name;
        @InjectView(R.id.message) TextView message;
        @InjectView(R.id.count) TextView count;
        @InjectView(R.id.timestamp)TextView timestamp;
        @InjectView(R.id.mute) ImageView mute;
        @InjectView(R.id.messageStatus) MessageStatusView messageStatus;
        FullChat chat;

        public ChatHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }
}
