package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * A choice of the mute dialog (NotificationSettingsDialogs.showMuteDialog): how long notifications
 * stay muted. Immutable; the plus methods return a new option.
 */
public final class MuteOption {

    public static final MuteOption NONE = new MuteOption(0L);

    private final long millis;

    private MuteOption(final long millis) {
        this.millis = millis;
    }

    public MuteOption plusHours(final long hours) {
        return new MuteOption(millis + TimeUnit.HOURS.toMillis(hours));
    }

    public MuteOption plusSeconds(final long seconds) {
        return new MuteOption(millis + TimeUnit.SECONDS.toMillis(seconds));
    }

    /** The length in milliseconds. */
    public long getDuration() {
        return millis;
    }

    public long getMillis() {
        return millis;
    }

    /** The length in minutes, as analytics reports it. */
    public long getValue() {
        return TimeUnit.MILLISECONDS.toMinutes(millis);
    }
}
