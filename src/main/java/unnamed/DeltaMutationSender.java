/*
 * Sends queued chat requests as DeltaMutations through DeltaEngine, and supplies the save, send
 * and connection checks that the queue's sender interface declares. sendRequest first looks in
 * keyValueStore for a mutation kept for the request, and builds and stores one only when none
 * exists. On a successful send it updates and announces the matching event.
 */
package unnamed;

import timber.log.Timber;

import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.entity.ChatEvent;
import co.draverix.messenger.data.manager.BaseEventManager;
import co.draverix.messenger.data.manager.DeltaEventManager;
import co.draverix.messenger.data.manager.FileManager;

import bolts.Continuation;
import bolts.Task;
import de.greenrobot.event.EventBus;

import javax.inject.Inject;

public final class DeltaMutationSender extends AbstractRequestSender<SocketClient> {

    private DeltaEngine database;
    KeyValueStore keyValueStore;

    @Inject
    public DeltaMutationSender(ChatSyncDependencies session, EventBus eventBus, FileManager fileManager,
                               DeltaEngine database,
                               DeltaEventManager eventManager,
                               SocketClient client, KeyValueStore keyValueStore) {
        super(fileManager, eventBus, eventManager, client, session);
        this.database = database;
        this.keyValueStore = keyValueStore;
    }

    @Override
    public final void saveTempMessage(ChatEvent event) {
        Timber.d("saveTempMessage() called with: event = [" + event + "]");
        eventManager.save(event, true, false);
    }

    @Override
    public final Task<Void> sendRequest(final MessageRequest request) {
        Timber.d("sendMessage() called with: request = [" + request + "]");

        try {
            // The mutation is stored so a retry resends the same operation.
            final String key = "inbox:delta_requests:" + request.id;
            DeltaMutation mutation;
            // The key uses the fixed prefix inbox:delta_requests: rather than the queue's
            // namespace.
            if (keyValueStore.containsKey(key)) {
                try {
                    mutation = keyValueStore.getObjectUnsafe(key, DeltaMutation.class);
                } catch (Exception e) {
                    Analytics.logMessage(String.format("Unable to load mutation for %s", key));
                    Analytics.logMessage(String.format("Request: %s", request));
                    Analytics.logError(e);
                    mutation = null;
                }
            } else {
                mutation = ChatEventMapper2.toMutation(request, session.getUserId());
                keyValueStore.putObject(key, mutation);
            }

            if (mutation != null) {
                Timber.d("sendMessage(): %s", mutation.getJSONOperation().toString());
                // onSuccess skips this callback when sendMutation fails, so the faulted task
                // passes to the caller unchanged.
                return database.sendMutation(mutation).onSuccess(new Continuation<JsonObject, Void>() {
                    @Override
                    public Void then(Task<JsonObject> task) throws Exception {
                        // Only if the event is still found is it set to STATUS_UNREAD, announced and
                        // its stored mutation removed. Otherwise the key stays.
                        ChatEvent event = eventManager.getEvent(request.chatId, request.eventId);
                        if (event != null) {
                            event.status = ChatEvent.STATUS_UNREAD;
                            eventManager.update(event, event.id);

                            // EventSent carries both the updated event and the request's eventId.
                            eventBus.post(new BaseEventManager.EventSent(event, request.eventId));
                            keyValueStore.removeKey(key);
                        }
                        return null;
                    }
                });
            } else {
                return Task
                        .forError(new RequestException("Unable to create mutation from request", request));
            }
        } catch (DeltaException e) {
            // A DeltaException from building or sending the mutation is handed back through Task.forError
            // instead of being thrown.
            return Task.forError(e);
        }
    }

    @Override
    public final boolean isConnected() {
        return client.isConnected();
    }
}
