package unnamed;

import co.draverix.messenger.data.entity.ChatEvent;

public final class RetryFailedRunnable implements Runnable {
    final BaseMessageQueue queue;
    final String eventId;

    public RetryFailedRunnable(BaseMessageQueue queue, String eventId) {
        this.queue = queue;
        this.eventId = eventId;
    }

    /**
     * Moves the first failed request with this eventId to the end of the queue, carries its stored
     * JSON over to the queued key and marks it STATUS_SENDING. When nothing matches, nothing
     * happens.
     */
    @Override
    public final void run() {
        int i = 0;
        while (i < queue.failedRequests.size()) {
            MessageRequest request = queue.failedRequests.get(i);

            if (request.eventId.equals(eventId)) {
                request = queue.failedRequests.remove(i);
                queue.queuedRequests.add(request);

                String failedKey = queue.qualifyKey("messaging:failed:") + request.id;
                String queuedKey = queue.qualifyKey("messaging:queued:") + request.id;

                queue.keyValueStore.putString(queuedKey,
                        queue.keyValueStore.getString(failedKey));
                queue.keyValueStore.removeKey(failedKey);
                queue.messageSender.markMessageStatus(request.chatId, request.eventId,
                        ChatEvent.STATUS_SENDING);

                queue.pumpQueue();

                break;
            }

            i++;
        }
    }
}
