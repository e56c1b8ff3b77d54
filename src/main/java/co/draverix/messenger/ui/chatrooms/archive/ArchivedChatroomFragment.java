/*
 * Shows archived chatrooms as a vertical, divided list under a toolbar whose navigation button
 * posts a back-press event, with a progress bar until the list arrives. setupPresenter fills the
 * injected fields from the hosting activity's component, and createPresenter hands back that
 * injected presenter, so injection has to come first. onStart starts a Bolts load chain when no
 * rows are held, and showChatrooms stores the delivered list, swaps the progress bar for the list
 * and refreshes the adapter. The inner adapter reads the fragment's list and inflater directly and
 * posts chatroom-screen arguments when a row is tapped.
 */
package co.draverix.messenger.ui.chatrooms.archive;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import co.draverix.inbox_views.R;
import co.draverix.messenger.data.entity.ChatroomListData;
import co.draverix.messenger.data.manager.ChatroomManager;
import co.draverix.messenger.ui.activity.FrameActivity;
import co.draverix.messenger.ui.activity.base.InboxBaseActivity;
import co.draverix.messenger.ui.chatrooms.chat.ChatroomScreenView;

import java.util.List;

import javax.inject.Inject;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import unnamed.ArchivedChatroomPresenter;
import unnamed.LoadLocalChatrooms;
import unnamed.ReloadFromServer;
import unnamed.RefreshContinuation;
import unnamed.ShowLoadedResult;
import unnamed.ArchivedChatroomView;
import unnamed.Analytics;
import unnamed.BaseInboxFragment;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import unnamed.DeltaEngine;
import unnamed.DividerItemDecoration;
import unnamed.EmptyViewObserver;
import unnamed.ValueHolder;
import bolts.Task;
import de.greenrobot.event.EventBus;

public class ArchivedChatroomFragment extends BaseInboxFragment implements ArchivedChatroomView {

    @Inject
    public ArchivedChatroomPresenter presenter;

    @Inject
    public EventBus eventBus;

    @Inject
    public EventBus navigationBus;

    @Inject
    public ChatroomManager chatroomManager;

    @Inject
    public DeltaEngine deltaEngine;

    private ArchivedChatroomAdapter adapter;

    private LayoutInflater layoutInflater;

    private List<ChatroomListData> chatrooms;

    @InjectView(R.id.toolbar)
    Toolbar mToolbar;

    @InjectView(R.id.archived_chatrooms)
    RecyclerView mArchivedChatrooms;

    @InjectView(R.id.progress)
    MaterialProgressBar mProgress;

    public static ArchivedChatroomFragment newInstance() {
        return new ArchivedChatroomFragment();
    }

    @Override
    public final MvpPresenter createPresenter() {
        return presenter;
    }

    @Override
    public final void setupPresenter() {
        // The cast throws ClassCastException if the fragment is hosted by any activity other than
        // a FrameActivity.
        FrameActivity activity = (FrameActivity) getActivity();
        activity.getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept for the adapter, which inflates rows with it in onCreateViewHolder.
        layoutInflater = inflater;
        return inflater.inflate(R.layout.fragment_archived_chats, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        adapter = new ArchivedChatroomAdapter();

        mArchivedChatrooms.setAdapter(adapter);
        mArchivedChatrooms.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        // The adapter doubles as the divider filter, and its shouldDrawDivider returns true for
        // every position.
        mArchivedChatrooms.addItemDecoration(
                new DividerItemDecoration(
                        getActivity(), R.color.background_header,
                        0, 0, adapter));

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigationBus.post(new InboxBaseActivity.BackPressEvent());
            }
        });

        new EmptyViewObserver(mArchivedChatrooms, view);

        Analytics.logEvent("ArchivedChatrooms_Viewed");
    }

    @Override
    public void onStart() {
        super.onStart();
        // A non-empty list survives stop and start without reloading, while a null or empty one
        // triggers the full chain on every start.
        if (chatrooms == null || chatrooms.isEmpty()) {
            // Load the chatrooms.
            ArchivedChatroomPresenter presenter = this.presenter;
            // Shared between the local-load step and the final refresh step, the only two steps
            // that receive it.
            ValueHolder holder = new ValueHolder<>();
            // Local load runs in the background, then ShowLoadedResult runs on the UI thread only
            // if that load succeeded, since onSuccess skips and passes a failure on;
            // ReloadFromServer then runs in the background whatever the earlier outcome, because
            // continueWithTask always runs, and RefreshContinuation finishes on the UI thread.
            Task.callInBackground(new LoadLocalChatrooms(presenter, holder))
                    .onSuccess(new ShowLoadedResult(presenter), Task.UI_THREAD_EXECUTOR)
                    .continueWithTask(new ReloadFromServer(presenter), Task.BACKGROUND_EXECUTOR)
                    .continueWith(new RefreshContinuation(presenter, holder), Task.UI_THREAD_EXECUTOR);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public final void showChatrooms(List<ChatroomListData> chatrooms) {
        // Touches views, so it has to run on the UI thread; the list is assigned before
        // notifyDataSetChanged so getItemCount and onBindViewHolder read the new rows.
        mProgress.setVisibility(View.GONE);
        mArchivedChatrooms.setVisibility(View.VISIBLE);
        this.chatrooms = chatrooms;
        adapter.notifyDataSetChanged();
    }

    /**
     * Row holder whose four views are bound in the constructor through ButterKnife.inject.
     */
    static class ArchivedChatroomHolder extends RecyclerView.ViewHolder {


        @InjectView(R.id.private_indicator)
        ImageView mPrivateIndicator;

        @InjectView(R.id.open_indicator)
        ImageView mOpenIndicator;

        @InjectView(R.id.public_indicator)
        ImageView mPublicIndicator;

        @InjectView(R.id.name)
        TextView mName;

        public ArchivedChatroomHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Inner rather than static, so it reads the enclosing fragment's chatrooms, layoutInflater and
     * eventBus fields.
     */
    final class ArchivedChatroomAdapter extends RecyclerView.Adapter implements DividerItemDecoration.DividerFilter {

        private ArchivedChatroomAdapter() {
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Depends on onCreateView having stored layoutInflater; the row is inflated against
            // parent without attaching, leaving attachment to RecyclerView.
            return new ArchivedChatroomHolder(layoutInflater.inflate(R.layout.list_item_archived_chat, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            ArchivedChatroomHolder h = (ArchivedChatroomHolder) holder;
            final ChatroomListData data = chatrooms.get(position);

            h.mName.setText(data.getName());

            String id = data.getId();

            // An id starting with prv shows only the private icon, one starting with pub only the
            // public icon, and any other id, such as one starting with grp, only the open icon; no
            // id can match both prefixes, so exactly one icon is visible.
            boolean isPrivate = id.startsWith("prv");
            boolean isPublic = id.startsWith("pub");

            h.mPrivateIndicator.setVisibility(isPrivate ? View.VISIBLE : View.GONE);
            h.mPublicIndicator.setVisibility(isPublic ? View.VISIBLE : View.GONE);
            h.mOpenIndicator.setVisibility(isPrivate || isPublic ? View.GONE : View.VISIBLE);

            // The listener is replaced on every bind, so a recycled row opens the chatroom it
            // currently shows, captured through the final data.
            h.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    eventBus.post(ChatroomScreenView.ChatroomScreenArgs.forChatroom(data.getId()));
                }
            });
        }

        @Override
        public int getItemCount() {
            // Zero rows until showChatrooms first supplies a list.
            return chatrooms != null ? chatrooms.size() : 0;
        }

        @Override
        public boolean shouldDrawDivider(int position) {
            return true;
        }
    }

    public static final class Placeholder {
    }

}
