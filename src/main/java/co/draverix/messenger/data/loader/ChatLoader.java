/*
 * Keeps up to three screens supplied with chat data from ChatManager: the full chat list, the same
 * chats turned into direct-message entries, and one chat by id. Setting or clearing a listener
 * registers or unregisters the loader on the event bus and, while any listener is set, starts a
 * load. Each load runs in the background, reads the chats once, builds only the parts the current
 * listeners need, and hands the results over on the UI thread. Bus events about chats, new or read
 * messages and a finished sync each start a full reload.
 */
package co.draverix.messenger.data.loader;

import android.content.Context;
import android.text.TextUtils;

import co.draverix.messenger.data.dao.DeltaEventDao;
import co.draverix.messenger.data.entity.ChatEvent;
import co.draverix.messenger.data.entity.ChatListEntry;
import co.draverix.messenger.data.entity.DirectMessageListEntry;
import co.draverix.messenger.data.entity.User;
import co.draverix.messenger.data.manager.BaseEventManager;
import co.draverix.messenger.data.manager.ChatListManager;
import co.draverix.messenger.data.manager.ChatManager;
import co.draverix.messenger.data.manager.ChatSyncManager;
import co.draverix.messenger.notification.NotificationManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import bolts.Continuation;
import bolts.Task;
import de.greenrobot.event.EventBus;
import unnamed.ChatPreviewFormatter;
import unnamed.ChatSyncDependencies;

/**
 * Loads the current user's chats for the screens that list them, and reloads whenever chats,
 * messages or the sync state change. Three kinds of listener, each set again by the screen that
 * shows: the chat list (ChatListEntry), the direct-message list (DirectMessageListEntry; the
 * adapters sort it) and one chat by id. Data is delivered on the UI thread.
 */
public class ChatLoader {

    private final ChatSyncDependencies mCurrentUser;
    private final ChatManager mChatManager;
    private final EventBus mEventBus;
    private final NotificationManager mNotificationManager;

    /**
     * The chat list is fetched on every load whether or not this is set; the direct-message part
     * is built from that same list.
     */
    private DataListener<List<ChatListEntry>> mListener;
    private DataListener<List<DirectMessageListEntry>> mDirectMessageListener;
    private DataListener<ChatListEntry> mChatListener;
    /**
     * Id of the followed chat; clearListener resets it to null together with the chat listener.
     */
    private String mChatId;

    @Inject
    public ChatLoader(DeltaEventDao eventDao, ChatSyncDependencies currentUser, ChatManager chatManager,
                      ChatListManager chatListManager, EventBus eventBus,
                      NotificationManager notificationManager, Context context) {
        // The event DAO, list manager and context are the graph's; the chats come through
        // ChatManager.
        mCurrentUser = currentUser;
        mChatManager = chatManager;
        mEventBus = eventBus;
        mNotificationManager = notificationManager;
    }

    /**
     * Follows the whole chat list; null stops it.
     */
    public void setListener(DataListener listener) {
        mListener = listener;
        listenersChanged();
    }

    /**
     * Follows one chat; a null chat id stops it.
     */
    public void setListener(String chatId, DataListener listener) {
        mChatId = chatId;
        // A listener given with a null chat id is dropped, so it never receives data.
        mChatListener = chatId != null ? listener : null;
        listenersChanged();
    }

    public void setDirectMessageListener(DataListener listener) {
        mDirectMessageListener = listener;
        listenersChanged();
    }

    public void clearListener() {
        mListener = null;
        mDirectMessageListener = null;
        mChatListener = null;
        mChatId = null;
        listenersChanged();
    }

    public void forceReload() {
        loadData();
    }

    private void listenersChanged() {
        // Any one listener keeps the loader on the bus; once all three are null it leaves the bus
        // and stops reloading on events.
        boolean listening = mListener != null || mDirectMessageListener != null || mChatListener != null;
        if (listening) {
            if (!mEventBus.isRegistered(this)) {
                mEventBus.register(this);
            }
            // Every listener change reloads every part, so the new listener gets data at once and
            // the others get a fresh copy.
            loadData();
        } else if (mEventBus.isRegistered(this)) {
            mEventBus.unregister(this);
        }
    }

    private void loadData() {
        // The listeners and chat id are copied before the background work starts, so each load
        // delivers to the listeners that were set when it began, even if they change while it
        // runs.
        final DataListener<List<ChatListEntry>> listener = mListener;
        final DataListener<List<DirectMessageListEntry>> directMessageListener = mDirectMessageListener;
        final DataListener<ChatListEntry> chatListener = mChatListener;
        final String chatId = mChatId;
        Task.callInBackground(new Callable<Object[]>() {
            @Override
            public Object[] call() throws Exception {
                List<ChatListEntry> chats = mChatManager.getChats(true, true);
                List<DirectMessageListEntry> directMessages = null;
                if (directMessageListener != null) {
                    directMessages = new ArrayList<>();
                    for (ChatListEntry chat : chats) {
                        // One entry per chat, in the order the manager returned them.
                        directMessages.add(toDirectMessage(chat));
                    }
                }
                ChatListEntry chat = null;
                if (chatListener != null) {
                    // The followed chat is read from local storage, and its muted flag comes from
                    // the notification manager rather than from ChatManager.
                    chat = mChatManager.getChatLocal(chatId, true);
                    if (chat != null) {
                        chat.isMuted = mNotificationManager.isChatMuted(chatId);
                    }
                }
                // Positions: 0 holds the chats, 1 the direct messages or null, 2 the followed chat
                // or null; the continuation casts them back in that order.
                return new Object[]{chats, directMessages, chat};
            }
        }).continueWith(new Continuation<Object[], Void>() {
            @Override
            @SuppressWarnings("unchecked")
            public Void then(Task<Object[]> task) throws Exception {
                if (task.isFaulted()) {
                    // A failed load delivers nothing to any listener, so the screens keep what
                    // they showed until the next load.
                    return null;
                }
                Object[] result = task.getResult();
                // Runs on the UI thread through Task.UI_THREAD_EXECUTOR; each part goes to the
                // listener captured for it, which may be null.
                DataListener.Utils.deliverData(listener, (List<ChatListEntry>) result[0]);
                DataListener.Utils.deliverData(directMessageListener, (List<DirectMessageListEntry>) result[1]);
                DataListener.Utils.deliverData(chatListener, (ChatListEntry) result[2]);
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    private DirectMessageListEntry toDirectMessage(ChatListEntry chat) {
        // The current user's id shapes the preview text and decides whether the last event counts
        // as the current user's own.
        String userId = mCurrentUser.getUserId();
        DirectMessageListEntry entry = new DirectMessageListEntry();
        entry.setId(chat.getId());
        entry.setIsGroup(chat.isGroup());
        entry.setDisplayName(chat.getDisplayName());
        if (chat.isGroup()) {
            entry.setPictureURI(chat.getGroupPictureUri());
        } else if (!chat.getUsers().isEmpty()) {
            User other = chat.getUsers().get(0);
            entry.setPictureURI(other.profilePicture);
        }
        entry.setUnreadCount(chat.getUnreadCount());
        entry.setMutedUntil(mChatManager.getChatMutedUntil(chat.getId()));
        String draft = mChatManager.retrievePreviousMessageText(chat.getId());
        // An empty draft is stored as null, so the entry carries no draft for it.
        entry.setDraftMessage(TextUtils.isEmpty(draft) ? null : draft);
        ChatEvent last = chat.getLastEvent();
        if (last != null) {
            entry.setMessageId(last.id);
            entry.setMessage(ChatPreviewFormatter.getPreviewText(last, userId));
            entry.setStatus(last.status);
            entry.setCurrentUserEvent(last.isUserSender(userId));
            // The event's time in milliseconds when it is set, else its count: with no time and a
            // count of 42 the entry's time is 42.
            entry.setTime(last.time != null ? last.time.getTime() : last.count);
        }
        return entry;
    }

    /**
     * The handlers run on a bus background thread and only start a load; its result still reaches
     * the listeners on the UI thread.
     */
    public void onEventBackgroundThread(ChatManager.ChatsModified event) {
        loadData();
    }

    public void onEventBackgroundThread(ChatManager.NewChat event) {
        loadData();
    }

    public void onEventBackgroundThread(ChatManager.ChatDeleted event) {
        loadData();
    }

    public void onEventBackgroundThread(ChatManager.ChatMuted event) {
        loadData();
    }

    public void onEventBackgroundThread(ChatManager.ChatDraftSaved event) {
        loadData();
    }

    public void onEventBackgroundThread(BaseEventManager.NewEvent event) {
        loadData();
    }

    public void onEventBackgroundThread(BaseEventManager.EventRead event) {
        loadData();
    }

    public void onEventBackgroundThread(ChatSyncManager.SyncStatusChanged event) {
        // 1 is the end of a sync, see SingleChatLoader.
        if (event.get().intValue() == 1) {
            // Any other sync status starts no reload.
            loadData();
        }
    }
}
