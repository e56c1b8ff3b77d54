/*
 * Manages the current user's chats on top of a delta-sync engine, a chat DAO and PeopleManager,
 * and reports changes as EventBus events and Bolts tasks. Two engine listeners drive the live
 * path: merges under userChats are noted as new before apply, then resolved and announced after
 * apply, deletes cascade to each chat's nodes, and message updates for subscribed chats are
 * announced. Public methods read chat state locally or fetch missing nodes, and write
 * subscriptions, read markers and mute settings. ChatStateManager holds a deleted flag that
 * getChat, resolveChat and getChats consult, so a flagged chat stays hidden until the flag is
 * cleared. Connection events trigger a resolve of all the user's chats, and sync status switches
 * event posting on or off.
 */
package co.draverix.messenger.data.manager;

import android.text.TextUtils;
import android.util.Log;

import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.dao.ChatDao;
import co.draverix.messenger.data.dao.DeltaEventDao;
import co.draverix.messenger.data.dao.EventDao;
import co.draverix.messenger.data.entity.Chat;
import co.draverix.messenger.data.entity.ChatEvent;
import co.draverix.messenger.data.entity.ChatInfo;
import co.draverix.messenger.data.entity.ChatListEntry;
import co.draverix.messenger.data.entity.User;
import co.draverix.messenger.data.entity.UserStub;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import unnamed.AtomKeys;
import unnamed.AtomListener;
import unnamed.AtomListenerAdapter;
import unnamed.AtomUpdate;
import unnamed.ChatEventMapper2;
import unnamed.ChatEvents;
import unnamed.ChatIds;
import bolts.Continuation;
import unnamed.ChatSyncDependencies;
import unnamed.DeltaEngine;
import unnamed.DeltaException;
import unnamed.DeltaMutation;
import unnamed.DeltaQuery;
import de.greenrobot.event.EventBus;
import unnamed.JsonObject;
import timber.log.Timber;
import unnamed.MediaUtils;
import unnamed.ConnectionStatus;
import unnamed.SettingsNode;
import unnamed.SimpleEvent;
import bolts.Capture;
import bolts.Task;

public class ChatManager extends EntityManager {

    /**
     * Prefix for the key-value store key holding a chat's unsent draft; the chat id is appended,
     * so chat "grp-42" uses "chat_unsent_txt_grp-42".
     */
    public static final String KEY_UNSENT = "chat_unsent_txt_";
    private static final String TAG = "ChatManager";
    /**
     * Source of the current user's id and user object; every subscription, read marker and
     * userChats lookup here is keyed by it.
     */
    private ChatSyncDependencies mCurrentUser;
    private ChatDao mChatDao;
    private PeopleManager mPeopleManager;
    private KeyValueStore mKVStore;
    private DeltaEngine mDeltaEngine;
    private EventDao mEventDao;
    private ChatStateManager mChatStateManager;
    /**
     * Chat ids seen in a userChats merge before the user had them; filled in onBeforeApplyAtom and
     * drained in onAfterApplyAtom once the chats resolve, so it links the two callbacks of one
     * atom. It is a plain HashSet with no locking.
     */
    private Set<String> mNewChats;
    private final AtomListener mUpdateChatDataListener;

    @Inject
    public ChatManager(EventBus eventBus,
                       ChatSyncDependencies currentUser,
                       ChatDao chatDao,
                       PeopleManager peopleManager,
                       KeyValueStore kvStore,
                       DeltaEngine deltaEngine,
                       DeltaEventDao eventDao, ChatStateManager chatStateManager) {
        super(eventBus);

        mCurrentUser = currentUser;
        mChatDao = chatDao;
        mPeopleManager = peopleManager;
        mKVStore = kvStore;
        mDeltaEngine = deltaEngine;
        mEventDao = eventDao;
        mChatStateManager = chatStateManager;

        mNewChats = new HashSet<>();

        // Registering here subscribes the onEventBackgroundThread handlers below to sync status,
        // connection and contact events from construction on.
        mEventBus.register(this);

        mUpdateChatDataListener = new AtomListenerAdapter() {
            @Override
            public void onBeforeApplyAtom(AtomUpdate atom) {
                Timber.d("mUpdateChatDataListener.onBeforeApplyAtom() called");

                JsonObject updates = atom.merge;

                if(updates != null) {
                    Iterator<String> iterator = updates.keyIterator();

                    while(iterator.hasNext()) {
                        String chatId = iterator.next();
                        // The check runs before the atom is applied, so a chat id not yet under
                        // userChats/<userId> counts as new; after applying it would already be
                        // present.
                        boolean isNewChat = !mDeltaEngine.hasValue("userChats", mCurrentUser.getUserId(), chatId);
                        if(isNewChat) {
                            mNewChats.add(chatId);
                        }
                    }
                }
            }

            @Override
            public void onAfterApplyAtom(AtomUpdate atom) {
                Timber.d("mUpdateChatDataListener.onAfterApplyAtom() called");

                JsonObject chatDeletes = atom.delete;
                // Deletes are handled before merges, so an atom holding both first removes chat
                // data and then resolves the merged ids.
                if(chatDeletes != null && chatDeletes.size() > 0) {
                    //oh noes, someone deleted chats
                    Timber.d("onAfterApplyAtom(): We have some chats to delete: %s", chatDeletes.sample(2));

                    // The mutation is created lazily, so an atom whose deleted ids all fail
                    // ChatIds.isGroupOrUser applies nothing.
                    DeltaMutation mutation = null;
                    Iterator<String> iterator = chatDeletes.keyIterator();
                    try {
                        while(iterator.hasNext()) {
                            String chatId = iterator.next();
                            // Only group or user chat ids get their chatInfo, chatUsers and
                            // chatMessages nodes removed; all deletes go into one mutation applied
                            // once after the loop.
                            if(ChatIds.isGroupOrUser(chatId)) {
                                if(mutation == null) {
                                    mutation = new DeltaMutation();
                                }
                                mutation.delete("chatInfo", chatId);
                                mutation.delete("chatUsers", chatId);
                                mutation.delete("chatMessages", chatId);
                            }
                        }

                        if(mutation != null) {
                            mDeltaEngine.applyMutation(mutation, true);
                        }
                    } catch(DeltaException ex) {
                        Timber.e(ex, "onAfterApplyAtom(): ");
                    }
                }

                JsonObject updates = atom.merge;
                if(updates != null && updates.size() != 0) {
                    Iterator<String> iterator = updates.keyIterator();
                    // Every merged chat id is both resolved and reported; resolveChats itself
                    // fetches only the nodes missing locally.
                    final Set<String> chatsToQuery = new HashSet<>();
                    final ChatsModified changes = new ChatsModified();
                    while(iterator.hasNext()) {
                        String chatId = iterator.next();
                        chatsToQuery.add(chatId);
                        changes.addChangedChatId(chatId);
                    }

                    resolveChats(chatsToQuery)
                            .onSuccess(new Continuation<Void, Void>() {
                                @Override
                                public Void then(Task<Void> task) throws Exception {
                                    boolean shouldPostNewFeed = false;
                                    // Any merged id that fails ChatIds.isGroupOrUser makes
                                    // shouldPostNewFeed true; for ids {a, b} where only b fails
                                    // the check, ChatsChanged is posted, while {a} alone would not
                                    // post it.
                                    for (String chatId : chatsToQuery) {
                                        shouldPostNewFeed = !ChatIds.isGroupOrUser(chatId) ? true : shouldPostNewFeed;
                                    }

                                    for (String chatId : chatsToQuery) {
                                        // remove both tells whether onBeforeApplyAtom recorded the
                                        // id and drains it from mNewChats; ids of a failed resolve
                                        // stay in the set, because this continuation runs only on
                                        // success.
                                        boolean wasChatNew = mNewChats.remove(chatId);

                                        Timber.d("onAfterApplyAtom(): USER_CHATS update: Was chat %s new: %b", chatId, wasChatNew);

                                        // A newly added group or user chat loses any delete flag,
                                        // so getChat and resolveChat stop treating it as deleted.
                                        if(ChatIds.isGroupOrUser(chatId) && wasChatNew) {
                                            mChatStateManager.clearDeleteFlag(chatId);
                                        }
                                    }

                                    if(shouldPostNewFeed) {
                                        mEventBus.post(new ChatEvents.ChatsChanged());
                                    }

                                    // changes holds every merged id, so after a non-empty merge
                                    // this post happens once the resolve succeeds.
                                    if(changes.hasChats()) {
                                        mEventBus.post(changes);
                                    }

                                    return null;
                                }
                    });
                }
            }
        };

        mDeltaEngine.addListener(mUpdateChatDataListener, "userChats", "+");

        // A second listener covers message updates under chatMessages and works independently of
        // mNewChats.
        mDeltaEngine.addListener(new AtomListenerAdapter() {
            @Override
            public void onAfterApplyAtom(AtomUpdate atom) {
                // The second key of the atom's path is used as the chat id.
                String chatId = atom.keys.get(1);
                Timber.d("onAfterApplyAtom(): Messages updated for %s", chatId);
                // Only chats the current user is subscribed to trigger work; getChat faults for
                // chats flagged deleted, and onSuccess then skips the post.
                if(isSubscribed(chatId)) {
                    getChat(chatId).onSuccess(new Continuation<ChatListEntry, Void>() {
                        @Override
                        public Void then(Task<ChatListEntry> task) throws Exception {
                            post(new ChatsModified(chatId));
                            return null;
                        }
                    });
                }
            }
        }, "chatMessages", "+");
    }

    /**
     * getNodeOrFetch returns the chatInfo node, fetching it when absent, and ChatInfo.from
     * converts it.
     */
    public Task<ChatInfo> getChatInfo(String chatId) {
        return mDeltaEngine.getNodeOrFetch("chatInfo", chatId).onSuccessTask(new Continuation<SettingsNode, Task<ChatInfo>>() {
            @Override
            public Task<ChatInfo> then(Task<SettingsNode> task) throws Exception {
                return Task.forResult(ChatInfo.from(task.getResult()));
            }
        });
    }

    /**
     * Loads chatInfo and then chatUsers into the engine, and only then reads the entry from
     * mChatDao with setUnread false, so the DAO sees both nodes. A chat flagged deleted yields a
     * faulted task without any fetch.
     */
    public Task<ChatListEntry> getChat(final String chatId) {
        if(mChatStateManager.wasChatDeleted(chatId)) {
            return Task.forError(new RuntimeException("Chat deleted"));
        }

        final Capture<ChatInfo> chatInfoHolder = new Capture<>();
        return getChatInfo(chatId)
                .onSuccessTask(new Continuation<ChatInfo, Task<SettingsNode>>() {
                    @Override
                    public Task<SettingsNode> then(Task<ChatInfo> task) throws Exception {
                        chatInfoHolder.set(task.getResult());
                        return mDeltaEngine.getNodeOrFetch("chatUsers", chatId);
                    }
                }).onSuccess(new Continuation<SettingsNode, ChatListEntry>() {
                    @Override
                    public ChatListEntry then(Task<SettingsNode> task) throws Exception {
                        return mChatDao.getChat(chatId, false);
                    }
                });
    }

    /**
     * Writes nothing; both overloads only post ChatsModified for the chat's id.
     */
    public void updateChat(Chat chat) {
        post(new ChatsModified(chat.id));
    }

    public void updateChat(ChatListEntry entry) {
        post(new ChatsModified(entry.getId()));
    }

    /**
     * On success posts ChatDeleted through the inherited post(), without flagging the chat deleted
     * in ChatStateManager as leaveChat and delete do; a false return from the DAO gives a faulted
     * task.
     */
    public Task<Void> archiveChat(String chatId) {
        if(mChatDao.archiveChat(chatId)) {
            post(new ChatDeleted(chatId));
            return Task.forResult(null);
        }

        return Task.forError(new RuntimeException("Unable to archive chat"));
    }

    /**
     * A successful leave flags the chat deleted and posts ChatDeleted via postChatDeleted; on
     * failure only a debug line is logged before the faulted task.
     */
    public Task<Void> leaveChat(String chatId) {
        if(mChatDao.leaveChat(chatId)) {
            postChatDeleted(chatId);
            return Task.forResult(null);
        }

        Timber.d("leaveChat(): Failure!");
        return Task.forError(new RuntimeException("Unable to archive chat"));
    }

    /**
     * A null id completes with null at once. Otherwise the current user's chatUsers entry is
     * removed first, and the chat is flagged deleted and announced only if that commit succeeds.
     */
    public Task<Void> delete(final String chatId) {

        if (chatId == null) {
            return Task.forResult(null);
        }

        return unsubscribe(chatId)
                .onSuccess(new Continuation<Void, Void>() {
                    @Override
                    public Void then(Task<Void> task) throws Exception {
                        postChatDeleted(chatId);
                        return null;
                    }
                });
    }

    /**
     * Builds a mutation at chatUsers/<chatId>/<userId> merging the user id under "key"; a
     * DeltaException becomes a null return, which subscribe reports as a faulted task.
     */
    private DeltaMutation getSubscribeMutation(String chatId) {
        DeltaMutation
                mutation = null;

        try {
            mutation = new DeltaMutation("chatUsers", chatId, mCurrentUser.getUserId());
            mutation.merge(mCurrentUser.getUserId(), "key");
        } catch (DeltaException ex) {
            mutation = null;
        }

        return mutation;
    }

    /**
     * Targets chatUsers/<chatId> and deletes the current user's child; like the subscribe builder
     * it returns null on DeltaException.
     */
    private DeltaMutation getUnsubscribeMutation(String chatId) {
        DeltaMutation mutation = null;

        try {
            mutation = new DeltaMutation("chatUsers", chatId);
            mutation.delete(mCurrentUser.getUserId());
        } catch (DeltaException ex) {
            mutation = null;
        }

        return mutation;
    }

    /**
     * commitAsync sends the mutation and makeVoid drops its result, so the task only tells success
     * or failure.
     */
    public Task<Void> subscribe(String chatId) {
        DeltaMutation mutation = getSubscribeMutation(chatId);

        if(mutation != null) {
            return mDeltaEngine.commitAsync(mutation).makeVoid();
        }

        return Task.forError(new RuntimeException("Unable to subscribe"));
    }

    public Task<Void> unsubscribe(String chatId) {
        DeltaMutation mutation = getUnsubscribeMutation(chatId);

        if(mutation != null) {
            return mDeltaEngine.commitAsync(mutation).makeVoid();
        }

        return Task.forError(new RuntimeException("Unable to unsubscribe"));
    }

    /**
     * Read from local engine state: true when chatUsers/<chatId>/<userId> holds a value, with no
     * fetch.
     */
    public boolean isSubscribed(String chatId) {
        return mDeltaEngine.hasValue("chatUsers", chatId, mCurrentUser.getUserId());
    }

    /**
     * Delegates to ChatStateManager, letting getChat, resolveChat and getChats serve the chat
     * again.
     */
    public void clearDeleteFlag(String chatId) {
        mChatStateManager.clearDeleteFlag(chatId);
    }

    /**
     * The current user is never added, even if listed. When resolving users fails, the error is
     * logged and passed on, so the returned task faults.
     */
    public Task<Void> addUsersToChat(final String chatId, List<String> userIds) {

        return mPeopleManager.resolveUserIds(userIds, false).continueWith(new Continuation<List<User>, Void>() {
            @Override
            public Void then(Task<List<User>> task) throws Exception {

                if (!task.isFaulted()) {
                    for (User user : task.getResult()) {
                        if (!user.equals(mCurrentUser.user)) {
                            mChatDao.addUserToChat(chatId, user.userId);
                        }
                    }
                    // Posted once after the loop, also when the resolved list is empty or held
                    // only the current user.
                    post(new ChatsModified(chatId));
                } else {
                    Log.e(TAG, "addUsersToChat(): Unable to resolve users", task.getError());
                    throw task.getError();
                }
                return null;
            }
        });
    }

    /**
     * The flag is set before the event goes out, so ChatDeleted handlers that query this manager
     * already see the chat as deleted. The event is posted directly on mEventBus rather than
     * through post().
     */
    private void postChatDeleted(String chatId) {
        mChatStateManager.markChatDeleted(chatId);
        mEventBus.post(new ChatDeleted(chatId));
    }

    /**
     * Returns a completed null for a null id or a chat flagged deleted. preferLocal tries the DAO
     * first; ids starting with "grp-" go through getChat, and any other id is treated as a private
     * chat with one other participant.
     */
    public Task<ChatListEntry> resolveChat(
            final String chatId,
            boolean preferLocal,
            final boolean createLocal,
            final boolean setUnreadForOtherChats) {

        if(chatId == null) {
            return Task.forResult(null);
        }

        Timber.d("resolveChat() called with: chatId = [" + chatId + "], preferLocal = [" + preferLocal + "], createLocal = [" + createLocal + "], setUnreadForOtherChats = [" + setUnreadForOtherChats + "]");

        if(mChatStateManager.wasChatDeleted(chatId)) {
            return Task.forResult(null);
        }

        if (preferLocal) {
            ChatListEntry chat = getChatLocal(chatId, setUnreadForOtherChats);
            if (chat != null) {
                return Task.forResult(chat);
            }
        }

        if (chatId.startsWith("grp-")) {
            return getChat(chatId);
        } else {
            // ChatIds derives the other participant from the chat id and the current user's id.
            String userId = ChatIds.getOtherUserId(chatId, mCurrentUser.getUserId());

            return mPeopleManager
                    .resolveUser(userId, false)
                    .onSuccessTask(new Continuation<User, Task<ChatListEntry>>() {
                        @Override
                        public Task<ChatListEntry> then(Task<User> task) throws Exception {

                            Task<ChatListEntry> result;

                            // With createLocal the private chat is created in the DAO, read back
                            // with setUnreadForOtherChats and announced; the resolved user is not
                            // used in this branch.
                            if (createLocal) {
                                result = ChatManager.this.createSingleChat(userId)
                                        .onSuccess(new Continuation<String, ChatListEntry>() {
                                            @Override
                                            public ChatListEntry then(Task<String> task) throws Exception {
                                                final ChatListEntry chat = getChatLocal(chatId, setUnreadForOtherChats);
                                                post(new ChatsModified(chatId));
                                                return chat;
                                            }
                                        });
                            } else {
                                // Without createLocal an in-memory entry is built from a fresh
                                // single-chat ChatInfo and the resolved user; nothing is stored or
                                // posted.
                                ChatInfo info = ChatInfo.forSingleChat(mCurrentUser.getUserId(), userId);
                                List<User> users = MediaUtils.asList(task.getResult());
                                result = Task.forResult(
                                        new ChatListEntry(info)
                                                .setUsers(users));
                            }

                            return result;
                        }
                    });
        }
    }

    public boolean chatExists(final String chatId) {
        return mChatDao.exists(chatId);
    }

    /**
     * setUnread is passed straight to the DAO.
     */
    public ChatListEntry getChatLocal(String chatId, boolean setUnread) {
        return mChatDao.getChat(chatId, setUnread);
    }

    public List<ChatListEntry> getChats() {
        return getChats(true, true);
    }

    /**
     * Chats flagged deleted are removed from the DAO's list in place through its iterator, so that
     * list must support remove.
     */
    public List<ChatListEntry> getChats(boolean includePrivateChats, boolean includeGroupChats) {
        List<ChatListEntry> chats = mChatDao.getChats(includePrivateChats, includeGroupChats);

        for (Iterator<ChatListEntry> iterator = chats.iterator(); iterator.hasNext();) {
            ChatListEntry chat = iterator.next();
            if (mChatStateManager.wasChatDeleted(chat.getId())) {
                Timber.d("getChats(): Removing chat %s, because it was deleted this session", chat.getId());
                iterator.remove();
            }
        }

        return chats;
    }

    public String retrievePreviousMessageText(String chatId) {
        return mKVStore.getString(KEY_UNSENT + chatId);
    }

    /**
     * The draft is stored under KEY_UNSENT plus the chat id, then announced with ChatDraftSaved.
     */
    public void savePreviousMessageText(String chatId, String previousMessageText) {
        mKVStore.putString(KEY_UNSENT + chatId, previousMessageText);
        post(new ChatDraftSaved(chatId));
    }

    /**
     * A subscriber is unresolved when PeopleManager has no local user for its id; order follows
     * getSubscriberIds.
     */
    public List<String> getUnresolvedUsers(String chatId) {
        List<String> subscribers = getSubscriberIds(chatId);
        List<String> unresolved = new ArrayList<>();

        for (String id : subscribers) {
            if (mPeopleManager.getUser(id) == null) {
                unresolved.add(id);
            }
        }

        return unresolved;
    }

    public boolean hasUnresolvedUsers(String chatId) {
        List<String> unresolvedUsers = getUnresolvedUsers(chatId);
        return unresolvedUsers != null && unresolvedUsers.size() > 0;
    }

    /**
     * The overload with no limit passes -1 as the limit.
     */
    public List<String> getSubscriberIds(String chatId) {
        return getSubscriberIds(chatId, -1);
    }

    /**
     * Reads the children of chatUsers/<chatId> from the engine with a null first argument and the
     * given limit; each child's name is a user id. A null node list gives an empty list.
     */
    public List<String> getSubscriberIds(String chatId, int limit) {
        List<String> ids = new ArrayList<>();

        final String path = AtomKeys.buildPath("chatUsers", chatId);

        List<SettingsNode> nodes = mDeltaEngine.getChildrenFrom(null, limit, path);

        if (nodes != null) {
            for (SettingsNode node : nodes) {
                ids.add(node.getName());
            }
        }

        return ids;
    }

    /**
     * A null child list gives a completed null, not an empty list. With resolveIfNecessary each
     * member becomes a UserStub with 0 as its second argument and is resolved through
     * PeopleManager; otherwise only users already known locally are returned and unknown ids are
     * dropped.
     */
    public Task<List<User>> getUsersForChatLocal(String roomId, boolean resolveIfNecessary) {

        Timber.d("getUsersForChatLocal() called with: roomId = [" + roomId + "], resolveIfNecessary = [" + resolveIfNecessary + "]");

        List<SettingsNode> nodes = mDeltaEngine.getChildren("chatUsers", roomId);
        if (nodes != null) {

            if (resolveIfNecessary) {
                List<UserStub> stubs = new ArrayList<>();

                for (SettingsNode node : nodes) {
                    UserStub stub = new UserStub(node.getName(), 0);
                    stubs.add(stub);
                }

                return mPeopleManager.resolveUserStubs(stubs, false).continueWithTask(new Continuation<List<User>, Task<List<User>>>() {
                    @Override
                    public Task<List<User>> then(Task<List<User>> task) throws Exception {

                        if(task.isFaulted()) {
                            Timber.d("Getting user for chatrooms failed: Error: %s", task.getError());
                        } else {
                            Timber.d("Got users for chatroom: %s", task.getResult());
                        }

                        // Returning the same task keeps its fault or result; the continuation only
                        // logs.
                        return task;
                    }
                });
            } else {
                List<User> users = new ArrayList<>();

                for (SettingsNode node : nodes) {
                    User user = mPeopleManager.getUser(node.getName());
                    if (user != null) {
                        users.add(user);
                    }
                }

                return Task.<List<User>>forResult(users);
            }
        }

        return Task.forResult(null);
    }

    /**
     * fetchNode fetches chatUsers/<chatId> first, unlike getChat's getNodeOrFetch, and members are
     * then resolved from local state.
     */
    public Task<List<User>> getUsersForChat(final String chatId) {
        return mDeltaEngine
                .fetchNode("chatUsers", chatId)
                .onSuccessTask(new Continuation<SettingsNode, Task<List<User>>>() {
                    @Override
                    public Task<List<User>> then(Task<SettingsNode> task) throws Exception {
                        return getUsersForChatLocal(chatId, true);
                    }
                });
    }

    public Task<String> createGroupChat(final List<String> userIds, String chatId, String chatName) {
        return mChatDao.createGroupChat(userIds, chatId, chatName);
    }

    public Task<String> createSingleChat(String userId) {
        return mChatDao.createSingleChat(userId);
    }

    public Task<Void> updateGroupProfile(String chatId, String chatName, String chatAvatarUrl) {
        return mChatDao.updateGroupProfile(chatId, chatName, chatAvatarUrl);
    }

    public Task<Void> muteChat(String chatId, long endTime) {
        Timber.d("muteChat() called with: chatId = [" + chatId + "], endTime = [" + endTime + "]");

        return mChatDao.muteChat(chatId, endTime);
    }

    /**
     * Unmuting reuses muteChat with an end time of -1.
     */
    public Task<Void> unmuteChat(String chatId) {
        Timber.d("unmuteChat() called with: chatId = [" + chatId + "]");

        return mChatDao.muteChat(chatId, -1);
    }

    /**
     * Returns the DAO's boolean directly instead of a task.
     */
    public boolean muteChatAsync(String chatId, long endTime) {
        Timber.d("muteChatAsync() called with: chatId = [" + chatId + "], endTime = [" + endTime + "]");

        return mChatDao.muteChatAsync(chatId, endTime);
    }

    /**
     * Reads the stored id from userRead/<userId>/<chatId>. When one exists and
     * ChatEventMapper2.isBefore(messageId, oldMessageId) is false, it returns without writing;
     * with no stored id the new one is written. The commit is synchronous, and a DeltaException is
     * logged, not rethrown.
     */
    public void setLastReadMessage(final String chatId, final String messageId) {
        try {
            String oldMessageId = null;

            SettingsNode node = mDeltaEngine.getNode("userRead", mCurrentUser.getUserId(), chatId);
            if(node != null) {
                Timber.d("setLastReadMessage(): Got old read element");
                oldMessageId = node.getStringAt("message");
            }

            if(!TextUtils.isEmpty(oldMessageId) && !ChatEventMapper2.isBefore(messageId, oldMessageId)) {
                return;
            }

            Timber.d("setLastReadMessage(%s, %s): evt = [%s]", chatId, messageId, mEventDao.getEvent(chatId, messageId));

            DeltaMutation mutation = new DeltaMutation("userRead", mCurrentUser.getUserId(), chatId);
            mutation.merge(messageId, "message");
            mDeltaEngine.commit(mutation);

            Timber.d("setLastReadMessage(): Successfully set last read message for %s to %s", chatId, messageId);

        } catch(DeltaException ex) {
            Timber.e(ex, "setLastReadMessage(): Unable to set last read message for %s to %s", chatId, messageId);
        }
    }

    public String getLastReadMessageIdForChat(String chatId) {
        return mChatDao.getLastReadMessageIdForChat(chatId);
    }

    /**
     * Asks for at most one child of chatMessages/<chatId> and returns its name as the message id;
     * null when the engine returns no node.
     */
    public String getLastMessageIdForChat(String chatId) {
        final List<SettingsNode> nodes = mDeltaEngine.getChildrenFrom(null, 1, "chatMessages", chatId);

        if(nodes != null && nodes.size() == 1) {
            return nodes.get(0).getName();
        }

        return null;
    }

    /**
     * Reads "archived" from the user's chatUsers entry, -1 when missing. The chat counts as
     * archived only if that value is positive and above the last stored event's count: archived 10
     * with count 8 gives true, with count 12 false, and no event gives false.
     */
    public boolean isChatArchived(String chatId) {

        final SettingsNode node = mDeltaEngine.getNode("chatUsers", chatId, mCurrentUser.getUserId());

        if(node != null) {
            final long archived = node.getLong(-1, "archived");
            ChatEvent event = mEventDao.getLastEventForChat(chatId);
            return archived > 0 && event != null && archived > event.count;
        }

        return false;
    }

    public boolean isChatMuted(String chatId) {
        return mChatDao.isChatMuted(chatId);
    }

    public long getChatMutedUntil(String chatId) {
        return mChatDao.getChatMutedUntil(chatId);
    }

    /**
     * Counts children under failedChatMessages/<chatId>, with 1 as the first argument; any
     * positive count means failures exist.
     */
    public boolean hasFailedMessages(String chatId) {
        return mDeltaEngine.getCount(1, "failedChatMessages", chatId) > 0;
    }

    /**
     * Gathers every chat id under userChats/<userId> and resolves missing data for them. Nothing
     * is returned; a failed resolve is only logged in the continuation.
     */
    private void ensureChatAvailability() {
        Timber.d("ensureChatAvailability() called");

        final List<SettingsNode> userChats = mDeltaEngine.getChildren("userChats", mCurrentUser.getUserId());

        if(userChats != null) {
            final List<String> chatIds = new ArrayList<>();
            for (SettingsNode node : userChats) {
                chatIds.add(node.getName());
            }

            if(chatIds.size() > 0) {
                resolveChats(chatIds)
                        .continueWith(new Continuation<Void, Void>() {
                            @Override
                            public Void then(Task<Void> task) throws Exception {
                                Timber.d("ensureChatAvailability(): chat resolve success: %b", !task.isFaulted());

                                if(task.isFaulted()) {
                                    Timber.e(task.getError(), "ensureChatAvailability(): ");
                                }

                                return null;
                            }
                        });
            }
        }
    }

    /**
     * Copying into a HashSet drops duplicate ids.
     */
    private Task<Void> resolveChats(List<String> chatIds) {
        return resolveChats(new HashSet<String>(chatIds));
    }

    /**
     * For each id it adds to one query whichever of chatInfo, chatUsers and chatMessages the
     * engine lacks, chatMessages with a limit of 1. For example, if chat b has chatUsers and
     * chatMessages but no chatInfo, only chatInfo/b is queried and chatsToQuery holds b. With
     * nothing missing or an empty set it completes with null and sends no query.
     */
    private Task<Void> resolveChats(final Set<String> chatIds) {
        Timber.d("resolveChats() called with: chatIds = [" + chatIds + "]");

        try {

            final Set<String> chatsToQuery = new HashSet<>();
            DeltaQuery query = null;
            Iterator<String> iterator = chatIds.iterator();
            while (iterator.hasNext()) {
                String chatId = iterator.next();

                if(query == null) {
                    query = new DeltaQuery();
                }

                if(!mDeltaEngine.hasValue("chatInfo", chatId)) {
                    query.withPath("chatInfo", chatId);
                    chatsToQuery.add(chatId);
                }

                if(!mDeltaEngine.hasValue("chatUsers", chatId)) {
                    query.withPath("chatUsers", chatId);
                    chatsToQuery.add(chatId);
                }

                if(!mDeltaEngine.hasValue("chatMessages", chatId)) {
                    query.setLimit(1, "chatMessages", chatId);
                    chatsToQuery.add(chatId);
                }
            }

            if(chatsToQuery.size() > 0 && query != null && query.hasEntries()) {
                Timber.d("resolveChats(): Good to go, sending query");

                // The timeout passed is 1000 * 60, that is 60000.
                query.setTimeout(1000 * 60);

                return mDeltaEngine.query(query, true).onSuccess(new Continuation<JsonObject, Void>() {
                    @Override
                    public Void then(Task<JsonObject> task) throws Exception {

                        // After the query succeeds, members of the queried group or user chats are
                        // gathered; the set removes users shared by several chats.
                        final Set<String> userIds = new HashSet<>();

                        for (String chatId : chatsToQuery) {
                            if(ChatIds.isGroupOrUser(chatId)) {
                                final SettingsNode usersNode = mDeltaEngine.getNode("chatUsers", chatId);
                                if(usersNode != null) {
                                    final List<SettingsNode> children = usersNode.getChildren();
                                    if(children != null) {
                                        for (SettingsNode node : children) {
                                            if(node != null) {
                                                userIds.add(node.getName());
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        Timber.d("resolveChats(): Resolving %d user ids", userIds.size());

                        if(userIds.size() > 0) {
                            final List<String> unresolvedUserIds = new ArrayList<>(userIds);
                            // The resolveUserIds task is not chained, so the returned task
                            // completes without waiting for users to resolve, and their errors do
                            // not reach it.
                            mPeopleManager.resolveUserIds(unresolvedUserIds, false);
                        }

                        return null;
                    }
                });
            } else {
                Timber.d("resolveChats(): Nothing to do, exiting");
                return Task.forResult(null);
            }
        } catch (DeltaException ex) {
            Timber.e(ex, "resolveChats(): ");
            return Task.forError(ex);
        }
    }

    /**
     * Status 1 enables event posting through the inherited switch and 0 disables it; other values
     * change nothing.
     */
    @SuppressWarnings("unused") //called by EventBus
    public void onEventBackgroundThread(ChatSyncManager.SyncStatusChanged event) {
        if (event.get() == 1) {
            setPostingEventsEnabled(true);
        } else if (event.get() == 0) {
            setPostingEventsEnabled(false);
        }
    }

    /**
     * Each connect re-runs ensureChatAvailability; a disconnect does nothing.
     */
    @SuppressWarnings("unused") //called by EventBus
    public void onEventBackgroundThread(ConnectionStatus event) {
        if(event.isConnected()) {
            ensureChatAvailability();
        }
    }

    /**
     * Builds the private chat id from the current user and the contact's id, and posts
     * ChatsModified directly on mEventBus only when that chat exists in the DAO.
     */
    @SuppressWarnings("unused") //called by EventBus
    public void onEventBackgroundThread(PeopleManager.ContactUpdated event) {
        final String chatId = ChatIds.buildPrivateId(mCurrentUser.getUserId(), event.get());
        if (chatExists(chatId)) {
            mEventBus.post(new ChatsModified(chatId));
        }
    }

    /**
     * Event carrying a chat list entry.
     */
    public static class NewChat extends SimpleEvent<ChatListEntry> {
        public NewChat(ChatListEntry entry) {
            super(entry);
        }
    }

    /**
     * Event carrying the id of a chat that was archived, left or deleted.
     */
    public static class ChatDeleted extends SimpleEvent<String> {
        public ChatDeleted(String chatId) {
            super(chatId);
        }
    }

    /**
     * Event carrying the id of the chat whose draft was just stored.
     */
    public static class ChatDraftSaved extends SimpleEvent<String> {
        public ChatDraftSaved(String chatId) {
            super(chatId);
        }
    }

    /**
     * Event listing changed chat ids; backed by a HashSet, so repeated ids collapse and order is
     * lost.
     */
    public static class ChatsModified {
        private Set<String> mChangedChatIds;

        /**
         * Returns the live set held by the event.
         */
        public Set<String> getChangedChatIds() {
            return mChangedChatIds;
        }

        public ChatsModified() {
            mChangedChatIds = new HashSet<>();
        }

        public ChatsModified(String chatId) {
            this();
            addChangedChatId(chatId);
        }

        public ChatsModified(List<String> chatIds) {
            this();
            mChangedChatIds.addAll(chatIds);
        }

        public void addChangedChatId(String changedChatId) {
            mChangedChatIds.add(changedChatId);
        }

        public boolean hasChats() {
            return mChangedChatIds.size() > 0;
        }

        public boolean contains(String chatId) {
            return mChangedChatIds.contains(chatId);
        }
    }

    /**
     * Event pairing a mute result with the chat id it applies to.
     */
    public static class ChatMuted extends SimpleEvent<Boolean> {

        private String mChatId;

        public ChatMuted(String chatId, Boolean result) {
            super(result);
            mChatId = chatId;
        }

        public String getChatId() {
            return mChatId;
        }
    }

    /**
     * Event carrying a chat id, shaped like ChatDeleted.
     */
    public static class ChatMarkedDeleted extends SimpleEvent<String> {
        public ChatMarkedDeleted(String chatId) {
            super(chatId);
        }
    }
}
