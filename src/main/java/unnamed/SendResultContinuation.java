/*
 * First continuation after a send. A failure becomes an InboxError handed to handleFailedRequest;
 * success goes to completeSending, so every send ends in one of the two.
 */
package unnamed;

import bolts.Continuation;
import bolts.Task;
import timber.log.Timber;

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
        if (task.isFaulted()) {
            Timber.e(task.getError(), "Error sending message: ");
            InboxError error;
            // The error is kept as it is when already an InboxError, converted from a
            // RetrofitError, or wrapped otherwise, so handleFailedRequest can read errorCode and
            // getCause().
            if (task.getError() instanceof InboxError) {
                error = (InboxError) task.getError();
            } else if (task.getError() instanceof RetrofitError) {
                error = InboxError.fromRetrofitError((RetrofitError) task.getError());
            } else {
                Timber.d("Error sending message. Wrapping error.");
                error = InboxError.fromException(task.getError());
            }
            Timber.d("Couldn't send message! Error: %s", error);

            queue.handleFailedRequest(request, error);
            // Rethrowing leaves the chained task faulted, which is how ResetProcessingContinuation
            // sees and logs the error.
            throw error;
        } else {
            Timber.d("Handling complete! Good job errbody!");
            queue.completeSending(request);

            return null;
        }

    }
}
