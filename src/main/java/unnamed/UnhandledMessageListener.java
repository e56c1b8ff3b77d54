/*
 * Receives socket messages that match no pending acknowledgement callback.
 */
package unnamed;

public interface UnhandledMessageListener {
    void handleUnhandledMessage(JsonObject object);
}
