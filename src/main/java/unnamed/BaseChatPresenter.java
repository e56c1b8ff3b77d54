/*
 * Loads pages of chat events through the retriever into the shared ChatEventAdapter and keeps each
 * shown event's status in step with the retriever's callbacks, for the screen view held as value.
 * attach() registers the presenter on both event buses and makes it the retriever's callback
 * target. setChatId() points the retriever at a chat and starts the subclass's first page load,
 * and detach() unregisters and stops retrieval. Full reloads go through loadEventPage, which
 * clears the adapter first, while loadNextEventPage adds the page next to the adapter's first
 * event, guarded by the attached and loadingEvents flags. Status callbacks find the event by id in
 * the adapter and then either redraw its status on the view or rebind the row.
 */
package unnamed;

import android.os.Handler;
import android.util.Log;

import co.draverix.inbox_views.R;
import co.draverix.messenger.InboxApp;
import co.draverix.messenger.data.entity.ChatEvent;
import co.draverix.messenger.data.entity.EventType;
import co.draverix.messenger.data.loader.BaseEventRetriever;
import co.draverix.messenger.data.manager.BaseEventManager;
import co.draverix.messenger.data.manager.ChatManager;
import co.draverix.messenger.data.manager.PeopleManager;
import co.draverix.messenger.ui.adapter.ChatEventAdapter;
import co.draverix.messenger.ui.chat.BaseChatScreenView;
import co.draverix.messenger.ui.view.event.ChatEventView;
import co.draverix.messenger.ui.view.event.UnsupportedChatEventView;

import java.util.List;

import bolts.Task;

import com.afollestad.materialdialogs.MaterialDialog;

import de.greenrobot.event.EventBus;

import timber.log.Timber;

/**
 * The retriever pushes delivery, read, deletion and new-event changes here through EventCallbacks
 * once attach() hands it this object, and a scroll listener asks for further pages through
 * LoadMoreCallback.
 */
public abstract class BaseChatPresenter<V extends BaseChatScreenView, MS extends BaseMessageQueue, ER extends BaseEventRetriever, EM extends BaseEventManager>
        extends ValueHolder<V> implements BaseEventRetriever.EventCallbacks, AutoLoadScrollListener.LoadMoreCallback {

    /**
     * A Handler built without a Looper binds to the looper of the constructing thread, so the
     * presenter has to be created on a thread that has one.
     */
    protected Handler handler = new Handler();
    protected EventBus primaryBus;
    protected EventBus secondaryBus;
    protected ChatSyncDependencies currentUser;
    protected ConnectionStateTracker connectionStateTracker;
    protected BadgeService badgeService;
    protected PeopleManager peopleManager;
    protected ChatEventAdapter chatEventAdapter;
    protected MS messageSender;
    protected ER eventRetriever;
    protected EM eventManager;
    private ChatManager chatManager;
    protected String chatId;
    /**
     * True between attach() and detach(); loadNextEventPage returns at once while it is false.
     */
    protected boolean attached;
    /**
     * Events requested per page, read once from ConfigRegistry under eventPageSize with 25 passed
     * as the default; subclasses compare a page's count with it to decide whether more pages
     * exist.
     */
    protected final int eventPageSize;
    /**
     * Set while a page load is running so that overlapping scroll callbacks do not start a second
     * load; it is cleared in the UI-thread continuation of a load.
     */
    boolean loadingEvents;

    public BaseChatPresenter(
            EventBus primaryBus,
            EventBus secondaryBus,
            ChatSyncDependencies currentUser,
            ConnectionStateTracker connectionStateTracker,
            BadgeService badgeService,
            PeopleManager peopleManager,
            ChatManager chatManager,
            ChatEventAdapter chatEventAdapter,
            MS messageSender,
            ER eventRetriever,
            EM eventManager) {
        // Runs the no-argument constructor first because eventPageSize is final and only assigned
        // there.
        this();
        this.primaryBus = primaryBus;
        this.secondaryBus = secondaryBus;
        this.currentUser = currentUser;
        this.connectionStateTracker = connectionStateTracker;
        this.badgeService = badgeService;
        this.peopleManager = peopleManager;
        this.chatManager = chatManager;
        this.chatEventAdapter = chatEventAdapter;
        this.messageSender = messageSender;
        this.eventRetriever = eventRetriever;
        this.eventManager = eventManager;
    }

    /**
     * Only eventPageSize is set here; the injected collaborators stay unset, so none of the
     * methods that use them work on an instance built this way alone.
     */
    public BaseChatPresenter() {
        this.eventPageSize = ConfigRegistry.getInt("eventPageSize", 25);
    }

    public void attach() {
        // Bus registration lets the onEventMainThread methods receive clicks, selections and
        // queued-message posts.
        primaryBus.register(this);
        secondaryBus.register(this);
        eventRetriever.setChatCallbacks(this);
        attached = true;
    }

    public void detach() {
        // Cleared before unregistering so that loadNextEventPage and the subclass's checks of
        // attached stop acting right away.
        attached = false;
        primaryBus.unregister(this);
        secondaryBus.unregister(this);
        eventRetriever.stopRetrieving();
    }

    protected abstract void loadInitialEventPage();

    public void setChatId(String chatId) {
        // The id goes to Preconditions.requireValue before it is stored, and the retriever gets
        // the same id before loadInitialEventPage runs, so the first page is read for this chat.
        Preconditions.requireValue(chatId);
        this.chatId = chatId;
        eventRetriever.setChatId(this.chatId);
        loadInitialEventPage();
    }

    @Override
    public void handleEventDelivered(String eventId) {
        Timber.d("handleEventDelivered() called with: eventId = [" + eventId + "]");
        updateEventStatusView(eventId, ChatEvent.STATUS_DELIVERED);
    }

    @Override
    public void handleEventRead(String eventId) {
        Timber.d("handleEventRead() called with: eventId = [" + eventId + "]");
        updateEventStatusView(eventId, ChatEvent.STATUS_READ);
    }

    @Override
    public void handleEventDeletion(String eventId) {

        Timber.d("handleEventDeletion() called with: eventId = [" + eventId + "]");

        // Position -1 means the event is not in the adapter, and nothing happens.
        int position = chatEventAdapter.indexOfEventId(eventId);

        if (position >= 0){

            ChatEvent toDelete = chatEventAdapter.getEventAt(position);
            // Marked deleted on the shared object before removal, so any other holder of this
            // ChatEvent sees the new status.
            toDelete.status = ChatEvent.STATUS_DELETED;

            ChatEventAdapter adapter = chatEventAdapter;
            // Adapter positions are turned into an index into adapter.events by subtracting the
            // footer count and passing the result through flipPosition; for example, with one
            // footer, position 3 gives eventIndex 2 and then flipPosition(2).
            int eventIndex = position - adapter.footerViews.size();
            adapter.events.remove(adapter.flipPosition(eventIndex));
            Analytics.logMessage("(removeAt) position: " + position + " / flip: " + adapter.flipPosition(position));
            // notifyItemRemoved takes the adapter position, not the list index computed above.
            adapter.notifyItemRemoved(position);
            // The rows before and at the removed position are rebound so the rows beside the gap
            // redraw; each is rebound only when getEventAt returns an event there.
            int previous = position - 1;

            if(previous >= 0 && chatEventAdapter.getEventAt(previous) != null){
                chatEventAdapter.notifyItemChanged(previous);
            }
            if(chatEventAdapter.getEventAt(position) != null){
                chatEventAdapter.notifyItemChanged(position);
            }

        }

    }

    @Override
    public void handleEventFailed(String eventId) {
        Timber.d("handleEventFailed() called with: eventId = [" + eventId + "]");
        // Failed and sending updates use updateEventStatus, which notifies the adapter so the
        // whole row is rebound.
        updateEventStatus(eventId, ChatEvent.STATUS_FAILED);
    }

    @Override
    public void handleEventSending(String eventId) {
        Timber.d("handleEventSending() called with: eventId = [" + eventId + "]");
        updateEventStatus(eventId, ChatEvent.STATUS_SENDING);
    }

    @Override
    public final int getTotalCount() {
        // Uses the adapter returned by the subclass's getChatEventAdapter rather than the field
        // directly.
        return getChatEventAdapter().getItemCount();
    }

    public abstract ChatEventAdapter getChatEventAdapter();

    /**
     * Replaces the adapter's content with a page from the chosen source, with null passed as the
     * starting event; any value other than LOCAL or REMOTE is handled like DEFAULT.
     */
    protected final Task<Integer> loadEventPage(int pageSource) {
        Task<List<ChatEvent>> eventsTask;
        switch (pageSource) {
            case PageSource.REMOTE:
                eventsTask = eventRetriever.getEventPageRemote(null, eventPageSize);
                break;

            case PageSource.LOCAL:
                eventsTask = eventRetriever.getEventPageLocal(null, eventPageSize);
                break;

            case PageSource.DEFAULT:
            default:
                eventsTask = eventRetriever.getEventPage(null, eventPageSize);
                break;
        }

        // The continuation runs on the UI thread because it changes the adapter and the view; on
        // success the result is the page's event count, and on failure the faulted task is passed
        // on so callers see the error.
        return eventsTask.continueWithTask(
                t -> {
                    if (t.isFaulted()) {
                        Timber.d("could not retrieve events %s", Log.getStackTraceString(t.getError()));
                    } else {
                        chatEventAdapter.clearEvents();

                        List<ChatEvent> events = t.getResult();

                        // Counted before the marker is dropped: a page of 25 whose last item is
                        // READ_LINE_LOCAL still reports 25, so the caller sees a full page, while
                        // 24 events are shown.
                        int realEvents = events.size();
                        if (events.size() > 0) {
                            ChatEvent last = events.get(events.size() - 1);
                            // Only the last item is checked, so a READ_LINE_LOCAL entry anywhere
                            // else in the page is kept.
                            if (last.type == EventType.READ_LINE_LOCAL) {
                                events.remove(last);
                            }
                        }

                        chatEventAdapter.addEvents(events);

                        updateBlockSpamView();

                        // Jumps without animation to the newest event after a full reload.
                        value.scrollToLatest(false);
                        loadingEvents = false;

                        chatEventAdapter.showFooter = false;
                        return Task.forResult(Integer.valueOf(realEvents));
                    }

                    // The cast lets the faulted Task<List<ChatEvent>> pass through as the
                    // Task<Integer> result; no result is read from it.
                    return (Task) t;
                }, Task.UI_THREAD_EXECUTOR);
    }

    public abstract boolean isGroupChat();

    public abstract void updateActivityStatus(EventType eventType);

    protected abstract void updateBlockSpamView();

    /**
     * Adds the page next to the adapter's first event; when a load is already running or the
     * presenter is detached, it returns a completed task whose result is null instead of a count.
     */
    protected final Task<Integer> loadNextEventPage() {
        if (loadingEvents || !attached) {
            Timber.d("not retrieving events");
            return Task.forResult((Integer) null);
        }
        // Set synchronously before any continuation is queued, so a second call made before the
        // UI-thread steps run returns early.
        loadingEvents = true;

        return Task
                .forResult((Object) null)
                .continueWith(t -> {
                    chatEventAdapter.showFooter = false;
                    return null;
                }, Task.UI_THREAD_EXECUTOR)
                .continueWithTask(t -> {
                    // With loadDefault false, the call always takes the getEventPage branch, using
                    // the adapter's first event as the starting point.
                    boolean loadDefault = false;
                    Timber.d("retrieving events");

                    loadingEvents = true;

                    return loadDefault ? loadEventPage(PageSource.DEFAULT) : eventRetriever
                            .getEventPage(chatEventAdapter.getFirstEvent(), eventPageSize)
                            .continueWith(t2 -> {
                                // Stays 0 when the fetch fails, so a caller that compares it with
                                // eventPageSize treats a failure as a short page.
                                int realEvents = 0;
                                if (t2.isFaulted()) {
                                    Timber.d("could not retrieve page %s", Log.getStackTraceString(t2.getError()));
                                } else {
                                    Timber.d("event page returned > events: %d", t2.getResult().size());
                                    List<ChatEvent> events = t2.getResult();
                                    realEvents = events.size();
                                    if (!events.isEmpty()) {
                                        chatEventAdapter.addEvents(events);
                                        ChatEvent firstEvent = events.get(0);
                                        ChatEvent lastEvent = events.get(events.size() - 1);
                                        Timber.d("loadNextEventPage(): firstEvent = [%s]", firstEvent);
                                        Timber.d("loadNextEventPage(): lastEvent = [%s]", lastEvent);
                                    }

                                    updateBlockSpamView();
                                }

                                // Cleared on both the success and the failure path so that later
                                // scrolls can load again.
                                loadingEvents = false;
                                chatEventAdapter.showFooter = false;
                                return realEvents;
                            }, Task.UI_THREAD_EXECUTOR);

                });
    }

    /**
     * Sets the status on the adapter's event object and asks the view to redraw only that row's
     * status; if the id is not shown, nothing changes.
     */
    private void updateEventStatusView(String eventId, int status) {
        int position = chatEventAdapter.indexOfEventId(eventId);
        if (position != -1) {
            ChatEvent event = chatEventAdapter.getEventAt(position);
            event.status = status;
            value.setEventViewStatus(position, status);
        }
    }

    /**
     * Same lookup as updateEventStatusView, but the adapter is notified so the row is rebound in
     * full.
     */
    private void updateEventStatus(String eventId, int status) {
        int position = chatEventAdapter.indexOfEventId(eventId);
        if (position != -1) {
            ChatEvent event = chatEventAdapter.getEventAt(position);
            event.status = status;
            chatEventAdapter.notifyItemChanged(position);
        }
    }

    public final String getPreviousMessageText() {
        // Stored per chatId through ChatManager, so it applies to the chat set by setChatId.
        return chatManager.retrievePreviousMessageText(chatId);
    }


    public final void setPreviousMessageText(String previousMessageText) {
        chatManager.savePreviousMessageText(chatId, previousMessageText);
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(ChatEventView.ChatEventClick event) {
        Timber.d("EVENT CLICKED: %s", event.event);

        ChatEvent chatEvent = event.event;

        if (chatEvent != null){
            if (chatEvent.status == ChatEvent.STATUS_FAILED) {

                ArrayOptions.Builder builder = new ArrayOptions.Builder(InboxApp.getInstance());

                builder.addResource(R.string.failed_message_popup_tryagain_button)
                        .addResource(R.string.failed_message_popup_deletemessage_button)
                        .addResource(R.string.failed_message_popup_decline_button);

                ArrayOptions options = builder.build();

                new MaterialDialog.Builder(event.view.getContext())
                        .title(R.string.failed_message_notification_title)
                        .itemsIds(options.resourceIds)
                        .items((CharSequence[]) options.labels)
                        .itemsCallback((MaterialDialog.ListCallback) (d, view, position, charSequence) -> {
                            // The code matches each clicked item view's id against the string
                            // resource ids passed to itemsIds; the decline option and any other id
                            // only dismiss the dialog.
                            switch (view.getId()) {
                                case R.string.failed_message_popup_tryagain_button:
                                    // Retry resends by event id, while delete also needs the
                                    // event's chatId.
                                    messageSender.resend(chatEvent.id);
                                    break;

                                case R.string.failed_message_popup_deletemessage_button:
                                    eventManager.delete(chatEvent.chatId, chatEvent.id);
                                    break;

                                default:
                                    d.dismiss();
                                    break;
                            }
                        })
                        .show();
            } else if (chatEvent.type == EventType.MESSAGE_UNKNOWN
                    || event.view instanceof UnsupportedChatEventView) {
                DialogHelper.openPlayStore(value.getActivity());
            }
        }

    }

    @SuppressWarnings("unused")
    public void onEventMainThread(ChatEventView.ChatEventSelection event) {
        // Only picture and GIF events open in the view's showChatEvent; selections of other types
        // are ignored.
        if (event.event.type == EventType.MESSAGE_PICTURE ||
                event.event.type == EventType.MESSAGE_GIF) {
            value.showChatEvent(event.event);
        }
    }

    @Override
    public void handleNewEvent(final ChatEvent event) {
        Timber.d("handleNewEvent > data: " + event.data);
        // New and updated events both go through addEvent with true.
        chatEventAdapter.addEvent(event, true);
    }

    @Override
    public void handleEventUpdated(final ChatEvent event) {
        Timber.d("handleEventUpdated > data: " + event.data);
        chatEventAdapter.addEvent(event, true);
    }

    public void onEventMainThread(final BaseMessageQueue.ChatEventMessage message) {
        // Any ChatEventMessage posted on a registered bus scrolls to the newest event with
        // animation, unlike the unanimated scroll after a full page load.
        value.scrollToLatest(true);
    }

    /**
     * Copies the sent event onto the adapter's event that was stored under the temporary id.
     */
    @Override
    public void handleEventSent(final ChatEvent event, final String tempId) {
        Timber.d("handleEventSent() called with: event = [" + event + "], tempId = [" + tempId + "]");
        // The sent event is matched by its temporary id; if no row has that id, only a log line is
        // written.
        final int position = chatEventAdapter.indexOfEventId(tempId);
        if (position == -1) {
            Timber.d("EVENT-SENT > event not in adapter");
        } else {
            ChatEvent adapterEvent = chatEventAdapter.getEventAt(position);
            switch (event.type) {
                case MESSAGE_PICTURE:
                case MESSAGE_AUDIO:
                case MESSAGE_VIDEO:
                case MESSAGE_DRAWING:
                case MESSAGE_DRAWING_LEGACY:
                    // For media types, the adapter event's data is saved and restored after
                    // transferData, so the row keeps the value it held before the sent event's
                    // data was copied in.
                    String localPath = adapterEvent.data;
                    ChatEvent.transferData(event, adapterEvent);
                    adapterEvent.data = localPath;
                    break;
                case MESSAGE_GIF:
                    ChatEvent.transferData(event, adapterEvent);
                    // GIF rows are rebound in full; for the other types, only the status is
                    // redrawn below.
                    chatEventAdapter.notifyItemChanged(position);
                    break;
                default:
                    ChatEvent.transferData(event, adapterEvent);
                    break;
            }

            // The view shows the status that the sent event carries.
            value.setEventViewStatus(position, event.status);
        }
    }

    /**
     * Where an event page is loaded from.
     */
    public static final class PageSource {

        /**
         * Plain int constants that loadEventPage switches on; any other value is loaded like
         * DEFAULT.
         */
        public final static int LOCAL = 1;

        public final static int REMOTE = 2;

        public static final int DEFAULT = 3;

        private final static int[] modes = {LOCAL, REMOTE, DEFAULT};

        public static int[] values() {
            // Returns a copy so that callers cannot change the shared array.
            return modes.clone();
        }
    }
}
