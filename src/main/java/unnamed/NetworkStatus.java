package unnamed;

/**
 * Holds the connectivity event type; WebSocketClient reconnects when it receives one with
 * connected true.
 */
public interface NetworkStatus {
    boolean isOnline();

    /*Event carrying the current network connectivity*/
    final class StatusEvent {
        public boolean connected;

        public StatusEvent(boolean connected) {
            this.connected = connected;
        }
    }
}
