package unnamed;

/**
 * Holds the SMS tracker and parser; smsStore is package-visible and parser is private.
 */
public final class SmsSyncState {
    LastSmsTracker smsStore;

    private SmsParser parser;

    public SmsSyncState(LastSmsTracker smsStore, SmsParser parser) {
        this.smsStore = smsStore;
        this.parser = parser;
    }

}
