/*
 * Shared base for managers that store chat events through an EventDao and announce changes on the
 * EventBus. Save, hide and delete first read the stored event, then write through the DAO, then
 * post NewEvent or EventDeleted through the inherited post(). Posting is switched on and off by
 * SyncStatusChanged events, which reach the manager because the constructor registers it on the
 * bus. Subclasses supply update, bulkSave and the paging methods, whose base versions throw. The
 * nested classes are the payloads posted for new, sending, sent, failed, delivered, read, deleted
 * and updated events, paging and read-line changes.
 */
package co.draverix.messenger.data.manager;

import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.dao.EventDao;
import co.draverix.messenger.data.entity.ChatEvent;

import java.util.List;

import bolts.Task;
import de.greenrobot.event.EventBus;
import timber.log.Timber;
import unnamed.SimpleEvent;
import unnamed.ChatSyncDependencies;

public abstract class BaseEventManager<T extends EventDao> extends EntityManager {

    protected final ChatSyncDependencies mCurrentUser;
    protected final EventBus mEventBus;
    protected final T mEventDao;
    protected final PeopleManager mPeopleManager;
    private final FileManager mFileManager;
    private final KeyValueStore mKvStore;

    protected BaseEventManager(ChatSyncDependencies currentUser,
                               EventBus eventBus,
                               T eventDao,
                               FileManager fileManager,
                               PeopleManager peopleManager,
                               KeyValueStore keyValueStore) {
        super(eventBus);
        mCurrentUser = currentUser;
        mEventBus = eventBus;
        mEventDao = eventDao;
        mFileManager = fileManager;
        mPeopleManager = peopleManager;
        mKvStore = keyValueStore;

        // Registration happens inside the base constructor, so bus events can reach this object
        // before a subclass constructor has finished.
        mEventBus.register(this);
    }


    public void save(ChatEvent event, boolean shouldNotify, boolean updateNotifications) {

        // isNew must be read before update(), because once the event is written the lookup always
        // finds it. Example: saving an unknown id with shouldNotify true posts one NewEvent, and
        // saving the same id again only updates the row.
        boolean isNew = mEventDao.getEvent(event.chatId, event.id) == null;

        mEventDao.update(event);

        if (isNew && shouldNotify) {
            post(new NewEvent(event, updateNotifications));
        }
    }

    public abstract void update(ChatEvent event, String chatId);

    public abstract void bulkSave(List<ChatEvent> chatEvent);

    public void hide(String chatId, String eventId) {
        ChatEvent event = mEventDao.getEvent(chatId, eventId);
        if (event != null) {
            // Hiding keeps the row and only sets status 4, yet listeners receive the same
            // EventDeleted as for a real delete.
            setStatus(chatId, eventId, 4);
            post(new EventDeleted(event.chatId, eventId));
        }
    }

    public void setStatus(String chatId, String eventId, int status) {
        mEventDao.updateStatus(chatId, eventId, status);
    }

    /**
     * An event the DAO does not hold is ignored, so no EventDeleted is posted for it.
     */
    public void delete(String chatId, String eventId) {
        Timber.d("deleting event: " + eventId);
        ChatEvent event = mEventDao.getEvent(chatId, eventId);
        if (event != null) {
            mEventDao.delete(chatId, eventId);
            post(new EventDeleted(event.chatId, eventId));
        }
    }


    /**
     * Clears every stored event without posting anything, so subscribers are not told.
     */
    public void deleteAllEvents() {
        mEventDao.deleteAllEvents();
    }

    /**
     * Each base paging variant throws, so callers may use only the variants their subclass
     * overrides.
     */
    public Task<List<ChatEvent>> getPage(String chatId, long startLine, long endLine) {
        throw new UnsupportedOperationException("You must override this in a subclass");
    }

    public Task<List<ChatEvent>> getPage(String chatId, String eventId, long count) {
        throw new UnsupportedOperationException("You must override this in a subclass");
    }

    public Task<List<ChatEvent>> getPageRemote(String chatId, String eventId, long count) {
        throw new UnsupportedOperationException("You must override this in a subclass");
    }

    public Task<List<ChatEvent>> getPageLocal(String chatId, String eventId, long count) {
        throw new UnsupportedOperationException("You must override this in a subclass");
    }

    public Task<List<ChatEvent>> getPageRemote(String chatId, long startLine, long endLine) {
        throw new UnsupportedOperationException("You must override this in a subclass");
    }

    public Task<List<ChatEvent>> getPageLocal(String chatId, long startLine, long endLine) {
        throw new UnsupportedOperationException("You must override this in a subclass");
    }

    public ChatEvent getEvent(String chatId, String eventId) {
        return mEventDao.getEvent(chatId, eventId);
    }

    /**
     * Status 1 enables posting and 0 disables it; any other value leaves the current setting
     * unchanged.
     */
    public void onEventBackgroundThread(ChatSyncManager.SyncStatusChanged event) {
        if(event.get().intValue() == 1) {
            setPostingEventsEnabled(true);
        } else if(event.get().intValue() == 0) {
            setPostingEventsEnabled(false);
        }
    }

    /**
     * Posted on the event bus after a new event is saved
     */
    public static class NewEvent extends SimpleEvent<ChatEvent> {
        /**
         * Holds the updateNotifications flag from save(). shouldNotify decides only whether the
         * event is posted at all.
         */
        private boolean mNotify;
        public NewEvent(ChatEvent event, boolean notify) {
            super(event);
            mNotify = notify;
        }

        public boolean shouldNotifyUser() {
            return mNotify;
        }

        @Override
        public String toString() {
            return "EVENT: " + get() + " / shouldNotifyUser: " + shouldNotifyUser();
        }
    }

    public static class EventSending extends EventEvent {
        public EventSending(String chatId, String eventId) {
            super(chatId, eventId);
        }
    }

    /**
     * Pairs the event with the temporary id supplied by whoever posts it.
     */
    public static class EventSent {
        private ChatEvent mEvent;
        private String mTempId;

        public EventSent(ChatEvent event, String tempId) {
            mEvent = event;
            mTempId = tempId;
        }

        public ChatEvent get() {
            return mEvent;
        }

        public String getTempId() {
            return mTempId;
        }
    }

    public static class EventDeleted extends EventEvent {
        public EventDeleted(String chatId, String eventId) {
            super(chatId, eventId);
        }
    }

    public static class EventFailed extends EventEvent {
        public EventFailed(String chatId, String eventId) {
            super(chatId, eventId);
        }
    }

    public static class EventDelivered extends EventEvent {
        public EventDelivered(String chatId, String eventId) {
            super(chatId, eventId);
        }
    }

    public static class EventRead extends EventEvent {
        public EventRead(String chatId, String eventId) {
            super(chatId, eventId);
        }
    }

    public static class EventChatPaged extends SimpleEvent<String> {
        public EventChatPaged(String chatId) {
            super(chatId);
        }
    }

    /**
     * Carries both the new and the previous read line for a chat, plus whether the change was
     * local.
     */
    public static class ReadLineUpdated {
        private String mChatId;
        private boolean mLocal;
        private long mNewLine;
        private long mOldLine;

        public ReadLineUpdated(String chatId, boolean local, long newLine, long oldLine) {
            mChatId = chatId;
            mLocal = local;
            mNewLine = newLine;
            mOldLine = oldLine;
        }

        public String getChatId() {
            return mChatId;
        }

        public boolean isLocal() {
            return mLocal;
        }

        public long getNewLine() {
            return mNewLine;
        }

        public long getOldLine() {
            return mOldLine;
        }
    }

    /**
     * Base for payloads identified only by chat id and event id. The subclasses add nothing, so
     * subscribers tell them apart by class.
     */
    public static class EventEvent {
        private String mChatId;
        private String mEventId;

        public EventEvent(String chatId, String eventId) {
            mChatId = chatId;
            mEventId = eventId;
        }

        public String getChatId() {
            return mChatId;
        }

        public String getEventId() {
            return mEventId;
        }
    }

    /**
     * Unlike the EventEvent subclasses, this carries the whole ChatEvent rather than its ids.
     */
    public static class EventUpdated {
        private final ChatEvent mEvent;

        public EventUpdated(ChatEvent event) {
            mEvent = event;
        }

        public ChatEvent getEvent() {
            return mEvent;
        }
    }

}
