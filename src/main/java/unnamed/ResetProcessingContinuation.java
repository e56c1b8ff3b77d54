/*
 * Last step of the chain built in sendNextQueued: whatever the send outcome, it logs any error
 * left by the previous continuation and clears the queue's processing flag so later pumps can send
 * again.
 */
package unnamed;

import bolts.Continuation;
import bolts.Task;
import timber.log.Timber;

final class ResetProcessingContinuation implements Continuation<Object, Object> {
    final BaseMessageQueue queue;

    ResetProcessingContinuation(BaseMessageQueue queue) {
        this.queue = queue;
    }

    @Override
    public final Object then(Task<Object> task) throws Exception {
        if (task.getError() != null) {
            Timber.d(task.getError(), "Error processing message");
        }

        Timber.d("Resetting processing to false");
        queue.processing = false;
        return null;
    }
}
