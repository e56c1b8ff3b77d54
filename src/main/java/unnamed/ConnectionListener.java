package unnamed;

/**
 * Connection lifecycle contract. connect, disconnect and reconnect each return a bz<Void>.
 */
public interface ConnectionListener {
    bz<Void> connect();

    bz<Void> disconnect();

    boolean isConnected();

    bz<Void> reconnect();

    void setConnected(boolean z);
}
