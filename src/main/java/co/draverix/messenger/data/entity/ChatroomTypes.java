package co.draverix.messenger.data.entity;

/**
 * all chatroom types
 *
 */
public interface ChatroomTypes {
    /**
     * type group
     */
    String TYPE_GROUP = "group";
    /**
     * type public
     */
    String TYPE_PUBLIC = "public";
    /**
     * type private
     */
    String TYPE_PRIVATE = "private";
    /**
     * type network
     */
    String TYPE_NETWORK = "network";
    /**
     * type archive
     */
    String TYPE_ARCHIVE = "archive";
    /**
     * type popular
     */
    String TYPE_POPULAR = "popular";
    /**
     * type user
     */
    String TYPE_USER = "user";
}
