/*
 * Drives one chat screen, fed by SingleChatLoader for the chat itself and by EventRetriever for
 * its events, which ChatEventAdapter holds. setChatId requests the first page from the bottom, and
 * loadNextPage adds older pages when the scroll listener asks. The retrieving flag is set here and
 * cleared by the two page continuations, which keeps scroll-driven requests from overlapping. The
 * attached flag, true only between register and unregister, gates chat loads and scroll-driven
 * page requests. Per-event callbacks (sent, delivered, read, failed, deleted) update the stored
 * event and its row, and bus events about contacts or blocking recompute the block/spam banner.
 */
package co.draverix.messenger.ui.view.screen.presenter;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import bolts.Task;

import co.draverix.inbox_config.Config;
import co.draverix.messenger.activity.presence.DeltaPresenceManager;
import co.draverix.messenger.analytics.InboxAnalytics;
import co.draverix.messenger.app.CurrentUser;
import co.draverix.messenger.data.entity.ChatEvent;
import co.draverix.messenger.data.entity.EventType;
import co.draverix.messenger.data.entity.FullChat;
import co.draverix.messenger.data.loader.DataListener;
import co.draverix.messenger.data.loader.Delta;
import co.draverix.messenger.data.loader.EventRetriever;
import co.draverix.messenger.data.loader.SingleChatLoader;
import co.draverix.messenger.data.manager.ChatManager;
import co.draverix.messenger.data.manager.EventManager;
import co.draverix.messenger.data.manager.PeopleManager;
import co.draverix.messenger.messaging.MessagingService;
import co.draverix.messenger.network.ConnectionStatusService;
import co.draverix.messenger.network.rest.request.EmptyBody;
import co.draverix.messenger.network.rest.service.ChatRestService;
import co.draverix.messenger.ui.UiUtils;
import co.draverix.messenger.ui.adapter.AutoPageScrollListener;
import co.draverix.messenger.ui.adapter.ChatEventAdapter;
import co.draverix.messenger.ui.view.Presenter;
import co.draverix.messenger.ui.view.event.BlockSpamChatEventView;
import co.draverix.messenger.ui.view.event.ChatEventView;
import co.draverix.messenger.ui.view.screen.ChatScreenView;
import co.draverix.messenger.utils.ChatUtils;
import co.draverix.messenger.utils.DataUtils;
import co.draverix.messenger.utils.SanityCheck;

import de.greenrobot.event.EventBus;

import java.util.List;

import retrofit.client.Response;

public class ChatScreenPresenter extends Presenter<ChatScreenView> implements DataListener,
        EventRetriever.EventCallbacks,
        AutoPageScrollListener.AutoLoader {

    private static final String TAG = "ChatScreenPresenter";

    /**
     * Holds the displayed events and maps an event id to a position; the item at getItemCount() -
     * 1 is the one hasMorePages inspects.
     */
    ChatEventAdapter adapter;
    /**
     * Subscribed together with viewEventBus in register and unsubscribed in unregister;
     * ChatListView.Show and UnreadCountChanged are also given to it.
     */
    EventBus eventBus;
    EventBus viewEventBus;
    SingleChatLoader chatLoader;
    CurrentUser currentUser;
    ChatManager chatManager;
    ConnectionStatusService connectionStatusService;
    MessagingService messagingService;
    EventRetriever eventRetriever;
    ChatRestService chatRestService;
    DeltaPresenceManager presenceManager;
    PeopleManager peopleManager;
    EventManager eventManager;

    private String chatId;
    private FullChat chat;
    /**
     * True only between register and unregister; onChatLoaded and non-internal retrieveEvents
     * calls do nothing while it is false.
     */
    private boolean attached;
    private Handler handler = new Handler();
    /**
     * Set while a page request is pending and cleared by the page continuations; package-private
     * so they can reset it.
     */
    boolean retrieving;
    /**
     * Number of events asked for per page, read from the Config key eventPageSize.
     */
    private final int pageSize = Config.getInt("eventPageSize", 40);

    @Override
    public void onDataAvailable(Object data) {
        onChatLoaded((FullChat) data);
    }

    @Override
    public void onDataChanged(Object data, List delta) {
        onChatChanged((FullChat) data, delta);
    }

    @Override
    public void onViewChanged() {
        super.onViewChanged();
        getView().setupMapAndList();
    }

    /**
     * Subscribes this presenter to the event buses, the event retriever and the chat loader.
     */
    public void register() {
        // attached becomes true only after both bus subscriptions, the retriever callbacks and the
        // chat listener are in place.
        eventBus.a(this);
        viewEventBus.a(this);
        eventRetriever.setChatCallbacks(this);
        chatLoader.setListener(chatId, this);
        attached = true;
    }

    /**
     * Unsubscribes this presenter and stops retrieving events.
     */
    public void unregister() {
        // attached is cleared before teardown, so a chat load arriving meanwhile is ignored; the
        // retrieving flag is left as it is.
        attached = false;
        eventBus.d(this);
        viewEventBus.d(this);
        eventRetriever.stopRetrieving();
        chatLoader.setListener(null, null);
    }


    public FullChat getChat() {
        return chat;
    }

    public void setChatId(String selectedThreadId) {
        SanityCheck.requireNonNull(selectedThreadId);
        this.chatId = selectedThreadId;
        // The retriever gets the id before retrieveEvents(true, true) asks it for the first page.
        eventRetriever.setChatId(chatId);
        // internal = true skips both the retrieving and attached checks, so the first page is
        // requested even before register or while another request is pending.
        retrieveEvents(true, true);
    }

    public ChatEventAdapter getEventAdapter() {
        return adapter;
    }

    /**
     * Asks the backend to provide primer content for this chat.
     */
    public Task<Void> requestPrimerContent() {
        // Bridges the Retrofit callback into a bolts Task that the caller can chain on.
        DataUtils.RetrofitToTask<Response> callback = new DataUtils.RetrofitToTask<>();
        chatRestService.requestPrimerContent(chatId, new EmptyBody(), callback);
        return callback.getTask().k();
    }

    /**
     * Update current activity status of this window
     */
    public void updateActivityStatus(EventType type) {
        Log.d(TAG, "updateActivityStatus() called with: " + "type = [" + type + "]");
        presenceManager.setPresenceState(chatId, type);
    }

    /*
     ** DataListener
     */
    public void onChatLoaded(FullChat fullChat) {
        if (attached) {
            if (fullChat == null) {
                // The chat has been deleted
                adapter.clear();
                // Queued on a new Handler bound to the calling thread's Looper, so the switch back
                // to the chat list and the toast run after this callback returns; the adapter is
                // emptied at once.
                new Handler().post(new ChatScreenPresenter$1(this));
            } else {
                chat = fullChat;
                adapter.setGroupChat(chat.isGroup);
                getView().onChatLoaded(chat);
                // Announces the unread count of the freshly loaded chat to the other eventBus
                // subscribers.
                eventBus.e(new ChatScreenView.UnreadCountChanged(chat.unreadCount));
                InboxAnalytics.setGroup(chat.isGroup);
            }
            Log.d(TAG, "end " + System.currentTimeMillis());
        }
    }

    public void onChatChanged(FullChat fullChat, List<Delta> delta) {

    }

    private Task<Void> loadEvents(boolean fromBottom) {
        // Uses the guarded path, so it is ignored while detached or while a page request is
        // pending.
        return retrieveEvents(fromBottom, false);
    }

    private Task<Void> retrieveEvents(boolean fromBottom, boolean internal) {
        // Reads as internal || (!retrieving && attached): internal true always proceeds; otherwise
        // the request needs both no pending request and an attached presenter.
        if (internal || !retrieving && attached) {
            adapter.setLoading(true);
            Log.d(TAG, "retrieving events");
            retrieving = true;
            if (fromBottom) {
                // A from-bottom load starts over, so the adapter is cleared, the page is anchored
                // at -1 and the result goes to the first-page continuation.
                adapter.clear();
                return eventRetriever.getEventPage(-1, pageSize).a(new ChatScreenPresenter$2(this), Task.b);
            }
            else {
                // Older pages are anchored one below the adapter's last event id: with a last id
                // of 1200 the request starts at 1199.
                long nextEventId = adapter.getLastEventId() - 1;
                return eventRetriever.getEventPage(nextEventId, pageSize).a(new ChatScreenPresenter$3(this), Task.b);
            }
        }
        Log.d(TAG, "not retrieving eventss ");
        // A skipped request still returns a Task, so callers such as the auto-page scroll listener
        // can chain on it.
        return Task.a((Void) null);
    }

    final void updateBlockSpamView() {
        // Group chats never get the banner; the method returns without touching the adapter.
        if (!ChatUtils.isGroupChat(chatId)) {

            String teamInboxUserId = Config.getString("teamInboxUserId");

            // The partner id is derived from the chat id and the current user's id; it may be
            // null, which the check below allows for.
            String chatPartnerUserId = ChatUtils.getOtherUserId(chatId, currentUser.getUserId());

            boolean isBlocked = false;

            // do not offer option to block a contact or the team inbox
            if ((!peopleManager.wasSpamPromptDismissed(chatPartnerUserId)
                    && !peopleManager.isUserContact(chatPartnerUserId) && chatPartnerUserId != null
                    && !chatPartnerUserId.equals(teamInboxUserId)) || peopleManager.isUserBlocked(chatPartnerUserId)) {
                isBlocked = true;
            }

            BlockSpamChatEventView view = getView().getBlockSpamView();
            // Without a banner view from the screen, nothing is added or removed.
            if (view != null) {
                if (isBlocked) {
                    adapter.addBlockSpamView(view);
                }
                else {
                    adapter.removeBlockSpamView(view);
                }
            }
        }
    }

    /*
        EventCallbacks
     */

    @Override
    public void handleNewEvent(ChatEvent event) {
        Log.d(TAG, "handleNewEvent > data: " + event.data);
        adapter.addEvent(event);
        // The view is told to scroll with true only when the current user sent the event.
        getView().scrollToTop(event.isUserSender(currentUser.getUser()));
    }

    @Override
    public void handleEventSent(ChatEvent chatEvent, String oldId) {
        // oldId is the id the adapter still holds for this event; -1 means it is no longer listed
        // and nothing is updated.
        int pos = adapter.getEventPosition(oldId);

        if (pos == -1) {
            Log.d(TAG, "EVENT-SENT > event not in adapter");
        }
        else {
            ChatEvent event = adapter.getEvent(pos);
            switch (chatEvent.type) {
                case MESSAGE_PICTURE:
                case MESSAGE_AUDIO:
                case MESSAGE_VIDEO:
                case MESSAGE_DRAWING:
                case MESSAGE_DRAWING_LEGACY:
                    // keep old data;
                    String data = event.data;
                    ChatEvent.transferData(chatEvent, event);
                    event.data = data;
                    break;
                case MESSAGE_GIF:
                    // notify adapter to update the item
                    ChatEvent.transferData(chatEvent, event);
                    adapter.notifyItemChanged(pos);
                    break;
                default:
                    ChatEvent.transferData(chatEvent, event);
                    break;
            }

            // The row's status view follows the status carried by the sent event.
            getView().setEventViewStatus(pos, chatEvent.status);
        }
    }

    private void setEventStatus(String id, int status) {
        // Updates both the stored event and its row; an id that is not in the adapter is ignored.
        int pos = adapter.getEventPosition(id);
        if (pos != -1) {
            ChatEvent event = adapter.getEvent(pos);
            event.status = status;
            getView().setEventViewStatus(pos, status);
        }
    }


    @Override
    public void handleEventDelivered(String id) {
        // Delivered and read pass the status codes 5 and 3 to setEventStatus.
        setEventStatus(id, 5);
    }


    @Override
    public void handleEventRead(String id) {
        setEventStatus(id, 3);
    }

    @Override
    public void handleReadLineMoved(String chatID, boolean moveForward, long eventFrom, long eventTo) {
        // Only the chat shown here reacts; TextUtils.equals also accepts a null chatId without
        // throwing.
        if (TextUtils.equals(chatId, chatID)) {
            Log.d(TAG, "Handling unread line");
            // mark the affected events as read
            if (!moveForward) {
                List<Integer> events = adapter.markEventsRead(eventFrom);
                for (int eventPosition : events) {
                    getView().setEventViewStatus(eventPosition, 3);
                }
            }
        }
    }

    @Override
    public void handleEventFailed(String oldId) {
        int pos = adapter.getEventPosition(oldId);

        if (pos != -1) {
            ChatEvent event = adapter.getEvent(pos);
            // Status 0 is what the click handler treats as retryable, and the row is redrawn to
            // show it.
            event.status = 0;
            adapter.notifyItemChanged(pos);
        }
    }

    @Override
    public void handleEventDeletion(String messageId) {
        Log.d(TAG, "handleEventDeletion");
        int pos = adapter.getEventPosition(messageId);

        if (pos >= 0) {
            ChatEvent event = adapter.getEvent(pos);
            // The status is set to 4 before removal; resendEvent and dismissEvent check for that
            // value.
            event.status = 4;
            adapter.removeEvent(pos);

            int previousPos = pos - 1;

            // refresh the items around the removed one
            if (previousPos >= 0 && adapter.getEvent(previousPos) != null) {
                adapter.notifyItemChanged(previousPos);
            }

            if (adapter.getEvent(pos) != null) {
                adapter.notifyItemChanged(pos);
            }
        }
    }


    /*
    ** Send/Cancel Events
    */

    public void resendEvent(String id) {
        int pos = adapter.getEventPosition(id);
        // Calls removeMessage with true only when the event is listed and its status is not 4.
        if (pos != -1 && adapter.getEvent(pos).status != 4) {
            messagingService.removeMessage(id, true);
        }
    }

    public void dismissEvent(String id) {
        int pos = adapter.getEventPosition(id);
        if (pos != -1) {
            ChatEvent event = adapter.getEvent(pos);
            // Status 4 is the value handleEventDeletion sets; such events are only logged.
            if (event.status == 4) {
                Log.d(TAG, "event already deleted");
            }
            else {
                Log.d(TAG, "dismissing event: " + event.data);
                messagingService.removeMessage(event.id, false);
            }
        }
    }

    /*
     ** AutoLoader
     */
    @Override
    public Task<Void> loadNextPage() {
        // Scroll-driven loads use the guarded path, so overlapping requests are refused.
        return loadEvents(false);
    }

    @Override
    public boolean hasMorePages() {
        // Inspects the last adapter item: there are no more pages when it is null or a CHAT_CREATE
        // event.
        ChatEvent oldestEvent = getEventAdapter().getEvent(getEventAdapter().getItemCount() - 1);
        return oldestEvent != null && oldestEvent.type != EventType.CHAT_CREATE;
    }

    @Override
    public int getItemCount() {
        return getEventAdapter().getItemCount();
    }


    /*
     ** Unsent Messages
     */

    public String getPreviousMessageText() {
        // Draft text is kept per chat through ChatManager, keyed by chatId.
        return chatManager.retrievePreviousMessageText(chatId);
    }

    public void savePreviousMessageText(String previousMessageText) {
        chatManager.savePreviousMessageText(chatId, previousMessageText);
    }

    /*
     ** Event click handler
     */

    public void onEventMainThread(ChatEventView.Clicked e) {
        Log.d(TAG, "EVENT CLICKED: " +e.a());
        ChatEvent event = e.a();

        // Status 0, set by handleEventFailed, retries the request; otherwise a MESSAGE_UNKNOWN
        // event is passed to UiUtils.openPlayStore with the view's activity.
        if (event.status == 0) {
            messagingService.retryRequest(event.id);
        }
        else if (event.type == EventType.MESSAGE_UNKNOWN) {
            UiUtils.openPlayStore(getView().getActivity());
        }
    }


    /*
     ** Full screen gallery and video
     */

    public void onEventMainThread(ChatEventView.Fullscreen event) {
        // Only picture and GIF events open the shared media view.
        if(event.a().type == EventType.MESSAGE_PICTURE || event.a().type == EventType.MESSAGE_GIF) {
            getView().showSharedMedia(event.a());
        }
    }

    /*
     ** Block/Spam chat event
     */

    public void onEventMainThread(PeopleManager.ContactsUpdated e) {
        // Changes to the contact list and to block status both recompute the banner.
        updateBlockSpamView();
    }

    public void onEventMainThread(PeopleManager.UserBlockStatusUpdated e) {
        updateBlockSpamView();
    }
}
