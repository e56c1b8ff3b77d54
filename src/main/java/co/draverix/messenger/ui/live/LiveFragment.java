/*
 * Shows the live list of presence contexts and handles taps on it. setupFragment injects the
 * dependencies, and onViewCreated builds the adapter and recycler. LivePresenter then feeds new
 * contexts to showPresences, which updates the adapter and the empty state. onEventMainThread
 * takes LiveRowAdapter.ItemClicked events and opens an options dialog, whose choices either ask
 * the presenter for a wave or post events on the bus. The invite button posts InviteFragment.Show.
 */
package co.draverix.messenger.ui.live;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import bolts.Continuation;
import bolts.Task;

import co.draverix.analytics.Analytics;
import co.draverix.inbox_views.R;
import co.draverix.messenger.activity.live.PresenceContext;
import co.draverix.messenger.app.CurrentUser;
import co.draverix.messenger.data.entity.User;
import co.draverix.messenger.ui.ChatCreator;
import co.draverix.messenger.ui.activity.ChatListActivity;
import co.draverix.messenger.ui.adapter.DividerDecoration;
import co.draverix.messenger.ui.fragment.InviteFragment;
import co.draverix.messenger.ui.fragment.base.MvpInboxFragment;
import co.draverix.messenger.ui.profileFragment.ProfileView;
import co.draverix.messenger.ui.view.screen.ChatScreenView;

import com.afollestad.materialdialogs.MaterialDialog;

import de.greenrobot.event.EventBus;

import java.util.List;

public class LiveFragment extends MvpInboxFragment<LiveView, LivePresenter> implements LiveView {

    /**
     * These four fields are set by LiveFragment_MembersInjector and stay null until it runs.
     */
    ChatCreator mChatCreator;
    CurrentUser mCurrentUser;
    EventBus mBus;
    LivePresenter mPresenter;

    /**
     * Set by LiveFragment$$ViewInjector and nulled again by its reset.
     */
    RecyclerView mLiveRecycler;
    View mEmptyState;

    private LiveContextAdapterV2 mAdapter;

    public static LiveFragment newInstance() {
        return new LiveFragment();
    }

    @Override
    public void setupFragment() {
        // This throws ClassCastException if the hosting activity is not a ChatListActivity,
        // because only that type's component performs the injection.
        ChatListActivity activity = (ChatListActivity) getActivity();
        activity.getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(2130903222, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // mBus must already be injected here, because the adapter is built with it.
        mAdapter = new LiveContextAdapterV2(getContext(), mBus);
        mLiveRecycler.setAdapter(mAdapter);
        mLiveRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mLiveRecycler.addItemDecoration(new DividerDecoration(getActivity(), R.color.background_header,
                40, 16, mAdapter));
        mAdapter.initItems();
        mAdapter.selectPosition(2);
    }

    @Override
    public LivePresenter createPresenter() {
        return getLivePresenter();
    }

    @Override
    public void onStart() {
        super.onStart();
        mBus.a(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        mBus.d(this);
    }

    /**
     * The switch relies on the order of the live_user_options array: 0 is wave, 1 is message and 2
     * is profile, and any other position does nothing. selectedUser is used only by the wave
     * request.
     */
    private void showOptionsDialog(final User user, final User selectedUser) {
        String[] items = getResources().getStringArray(R.array.live_user_options);
        // Only the first entry is formatted. It receives a code point turned into a String and
        // then the first name, so a third placeholder would throw MissingFormatArgumentException.
        items[0] = String.format(items[0], new String(Character.toChars(0x1F44B)),
                user.getFirstName());

        new MaterialDialog.Builder(getActivity())
                .g(R.color.black_87).items(items)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position,
                                            CharSequence text) {
                        switch (position) {
                            case 0:
                                // Wave
                                Analytics.trackEventWithArgs("Live_Wave_Tapped", new Object[0]);
                                getPresenter().sendWave(user, selectedUser);
                                break;

                            case 1:
                                // Send message
                                Analytics.trackEventWithArgs("Live_SendMessage_Tapped", new Object[0]);
                                // The show-chat event is posted from a continuation on the task
                                // that promptUnblockUser returns, not directly after the prompt
                                // call.
                                mChatCreator.promptUnblockUser(user.userId)
                                        .c(new Continuation<Void, Object>() {
                                            @Override
                                            public Object then(Task<Void> task) throws Exception {
                                                mBus.e(ChatScreenView.Show.forUser(user.userId));
                                                return null;
                                            }
                                        }, Task.b);
                                break;

                            case 2:
                                // View Profile
                                Analytics.trackEventWithArgs("Live_ViewProfile_Tapped", new Object[0]);
                                mBus.e(new ProfileView.Show(user.userId));
                                break;
                        }
                    }
                })
                .c();
    }

    void showInvite() {
        mBus.e(new InviteFragment.Show());
    }

    public LivePresenter getLivePresenter() {
        return mPresenter;
    }

    @Override
    public void showPresences(List<PresenceContext> presenceContexts) {
        mAdapter.updateContexts(presenceContexts);
        // INVISIBLE rather than GONE keeps the view's layout space. For example, an empty list
        // shows it and a list of one hides it.
        mEmptyState.setVisibility(presenceContexts.isEmpty() ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Every avatar tap is tracked, but the dialog opens only when the tapped id differs from the
     * current user's, so a tap on your own avatar does nothing more.
     */
    public void onEventMainThread(LiveRowAdapter.ItemClicked event) {
        Analytics.trackEventWithArgs("Live_Avatar_Tapped", new Object[0]);
        if (!mCurrentUser.getUserId().equals(event.getUser().userId)) {
            showOptionsDialog(event.getUser(), event.getSelectedUser());
        }
    }

    /**
     * This class has no fields, so its type alone is the message.
     */
    public static class Shown {
    }

}
