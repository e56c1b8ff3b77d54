/*
 * Checked exception for delta engine failures; DeltaEngine wraps database errors in it. Its
 * toString shows only the message, e.g. "DeltaException{Message: boom, }", without class name or
 * cause.
 */
package co.draverix.delta;

public class DeltaException extends Exception {
    public DeltaException() {

    }

    public DeltaException(String msg) {
        super(msg);
    }

    public DeltaException(String msg, Throwable ex) {
        super(msg, ex);
    }

    public DeltaException(Throwable ex) {
        super(ex);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("DeltaException{");
        sb.append("Message: ").append(getMessage()).append(", ");
        sb.append('}');
        return sb.toString();
    }
}
