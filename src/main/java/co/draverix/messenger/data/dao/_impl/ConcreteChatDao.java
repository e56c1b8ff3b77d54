package co.draverix.messenger.data.dao._impl;

import android.text.TextUtils;

import co.draverix.messenger.data.dao.ChatDao;
import co.draverix.messenger.data.dao.DeltaEventDao;
import co.draverix.messenger.data.dao.PeopleDao;
import co.draverix.messenger.data.entity.ChatEvent;
import co.draverix.messenger.data.entity.ChatInfo;
import co.draverix.messenger.data.entity.ChatListEntry;
import co.draverix.messenger.data.entity.UpdateChatMutation;
import co.draverix.messenger.data.entity.User;
import co.draverix.messenger.data.manager.DeltaReadStateManager;
import co.draverix.messenger.data.manager.FileManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import unnamed.AddUserAttachment;
import unnamed.AtomKeys;
import unnamed.ChatEventMapper2;
import unnamed.ChatIds;
import unnamed.Counter;
import unnamed.ChatSyncDependencies;
import unnamed.DeltaEngine;
import unnamed.DeltaException;
import unnamed.DeltaMutation;
import unnamed.LeaveAttachment;
import timber.log.Timber;
import unnamed.SettingsNode;
import unnamed.Stopwatch;
import bolts.Task;

/**
 * Chat state kept in the DeltaEngine tree. The paths used are chatInfo/chat, userChats/user,
 * chatUsers/chat/user (fields archive and mute), userRead/user/chat and chatMessages/chat/message.
 */
public class ConcreteChatDao implements ChatDao {
    private static final String TAG = ConcreteChatDao.class.getSimpleName();
    private DeltaEngine mDeltaEngine;
    private FileManager mFileManager;
    private ChatSyncDependencies mCurrentUser;
    private PeopleDao mPeopleDao;
    private DeltaEventDao mEventDao;
    private DeltaReadStateManager mUnreadManager;

    @Inject
    public ConcreteChatDao(DeltaEngine deltaEngine,
                           FileManager fileManager,
                           ChatSyncDependencies currentUser,
                           PeopleDao peopleDao,
                           DeltaEventDao eventDao,
                           DeltaReadStateManager unreadManager) {
        mDeltaEngine = deltaEngine;
        mFileManager = fileManager;
        mCurrentUser = currentUser;
        mPeopleDao = peopleDao;
        mEventDao = eventDao;
        mUnreadManager = unreadManager;
    }

    @Override
    public ChatListEntry getChat(String chatId, boolean withUsers) {
        ChatListEntry entry = null;
        SettingsNode node = mDeltaEngine.getNode("chatInfo", chatId);
        if (node != null) {
            ChatInfo chatInfo = ChatInfo.from(node);
            entry = new ChatListEntry(chatInfo);
            //TODO: add withUsers;
            augmentEntry(entry);
        }
        return entry;
    }

    @Override
    public Task<String> createSingleChat(String userId) {
        String chatId = ChatIds.buildPrivateId(mCurrentUser.getUserId(), userId);
        Task<String> task;
        if (exists(chatId)) {
            task = Task.forResult(chatId);
        } else {
            try {

                UpdateChatMutation mutation = new UpdateChatMutation(chatId);
                mDeltaEngine.applyMutation(mutation);

                // Passing false marks the add attachment as hidden.
                if (addUserToChat(chatId, userId, false)) {
                    task = Task.forResult(chatId);
                } else {
                    task = Task.forError(new RuntimeException("Unable to add users to chat " + chatId));
                }

            } catch (DeltaException e) {
                task = Task.forError(e);
            }
        }

        return task;
    }

    @Override
    public Task<String> createGroupChat(final List<String> userIds, final String name, final String picturePath) {
        final String chatId = ChatIds.withSuffix("grp");
        // Members are added only in the continuation, after the picture upload and profile
        // mutation task.
        return updateGroupProfile(chatId, picturePath, name)
                .continueWithTask(new bolts.Continuation<Void, Task<Void>>() {
                    @Override
                    public Task<Void> then(Task<Void> uploadTask) throws Exception {
                        if (addUsersToChat(chatId, userIds)) {
                            return Task.forResult(null);
                        }
                        return Task.forError(new RuntimeException("Unable to add users to chat " + chatId));
                    }
                }).continueWith(new bolts.Continuation<Void, String>() {
                    @Override
                    public String then(Task<Void> task) throws Exception {
                        return chatId;
                    }
                });
    }

    @Override
    public List<ChatListEntry> getChats(boolean includeUsers, boolean includeGroups) {
        final String userId = mCurrentUser.getUserId();

        Stopwatch w = Stopwatch.startNew();
        final List<ChatListEntry> chatList = new ArrayList<>();

        // Collect the chatInfo paths of the user's chats, filtered by id prefix
        final List<String> chatInfoPaths = new ArrayList<>();
        List<SettingsNode> chatNodes = mDeltaEngine.getChildren("userChats", userId);
        // With no userChats node the result is an empty list.
        if (chatNodes != null) {
            for (SettingsNode node : chatNodes) {
                // This pass checks "usr" and "grp". The pass below requires "usr-" and "grp-", so
                // an id matching only the shorter prefix is left out.
                if (includeUsers && node.getName().startsWith("usr")) {
                                        chatInfoPaths.add(AtomKeys.key("chatInfo", node.getName()));
                }
                if (includeGroups && node.getName().startsWith("grp")) {
                                        chatInfoPaths.add(AtomKeys.key("chatInfo", node.getName()));
                }
            }

            for (SettingsNode node : mDeltaEngine.getNodes(chatInfoPaths)) {
                // Chat ids without a chatInfo node come back as null and are skipped.
                if (node != null) {
                    String chatId = node.getName();
                    boolean include = false;
                    // Private chats are hidden while archived. Group chats are listed even when
                    // archived.
                    if ((chatId.startsWith("usr-") && !isChatArchived(chatId)) ||
                            chatId.startsWith("grp-")) {
                        include = true;
                    }

                    if (include) {
                        ChatInfo info = ChatInfo.from(node);
                        ChatListEntry entry = new ChatListEntry(info);
                        augmentEntry(entry);
                        chatList.add(entry);
                    }
                }
            }
        }

        // Walks backwards so removing an entry doesn't shift the ones still to check. Drops
        // private chats whose other member could not be resolved.
        for (int i = chatList.size() - 1; i >= 0; i--) {
            ChatListEntry entry = chatList.get(i);
            if (entry.getUsers().isEmpty() && !entry.isGroup()) {
                chatList.remove(i);
            }
        }
        return chatList;
    }

    /**
     * Archived only when the chat has a last message, an archive stamp above zero, and that stamp
     * at or after the message's created time. For example, archive 5000 and last message 4000
     * means hidden; a new message at 6000 shows the chat again.
     */
    private boolean isChatArchived(String chatId) {
        boolean archived = false;

        String lastMessageId = mEventDao.getLastMessageIdForChat(chatId);
        if (!TextUtils.isEmpty(lastMessageId)) {
            SettingsNode node = mDeltaEngine.getNode("chatUsers", chatId, mCurrentUser.getUserId());
            if (node != null) {
                long archiveDate = node.getLong(0, "archive");
                if (archiveDate > 0) {
                    SettingsNode messageNode = mDeltaEngine.getNode("chatMessages", chatId, lastMessageId);
                    // A last message id with no chatMessages node leaves the chat unarchived.
                    if (messageNode != null) {
                        long lastMessageDate = messageNode.getLong(0, "created");
                        if (archiveDate >= lastMessageDate) {
                            archived = true;
                        }
                    }
                }
            }
        }

        return archived;
    }

    /**
     * Fills members, last event, unread count and mute flag. It runs once per listed chat, so its
     * lookups repeat for every chat.
     */
    private void augmentEntry(ChatListEntry entry) {
        addUsersToListEntry(entry);

        ChatEvent lastEvent = mEventDao.getLastEventForChat(entry.getId());

        String lastReadMessageId = getLastReadMessageIdForChat(entry.getId());
        long lastReadTimestamp = System.currentTimeMillis();

        int unreadCount = (int) mUnreadManager.getUnreadCountFor(entry.getId());

        entry.setUnreadCount(unreadCount);
        entry.setLastEvent(lastEvent);
        entry.isMuted = isChatMuted(entry.getId());
    }

    @Override
    public String getLastReadMessageIdForChat(String chatId) {
        // Null when the userRead entry is missing or disabled.
        String eventId = null;
        SettingsNode node = mDeltaEngine.getNode("userRead", mCurrentUser.getUserId(), chatId);
        if (node != null && node.exists()) {
            eventId = node.getStringAt("message");
        }
        return eventId;
    }

    private void addUsersToListEntry(ChatListEntry entry) {
        List<SettingsNode> nodes = mDeltaEngine.getChildren("chatUsers", entry.getId());
        if (nodes != null) {
            User user;
            for (SettingsNode node : nodes) {
                user = mPeopleDao.getUser(node.getName());
                // Members that PeopleDao cannot resolve are left out of the entry.
                if (user != null) {
                    // The current user is not listed among the chat's members
                    if (!TextUtils.equals(user.userId, mCurrentUser.getUserId())) {
                        entry.addUser(user);
                    }
                }
            }
        }

    }

    @Override
    public boolean addUserToChat(String chatId, String userId) {
        return addUserToChat(chatId, userId, true);
    }

    @Override
    public boolean addUserToChat(String chatId, String userId, boolean userChatUsersEntryVisibile) {
        return addUsersToChat(chatId, Collections.singletonList(userId), userChatUsersEntryVisibile);
    }

    @Override
    public boolean addUsersToChat(String chatId, List<String> userIds) {
        return addUsersToChat(chatId, userIds, true);
    }

    @Override
    public boolean addUsersToChat(String chatId, List<String> userIds, boolean userChatUsersEntryVisible) {
        boolean success = false;
        try {
            AddUserAttachment addedUsers = new AddUserAttachment();
            addedUsers.hidden = !userChatUsersEntryVisible;
            for (String userId : userIds) {
                if (!TextUtils.equals(userId, mCurrentUser.getUserId())) {
                    addedUsers.addUser(userId);
                }
            }

            ChatEvent addUserEvent = ChatEventMapper2.createPendingEvent(chatId);
            addUserEvent.addAttachment(addedUsers);

            DeltaMutation mutation = ChatEventMapper2.eventToMutation(addUserEvent);
            mutation.setBasePath("chatUsers", chatId);

            for (String userId : userIds) {
                mutation.merge(userId, userId, "key");
            }

            mDeltaEngine.applyMutation(mutation);
            success = true;
        } catch (DeltaException e) {
        }
        return success;
    }

    /**
     * Posts only a leave event for the current user. Nothing is written under chatUsers here.
     */
    @Override
    public boolean leaveChat(String chatId) {
        boolean success = false;
        try {
            LeaveAttachment leftUsers = new LeaveAttachment();
            leftUsers.addUser(mCurrentUser.getUserId());

            ChatEvent addUserEvent = ChatEventMapper2.createPendingEvent(chatId);
            addUserEvent.addAttachment(leftUsers);

            DeltaMutation mutation = ChatEventMapper2.eventToMutation(addUserEvent);

            mDeltaEngine.applyMutation(mutation);
            success = true;
        } catch (DeltaException e) {
        }
        return success;
    }

    @Override
    public boolean removeUserFromChat(String chatId, String userId) {
        return removeUsersFromChat(chatId, Collections.singletonList(userId));
    }

    @Override
    public boolean removeUsersFromChat(String chatId, List<String> userIds) {
        boolean success = false;

        try {
            DeltaMutation mutation = new DeltaMutation("chatUsers", chatId);

            for (String userId : userIds) {
                mutation.delete(userId);
            }

            mDeltaEngine.applyMutation(mutation);
            success = true;
        } catch (DeltaException e) {
        }

        return success;
    }

    @Override
    public boolean archiveChat(String chatId) {
        if (chatId != null) {
            try {
                DeltaMutation mutation = new DeltaMutation("chatUsers", chatId, mCurrentUser.getUserId());
                long acceptableCreated = System.currentTimeMillis() + Counter.count;
                // isChatArchived compares this stamp with the last message's created time, so any
                // later message makes the chat visible again.
                mutation.merge(acceptableCreated, "archive");
                mDeltaEngine.applyAndQueue(mutation);

                mDeltaEngine.deletePath(true, "unreadMessages", chatId);

                return true;
            } catch (DeltaException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    @Override
    public boolean deleteChat(String chatId) {
        try {
            DeltaMutation mutation = new DeltaMutation("userChats", mCurrentUser.getUserId());
            mutation.delete(chatId);
            mDeltaEngine.applyMutation(mutation);
            return true;
        } catch (DeltaException e) {
        }
        return false;
    }

    @Override
    public boolean exists(String chatId) {
        return mDeltaEngine.hasValue("chatInfo", chatId);
    }

    @Override
    public Set<String> getChatIdSet() {
        Set<String> set = new HashSet<>();
        List<SettingsNode> nodes = mDeltaEngine.getChildren("userChats", mCurrentUser.getUserId());
        if (nodes != null) {
            for (SettingsNode node : nodes) {
                set.add(node.getName());
            }
        }
        return set;
    }

    @Override
    public Task<Void> updateGroupProfile(final String chatId, final String picturePath, final String name) {
        Task<String> fileTask = mFileManager.uploadProfilePicture(picturePath, chatId);
        return fileTask.continueWithTask(new bolts.Continuation<String, Task<Void>>() {
            @Override
            public Task<Void> then(Task<String> task) throws Exception {
                final UpdateChatMutation groupUpdateMutation = new UpdateChatMutation(chatId, name);
                // Picture and name go out together in one mutation, using whatever result the
                // upload task holds.
                groupUpdateMutation.setGroupPicture(task.getResult());
                return mDeltaEngine.applyMutationAsync(groupUpdateMutation).makeVoid();
            }
        });
    }

    @Override
    public boolean isChatMuted(String chatId) {
        return getChatMutedUntil(chatId) >= System.currentTimeMillis() + Counter.count;
    }

    @Override
    public long getChatMutedUntil(String chatId) {
        // With no chatUsers entry for the current user, the mute time is 0.
        SettingsNode node = mDeltaEngine.getNode("chatUsers", chatId, mCurrentUser.getUserId());
        return node != null ? node.getLong(0, "mute") : 0;
    }

    @Override
    public Task<Void> muteChat(String chatId, long mutedUntilMillis) {
        Task<Void> task;
        try {
            DeltaMutation mutation = getMuteMutation(chatId, mutedUntilMillis);
            task = mDeltaEngine.applyMutationAsync(mutation).makeVoid();
        } catch (DeltaException e) {
            task = Task.forError(e);
        }
        return task;
    }


    @Override
    public boolean muteChatAsync(String chatId, long mutedUntilMillis) {
        boolean retVal = false;
        try {
            DeltaMutation mutation = getMuteMutation(chatId, mutedUntilMillis);
            mDeltaEngine.applyAndQueue(mutation);
            retVal = true;
        } catch (DeltaException e) {
            Timber.e(e, "muteChatAsync(): ");
        }
        return retVal;
    }

    // A negative value removes the mute entirely
    private DeltaMutation getMuteMutation(String chatId, long mutedUntilMillis) throws DeltaException {
        DeltaMutation mutation = new DeltaMutation("chatUsers", chatId, mCurrentUser.getUserId());
        // Zero is stored as a value. Only negative values delete the field.
        if (mutedUntilMillis > -1) {
            mutation.merge(mutedUntilMillis, "mute");
        } else {
            mutation.delete("mute");
        }
        return mutation;
    }
}
