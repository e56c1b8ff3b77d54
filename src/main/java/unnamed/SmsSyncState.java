package unnamed;

import co.draverix.messenger.sms.TimeProvider;

/**
 * Holds the SMS tracker and parser; smsStore is package-visible and parser is private.
 */
public final class SmsSyncState {
    LastSmsTracker smsStore;

    private TimeProvider parser;

    public SmsSyncState(LastSmsTracker smsStore, TimeProvider parser) {
        this.smsStore = smsStore;
        this.parser = parser;
    }

}
