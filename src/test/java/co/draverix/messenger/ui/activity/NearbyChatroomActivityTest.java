package co.draverix.messenger.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Rect;
import android.location.Location;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import co.draverix.inbox_views.R;
import co.draverix.messenger.InboxApp;
import co.draverix.messenger.OnScreen;
import co.draverix.messenger.TestApp;
import co.draverix.messenger.data.entity.LocalUser;
import co.draverix.messenger.data.entity.NearbyUser;
import co.draverix.messenger.data.manager.NearbyManager;
import co.draverix.messenger.location.InboxLocationService;
import co.draverix.messenger.ui.live.ChatroomListFragmentTest;

import com.afollestad.materialdialogs.MaterialDialog;

import java.time.Duration;
import java.util.Date;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;
import unnamed.DateFormatter;
import unnamed.DistanceFormatter;

/** The nearby room: placed by the device's location, it lists who is near and how far; mute, opt out. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text takes its real size in the layout
public class NearbyChatroomActivityTest {
    private StubServer server;
    private LocalUser me;
    private TestApp.Client other;
    private InboxLocationService locationService;

    @Before
    public void setUp() throws Exception {
        server = ChatroomListFragmentTest.startConnected();
        // The location service the app binds: this test's instance, so the test can hand it the
        // fixes the fused location provider gives it on a device.
        locationService = Robolectric.setupService(InboxLocationService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), InboxLocationService.class),
                locationService.onBind(null));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        me = ChatroomListFragmentTest.signInConnected(server, "+15551100401", "Me");
        other = new TestApp.Client(server, "+15551100402");
        other.mutation("{\"$merge\":{\"userProfile\":{\"" + other.user + "\":{\"name\":\"Nina\"}},"
                + "\"user:location\":{\"" + other.user + "\":{\"lat\":40.7128,\"lng\":-74.006}}}}");
    }

    @After
    public void tearDown() throws Exception {
        other.close();
        ChatroomListFragmentTest.stop(server);
    }

    private static Location at(double lat, double lng) {
        Location location = new Location("fused");
        location.setLatitude(lat);
        location.setLongitude(lng);
        return location;
    }

    private static void pick(int position) {
        ListView list = ((MaterialDialog) ShadowDialog.getLatestDialog()).getListView();
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void nearbyRoomListsTheOtherUserWithDistanceMutesAndHidesOnOptOut() throws Exception {
        ChatListActivity list = ChatroomListFragmentTest.openChatList();
        NearbyManager nearby = InboxApp.getAppComponent().nearbyManager();
        // The device reports where it is, about 1.1 km south of the other user.
        Location here = at(40.7028, -74.006);
        // The app hands its account to the service on a 1 s retry: the clock moves on.
        TestApp.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return RuntimeEnvironment.getApplication().getSharedPreferences("inboxServiceSettings", 0)
                    .contains("inbox_user_id");
        });
        locationService.onLocationChanged(here);
        TestApp.idleUntil(() -> server.get("user:chats:nearby/" + me.userId) != null);
        String room = server.get("user:chats:nearby/" + me.userId).getAsJsonObject().get("key").getAsString();
        assertEquals(room, server.get("user:chats:nearby/" + other.user).getAsJsonObject().get("key").getAsString());
        TestApp.idleUntil(() -> { // the nearby users come on the manager's timed refresh
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return nearby.getData() != null && nearby.getData().getNearbyUsers().size() == 2;
        });

        // The room in the tab opens the nearby screen, which shows the other user's distance.
        View tab = list.findViewById(R.id.chatroom_list_view);
        String roomDistance = DistanceFormatter.formatDistance(Locale.getDefault().getCountry(), nearby.getData().getDistance());
        TestApp.idleUntil(() -> shown(tab, roomDistance) != null);
        // The row shows the people nearby: both avatars inside the window, each label's text whole.
        RecyclerView avatars = (RecyclerView) rowOf(tab, roomDistance).findViewById(R.id.recyclerview_nearby_avatars);
        TestApp.idleUntil(() -> avatars.getChildCount() == 2);
        for (int i = 0; i < 2; i++) {
            TextView label = (TextView) avatars.getChildAt(i).findViewById(R.id.nearby_distance);
            assertTrue(OnScreen.inWindow(avatars.getChildAt(i)) && label.getHeight() >= label.getLayout().getHeight());
        }
        rowOf(tab, roomDistance).performClick();
        TestApp.idleUntil(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(NearbyChatroomActivity.class.getName(), open.getComponent().getClassName());
        NearbyChatroomActivity screen = Robolectric.buildActivity(NearbyChatroomActivity.class, open).setup().get();
        float[] metres = new float[1];
        Location.distanceBetween(40.7028, -74.006, 40.7128, -74.006, metres);
        String distance = DistanceFormatter.formatDistance(Locale.getDefault().getCountry(), (int) metres[0]);
        TestApp.idleUntil(() -> shown(screen.findViewById(R.id.inbox_nearby_presence), distance) != null);
        NearbyUser nina = null;
        for (NearbyUser user : nearby.getData().getNearbyUsers()) {
            nina = other.user.equals(user.getUser().userId) ? user : nina;
        }
        assertTrue(Math.abs(nina.getDistance() - metres[0]) < 5);
        // The room's first row welcomes to the room by the name and creation time the server gave it.
        String welcome = "Welcome to #Nearby, created by " + screen.getString(R.string.chatroom_no_creator_placeholder)
                + " on " + DateFormatter.longDateFormat.format(new Date(server.get("chatInfo/" + room + "/created").getAsLong()));
        TestApp.idleUntil(() -> shown(screen.findViewById(android.R.id.list), welcome) != null);

        // Mute for 20 minutes, then unmute.
        Menu menu = ((Toolbar) screen.findViewById(R.id.chat_toolbar)).getMenu();
        menu.performIdentifierAction(R.id.menu_profile_notifications_mute, 0);
        shadowOf(Looper.getMainLooper()).idle();
        pick(0);
        TestApp.idleUntil(() -> menu.findItem(R.id.menu_profile_notifications_unmute).isVisible());
        assertTrue(nearby.isMuted());
        menu.performIdentifierAction(R.id.menu_profile_notifications_unmute, 0);
        TestApp.idleUntil(() -> menu.findItem(R.id.menu_profile_notifications_mute).isVisible());
        assertFalse(nearby.isMuted());

        // Opting out (what the settings row does: SettingsFragmentTest) hides the room from the tab
        // and stops sending the location.
        nearby.setHasUserOptedOut(true);
        TestApp.idleUntil(() -> OnScreen.withText(tab, roomDistance) == null);
        locationService.onLocationChanged(at(41.7028, -74.006));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(40.7028, server.get("user:location/" + me.userId).getAsJsonObject().get("lat").getAsDouble(), 1e-6);
    }

    /** The view showing text inside the window, as the activity's own layout pass placed it, or null. */
    private static View shown(View root, String text) {
        View view = OnScreen.withText(root, text);
        return view != null && view.getGlobalVisibleRect(new Rect()) ? view : null;
    }

    /** The clickable row that holds the view showing text. */
    private static View rowOf(View root, String text) {
        View view = shown(root, text);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        return view;
    }
}
