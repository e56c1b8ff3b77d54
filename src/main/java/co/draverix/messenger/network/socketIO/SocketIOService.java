package co.draverix.messenger.network.socketIO;

import bolts.Task;

import org.json.JSONObject;

/**
 * The interface for communicating with the chat server
 */
public interface SocketIOService {
    /**
     * Connects to the chat server.
     *
     * @param authToken the auth token used for the connection
     * @return a Task outlining when the connection is complete
     */
    Task<Void> connect(String authToken);

    /**
     * Emits a message with an expected response to the chat server
     *
     * @param event   the event to emit
     * @param payload the payload to send in the request
     * @return The response sent back from the chat server
     */
    Task<Object[]> emitForResult(String event, final JSONObject payload);

    /**
     * Adds an event handler for events from the chat server
     *
     * @param event   the event to handle
     * @param handler the handler used to process the response
     */
    void addEventHandler(String event, EventHandler handler);

    /**
     * Emits a message to the chat server
     *
     * @param event   the event to emit
     * @param payload the payload to send in the request
     * @param handler the handler used to respond from a positive or negative response
     */
    void emit(String event, JSONObject payload, AckHandler handler);

    /**
     * Emits a message to the chat server
     *
     * @param event   the event to emit
     * @param payload the payload to send in the request
     * @param handler the handler used to respond from a positive or negative response
     */
    void emit(String event, JsonEncodable payload, AckHandler handler);

    /**
     * Tells the client to either enable or disable the connection
     *
     * @param connect whether the connection should be enabled
     */
    void setConnectionEnabled(boolean connect);

    /**
     * @return whether there is an active connection to the chat server
     */
    boolean isConnected();

    /**
     * Carries a connection state change. The flag is set once in the constructor and has no
     * setter, so an instance never changes.
     */
    class StatusChanged {
        private boolean connected;

        public StatusChanged(boolean connected){
            this.connected = connected;
        }

        public boolean getConnected(){
            return connected;
        }
    }
}
