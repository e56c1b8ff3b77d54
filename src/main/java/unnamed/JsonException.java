package unnamed;

/**
 * Failure to read or build a JsonObject: bad JSON text, or a required key that is missing or of
 * another type.
 */
public class JsonException extends RuntimeException {

    public JsonException(String message) {
        super(message);
    }

    public JsonException(String message, Throwable cause) {
        super(message, cause);
    }
}
