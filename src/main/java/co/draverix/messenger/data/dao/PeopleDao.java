/*
 * Declares the user store: per-user version lookup, single and batch updates, contact and
 * blocked-user lists, blocking in both directions, spam-prompt state, and read markers for
 * contacts and getUsersWhoAddedMe. Most calls return their result directly. Only addToContactsSync
 * returns a bolts Task.
 */
package co.draverix.messenger.data.dao;

import co.draverix.messenger.data.entity.ContactUser;
import co.draverix.messenger.data.entity.User;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import bolts.Task;

public interface PeopleDao {
    int getUserVersion(String user);

    boolean userExists(String userId);

    boolean update(User user);

    boolean batchUpdate(List<User> users);

    boolean delete(String userId);

    List<ContactUser> getEnhancedContacts(boolean includeSpammers);

    List<User> getContacts(boolean includeDeleted);

    List<User> getAllUsers(String query);

    /**
     * addToContacts returns nothing, while addToContactsSync returns a Task that callers can wait
     * on or chain.
     */
    void addToContacts(String userId);

    Task<Void> addToContactsSync(String userId);

    void hideContact(String userId);

    Set<String> getContactSet();

    boolean isUserContact(String userId);

    Set<String> getContactPhoneHashes();

    /**
     * The second argument tells the implementation whether the block comes from a server call
     * instead of a local action.
     */
    boolean block(String userId, boolean fromServerCall);

    boolean unblock(String userId);

    boolean isUserBlocked(String userId);

    boolean hasUserBlockedMe(String userId);

    boolean dismissSpamPrompt(String userId);

    void reenableSpamPrompt(String userId);

    boolean wasSpamPromptDismissed(String userId);

    boolean isSpammer(String userId);

    User getUser(String userId);

    List<ContactUser> getUsersWhoAddedMe();

    List<User> getBlockedUsers();

    /**
     * Both read markers accept any Collection of user ids, so lists and sets work alike.
     */
    void markAddedMesRead(Collection<String> userIds);

    void markContactsRead(Collection<String> userIds);
}
