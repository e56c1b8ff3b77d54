/*
 * Shows the contact list for starting a one-to-one chat and keeps at most one chosen contact. The
 * presenter delivers contacts through setData, which fills the adapter and switches between the
 * list and the empty view. While the fragment is resumed, check events from the bus update
 * selectedUser, which picks the menu shown on the activity's toolbar. Tapping done unblocks the
 * chosen user if needed, creates the chat and posts an event that opens it. The host activity must
 * be a CreateChatActivity, an InboxToolbarActivity and an InboxBaseActivity, because all three
 * casts are made.
 */
package co.draverix.messenger.ui.createChat;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.InjectView;
import butterknife.OnClick;

import co.draverix.inbox_views.R;
import co.draverix.messenger.data.entity.User;
import co.draverix.messenger.ui.activity.CreateChatActivity;
import co.draverix.messenger.ui.activity.InboxToolbarActivity;
import co.draverix.messenger.ui.activity.base.InboxBaseActivity;
import co.draverix.messenger.ui.adapter.BaseMultiUserSelectionAdapter;
import co.draverix.messenger.ui.chat.ChatScreenView;
import co.draverix.messenger.ui.fragment.CreateGroupChatFragment;
import co.draverix.messenger.ui.fragment.FindFriendsFragment;
import co.draverix.messenger.ui.fragment.InviteFragment;
import co.draverix.messenger.ui.search.user.SearchFragment;

import com.futuremind.recyclerviewfastscroll.FastScroller;

import java.util.List;

import javax.inject.Inject;

import unnamed.AnchoredTooltip;
import unnamed.BaseFragment2;
import unnamed.BasePresenter;
import unnamed.ChatSelectionAdapter;
import bolts.Continuation;
import unnamed.CreateSingleChatPresenter;
import unnamed.CreateSingleChatView;
import unnamed.DividerItemDecoration;
import unnamed.DialogHelper;
import unnamed.InboxError;
import de.greenrobot.event.EventBus;
import unnamed.Analytics;
import bolts.Task;
import unnamed.ContactsLoadedContinuation;
import unnamed.SingleChatCreator;

public class CreateSingleChatFragment extends BaseFragment2 implements CreateSingleChatView {

    @Inject public CreateSingleChatPresenter presenter;

    @Inject public EventBus eventBus;
    @InjectView(R.id.contacts_view) FastScroller mFastScroll;
    @InjectView(R.id.chat_list) RecyclerView mContactList;
    @InjectView(R.id.empty) View mEmptyView;
    private ChatSelectionAdapter adapter;
    private Toolbar toolbar;
    /**
     * Makes the NewChat_Viewed event fire only on the first setData of this fragment instance,
     * even if setData is called again.
     */
    private boolean countTracked;
    /**
     * The one user currently checked, or null; whether it is null decides which of the two menu
     * resources updateMenu inflates.
     */
    private User selectedUser;

    @Override
    public final void setData(Object data) {
        // Unchecked cast: data must be a non-null List of User, since isEmpty and size are called
        // on it. An empty list shows the empty view and hides the content view; any users do the
        // reverse.
        List<User> users = (List<User>) data;
        adapter.setUsers(users);
        mEmptyView.setVisibility(users.isEmpty() ? View.VISIBLE : View.GONE);
        ((RelativeLayout) contentView).setVisibility(!users.isEmpty() ? View.VISIBLE : View.GONE);
        if (!countTracked) {
            countTracked = true;
            Analytics.trackEventWithArgs("NewChat_Viewed", "Number_Contacts", Integer.valueOf(users.size()));
        }
    }

    @Override
    public final BasePresenter createPresenter() {
        return presenter;
    }

    public static CreateSingleChatFragment newInstance() {
        return new CreateSingleChatFragment();
    }

    /**
     * Fills presenter and eventBus from the activity's component; until this has run,
     * createPresenter returns null.
     */
    @Override
    public final void setupPresenter() {
        ((CreateChatActivity)getActivity()).getCreateChatComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(2130903175, container, false);

        // The toolbar belongs to the host activity and must be assigned before updateMenu at the
        // end of this method, which reads it.
        toolbar = ((InboxToolbarActivity)getActivity()).toolbar;
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.item_done: {
                        CreateSingleChatPresenter chatPresenter = (CreateSingleChatPresenter)getPresenter();
                        FragmentActivity activity = getActivity();
                        // The chat is created and opened for the userId captured at tap time.
                        final String userId = selectedUser.userId;
                        // selectedUser must be non-null here. onSuccessTask runs SingleChatCreator
                        // only if the unblock step succeeded. A fault from either step reaches the
                        // final continuation, which runs on the UI thread so that it can show a
                        // dialog or post the open-chat event.
                        chatPresenter.unblockUserAction.unblockIfBlocked(activity, userId)
                                .onSuccessTask(new SingleChatCreator(chatPresenter, userId))
                                .continueWith(new Continuation() {
                                    @Override
                                    public Object then(Task task) throws Exception {
                                        if (task.isFaulted()) {
                                            DialogHelper.showErrorDialog(getActivity(), InboxError.fromException(task.getError()));
                                            return null;
                                        }
                                        if (task.isCancelled()) {
                                            return null;
                                        }
                                        // open the chat with the user captured at tap time
                                        eventBus.post(ChatScreenView.ChatScreenViewBuilder.forUserId(userId));
                                        return null;
                                    }
                                }, Task.UI_THREAD_EXECUTOR);
                        return true;
                    }

                    case R.id.item_search:
                        eventBus.post(new SearchFragment.BooleanHolder(Boolean.FALSE));
                        return true;

                    default:
                        return false;
                }
            }
        });
        updateMenu();
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is built here rather than in onCreateView, so mContactList and mFastScroll
        // must already be bound when this runs. onResume also relies on adapter existing.
        adapter = new ChatSelectionAdapter(getActivity(),
                2130903244,
                getResources().getColor(2131689593),
                2131689642);

        mContactList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mContactList.addItemDecoration(new DividerItemDecoration(
                getActivity(), R.color.background_header, 90, 16, adapter));
        mContactList.setAdapter(adapter);

        mFastScroll.setRecyclerView(mContactList);
        mFastScroll.setViewProvider(new AnchoredTooltip());

        loadData(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration happens in onResume and is undone in onPause, so selection and explore
        // events are handled only while the fragment is in the foreground.
        adapter.registerEventBus(eventBus);
        eventBus.register(this);

        ((InboxBaseActivity)getActivity()).setActionBarTitle(R.string.action_new_conversation);
    }

    @Override
    public void onPause() {
        super.onPause();
        adapter.registerEventBus(null);
        eventBus.unregister(this);
    }

    @Override
    public final void loadData(boolean forceLoad) {
        CreateSingleChatPresenter chatPresenter = (CreateSingleChatPresenter)getPresenter();
        // forceLoad goes to the view's setLoading: false from onViewCreated, true from an
        // ExploreChoiceEvent. ContactsLoadedContinuation then handles the contacts on the UI
        // thread.
        chatPresenter.getView().setLoading(forceLoad);
        chatPresenter.peopleManager.getContacts().continueWith(
                new ContactsLoadedContinuation(chatPresenter), Task.UI_THREAD_EXECUTOR);
    }

    @OnClick(R.id.create_group)
    void onCreateGroupClicked() {
        Analytics.logEvent("NewChat_NewGroup_Tapped");
        eventBus.post(new CreateGroupChatFragment.ChatIdEvent(null));
    }

    @OnClick(R.id.invite)
    void onInviteFriendsClicked() {
        eventBus.post(new InviteFragment.EmptyMarker());
    }

    // Keeps at most one selected user and updates the menu to match
    public void onEventMainThread(BaseMultiUserSelectionAdapter.UserCheckedEvent event) {
        // Worked through: with A selected, checking B takes the else branch, which posts (A,
        // unchecked) and clears selectedUser before B is stored below. Unchecking A clears
        // selectedUser. Unchecking anyone else, or checking while nothing is selected, changes
        // nothing in this block.
        if (!event.checked || selectedUser == null) {
            if (event.checked || !event.user.equals(selectedUser)) {
                // no change, or deselected, but not the current
            } else {
                // deselected the current user
                selectedUser = null;
            }

        // selected someone while another user was selected
        } else {
            if (!selectedUser.equals(event.user)) {
                // Re-checking the user who is already selected posts nothing; selectedUser is
                // cleared and then set back to the same user below.
                eventBus.post(new BaseMultiUserSelectionAdapter.UserCheckedEvent(selectedUser, false));
            }
            selectedUser = null;
        }

        if (event.checked) {
            Analytics.logEvent("NewChat_User_Selected");
            selectedUser = event.user;
        }
        updateMenu();

        // Both the toolbar menu and the activity's options menu are refreshed after every event,
        // whether or not the selection changed.
        getActivity().invalidateOptionsMenu();
    }

    private void updateMenu() {
        // Clearing first keeps repeated calls from stacking the two menu resources.
        toolbar.getMenu().clear();
        if (selectedUser == null) {
            toolbar.inflateMenu(2131820569);
        } else {
            toolbar.inflateMenu(2131820554);
        }
    }

    public void onEventMainThread(FindFriendsFragment.ExploreChoiceEvent event) {
        loadData(true);
    }
}
