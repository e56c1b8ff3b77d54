/*
 * Runs the chat screen for one chat on top of BaseChatPresenter, using the delta queue, retriever
 * and manager types. It listens to SingleChatLoader for the chat's list entry, and it shows or
 * hides the block-and-spam footer for ids starting with usr-. It also redraws rows that become
 * read and pages events for the scroll listener. attach() registers with the buses and then with
 * the loader under the current chatId, while detach() clears the loader's listener. hasMore turns
 * true only when the last page held exactly eventPageSize events. A null entry from the loader
 * empties the list and tells the screen the chat is gone.
 */
package unnamed;

import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import co.draverix.inbox_views.R;
import co.draverix.messenger.data.entity.ChatEvent;
import co.draverix.messenger.data.entity.ChatListEntry;
import co.draverix.messenger.data.entity.EventType;
import co.draverix.messenger.data.loader.DataListener;
import co.draverix.messenger.data.loader.DeltaEventRetriever;
import co.draverix.messenger.data.loader.SingleChatLoader;
import co.draverix.messenger.data.manager.ChatManager;
import co.draverix.messenger.data.manager.DeltaEventManager;
import co.draverix.messenger.data.manager.PeopleManager;
import co.draverix.messenger.ui.activity.ChatActivity;
import co.draverix.messenger.ui.adapter.ChatEventAdapter;
import co.draverix.messenger.ui.chat.BaseChatScreenView;
import co.draverix.messenger.ui.chat.ChatScreenView;
import co.draverix.messenger.ui.view.event.BlockSpamChatEventView;

import java.util.List;

import bolts.Task;

import de.greenrobot.event.EventBus;

import timber.log.Timber;

import javax.inject.Inject;

public final class SingleChatPresenter
        extends BaseChatPresenter<ChatScreenView, DeltaChatMessageQueue, DeltaEventRetriever, DeltaEventManager>
        implements DataListener<ChatListEntry>, AutoLoadScrollListener.LoadMoreCallback {

    private SingleChatLoader chatLoader;
    public ChatListEntry chatEntry;
    /**
     * False until the first page finishes; afterwards it records whether the last page was full.
     */
    private boolean hasMore;

    @Inject
    public SingleChatPresenter(
            EventBus primaryBus,
            EventBus secondaryBus,
            ChatSyncDependencies chatStore,
            ConnectionStateTracker connectionStateTracker,
            BadgeService chatCache,
            PeopleManager peopleManager,
            ChatEventAdapter chatEventAdapter,
            DeltaChatMessageQueue messageQueue,
            DeltaEventRetriever eventRetriever,
            DeltaEventManager eventManager,
            SingleChatLoader chatLoader,
            ChatManager chatManager

            ) {
        super(primaryBus, secondaryBus, chatStore, connectionStateTracker, chatCache, peopleManager, chatManager, chatEventAdapter, messageQueue, eventRetriever, eventManager);

        this.chatLoader = chatLoader;
    }

    @Override
    public final void onValueChanged() {
        // The event list is set up after the base handling of the new value.
        super.onValueChanged();
        value.setupEventList();
    }

    @Override
    public final void attach() {
        super.attach();
        // Registers with the loader under the chatId set so far; if setChatId has not run yet, the
        // listener is registered with a null id.
        chatLoader.setListener(chatId, this);
        attached = true;
    }

    @Override
    public final void detach() {
        super.detach();
        // Passing null for both the id and the listener detaches this presenter from the loader.
        chatLoader.setListener(null, null);
    }

    @Override
    public final ChatEventAdapter getChatEventAdapter() {
        return chatEventAdapter;
    }

    @Override
    public final void updateActivityStatus(EventType type) {
        new StringBuilder("updateActivityStatus() called with: type = [").append(type).append("]");
        // Sends the activity status for this chat through badgeService.
        badgeService.sendActivityStatus(chatId, type);
    }

    @Override
    public final void onDataAvailable(ChatListEntry data) {

        if (this.attached) {

            // A null entry means the chat is gone: the events are cleared at once, while the bus
            // post and the toast are queued on a new Handler and run only if the view still has an
            // activity.
            if (data == null) {
                chatEventAdapter.clearEvents();
                new Handler()
                        .post(
                                () -> {
                                    ChatActivity activity = this.value.getActivity();
                                    if (activity != null) {
                                        this.primaryBus.post(new DirectMessageView.UnitEvent());
                                        Toast.makeText(activity, R.string.chat_has_been_deleted, Toast.LENGTH_SHORT).show();
                                    }
                                });
            } else {
                chatEntry = data;
                // The adapter's group flag follows each new entry, and the unread count is posted
                // on the primary bus as a LongValueEvent.
                chatEventAdapter.isGroupChat = chatEntry.isGroup();
                value.updateChatEntry(chatEntry);
                primaryBus.post(new BaseChatScreenView.LongValueEvent(chatEntry.getUnreadCount()));
                co.draverix.analytics.Analytics.putProperty("Group", (Analytics.inGroupChat = chatEntry.isGroup()) ? "True" : "False");
            }
            new StringBuilder("end ").append(System.currentTimeMillis());
        }
    }

    @Override
    protected final void updateBlockSpamView() {
        // Only chat ids starting with usr- are handled; for other chats the footers are left
        // untouched.
        if (chatId.startsWith("usr-")) {

            String teamInboxUserId = ConfigRegistry.getString("teamInboxUserId");

            String otherUserId = ChatIds.getOtherUserId(chatId, currentUser.getUserId());
            // Shown when the other user is blocked, or when that user is not null, is not the
            // configured teamInboxUserId, is not a contact and has not dismissed the prompt; so a
            // blocked contact still sees it, and an unblocked contact never does.
            boolean showBlockSpam = (!peopleManager.wasSpamPromptDismissed(otherUserId) && !peopleManager.isUserContact(otherUserId) && otherUserId != null && !otherUserId.equals(teamInboxUserId)) || peopleManager.isUserBlocked(otherUserId);

            BlockSpamChatEventView blockSpamView = value.getBlockSpamView();

            if (blockSpamView != null) {
                if (showBlockSpam) {
                    ChatEventAdapter adapter = chatEventAdapter;
                    // Added at footer index 0 only when it is not already there, so repeated
                    // updates do not duplicate it; notifyDataSetChanged then rebinds because the
                    // footer positions shift.
                    if (adapter.footerViews.indexOf(blockSpamView) == -1) {
                        adapter.footerViews.add(0, blockSpamView);
                        Analytics.logMessage("(addFooterViewFirst) "
                                + (blockSpamView != null ? blockSpamView.getClass().getSimpleName() : null));
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    chatEventAdapter.removeFooterView(blockSpamView);
                }
            }
        }
    }

    @Override
    public final void onDataChanged(ChatListEntry data, List<ChatListEntry> all) {
        // not implemented
    }

    public final void onEventMainThread(PeopleManager.ContactsUpdated event) {
        // Contact and block-status changes both re-evaluate whether the footer is shown.
        updateBlockSpamView();
    }

    public final void onEventMainThread(PeopleManager.UserBlockStatusUpdated event) {
        updateBlockSpamView();
    }

    @Override
    public final void handleReadLineMoved(String chatId, boolean fromCache, long from, long to) {
        // Moves for other chats are ignored, and moves from the cache redraw nothing.
        if (TextUtils.equals(this.chatId, chatId)) {
            if (!fromCache) {
                // markReadUpTo(from) gives the adapter positions it changed, and only those rows
                // get their status redrawn.
                for (int positionUpdated : chatEventAdapter.markReadUpTo(from)) {
                    // STATUS_READ marks each newly read position as read, as handleEventRead does.
                    value.setEventViewStatus(positionUpdated, ChatEvent.STATUS_READ);
                }
            }
        }
    }

    @Override
    public final boolean isGroupChat() {
        // False until the loader has delivered an entry.
        return chatEntry != null && chatEntry.isGroup();
    }

    @Override
    public final boolean hasMore() {
        return hasMore;
    }

    @Override
    public final Task<Void> loadMore() {
        return loadNextEventPage()
                .onSuccess(
                        task -> {
                            Timber.d("Loaded page. Returned events: %d / Page Size: %d", task.getResult(), eventPageSize);
                            // With a page size of 25, a page of 25 keeps hasMore true, a page of
                            // 24 ends paging, and a failed fetch reports 0, which ends paging too.
                            hasMore = task.getResult().intValue() == eventPageSize;
                            return null;
                        });
    }

    @Override
    protected final void loadInitialEventPage() {
        Timber.d("loadInitialEventPage() called");
        // Uses the DEFAULT source; the first continuation runs only on success, while the second
        // always runs to log any failure and hide the progress indicator.
        loadEventPage(PageSource.DEFAULT)
                .onSuccess(
                        task -> {
                            // The same full-page rule as loadMore, applied to the first page.
                            hasMore = task.getResult().intValue() == eventPageSize;
                            return task.getResult();
                        })
                .continueWith(
                        t -> {

                            if (t.isFaulted()) {
                                Timber.e(t.getError(), "loadInitialEventPage");
                            }

                            value.setProgressVisible(false);

                            return null;
                        });
    }
}
