package unnamed;

/**
 * Chained after SendResultContinuation, so processing is cleared whether the send succeeded or the
 * error was rethrown.
 */
final class ResetProcessingContinuation implements Continuation<Object, Object> {
    final BaseMessageQueue queue;

    ResetProcessingContinuation(BaseMessageQueue queue) {
        this.queue = queue;
    }

    @Override
    public final Object then(Task<Object> task) throws Exception {
        if (task.g() != null) {
            Logger2.debug("Error processing message: ", task.g());
        }

        Logger2.debug("Resetting processing to false");
        queue.processing = false;
        return null;
    }
}
