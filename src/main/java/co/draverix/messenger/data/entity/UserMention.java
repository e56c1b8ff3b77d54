package co.draverix.messenger.data.entity;

/**
 * A user mentioned in a text message: the user id and the range of the mention in the text. A
 * missing range value is -1.
 */
public class UserMention {
    public final String target;
    public final long location;
    public final long length;

    public UserMention(String target, long location, long length) {
        this.target = target;
        this.location = location;
        this.length = length;
    }
}
