/*
 * Presents a group chat room on top of the shared chat presenter, keeping the event adapter in
 * step with stored pages, the server and live updates from deltaEngine. attach subscribes to atom
 * changes under chatMessages, chatId, "+" and detach removes the same path; each applied atom is
 * read back from deltaEngine, mapped to a ChatEvent and added through the handler. Loading runs
 * the local page first, then the remote page, which sets hasMoreRemoteEvents and may add a welcome
 * event; loadMore repeats the page-full check and each reconnect reloads the remote page. chatInfo
 * arrives from setChatId's lookup or onDataAvailable, and a null ChatInfo there clears the events.
 */
package unnamed;

import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import co.draverix.inbox_views.R;
import co.draverix.messenger.data.entity.ChatEvent;
import co.draverix.messenger.data.entity.ChatInfo;
import co.draverix.messenger.data.entity.EventType;
import co.draverix.messenger.data.loader.DataListener;
import co.draverix.messenger.data.loader.DeltaEventRetriever;
import co.draverix.messenger.data.manager.ChatManager;
import co.draverix.messenger.data.manager.ChatroomManager;
import co.draverix.messenger.data.manager.DeltaEventManager;
import co.draverix.messenger.data.manager.PeopleManager;
import co.draverix.messenger.ui.activity.base.InboxBaseActivity;
import co.draverix.messenger.ui.adapter.ChatEventAdapter;
import co.draverix.messenger.ui.chatrooms.chat.BaseChatroomScreenView;

import java.util.List;

import javax.inject.Inject;

import bolts.Continuation;
import bolts.Task;

import de.greenrobot.event.EventBus;

import timber.log.Timber;

public final class ChatroomPresenter extends BaseChatPresenter<BaseChatroomScreenView, DeltaChatMessageQueue, DeltaEventRetriever, DeltaEventManager>
        implements DataListener, AtomListener
{
    private DeltaEngine deltaEngine;
    /**
     * Set by setChatId's lookup or a non-null onDataAvailable; addWelcomeEvent does nothing while
     * it is null.
     */
    private ChatInfo chatInfo;
    /**
     * True when the last remote page came back full, its size equal to eventPageSize; hasMore
     * returns it and addWelcomeEvent acts only while it is false.
     */
    private boolean hasMoreRemoteEvents;
    private ChatroomManager chatroomManager;

    @Inject
    public ChatroomPresenter(EventBus eventBus,
            EventBus secondaryEventBus,
            ChatSyncDependencies currentUser,
            ConnectionStateTracker connectionStateTracker,
            BadgeService badgeService,
            PeopleManager peopleManager,
            ChatEventAdapter chatEventAdapter,
            DeltaChatMessageQueue deltaChatMessageQueue,
            DeltaEventRetriever deltaRetriever,
            DeltaEventManager deltaEventManager,
            ChatManager chatManager,
            DeltaEngine deltaEngine,
            ChatroomManager chatroomManager)
    {
        super(eventBus, secondaryEventBus, currentUser, connectionStateTracker, badgeService,
                peopleManager, chatManager, chatEventAdapter, deltaChatMessageQueue, deltaRetriever,
                deltaEventManager);
        // Both adapter flags are set after the base constructor has received the adapter.
        chatEventAdapter.isGroupChat = true;
        chatEventAdapter.hasPendingEvents = true;
        this.deltaEngine = deltaEngine;
        this.chatroomManager = chatroomManager;
    }

    @Override
    public final void onValueChanged()
    {
        super.onValueChanged();
        // Runs setupEventList on value, the attached view, after the base class has handled the
        // change.
        value.setupEventList();
    }

    @Override
    public final void attach()
    {
        super.attach();
        // chatId is read at call time, so setChatId must run before attach for the path to name
        // this room; detach passes the same three keys, so if chatId changes in between it names a
        // different path.
        deltaEngine.addAtomListener(this, new String[]{"chatMessages", chatId, "+"});
    }

    @Override
    public final void detach()
    {
        super.detach();
        deltaEngine.removeAtomListener(this, "chatMessages", chatId, "+");
    }

    @Override
    protected final void loadInitialEventPage()
    {
        Timber.d("loadInitialEventPage(): Loading local messages if possible...");
        // The local result is awaited with continueWith, so the remote load starts whether the
        // local load succeeded or failed; the progress indicator is shown only if the adapter is
        // still empty.
        loadEventPage(PageSource.LOCAL)
                .continueWith(new Continuation<Integer, Object>() {
                    @Override
                    public final Object then(Task<Integer> task) throws Exception {
                        ChatroomPresenter.this.value.setProgressVisible(ChatroomPresenter.this
                                .getChatEventAdapter().getItemCount() == 0);
                        Timber.d("loadInitialEventPage(): Got %d local messages. Loading remote messages now!", task
                                .getResult());
                        ChatroomPresenter.this.loadRemoteEventPage();
                        return null;
                    }
                }, Task.UI_THREAD_EXECUTOR);
    }

    private void loadRemoteEventPage()
    {
        Timber.d("Loading remote messages...");
        // onSuccess runs only when the remote load succeeded; a failure skips it and reaches the
        // continueWith below as a faulted task.
        loadEventPage(PageSource.REMOTE)
                .onSuccess(new Continuation<Integer, Object>() {
                           @Override
                           public final Object then(Task<Integer> task) throws Exception {
                               Timber.d("Loading remote messages succeeded");
                               // A full page means the server may hold older messages
                               ChatroomPresenter.this.hasMoreRemoteEvents = task.getResult()
                                       .intValue() == ChatroomPresenter.this.eventPageSize;
                               Timber.d("loadInitialEventPage(): Got %d remote messages. More elements exist" +
                                               " remotely: %b",
                                       task.getResult(), Boolean.valueOf(ChatroomPresenter.this.hasMoreRemoteEvents));
                               // When the adapter holds any event, its newest one goes to
                               // setLastReadMessage; an empty room skips this.
                               ChatEvent latestEvent = ChatroomPresenter.this.chatEventAdapter.getLatestEvent();
                               if (latestEvent != null) {
                                   ChatroomPresenter.this.chatroomManager.setLastReadMessage(latestEvent.chatId,
                                           latestEvent.id);
                               }
                               // Runs after hasMoreRemoteEvents is set: with eventPageSize 20, a
                               // result of 20 leaves it true and no welcome event is added, while
                               // a result of 7 makes it false and the welcome event can be added.
                               ChatroomPresenter.this.addWelcomeEvent();
                               ChatroomPresenter.this.value.setProgressVisible
                                       (false);
                               return null;
                           }
                       }, Task.UI_THREAD_EXECUTOR
                )
                .continueWith(new Continuation<Object, Object>() {
                        @Override
                        public final Object then(Task<Object> task) throws Exception
                            {
                                // Logs the remote-load failure message when task.isFaulted() is true
                                // and hides the progress indicator.
                                if (task.isFaulted()) {
                                    Timber.d("Couldn't load remote messages!");
                                    ChatroomPresenter.this.value.setProgressVisible
                                            (false);
                                }
                                return null;
                            }
                        }, Task.UI_THREAD_EXECUTOR
                );
    }

    private void addWelcomeEvent()
    {
        // The welcome event is added only when no older remote messages remain, chatInfo is known,
        // and the adapter is empty or does not already start with a CHATROOM_WELCOME_MESSAGE; that
        // first-event check keeps repeated calls from adding a second copy.
        if (!hasMoreRemoteEvents) {
            if ((chatEventAdapter.getItemCount() == 0 || chatEventAdapter.getFirstEvent().type !=
                    EventType.CHATROOM_WELCOME_MESSAGE) && chatInfo != null) {
                ChatEvent chatEvent = ChatEventMapper2.createWelcomeEvent(chatInfo.getName(), chatInfo.getId(),
                        chatInfo.getCreated(), chatInfo.getOwner());
                chatEventAdapter.addEvent(chatEvent, true);
            }
        }
    }

    @Override
    public final void onDataAvailable(Object data)
    {
        ChatInfo chatInfo = (ChatInfo) data;
        // Data that arrives while detached is ignored entirely, including a null ChatInfo.
        if (attached) {
            Timber.d("onDataAvailable() called with: data = [" + chatInfo + "]");
            if (chatInfo == null) {
                // A null ChatInfo clears the events at once; the UnitEvent and toast are posted
                // through a new Handler, which needs a Looper on the calling thread and runs them
                // later on it.
                chatEventAdapter.clearEvents();
                new Handler()
                        .post(new Runnable() {
                            @Override
                            public final void run() {
                                InboxBaseActivity activity = ChatroomPresenter.this.value
                                        .getActivity();
                                // If the view has no activity by the time the Runnable runs,
                                // neither the UnitEvent nor the toast is produced.
                                if (activity != null) {
                                    ChatroomPresenter.this.primaryBus.post(new DirectMessageView.UnitEvent());
                                    Toast.makeText(activity, R.string.chat_has_been_deleted, Toast.LENGTH_SHORT).show
                                            ();
                                }
                            }
                        });
            } else {
                this.chatInfo = chatInfo;
                addWelcomeEvent();
            }
            Timber.d("end %d", Long.valueOf(System.currentTimeMillis()));
        }
    }

    @Override
    public final ChatEventAdapter getChatEventAdapter()
    {
        return this.chatEventAdapter;
    }

    @Override
    public final void onDataChanged(Object data, List delta)
    {
        // Only logs; changes delivered here never update the chatInfo field.
        ChatInfo chatInfo = (ChatInfo) data;
        Timber.d("onDataChanged() called with: data = [" + chatInfo + "], delta = [" + delta + "]");
    }

    /**
     * Empty override: the block/spam view is never updated for this presenter.
     */
    @Override
    protected final void updateBlockSpamView()
    {
    }

    @Override
    public final void updateActivityStatus(EventType eventType)
    {
        Timber.d("updateActivityStatus() called with: type = [" + eventType + "]");
        // The presence status is updated only when NotificationSettingsDialogs.isNearby accepts
        // this chatId.
        if (NotificationSettingsDialogs.isNearby(this.chatId)) {
            this.badgeService.updateActivityStatus(this.chatId, eventType);
        }
    }

    @Override
    public final void handleNewEvent(ChatEvent chatEvent)
    {
        // After the base class handles the event, its chatId and id go to setLastReadMessage, so
        // every new event moves the last read message forward.
        super.handleNewEvent(chatEvent);
        this.chatroomManager.setLastReadMessage(chatEvent.chatId, chatEvent.id);
    }

    @Override
    public final void onBeforeApplyAtom(AtomUpdate atom)
    {
    }

    @Override
    public final void handleReadLineMoved(String chatId, boolean local, long newLine, long oldLine) {
        Timber.d("handleReadLineMoved() called with: chatId = [" + chatId + "], local = [" + local + "], " +
                "newLine = [" + newLine + "], oldLine = [" + oldLine + "]");
        // Read-line moves for other chats are ignored; TextUtils.equals also treats two nulls as
        // equal.
        if (TextUtils.equals(this.chatId, chatId)) {
            chatEventAdapter.markReadUpTo(newLine);
        }
    }

    @Override
    public final void setChatId(String chatId)
    {
        super.setChatId(chatId);
        // The lookup completes asynchronously: until its onSuccess runs, chatInfo keeps its
        // previous value, and a failed lookup leaves it unchanged.
        chatroomManager.getChatInfo(chatId)
                .onSuccess(new Continuation<ChatInfo, Object>() {
                        @Override
                        public final Object then(Task<ChatInfo> task) throws Exception
                            {
                                ChatroomPresenter.this.chatInfo = task.getResult();
                                return null;
                            }
                        }
                );
    }

    @Override
    public final boolean isGroupChat()
    {
        return true;
    }

    @Override
    public final Task<Void> loadMore()
    {
        // loadNextEventPage comes from the base class; on success the same page-full rule sets
        // hasMoreRemoteEvents and may add the welcome event, while a failure passes through as a
        // faulted task.
        return loadNextEventPage()
                .onSuccess(new Continuation<Integer, Void>() {
                    @Override
                    public final Void then(Task<Integer> task) throws Exception
                        {
                            ChatroomPresenter.this.hasMoreRemoteEvents = task.getResult().intValue() ==
                                    ChatroomPresenter.this.eventPageSize;
                            ChatroomPresenter.this.addWelcomeEvent();
                            return null;
                        }
                    }
                );
    }

    @Override
    public final boolean hasMore()
    {
        return this.hasMoreRemoteEvents;
    }

    @Override
    public final void onAfterApplyAtom(AtomUpdate atom)
    {
        Timber.d("onAfterApplyAtom() called with: atom = [" + atom + "]");
        // The atom path is split into keys, and the node is read back from deltaEngine rather
        // than taken from the atom.
        final ChatEvent event = ChatEventMapper2.toChatEvent(deltaEngine.getNode(AtomKeys.split(atom.path)));
        Timber.d("onAfterApplyAtom(): Adding event: %s", event);
        // Posting defers the add to the handler's Looper instead of the thread that applied the
        // atom.
        handler.post(new Runnable() {
                         @Override
                         public final void run() {
                             chatEventAdapter.addEvent(event, true);
                         }
                     }
        );
    }

    public final void onEventBackgroundThread(ConnectionStatus status)
    {
        Timber.d("onEventBackgroundThread() called with: event = [" + status + "]");
        // Only a connected status reloads; the remote page is requested again after each
        // reconnect, its continuations running on the UI thread executor.
        if (status.isConnected()) {
            Timber.d("onEventBackgroundThread(): loading initial page after connect");
            loadRemoteEventPage();
        }
    }
}
