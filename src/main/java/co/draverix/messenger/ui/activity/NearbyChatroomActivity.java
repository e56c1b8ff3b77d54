/*
 * Chat screen for a nearby chatroom. It reads the chatroom id from the intent, wires a toolbar
 * menu that mutes or unmutes nearby notifications through NearbyManager, and fills the presence
 * view with the manager's current data. Mute changes run as Bolts tasks; once one finishes, the
 * menu is refreshed on the UI thread and NearbyMuteStatusChanged is posted on registrar. Avatar
 * clicks open nearby options for anyone but the current user.
 */
package co.draverix.messenger.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.InjectView;

import co.draverix.inbox_views.NearbyPresenceView;
import co.draverix.inbox_views.R;
import co.draverix.messenger.data.entity.NearbyAvatarClicked;
import co.draverix.messenger.data.entity.NearbyChatroom;
import co.draverix.messenger.data.events.NearbyEvents;
import co.draverix.messenger.data.manager.NearbyManager;
import co.draverix.messenger.ui.nearby.NearbyScreenView;

import javax.inject.Inject;

import bolts.Continuation;
import bolts.Task;
import unnamed.MuteOption;
import unnamed.NotificationSettingsDialogs;

public class NearbyChatroomActivity extends BaseChatActivity<NearbyScreenView> {

    @Inject public NearbyManager nearbyManager;

    /**
     * Filled by the generated ViewInjector, which fails if the layout lacks this view.
     */
    @InjectView(R.id.inbox_nearby_presence)
    NearbyPresenceView mNearbyPresenceView;

    private NearbyChatroom chatroom;

    /**
     * updateMuteMenu keeps exactly one of these two items visible.
     */
    private MenuItem muteMenuItem;
    private MenuItem unmuteMenuItem;

    @Override
    public final void injectDependencies() {
        getComponent().inject(this);
    }

    @Override
    protected final int getLayoutId() {
        return 2130903359;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getExtras() must be non-null; a missing id then throws just below rather than later.
        final String chatId = getIntent().getExtras().getString("inbox_chatroom_id");

        if(chatId == null) {
            throw new RuntimeException("NO CHAT OR USER ID SPECIFIED");
        }

        // Stored in the inherited chatId field.
        this.chatId = chatId;

        mToolbar.inflateMenu(2131820568);

        Menu menu = mToolbar.getMenu();
        // Both items must be found before updateMuteMenu runs, because it dereferences them.
        muteMenuItem = menu.findItem(R.id.menu_profile_notifications_mute);
        unmuteMenuItem = menu.findItem(R.id.menu_profile_notifications_unmute);

        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                final NearbyChatroomActivity context = NearbyChatroomActivity.this;
                Task task = null;
                switch (item.getItemId()) {
                    case R.id.menu_profile_notifications_mute:
                        // The dialog result is the chosen MuteOption. Null means no choice and
                        // leaves the mute state unchanged; otherwise the option's millisecond
                        // duration goes to muteNearby.
                        task = NotificationSettingsDialogs.showMuteDialog(context)
                                .continueWithTask(new Continuation() {
                                    @Override
                                    public Object then(Task task) throws Exception {
                                        MuteOption duration = (MuteOption) task.getResult();
                                        if(duration != null) {
                                            nearbyManager.muteNearby(duration.getMillis());
                                        }

                                        return Task.forResult(null);
                                    }
                                });
                        break;

                    case R.id.menu_profile_notifications_unmute:
                        // Unmute passes -1L and uses an already finished task, so the refresh
                        // below runs right away.
                        nearbyManager.muteNearby(-1L);
                        task = Task.forResult(null);

                        break;
                }

                // Unknown item ids leave task null, so nothing is refreshed, yet the click is
                // still reported as handled.
                if(task != null) {
                    // Chained after the mute call, so the menu reflects the new state;
                    // UI_THREAD_EXECUTOR keeps the menu changes on the main thread.
                    task.continueWith(new Continuation() {
                        @Override
                        public Object then(Task task) throws Exception {
                            updateMuteMenu();

                            registrar.post(new NearbyEvents.NearbyMuteStatusChanged());
                            return null;
                        }
                    }, Task.UI_THREAD_EXECUTOR);
                }

                return true;
            }
        });

        if(waveView != null) {
            int backgroundColor = getResources().getColor(2131689661);
            waveView.setBackgroundColor(backgroundColor);
        }

        updateMuteMenu();

        // The data comes from the manager, not from the intent; the id only tells the manager
        // which chat is current.
        this.chatroom = nearbyManager.getData();
        nearbyManager.setCurrentChatId(chatId);

        // Presence View
        mNearbyPresenceView.setActivityBus(eventBus);
        mNearbyPresenceView.setApplicationBus(registrar);
        mNearbyPresenceView.setCurrentUserId(userManager.getUserId());
        mNearbyPresenceView.setData(chatroom);
    }

    private void updateMuteMenu() {
        final boolean muted = nearbyManager.isMuted();
        // The mute item shows when unmuted and vice versa. For example, muted=true hides mute and
        // shows unmute.
        muteMenuItem.setVisible(!muted);
        unmuteMenuItem.setVisible(muted);
    }

    public void onEventMainThread(NearbyAvatarClicked event) {
        // Clicks on the current user's own avatar are ignored.
        if(!userManager.getUserId().equals(event.getUser().userId)) {
            nearbyManager.showNearbyOptions(this, eventBus, event.getUser(), event.getConnectingUser());
        }
    }

}
