package unnamed;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import co.draverix.inbox_views.R;
import co.draverix.messenger.data.entity.BaseChatListEntry;
import co.draverix.messenger.data.entity.DirectMessageListEntry;
import co.draverix.messenger.data.entity.DirectMessageSortComparator;
import co.draverix.messenger.ui.adapter.AbstractChatAdapter;

import java.util.Comparator;
import java.util.Date;

import javax.inject.Inject;

import de.greenrobot.event.EventBus;

import timber.log.Timber;

import uk.co.chrisjenx.calligraphy.CalligraphyUtils;

/**
 * Binds DirectMessageListEntry rows and orders them with DirectMessageSortComparator.
 */
public final class DirectMessageChatAdapter extends AbstractChatAdapter {
  private DirectMessageSortComparator sortComparator;

  @Override protected void bindChatHolder(AbstractChatAdapter.ChatHolder holder, BaseChatListEntry entry) {
    // Entries must be DirectMessageListEntry, and other BaseChatListEntry types throw
    // ClassCastException.
    DirectMessageListEntry chat = (DirectMessageListEntry) entry;
    Timber.d("bindOnChat() called with: holder = [" + holder + "], chat = [" + chat + "]");

    holder.entry = chat;
    holder.name.setText(chat.getDisplayName());
    holder.avatar.setContent(chat.getDisplayName(), chat.getPictureUri(), chat.isGroup());

    // Unread chats use a different color resource from read ones, applied to both timestamp and
    // message.
    int color = holder.itemView.getResources().getColor(chat.getUnreadCount() != 0 ? 2131689507 : R.color.chat_list_gray);
    holder.timestamp.setTextColor(color);
    holder.message.setTextColor(color);

    if (chat.getUnreadCount() == 0) {
      holder.count.setVisibility(View.GONE);

    } else {
      String unreadCount;
      // Counts below 100 show as is, and 100 or more show "99+". For example, 42 gives "42" and
      // 250 gives "99+".
      if (chat.getUnreadCount() < 100) {
        unreadCount = Long.toString(chat.getUnreadCount());
      } else {
        unreadCount = "99+";
      }

      holder.count.setText(unreadCount);
      holder.count.setVisibility(View.VISIBLE);
    }

    holder.mute.setVisibility(chat.isMuted() ? View.VISIBLE : View.GONE);
    String messageText = chat.getDraftMessage();
    boolean isDraft = !TextUtils.isEmpty(messageText);
    Context context = holder.itemView.getContext();

    // A non-empty draft replaces the last message. Status, timestamp and message text are set only
    // when there is no draft.
    if (!isDraft) {
      if (chat.isCurrentUserEvent()) {
        holder.messageStatus.setVisibility(View.VISIBLE);
        holder.messageStatus.setState(chat.getStatus());

      } else {
        holder.messageStatus.setVisibility(View.GONE);
      }

      // With no message id there is nothing to date, so the timestamp is blanked.
      if (TextUtils.isEmpty(chat.getMessageId())) {
        holder.timestamp.setText("");

      } else {
        Date dateCreated = new Date(chat.getTime());
        holder.timestamp.setText(DateFormatter.formatTimestamp(context, dateCreated, new Date()));
      }

      messageText = chat.getMessage();
    }

    String typefaceFile = "fonts/roboto-regular.ttf";
    // Unread chats use the medium font for name, message and timestamp. Read chats use the regular
    // font.
    if (chat.getUnreadCount() != 0) {
      typefaceFile = "fonts/roboto-medium.ttf";
    }

    // Html.fromHtml is applied only to non-empty text. Null or empty text is set unchanged.
    holder.message.setText(!TextUtils.isEmpty(messageText) ? Html.fromHtml(messageText) : messageText);

    CalligraphyUtils.applyFontToTextView(context, holder.name, typefaceFile);
    CalligraphyUtils.applyFontToTextView(context, holder.message, typefaceFile);
    CalligraphyUtils.applyFontToTextView(context, holder.timestamp, typefaceFile);
  }

  @Inject public DirectMessageChatAdapter(Context context, EventBus bus) {
    super(bus, context);
    sortComparator = new DirectMessageSortComparator();
    // Stable ids let RecyclerView keep row identity across full data changes.
    setHasStableIds(true);
  }

  @Override protected Comparator<DirectMessageListEntry> getComparator() {
    return sortComparator;
  }
}
