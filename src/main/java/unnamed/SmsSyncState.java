package unnamed;

import co.draverix.messenger.sms.TimeProvider;

/**
 * Holds the SMS tracker and time provider; smsStore is package-visible and timeProvider is private.
 */
public final class SmsSyncState {
    LastSmsTracker smsStore;

    private TimeProvider timeProvider;

    public SmsSyncState(LastSmsTracker smsStore, TimeProvider timeProvider) {
        this.smsStore = smsStore;
        this.timeProvider = timeProvider;
    }

}
