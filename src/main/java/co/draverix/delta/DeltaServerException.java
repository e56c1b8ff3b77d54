/*
 * DeltaException that also carries a numeric error code, printed by toString as
 * DeltaServerException{Message: <message>, mErrorCode=<code>}.
 */
package co.draverix.delta;

public class DeltaServerException extends DeltaException {

    private int errorCode;

    public DeltaServerException(String message, int errorCode) {
        super(message);

        setErrorCode(errorCode);
    }

    private void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("DeltaServerException{");
        sb.append("Message: ").append(getMessage()).append(", ");
        sb.append("mErrorCode=").append(errorCode);
        sb.append('}');
        return sb.toString();
    }
}
