/*
 * Queues outgoing chat messages, uploads their media, and carries out pending unsends and deletes,
 * keeping each pending item in the KeyValueStore under a "messaging:" prefix so the constructor
 * can rebuild the in-memory lists after a restart. Most list and flag work is posted to one
 * handler thread: the public entry points post Runnables to it, and most continuations get an
 * executor built from that handler. pumpQueue is the scheduler: it runs the delete lists first,
 * otherwise sends the first request whose media is already uploaded, and it starts one media
 * upload on its own track. The processing and uploading flags keep a second send or upload from
 * starting, and each completion path calls pumpQueue again to continue.
 */
package co.draverix.messenger.messaging;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import bolts.Continuation;
import bolts.Task;

import co.draverix.analytics.Analytics;
import co.draverix.delta.DeltaTime;
import co.draverix.inbox_utils.BackoffStrategy;
import co.draverix.inbox_utils.ExponentialBackoff;
import co.draverix.messenger.HandlerThreadManager;
import co.draverix.messenger.InboxError;
import co.draverix.messenger.analytics.InboxAnalytics;
import co.draverix.messenger.app.CurrentUser;
import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.entity.ChatEvent;
import co.draverix.messenger.data.entity.EventType;
import co.draverix.messenger.data.manager.InboxLocationManager;
import co.draverix.messenger.messaging.processors.AudioProcessor;
import co.draverix.messenger.messaging.processors.DrawingProcessor;
import co.draverix.messenger.messaging.processors.GifProcessor;
import co.draverix.messenger.messaging.processors.ImageProcessor;
import co.draverix.messenger.messaging.processors.TextProcessor;
import co.draverix.messenger.messaging.processors.VideoProcessor;
import co.draverix.messenger.network.socketIO.SocketIOService;
import co.draverix.messenger.utils.DataUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

import retrofit.RetrofitError;

public class MessagingService {
    public static final int existingKeyLength = "__EXISTING_KEY___".length();
    /**
     * Reset after each successful send or upload and advanced on each failed one.
     */
    final BackoffStrategy backoff;
    final Sender sender;
    final Deleter deleter;
    KeyValueStore keyValueStore;
    private CurrentUser currentUser;
    private InboxLocationManager locationManager;
    private EventBus eventBus;
    private Handler handler;
    private Context context;
    /**
     * Set by sendNext when a request goes to sender.send and cleared by its continuations; while
     * it is true, pumpQueue starts neither a delete pass nor another send.
     */
    boolean processing;
    /**
     * True while one uploadMedia call is outstanding; processUploads will not start another until
     * the upload continuation clears it.
     */
    boolean uploading;
    /**
     * The request most recently handed to sender.send; it is in flight while processing is true.
     */
    private Request inFlightRequest;
    /**
     * Requests waiting to be sent, in the order they were added; each is mirrored as JSON under
     * "messaging:queued:" + chatId.
     */
    List<Request> queuedRequests;
    /**
     * Filled only from "messaging:failed:" keys at startup; retryRequest moves entries back into
     * the queue.
     */
    List<Request> failedRequests;
    /**
     * Chat ids whose unsend still has to reach the server; each is also stored as a key
     * "messaging:unsend:" + id with a placeholder value.
     */
    List<String> pendingUnsends;
    /**
     * Chat ids whose delete still has to reach the server, stored the same way under
     * "messaging:delete:".
     */
    List<String> pendingDeletes;
    /**
     * Maps an attachment mimeType to the processor that fills in a Request for it; filled in
     * restoreQueues, so unknown types find no entry.
     */
    Map<String, MessageProcessor> processors;

    public MessagingService(
            Context context,
            EventBus eventBus,
            Sender sender,
            Deleter deleter,
            KeyValueStore keyValueStore,
            CurrentUser currentUser,
            InboxLocationManager locationManager) {
        this.context = context;
        this.keyValueStore = keyValueStore;
        this.currentUser = currentUser;
        this.locationManager = locationManager;
        this.eventBus = eventBus;
        this.sender = sender;
        this.deleter = deleter;
        this.processing = false;
        this.queuedRequests = new ArrayList<>();
        this.failedRequests = new ArrayList<>();
        this.pendingUnsends = new ArrayList<>();
        this.pendingDeletes = new ArrayList<>();
        this.processors = new HashMap<>();
        this.backoff = new ExponentialBackoff(1000, 2, 10000);

        // restoreQueues must run first because it creates the handler that pumpQueue posts to; in
        // the reverse order handler would still be null.
        try {
            restoreQueues();
            pumpQueue();
        } catch (JSONException e) {
            // If the restore throws, the lists keep whatever was loaded so far and the initial
            // pump is skipped.
            e.printStackTrace();
        }
    }

    /**
     * Besides reloading the stored lists, this registers the mime-type processors, starts the
     * dedicated handler thread and hands this object to the event bus, so it has to finish before
     * anything posts to handler.
     */
    private void restoreQueues() throws JSONException {
        processors.put("text/raw", new TextProcessor());
        processors.put("image/jpeg", new ImageProcessor());
        processors.put("audio/m4a", new AudioProcessor());
        processors.put("draw/txt", new DrawingProcessor());
        processors.put("image/gif", new GifProcessor());
        processors.put("video/mp4", new VideoProcessor());

        HandlerThreadManager ht = new HandlerThreadManager("Inbox:messaging_service");
        ht.start();
        this.handler = ht.getHandler();

        eventBus.a(this);

        Gson gson = DataUtils.createGson();

        // Each key under this prefix holds one Request serialized as JSON; a null array means
        // nothing was stored.
        String[] queues = keyValueStore.getKeysByPrefix("messaging:queued:");
        if (queues != null) {
            for (String key : queues) {
                String requestJson = keyValueStore.getString(key);
                try {
                    // A malformed entry is logged to Analytics with its raw JSON and skipped; its
                    // key stays in the store, so it is read again on the next start.
                    Request restoredRequest = gson.fromJson(requestJson, Request.class);
                    queuedRequests.add(restoredRequest);
                } catch (JsonSyntaxException e) {
                    Analytics.logMessage("Type: Queued");
                    Analytics.logMessage("JSON: " + requestJson);
                    Analytics.logException(e);
                }
            }
        }
        String[] failed = keyValueStore.getKeysByPrefix("messaging:failed:");
        if (failed != null) {
            for (String key : failed) {
                String requestJson = keyValueStore.getString(key);
                try {
                    Request restoredFailed = gson.fromJson(requestJson, Request.class);
                    failedRequests.add(restoredFailed);
                } catch (JsonSyntaxException e) {
                    Analytics.logMessage("Type: Failed");
                    Analytics.logMessage("JSON: " + requestJson);
                    Analytics.logException(e);
                }
            }
        }
        String[] unsend = keyValueStore.getKeysByPrefix("messaging:unsend:");
        if (unsend != null) {
            for (String key : unsend) {
                // Unsend and delete entries store only a placeholder value, so the chat id is the
                // key minus its prefix, e.g. "messaging:unsend:abc" gives "abc".
                pendingUnsends.add(key.substring("messaging:unsend:".length()));
            }
        }
        String[] delete = keyValueStore.getKeysByPrefix("messaging:delete:");
        if (delete != null) {
            for (String key : delete) {
                pendingDeletes.add(key.substring("messaging:delete:".length()));
            }
        }
    }


    /**
     * Posts instead of running directly, so the check-and-start happens on the handler thread
     * whatever thread calls it; a call that finds both a send and an upload already running does
     * nothing.
     */
    final void pumpQueue() {
        Log.d("MessagingService", "queue > attempt pump");
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Only a log line; the real guard is the combined check further down.
                if (processing) {
                    Log.d("MessagingService", System.identityHashCode(this) + " - Already processing... Skipping it like cray cray...");
                }
                if (sender.canSend()) {
                    Log.d("MessagingService", System.identityHashCode(this) + " - Able to send message!");
                } else {
                    Log.d("MessagingService", System.identityHashCode(this) + " - Cannot send message! Sorrz.");
                }

                if (!processing && sender.canSend()) {
                    // Pending unsends and deletes come before sends: while either list is
                    // non-empty, no queued message is sent on this pass.
                    if (!pendingUnsends.isEmpty() || !pendingDeletes.isEmpty()) {
                        Log.d("MessagingService", System.identityHashCode(this) + " - processing delete list");
                        processDeleteLists();
                    } else if (!queuedRequests.isEmpty()) {
                        Log.d("MessagingService", System.identityHashCode(this) + " - popping queue");
                        sendNext();
                    }
                }
                // Uploads have their own slot, so one upload can run alongside a send or a delete
                // pass.
                if (!uploading && sender.canSend()) {
                    processUploads();
                }
            }
        });
    }

    /**
     * Drops every queued and failed request together with its local copy and stored key, and
     * forgets pending unsends and deletes without contacting the server.
     */
    public void clearQueues() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Log.d("MessagingService", "Clearing queues. queued: " + queuedRequests.size());
                for (Request queued : queuedRequests) {
                    deleter.removeLocal(queued.chatId);
                    keyValueStore.removeKey("messaging:queued:" + queued.chatId);
                }
                queuedRequests.clear();

                for (Request failed : failedRequests) {
                    deleter.removeLocal(failed.chatId);
                    keyValueStore.removeKey("messaging:failed:" + failed.chatId);
                }
                failedRequests.clear();

                pendingUnsends.clear();
                keyValueStore.removeKeysWithPrefix("messaging:unsend:");

                pendingDeletes.clear();
                keyValueStore.removeKeysWithPrefix("messaging:delete:");

                // Both flags are cleared so the next pumpQueue can start work right away.
                processing = false;
                uploading = false;
            }
        });
    }

    /**
     * Takes the first queued request with localFile false, meaning nothing is left to upload;
     * media requests still marked localFile are passed over until processUploads clears the flag.
     * If none qualifies, nothing starts and processing stays false.
     */
    final void sendNext() {
        Request request = null;
        // first queued request whose media is already uploaded
        Iterator<Request> it = queuedRequests.iterator();
        while (it.hasNext()) {
            Request r = it.next();
            if (!r.localFile) {
                request = r;
                break;
            }
        }

        if (request != null) {
            final Request sendingRequest = request;
            // Kept so that removeMessage will not drop the request being sent.
            inFlightRequest = request;
            processing = true;
            sender.send(request)
                    .a(new Continuation<Void, Object>() {
                        @Override
                        public Object then(Task<Void> task) throws Exception {
                            // When task.e() holds, the value of task.g() becomes an InboxError: an
                            // InboxError is passed through, a RetrofitError goes through
                            // fromRetrofit, and anything else through fromException.
                            if (task.e()) {
                                InboxError ie;
                                if (task.g() instanceof InboxError) {
                                    ie = (InboxError) task.g();
                                } else if (task.g() instanceof RetrofitError) {
                                    ie = InboxError.fromRetrofit((RetrofitError) task.g());
                                } else {
                                    ie = InboxError.fromException(task.g());
                                }
                                Log.d("MessagingService", System.identityHashCode(this) + " - Couldn't send message! Error: ", ie);
                                // The request stays queued; only the backoff is advanced before
                                // the exception is rethrown.
                                handleFailedRequest(sendingRequest, ie);
                                throw ie;
                            } else {
                                Log.d("MessagingService", System.identityHashCode(this) + " - Handling complete! Good job errbody!");
                                completeSending(sendingRequest);
                            }
                            return null;
                        }
                    }, DataUtils.createExecutor(handler))
                    .a(new Continuation<Object, Object>() {
                        @Override
                        public Object then(Task<Object> task) throws Exception {
                            if (task.g() != null) {
                                Log.d("MessagingService", System.identityHashCode(this) + " - Error processing message: ", task.g());
                            }
                            Log.d("MessagingService", System.identityHashCode(this) + " - Resetting processing to false");
                            // On the failure path handleFailedRequest leaves processing set, so
                            // this reset is what frees the send slot.
                            processing = false;
                            return null;
                        }
                    });

        }
    }

    /**
     * Removes the sent request from memory and storage, reopens the send slot and resets the
     * backoff before pumping, so the next eligible request can go out.
     */
    private void completeSending(final Request request) {
        Log.d("MessagingService", System.identityHashCode(this) + " - completeSending() called with: " + "request = [" + request + "]");
        queuedRequests.remove(request);
        keyValueStore.removeKey("messaging:queued:" + request.chatId);
        processing = false;
        Log.d("MessagingService", System.identityHashCode(this) + " - mProcessing set to false! Processing queues again bruh!");
        backoff.reset();

        pumpQueue();
    }

    /**
     * On a failed send or upload, the request stays in queuedRequests with its stored key
     * unchanged; only the backoff is advanced and another pump is posted.
     */
    private void handleFailedRequest(final Request request, final InboxError error) {
        Log.d("MessagingService", System.identityHashCode(this) + " - handleFailedRequest() called with: request = [" + request + "], error = [" + error + "]");

        backoff.backoff();

        pumpQueue();
    }

    /**
     * Starts at most one upload, for the first non-text queued request still marked localFile. On
     * success the string from task.f() is stored in params as "media_key", localFile is cleared
     * and the request is stored again, so sendNext can pick it on the next pump.
     */
    final void processUploads() {
        if (!uploading) {
            Log.d("MessagingService", System.identityHashCode(this) + " - processUploads: No upload in progress, continuing...");
            Request request = null;
            // first queued non-text request whose media still has to be uploaded
            Iterator<Request> it = queuedRequests.iterator();
            while (it.hasNext()) {
                Request r = it.next();
                // Text requests are never uploaded here, even when marked localFile.
                if (r.eventType != EventType.MESSAGE_TEXT && r.localFile) {
                    request = r;
                    break;
                }
            }

            if (request == null) {
                Log.d("MessagingService", System.identityHashCode(this) + " - processUploads: " +
                        "Nothing to upload, going BACK.");
                return;
            }

            final Request uploadingRequest = request;
            uploading = true;
            sender.uploadMedia(request).a(new Continuation<String, Object>() {
                @Override
                public Object then(Task<String> task) throws Exception {
                    if (task.e()) {
                        InboxError ie;
                        if (task.g() instanceof InboxError) {
                            ie = (InboxError) task.g();
                        } else if (task.g() instanceof RetrofitError) {
                            ie = InboxError.fromRetrofit((RetrofitError) task.g());
                        } else {
                            ie = InboxError.fromException(task.g());
                        }
                        handleFailedRequest(uploadingRequest, ie);
                    } else {
                        uploadingRequest.params.put("media_key", task.f());
                        uploadingRequest.localFile = false;
                        // Storing the request again under the same key replaces the old JSON, so
                        // after a restart the request does not return to the upload step.
                        keyValueStore.putString("messaging:queued:" + uploadingRequest.chatId, uploadingRequest.toJson());
                        backoff.reset();
                        pumpQueue();
                    }
                    // Cleared on both branches; after a failure the request keeps localFile true,
                    // so a later pump chooses it again.
                    uploading = false;
                    return null;
                }
            }, DataUtils.createExecutor(handler));

        } else {
            Log.d("MessagingService", System.identityHashCode(this) + " - processUploads: Already uploading, returning early...");
        }
    }

    /**
     * Removal is tried in this order: a queued request that is not in flight, then a failed
     * request, each dropped locally with no server call; otherwise, if deleter.canDelete agrees,
     * the id is added to the delete list when removeEveryone is true, or to the unsend list when
     * it is false. Requests match by mediaPath, which sendAttachment sets equal to the chat id.
     */
    public void removeMessage(final String chatId, final boolean removeEveryone) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < queuedRequests.size(); i++) {
                    Request r = queuedRequests.get(i);
                    if (r.mediaPath.equals(chatId)) {
                        // this request may currently be in flight
                        if (!processing || r != inFlightRequest) {
                            keyValueStore.removeKey("messaging:queued:" + chatId);
                            queuedRequests.remove(i);
                            deleter.removeLocal(chatId);
                            // The early returns skip the pump at the end, since nothing new was
                            // added.
                            return;
                        }
                    }
                }

                for (int i = 0; i < failedRequests.size(); i++) {
                    Request r = failedRequests.get(i);
                    if (r.mediaPath.equals(chatId)) {
                        keyValueStore.removeKey("messaging:failed:" + chatId);
                        failedRequests.remove(i);
                        deleter.removeLocal(chatId);
                        return;
                    }
                }

                if (deleter.canDelete(chatId)) {
                    if (removeEveryone) {
                        pendingDeletes.add(chatId);
                        keyValueStore.putString("messaging:delete:" + chatId, "N/A");
                    } else {
                        pendingUnsends.add(chatId);
                        keyValueStore.putString("messaging:unsend:" + chatId, "N/A");
                    }
                }

                pumpQueue();
            }
        });
    }

    /**
     * Calls deleteOnServer once for every pending unsend and delete, gathers the tasks into
     * Task.b, and pumps again from that continuation. Ids whose server call did not succeed stay
     * in their lists, so the next pump handles them again before any send.
     */
    final void processDeleteLists() {
        final List<Task<Void>> tasks = new ArrayList<>();

        Log.v("MessagingService", "Processing delete lists: unsend: " + pendingUnsends.size() + ", localDelete: " + pendingDeletes.size());


        // iterate over copies, deleteOnServer may change the lists
        for (String chatId : new ArrayList<>(pendingUnsends)) {
            tasks.add(deleteOnServer(chatId, false));
        }

        for (String chatId : new ArrayList<>(pendingDeletes)) {
            tasks.add(deleteOnServer(chatId, true));
        }

        Task.b(tasks).a(new Continuation<Void, Object>() {
            @Override
            public Object then(Task<Void> task) throws Exception {
                pumpQueue();
                return null;
            }
        }, DataUtils.createExecutor(handler));
    }

    /**
     * The boolean chooses the list and the key prefix. An id starting with "temp" that still
     * matches a queued request's mediaPath is settled locally: the request leaves the queue and
     * the pending entry is cleared without a server call. Otherwise the "temp" prefix is removed,
     * e.g. "temp123" becomes "123", and the list entry is replaced with the shorter id before the
     * remote call.
     */
    private Task<Void> deleteOnServer(String _chatId, final boolean deleteOnServer) {
        final List<String> list;
        if (deleteOnServer) {
            list = pendingDeletes;
        } else {
            list = pendingUnsends;
        }
        final String operation;
        if (deleteOnServer) {
            operation = "messaging:delete:";
        } else {
            operation = "messaging:unsend:";
        }

        String chatId = _chatId;
        if (chatId.startsWith("temp")) {
            for (int i = 0; i < queuedRequests.size(); i++) {
                Request r = queuedRequests.get(i);
                if (r.mediaPath.equals(chatId)) {
                    queuedRequests.remove(i);
                    list.remove(chatId);
                    keyValueStore.removeKey(operation + chatId);
                    // An already finished task lets this id join the others in processDeleteLists
                    // without a server call.
                    return Task.a((Void) null);
                }
            }
            // drop the "temp" prefix to get the server id
            list.remove(chatId);
            chatId = chatId.substring(4);
            list.add(chatId);
        }

        final String targetChatId = chatId;

        Task<Void> task;
        if (deleteOnServer) {
            task = deleter.deleteRemote(targetChatId);
        } else {
            task = deleter.unsendRemote(targetChatId);
        }

        // When task.e() holds, the message of task.g() is logged and the task itself is returned,
        // so the id stays in its list; otherwise the id is removed from the list, the store and
        // local data.
        return task.b(new Continuation<Void, Task<Void>>() {
            @Override
            public Task<Void> then(Task<Void> task) throws Exception {
                if (task.e()) {
                    Log.e("MessagingService", "delete task > ERROR > " + task.g().getMessage());
                } else {
                    Log.d("MessagingService", "delete task complete: " + operation);
                    list.remove(targetChatId);
                    keyValueStore.removeKey(operation + targetChatId);
                    deleter.removeLocal(targetChatId);
                    return null;
                }
                return task;
            }
        }, DataUtils.createExecutor(handler));
    }

    /**
     * Stores the request before pumping so it survives a restart even if it never starts.
     */
    private void enqueue(Request request) {
        queuedRequests.add(request);
        keyValueStore.putString("messaging:queued:" + request.chatId, request.toJson());
        pumpQueue();
    }

    /**
     * Moves the first failed request whose mediaPath matches to the end of the queue and copies
     * its stored JSON unchanged to the queued key. It then reports status 1 through notifyStatus,
     * the same status new events get in createChatEvent, and pumps.
     */
    public void retryRequest(final String chatId) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < failedRequests.size(); i++) {
                    Request r = failedRequests.get(i);
                    if (r.mediaPath.equals(chatId)) {
                        Request request = failedRequests.remove(i);
                        queuedRequests.add(request);
                        keyValueStore.putString("messaging:queued:" + request.chatId, keyValueStore.getString("messaging:failed:" + request.chatId));
                        keyValueStore.removeKey("messaging:failed:" + request.chatId);
                        sender.notifyStatus(null, chatId, 1);
                        pumpQueue();
                        break;
                    }
                }
            }
        });
    }

    /**
     * An attachment whose mime type has no processor is dropped without notice. For a known type,
     * the id of a new ChatEvent becomes both chatId and mediaPath of the Request, the processor
     * fills in the request and the event, and the request is queued before the event goes to
     * sender.saveEvent.
     */
    public void sendAttachment(final String caption, final MessageAttachment attachment) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                MessageProcessor processor = processors.get(attachment.mimeType);

                if (processor != null) {
                    ChatEvent event = createChatEvent(caption);
                    Request data = new Request();
                    data.caption = caption;
                    data.chatId = event.id;
                    data.mediaPath = event.id;
                    processor.process(data, event, attachment);
                    enqueue(data);
                    sender.saveEvent(event);
                }
            }
        });
    }

    /**
     * Runs on the caller's thread up to sendAttachment; a uri that DataUtils.isLocalUri rejects is
     * only reported to InboxAnalytics with code -4003, and nothing is sent.
     */
    public void sendLocalFile(String caption, Uri uri, String mimeType) {
        if (!DataUtils.isLocalUri(context, uri)) {
            InboxAnalytics.logException(InboxError.withCode(-4003, "Attempting to share an image from a non content uri"));
        } else {
            Log.d("MessagingService", "parsing local file");
            String path = DataUtils.getLocalPath(context, uri);
            Log.d("MessagingService", " path " + uri.toString());
            MessageAttachment attachment = MessageAttachment.fromImageFile(context, path, mimeType);
            sendAttachment(caption, attachment);
        }
    }

    /**
     * The new ObjectId hex string set as id here is what sendAttachment uses for the request's
     * chatId and mediaPath.
     */
    private ChatEvent createChatEvent(String chatId) {
        String objectId = ObjectId.create().toHexString();
        ChatEvent ce = new ChatEvent();
        ce.chatId = chatId;
        ce.sender = currentUser.getUser();
        ce.count = DeltaTime.getCurrentTime();
        ce.time = new Date();
        ce.id = objectId;
        ce.status = 1;
        return ce;
    }

    /**
     * EventBus background-thread handler: a connected status triggers a pump so queued work
     * resumes, and a disconnect is ignored.
     */
    public void onEventBackgroundThread(SocketIOService.StatusChanged event) {
        if (event.getConnected()) {
            pumpQueue();
        }
    }

    /**
     * canDelete gates the server removal in removeMessage, removeLocal clears local data after
     * each successful removal, and the two remote calls carry out deleteOnServer.
     */
    public interface Deleter {
        boolean canDelete(String chatId);

        void removeLocal(String chatId);

        Task<Void> deleteRemote(String chatId);

        Task<Void> unsendRemote(String chatId);
    }

    /**
     * send and uploadMedia run the queue, canSend gates every pump, saveEvent receives each new
     * event, and notifyStatus is called on retry.
     */
    public interface Sender {
        Task<Void> send(Request request);

        Task<String> uploadMedia(Request request);

        void saveEvent(ChatEvent chatEvent);

        void notifyStatus(String id, String chatId, int status);

        boolean canSend();
    }
}
