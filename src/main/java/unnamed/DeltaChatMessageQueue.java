/*
 * Chat queue built on BaseMessageQueue. Its keys live under the "delta-chat" namespace, it accepts
 * invite, add and leave requests besides the base MIME types, and it reports outcomes to
 * DeltaEventManager and Analytics. putMessage first makes sure a single chat exists for a chat id
 * starting with "usr-", then lets the base class queue the message. Each upload's result is
 * written into the request's attachment map.
 */
package unnamed;

import timber.log.Timber;

import android.content.Context;

import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.entity.FileUpload;
import co.draverix.messenger.data.manager.ChatManager;
import co.draverix.messenger.data.manager.DeltaEventManager;
import co.draverix.messenger.data.manager.InboxLocationManager;

import java.util.Map;

import javax.inject.Inject;

import bolts.Continuation;
import bolts.Task;
import de.greenrobot.event.EventBus;

public final class DeltaChatMessageQueue extends BaseMessageQueue {


    private DeltaEventManager deltaEventManager;
    private ChatManager chatManager;

    @Inject
    public DeltaChatMessageQueue(Context context, EventBus eventBus,
                                 BaseMessageQueue.MessageSender messageSender,
                                 BaseMessageQueue.LocalMessageStore messageStore,
                                 KeyValueStore keyValueStore,
                                 ChatSyncDependencies session,
                                 InboxLocationManager locationManager,
                                 ChatManager chatManager, DeltaEventManager deltaEventManager) {
        // The base constructor restores the queues and calls the registerHandlers override below
        // before chatManager and deltaEventManager are assigned, so that override may only touch
        // contentHandlers.
        super(locationManager, messageStore, messageSender, eventBus, keyValueStore, session,
                context);
        this.chatManager = chatManager;
        this.deltaEventManager = deltaEventManager;
    }

    @Override
    protected final String getNamespace() {
        return "delta-chat";
    }

    @Override
    protected final void registerHandlers() {
        super.registerHandlers();
        // These keys are matched against MessageAttachment.mimeType in putMessage, just like the
        // MIME types.
        contentHandlers.put("invite", new InviteFiller());
        contentHandlers.put("add", new UserAddedFiller());
        contentHandlers.put("leave", new LeaveFiller());
    }

    @Override
    protected final void markSucceeded(MessageRequest request) {
        // Called from completeSending after the request has already left the queue and storage.
        deltaEventManager.markMessageSucceeded(request.chatId, request.eventId);
        Analytics
                .trackMessageSendStatus(request.chatId, request.eventId, request
                        .propString, true);
    }

    @Override
    protected final void markFailed(MessageRequest failedRequest) {
        // Called only from handleFailedRequest; requests failed on a manual disconnect never reach
        // it.
        deltaEventManager.markMessageFailed(failedRequest.chatId, failedRequest.eventId);
        Analytics.trackMessageSendStatus(failedRequest.chatId, failedRequest.eventId,
                failedRequest.propString, false);
    }

    @Override
    protected final void setUploadResult(MessageRequest request, FileUpload upload, String result) {
        // request.attachments must already hold an entry for upload.id. The media_key written here
        // is saved with the request when UploadResultContinuation persists it again.
        Map<String, Object> attachment = request.attachments.get(upload.id);
        Timber.d("setUploadResultInRequest(): before: %s", attachment);
        attachment.put("media_key", result);
        Timber.d("setUploadResultInRequest(): after: %s", attachment);
    }

    @Override
    public final void putMessage(final String chatId, final MessageAttachment msgAttachment) {
        Task<Void> ensureSingleChat;
        // A message to a user without a chat first creates the single chat.
        if (chatId.startsWith("usr-") && !chatManager.chatExists(chatId)) {
            Timber.d("putMessage(): Creating single chat %s", chatId);
            String otherUser = ChatIds.getOtherUserId(chatId, session.getUserId());
            ensureSingleChat = chatManager.createSingleChat(otherUser).makeVoid();
        } else {
            ensureSingleChat = Task.forResult((Void) null);
        }

        // continueWith runs even when chat creation fails, so the message is queued either way.
        // Without an executor, Bolts runs it on the thread that completed the task, or at once for
        // the ready Task.forResult.
        ensureSingleChat.continueWith(new Continuation<Void, Void>() {
            @Override
            public Void then(Task<Void> task) throws Exception {
                DeltaChatMessageQueue.super.putMessage(chatId, msgAttachment);
                return null;
            }
        });
    }

    @Override
    protected final String newEventId() {
        return IdGenerator.generateId();
    }
}
