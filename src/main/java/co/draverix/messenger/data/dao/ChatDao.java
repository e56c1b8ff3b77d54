/*
 * Declares the chat storage contract, which works with chats as ChatListEntry values and covers
 * creating single and group chats, membership changes, archiving, deletion, group profile edits
 * and muting. Creation, profile updates and muteChat return bolts Tasks. The rest return plain
 * values or booleans directly.
 */
package co.draverix.messenger.data.dao;

import co.draverix.messenger.data.entity.ChatListEntry;

import java.util.List;
import java.util.Set;

import bolts.Task;

public interface ChatDao {
    ChatListEntry getChat(String serverId, boolean withUsers);

    Task<String> createSingleChat(String userId);

    Task<String> createGroupChat(List<String> userIds, String name, String picturePath);

    List<ChatListEntry> getChats(boolean includeUsers, boolean includeGroups);

    String getLastReadMessageIdForChat(String chatId);

    boolean addUserToChat(String chatId, String userId);

    /**
     * The extra flag is passed per call, so the shorter overloads leave its value to the
     * implementation.
     */
    boolean addUserToChat(String chatId, String userId, boolean userChatUsersEntryVisibile);

    boolean addUsersToChat(String chatId, List<String> userIds);

    boolean addUsersToChat(String chatId, List<String> userIds, boolean userChatUsersEntryVisibile);

    boolean leaveChat(String chatId);

    boolean removeUserFromChat(String chatId, String userId);

    boolean removeUsersFromChat(String chatId, List<String> userIds);

    boolean archiveChat(String chatId);

    boolean deleteChat(String chatId);

    boolean exists(String chatId);

    Set<String> getChatIdSet();

    Task<Void> updateGroupProfile(String chatId, String picturePath, String name);

    boolean isChatMuted(String chatId);

    long getChatMutedUntil(String chatId);

    /**
     * Returns a boolean right away, while muteChat below returns a Task for the same arguments.
     */
    boolean muteChatAsync(String chatId, long mutedUntilMillis);

    Task<Void> muteChat(String chatId, long mutedUntilMillis);
}
