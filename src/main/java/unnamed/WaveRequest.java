package unnamed;

/**
 * Posted by a screen to send a wave to a user; the visible activity sends it.
 */
public final class WaveRequest {
    public final String userId;
    public final String waveType;

    public WaveRequest(String userId, String waveType) {
        this.userId = userId;
        this.waveType = waveType;
    }
}
