package unnamed;

import bolts.Task;

/**
 * Connection lifecycle contract. connect, whenConnected and reconnect each return a Task<Void>.
 */
public interface ConnectionListener {
    Task<Void> connect();

    Task<Void> whenConnected();

    boolean isConnected();

    Task<Void> reconnect();

    void disconnect(boolean manual);
}
