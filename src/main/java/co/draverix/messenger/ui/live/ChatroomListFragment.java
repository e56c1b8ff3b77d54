/*
 * Lists chatrooms and routes the user into one, showing an interstitial ad before public rooms.
 * setupPresenter injects dependencies through the host ChatListActivity. onViewCreated then wires
 * pull-to-refresh, hands managers to the list view, and prepares the interstitial and an
 * ad-notification receiver. The lifecycle methods come in pairs: onStart and onStop register the
 * fragment on eventBus, and onResume and onPause register the receiver. A tapped chatroom arrives
 * as a ChatroomIdEvent. For a public room with a loaded ad, openChatroom waits until the ad
 * closes; in every other case it runs at once, logs analytics and posts a screen event that drives
 * navigation.
 */
package co.draverix.messenger.ui.live;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.InjectView;
import butterknife.OnClick;

import co.draverix.inbox_views.R;
import co.draverix.messenger.data.manager.ChatroomManager;
import co.draverix.messenger.data.manager.InboxLocationManager;
import co.draverix.messenger.data.manager.NearbyManager;
import co.draverix.messenger.data.manager.PeopleManager;
import co.draverix.messenger.ui.activity.ChatListActivity;
import co.draverix.messenger.ui.chatrooms.chat.ChatroomScreenView;
import co.draverix.messenger.ui.chatrooms.create.CreateChatroomFragment;
import co.draverix.messenger.ui.chatrooms.list.ChatRoomListView;
import co.draverix.messenger.ui.fragment.InviteFragment;
import co.draverix.messenger.ui.nearby.NearbyScreenView;

import com.taboola.android.TaboolaWidget;
import com.taboola.android.globalNotifications.GlobalNotificationReceiver;

import java.util.List;

import javax.inject.Inject;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import unnamed.AdManager;
import unnamed.ChatroomListPresenter;
import unnamed.ChatroomListView;
import unnamed.ChatroomSubscriberEvents;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import unnamed.BaseInboxFragment;
import unnamed.ChatSyncDependencies;
import timber.log.Timber;
import unnamed.NotificationSettingsDialogs;
import unnamed.PresenceContext;
import unnamed.Analytics;
import unnamed.PrefsStore;
import unnamed.SimpleEvent;
import bolts.Continuation;
import bolts.Task;
import de.greenrobot.event.EventBus;

public class ChatroomListFragment extends BaseInboxFragment implements ChatroomListView {

    @InjectView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @InjectView(R.id.chatroom_list_view)
    ChatRoomListView chatroomListView;

    @InjectView(R.id.empty)
    View mEmptyState;

    @Inject
    public ChatroomListPresenter presenter;

    @Inject
    public EventBus eventBus;

    @Inject
    public EventBus uiEventBus;

    @Inject
    public ChatSyncDependencies currentUser;

    @Inject
    public ChatroomManager chatroomManager;

    @Inject
    public PeopleManager peopleManager;

    @Inject
    public InboxLocationManager inboxLocationManager;

    @Inject
    public NearbyManager nearbyManager;

    /**
     * Created once per view in onViewCreated; its listener is replaced on each public-room tap, so
     * only the most recent tap's chatroom opens when the ad closes.
     */
    private InterstitialAd interstitialAd;
    private GlobalNotificationReceiver notificationReceiver;

    @Override
    public MvpPresenter createPresenter() {
        // Returns the injected field, which stays null until setupPresenter has injected this
        // fragment.
        return presenter;
    }

    public static ChatroomListFragment newInstance() {
        return new ChatroomListFragment();
    }

    @Override
    public void setupPresenter() {
        ((ChatListActivity) getActivity()).getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_chat_room_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The trigger distance is in pixels, so a pull of only 8 pixels starts a refresh.
        mSwipeRefreshLayout.setDistanceToTriggerSync(8);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Nearby data reloads alongside the chatrooms but is not awaited; only the
                // chatroom reload decides when the spinner stops.
                nearbyManager.loadChatroomDataFromNetwork();
                // continueWith runs after both success and failure, on the UI thread, so the
                // spinner stops on either outcome.
                chatroomManager.reloadChatroomsFromNetwork().continueWith(new Continuation() {
                    @Override
                    public Object then(Task task) throws Exception {
                        mSwipeRefreshLayout.setRefreshing(false);
                        return null;
                    }
                },Task.UI_THREAD_EXECUTOR);

            }
        });

        // The list view receives the shared bus, managers and activity from this fragment instead
        // of obtaining them itself.
        chatroomListView.setEventBus(eventBus);
        chatroomListView.setCurrentUser(currentUser);
        chatroomListView.setChatroomManager(chatroomManager);
        chatroomListView.setNearbyManager(nearbyManager);
        chatroomListView.setInboxLocationManager(inboxLocationManager);
        chatroomListView.setParentActivity(activity);

        interstitialAd = new InterstitialAd(getContext());
        // The "use_test_ads" preference chooses the ad unit: true selects the test id, and false
        // or unset selects the production id.
        final String interstitialAdUnitId
                = getResources().getString(PrefsStore.getBoolean("use_test_ads")
                ? R.string.admob_interstitial_ad_test_id
                : R.string.admob_interstitial_ad_id);
        Timber.d("onViewCreated(): interstitialAdUnitId = [%s]", interstitialAdUnitId);

        // The unit id must be set before the first loadAd, which onStart triggers after this
        // method has run.
        interstitialAd.setAdUnitId(interstitialAdUnitId);

        notificationReceiver = new GlobalNotificationReceiver();
        // Every callback only logs; nothing else in the fragment depends on these notifications.
        notificationReceiver.registerNotificationsListener(new GlobalNotificationReceiver.OnGlobalNotificationsListener() {
            @Override
            public void taboolaDidReceiveAd(TaboolaWidget taboolaWidget) {
                Timber.d("taboolaDidReceiveAd() called with: taboolaWidget = [" + taboolaWidget + "]");
            }

            @Override
            public void taboolaViewResized(TaboolaWidget taboolaWidget, int i) {
                Timber.d("taboolaViewResized() called with: taboolaWidget = [" + taboolaWidget + "], i = [" + i + "]");
            }

            @Override
            public void taboolaItemDidClick(TaboolaWidget taboolaWidget) {
                Timber.d("taboolaItemDidClick() called with: taboolaWidget = [" + taboolaWidget + "]");
            }

            @Override
            public void taboolaDidFailAd(TaboolaWidget taboolaWidget, String s) {
                Timber.d("taboolaDidFailAd() called with: taboolaWidget = [" + taboolaWidget + "], s = [" + s + "]");
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        eventBus.register(this);
        // Starts loading an ad each time the fragment starts so that one is likely ready by the
        // time a public room is tapped.
        requestNewInterstitial();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the register call in onStart, so events posted while the fragment is stopped
        // are not delivered to it.
        eventBus.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The receiver gets only local broadcasts with this action, and only between onResume and
        // onPause.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(notificationReceiver,
                new IntentFilter("com.taboola.android.GLOBAL_NOTIFICATIONS_KEY"));
    }

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(notificationReceiver);
    }

    @OnClick(R.id.chat_room_friends)
    public void onCreateChatroomClick(View view){
        Analytics.logEvent("Chatrooms_Friends_New_Tapped");
        // Navigation happens by posting a marker on the bus; this fragment does not open the
        // create screen itself.
        eventBus.post(new CreateChatroomFragment.Marker());
    }

    @Override
    public void showChatrooms(final List<PresenceContext> chatRooms) {

        // Only the list's emptiness is used: an empty list shows the empty state, and otherwise it
        // becomes INVISIBLE, so it still takes up layout space.
        mEmptyState.setVisibility(chatRooms.isEmpty() ? View.VISIBLE : View.INVISIBLE);
    }


    /**
     * EventBus calls this on a background thread, so the subscriber lookup and the resolve call
     * run off the UI thread.
     */
    public void onEventBackgroundThread(final ChatroomSubscriberEvents.ResolveSubscribers event){
        final String chatroomId = event.get();
        final List<String> subscriberIds = chatroomManager.getSubscriberIds(chatroomId);

        // No subscriber list means there is nothing to resolve, and no SubscribersResolved event
        // is posted.
        if(subscriberIds == null) return;
        // SubscribersResolved is posted after both success and failure, because continueWith runs
        // on either outcome.
        peopleManager.resolveUserIds(subscriberIds, false).continueWith(new Continuation() {
            @Override
            public Object then(Task task) throws Exception {
                eventBus.post(new ChatroomSubscriberEvents.SubscribersResolved(chatroomId));
                return null;
            }
        });
    }

    public void onEventMainThread(final ChatRoomListView.ChatroomIdEvent event) {
        Timber.d("onEventMainThread(ChatroomClicked) called with: event = [" + event + "]");
        final String chatroomId = event.get();

        if (NotificationSettingsDialogs.isPublic(chatroomId)) {
            // The listener is set before the isLoaded check so that, if the ad is shown, closing
            // it loads the next ad and then opens this chatroom.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    Timber.d("onAdFailedToLoad() called with: errorCode = [" + errorCode + "]");
                }

                @Override
                public void onAdClosed() {
                    Timber.d("onAdClosed() called");
                    requestNewInterstitial();
                    openChatroom(chatroomId);
                }
            });

            // Returning here hands openChatroom off to onAdClosed; if no ad is loaded, the tap
            // falls through and opens the room without an ad.
            if (interstitialAd.isLoaded()) {
                Timber.d("InterstitialAd: Is loaded. Showing it.");
                interstitialAd.show();
                return;
            }

            Timber.d("InterstitialAd: Not loaded, thus not showing it.");
        }
        // Reached for every non-public room and for public rooms when no ad was loaded.
        openChatroom(chatroomId);
    }

    /**
     * Request a new interstitial ad, unless already loading it.
     */
    private void requestNewInterstitial() {
        // Skipping while a load is in progress avoids overlapping requests when onStart and
        // onAdClosed both ask for an ad.
        if (!interstitialAd.isLoading()) {
            Timber.d("requestNewInterstitial(): Loading new interstitial ad");
            interstitialAd.loadAd(AdManager.buildAdRequest());
        } else {
            Timber.d("requestNewInterstitial(): Already loading interstitial, not sending a new request");
        }
    }

    private void openChatroom(final String chatroomId) {
        // The checks run in order public, network, private, nearby; the first match names the
        // type, and an id matching none is tagged "unknown".
        final String type =
                NotificationSettingsDialogs.isPublic(chatroomId) ? "public"
                        : NotificationSettingsDialogs.isNetwork(chatroomId) ? "network"
                        : NotificationSettingsDialogs.isPrivate(chatroomId) ? "private"
                        : NotificationSettingsDialogs.isNearby(chatroomId) ? "nearby"
                        : "unknown";

        // Source comes from the id prefix: "prv" or "net" give Friends and "pub" gives Public. Any
        // other prefix, or a null id, gives the string "null". For example, "pub123" yields
        // Public.
        Analytics.trackEventWithArgs("Chatrooms_Chatroom_Tapped",
                "Type", type, "Source", chatroomId != null ? chatroomId.startsWith("prv") || chatroomId.startsWith("net")
                ? "Friends"
                : chatroomId.startsWith("pub")
                ? "Public"
                : "null"
                : "null");

        chatroomManager.getChatInfo(chatroomId).onSuccess(new Continuation() {

            @Override
            public Object then(Task task) throws Exception {
                return null;
            }
        });

        SimpleEvent event;
        // Nearby rooms open a NearbyScreenView with the id in a bundle under "inbox_chatroom_id";
        // every other type opens a ChatroomScreenView.
        if (NotificationSettingsDialogs.isNearby(chatroomId)) {
            Bundle bundle = new Bundle();
            bundle.putString("inbox_chatroom_id", chatroomId);
            event = new NearbyScreenView.NearbyScreenArgs(bundle);
        } else {
            event = ChatroomScreenView.ChatroomScreenArgs.forChatroom(chatroomId);
        }

        // Posting the screen event is the navigation step; whoever subscribes to the bus shows the
        // screen.
        eventBus.post(event);
    }

    @OnClick(R.id.btn_invite_chatroom)
    void onInviteClicked() {
        // As with chatroom creation, the invite screen opens through a bus marker rather than
        // directly from here.
        eventBus.post(new InviteFragment.EmptyMarker());
    }

    public static final class ChatroomListEvent{}
}
