/*
 * Continuation that runs after a chat message's content save finishes. It records a save analytics
 * event with the message type and group flag, then logs the outcome. When task.e() is false it
 * also shows a long Snackbar confirming the save.
 */
package co.draverix.messenger.ui.view.screen;

import android.support.design.widget.Snackbar;
import android.util.Log;

import bolts.Continuation;
import bolts.Task;

import co.draverix.inbox_utils.R;
import co.draverix.messenger.analytics.InboxAnalytics;
import co.draverix.messenger.ui.UiUtils;

class ChatScreenView$4$1 implements Continuation<String, Object> {
    final ChatScreenView$4 parentListener;
    final String messageType;
    final boolean isGroup;

    ChatScreenView$4$1(ChatScreenView$4 parentListener, String messageType, boolean isGroup) {
        this.parentListener = parentListener;
        this.messageType = messageType;
        this.isGroup = isGroup;
    }

    @Override
    public Object then(Task<String> task) throws Exception {
        // The analytics event is tracked before the branch, so it fires whether task.e() is true
        // or false.
        InboxAnalytics.trackEvent("Chat_Message_Saved", "Message_Type", messageType, "Group", isGroup);
        if (task.e()) {
            Log.d("ChatScreenView", "failed to save");
            // The full stack trace of task.getError() goes to the error log, after the short debug
            // line.
            Log.e("ChatScreenView", Log.getStackTraceString(task.getError()));
        } else {
            Log.d("ChatScreenView", "save successful");
            Snackbar.make(parentListener.chatView, UiUtils.createColoredText(parentListener.chatView.getContext(),
                  R.string.chat_content_save_success, 2131624199),
                  Snackbar.LENGTH_LONG).show();
        }

        return null;
    }
}
