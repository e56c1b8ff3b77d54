/*
 * Shows one chatroom and runs its toolbar actions: subscribe, mute or unsubscribe, unmute, open
 * info and delete messages. onCreate reads the chatroom id, wires the menu and records where to
 * anchor a tooltip once the toolbar has laid out. Each subscribe, mute or unmute action yields a
 * bolts Task, and when that task ends the visibility of the subscribe, mute and unmute items is
 * refreshed from the manager's state. onResume loads the title and, while the user is not
 * subscribed, queues a watch on the room's messages; onPause queues the matching unwatch. An
 * incoming chat event message subscribes the user automatically.
 */
package co.draverix.messenger.ui.activity;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import co.draverix.inbox_views.R;
import co.draverix.messenger.data.entity.ChatInfo;
import co.draverix.messenger.data.events.UserMentionClicked;
import co.draverix.messenger.data.manager.ChatroomManager;
import co.draverix.messenger.data.manager.DeltaEventManager;
import co.draverix.messenger.ui.chatrooms.chat.ChatroomScreenView;
import co.draverix.messenger.ui.chatrooms.info.ChatroomInfoFragment;

import javax.inject.Inject;

import unnamed.Analytics;
import unnamed.BaseMessageQueue;
import bolts.Continuation;
import unnamed.ContactDetailView;
import unnamed.DateFormatter;
import unnamed.DeltaEngine;
import unnamed.DeltaException;
import unnamed.DeltaMutation;
import unnamed.DeltaUnwatch;
import unnamed.DeltaWatch;
import timber.log.Timber;
import unnamed.MenuIcons;
import unnamed.MuteOption;
import unnamed.NotificationSettingsDialogs;
import bolts.Task;
import it.sephiroth.android.library.tooltip.Tooltip;

public class ChatroomActivity extends BaseChatActivity<ChatroomScreenView> {

    /**
     * Filled by injectDependencies; the manager and engine fields below are used from onCreate
     * onward.
     */
    @Inject
    public DeltaEventManager deltaEventManager;

    @Inject
    public DeltaEngine operationQueue;

    @Inject
    public ChatroomManager chatroomManager;

    /**
     * Kept from onCreate so the task callbacks can show progress on these items and toggle which
     * of the three is visible.
     */
    MenuItem subscribeMenuItem;

    MenuItem muteMenuItem;

    MenuItem unmuteMenuItem;

    /**
     * Screen point at the bottom centre of the first subscribe, mute or unmute action view found;
     * it stays null until the layout listener below finds one, and it anchors the subscription
     * tooltip.
     */
    Point tooltipPosition;

    @Override
    public final void injectDependencies() {
        getComponent().inject(this);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.view_chatroom_screen;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        // getExtras returns null when the intent has no extras, so a missing bundle fails on this
        // call; a missing id fails just below, because every later step is keyed by chatId.
        final String chatroomID = bundle.getString("inbox_chatroom_id");
        if (chatroomID == null) {
            throw new RuntimeException("NO CHAT OR USER ID SPECIFIED");
        }
        chatId = chatroomID;

        mToolbar.inflateMenu(R.menu.menu_chatroom_actions);

        final Menu menu = mToolbar.getMenu();
        subscribeMenuItem = menu.findItem(R.id.menu_item_subscribe);
        muteMenuItem = menu.findItem(R.id.menu_item_mute);
        unmuteMenuItem = menu.findItem(R.id.menu_item_unmute);

        final int tintColor = getResources().getColor(R.color.material_grey_600);
        MenuIcons.tintMenuItem(menu, R.id.menu_item_mute, tintColor);
        MenuIcons.tintMenuItem(menu, R.id.menu_item_unmute, tintColor);
        MenuIcons.tintMenuItem(menu, R.id.menu_item_chat_info, tintColor);

        if (chatroomID.startsWith("pub")) {
        }

        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(final MenuItem item) {
                // Computed before the switch so the completion callback at the end can limit the
                // tooltip to subscribe taps.
                final boolean wasSubscribeClicked = item.getItemId() == R.id.menu_item_subscribe;
                // Stays null for the info and delete actions, which skip the menu refresh below.
                Task operation = null;
                switch (item.getItemId()) {
                    case R.id.menu_item_subscribe:
                        showProgress(subscribeMenuItem);
                        // onSuccess logs the manual subscription only when it succeeds, while
                        // continueWith hides the progress indicator whether it succeeded or
                        // failed.
                        operation = chatroomManager.subscribeToChatroom(chatId)
                                .onSuccess(new Continuation<Void, Object>() {
                                    @Override
                                    public Object then(final Task<Void> task) throws Exception {
                                        Analytics.trackEventWithArgs("Chatroom_Subscribed", "Value", true, "Action", "Manual");
                                        return null;
                                    }
                                })
                                .continueWith(new Continuation<Object, Object>() {
                                    @Override
                                    public Object then(final Task<Object> task) throws Exception {
                                        hideProgress(subscribeMenuItem);
                                        return null;
                                    }
                                });
                        break;
                    case R.id.menu_item_mute:
                        operation = NotificationSettingsDialogs.showUnsubscribeDialog(ChatroomActivity.this)
                                .onSuccessTask(new Continuation<Long, Task<Object>>() {
                                    @Override
                                    public Task<Object> then(final Task<Long> choiceTask) throws Exception {
                                        // A choice other than the two handled values leaves
                                        // operation null, and the chain then ends in an already
                                        // completed null task.
                                        final Long choice = choiceTask.getResult();
                                        Task<Object> operation = null;

                                        // -2 asks for a mute duration, -1 unsubscribes
                                        if (choice.equals(-2L)) {
                                            operation = NotificationSettingsDialogs.showMuteDialog(ChatroomActivity.this)
                                                    .onSuccessTask(new Continuation<MuteOption, Task<Object>>() {
                                                        @Override
                                                        public Task<Object> then(final Task<MuteOption> task) throws Exception {
                                                            final MuteOption muteOption = task.getResult();
                                                            // A null mute option completes with null and changes
                                                            // nothing; otherwise the chosen duration is applied
                                                            // and its value is logged.
                                                            return muteOption != null ?
                                                                    chatroomManager.muteNotifications(chatId, muteOption.getDuration())
                                                                            .onSuccess(new Continuation<Void, Object>() {
                                                                                @Override
                                                                                public Object then(final Task<Void> task) throws Exception {
                                                                                    Analytics.trackEventWithArgs("Chatroom_Muted", "Value", muteOption.getValue());
                                                                                    return null;
                                                                                }
                                                                            })
                                                                    : Task.forResult((Object) null);
                                                        }
                                                    });
                                        } else if (choice.equals(-1L)) {
                                            // Progress is shown on the mute item because
                                            // unsubscribing is offered from its dialog;
                                            // continueWith clears it on success or failure.
                                            showProgress(muteMenuItem);
                                            operation = chatroomManager.unsubscribeFromChatroom(chatId)
                                                    .onSuccess(new Continuation<Void, Object>() {
                                                        @Override
                                                        public Object then(final Task<Void> task) throws Exception {
                                                            Analytics.trackEventWithArgs("Chatroom_Subscribed", "Value", false, "Action", "Manual");
                                                            return null;
                                                        }
                                                    }).continueWith(new Continuation<Object, Object>() {
                                                        @Override
                                                        public Object then(final Task<Object> task) throws Exception {
                                                            hideProgress(muteMenuItem);
                                                            return null;
                                                        }
                                                    });
                                        }

                                        return operation != null ? operation : Task.forResult((Object) null);
                                    }
                                });
                        break;
                    case R.id.menu_item_unmute:
                        // Cast to the raw Task type so it can be assigned to operation.
                        operation = (Task) chatroomManager.unmuteNotifications(chatId);
                        break;
                    case R.id.menu_item_chat_info:
                        // Posted on the event bus rather than started here; the ValueHolder
                        // handler below opens the info screen.
                        eventBus.post(new ChatroomInfoFragment.ValueHolder(chatId));
                        break;
                    case R.id.menu_item_delete:
                        try {
                            // Queues a delete of this chat's chatMessages record, then closes the
                            // screen because it still shows the old messages.
                            DeltaMutation mutation = new DeltaMutation("chatMessages");
                            mutation.delete(chatId);

                            operationQueue.enqueue(mutation, true);
                            Toast.makeText(ChatroomActivity.this, "Messages deleted. Please reopen.", Toast.LENGTH_SHORT).show();
                            finish();
                        } catch (DeltaException e) {
                            // On failure the activity stays open and only a toast reports it.
                            e.printStackTrace();
                            Toast.makeText(ChatroomActivity.this, "Could not delete messages.", Toast.LENGTH_SHORT).show();
                        }
                        break;
                }

                if (operation != null) {
                    // Runs on the UI thread after the action ends, success or failure. For
                    // subscribed and not muted: subscribe hidden, mute shown, unmute hidden. For
                    // not subscribed and not muted: subscribe shown, mute and unmute hidden. Muted
                    // always shows unmute.
                    operation.continueWith(new Continuation<Object, Object>() {
                        @Override
                        public Object then(final Task<Object> task) throws Exception {
                            final boolean muted = chatroomManager.isMuted(chatId);
                            final boolean subscribed = chatroomManager.isSubscribed(chatId);
                            final boolean isSubscribeNotMuted = subscribed && !muted;

                            subscribeMenuItem.setVisible(!subscribed);
                            muteMenuItem.setVisible(isSubscribeNotMuted);
                            unmuteMenuItem.setVisible(muted);

                            // The tooltip appears only when a subscribe tap left the room
                            // subscribed and unmuted; it closes on any touch, with a 2000 ms
                            // timeout.
                            if (isSubscribeNotMuted && wasSubscribeClicked) {
                                Tooltip.make(ChatroomActivity.this,
                                        new Tooltip.Builder()
                                                .anchor(tooltipPosition, Tooltip.Gravity.BOTTOM)
                                                .closePolicy(Tooltip.ClosePolicy.TOUCH_ANYWHERE_NO_CONSUME, 2000L)
                                                .text(getResources(), R.string.chatroom_subscribed_tooltip)
                                                .withArrow(true)
                                                .withOverlay(false)
                                                .withStyleId(2131493102)
                                                .floatingAnimation(Tooltip.AnimationBuilder.SLOW)
                                                .build()
                                ).show();
                            }

                            return null;
                        }
                    }, Task.UI_THREAD_EXECUTOR);
                }

                // Every item click is reported as handled, including ids the switch does not
                // match.
                return true;
            }
        });

        mToolbar.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

            @Override
            public void onLayoutChange(final View v, final int left, final int top, final int right, final int bottom, final int oldLeft, final int oldTop, final int oldRight, final int oldBottom) {
                // Looks for an action view in the order subscribe, mute, unmute; an item that is
                // hidden has no view, so one of the later ids may be the one found.
                View itemView = mToolbar.findViewById(R.id.menu_item_subscribe);
                if (itemView == null) {
                    itemView = mToolbar.findViewById(R.id.menu_item_mute);
                    if (itemView == null) {
                        itemView = mToolbar.findViewById(R.id.menu_item_unmute);
                    }
                }

                if (itemView != null) {
                    // Removed once an anchor view exists, so the point is captured only once;
                    // while no view is found, the listener keeps checking on later layouts.
                    mToolbar.removeOnLayoutChangeListener(this);

                    final int[] itemCoordinates = new int[2];
                    itemView.getLocationOnScreen(itemCoordinates);
                    tooltipPosition = new Point(itemCoordinates[0], itemCoordinates[1]);
                    // Moves from the view's top-left corner to its bottom centre, e.g. a 96x112
                    // view at (900, 40) gives (948, 152).
                    tooltipPosition.offset(itemView.getWidth() / 2, itemView.getHeight());
                    Timber.d("onLayoutChange(): mTooltipPosition: %s", tooltipPosition);
                }
            }
        });

        // Clears the alerts for this chatroom each time the screen is created.
        chatroomManager.clearAlerts(chatId);
    }

    /**
     * Builds a DeltaWatch or a DeltaUnwatch for chatMessages with this chatId and queues it on the
     * engine; a DeltaException is only printed, so the watch state is left unchanged.
     */
    private void queueWatchStatus(final boolean watched) {
        try {
            DeltaWatch operation;
            if (watched) {
                operation = new DeltaWatch("chatMessages", chatId);
            } else {
                operation = new DeltaUnwatch("chatMessages", chatId);
            }
            operationQueue.enqueue(operation);
            Timber.d("Queued watch status %b for chatMessages.%s: %s", watched, chatId,
                    operation.getJSONOperation().toString());
        } catch (final DeltaException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The callback runs on the UI thread only when the chat info loads; on failure the title
        // and menu keep their previous state.
        chatroomManager.getChatInfo(chatId)
                .onSuccess(new Continuation<ChatInfo, Object>() {
                    @Override
                    public Object then(final Task<ChatInfo> task) throws Exception {
                        final ChatInfo info = task.getResult();
                        final String name = DateFormatter.hashtag(info.getName());
                        mCustomTitle.setText(name);

                        final boolean muted = chatroomManager.isMuted(chatId);
                        final boolean subscribed = chatroomManager.isSubscribed(chatId);
                        final boolean isSubscribeNotMuted = subscribed && !muted;

                        subscribeMenuItem.setVisible(!subscribed);
                        muteMenuItem.setVisible(isSubscribeNotMuted);
                        unmuteMenuItem.setVisible(muted);

                        // Queues a watch only while not subscribed; it pairs with the unwatch in
                        // onPause.
                        if (!chatroomManager.isSubscribed(chatId)) {
                            queueWatchStatus(true);
                        }

                        return null;
                    }
                }, Task.UI_THREAD_EXECUTOR);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Checks the state at pause time, so a user who subscribed while the screen was visible
        // gets no unwatch for the earlier watch.
        if (!chatroomManager.isSubscribed(chatId)) {
            queueWatchStatus(false);
        }
    }

    @Override
    protected final void beforeExit() {
        // Sets the inbox_show_chatrooms flag in the key-value store before the screen exits.
        keyValueStore.putBoolean("inbox_show_chatrooms", true);
    }

    @Override
    protected final void markLastMessageRead() {
        // Marks the chatroom as read through the manager before the base class marks the last
        // message.
        chatroomManager.markChatroomAsRead(chatId);
        super.markLastMessageRead();
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(final ChatroomInfoFragment.ValueHolder args) {
        // Opens FrameActivity on the chatroom info screen, passing the chatroom id from the event
        // under the same extra key that onCreate reads.
        Intent intent = new Intent(this, FrameActivity.class);
        intent.putExtra("location", "ChatroomInfoFragment");
        intent.putExtra("inbox_chatroom_id", args.value);

        startActivity(intent);
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(final BaseMessageQueue.ChatEventMessage message) {
        // Does nothing when already subscribed; otherwise it subscribes with the action logged as
        // Messaging, refreshes the three menu items and shows the tooltip when the result is
        // subscribed and not muted.
        if (!chatroomManager.isSubscribed(chatId)) {
            chatroomManager.subscribeToChatroom(chatId).onSuccess(new Continuation<Void, Object>() {
                @Override
                public Object then(final Task<Void> task) throws Exception {
                    Analytics.trackEventWithArgs("Chatroom_Subscribed", "Value", true, "Action", "Messaging");
                    final boolean muted = chatroomManager.isMuted(chatId);
                    final boolean subscribed = chatroomManager.isSubscribed(chatId);
                    final boolean isSubscribeNotMuted = subscribed && !muted;

                    subscribeMenuItem.setVisible(!subscribed);
                    muteMenuItem.setVisible(isSubscribeNotMuted);
                    unmuteMenuItem.setVisible(muted);

                    final boolean shouldShowToast = isSubscribeNotMuted;
                    if (shouldShowToast) {
                        Tooltip.make(ChatroomActivity.this,
                                new Tooltip.Builder()
                                        .anchor(tooltipPosition, Tooltip.Gravity.BOTTOM)
                                        .closePolicy(Tooltip.ClosePolicy.TOUCH_ANYWHERE_NO_CONSUME, 2000L)
                                        .text(getResources(), R.string.chatroom_subscribed_tooltip)
                                        .withArrow(true)
                                        .withOverlay(false)
                                        .withStyleId(2131493102)
                                        .floatingAnimation(Tooltip.AnimationBuilder.SLOW)
                                        .build()
                        ).show();
                    }

                    return null;
                }
            }, Task.UI_THREAD_EXECUTOR);
        }
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(final UserMentionClicked event) {
        // Converts the mention into a ContactDetailView.StringArg with the user id and hands it to
        // the onEventMainThread overload for that type.
        ContactDetailView.StringArg userIdEvent = new ContactDetailView.StringArg(event.getUserId());
        onEventMainThread(userIdEvent);
    }
}
