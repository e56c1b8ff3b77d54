package co.draverix.messenger.data.manager;

import co.draverix.messenger.data.entity.ChatInfo;
import co.draverix.messenger.data.entity.ChatroomListData;
import co.draverix.messenger.data.entity.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import bolts.Continuation;
import bolts.Task;
import de.greenrobot.event.EventBus;
import timber.log.Timber;
import unnamed.ChatIds;
import unnamed.ChatroomEvents;
import unnamed.ChatSyncDependencies;
import unnamed.ChatroomSearchRequest;
import unnamed.ChatroomSearchResult;
import unnamed.Counter;
import unnamed.DataArray;
import unnamed.DeltaEngine;
import unnamed.DeltaException;
import unnamed.JsonObject;
import unnamed.MediaUtils;
import unnamed.SettingsNode;

/**
 * Chat rooms (every chat that is neither a 1:1 "usr-" nor a group "grp-" chat) of the current
 * user. Membership, mute state and the last read message live where the chat manager keeps them
 * (chatUsers, userRead); the notification setting under chatUsers/<chat>/<me>/notifications.
 * The chat-room list is built from the user's chats (userChats) and their chatInfo and kept under
 * the local root "chatroomList/<chat>" in the form ChatroomListData.from reads, beside the local
 * marks new, invited, mentioned and unread.
 */
public class ChatroomManager {
    /** getChatroomsForType: the archived chat rooms; every other type lists the rest. */
    public static final int TYPE_ARCHIVED = 4;
    private static final String LIST = "chatroomList";

    private final DeltaEngine mDeltaEngine;
    private final ChatSyncDependencies mCurrentUser;
    private final PeopleManager mPeopleManager;
    private final ChatManager mChatManager;
    private final EventBus mEventBus;

    @Inject
    public ChatroomManager(DeltaEngine deltaEngine, ChatSyncDependencies currentUser, PeopleManager peopleManager,
                           ChatManager chatManager, EventBus eventBus) {
        mDeltaEngine = deltaEngine;
        mCurrentUser = currentUser;
        mPeopleManager = peopleManager;
        mChatManager = chatManager;
        mEventBus = eventBus;
    }

    public Task<ChatInfo> getChatInfo(String chatId) {
        return mChatManager.getChatInfo(chatId);
    }

    public boolean isSubscribed(String chatId) {
        return mChatManager.isSubscribed(chatId);
    }

    public Task<Void> subscribeToChatroom(String chatId) {
        return mChatManager.subscribe(chatId);
    }

    public Task<Void> unsubscribeFromChatroom(String chatId) {
        return mChatManager.unsubscribe(chatId);
    }

    public boolean isMuted(String chatId) {
        return mChatManager.isChatMuted(chatId);
    }

    /** Mutes for duration milliseconds from now (server time). */
    public Task<Void> muteNotifications(String chatId, long duration) {
        return mChatManager.muteChat(chatId, System.currentTimeMillis() + Counter.count + duration);
    }

    public Task<Void> unmuteNotifications(String chatId) {
        return mChatManager.unmuteChat(chatId);
    }

    /** "all" or "smart"; "all" until the user picks one. */
    public String getNotificationSetting(String chatId) {
        SettingsNode node = mDeltaEngine.getNode("chatUsers", chatId, mCurrentUser.getUserId());
        String setting = node != null ? node.getStringAt("notifications") : null;
        return setting != null ? setting : "all";
    }

    public void updateNotificationSetting(String chatId, String setting) {
        mDeltaEngine.mergeValue(false, setting, "chatUsers", chatId, mCurrentUser.getUserId(), "notifications");
    }

    public Task<List<User>> getUsersForChatroom(String chatId) {
        return mChatManager.getUsersForChat(chatId);
    }

    public Task<List<User>> getUsersForChatroomLocal(String chatId, boolean resolveIfNecessary) {
        return mChatManager.getUsersForChatLocal(chatId, resolveIfNecessary);
    }

    public boolean hasUnresolvedUsers(String chatId) {
        return mChatManager.hasUnresolvedUsers(chatId);
    }

    public List<String> getSubscriberIds(String chatId) {
        return mChatManager.getSubscriberIds(chatId);
    }

    public void setLastReadMessage(String chatId, String messageId) {
        mChatManager.setLastReadMessage(chatId, messageId);
    }

    /** Unread markers of new messages, or the unread mark a push left. */
    public boolean hasUnreadMessages(String chatId) {
        return mDeltaEngine.getCount(1, "unreadMessages", chatId) > 0 || mDeltaEngine.hasValue(LIST, chatId, "unread");
    }

    public void markChatroomAsUnread(String chatId) {
        mDeltaEngine.mergeValue(true, true, LIST, chatId, "unread");
        mEventBus.post(new ChatroomEvents.ReadStatusChangedEvent(Collections.singletonList(chatId)));
    }

    public void markChatroomAsRead(String chatId) {
        mDeltaEngine.deletePath(true, LIST, chatId, "unread");
        mEventBus.post(new ChatroomEvents.ReadStatusChangedEvent(Collections.singletonList(chatId)));
    }

    /** The user opened the room: its new, invited and mentioned marks go. */
    public void clearAlerts(String chatId) {
        for (String mark : new String[]{"new", "invited", "mentioned", "inviters"}) {
            mDeltaEngine.deletePath(true, LIST, chatId, mark);
        }
    }

    /** An invitation by the user inviterId (a push): the room is marked invited by that user. */
    public void saveInvitation(String chatId, String inviterId) {
        SettingsNode node = mDeltaEngine.getNode(LIST, chatId);
        List<String> inviters = node != null ? node.getStrings("inviters") : null;
        if (inviters == null) {
            inviters = new ArrayList<>();
        }
        if (inviterId != null && !inviters.contains(inviterId)) {
            inviters.add(inviterId);
        }
        mDeltaEngine.mergeValue(true, MediaUtils.newGson().toJson(inviters), LIST, chatId, "inviters");
        mDeltaEngine.mergeValue(true, true, LIST, chatId, "invited");
        mEventBus.post(new ChatroomEvents.ChatroomsUpdatedEvent());
    }

    public boolean dbgMarkNew(String chatId) {
        return mDeltaEngine.mergeValue(true, true, LIST, chatId, "new");
    }

    public boolean dbgMarkInvited(String chatId) {
        return mDeltaEngine.mergeValue(true, true, LIST, chatId, "invited");
    }

    public boolean dbgMarkMentioned(String chatId) {
        return mDeltaEngine.mergeValue(true, true, LIST, chatId, "mentioned");
    }

    public void removeNewMarkers() {
        for (SettingsNode node : children(LIST)) {
            mDeltaEngine.deletePath(true, LIST, node.getName(), "new");
        }
    }

    /** The room as the list shows it, or null when the list holds no such room. */
    /** Topic names offered on the create screen: the config's comma-separated suggestedChatrooms. */
    public List<String> getSuggestedChatrooms() {
        List<String> names = new ArrayList<>();
        String list = unnamed.ConfigRegistry.getString("suggestedChatrooms");
        for (String name : list == null ? new String[0] : list.split(",")) {
            if (!name.trim().isEmpty()) {
                names.add(name.trim());
            }
        }
        return names;
    }

    public ChatroomListData getChatroomListData(String chatId) {
        SettingsNode node = mDeltaEngine.getNode(LIST, chatId);
        if (node == null || node.getStringAt("info", "name") == null) {
            return null;
        }
        ChatroomListData data = ChatroomListData.from(node);
        data.setSubscribed(isSubscribed(chatId));
        data.setMuted(isMuted(chatId));
        data.setUnread(hasUnreadMessages(chatId));
        data.setNew(node.getBoolean("new"));
        data.setInvited(node.getBoolean("invited"));
        data.setMentioned(node.getBoolean("mentioned"));
        return data;
    }

    /** The rooms of the local list: archived ones for TYPE_ARCHIVED, the others for any other type. */
    public List<ChatroomListData> getChatroomsForType(int type) {
        List<ChatroomListData> rooms = new ArrayList<>();
        for (SettingsNode node : children(LIST)) {
            ChatroomListData data = getChatroomListData(node.getName());
            if (data != null && node.getBoolean("archived") == (type == TYPE_ARCHIVED)) {
                rooms.add(data);
            }
        }
        return rooms;
    }

    /**
     * Fetches the user's chats, then info and members of each chat room among them, and rebuilds
     * the local list from them, then tells the list screens. The result is the ids of the rooms
     * now in the list.
     */
    public Task<List<String>> reloadChatroomsFromNetwork() {
        final String me = mCurrentUser.getUserId();
        return mDeltaEngine.fetchNode("userChats", me).onSuccessTask(new Continuation<SettingsNode, Task<Void>>() {
            @Override
            public Task<Void> then(Task<SettingsNode> task) throws Exception {
                List<Task<SettingsNode>> fetches = new ArrayList<>();
                for (String chatId : listedChatroomIds(me)) {
                    fetches.add(mDeltaEngine.fetchNode("chatInfo", chatId));
                    fetches.add(mDeltaEngine.fetchNode("chatUsers", chatId));
                }
                return Task.whenAll(fetches);
            }
        }).onSuccess(new Continuation<Void, List<String>>() {
            @Override
            public List<String> then(Task<Void> task) throws Exception {
                List<String> ids = listedChatroomIds(me);
                for (SettingsNode node : children(LIST)) {
                    if (!ids.contains(node.getName())) {
                        mDeltaEngine.deletePath(true, LIST, node.getName());
                    }
                }
                for (String chatId : ids) {
                    SettingsNode info = mDeltaEngine.getNode("chatInfo", chatId);
                    JsonObject infoJson = new JsonObject();
                    infoJson.put("name", info != null && info.getStringAt("name") != null ? info.getStringAt("name") : chatId);
                    infoJson.put("created", info != null ? info.getLong(-1L, "created") : -1L);
                    mDeltaEngine.mergeValue(true, infoJson, LIST, chatId, "info");
                    if (info != null && info.getStringAt("owner") != null) {
                        mDeltaEngine.mergeValue(true, info.getStringAt("owner"), LIST, chatId, "owner");
                    }
                    mDeltaEngine.mergeValue(true, mDeltaEngine.getCount(-1, "chatUsers", chatId), LIST, chatId, "subscribers");
                    mDeltaEngine.mergeValue(true, (info != null && info.getBoolean("archive")) || mChatManager.isChatArchived(chatId),
                            LIST, chatId, "archived");
                }
                Timber.d("reloadChatroomsFromNetwork(): %d chat rooms", ids.size());
                mEventBus.post(new ChatroomEvents.ChatroomsUpdatedEvent());
                return ids;
            }
        });
    }

    public Task<List<ChatroomListData>> loadChatroomsFromNetwork(final int type) {
        return reloadChatroomsFromNetwork().onSuccess(new Continuation<List<String>, List<ChatroomListData>>() {
            @Override
            public List<ChatroomListData> then(Task<List<String>> task) throws Exception {
                return getChatroomsForType(type);
            }
        });
    }

    /** Public rooms whose name holds query, a page from offset (search.chatroom). */
    public Task<List<ChatroomSearchResult>> findChatrooms(String query, int offset) {
        try {
            ChatroomSearchRequest request = new ChatroomSearchRequest();
            request.putParam("query", query);
            request.putParam("offset", offset);
            return mDeltaEngine.execute(request).onSuccess(new Continuation<JsonObject, List<ChatroomSearchResult>>() {
                @Override
                public List<ChatroomSearchResult> then(Task<JsonObject> task) throws Exception {
                    List<ChatroomSearchResult> found = new ArrayList<>();
                    DataArray results = task.getResult().getObject("body").getArray("results");
                    for (int i = 0; results != null && i < results.size(); i++) {
                        JsonObject room = (JsonObject) results.get(i);
                        found.add(new ChatroomSearchResult(room.getString("id"), room.getString("name")));
                    }
                    return found;
                }
            });
        } catch (DeltaException e) {
            return Task.forError(e);
        }
    }

    /** The user's chat rooms and the rooms the user is invited to. */
    private List<String> listedChatroomIds(String me) {
        List<String> ids = new ArrayList<>();
        for (SettingsNode node : children("userChats", me)) {
            if (!ChatIds.isGroupOrUser(node.getName()) && !node.getName().startsWith("nby")) {
                ids.add(node.getName());
            }
        }
        for (SettingsNode node : children(LIST)) {
            if (node.getBoolean("invited") && !ids.contains(node.getName())) {
                ids.add(node.getName());
            }
        }
        return ids;
    }

    private List<SettingsNode> children(String... path) {
        List<SettingsNode> nodes = mDeltaEngine.getChildren(path);
        return nodes != null ? nodes : new ArrayList<SettingsNode>();
    }
}
