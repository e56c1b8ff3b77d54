package unnamed;

/**
 * A queued message request that could not be sent; request is the one that failed.
 */
public class RequestException extends Exception {

    public final MessageRequest request;

    public RequestException(String message, MessageRequest request) {
        super(message);
        this.request = request;
    }
}
