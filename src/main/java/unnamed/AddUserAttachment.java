/*
 * User-list attachment whose MIME type is fixed to "add".
 */
package unnamed;

public final class AddUserAttachment extends UserListAttachment {
    public AddUserAttachment() {
        super("add");
    }
}
