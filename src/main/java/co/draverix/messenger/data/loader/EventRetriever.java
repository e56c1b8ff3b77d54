/*
 * Loads pages of one chat's events from the event manager and relays event bus notifications about
 * that chat to a callback object. Callers must set the chat id before getEventPage, which requires
 * it. setChatCallbacks stores the callbacks and hands this retriever to the event bus, and
 * stopRetrieving clears them and hands it to the bus again. Page loads and new or sent events also
 * move the chat's local unread line in the read-state manager.
 */
package co.draverix.messenger.data.loader;

import android.util.Log;

import bolts.Continuation;
import bolts.Task;

import co.draverix.messenger.data.entity.ChatEvent;
import co.draverix.messenger.data.manager.EventManager;
import co.draverix.messenger.data.manager.ReadStateManager;
import co.draverix.messenger.utils.SanityCheck;

import de.greenrobot.event.EventBus;

import java.util.List;

import javax.inject.Inject;

/**
 * Loads pages of a chat's events and forwards event bus updates for that chat to the callbacks
 */
public class EventRetriever {

    static final String TAG = "ChatEventRetriever";

    @Inject
    EventManager mEventManager;

    @Inject
    ReadStateManager mReadStateManager;

    @Inject
    EventBus mEventBus;

    /**
     * The bus handlers compare each event's chat id against this value, so while it is null no
     * chat-filtered event matches, because equals(null) is false.
     */
    String mChatId;

    /**
     * This is null before setChatCallbacks and again after stopRetrieving, and every handler
     * checks it, so bus events that arrive after a stop are dropped.
     */
    private EventCallbacks mCallbacks;

    public EventRetriever() {
        Log.d(TAG, "CREATION");
    }

    public void setChatId(String chatId) {
        SanityCheck.requireNonNull(chatId);

        mChatId = chatId;
    }

    public void setChatCallbacks(EventCallbacks callbacks) {
        SanityCheck.requireAllNonNull(callbacks);

        mCallbacks = callbacks;

        mEventBus.a(this);
    }

    public void stopRetrieving() {
        mCallbacks = null;

        mEventBus.d(this);
    }

    public Task<List<ChatEvent>> getEventPage(long fromCount, int limit) {
        SanityCheck.requireNonNull(mChatId);

        // A fromCount of -1 becomes Long.MAX_VALUE - 1 before it reaches getPage, so
        // getEventPage(-1, 20) asks for up to 20 events counted from Long.MAX_VALUE - 1. Every
        // other value passes through unchanged.
        if (fromCount == -1) fromCount = Long.MAX_VALUE - 1;

        Task<List<ChatEvent>> task = mEventManager.getPage(mChatId, fromCount, limit);

        task.c(new Continuation<List<ChatEvent>, List<ChatEvent>>() {
            @Override
            public List<ChatEvent> then(Task<List<ChatEvent>> task) throws Exception {

                List<ChatEvent> results;
                // Only a non-empty page moves the unread line, to the count of its last element.
                // An empty page leaves the read state as it was.
                if (!(results = task.f()).isEmpty()) {
                    //Move the local unread line to the last event of the page
                    mReadStateManager.moveLocalUnreadLine(mChatId, results.get(results.size() - 1).count);
                }
                // The null returned here does not reach callers, because getEventPage returns the
                // original task and callers read the page list from that.
                return null;
            }
        });

        return task;
    }

    public void onEventMainThread(EventManager.NewEvent event) {
        if (event.get().chatId.equals(mChatId) && mCallbacks != null) {
            mCallbacks.handleNewEvent(event.get());
            mReadStateManager.moveLocalUnreadLine(mChatId, event.get().count);
        }
    }

    public void onEventMainThread(EventManager.EventSent event) {
        if (event.get().chatId.equals(mChatId) && mCallbacks != null) {
            mCallbacks.handleEventSent(event.get(), event.getTempId());
            mReadStateManager.moveLocalUnreadLine(mChatId, event.get().count, false);
        }
    }

    public void onEventMainThread(ReadStateManager.EventDelivered event) {
        if (event.getChatId().equals(mChatId) && mCallbacks != null) {
            mCallbacks.handleEventDelivered(event.getEventId());
        }
    }

    public void onEventMainThread(ReadStateManager.EventRead event) {
        if (event.getChatId().equals(mChatId) && mCallbacks != null) {
            mCallbacks.handleEventRead(event.getEventId());
        }
    }

    /**
     * This handler does not filter by chat, so read-line changes for every chat reach the
     * callbacks, which receive the chat id to tell them apart.
     */
    public void onEventMainThread(EventManager.ReadLineUpdated event) {
        if (mCallbacks != null) {
            mCallbacks.handleReadLineMoved(event.getChatId(), event.isLocal(), event.getNewLine(), event.getOldLine());
        }
    }

    public void onEventMainThread(EventManager.EventDeleted event) {
        if (event.getChatId().equals(mChatId) && mCallbacks != null) {
            mCallbacks.handleEventDeletion(event.getEventId());
        }
    }

    public void onEventMainThread(EventManager.EventFailed event) {
        if (event.getChatId().equals(mChatId) && mCallbacks != null) {
            mCallbacks.handleEventFailed(event.getEventId());
        }
    }

    public interface EventCallbacks {
        void handleNewEvent(ChatEvent event);

        void handleEventSent(ChatEvent event, String tempId);

        void handleEventDelivered(String eventId);

        void handleEventRead(String eventId);

        void handleReadLineMoved(String chatId, boolean mark, long newCount, long oldCount);

        void handleEventDeletion(String eventId);

        void handleEventFailed(String eventId);
    }
}
