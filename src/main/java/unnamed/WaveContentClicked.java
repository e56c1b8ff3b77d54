package unnamed;

/**
 * Posted when the user taps the sender of a shown wave.
 */
public final class WaveContentClicked {
    public final String userId;

    public WaveContentClicked(String userId) {
        this.userId = userId;
    }
}
