package co.draverix.messenger.ui.chatList;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import bolts.Continuation;
import bolts.Task;

import co.draverix.inbox_views.R;
import co.draverix.messenger.data.entity.DirectMessageListEntry;
import co.draverix.messenger.data.manager.ChatManager;
import co.draverix.messenger.ui.activity.ChatListActivity;
import co.draverix.messenger.ui.adapter.AbstractChatAdapter;
import co.draverix.messenger.ui.chat.BaseChatScreenView;
import co.draverix.messenger.ui.chat.ChatScreenView;

import com.afollestad.materialdialogs.MaterialDialog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

import unnamed.BaseInboxFragment;
import unnamed.DialogHelper;
import unnamed.DirectMessageChatAdapter;
import unnamed.DirectMessageListPresenter;
import unnamed.DirectMessageUpdate;
import unnamed.DirectMessageView;
import unnamed.GroupProfilePresenter;

/**
 * Chats tab of ChatListActivity (page 1): the user's 1:1 and group chats, kept current by
 * DirectMessageListPresenter from the chat loader, with pull to refresh, an empty state, a tap that
 * opens the chat and a long press that offers the chat actions. It must be hosted by a
 * ChatListActivity, whose component injects it.
 */
public class ChatListFragment extends BaseInboxFragment<DirectMessageView, DirectMessageListPresenter> implements DirectMessageView {

    @Inject
    public EventBus eventBus;

    @Inject
    public DirectMessageChatAdapter chatAdapter;

    @Inject
    public DirectMessageListPresenter presenter;

    @Inject
    public GroupProfilePresenter groupChatService;

    @Inject
    public ChatManager chatManager;

    SwipeRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    View emptyView;

    public static ChatListFragment newInstance() {
        return new ChatListFragment();
    }

    @Override
    public void setupPresenter() {
        ((ChatListActivity) getActivity()).getComponent().inject(this);
    }

    @Override
    public DirectMessageListPresenter createPresenter() {
        return presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_chat_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The presenter is attached by the superclass, so loading can start after it.
        super.onViewCreated(view, savedInstanceState);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.chat_list_refresh);
        recyclerView = (RecyclerView) view.findViewById(R.id.chat_list_recycler);
        emptyView = view.findViewById(R.id.chat_list_empty);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(chatAdapter);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(true);
            }
        });
        loadData(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Row taps and long presses come from the adapter on this bus, only while started.
        eventBus.register(this);
    }

    @Override
    public void onStop() {
        eventBus.unregister(this);
        super.onStop();
    }

    // DirectMessageView

    @Override
    public void loadData(boolean pullToRefresh) {
        // Pull to refresh syncs with the server; otherwise the local list is reloaded.
        presenter.refresh(pullToRefresh);
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(pullToRefresh);
        }
    }

    @Override
    public void setData(DirectMessageUpdate update) {
        List<DirectMessageListEntry> entries = update.entries != null ? update.entries : new ArrayList<DirectMessageListEntry>();
        chatAdapter.updateListWithDeltas(entries, update.deltas);

        // The chats tab of the bottom navigation shows a badge while any chat has unread messages.
        long unread = 0;
        for (DirectMessageListEntry entry : entries) {
            unread += entry.getUnreadCount();
        }
        eventBus.post(new BaseChatScreenView.LongValueEvent(unread));
    }

    @Override
    public void showContent() {
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.setRefreshing(false);
        // The adapter has no rows at all (not even the call-to-action) when there are no chats.
        emptyView.setVisibility(chatAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showError(Throwable e, boolean pullToRefresh) {
        Timber.e(e, "showError(): chat list could not be loaded");
        showError();
    }

    @Override
    public void showError() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    // Events

    /**
     * A tap on a chat row or its avatar opens the chat.
     */
    public void onEventMainThread(AbstractChatAdapter.EntryClickEvent event) {
        Bundle bundle = new Bundle();
        bundle.putString("inbox_chat_id", event.entryId);
        eventBus.post(new ChatScreenView.ChatScreenViewBuilder(bundle));
    }

    /**
     * A long press offers mute or unmute, and leave for a group chat, or archive and delete for a
     * 1:1 chat.
     */
    public void onEventMainThread(AbstractChatAdapter.EntryLongClickEvent event) {
        final String chatId = event.entryId;
        final boolean group = chatId.startsWith("grp-");
        final boolean muted = presenter.notificationManager.isChatMuted(chatId);

        final List<Integer> actions = new ArrayList<>();
        actions.add(muted ? R.string.unmute : R.string.mute);
        if (group) {
            actions.add(R.string.leave);
        } else {
            actions.add(R.string.archive);
            actions.add(R.string.delete);
        }
        CharSequence[] items = new CharSequence[actions.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = getString(actions.get(i));
        }

        new MaterialDialog.Builder(getContext())
                .items(items)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        int action = actions.get(which);
                        if (action == R.string.mute || action == R.string.unmute) {
                            groupChatService.toggleMute(chatId);
                        } else if (action == R.string.leave) {
                            groupChatService.leaveGroup(chatId);
                        } else if (action == R.string.archive) {
                            chatManager.archiveChat(chatId);
                        } else if (action == R.string.delete) {
                            deleteChat(chatId);
                        }
                    }
                })
                .show();
    }

    /**
     * Deletes the chat after the user confirms; a cancelled dialog deletes nothing.
     */
    private void deleteChat(final String chatId) {
        DialogHelper.showConfirmDialog(getContext(),
                R.string.chat_list_delete_chat_query,
                R.string.chat_list_delete_chat_message,
                R.string.cancel,
                R.string.delete
        ).onSuccessTask(new Continuation<Void, Task<Void>>() {
            @Override
            public Task<Void> then(Task<Void> task) throws Exception {
                return chatManager.delete(chatId);
            }
        });
    }
}
