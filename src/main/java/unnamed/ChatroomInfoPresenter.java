/*
 * Presents a chatroom's info screen: action rows followed by a participant header and one row per
 * user. The constructor builds each action item once. Their click handlers either call
 * ChatroomManager or post navigation events, and most of them end by calling refresh so the list
 * shows the new state. refresh runs a Bolts chain on the UI thread that shows the action rows,
 * then the list from getUsersForChatroomLocal, then the list from getUsersForChatroom. In parallel
 * it fetches a link for the share row. chatroomId must be set before refresh or any manager-backed
 * handler runs.
 */
package unnamed;

import timber.log.Timber;
import bolts.Continuation;
import bolts.Task;
import de.greenrobot.event.EventBus;
import android.content.Context;
import android.view.View;

import co.draverix.inbox_views.R;
import co.draverix.messenger.data.entity.ChatInfo;
import co.draverix.messenger.data.entity.User;
import co.draverix.messenger.data.manager.ChatroomManager;
import co.draverix.messenger.data.manager.InviteManager;
import co.draverix.messenger.ui.chatrooms.invite.ChatroomInviteUsersFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public final class ChatroomInfoPresenter extends BasePresenter<ChatroomInfoView> {
    Context context;
    ChatroomManager chatroomManager;
    EventBus navigator;
    /**
     * Cached by refresh from getChatInfo; it supplies the title and the id used to load
     * participants.
     */
    ChatInfo chatInfo;
    /**
     * The action items are reused across refreshes; refresh only chooses which of them become rows
     * and updates notificationItem.state.
     */
    ActionItem subscribeItem;
    ActionItem unsubscribeItem;
    ActionItem notificationItem;
    ActionItem muteItem;
    ActionItem unmuteItem;
    ActionItem inviteItem;
    ShareLinkItem shareItem;
    public String chatroomId;
    private InviteManager inviteManager;

    @Inject
    public ChatroomInfoPresenter(
        ChatroomManager chatroomManager,
        InviteManager inviteManager,
        Context context,
        EventBus navigator
    ) {
        this.chatroomManager = chatroomManager;
        this.inviteManager = inviteManager;
        this.context = context;
        this.navigator = navigator;

        // The analytics event and the refresh run only after the subscribe task succeeds; a failed
        // subscription changes nothing on screen.
        this.subscribeItem = new ActionItem(
            R.drawable.ic_star_black_24dp,
            R.string.chatroom_info_subscribe,
            new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    Task<Void> task = ChatroomInfoPresenter.this.chatroomManager.subscribeToChatroom(ChatroomInfoPresenter.this.chatroomId);
                    task.onSuccess(new Continuation<Void, Object>() {
                        @Override
                        public final Object then(Task<Void> task) throws Exception {
                            // Value true marks a subscription; the unsubscribe handler sends the
                            // same event name with false.
                            Analytics.trackEventWithArgs("Chatroom_Subscribed", "Value", true, "Action", "Manual");
                            ChatroomInfoPresenter.this.refresh();
                            return null;
                        }
                    }, Task.UI_THREAD_EXECUTOR);
                }
            }
        );

        // Uses the same star icon as subscribe; only the title and the manager call differ.
        this.unsubscribeItem = new ActionItem(
            R.drawable.ic_star_black_24dp,
            R.string.unsubscribe,
            new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    Task<Void> task = ChatroomInfoPresenter.this.chatroomManager.unsubscribeFromChatroom(ChatroomInfoPresenter.this.chatroomId);
                    task.onSuccess(new Continuation<Void, Object>() {
                        @Override
                        public final Object then(Task<Void> task) throws Exception {
                            Analytics.trackEventWithArgs("Chatroom_Subscribed", "Value", false, "Action", "Manual");
                            ChatroomInfoPresenter.this.refresh();
                            return null;
                        }
                    }, Task.UI_THREAD_EXECUTOR);
                }
            }
        );

        // Opens the settings dialog preselected with the current setting. A null dialog result
        // means nothing was chosen, so nothing is saved or refreshed.
        this.notificationItem = new ActionItem(
            R.drawable.ic_notifications_black_24dp,
            R.string.chatroom_info_notification_settings,
            new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    Task task = NotificationSettingsDialogs.showNotificationSettingsDialog(ChatroomInfoPresenter.this.context, ChatroomInfoPresenter.this.chatroomManager.getNotificationSetting(ChatroomInfoPresenter.this.chatroomId));
                    task.onSuccess(new Continuation() {
                        @Override
                        public final Object then(Task task) throws Exception {
                            if (task.getResult() != null) {
                                // The result is cast to String, the same value
                                // getNotificationSetting later reads back in refresh to pick the
                                // row's label.
                                ChatroomInfoPresenter.this.chatroomManager.updateNotificationSetting(ChatroomInfoPresenter.this.chatroomId, (String) task.getResult());
                                ChatroomInfoPresenter.this.refresh();
                            }
                            return null;
                        }
                    });
                }
            }
        );

        // The mute dialog yields a MuteOption, or null when dismissed. A chosen option mutes for
        // its duration and logs its value; the screen refreshes in both cases.
        this.muteItem = new ActionItem(
            R.drawable.chatroom_info_mute_notifications,
            R.string.mute_notifications,
            new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    Task task = NotificationSettingsDialogs.showMuteDialog(ChatroomInfoPresenter.this.context);
                    task.onSuccess(new Continuation() {
                        @Override
                        public final Object then(Task task) throws Exception {
                            final MuteOption option = (MuteOption) task.getResult();
                            boolean cancelled = option == null;
                            Task next;
                            if (!cancelled) {
                                next = ChatroomInfoPresenter.this.chatroomManager.muteNotifications(ChatroomInfoPresenter.this.chatroomId, option.getDuration()).onSuccess(new Continuation() {
                                    @Override
                                    public final Object then(Task task) throws Exception {
                                        Analytics.trackEventWithArgs("Chatroom_Muted", "Value", option.getValue());
                                        return null;
                                    }
                                });
                            } else {
                                // A completed null task lets the cancel path reach the same
                                // refresh step as the mute path.
                                next = Task.forResult((Object) null);
                            }
                            // continueWith rather than onSuccess, so the list refreshes even when
                            // muting fails.
                            next.continueWith(new Continuation() {
                                @Override
                                public final Object then(Task task) throws Exception {
                                    ChatroomInfoPresenter.this.refresh();
                                    return null;
                                }
                            }, Task.UI_THREAD_EXECUTOR);
                            return null;
                        }
                    });
                }
            }
        );

        // Refreshes via continueWith, so the mute row is read again from the manager even if
        // unmuting failed.
        this.unmuteItem = new ActionItem(
            R.drawable.chatroom_info_unmute,
            R.string.unmute_notifications,
            new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    Task task = ChatroomInfoPresenter.this.chatroomManager.unmuteNotifications(ChatroomInfoPresenter.this.chatroomId);
                    task.continueWith(new Continuation() {
                        @Override
                        public final Object then(Task task) throws Exception {
                            ChatroomInfoPresenter.this.refresh();
                            return null;
                        }
                    }, Task.UI_THREAD_EXECUTOR);
                }
            }
        );

        this.inviteItem = new ActionItem(
            R.drawable.ic_social_person_add,
            R.string.invite_friends,
            new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Navigation goes through the event bus: the chatroom id and a true flag are
                    // posted for whichever screen handles the event.
                    ChatroomInfoPresenter.this.navigator.post(new ChatroomInviteUsersFragment.SelectableLabel(ChatroomInfoPresenter.this.chatroomId, true));
                }
            }
        );

        // Its state slot carries the loading-link subtext until refresh fetches the link into
        // shareLink.
        this.shareItem = new ShareLinkItem(
            new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ChatroomInfoPresenter.this.navigator.post(new ChatroomEvents.ShareEvent.ShareSelected(null));
                }
            }
        );
    }

    /**
     * Each call builds fresh lists and starts two independent task chains: the list chain and the
     * share-link fetch. A fault in any list stage skips the later onSuccess stages and reaches the
     * final continueWith, which reports it through showError.
     */
    public final void refresh() {
        // items is the list handed to showItems at every stage, reached again through
        // holder.value. rows keeps only the action rows so the last stage can rebuild from them.
        final ArrayList items = new ArrayList();
        final List rows = new ArrayList();
        final ValueHolder holder = new ValueHolder(items);
        Task task = chatroomManager.getChatInfo(this.chatroomId);
        task.onSuccessTask(new Continuation() {
            @Override
            public final Object then(Task task) throws Exception {
                // Stored first so later stages can read the room's id.
                ChatroomInfoPresenter.this.chatInfo = (ChatInfo) task.getResult();
                List shownItems = (List) holder.value;
                boolean subscribed = ChatroomInfoPresenter.this.chatroomManager.isSubscribed(ChatroomInfoPresenter.this.chatroomId);
                if (subscribed) {
                    // The notification row shows the current setting's label through its state
                    // field, so the label is recomputed on every refresh.
                    int res = NotificationSettingsDialogs.notificationSettingLabelRes(ChatroomInfoPresenter.this.chatroomManager.getNotificationSetting(ChatroomInfoPresenter.this.chatroomId));
                    ChatroomInfoPresenter.this.notificationItem.state = res;
                    // Rows with a null item are spacers between actions, and all of them share one
                    // view type.
                    rows.add(new ListRow(ChatroomInfoPresenter.this.unsubscribeItem, 2130903249));
                    rows.add(new ListRow(null, 2130903252));
                    rows.add(new ListRow(ChatroomInfoPresenter.this.notificationItem, 2130903249));
                    rows.add(new ListRow(null, 2130903252));
                    boolean muted = ChatroomInfoPresenter.this.chatroomManager.isMuted(ChatroomInfoPresenter.this.chatroomId);
                    if (muted) {
                        rows.add(new ListRow(ChatroomInfoPresenter.this.unmuteItem, 2130903249));
                    } else {
                        rows.add(new ListRow(ChatroomInfoPresenter.this.muteItem, 2130903249));
                    }
                } else {
                    // Unsubscribed rooms show only the subscribe action here; the notification and
                    // mute rows appear only for subscribed rooms.
                    rows.add(new ListRow(ChatroomInfoPresenter.this.subscribeItem, 2130903249));
                }
                rows.add(new ListRow(null, 2130903252));
                rows.add(new ListRow(ChatroomInfoPresenter.this.inviteItem, 2130903249));
                rows.add(new ListRow(null, 2130903252));
                rows.add(new ListRow(ChatroomInfoPresenter.this.shareItem, 2130903253));
                rows.add(new ListRow(null, 2130903252));
                ChatroomInfoPresenter.this.getView().setTitle(DateFormatter.hashtag(ChatroomInfoPresenter.this.chatInfo.getName()));
                boolean isPrivate = NotificationSettingsDialogs.isPrivate(ChatroomInfoPresenter.this.chatroomId);
                ChatroomInfoPresenter.this.getView().setLoading(isPrivate);
                // First paint: only the action rows, before any participant is known.
                shownItems.addAll(rows);
                ChatroomInfoPresenter.this.getView().showItems(shownItems);
                // Returning the task makes the next stage wait for this participant lookup.
                return ChatroomInfoPresenter.this.chatroomManager.getUsersForChatroomLocal(ChatroomInfoPresenter.this.chatInfo.getId(), false);
            }
        }, Task.UI_THREAD_EXECUTOR).onSuccessTask(new Continuation() {
            @Override
            public final Object then(Task task) throws Exception {
                List  list = (List ) task.getResult();
                // items already holds the action rows from the first stage, so the header and
                // users are appended after them.
                List items = (List) holder.value;
                // The header text is the string resource formatted with the participant count; for
                // example, 4 users fill it with 4.
                String label = context.getResources().getString(R.string.public_chatrooms_row_participants, list.size());
                TextHeader header = new TextHeader(label);
                items.add(new ListRow(header, 2130903251));
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    User user = (User) iterator.next();
                    ListRow row = new ListRow(user, 2130903250);
                    items.add(row);
                }
                ChatroomInfoPresenter.this.getView().showItems(items);
                // The second participant list is requested only after the first one has been
                // shown.
                return ChatroomInfoPresenter.this.chatroomManager.getUsersForChatroom(ChatroomInfoPresenter.this.chatInfo.getId());
            }
        }, Task.UI_THREAD_EXECUTOR).onSuccess(new Continuation<List<User>, Object>() {
            @Override
            public final Object then(Task<List<User>> task) throws Exception {
                List elements = (List) holder.value;
                // Clearing and re-adding rows drops the users shown by the previous stage; without
                // this step every user would appear twice.
                elements.clear();
                elements.addAll(rows);
                List  list = task.getResult();
                String label = context.getResources().getString(R.string.public_chatrooms_row_participants, list.size());
                TextHeader header = new TextHeader(label);
                elements.add(new ListRow(header, 2130903251));
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    User user = (User) iterator.next();
                    ListRow row = new ListRow(user, 2130903250);
                    elements.add(row);
                }
                ChatroomInfoPresenter.this.getView().showItems(elements);
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR).continueWith(new Continuation<Object, Object>() {
            @Override
            public final Object then(Task<Object> task) throws Exception {
                // A cancelled task is not faulted, so it ends without an error being shown.
                if (task.isFaulted()) {
                    ChatroomInfoPresenter.this.getView().showError(task.getError());
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
        // The share link is requested alongside the list chain, with fixed "sms" and
        // "chatroom-invite" arguments and a medium string from resources.
        String medium = this.context.getString(R.string.chatroom_invite_share_campaign);
        Task t = this.inviteManager.getShareLink("sms", "chatroom-invite", medium, this.chatroomId);
        t.onSuccess(new Continuation() {
            @Override
            public final Object then(Task task) throws Exception {
                // The link is stored on shareItem, the same instance that refresh placed in the
                // share row.
                ChatroomInfoPresenter.this.shareItem.shareLink = (String) task.getResult();
                ChatroomInfoPresenter.this.getView().showShareDialog();
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR).continueWith(new Continuation() {
            @Override
            public final Object then(Task task) throws Exception {
                // A failed link fetch is only logged; the list is unaffected.
                if (task.isFaulted()) {
                    Timber.d("Chatroom share link error: %s", task.getError());
                }
                return null;
            }
        });
    }
}
