/*
 * Robolectric tests that drive the chat room screen against a stub server, with the local user and
 * a second client as the two sides of the conversation. setUp starts a connected server, signs in
 * the local user, opens the second client and has it merge the room's info, so the screen has a
 * name to show. Each test opens the activity with the room's arguments, drives it through toolbar
 * items, dialog picks and the message bar, then checks the result. It reads the server's
 * membership path, the second client's pushes and the app's chat manager. tearDown closes the
 * second client before stopping the server.
 */
package co.draverix.messenger.ui.activity;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import co.draverix.inbox_views.R;
import co.draverix.messenger.InboxApp;
import co.draverix.messenger.OnScreen;
import co.draverix.messenger.TestApp;
import co.draverix.messenger.data.entity.LocalUser;
import co.draverix.messenger.ui.chatrooms.chat.ChatroomScreenView;
import co.draverix.messenger.ui.live.ChatroomListFragmentTest;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonElement;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;
import unnamed.IdGenerator;

/** A chat room's screen: subscribe, chat with its members, mute for a while, unmute, leave. */
@RunWith(RobolectricTestRunner.class)
public class ChatroomActivityTest {
    private StubServer server;
    private LocalUser me;
    private TestApp.Client other;
    private String room;

    @Before
    public void setUp() throws Exception {
        server = ChatroomListFragmentTest.startConnected();
        me = ChatroomListFragmentTest.signInConnected(server, "+15551100101", "Me");
        other = new TestApp.Client(server, "+15551100102");
        // A random suffix gives every test its own room key, so membership and chatInfo paths left
        // over from another test cannot satisfy a check.
        room = "net-" + IdGenerator.generateId();
        // This merge gives the room the name that the toolbar shows as "#Harbor", which the first
        // test waits for before tapping anything.
        other.mutation("{\"$merge\":{\"chatInfo\":{\"" + room + "\":{\"key\":\"" + room + "\",\"name\":\"Harbor\"}}}}");
    }

    @After
    public void tearDown() throws Exception {
        other.close();
        ChatroomListFragmentTest.stop(server);
    }

    /** The room opened as the tab opens it (ChatroomScreenArgs into the intent's extras). */
    private ChatroomActivity openRoom() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatroomActivity.class)
                .putExtras(ChatroomScreenView.ChatroomScreenArgs.forChatroom(room).get());
        // setup() takes the activity through its lifecycle up to resumed, so the toolbar menu
        // exists when the helpers look for items.
        return Robolectric.buildActivity(ChatroomActivity.class, intent).setup().get();
    }

    private static void tap(ChatroomActivity screen, int itemId) {
        Menu menu = ((Toolbar) screen.findViewById(R.id.chat_toolbar)).getMenu();
        // Asserting visibility first makes a test fail when the item is hidden, instead of running
        // an action that a user could not reach.
        assertTrue("menu item shown", menu.findItem(itemId).isVisible());
        menu.performIdentifierAction(itemId, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pick(int position) {
        // This acts on whichever dialog opened last, so it must follow the tap that opened it; in
        // the mute flow the second pick(1) lands on the dialog opened by the first.
        ListView list = ((MaterialDialog) ShadowDialog.getLatestDialog()).getListView();
        // The adapter builds a row for the position, and that position is also passed as the row
        // id, so the dialog's click listener sees the same index.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private JsonElement membership() {
        // The tests read null here as not subscribed and a value as subscribed.
        return server.get("chatUsers/" + room + "/" + me.userId);
    }

    @Test
    public void subscribeChatMuteUnmuteAndUnsubscribe() throws Exception {
        ChatroomActivity screen = openRoom();
        TestApp.idleUntil(() -> "#Harbor".contentEquals(((android.widget.TextView) screen.findViewById(R.id.toolbar_title)).getText()));

        tap(screen, R.id.menu_item_subscribe);
        TestApp.idleUntil(() -> membership() != null);

        ((EditText) screen.findViewById(R.id.inbox_view_message_bar)).setText("hello harbor");
        screen.findViewById(R.id.inbox_view_media_send_fab).performClick();
        // The other member gets the message pushed.
        TestApp.idleUntil(() -> other.pushes.toString().contains("hello harbor"));

        String id = IdGenerator.generateId();
        // One message holding one text/plain attachment; the generated id is the message key and,
        // prefixed with "a", the attachment key.
        other.mutation("{\"$merge\":{\"chatMessages\":{\"" + room + "\":{\"" + id + "\":{\"key\":\"" + id
                + "\",\"sender\":\"" + other.user + "\",\"created\":" + System.currentTimeMillis()
                + ",\"attachments\":{\"a" + id + "\":{\"key\":\"a" + id
                + "\",\"mime\":\"text/plain\",\"data\":{\"text\":\"ahoy\"}}}}}}}}");
        TestApp.idleUntil(() -> rowShows(screen, "ahoy"));

        // Mute: "mute" in the first dialog, then one hour.
        tap(screen, R.id.menu_item_mute);
        pick(1);
        pick(1);
        TestApp.idleUntil(() -> InboxApp.getAppComponent().chatManager().isChatMuted(room));
        long until = InboxApp.getAppComponent().chatManager().getChatMutedUntil(room);
        // A 55-minute floor allows for time passing during the test, e.g. muted at t, ending near
        // t+60 minutes, which is still past now+55 minutes.
        assertTrue(until > System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(55));
        // Once the room is muted the menu offers unmute; the test waits for that swap before
        // tapping it.
        TestApp.idleUntil(() -> ((Toolbar) screen.findViewById(R.id.chat_toolbar)).getMenu()
                .findItem(R.id.menu_item_unmute).isVisible());

        tap(screen, R.id.menu_item_unmute);
        TestApp.idleUntil(() -> !InboxApp.getAppComponent().chatManager().isChatMuted(room));

        // Unsubscribe: the first choice of the same dialog.
        TestApp.idleUntil(() -> ((Toolbar) screen.findViewById(R.id.chat_toolbar)).getMenu()
                .findItem(R.id.menu_item_mute).isVisible());
        tap(screen, R.id.menu_item_mute);
        // The first entry of the mute dialog leaves the room, so both the membership and the
        // user's own room entry must disappear.
        pick(0);
        TestApp.idleUntil(() -> membership() == null);
        TestApp.idleUntil(() -> !InboxApp.getAppComponent().chatManager().isSubscribed(room));
        assertNull(server.get("userChats/" + me.userId + "/" + room));
    }

    @Test
    public void writingInARoomNotSubscribedSubscribes() throws Exception {
        ChatroomActivity screen = openRoom();
        TestApp.idleUntil(() -> ((Toolbar) screen.findViewById(R.id.chat_toolbar)).getMenu()
                .findItem(R.id.menu_item_subscribe).isVisible());
        // The room starts with no membership for the local user.
        assertNull(membership());

        ((EditText) screen.findViewById(R.id.inbox_view_message_bar)).setText("first words");
        screen.findViewById(R.id.inbox_view_media_send_fab).performClick();
        // Sending alone must create the membership and still deliver the text to the other member.
        TestApp.idleUntil(() -> membership() != null && other.pushes.toString().contains("first words"));
        TestApp.idleUntil(() -> ((Toolbar) screen.findViewById(R.id.chat_toolbar)).getMenu()
                .findItem(R.id.menu_item_mute).isVisible());
    }

    @Test
    public void theSpinnerGoesWhenTheRoomsMessagesCannotBeFetched() throws Exception {
        server.stop();
        // The app has to notice the disconnect before the room opens, so the message fetch fails
        // rather than hangs.
        TestApp.idleUntil(() -> !InboxApp.getAppComponent().socketClient().isConnected());
        ChatroomActivity screen = openRoom();
        TestApp.idleUntil(() -> screen.findViewById(R.id.main_activity_progress).getVisibility() == View.GONE);
    }

    /** Whether a row of the room's list shows the text inside the window, as the activity laid it out. */
    private static boolean rowShows(ChatroomActivity screen, String text) {
        View row = OnScreen.withText(screen.findViewById(android.R.id.list), text);
        // getGlobalVisibleRect returns false for a row that lies wholly outside the window, so a
        // row that exists but is clipped does not count.
        return row != null && row.getGlobalVisibleRect(new Rect());
    }
}
