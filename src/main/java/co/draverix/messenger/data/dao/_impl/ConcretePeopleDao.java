/*
 * Keeps user profiles, contacts, blocks and spam flags, mostly in a DeltaEngine tree, with a few
 * per-user flags in a KeyValueStore. Per-user tree paths are scoped under the current user id, as
 * in userContacts/me/otherId, while profiles live under userProfile/userId. List methods read a
 * collection's children and resolve each one to a User through getUser. They then drop users
 * without a name and sort the rest, and decorateUser can attach read and created times. Writes
 * either commit a mutation, return a Task for it or submit it, and report a DeltaException as
 * false or only print it.
 */
package co.draverix.messenger.data.dao._impl;

import android.text.TextUtils;

import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.dao.PeopleDao;
import co.draverix.messenger.data.entity.ContactUser;
import co.draverix.messenger.data.entity.User;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

import javax.inject.Inject;

import unnamed.Counter;
import unnamed.ChatSyncDependencies;
import unnamed.DeltaEngine;
import unnamed.DeltaException;
import unnamed.DeltaMutation;
import timber.log.Timber;
import unnamed.SettingsNode;
import bolts.Task;
import unnamed.UserProfileHelper;

public class ConcretePeopleDao implements PeopleDao {
    /**
     * Prefix for a user's stored version key; getUserVersion appends the user id.
     */
    public static final String KEY_USER = "user:version:";
    public static final String KEY_SPAM = "user:spam:";
    /**
     * Prefix for the per-user flag key, built as prefix plus user id: dismissSpamPrompt sets it,
     * reenableSpamPrompt removes it and wasSpamPromptDismissed reads it.
     */
    public static final String KEY_SPAM_DISMISSED = "user:spam:dismissed:";

    /**
     * getUserId is called on every access, so the paths follow whatever id it currently returns.
     */
    private ChatSyncDependencies mCurrentUser;
    private KeyValueStore mKVStore;
    private DeltaEngine mDeltaEngine;
    private static final String TAG = "ConcretePeopleDao";

    @Inject
    public ConcretePeopleDao(KeyValueStore kv, DeltaEngine engine, ChatSyncDependencies user) {
        mKVStore = kv;
        mDeltaEngine = engine;
        mCurrentUser = user;
    }

    @Override
    public boolean update(User user) {
        return true;
    }

    @Override
    public boolean batchUpdate(List<User> users) {
        return true;
    }

    @Override
    public boolean delete(String userId) {
        boolean success = true;
        try {
            // Deletes userProfile/userId; unlike the other writes here it uses applyMutation and
            // prints nothing on failure.
            DeltaMutation mutation = new DeltaMutation("userProfile");
            mutation.delete(userId);
            mDeltaEngine.applyMutation(mutation, true);
        } catch (DeltaException e) {
            success = false;
        }

        return success;
    }

    @Override
    public boolean block(String userId, boolean isSpam) {
        boolean success = true;
        try {
            // The mutation is rooted at userBlocks/me/userId; the key field holds the blocked id,
            // which getUsersByType reads to resolve the User.
            DeltaMutation mutation = new DeltaMutation("userBlocks", mCurrentUser.getUserId(), userId);
            mutation.merge(userId, "key");
            if (isSpam) {
                // The spam field holds the current millis plus Counter.count; isSpammer checks
                // only that this field exists.
                mutation.merge(System.currentTimeMillis() + Counter.count, "spam");
            }

            mDeltaEngine.commit(mutation);
        } catch (DeltaException e) {
            e.printStackTrace();
            success = false;
        }

        return success;
    }

    @Override
    public boolean unblock(String userId) {
        boolean success = true;
        try {
            // The root is userBlocks/me, so deleting the userId child removes the whole block
            // entry, including its spam field.
            DeltaMutation mutation = new DeltaMutation("userBlocks", mCurrentUser.getUserId());
            mutation.delete(userId);

            mDeltaEngine.commit(mutation);
        } catch (DeltaException e) {
            e.printStackTrace();
            success = false;
        }

        return success;
    }

    @Override
    public boolean isUserBlocked(String fromUserId) {
        return mDeltaEngine.getNode("userBlocks", mCurrentUser.getUserId(), fromUserId) != null;
    }

    @Override
    public boolean hasUserBlockedMe(String source) {
        // Looks for an entry named source in blockUsers, not userBlocks, under the current user's
        // id.
        return mDeltaEngine.getNode("blockUsers", mCurrentUser.getUserId(), source) != null;
    }

    @Override
    public List<User> getAllUsers(String filtered) {
        List<User> results = new ArrayList<>();
        // Profile node names are user ids; the id equal to filtered is skipped, and users without
        // a name are dropped.
        List<SettingsNode> nodes = mDeltaEngine.listChildren("userProfile");
        if (nodes != null) {
            for (SettingsNode node : nodes) {
                String userId = node.getName();
                if (!TextUtils.equals(userId, filtered)) {
                    User user = getUser(userId);
                    if (isValidUser(user)) {
                        results.add(user);
                    }
                }
            }
        }

        return results;
    }

    private boolean isValidUser(User user) {
        // A user that is null or has a null or empty name is left out of every list.
        return (user != null && !TextUtils.isEmpty(user.getName()));
    }

    private List<User> getUsersByType(String type) {
        // Reads the children of type/me; each child's key field, not its name, supplies the user
        // id.
        List<SettingsNode> nodes = mDeltaEngine.listChildren(type, mCurrentUser.getUserId());
        List<User> users = new ArrayList<>();

        if (nodes != null) {
            for (SettingsNode node : nodes) {
                User user = getUser(node.getStringAt("key"));
                if (isValidUser(user)) {
                    users.add(user);
                }
            }

            // Sorts by User's natural order; when the engine returns no nodes, an empty list is
            // returned unsorted.
            Collections.sort(users);
        }

        return users;
    }

    @Override
    public List<User> getBlockedUsers() {
        return getUsersByType("userBlocks");
    }

    @Override
    public List<ContactUser> getUsersWhoAddedMe() {
        List<ContactUser> contactUsers = new ArrayList<>();
        List<User> users = getUsersByType("contactUsers");
        for (User user : users) {
            contactUsers.add(decorateUser("contactUsers", user));
        }

        return contactUsers;
    }

    private ContactUser decorateUser(String collection, User user) {
        ContactUser contactUser = new ContactUser(user);
        // Reads the entry collection/me/userId again for its read and created values, and both
        // default to 0 when the entry or the field is missing.
        SettingsNode node = mDeltaEngine.getNode(collection, mCurrentUser.getUserId(), user.userId);
        if (node != null) {
            contactUser.read = node.getLong(0L, "read");
            contactUser.created = node.getLong(0L, "created");
        }

        return contactUser;
    }

    @Override
    public boolean userExists(String userId) {
        // True when userProfile/userId/key exists; the profile itself is not loaded.
        return mDeltaEngine.exists("userProfile", userId, "key");
    }

    @Override
    public User getUser(String userId) {

        User user = null;
        // A null id short-circuits to null; a node that is found is copied into a new User by
        // UserProfileHelper.
        if (userId != null) {
            SettingsNode node = mDeltaEngine.getNode("userProfile", userId);
            if (node != null) {
                user = new User();
                UserProfileHelper.mapUserFields(user, node);
            }
        }

        return user;
    }

    @Override
    public int getUserVersion(String userId) {
        // Returns -1 when no version has been stored for this user.
        return mKVStore.getInt(KEY_USER + userId, -1);
    }

    @Override
    public List<ContactUser> getEnhancedContacts(boolean includeInboxContacts) {
        // Contacts are decorated from userContacts, while getUsersWhoAddedMe decorates from
        // contactUsers.
        List<User> users = getContacts(includeInboxContacts);
        List<ContactUser> contactUsers = new ArrayList<>();
        for (User user : users) {
            contactUsers.add(decorateUser("userContacts", user));
        }

        return contactUsers;
    }

    @Override
    public List<User> getContacts(boolean includeInboxContacts) {
        List<User> users = getUsersByType("userContacts");
        if (!includeInboxContacts) {
            // Removes inbox-type users in place through the iterator, which avoids
            // ConcurrentModificationException; for example, [a(inbox), b] becomes [b].
            ListIterator<User> iterator = users.listIterator();
            while (iterator.hasNext()) {
                if (TextUtils.equals(iterator.next().getType(), "inbox")) {
                    iterator.remove();
                }
            }
        }

        return users;
    }

    @Override
    public Set<String> getContactSet() {
        List<SettingsNode> nodes = mDeltaEngine.listChildren("userContacts", mCurrentUser.getUserId());
        Set<String> userIds = new HashSet<>();
        if (nodes == null) {
            return userIds;
        }
        for (SettingsNode node : nodes) {
            // Only non-empty key values are collected, and duplicates collapse in the set.
            if (!TextUtils.isEmpty(node.getStringAt("key"))) {
                userIds.add(node.getStringAt("key"));
            }
        }
        return userIds;
    }

    @Override
    public Set<String> getContactPhoneHashes() {
        List<SettingsNode> nodes = mDeltaEngine.listChildren("userContacts", mCurrentUser.getUserId());
        Set<String> hashes = new HashSet<>();
        if (nodes == null) {
            return hashes;
        }

        for (SettingsNode node : nodes) {
            String hash = node.getStringAt("hash");
            // Only a null hash is skipped, so an empty string is still added.
            if (hash != null) {
                hashes.add(hash);
            }
        }

        return hashes;
    }

    private DeltaMutation getUserAddMutation(String userId) throws DeltaException {
        // Used by both add methods: it writes userContacts/me/userId with key set to userId, the
        // form that isUserContact checks.
        DeltaMutation mutation = new DeltaMutation("userContacts", mCurrentUser.getUserId(), userId);
        mutation.merge(userId, "key");

        return mutation;
    }

    @Override
    public void addToContacts(String userId) {
        // A failure is only printed, so unlike addToContactsSync the caller gets no signal.
        try {
            mDeltaEngine.commit(getUserAddMutation(userId)); // applied here first: callers rebind at once
        } catch (DeltaException e) {
            e.printStackTrace();
        }
    }

    @Override
    public Task<Void> addToContactsSync(String userId) {
        Task<Void> task;
        try {
            // The Task's result is discarded by makeVoid; a DeltaException raised while building
            // the mutation becomes a failed Task rather than a throw.
            task = mDeltaEngine.commitMutation(getUserAddMutation(userId)).makeVoid();
        } catch (DeltaException e) {
            task = Task.forError(e);
        }

        return task;
    }

    @Override
    public void hideContact(String userId) {
        try {
            // Deletes the userContacts/me/userId entry, the same entry that addToContacts creates.
            DeltaMutation removeMuts = new DeltaMutation("userContacts", mCurrentUser.getUserId());
            removeMuts.delete(userId);
            mDeltaEngine.commit(removeMuts);
        } catch (DeltaException e) {
            e.printStackTrace();
        }
    }

    private void markUsersAsRead(String key, Collection<String> userIds) {
        // A null or empty collection does nothing.
        if (userIds != null && userIds.size() > 0) {
            try {
                DeltaMutation mutation = new DeltaMutation(key, mCurrentUser.getUserId());
                for (String otherUserId : userIds) {
                    // Only existing entries get a read time, so the merge never creates an entry
                    // that has only a read field; the mutation is still submitted when no entry
                    // matched.
                    if (mDeltaEngine.exists(key, mCurrentUser.getUserId(), otherUserId)) {
                        // The read value is the current millis plus Counter.count, the same form
                        // as the spam field.
                        mutation.merge(System.currentTimeMillis() + Counter.count, otherUserId, "read");
                    } else {
                        Timber.d("markUsersAsRead(): User didn't exist, not marking as read.");
                    }
                }

                mDeltaEngine.submitMutation(mutation);
            } catch (DeltaException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void markContactsRead(Collection<String> userIds) {
        markUsersAsRead("userContacts", userIds);
    }

    @Override
    public void markAddedMesRead(Collection<String> userIds) {
        markUsersAsRead("contactUsers", userIds);
    }

    @Override
    public boolean isUserContact(String userId) {
        SettingsNode node = mDeltaEngine.getNode("userContacts", mCurrentUser.getUserId(), userId);
        // An entry counts as a contact only when its key field equals userId; a missing node gives
        // false.
        return  (node != null) ? TextUtils.equals(node.getStringAt("key"), userId) : false;
    }

    @Override
    public boolean isSpammer(String userId) {
        // The spam field is written by block only when isSpam is true, and unblock removes it
        // together with the entry.
        return mDeltaEngine.exists("userBlocks", mCurrentUser.getUserId(), userId, "spam");
    }

    @Override
    public boolean dismissSpamPrompt(String userId) {
        // Returns whatever the store reports for the write.
        return mKVStore.putBoolean(KEY_SPAM_DISMISSED + userId, true);
    }

    @Override
    public void reenableSpamPrompt(String userId) {
        mKVStore.removeKey(KEY_SPAM_DISMISSED + userId);
    }

    @Override
    public boolean wasSpamPromptDismissed(String userId) {
        return mKVStore.getBoolean(KEY_SPAM_DISMISSED + userId, false);
    }
}
