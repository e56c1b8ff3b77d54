package unnamed;

/**
 * DeltaException raised while building a request, usually wrapping the JsonException of a failed
 * write.
 */
public class ApiException extends DeltaException {

    public ApiException(String detailMessage) {
        super(detailMessage);
    }

    public ApiException(Throwable throwable) {
        super(throwable);
    }
}
