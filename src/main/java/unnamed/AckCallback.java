/*
 * Callback pair for a request's outcome: onAck receives the reply arguments and may throw, and
 * onError receives an InboxError.
 */
package unnamed;

public interface AckCallback {
    void onAck(Object[] args) throws Exception;

    void onError(InboxError inboxError);
}
