package unnamed;

/**
 * Posted when queued messages could not be sent and were marked failed.
 */
public final class MessageFailedEvent {
}
