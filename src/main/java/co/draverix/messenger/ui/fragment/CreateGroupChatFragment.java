/*
 * Lets the user pick contacts, either to start a new group or to add people to an existing chat
 * whose id is kept in initialQuery. When hasInitialQuery is set, the chat loader delivers that
 * chat between onStart and onStop, and its users become the adapter's locked users. The toolbar's
 * add-member item then either calls addUsersToChat and posts a back-press, or posts
 * ConfirmGroupArgs with the selected users for the confirmation step. The item is shown and
 * enabled only while at least one user chip is selected.
 */
package co.draverix.messenger.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.OnClick;

import co.draverix.inbox_views.R;
import co.draverix.messenger.data.entity.ChatListEntry;
import co.draverix.messenger.data.entity.User;
import co.draverix.messenger.data.loader.DataListener;
import co.draverix.messenger.data.loader.SingleChatLoader;
import co.draverix.messenger.data.manager.ChatManager;
import co.draverix.messenger.ui.activity.CreateChatActivity;
import co.draverix.messenger.ui.activity.InboxToolbarActivity;
import co.draverix.messenger.ui.activity.base.InboxBaseActivity;
import co.draverix.messenger.ui.adapter.BaseMultiUserSelectionAdapter;
import co.draverix.messenger.ui.search.user.SearchFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import unnamed.ProfileDependencies;
import unnamed.Analytics;
import unnamed.AnalyticsValue;
import unnamed.ChatEvents;
import unnamed.ChatSelectionAdapter;
import unnamed.EmptyViewObserver;
import unnamed.MenuIcons;
import unnamed.SimpleEvent;
import bolts.Continuation;
import bolts.Task;

/**
 * A fragment that allows you to search for contacts to put in a group chat.
 */
public class CreateGroupChatFragment extends BaseMultiUserSelectionFragment implements DataListener {
    @Inject public ChatManager chatManager;
    @Inject public SingleChatLoader chatLoader;
    @Inject
    public ProfileDependencies settingsManager;
    private MenuItem addMemberItem;
    private ChatListEntry chat;

    /**
     * The chat id is placed in the inherited initialQuery field, so this factory starts the
     * fragment in add-member mode.
     */
    public static CreateGroupChatFragment filterContacts(String chatId) {
        CreateGroupChatFragment f = new CreateGroupChatFragment();
        f.initialQuery = chatId;
        return f;
    }

    @Override
    public final void setupPresenter() {
        ((CreateChatActivity) getActivity()).getCreateChatComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // The empty view shows only when the contact count has loaded, no search text is entered
        // and the adapter has no rows; an empty search result does not count.
        EmptyViewObserver emptyViewObserver = new EmptyViewObserver(mContactList, view);
        emptyViewObserver.addListView(mScrollView);
        emptyViewObserver.setEmptyCheck(new EmptyViewObserver.EmptyCheck() {
            @Override
            public boolean isEmpty() {
                return hasLoadedCount
                        && TextUtils.isEmpty(searchQuery)
                        && adapter.getItemCount() == 0;
            }
        });

        Toolbar toolbar = ((InboxToolbarActivity) getActivity()).toolbar;
        // The menu is inflated onto the toolbar without clearing it first.
        toolbar.inflateMenu(R.menu.menu_group_search_done);

        Menu menu = toolbar.getMenu();
        addMemberItem = menu.findItem(R.id.action_add_member);

        MenuIcons.tintMenuItem(menu, R.id.action_add_member, getResources().getColor(R.color.gray_dark));
        // Called once here so the add-member item starts hidden and disabled when no chips are
        // selected.
        onSelectionChanged();
        return view;
    }

    public static final class ChatIdEvent extends SimpleEvent<String> {

        public ChatIdEvent(String data) {
            super(data);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((InboxToolbarActivity) getActivity()).toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // While allowMultiple is set, every toolbar item click is consumed and does
                // nothing.
                if (allowMultiple) {
                    return true;
                }
                switch (item.getItemId()) {
                    case R.id.action_add_member:
                        if (hasInitialQuery) {
                            List objects = mUserChips.getObjects();
                            List<String> userIds = new ArrayList<>();
                            for (User u : (List<User>) objects) {
                                userIds.add(u.userId);
                            }
                            // Adds the chipped users to the chat in initialQuery; the result is
                            // handled on the UI thread, with a toast on failure and a back-press
                            // on success.
                            chatManager.addUsersToChat(initialQuery, userIds)
                                    .continueWith(new Continuation<Void, Object>() {
                                        @Override
                                        public Object then(Task<Void> task) throws Exception {
                                            if (task.isFaulted()) {
                                                Toast.makeText(getActivity(), "Could not add user(s)", Toast.LENGTH_SHORT).show();
                                                Log.getStackTraceString(task.getError());
                                            } else {
                                                selectionEventBus.post(new InboxBaseActivity.BackPressEvent());
                                            }
                                            return null;
                                        }
                                    }, Task.UI_THREAD_EXECUTOR);
                        } else {
                            List objects = mUserChips.getObjects();
                            // With no chips, the item's state is refreshed and the click is
                            // reported unhandled; otherwise the users constructor is used, so
                            // chatId in the posted args stays null.
                            switch (objects.size()) {
                                case 0:
                                    onSelectionChanged();
                                    return false;
                                default:
                                    Analytics.trackEventWithParams("NewGroup_Next_Tapped", new Object[] { "Contacts_Selected", objects.size() });
                                    selectionEventBus.post(new ConfirmCreateGroupFragment.ConfirmGroupArgs(getSelectedUsers()));
                                    break;
                            }
                        }
                        return true;
                    case R.id.action_search_clear:
                        // Posts a BooleanHolder carrying false when the search clear item is
                        // tapped.
                        selectionEventBus.post(new SearchFragment.BooleanHolder(false));
                        return true;
                }

                return false;
            }
        });
    }

    @Override
    public final BaseMultiUserSelectionAdapter createAdapter() {
        return new ChatSelectionAdapter(getActivity(), R.layout.item_chat_users_selection,
                getResources().getColor(R.color.bg_color), 2131689642);
    }

    @Override
    protected final String getTitle() {
        return "create_chat";
    }

    @Override
    public void onResume() {
        super.onResume();
        activity.setActionBarTitle(hasInitialQuery ? R.string.action_add_member : R.string.create_chat_new_group);
    }

    @Override
    protected final void onSelectionChanged() {
        if (mUserChips != null) {
            // Visibility and enabled state both track whether any chip is selected; the null check
            // covers calls made before the chips view exists.
            addMemberItem.setVisible(mUserChips.getObjects().size() == 0 ? false : true);
            addMemberItem.setEnabled(mUserChips.getObjects().size() == 0 ? false : true);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Only add-member mode registers with the loader, and onStop clears the listener.
        if (hasInitialQuery) {
            chatLoader.setListener(initialQuery, this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        chatLoader.setListener(null, null);
    }

    @OnClick(R.id.search_bar)
    void searchBoxTapped() {
        Analytics.logEvent("NewGroup_LocalSearch_Tapped");
    }

    @Override
    protected final void onUserSelected() {
        // The event name depends on whether a chat id was given; Searched records whether
        // completion text was typed when the user was picked.
        Analytics.trackEventWithArgs(
                initialQuery != null ? "GroupProfile_AddMembers_Selected" : "NewGroup_User_Selected",
                "Searched",
                AnalyticsValue.toTrueFalse(!TextUtils.isEmpty(mUserChips.getCurrentCompletionText()))
        );
    }

    @Override
    protected final void onUserDeselected() {
        Analytics.logEvent(
                initialQuery != null ? "GroupProfile_AddMembers_UnSelected" : "NewGroup_User_Unselected"
        );
    }

    public void onDataAvailable(Object data) {
        ChatListEntry entry = (ChatListEntry) data;
        if (entry == null) {
            selectionEventBus.post(new ChatEvents.UnitEvent());
        } else {
            chat = entry;
            // The chat's users become the adapter's locked users, and the whole list is redrawn to
            // show them.
            adapter.lockedUsers = chat.getUsers();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected final void onContactCountLoaded(int count) {
        Analytics.trackEventWithArgs("NewGroup_Viewed", "Number_Contacts", count);
    }

    @OnClick(R.id.buttonInvite)
    void onInviteFriendsClicked() {
        selectionEventBus.post(new InviteFragment.EmptyMarker());
    }

    @Override
    protected final boolean isSelectable(User user) {
        // Returns false until the chat loads, then true only for users already in it.
        return chat != null && chat.getUsers().contains(user);
    }

    public void onDataChanged(Object data, List deltas) {
    }

    /**
     * Greenrobot EventBus calls methods with this name on the main thread for matching events once
     * the object is registered; here the contacts are reloaded.
     */
    public void onEventMainThread(FindFriendsFragment.ExploreChoiceEvent e) {
        loadContacts();
    }
}
