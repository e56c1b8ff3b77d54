/*
 * Socket operations beyond connection control: acknowledged sends, a fallback message listener,
 * and authentication.
 */
package unnamed;

import bolts.Task;

public interface SocketClient extends ConnectionListener {

    void send(KeyedOperation operation, AckCallback callback);

    void setUnhandledListener(UnhandledMessageListener listener);

    boolean isSubscribed();

    Task<String> authenticate();
}
