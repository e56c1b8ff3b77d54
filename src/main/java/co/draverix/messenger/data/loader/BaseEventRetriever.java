/*
 * Base for per-chat event loading. A subclass sets the chat id, setChatCallbacks puts it on the
 * event bus and stopRetrieving takes it off. Page requests pass the chat id and the id of the
 * given event to the event manager, which answers with bolts tasks. Each bus handler runs on the
 * main thread and passes its event to the callbacks only when callbacks are set and the event's
 * chat is the current one; read-line moves are passed on for any chat.
 */
package co.draverix.messenger.data.loader;

import co.draverix.messenger.data.entity.ChatEvent;
import co.draverix.messenger.data.manager.BaseEventManager;

import java.util.List;

import bolts.Task;
import de.greenrobot.event.EventBus;

/**
 * Loads pages of one chat's events and forwards the event bus updates for that chat to the
 * callbacks, on the main thread, while the callbacks are set.
 */
public abstract class BaseEventRetriever {

    protected final BaseEventManager<?> mEventManager;
    protected final EventBus mEventBus;
    /**
     * Until setChatId runs this is null, so no chat-filtered handler forwards anything and page
     * calls send a null chat id.
     */
    protected String mChatId;
    private EventCallbacks mCallbacks;

    protected BaseEventRetriever(BaseEventManager<?> eventManager, EventBus eventBus) {
        mEventManager = eventManager;
        mEventBus = eventBus;
    }

    public void setChatId(String chatId) {
        mChatId = chatId;
    }

    public void setChatCallbacks(EventCallbacks callbacks) {
        // Callbacks are stored before registering, so the first delivered event already finds
        // them; the check lets callbacks be replaced without registering a second time.
        mCallbacks = callbacks;
        if (!mEventBus.isRegistered(this)) {
            mEventBus.register(this);
        }
    }

    /**
     * Clearing the callbacks first turns any handler that still runs into a no-op.
     */
    public void stopRetrieving() {
        mCallbacks = null;
        if (mEventBus.isRegistered(this)) {
            mEventBus.unregister(this);
        }
    }

    /**
     * The page of events before from (the newest page when from is null), local first.
     */
    public Task<List<ChatEvent>> getEventPage(ChatEvent from, int limit) {
        // With a null from the manager gets a null id; otherwise only the event's id is passed on.
        return mEventManager.getPage(mChatId, from != null ? from.id : null, limit);
    }

    public Task<List<ChatEvent>> getEventPageLocal(ChatEvent from, int limit) {
        return mEventManager.getPageLocal(mChatId, from != null ? from.id : null, limit);
    }

    public Task<List<ChatEvent>> getEventPageRemote(ChatEvent from, int limit) {
        return mEventManager.getPageRemote(mChatId, from != null ? from.id : null, limit);
    }

    private boolean isCurrentChat(String chatId) {
        // Null callbacks or a null event chat id count as not current, so handlers that run after
        // stopRetrieving do nothing.
        return mCallbacks != null && chatId != null && chatId.equals(mChatId);
    }

    public void onEventMainThread(BaseEventManager.NewEvent event) {
        if (isCurrentChat(event.get().chatId)) {
            mCallbacks.handleNewEvent(event.get());
        }
    }

    public void onEventMainThread(BaseEventManager.EventUpdated event) {
        if (isCurrentChat(event.getEvent().chatId)) {
            mCallbacks.handleEventUpdated(event.getEvent());
        }
    }

    public void onEventMainThread(BaseEventManager.EventSending event) {
        if (isCurrentChat(event.getChatId())) {
            mCallbacks.handleEventSending(event.getEventId());
        }
    }

    public void onEventMainThread(BaseEventManager.EventSent event) {
        if (isCurrentChat(event.get().chatId)) {
            // Passes both the sent event and the temporary id carried by the bus event.
            mCallbacks.handleEventSent(event.get(), event.getTempId());
        }
    }

    public void onEventMainThread(BaseEventManager.EventDelivered event) {
        if (isCurrentChat(event.getChatId())) {
            mCallbacks.handleEventDelivered(event.getEventId());
        }
    }

    public void onEventMainThread(BaseEventManager.EventRead event) {
        if (isCurrentChat(event.getChatId())) {
            mCallbacks.handleEventRead(event.getEventId());
        }
    }

    public void onEventMainThread(BaseEventManager.EventDeleted event) {
        if (isCurrentChat(event.getChatId())) {
            mCallbacks.handleEventDeletion(event.getEventId());
        }
    }

    public void onEventMainThread(BaseEventManager.EventFailed event) {
        if (isCurrentChat(event.getChatId())) {
            mCallbacks.handleEventFailed(event.getEventId());
        }
    }

    /**
     * Not filtered by chat: implementations check the chat id themselves.
     */
    public void onEventMainThread(BaseEventManager.ReadLineUpdated event) {
        if (mCallbacks != null) {
            // Passes the chat id, whether the move was local, and the new and old line values
            // straight through.
            mCallbacks.handleReadLineMoved(event.getChatId(), event.isLocal(), event.getNewLine(), event.getOldLine());
        }
    }

    public interface EventCallbacks {
        void handleNewEvent(ChatEvent event);

        void handleEventUpdated(ChatEvent event);

        void handleEventSending(String eventId);

        void handleEventSent(ChatEvent event, String tempId);

        void handleEventDelivered(String eventId);

        void handleEventRead(String eventId);

        void handleReadLineMoved(String chatId, boolean local, long newLine, long oldLine);

        void handleEventDeletion(String eventId);

        void handleEventFailed(String eventId);
    }
}
