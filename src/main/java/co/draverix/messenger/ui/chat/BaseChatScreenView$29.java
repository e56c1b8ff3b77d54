/*
 * Handles the choice made in a message's long-press menu for one chat event and one of its
 * attachments. onSelection dispatches on the selected item view's id to unsend, draw, save, share,
 * favorite, copy or report spam. Unsend and spam report build a DeltaMutation on the message and
 * apply it through the view's deltaEngine; favorite goes through mediaStore, save and share
 * through the view, and draw posts a ChatEventAction on the event bus. The unsend, favorite and
 * spam branches report their outcome with a toast.
 */
package co.draverix.messenger.ui.chat;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import co.draverix.inbox_views.R;
import co.draverix.messenger.data.entity.ChatEvent;
import co.draverix.messenger.data.entity.EventType;

import unnamed.Analytics;
import unnamed.ChatEventMapper;
import unnamed.ChatMessageAttachment;
import unnamed.ChatPreviewFormatter;
import bolts.Continuation;
import unnamed.Counter;
import unnamed.DeltaException;
import unnamed.DeltaMutation;
import co.draverix.messenger.analytics.AnalyticsUtils;
import timber.log.Timber;
import com.afollestad.materialdialogs.MaterialDialog;
import bolts.Task;

final class BaseChatScreenView$29 implements MaterialDialog.ListCallback {
    final BaseChatScreenView screenView;
    final ChatMessageAttachment attachment;
    final ChatEvent event;

    BaseChatScreenView$29(BaseChatScreenView screenView, ChatEvent event, ChatMessageAttachment attachment) {
        this.screenView = screenView;
        this.event = event;
        this.attachment = attachment;
    }

    public final void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence name) {
        String text;
        // Chat ids starting with usr- count as one-to-one and any other id as a group, e.g. usr-42
        // gives false; only the copy branch's analytics uses this.
        boolean isGroupMessage = !this.event.chatId.startsWith("usr-");

        // An id matching none of the cases does nothing.
        switch (itemView.getId()) {
            case R.string.longpress_message_option_unsend:
                boolean success = false;
                Task<Void> unsendTask = null;
                try {
                    // The mutation addresses the attachments entry of this message, keyed by the
                    // attachment id, under chatMessages and the chat id.
                    DeltaMutation mutation = new DeltaMutation("chatMessages", this.event.chatId, this.event.id, "attachments", this.attachment.id);
                    // The attachment is unsent by merging true into its hidden field.
                    mutation.merge(true, "hidden");
                    unsendTask = this.screenView.deltaEngine.applyMutation(mutation).makeVoid();
                    // success becomes true only after applyMutation returns, so a DeltaException
                    // while building or applying leaves success false and unsendTask null.
                    success = true;
                } catch (DeltaException e) {
                }

                // A failure before any task exists gets the same internet-problem toast as a task
                // that faults later.
                if (success) {
                    unsendTask.continueWith(new Continuation<Void, Object>() {
                        @Override
                        public Object then(Task<Void> task) throws Exception {
                            // Runs on Task.UI_THREAD_EXECUTOR, where the toast is shown.
                            int textId = task.isFaulted() ? R.string.server_error_internet_problem : R.string.chatroom_message_delete_confirm;
                            Toast.makeText(BaseChatScreenView$29.this.screenView.getContext(), textId, Toast.LENGTH_SHORT).show();
                            return null;
                        }
                    }, Task.UI_THREAD_EXECUTOR);
                } else {
                    Toast.makeText(this.screenView.getContext(), R.string.server_error_internet_problem, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.string.chatroom_longpress_draw:
                // Drawing on the attachment is handed off: the event and attachment are posted for
                // a bus subscriber to act on.
                this.screenView.eventBus.post(new BaseChatScreenView.ChatEventAction(this.event, this.attachment));
                break;

            case R.string.save:
                // Save and share both pass the event description from
                // AnalyticsUtils.describeChatEvent along with the event and attachment.
                text = AnalyticsUtils.describeChatEvent(this.event);
                this.screenView.saveEvent(this.event, this.attachment, text);
                break;

            case R.string.share:
                text = AnalyticsUtils.describeChatEvent(this.event);
                this.screenView.shareEvent(this.event, this.attachment, text);
                break;
            case R.string.favorite:
                try {
                    // url, size, width and height come from the attachment's data map; a missing
                    // entry throws on unboxing and a value of another type throws on the cast, and
                    // the catch below turns either into the failure toast.
                    String url = (String) this.attachment.data.get("url");
                    Long size = (Long) this.attachment.data.get("size");
                    EventType eventType = ChatEventMapper.toEventType(this.attachment);
                    Long width = (Long) this.attachment.data.get("width");
                    Long height = (Long) this.attachment.data.get("height");

                    // Width and height are narrowed from Long to int; the last argument is the
                    // current time in milliseconds plus Counter.count.
                    Task favoriteTask = this.screenView.mediaStore.saveEvent(eventType, url, size.longValue(), width.intValue(), height.intValue(), System.currentTimeMillis() + Counter.count);
                    favoriteTask.continueWith(new Continuation() {
                        @Override
                        public Object then(Task task) throws Exception {
                            if (task.isFaulted()) {
                                Timber.e(task.getError(), "Save to Fav: ");
                            }
                            int textId = !task.isFaulted() ? R.string.favorite_success : R.string.favorite_failure;
                            Toast.makeText(BaseChatScreenView$29.this.screenView.getContext(), textId, Toast.LENGTH_SHORT).show();
                            return null;
                        }
                    });
                } catch (Exception e) {
                    Timber.e(e, "Save to Fav 2: ");
                    Toast.makeText(this.screenView.getContext(), R.string.favorite_failure, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.string.copy:
                String textToCopy = null;
                String itemType = null;
                // Only plain text and link attachments can be copied, text from the text entry and
                // links from the url entry; for any other mime type textToCopy stays null and
                // nothing happens.
                if (TextUtils.equals(this.attachment.mimeType, "text/plain")) {
                    textToCopy = (String) this.attachment.data.get("text");
                    itemType = "text";
                } else if (TextUtils.equals(this.attachment.mimeType, "link")) {
                    textToCopy = (String) this.attachment.data.get("url");
                    itemType = "link";
                }

                // An empty string is skipped too, so the analytics event fires only together with
                // a clipboard write.
                if (!TextUtils.isEmpty(textToCopy)) {
                    ChatPreviewFormatter.copyToClipboard(textToCopy);
                    Analytics.trackEventWithArgs("Chat_Message_Copied", "Message_Type", itemType, "Group", Boolean.valueOf(isGroupMessage));
                }
                break;

            case R.string.chat_report_spam:
                Task reportTask;
                try {
                    // The spam mutation addresses the message's spam field, with no attachment id,
                    // and merges a timestamp of current milliseconds plus Counter.count together
                    // with the current user id.
                    DeltaMutation mutation = new DeltaMutation("chatMessages", this.event.chatId, this.event.id, "spam");
                    mutation.merge(System.currentTimeMillis() + Counter.count, this.screenView.accountManager.getUserId());
                    reportTask = this.screenView.deltaEngine.applyMutation(mutation).makeVoid();
                } catch (DeltaException e) {
                    // A mutation error becomes an already-faulted task, so both failure paths
                    // reach the same continuation and show the unsuccessful toast.
                    reportTask = Task.forError(e);
                }
                reportTask.continueWith(new Continuation<Void, Object>() {
                    @Override
                    public Object then(Task<Void> task) throws Exception {
                        if (task.isFaulted()) {
                            Toast.makeText(BaseChatScreenView$29.this.screenView.getContext(), R.string.spam_reporting_unsuccessful, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(BaseChatScreenView$29.this.screenView.getContext(), R.string.spam_reporting_successful, Toast.LENGTH_SHORT).show();
                            // The Message_Reported event is sent only after a successful report,
                            // with the event's description and Chatroom as the source.
                            Analytics.trackEventWithArgs("Message_Reported", "Message_Type", AnalyticsUtils.describeChatEvent(BaseChatScreenView$29.this.event), "Source", "Chatroom");
                        }
                        return null;
                    }
                }, Task.UI_THREAD_EXECUTOR);
                break;
        }
    }
}
