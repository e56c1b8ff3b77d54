/*
 * Checked exception for engine failures, such as a storage error wrapped by queueOperation.
 */
package unnamed;

public class DeltaException extends Exception {

    public DeltaException() {
    }

    public DeltaException(String detailMessage) {
        super(detailMessage);
    }

    public DeltaException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public DeltaException(Throwable throwable) {
        super(throwable);
    }

    /**
     * Shows only the message. With the Throwable-only constructor, Exception sets that message to
     * cause.toString(); the no-argument form prints null.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("DeltaException{");
        sb.append("Message: ").append(getMessage()).append(", ");
        sb.append('}');
        return sb.toString();
    }
}
