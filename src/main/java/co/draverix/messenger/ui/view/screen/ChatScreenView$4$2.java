/*
 * Continuation that runs once the share intent for a chat message is built. When task.e() is false
 * it records a share analytics event, picks a chooser title from the message's event type, and
 * starts the system chooser with the task's Intent from the captured context. When task.e() is
 * true it does nothing and returns null.
 */
package co.draverix.messenger.ui.view.screen;

import android.content.Context;
import android.content.Intent;

import bolts.Continuation;
import bolts.Task;

import co.draverix.inbox_utils.R;
import co.draverix.messenger.analytics.InboxAnalytics;
import co.draverix.messenger.data.entity.EventType;

class ChatScreenView$4$2 implements Continuation<Intent, Object> {
    final ChatScreenView$4 parentListener;
    final String messageType;
    final boolean isGroup;
    final Context context;

    ChatScreenView$4$2(ChatScreenView$4 parentListener, String messageType, boolean isGroup,
                       Context context) {
        this.parentListener = parentListener;
        this.messageType = messageType;
        this.isGroup = isGroup;
        this.context = context;
    }

    @Override
    public Object then(Task<Intent> task) throws Exception {
        if (!task.e()) {
            InboxAnalytics.trackEvent("Chat_Message_Shared", "Message_Type", messageType,
                  "Group", isGroup);
            String title;

            // Title choice: text gets share_text; pictures, both drawing types and GIFs get
            // chat_share_image; video gets share_video; audio gets share_audio; any other type
            // falls back to the generic share string.
            if (parentListener.event.type.equals(EventType.MESSAGE_TEXT)) {
                title = parentListener.chatView.getResources().getString(R.string.share_text);
            } else if (parentListener.event.type.equals(EventType.MESSAGE_PICTURE) ||
                       parentListener.event.type.equals(EventType.MESSAGE_DRAWING_LEGACY) ||
                       parentListener.event.type.equals(EventType.MESSAGE_DRAWING) ||
                       parentListener.event.type.equals(EventType.MESSAGE_GIF)) {
                title = parentListener.chatView.getResources().getString(R.string.chat_share_image);
            } else if (parentListener.event.type.equals(EventType.MESSAGE_VIDEO)) {
                title = parentListener.chatView.getResources().getString(R.string.share_video);
            } else if (parentListener.event.type == EventType.MESSAGE_AUDIO) {
                title = parentListener.chatView.getResources().getString(R.string.share_audio);
            } else {
                title = parentListener.chatView.getResources().getString(R.string.share);
            }
            // Intent.createChooser wraps the result so the user picks a target app, with the
            // chosen title shown above the list.
            context.startActivity(Intent.createChooser(task.getResult(), title));
        }
        return null;
    }
}
