/*
 * Robolectric test that builds an archived chat room on a stub server, then follows it through the
 * archive screen, into the room, and back to the chat list tab after a new message. setUp starts a
 * connected server and signs in. It keeps the intent BounceActivity starts, waits for the socket,
 * and then has a second client create the room. That client adds the signed-in user with one text
 * message and stamps the membership archived just after that message. The test reuses the kept
 * chat-list intent and the archive-screen intent, so its steps must run in the order written.
 */
package co.draverix.messenger.ui.chatrooms.archive;

import static co.draverix.messenger.OnScreen.showing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;

import co.draverix.inbox_views.R;
import co.draverix.messenger.InboxApp;
import co.draverix.messenger.OnScreen;
import co.draverix.messenger.TestApp;
import co.draverix.messenger.data.entity.LocalUser;
import co.draverix.messenger.ui.activity.BounceActivity;
import co.draverix.messenger.ui.activity.ChatListActivity;
import co.draverix.messenger.ui.activity.ChatroomActivity;
import co.draverix.messenger.ui.activity.FrameActivity;
import co.draverix.messenger.ui.live.ChatroomListFragmentTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServer;
import unnamed.IdGenerator;

/** Archived rooms: listed apart from the tab, opened from the list, brought back by a new message. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text takes its real size in the layout
public class ArchivedChatroomFragmentTest {
    private StubServer server;
    private LocalUser me;
    private TestApp.Client other;
    private String room;
    private Intent chatList;

    @Before
    public void setUp() throws Exception {
        server = ChatroomListFragmentTest.startConnected();
        me = TestApp.signIn(server, "+15551100301", "Me");
        // BounceActivity is set up only so the next activity it starts can be read; that intent is
        // kept so ChatListActivity opens as the launcher leaves it.
        chatList = shadowOf(Robolectric.buildActivity(BounceActivity.class).setup().get()).getNextStartedActivity();
        // The room mutations below are sent only once the app's socket reports connected.
        TestApp.idleUntil(() -> InboxApp.getAppComponent().socketClient().isConnected());
        other = new TestApp.Client(server, "+15551100302");
        // A newly generated id keeps the room key distinct on each run.
        room = "net-" + IdGenerator.generateId();
        other.mutation("{\"$merge\":{\"chatInfo\":{\"" + room + "\":{\"key\":\"" + room + "\",\"name\":\"Attic\"}}}}");
        // sent is both the message's created time and the base of the archive stamp below, so the
        // stamp (sent + 1) is one millisecond after the last message.
        long sent = System.currentTimeMillis();
        String id = IdGenerator.generateId();
        // One merge adds the signed-in user as a member and posts one message with one text/plain
        // attachment, keyed "a" plus the message id.
        other.mutation("{\"$merge\":{\"chatUsers\":{\"" + room + "\":{\"" + me.userId + "\":{\"key\":\"" + me.userId
                + "\"}}},\"chatMessages\":{\"" + room + "\":{\"" + id + "\":{\"key\":\"" + id + "\",\"sender\":\""
                + other.user + "\",\"created\":" + sent + ",\"attachments\":{\"a" + id + "\":{\"key\":\"a" + id
                + "\",\"mime\":\"text/plain\",\"data\":{\"text\":\"last words\"}}}}}}}}");
        // The server closes the idle room for its member: a stamp after the room's last message.
        other.mutation("{\"$merge\":{\"chatUsers\":{\"" + room + "\":{\"" + me.userId + "\":{\"archived\":"
                + (sent + 1) + "}}}}}");
    }

    @After
    public void tearDown() throws Exception {
        other.close();
        ChatroomListFragmentTest.stop(server);
    }

    @Test
    public void archivedRoomIsListedOpenedAndRestoredByANewMessage() throws Exception {
        ChatListActivity list = Robolectric.buildActivity(ChatListActivity.class, chatList).setup().visible().get();
        RecyclerView tab = (RecyclerView) list.findViewById(R.id.chatroomList);
        ((Toolbar) list.findViewById(R.id.toolbar)).getMenu()
                .performIdentifierAction(R.id.chat_list_action_archived_chatrooms, 0);
        // The archive screen is started from the chat list activity, so its intent is polled for
        // on that activity's shadow.
        TestApp.idleUntil(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent archived = shadowOf(list).getNextStartedActivity();
        // The intent in archived is kept and used again at the end to build a second archive
        // screen.
        FrameActivity archive = Robolectric.buildActivity(FrameActivity.class, archived).setup().visible().get();
        RecyclerView rooms = (RecyclerView) archive.findViewById(R.id.archived_chatrooms);
        TestApp.idleUntil(() -> OnScreen.row(rooms, showing("Attic")) != null);
        assertTrue(OnScreen.inWindow(OnScreen.withText(archive.findViewById(R.id.archived_toolbar),
                archive.getString(R.string.archived_chatroom_title))));
        assertNull("not in the tab while archived", OnScreen.row(tab, showing("Attic")));

        // Tapping the room opens it from the chat list behind.
        OnScreen.tap(rooms, "Attic");
        TestApp.idleUntil(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(ChatroomActivity.class.getName(), open.getComponent().getClassName());
        // The room screen is set up without visible(); typing and pressing send below go straight
        // to its views.
        ChatroomActivity screen = Robolectric.buildActivity(ChatroomActivity.class, open).setup().get();

        ((EditText) screen.findViewById(R.id.inbox_view_message_bar)).setText("we are back");
        screen.findViewById(R.id.inbox_view_media_send_fab).performClick();
        // The send is done once chatManager no longer reports the room archived, which the test
        // takes as the new message lifting the archive.
        TestApp.idleUntil(() -> !InboxApp.getAppComponent().chatManager().isChatArchived(room));

        // The tab is refreshed by a pull so it reloads. The row for Attic must then appear, and
        // chatroomManager must hold list data for the room.
        ChatroomListFragmentTest.pullToRefresh(list);
        TestApp.idleUntil(() -> OnScreen.row(tab, showing("Attic")) != null);
        assertFalse(InboxApp.getAppComponent().chatroomManager().getChatroomListData(room) == null);

        // With nothing archived the page says so.
        FrameActivity empty = Robolectric.buildActivity(FrameActivity.class, archived).setup().visible().get();
        TestApp.idleUntil(() -> OnScreen.inWindow(empty.findViewById(R.id.empty)));
    }
}
