/*
 * Opens one chat screen. onCreate resolves chatId from the launch extras: when only a user id is
 * given, it derives the private chat id from the current user and that user, and creates the chat
 * when chatManager2 does not report it. It then builds the toolbar menu. updateMenu sets the
 * visible items from the mute state and the "grp-" id prefix; it runs at the end of onCreate and
 * again on each invalidateOptionsMenu. Menu taps open a profile or the shared media screen, toggle
 * mute, or leave the group.
 */
package co.draverix.messenger.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import co.draverix.messenger.R;
import co.draverix.messenger.data.events.UserMentionClicked;
import co.draverix.messenger.data.manager.ChatManager;
import co.draverix.messenger.data.manager.SharedMediaManager;
import co.draverix.messenger.ui.chat.ChatScreenView;

import javax.inject.Inject;

import unnamed.Analytics;
import unnamed.ChatIds;
import unnamed.ContactDetailView;
import unnamed.DeltaEngine;
import unnamed.GroupProfilePresenter;

/**
 * The 1:1 and group chat screen. Started with "inbox_chat_id", or with "inbox_user_id" for the
 * 1:1 chat with that user, which is created when it does not exist yet.
 */
public class ChatActivity extends BaseChatActivity<ChatScreenView> {

    /** "single-chat", "group-chat" or "chat" while the chat entry is not loaded. */
    static String chatType = "chat";

    @Inject public GroupProfilePresenter chatActions;
    @Inject public SharedMediaManager sharedMedia;
    @Inject public ChatManager chatManager2;
    @Inject public DeltaEngine dataStore;

    /**
     * chatType is static, so every ChatActivity instance shares it. Each call also records the
     * value as the "Chat_Type" analytics attribute.
     */
    public static void setChatType(String type) {
        chatType = type;
        Analytics.setAttribute("Chat_Type", type);
    }

    @Override
    public final void injectDependencies() {
        getComponent().inject(this);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the base onCreate has already started finishing, stop here, so no extras are read
        // and no chat is created.
        if (isFinishing()) {
            return;
        }
        // A caller must pass either inbox_chat_id or inbox_user_id; with neither, the
        // RuntimeException below ends the launch.
        Bundle extras = getIntent().getExtras();
        chatId = extras.getString("inbox_chat_id");
        if (chatId == null) {
            String userId = extras.getString("inbox_user_id");
            if (userId == null) {
                throw new RuntimeException("NO CHAT OR USER ID SPECIFIED");
            }
            // The chat id comes from the two user ids, and createSingleChat runs only when
            // chatExists reports no chat with that id.
            chatId = ChatIds.buildPrivateId(userManager.getUserId(), userId);
            if (!chatManager2.chatExists(chatId)) {
                chatManager2.createSingleChat(userId);
            }
        }

        // Menu taps are handled by this toolbar listener, not by onOptionsItemSelected.
        mToolbar.inflateMenu(R.menu.menu_chat);
        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                return onChatMenuItemClicked(item);
            }
        });
        updateMenu();
    }

    public final void setChatTitle(String title) {
        setActionBarTitle(title);
    }

    @Override
    public void invalidateOptionsMenu() {
        // Each invalidation also syncs the mute, unmute and leave items with the chat's current
        // state.
        super.invalidateOptionsMenu();
        updateMenu();
    }

    /** Mute/unmute follow the chat's state; leave is for group chats only. */
    private void updateMenu() {
        if (mToolbar == null || chatId == null) {
            return;
        }
        Menu menu = mToolbar.getMenu();
        // Group chats are recognised only by the "grp-" id prefix, here and in the profile action.
        boolean group = chatId.startsWith("grp-");
        boolean muted = chatManager2.isChatMuted(chatId);
        menu.findItem(R.id.chat_action_mute).setVisible(!muted);
        menu.findItem(R.id.chat_action_unmute).setVisible(muted);
        menu.findItem(R.id.chat_action_leave).setVisible(group);
    }

    /**
     * Returns true for the five handled item ids and false for any other.
     */
    final boolean onChatMenuItemClicked(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.chat_action_profile) {
            if (chatId.startsWith("grp-")) {
                Intent intent = new Intent(this, FrameActivity.class);
                intent.putExtra("location", "GroupProfileFragment");
                intent.putExtra("inbox_chat_id", chatId);
                startActivity(intent);
            } else {
                // For a 1:1 chat, the other participant's id is taken from the chat id and the
                // current user id. It goes through the same handler that mention taps use.
                onEventMainThread(new ContactDetailView.StringArg(ChatIds.getOtherUserId(chatId, userManager.getUserId())));
            }
        } else if (id == R.id.chat_action_shared_media) {
            Intent intent = new Intent(this, FrameActivity.class);
            intent.putExtra("location", "SMediaGalleryFragment");
            intent.putExtra("inbox_chat_id", chatId);
            startActivity(intent);
        } else if (id == R.id.chat_action_mute || id == R.id.chat_action_unmute) {
            // Mute and unmute both call the same toggle; which item is visible is decided in
            // updateMenu.
            chatActions.toggleMute(chatId);
        } else if (id == R.id.chat_action_leave) {
            chatActions.leaveGroup(chatId);
        } else {
            return false;
        }
        return true;
    }

    /** A tap on an @mention in a message opens that user's profile. */
    public void onEventMainThread(UserMentionClicked event) {
        onEventMainThread(new ContactDetailView.StringArg(event.getUserId()));
    }
}
