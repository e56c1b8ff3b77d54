/*
 * Empties both lists of a BaseMessageQueue: it deletes the local message of each queued or failed
 * request and removes its stored key. It then drops every key under the namespaced unsend and
 * delete prefixes. Finally it resets processing and uploadInProgress, so the next pump can start
 * work at once.
 */
package unnamed;

import timber.log.Timber;

public final class ClearQueuesRunnable implements Runnable {
    final BaseMessageQueue queue;

    public ClearQueuesRunnable(BaseMessageQueue queue) {
        this.queue = queue;
    }

    @Override
    public final void run() {
        Timber.d("Clearing queues. queued: " + queue.queuedRequests.size());
        for (MessageRequest request : queue.queuedRequests) {
            queue.localMessageStore.deleteLocalMessage(request.chatId, request.id);
            queue.keyValueStore.removeKey(queue.qualifyKey("messaging:queued:") + request.id);
        }
        queue.queuedRequests.clear();

        for (MessageRequest request : queue.failedRequests) {
            queue.localMessageStore.deleteLocalMessage(request.chatId, request.id);
            queue.keyValueStore.removeKey(queue.qualifyKey("messaging:failed:") + request.id);
        }
        queue.failedRequests.clear();
        queue.keyValueStore.removeKeysWithPrefix(queue.qualifyKey("messaging:unsend:"));
        queue.keyValueStore.removeKeysWithPrefix(queue.qualifyKey("messaging:delete:"));
        queue.processing = false;
        queue.uploadInProgress = false;
    }
}
