/*
 * Tests the chat rooms tab of ChatListActivity against a StubServer: creating a room, finding one
 * by name, the new-rooms button and the ad row among public rooms. signInConnected stores the
 * launcher's next intent in the static launch field, and openChatList builds the chat list from
 * it, so signInConnected must run first in a test. Other accounts are TestApp.Client instances
 * that write server data with $merge mutations. Created rooms are found again by reading the
 * server's chatInfo node.
 */
package co.draverix.messenger.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import co.draverix.inbox_views.R;
import co.draverix.messenger.InboxApp;
import co.draverix.messenger.OnScreen;
import co.draverix.messenger.TestApp;
import co.draverix.messenger.TestStatics;
import co.draverix.messenger.TestSupport;
import co.draverix.messenger.data.entity.LocalUser;
import co.draverix.messenger.data.manager.ChatroomManager;
import co.draverix.messenger.ui.activity.BounceActivity;
import co.draverix.messenger.ui.activity.ChatListActivity;
import co.draverix.messenger.ui.activity.ChatroomActivity;
import co.draverix.messenger.ui.activity.FrameActivity;

import com.google.android.gms.ads.NativeExpressAdView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;
import unnamed.IdGenerator;

/** The chat rooms tab (page 0 of the chat list): create a room, see it listed, others find it; find a room. */
@RunWith(RobolectricTestRunner.class)
public class ChatroomListFragmentTest {
    private StubServer server;

    @Before
    public void pointAtStandInServer() throws Exception {
        // A server is started before each test, so each test gets its own.
        server = startConnected();
    }

    @After
    public void stopServer() throws Exception {
        stop(server);
    }

    @Test
    public void createdRoomShowsInTabAndOthersFindAndSubscribe() throws Exception {
        signInConnected(server, "+15551100001", "Rita");
        final ChatListActivity list = openChatList();

        // This button starts FrameActivity, which shows the room-creation page.
        list.findViewById(R.id.chat_room_friends).performClick();
        TestApp.idleUntil(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent create = shadowOf(list).getNextStartedActivity();
        assertEquals(FrameActivity.class.getName(), create.getComponent().getClassName());
        final FrameActivity frame = Robolectric.buildActivity(FrameActivity.class, create).setup().get();
        TestApp.idleUntil(() -> frame.findViewById(R.id.friends_chat_name) != null);
        // Views come from the fragment found by its tag, so ids are resolved inside that page.
        View screen = frame.getSupportFragmentManager().findFragmentByTag("CreateChatroomFragment").getView();
        EditText name = (EditText) screen.findViewById(R.id.friends_chat_name);
        Toolbar toolbar = (Toolbar) screen.findViewById(R.id.toolbar);
        MenuItem createItem = toolbar.getMenu().findItem(R.id.action_create);

        // The create item's visibility is checked right after each setText with no idling, so it
        // updates synchronously as the text changes.
        name.setText("ab");
        assertFalse("a too-short name is refused", createItem.isVisible());
        name.setText("Roof top");
        assertFalse("a name with a space is refused", createItem.isVisible());
        name.setText("Rooftop");
        assertTrue(createItem.isVisible());
        toolbar.getMenu().performIdentifierAction(R.id.action_create, 0);
        // Room keys are generated, so the test finds the new room by polling the server's chatInfo
        // for its name.
        TestApp.idleUntil(() -> roomNamed("Rooftop") != null);
        final String room = roomNamed("Rooftop");
        TestApp.idleUntil(frame::isFinishing);

        // Back on the tab, pulled to refresh: the room is listed.
        pullToRefresh(list);
        TestApp.idleUntil(() -> OnScreen.withText(list.findViewById(R.id.chatroom_list_view), "Rooftop") != null);

        // A separate account checks that the room can be found by search and joined.
        TestApp.Client other = new TestApp.Client(server, "+15551100002");
        try {
            // A lowercase part of the name ("roof") must find "Rooftop" as the first result.
            JsonElement found = other.send("search.chatroom", "{\"query\":\"roof\"}");
            assertEquals(room, found.getAsJsonObject().getAsJsonArray("results").get(0)
                    .getAsJsonObject().get("id").getAsString());
            // Joining is a merge into the room's member list. The server must then list the room
            // in that account's userChats, which the next line checks.
            other.mutation("{\"$merge\":{\"chatUsers\":{\"" + room + "\":{\"" + other.user + "\":{\"key\":\""
                    + other.user + "\"}}}}}");
            assertNotNull(server.get("userChats/" + other.user + "/" + room));
        } finally {
            other.close();
        }
    }

    @Test
    public void findRoomFromTheActionMenuByNameOpensIt() throws Exception {
        signInConnected(server, "+15551100003", "Finn");
        String room = "net-" + IdGenerator.generateId();
        TestApp.Client other = new TestApp.Client(server, "+15551100004");
        // The room has only info and no members, so the signed-in user is not in it.
        other.mutation("{\"$merge\":{\"chatInfo\":{\"" + room + "\":{\"key\":\"" + room + "\",\"name\":\"Harbor\"}}}}");
        other.close();
        final ChatListActivity list = openChatList();

        list.findViewById(R.id.fab_find_chatroom).performClick();
        TestApp.idleUntil(() -> shadowOf(list).peekNextStartedActivity() != null);
        FrameActivity find = Robolectric.buildActivity(FrameActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        ((EditText) find.findViewById(R.id.chatroom_topic)).setText("harb");
        View results = find.findViewById(R.id.found_chatrooms);
        TestApp.idleUntil(() -> OnScreen.withText(results, "#Harbor") != null);
        OnScreen.tap(OnScreen.withText(results, "#Harbor"));

        TestApp.idleUntil(find::isFinishing);
        // After the find page closes, the chat list must have started ChatroomActivity; the helper
        // picks that intent out of the started ones by class name.
        Intent open = TestSupport.started(list, i -> ChatroomActivity.class.getName().equals(i.getComponent().getClassName()));
        assertEquals(room, open.getStringExtra("inbox_chatroom_id"));
    }

    @Test
    public void newRoomsButtonComesBackForRoomsThatArriveAfterItWasHidden() throws Exception {
        LocalUser me = signInConnected(server, "+15551100005", "Nia");
        TestApp.Client other = new TestApp.Client(server, "+15551100006");
        for (int i = 0; i < 10; i++) { // rooms Nia is in fill the screen above the available ones
            String room = "net-" + IdGenerator.generateId();
            other.mutation("{\"$merge\":{\"chatInfo\":{\"" + room + "\":{\"name\":\"Room" + i + "\"}},"
                    + "\"chatUsers\":{\"" + room + "\":{\"" + me.userId + "\":{\"key\":\"" + me.userId + "\"}}}}}");
        }
        ChatroomManager rooms = InboxApp.getAppComponent().chatroomManager();
        final ChatListActivity list = openChatList();
        final View button = list.findViewById(R.id.newChatroomsAvailable);
        // availableRoom lists the room for the user without membership, and dbgMarkNew flags it as
        // new, which the button reacts to.
        rooms.dbgMarkNew(availableRoom(other, me, "Quay"));
        pullToRefresh(list);
        // The button's appearance involves animation, so the clock must run while polling.
        clockRunsUntil(() -> OnScreen.inWindow(button));
        button.performClick(); // the list scrolls to the available rooms and the button goes
        clockRunsUntil(() -> button.getVisibility() == View.GONE);
        // Scrolls the list until a row showing Room0 is reached, away from where the click left
        // it, before a second room arrives.
        OnScreen.reach((RecyclerView) list.findViewById(R.id.chatroomList), OnScreen.showing("Room0"));

        // A second new room after the button was hidden must bring the button back.
        rooms.dbgMarkNew(availableRoom(other, me, "Pier"));
        pullToRefresh(list);
        clockRunsUntil(() -> OnScreen.inWindow(button));
        other.close();
    }

    @Test
    public void adAmongPublicRoomsIsMadeForTheListShowingIt() throws Exception {
        LocalUser me = signInConnected(server, "+15551100007", "Ada");
        TestApp.Client other = new TestApp.Client(server, "+15551100008");
        String room = "pub-" + IdGenerator.generateId(); // a public room: an ad row shows above it
        other.mutation("{\"$merge\":{\"chatInfo\":{\"" + room + "\":{\"name\":\"Agora\"}},"
                + "\"userChats\":{\"" + me.userId + "\":{\"" + room + "\":\"" + room + "\"}}}}");
        other.close();
        // Uses the static launch intent directly and keeps the controller so the activity's
        // lifecycle can be driven to destroy.
        final ActivityController<ChatListActivity> left = Robolectric.buildActivity(ChatListActivity.class, launch).setup();
        pullToRefresh(left.get());
        TestApp.idleUntil(() -> OnScreen.find(left.get().findViewById(R.id.chatroomList), NativeExpressAdView.class) != null);
        left.pause().stop().destroy(); // the user leaves the chat list, then comes back to it

        final ChatListActivity back = openChatList();
        TestApp.idleUntil(() -> OnScreen.find(back.findViewById(R.id.chatroomList), NativeExpressAdView.class) != null);
        // The ad view's context must be the new activity, not the one destroyed above.
        assertSame(back, OnScreen.find(back.findViewById(R.id.chatroomList), NativeExpressAdView.class).getContext());
    }

    /** The stand-in server, for an app with no statics left from an earlier test. */
    public static StubServer startConnected() throws Exception {
        return TestApp.startServer();
    }

    /**
     * TestApp.signIn, then the launcher run (its next intent kept for openChatList), which connects
     * the socket.
     */
    public static LocalUser signInConnected(StubServer server, String phone, String name) throws Exception {
        LocalUser me = TestApp.signIn(server, phone, name);
        // Sets the static launch field that openChatList and the ad test read.
        launch = shadowOf(Robolectric.buildActivity(BounceActivity.class).setup().get()).getNextStartedActivity();
        TestApp.idleUntil(() -> InboxApp.getAppComponent().socketClient().isConnected());
        return me;
    }

    /**
     * Static, so it keeps the previous test's intent until signInConnected overwrites it, and is
     * null before the first call.
     */
    private static Intent launch;

    /** The chat list, started with the intent the launcher sent. */
    public static ChatListActivity openChatList() throws Exception {
        final ChatListActivity list = Robolectric.buildActivity(ChatListActivity.class, launch).setup().get();
        // Waits until the rooms tab's create button exists, so callers can click it right away.
        TestApp.idleUntil(() -> list.findViewById(R.id.chat_room_friends) != null);
        return list;
    }

    /** Closes the app's socket by hand (no reconnect into the next test's server), then the server. */
    public static void stop(StubServer server) {
        TestStatics.stopApp();
        server.stop();
    }

    /** The user's pull on the list: the listener the tab set on its SwipeRefreshLayout runs. */
    public static void pullToRefresh(ChatListActivity list) throws Exception {
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) list.findViewById(R.id.swipe_refresh_layout);
        // Reads SwipeRefreshLayout's private mListener field by reflection. A different field name
        // throws NoSuchFieldException, and an unset listener makes the call below throw.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    /** A room in the user's chat list that the user is not in: one of the available rooms. */
    private static String availableRoom(TestApp.Client other, LocalUser me, String name) throws Exception {
        String room = "net-" + IdGenerator.generateId();
        // The room goes only into the user's userChats, not its chatUsers, so it shows in the list
        // while the user is not a member.
        other.mutation("{\"$merge\":{\"chatInfo\":{\"" + room + "\":{\"name\":\"" + name + "\"}},"
                + "\"userChats\":{\"" + me.userId + "\":{\"" + room + "\":\"" + room + "\"}}}}");
        return room;
    }

    /** TestApp.idleUntil with the device's clock running (animations, smooth scrolls). */
    private static void clockRunsUntil(Callable<Boolean> condition) throws Exception {
        TestApp.idleUntil(() -> {
            // Each poll first moves the main looper's clock 500 ms, running anything due by then;
            // a 1200 ms animation, for example, is done by the third poll.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return condition.call();
        });
    }

    private String roomNamed(String name) {
        // Returns the key of the first chatInfo entry with exactly this name, or null when there
        // is no chatInfo or no match. Entries without a name are skipped, and with duplicate names
        // the first in the object's order wins.
        JsonElement infos = server.get("chatInfo");
        if (infos == null) {
            return null;
        }
        for (Map.Entry<String, JsonElement> e : infos.getAsJsonObject().entrySet()) {
            JsonObject info = e.getValue().getAsJsonObject();
            if (info.has("name") && name.equals(info.get("name").getAsString())) {
                return e.getKey();
            }
        }
        return null;
    }
}
