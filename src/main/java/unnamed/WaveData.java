package unnamed;

import co.draverix.messenger.data.entity.User;

/**
 * A received wave: who sent it and the text that comes with it.
 */
public final class WaveData {
    public final User user;
    public final String userId;
    public final String name;
    public final String text;
    public final String message;

    public WaveData(User user, String message) {
        this.user = user;
        this.userId = user.userId;
        this.name = user.getName();
        this.text = message;
        this.message = message;
    }
}
