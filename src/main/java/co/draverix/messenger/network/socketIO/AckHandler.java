/*
 * Receives the reply to an emitted message: onAck gets the arguments and onError gets an
 * InboxError.
 */
package co.draverix.messenger.network.socketIO;

import co.draverix.messenger.InboxError;

public interface AckHandler {
    void onAck(Object[] args) throws Exception;

    void onError(InboxError error);
}
