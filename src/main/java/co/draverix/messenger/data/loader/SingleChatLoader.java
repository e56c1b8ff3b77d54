/*
 * Keeps one chat screen supplied with a single ChatListEntry. setListener binds this object to a
 * chat id and registers it as a sticky EventBus subscriber. The bus handlers then reload or close
 * that chat when a chat, mute, deletion or sync event names it. Loading goes through
 * ChatManager.resolveChat, adds the mute flag from NotificationManager and hands the entry to the
 * listener on the UI thread. mCurrentChat and mChatId are shared between the background-thread
 * handlers and that UI-thread continuation.
 */
package co.draverix.messenger.data.loader;

import co.draverix.messenger.data.entity.ChatListEntry;
import co.draverix.messenger.data.manager.ChatManager;
import co.draverix.messenger.data.manager.ChatSyncManager;
import co.draverix.messenger.notification.NotificationManager;

import javax.inject.Inject;

import bolts.Continuation;
import bolts.Task;
import de.greenrobot.event.EventBus;
import timber.log.Timber;

public class SingleChatLoader {

    private static final String TAG = "SingleChatLoader";

    private ChatManager mChatManager;
    private NotificationManager mNotificationManager;
    private EventBus mEventBus;

    private ChatListEntry mCurrentChat;
    private String mChatId;

    private DataListener<ChatListEntry> mListener;

    @Inject
    public SingleChatLoader(ChatManager chatManager, NotificationManager notificationManager, EventBus eventBus) {
        mChatManager = chatManager;
        mEventBus = eventBus;
        mNotificationManager = notificationManager;
    }

    /**
     * A null chatId only unregisters and keeps the old mChatId and mListener. A non-null one
     * unregisters first, because EventBus throws when an already registered subscriber registers
     * again. It then re-registers sticky, so the latest sticky events of each handled type arrive
     * at once.
     */
    public void setListener(String chatId, DataListener<ChatListEntry> listener) {

        if (chatId == null) {
            mEventBus.unregister(this);
        } else {
            if (mEventBus.isRegistered(this)) {
                mEventBus.unregister(this);
            }
            mChatId = chatId;
            mListener = listener;
            mEventBus.registerSticky(this);
        }

    }

    /**
     * The listener receives null here; this is how a deleted chat or a failed resolution reaches
     * the screen.
     */
    private void closeChat() {
        mCurrentChat = null;
        DataListener.Utils.deliverData(mListener, null);
    }

    private void loadData() {

        // A faulted resolution closes the chat. A successful null result skips the mute lookup and
        // is delivered as null.
        mChatManager.resolveChat(mChatId, true, false, true)
                .continueWith(new Continuation<ChatListEntry, Object>() {
                    @Override public Object then(Task<ChatListEntry> task) throws Exception {
                        if(task.isFaulted()) {
                            closeChat();
                        } else {
                            mCurrentChat = task.getResult();
                            if (mCurrentChat != null) {
                              mCurrentChat.isMuted = mNotificationManager.isChatMuted(mChatId);
                            }
                            DataListener.Utils.deliverData(mListener, mCurrentChat);
                        }
                        return null;
                    }
                }, Task.UI_THREAD_EXECUTOR); // the listener is the chat screen
    }

    public void onEventBackgroundThread(ChatManager.ChatDeleted event) {
        Timber.d("onEventBackgroundThread() called with: " + "event = [" + event + "]");
        // Only a deletion of the chat this loader is bound to closes it; deletions of other chats
        // are ignored.
        if (event.get().equals(mChatId)) {
            closeChat();
        }
    }

    public void onEventBackgroundThread(ChatManager.ChatsModified event) {
        if (event.contains(mChatId)) {
            loadData();
        }
    }

    public void onEventBackgroundThread(ChatManager.ChatMuted event) {
      if (event.getChatId().equals(mChatId)) {
        loadData();
      }
    }

    /**
     * Unlike ChatDeleted, a chat marked deleted is reloaded rather than closed, so the listener
     * gets whatever resolveChat now returns.
     */
    public void onEventBackgroundThread(ChatManager.ChatMarkedDeleted event) {
      if (event.get().equals(mChatId)) {
        loadData();
      }
    }

    public void onEventBackgroundThread(ChatSyncManager.SyncStatusChanged event) {
        // Only sync status 1 triggers a reload, the same value on which BaseEventManager turns
        // event posting on.
        if (event.get().intValue() == 1) {
            loadData();
        }
    }

}
