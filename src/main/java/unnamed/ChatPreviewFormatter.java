/*
 * Static text helpers for the chat list that read resources through a static Context, which must
 * be set beforehand. getPreviewText picks one line of preview text for a chat's latest event:
 * placeholders for empty or failed chats, media labels or the event data for visible content, a
 * deleted-message label otherwise, and a sender prefix for certain message types.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import co.draverix.inbox_views.R;
import co.draverix.messenger.data.entity.ChatEvent;
import co.draverix.messenger.data.entity.EventType;

public final class ChatPreviewFormatter {
    public static Context context;

    /**
     * Returns null instead of throwing when context is unset, unlike the other methods here, which
     * dereference it directly.
     */
    public static String getString(int resId) {
        String string = null;
        if (context != null) {
            string = context.getResources().getString(resId);
        }
        return string;
    }

    /**
     * Places the text on the system clipboard as plain text labelled 'inbox'.
     */
    public static void copyToClipboard(CharSequence text) {
        ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("inbox", text));
    }

    public static String getPreviewText(ChatEvent currentChatEvent, String senderId) {
        String preview = null;
        if (currentChatEvent == null) {
            return preview;
        } else if (currentChatEvent.id == null) {
            // An event with a null id yields the empty-chat text before status or type are
            // examined.
            return context.getString(R.string.chat_empty_chat);
        } else if (currentChatEvent.status == ChatEvent.STATUS_FAILED) {
            return context.getString(R.string.notifications_error_message_failed);
        } else {
            if (currentChatEvent.type == null) {
                // A null type is only logged; the switch below is then skipped, so visible content
                // falls back to the raw data.
                Analytics.logMethod("Event type not valid. Event: " + currentChatEvent.toString());
            }
            if (currentChatEvent.hasVisibleContent()) {
                // Text and unlisted types keep the raw data; the media types below replace it with
                // a fixed label.
                preview = currentChatEvent.data;
                if (currentChatEvent.type != null) switch (currentChatEvent.type) {
                    case MESSAGE_PICTURE:
                        preview = context.getString(R.string.chat_picture_message);
                        break;
                    case MESSAGE_GIF:
                        preview = context.getString(R.string.chat_gif_message);
                        break;
                    case MESSAGE_VIDEO:
                        preview = context.getString(R.string.chat_video_message);
                        break;
                    case MESSAGE_AUDIO:
                        preview = context.getString(R.string.chat_audio_message);
                        break;
                    case MESSAGE_DRAWING:
                    case MESSAGE_DRAWING_LEGACY:
                        preview = context.getString(R.string.chat_drawing_message);
                        break;
                }
            } else if (ChatIds.isMessageType(currentChatEvent.type)) {
                preview = context.getString(R.string.deleted_message);
            }
            // Drafts skip the sender prefix entirely.
            if (!currentChatEvent.hasDraftMessage) {
                EventType t = currentChatEvent.type;
                // GIF messages are absent from this list, so they never get a sender prefix.
                boolean hasSenderName = t == EventType.MESSAGE_AUDIO
                        || t == EventType.MESSAGE_DRAWING
                        || t == EventType.MESSAGE_DRAWING_LEGACY
                        || t == EventType.MESSAGE_PICTURE
                        || t == EventType.MESSAGE_TEXT
                        || t == EventType.MESSAGE_VIDEO;
                if (hasSenderName) {
                    String senderName = null;
                    boolean isUserSender = currentChatEvent.isUserSender(senderId);
                    // A null sender gives no prefix. Other users' names appear only in chats whose
                    // id starts with 'grp-', while own messages always get the 'you' label.
                    if (currentChatEvent.sender != null) {
                        // Add the sender name
                        if (isUserSender == false) {
                            // On group chats, add the sender's name
                            if (currentChatEvent.chatId.startsWith("grp-")) {
                                senderName = currentChatEvent.sender.getName();
                            }
                        } else {
                            // Own messages are marked as "you"
                            senderName = context.getString(R.string.chatlist_you);
                        }
                    }

                    if (TextUtils.isEmpty(senderName) == false) {
                        // The sender name and the preview are passed as the two arguments of the
                        // format resource; an empty name leaves the preview unchanged.
                        preview = context.getString(R.string.format_chat_list_preview_with_sender,
                                senderName,
                                preview);
                    }
                }
            }

            return preview;
        }
    }
}
