/*
 * Holds outgoing chat messages in an in-memory queue, mirrored in keyValueStore under namespaced
 * keys, and drives them through file upload and send on a Handler obtained in restoreQueues.
 * putMessage turns an attachment into a MessageRequest through a content handler chosen by MIME
 * type, stores it and pumps. Each pump starts at most one send, guarded by processing, and one
 * upload, guarded by uploadInProgress. Bolts continuations report back through completeSending or
 * handleFailedRequest, which remove the request, move it to the failed list or leave it queued.
 * Subclasses supply the namespace, event ids and the success, failure and upload-result hooks.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.entity.ChatEvent;
import co.draverix.messenger.data.entity.EventType;
import co.draverix.messenger.data.entity.FileUpload;
import co.draverix.messenger.data.manager.InboxLocationManager;

import bolts.Task;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import de.greenrobot.event.EventBus;

import timber.log.Timber;

public abstract class BaseMessageQueue {
    public static final int MAX_RETRIES = 17;
    /**
     * Assigned in restoreQueues during construction; pumps, resend and the manual-disconnect step
     * are all posted to it.
     */
    public Handler handler;
    protected final LocalMessageStore localMessageStore;
    protected final MessageSender messageSender;
    /**
     * A BackoffTimer that is reset after each successful send or upload and backed off after a
     * failure that leaves the request queued.
     */
    protected final QueueRetryPolicy rateLimiter;
    protected EventBus eventBus;
    protected KeyValueStore keyValueStore;
    protected ChatSyncDependencies session;
    protected InboxLocationManager locationManager;
    /**
     * Maps a MIME type, or in subclasses another key, to the filler that copies an attachment into
     * a request; putMessage ignores attachments whose type has no entry.
     */
    protected Map<String, ContentHandler> contentHandlers = new HashMap<String, ContentHandler>();
    /**
     * Requests moved out of the queue after a non-retryable failure or a manual disconnect, each
     * stored under the failed prefix until resend moves it back.
     */
    protected List<MessageRequest> failedRequests = new ArrayList<MessageRequest>();
    /**
     * Pending requests in the order added, each also stored as Gson JSON under
     * qualifyKey("messaging:queued:") plus its id so restoreQueues can rebuild them.
     */
    protected List<MessageRequest> queuedRequests = new ArrayList<MessageRequest>();

    protected Context context;
    /**
     * True while a send started by sendNextQueued is in flight; cleared by completeSending and by
     * ResetProcessingContinuation.
     */
    protected boolean processing = false;
    /**
     * True while processUploads has an upload in flight; cleared by UploadResultContinuation on
     * either outcome and by ClearQueuesRunnable.
     */
    boolean uploadInProgress;

    public BaseMessageQueue(InboxLocationManager locationManager,
                            LocalMessageStore localMessageStore,
                            MessageSender messageSender,
                            EventBus eventBus,
                            KeyValueStore keyValueStore,
                            ChatSyncDependencies session,
                            Context context) {
        this.locationManager = locationManager;
        this.localMessageStore = localMessageStore;
        this.messageSender = messageSender;
        this.eventBus = eventBus;
        this.keyValueStore = keyValueStore;
        this.session = session;
        this.context = context;
        rateLimiter = new BackoffTimer(1000, 10000);

        // restoreQueues must run before pumpQueue because it assigns handler, which pumpQueue
        // posts to.
        try {
            restoreQueues();
            pumpQueue();
        } catch (JsonException e) {
            e.printStackTrace();
        }
    }

    protected abstract String getNamespace();

    /**
     * Runs from the base constructor through restoreQueues, so an override runs before the
     * subclass's own fields are assigned and should call super to keep these types.
     */
    protected void registerHandlers() {
        contentHandlers.put("text/plain", new TextFiller());
        contentHandlers.put("image/jpg", new PictureFiller());
        contentHandlers.put("image/jpeg", new PictureFiller());
        contentHandlers.put("audio/m4a", new AudioFiller());
        contentHandlers.put("draw/txt", new DrawingFiller());
        contentHandlers.put("image/gif", new GifFiller());
        contentHandlers.put("video/mp4", new VideoFiller());
    }

    /**
     * Reloads every stored request whose key has the namespaced queued or failed prefix; an entry
     * Gson cannot parse is reported to Analytics and skipped, and the others still load.
     */
    private void restoreQueues() throws JsonException {
        registerHandlers();
        handler = Handlers.getBackgroundHandler("messaging_service");
        // Registering is what makes EventBus deliver ConnectionStatus events to
        // onEventBackgroundThread.
        eventBus.register(this);

        Gson gson = MediaUtils.newGson();

        String[] queued = keyValueStore.getKeysByPrefix(qualifyKey("messaging:queued:"));
        if (queued != null) {
            for (String queueKey : queued) {

                String serialized = keyValueStore.getString(queueKey);

                try {
                    Timber.d("initialize(): Adding %s to request queue", queueKey);
                    MessageRequest request = gson.fromJson(serialized, MessageRequest.class);
                    queuedRequests.add(request);
                } catch (JsonSyntaxException ex) {
                    Analytics.logMessage("Type: Queued");
                    Analytics.logMessage("JSON: " + serialized);
                    Analytics.logError(ex);
                }
            }
        }

        String[] failed = keyValueStore.getKeysByPrefix(qualifyKey("messaging:failed:"));
        if (failed != null) {
            for (String failedKey : failed) {

                String serialized = keyValueStore.getString(failedKey);

                try {
                    Timber.d("initialize(): Adding %s to failed queue", failedKey);
                    MessageRequest request = gson.fromJson(serialized, MessageRequest.class);
                    failedRequests.add(request);
                } catch (JsonSyntaxException ex) {
                    Analytics.logMessage("Type: Failed");
                    Analytics.logMessage("JSON: " + serialized);
                    Analytics.logError(ex);
                }
            }
        }
    }

    /** Drops every queued request, from memory and from keyValueStore (debug drawer). */
    public final void clearQueue() {
        // Failed requests and their keys are untouched, and this runs on the caller's thread
        // rather than being posted to handler.
        for (MessageRequest request : queuedRequests) {
            keyValueStore.removeKey(qualifyKey("messaging:queued:") + request.id);
        }
        queuedRequests.clear();
    }

    // Prefixes a storage key with this queue's namespace.
    String qualifyKey(String base) {
        // With the namespace "delta-chat", qualifyKey("messaging:queued:") gives
        // "delta-chat:messaging:queued:", and callers append the request id after it.
        return getNamespace() + ":" + base;
    }

    protected final void pumpQueue() {
        Timber.d("queue > attempt pump");
        // Posting puts the checks, and the send or upload they start, on handler's thread; asking
        // for several pumps just repeats the checks.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // This only logs; the combined condition below is what actually skips the send.
                if (processing) {
                    Timber.d(System.identityHashCode(this) + " - Already processing... Skipping it like cray cray...");
                }

                if (messageSender.isConnected()) {
                    Timber.d(System.identityHashCode(this) + " - Able to send message!");
                } else {
                    Timber.d(System.identityHashCode(this) + " - Cannot send message! Sorrz.");
                }

                if (!processing && messageSender.isConnected() && !queuedRequests.isEmpty()) {
                    Timber.d(System.identityHashCode(this) + " - popping queue");
                    sendNextQueued();
                }

                // Uploads are started independently of sends, so one send and one upload can be in
                // flight at the same time.
                if (!uploadInProgress && messageSender.isConnected()) {
                    processUploads();
                }
            }
        });
    }

    /**
     * Picks the first queued request with no local file left. With [photo awaiting upload, text]
     * the text goes first; if every request still has a local file, nothing is sent and processing
     * stays false.
     */
    private void sendNextQueued() {
        MessageRequest next = null;

        // Requests with pending uploads wait until their files are uploaded.
        for (MessageRequest request : queuedRequests) {
            if (request.containsLocalFile()) {
                continue;
            }

            next = request;
            break;
        }

        if (next != null) {
            processing = true;
            final MessageRequest finalNext = next;
            // The first continuation runs through MediaUtils.handlerExecutor(handler) and reports
            // back through completeSending or handleFailedRequest; ResetProcessingContinuation
            // then clears processing whatever the outcome.
            messageSender.sendRequest(next)
                    .continueWith(new SendResultContinuation(this, finalNext),
                            MediaUtils.handlerExecutor(handler))
                    .continueWith(new ResetProcessingContinuation(this));
        }
    }

    /**
     * Success path from SendResultContinuation. The request leaves memory and storage before
     * markSucceeded, and the closing pump starts the next send.
     */
    void completeSending(MessageRequest finalNext) {
        Timber.d(System.identityHashCode(this) + " - completeSending() called with: request = [" + finalNext + "]");
        queuedRequests.remove(finalNext);
        keyValueStore.removeKey(qualifyKey("messaging:queued:") + finalNext.id);

        processing = false;

        Timber.d(System.identityHashCode(this) + " - mProcessing set to false! Processing queues again bruh!");

        rateLimiter.reset();
        markSucceeded(finalNext);
        pumpQueue();
    }

    /**
     * Shared by send failures from SendResultContinuation and upload failures from
     * UploadResultContinuation.
     */
    void handleFailedRequest(MessageRequest failedRequest, InboxError e) {
        Timber.d("handleFailedRequest() called with: request = [" + failedRequest + "], error = [" + e + "]");

        // If getCause() returns null, all three instanceof tests are false and only errorCode
        // decides.
        Throwable throwable = e.getCause();
        boolean isDrsError = throwable instanceof DeltaServerException &&
                ((DeltaServerException) throwable).exceptionType ==
                        0;
        boolean isTimeout = throwable instanceof java.util.concurrent.TimeoutException;
        boolean isRequestException = throwable instanceof RequestException;

        // Timeouts and -4000x errors stay queued and are retried after a backoff.
        boolean shouldRequestBeRemoved = isDrsError || isRequestException || !(
                isTimeout ||
                        e.errorCode / 10 == -4000
        );

        Timber.d("handleFailedRequest(): Error cause: %s", e
                .getCause());
        Timber.d("handleFailedRequest(): isDrsError = [%s]", isDrsError);
        Timber.d("handleFailedRequest(): isTimeout = [%s]", isTimeout);
        Timber.d("handleFailedRequest(): isRequestException = [%s]", isRequestException);
        Timber.d("handleFailedRequest(): shouldRequestBeRemoved = [%s]", shouldRequestBeRemoved);

        // Worked cases: a RequestException cause is failed even with errorCode -40003. A
        // TimeoutException cause, or errorCode -40003 (since -40003 / 10 is -4000), stays queued
        // when isDrsError and isRequestException are false. errorCode -40010 gives -4001 and is
        // failed.
        if (shouldRequestBeRemoved) {
            // moveToFailed persists the move and sets the failed status through messageSender;
            // markFailed then runs the subclass hook.
            moveToFailed(failedRequest);
            markFailed(failedRequest);
        } else {
            // The request keeps its place in queuedRequests, so the pump below can pick it again.
            rateLimiter.backOff();
        }

        pumpQueue();
    }

    protected abstract void markSucceeded(MessageRequest failedRequest);

    /**
     * Skips text, invite and user-added requests, then uploads only the first pending file of the
     * first request that still has a local file. A request with three files therefore needs three
     * rounds through UploadResultContinuation.
     */
    private void processUploads() {
        if (!uploadInProgress) {
            Timber.d(System.identityHashCode(this) + " - processUploads: No upload in progress, continuing...");
            MessageRequest next = null;

            for (MessageRequest request : queuedRequests) {
                if (request.type == EventType.MESSAGE_TEXT || request.type ==
                        EventType.USER_INVITE || request.type == EventType.USER_ADDED) {
                    continue;
                }
                if (request.containsLocalFile()) {
                    next = request;
                    break;
                }
            }

            if (next == null) {
                Timber.d(System.identityHashCode(this) + " - processUploads: Nothing to upload, going BACK.");
                return;
            }

            uploadInProgress = true;
            final MessageRequest finalNext = next;
            final FileUpload upload = finalNext.uploads.get(0);

            messageSender.uploadFile(finalNext.chatId, finalNext.eventId, finalNext.id, upload)
                    .continueWith(new UploadResultContinuation(this, finalNext, upload),
                            MediaUtils.handlerExecutor(handler));
        } else {
            Timber.d(System.identityHashCode(this) + " - processUploads: Already uploading, returning early...");
        }
    }

    /**
     * Copies the stored JSON from the queued key to the failed key instead of serialising again,
     * then drops the queued key. It does not call markFailed; callers do that where needed.
     */
    final void moveToFailed(MessageRequest failedRequest) {
        queuedRequests.remove(failedRequest);
        failedRequests.add(failedRequest);

        String queuedKey = qualifyKey("messaging:queued:") + failedRequest.id;
        String failedKey = qualifyKey("messaging:failed:") + failedRequest.id;
        keyValueStore.putString(failedKey, keyValueStore.getString(queuedKey));
        keyValueStore.removeKey(queuedKey);

        messageSender.markMessageStatus(failedRequest.chatId, failedRequest.eventId,
                ChatEvent.STATUS_FAILED);
    }

    protected abstract void markFailed(MessageRequest failedRequest);

    /**
     * Puts a failed request back into the queue (status sending) and pumps it, on the queue's
     * handler.
     */
    public final void resend(String eventId) {
        handler.post(new RetryFailedRunnable(this, eventId));
    }

    public final void hideLocalMessage(String chatId, String eventId) {
        localMessageStore.hideLocalMessage(chatId, eventId);
    }

    /**
     * Does nothing when no content handler matches the MIME type. Otherwise the event is posted
     * and saved as a temporary STATUS_SENDING message before the request is queued and persisted;
     * the request's id and eventId both equal the new event id.
     */
    public void putMessage(String chatId, MessageAttachment msgAttachment) {
        Timber.d("putMessage() called with: chatId = [" + chatId + "], msgAttachment = [" + msgAttachment + "]");
        ContentHandler requestFiller = contentHandlers.get(msgAttachment.mimeType);
        if (requestFiller != null) {
            String eventId = newEventId();
            ChatEvent message = new ChatEvent();
            message.chatId = chatId;
            message.sender = session.user;
            message.count = System.currentTimeMillis() + Counter.count;
            message.time = new Date();
            message.id = eventId;
            message.status = ChatEvent.STATUS_SENDING;

            MessageRequest request = new MessageRequest();
            request.id = message.id;
            request.eventId = message.id;
            request.chatId = chatId;
            // The request's timestamp reuses the message count, so both carry the same ordering
            // value.
            request.timestamp = message.count;

            requestFiller.fillInRequest(request, message, msgAttachment);

            eventBus.post(new ChatEventMessage(message));
            messageSender.saveTempMessage(message);
            queuedRequests.add(request);

            keyValueStore.putString(qualifyKey("messaging:queued:") + request.id, MediaUtils
                    .newGson().toJson(request));

            // While a send is in flight, no pump is needed here: completeSending pumps when that
            // send succeeds.
            if (!processing) {
                pumpQueue();
            }
        }
    }

    /**
     * A URI that is not a local file queues nothing and is only reported to Analytics as an
     * InboxError.
     */
    public final void putLocalFile(String chatId, Uri uri) {
        if (MediaUtils.isLocalFile(context, uri)) {
            Timber.d("parsing local file");
            String path = MediaUtils.getFilePath(context, uri);
            Timber.d(" path " + uri.toString());
            putMessage(chatId, MessageAttachment.forImage(context, path, null));
        } else {
            Analytics.logError(InboxError.create(-4003,
                    "Attempting to share an image from a non content uri"));
        }
    }

    /**
     * EventBus calls this on a background thread for each posted ConnectionStatus once
     * restoreQueues has registered the queue. A connection pumps, status -1 fails every queued
     * request, and any other status does nothing.
     */
    public void onEventBackgroundThread(ConnectionStatus status) {
        if (status.isConnected()) {
            pumpQueue();
        } else if (status.status == -1) {
            handler.post(new Runnable() {
                @Override
                public void run() {
            Timber.d("onEventBackgroundThread(ManualDisconnect): Failing %d messages", queuedRequests.size());
            int size = queuedRequests.size();
            boolean modified = false;
            // Walks from the end because moveToFailed removes each request from queuedRequests,
            // which a forward index would skip over. markFailed is not called on this path.
            for (int i = size - 1; i >= 0; i--) {
                moveToFailed(queuedRequests.get(i));
                modified = true;
            }

            if (modified) {
                eventBus.post(new MessageFailedEvent());
            }
                }
            });
        }
    }

    /**
     * Supplies the id that putMessage uses as ChatEvent.id and as the request's id and eventId.
     */
    protected abstract String newEventId();


    /**
     * Called by UploadResultContinuation with the upload's result before that upload is removed
     * and the request is persisted again.
     */
    protected abstract void setUploadResult(MessageRequest request, FileUpload upload, String
                                                    result);

    /**
     * Transport for the queue. isConnected gates each pump, and sendRequest and uploadFile report
     * their outcome through the returned Bolts tasks.
     */
    public interface MessageSender {
        Task<Void> sendRequest(MessageRequest mRequest);

        void saveTempMessage(ChatEvent message);

        void markMessageStatus(String chatId, String messageId, int status);

        Task<String> uploadFile(String chatId, String eventId, String id, FileUpload upload);

        boolean isConnected();
    }

    /**
     * Local copies of messages, deleted by ClearQueuesRunnable and hidden through
     * hideLocalMessage.
     */
    public interface LocalMessageStore {
        void deleteLocalMessage(String chatId, String eventId);

        boolean hideLocalMessage(String chatId, String eventId);
    }

    /**
     * Posted on eventBus by putMessage to announce the new message before it is sent.
     */
    public final class ChatEventMessage extends SimpleEvent<ChatEvent> {
        public ChatEventMessage(ChatEvent message) {
            super(message);
        }
    }
}
