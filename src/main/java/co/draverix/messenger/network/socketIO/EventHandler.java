/*
 * Handles one named server event that is registered through addEventHandler, and processEvent may
 * throw.
 */
package co.draverix.messenger.network.socketIO;

public interface EventHandler {
    void processEvent(Object[] args) throws Exception;
}
