/*
 * Declares an isOnline query plus StatusChanged, a value object holding one connected flag fixed
 * at construction.
 */
package co.draverix.messenger.network;

public interface NetworkStatusService {

    boolean isOnline();

    class StatusChanged {
        private boolean connected;

        public StatusChanged(boolean isConnected) {
            this.connected = isConnected;
        }

        public boolean getConnected() {
            return connected;
        }
    }
}
