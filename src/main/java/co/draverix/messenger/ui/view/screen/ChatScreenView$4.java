/*
 * Handles a selection from the long-press list dialog for one chat message. It first re-reads the
 * event from the event manager; if the stored copy is missing or has status 4, it only shows a
 * short toast. Otherwise, index 0 on a text message copies its text to the clipboard. Every other
 * choice is routed by index to save, forward, share, resend or dismiss. The asynchronous save and
 * share results are finished in ChatScreenView$4$1 and ChatScreenView$4$2, which get the message
 * type and group flag computed here.
 */
package co.draverix.messenger.ui.view.screen;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import bolts.Task;

import co.draverix.analytics.Analytics;
import co.draverix.inbox_utils.R;
import co.draverix.messenger.analytics.AnalyticsUtils;
import co.draverix.messenger.analytics.InboxAnalytics;
import co.draverix.messenger.data.entity.ChatEvent;
import co.draverix.messenger.data.entity.EventType;
import co.draverix.messenger.ui.fragment.ForwardFragment;

import com.afollestad.materialdialogs.MaterialDialog;

class ChatScreenView$4 implements MaterialDialog.ListCallback {
    final ChatScreenView chatView;
    /**
     * The message the dialog was opened for; its id drives the stored-event lookup and every
     * action below.
     */
    final ChatEvent event;

    ChatScreenView$4(ChatScreenView chatView, ChatEvent event) {
        this.chatView = chatView;
        this.event = event;
    }

    @Override
    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
        // Computed once and handed to the save and share continuations, so they report the same
        // values as the copy and dismiss events.
        final String messageType = AnalyticsUtils.describeChatEvent(event);
        boolean isGroup = InboxAnalytics.isGroup();

        ChatEvent storedEvent = chatView.eventManager.getEvent(event.id);
        // A null lookup means the message is no longer stored. Status 4 is treated the same way,
        // so both cases end at the toast at the bottom.
        boolean isEventInDB = (storedEvent != null && storedEvent.status != 4);
        if (isEventInDB) {
            // Only index 0 on a text message is Copy. Indexes 1 to 4 on a text message still go
            // through the switch, so a text message never reaches the save case.
            if (event.type == EventType.MESSAGE_TEXT && which == 0){
                ClipboardManager clipboard = (ClipboardManager) chatView.getContext()
                      .getSystemService(Context.CLIPBOARD_SERVICE);
                // The label is only a description; the copied value is event.data.
                ClipData clip = ClipData.newPlainText("inbox", event.data);
                clipboard.setPrimaryClip(clip);
                InboxAnalytics.trackEvent("Chat_Message_Copied", "Message_Type", messageType,
                      "Group", isGroup);
            } else {
                // Indexes outside 0 to 4 match no case and do nothing.
                switch (which) {
                    // Save runs asynchronously; its continuation records the analytics event and
                    // shows the success Snackbar or logs the error.
                    case 0: {
                        // Save button tapped

                        chatView.fileManager.saveContent((Activity) chatView.getContext(),
                              event, chatView.presenter.getChat().isGroup, false)
                                  .a(new ChatScreenView$4$1(this, messageType, isGroup), Task.b);
                        break;
                    }
                    case 1: {
                        // Forward button tapped
                        InboxAnalytics.trackEvent("Chat_Message_Forward_Tapped",
                                                  "Message_Type",
                                                  AnalyticsUtils.describeChatEvent(event),
                                                  "Group",
                                                  InboxAnalytics.isGroup());
                        // Forward_Origin is set to "Forward" even when the toast branch below is
                        // taken instead of opening the forward screen.
                        Analytics.putProperty("Forward_Origin", (Object) "Forward");

                        // Only events for which wasSent() returns true are posted to the event bus
                        // for forwarding; the rest get a long toast.
                        if (event.wasSent()) {
                            // show forward fragment
                            chatView.eventBus.e(
                                  new ForwardFragment.Show(event.id, 2,
                                                           false, true));
                        } else {
                            Toast.makeText(chatView.getActivity(), R.string.forward_event_has_to_be_sent_first,
                                  Toast.LENGTH_LONG).show();
                        }
                        break;
                    }
                    case 2: {
                        // share button tapped
                        final Context context = chatView.getContext();
                        // The context is kept in a final local so the continuation can start the
                        // chooser activity from it once the share intent is ready.
                        chatView.fileManager.shareContent((Activity) context, event,
                                                          chatView.presenter.getChat().isGroup)
                              .a(new ChatScreenView$4$2(this, messageType, isGroup, context));
                        break;
                    }
                    case 3: {
                        chatView.presenter.resendEvent(event.id);
                        InboxAnalytics.trackEvent("Chat_Message_LocalDelete",
                                                  "Message_Type",
                                                  AnalyticsUtils.describeChatEvent(event),
                                                  "Group", InboxAnalytics.isGroup());
                        break;
                    }
                    case 4: {
                        InboxAnalytics.trackEvent("Chat_Message_Unsent", "Message_Type",
                                                  messageType, "Group", isGroup);
                        // The analytics event is recorded before dismissEvent is called with the
                        // message id.
                        chatView.presenter.dismissEvent(event.id);
                        break;
                    }
                }
            }
        } else {
            // Reached when the stored event is null or has status 4, so no menu action is carried
            // out for a message that is gone.
            Toast.makeText(chatView.getActivity(), R.string.longpress_message_deleted, Toast.LENGTH_SHORT).show();
        }
    }
}
