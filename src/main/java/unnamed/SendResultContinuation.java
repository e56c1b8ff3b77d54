package unnamed;

import retrofit.RetrofitError;

final class SendResultContinuation implements Continuation<Void, Object> {
    final BaseMessageQueue queue;
    final MessageRequest request;

    SendResultContinuation(BaseMessageQueue queue, MessageRequest request) {
        this.queue = queue;
        this.request = request;
    }

    @Override
    public final Object then(Task task) throws Exception {
        // Any failure is turned into an InboxError before handleFailedRequest classifies it.
        if (task.e()) {
            Logger2.error(task.g(), "Error sending message: ");
            InboxError error;
            if (task.g() instanceof InboxError) {
                error = (InboxError) task.g();
            } else if (task.g() instanceof RetrofitError) {
                error = InboxError.fromRetrofitError((RetrofitError) task.g());
            } else {
                Logger2.debug("Error sending message. Wrapping error.");
                error = InboxError.fromException(task.g());
            }
            Logger2.debug("Couldn't send message! Error: ", error);

            queue.handleFailedRequest(request, error);
            // Rethrown so the chained task stays faulted; ResetProcessingContinuation logs it and
            // clears processing.
            throw error;
        } else {
            Logger2.debug("Handling complete! Good job errbody!");
            queue.completeSending(request);

            return null;
        }

    }
}
