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
import co.draverix.messenger.ui.view.ToggleSwipeRefreshLayout;

import com.taboola.android.TaboolaWidget;
import com.taboola.android.globalNotifications.GlobalNotificationReceiver;

import java.util.List;

import javax.inject.Inject;

import unnamed.AdListenerAdapter;
import unnamed.AdManager;
import unnamed.ChatroomListPresenter;
import unnamed.ChatroomListView;
import unnamed.ChatroomSubscriberEvents;
import unnamed.ContactDetailScreen;
import unnamed.BaseInboxFragment;
import unnamed.CurrentUser;
import unnamed.InterstitialAdWrapper;
import unnamed.Logger2;
import unnamed.NotificationSettingsDialogs;
import unnamed.PresenceContext;
import unnamed.Analytics2;
import unnamed.PrefsStore;
import unnamed.SimpleEvent;
import unnamed.bx;
import unnamed.bz;
import unnamed.cvp;

/**
 * List of chatrooms with pull to refresh and an invite button. Opening a public room may first
 * show an interstitial ad. It must be hosted by a ChatListActivity.
 */
public class ChatroomListFragment extends BaseInboxFragment implements ChatroomListView {

    @InjectView(R.id.swipe_refresh_layout)
    ToggleSwipeRefreshLayout mSwipeRefreshLayout;

    @InjectView(R.id.chatroom_list_view)
    ChatRoomListView chatroomListView;

    @InjectView(R.id.empty)
    View mEmptyState;

    @Inject
    public ChatroomListPresenter presenter;

    @Inject
    public cvp eventBus;

    @Inject
    public cvp uiEventBus;

    @Inject
    public CurrentUser currentUser;

    @Inject
    public ChatroomManager chatroomManager;

    @Inject
    public PeopleManager peopleManager;

    @Inject
    public InboxLocationManager inboxLocationManager;

    @Inject
    public NearbyManager nearbyManager;

    private InterstitialAdWrapper interstitialAd;
    private GlobalNotificationReceiver notificationReceiver;

    @Override
    public ContactDetailScreen createPresenter() {
        return presenter;
    }

    public static ChatroomListFragment newInstance() {
        ChatroomListFragment fragment = new ChatroomListFragment();
        return fragment;
    }

    @Override
    public void setupPresenter() {
        ((ChatListActivity) getActivity()).getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No views are injected here. The injected fields are first used after
        // super.onViewCreated.
        View view = inflater.inflate(R.layout.fragment_chat_room_list, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mSwipeRefreshLayout.setDistanceToTriggerSync(8);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Both reloads start together. The spinner stops only when the chatroom reload's
                // task completes, so the nearby load is not waited on.
                nearbyManager.loadChatroomDataFromNetwork();
                chatroomManager.reloadChatroomsFromNetwork().a(new bx() {
                    @Override
                    public Object then(bz task) throws Exception {
                        mSwipeRefreshLayout.setRefreshing(false);
                        return null;
                    }
                },bz.c);

            }
        });

        chatroomListView.setEventBus(eventBus);
        chatroomListView.setCurrentUser(currentUser);
        chatroomListView.setChatroomManager(chatroomManager);
        chatroomListView.setNearbyManager(nearbyManager);
        chatroomListView.setInboxLocationManager(inboxLocationManager);
        chatroomListView.setParentActivity(activity);

        // Created here because onStart requests an ad on it, and onStart runs after this method.
        interstitialAd = new InterstitialAdWrapper(getContext());
        // The "use_test_ads" preference switches between the test and the production ad unit.
        final String interstitialAdUnitId
                = getResources().getString(PrefsStore.getBoolean("use_test_ads")
                ? R.string.admob_interstitial_ad_test_id
                : R.string.admob_interstitial_ad_id);
        Logger2.a("onViewCreated(): interstitialAdUnitId = [%s]", interstitialAdUnitId);

        interstitialAd.a(interstitialAdUnitId);

        // Created here so it exists before onResume registers it.
        notificationReceiver = new GlobalNotificationReceiver();
        notificationReceiver.a = new GlobalNotificationReceiver.a() {
            @Override
            public void a(TaboolaWidget taboolaWidget) {
                Logger2.a("taboolaDidReceiveAd() called with: taboolaWidget = [" + taboolaWidget + "]", new Object[0]);
            }

            @Override
            public void a(TaboolaWidget taboolaWidget, int i) {
                Logger2.a("taboolaViewResized() called with: taboolaWidget = [" + taboolaWidget + "], i = [" + i + "]", new Object[0]);
            }

            @Override
            public void b(TaboolaWidget taboolaWidget) {
                Logger2.a("taboolaItemDidClick() called with: taboolaWidget = [" + taboolaWidget + "]", new Object[0]);
            }

            @Override
            public void a(TaboolaWidget taboolaWidget, String s) {
                Logger2.a("taboolaDidFailAd() called with: taboolaWidget = [" + taboolaWidget + "], s = [" + s + "]", new Object[0]);
            }
        };
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events are received only between onStart and onStop.
        eventBus.a(this, false);
        requestNewInterstitial2();
    }

    @Override
    public void onStop() {
        super.onStop();
        eventBus.b(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration here is paired with unregistration in onPause, so the receiver is only
        // active while resumed.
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
        Analytics2.logEvent("Chatrooms_Friends_New_Tapped");
        eventBus.c(new CreateChatroomFragment.Marker());
    }

    @Override
    public void showChatrooms(final List<PresenceContext> chatRooms) {

        // INVISIBLE rather than GONE, so the empty state keeps its layout space when hidden.
        mEmptyState.setVisibility(chatRooms.isEmpty() ? View.VISIBLE : View.INVISIBLE);
    }


    /**
     * Runs for the ResolveSubscribers event. With no subscriber id list for the room, it returns
     * early and sends no SubscribersResolved event.
     */
    public void onEventBackgroundThread(final ChatroomSubscriberEvents.ResolveSubscribers event){
        final String chatroomId = event.get();
        final List<String> subscriberIds = chatroomManager.getSubscriberIds(chatroomId);

        if(subscriberIds == null) return;
        peopleManager.resolveUserIds(subscriberIds, false).a(new bx() {
            @Override
            public Object then(bz task) throws Exception {
                eventBus.c(new ChatroomSubscriberEvents.SubscribersResolved(chatroomId));
                return null;
            }
        });
    }

    public void onEventMainThread(final ChatRoomListView.ChatroomIdEvent event) {
        Logger2.a("onEventMainThread(ChatroomClicked) called with: event = [" + event + "]", new Object[0]);
        final String chatroomId = event.get();

        // Only public rooms go through the ad. Every other room opens straight away.
        if (NotificationSettingsDialogs.isPublic(chatroomId)) {
            interstitialAd.a(new AdListenerAdapter() {
                @Override
                public void a(int i) {
                    Logger2.a("onAdFailedToLoad() called with: errorCode = [" + i + "]", new Object[0]);
                }

                @Override
                public void b() {
                    // When the ad closes, a fresh ad is requested and the room is opened from
                    // here.
                    Logger2.a("onAdClosed() called", new Object[0]);
                    requestNewInterstitial2();
                    openChatroom(chatroomId);
                }
            });

            if (interstitialAd.a.a()) {
                Logger2.a("InterstitialAd: Is loaded. Showing it.", new Object[0]);
                interstitialAd.a();
                // The return stops the room from opening now; it opens later from the close
                // callback.
                return;
            }

            Logger2.a("InterstitialAd: Not loaded, thus not showing it.", new Object[0]);
        }
        openChatroom(chatroomId);
    }

    /**
     * Request a new interstitial ad, unless already loading it.
     */
    private void requestNewInterstitial2() {
        if (!interstitialAd.a.b()) {
            Logger2.a("requestNewInterstitial(): Loading new interstitial ad", new Object[0]);
            interstitialAd.a(AdManager.buildAdRequest());
        } else {
            Logger2.a("requestNewInterstitial(): Already loading interstitial, not sending a new request", new Object[0]);
        }
    }

    private void openChatroom(final String chatroomId) {
        // Checks run in order and the first match wins. An id matching none of them is tracked as
        // "unknown".
        final String type =
                NotificationSettingsDialogs.isPublic(chatroomId) ? "public"
                        : NotificationSettingsDialogs.isNetwork(chatroomId) ? "network"
                        : NotificationSettingsDialogs.isPrivate(chatroomId) ? "private"
                        : NotificationSettingsDialogs.isNearby(chatroomId) ? "nearby"
                        : "unknown";

        // The source comes from the id prefix. For example, "pub42" gives "Public", "prv7" or
        // "net7" gives "Friends", and any other id or null gives the literal string "null".
        Analytics2.trackEventWithArgs("Chatrooms_Chatroom_Tapped",
                "Type", type, "Source", chatroomId != null ? chatroomId.startsWith("prv") || chatroomId.startsWith("net")
                ? "Friends"
                : chatroomId.startsWith("pub")
                ? "Public"
                : "null"
                : "null");

        chatroomManager.getChatInfo(chatroomId).c(new bx() {

            @Override
            public Object then(bz task) throws Exception {
                return null;
            }
        });

        SimpleEvent event;
        // Nearby rooms use their own screen, with the id passed under "inbox_chatroom_id". All
        // other rooms use ChatroomScreenArgs.
        if (NotificationSettingsDialogs.isNearby(chatroomId)) {
            Bundle bundle = new Bundle();
            bundle.putString("inbox_chatroom_id", chatroomId);
            event = new NearbyScreenView.NearbyScreenArgs(bundle);
        } else {
            event = ChatroomScreenView.ChatroomScreenArgs.forChatroom(chatroomId);
        }

        eventBus.c(event);
    }

    @OnClick(R.id.btn_invite_chatroom)
    void onInviteClicked() {
        eventBus.c(new InviteFragment.EmptyMarker());
    }

    public static final class ChatroomListEvent{}
}
