/*
 * User-list attachment whose MIME type is fixed to "leave".
 */
package unnamed;

public final class LeaveAttachment extends UserListAttachment {
    public LeaveAttachment() {
        super("leave");
    }
}
