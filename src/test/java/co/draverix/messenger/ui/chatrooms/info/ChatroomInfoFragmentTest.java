/*
 * Robolectric tests of a chat room's info screen, reached through FrameActivity with a "location"
 * extra naming the fragment and the room id. setUp signs in, creates the clients Olga and Fred,
 * and names the room Harbor with the signed-in user as a member. It puts Fred, but not Olga, in
 * that user's contacts and adds Dora to a test phonebook. One test checks that the room name
 * survives recreation. The other walks the screen in order: adding Olga as a contact, texting the
 * share link, then on the invite screen texting Dora the link and sending Fred an invite message.
 * The server is read to confirm the contact and the invite.
 */
package co.draverix.messenger.ui.chatrooms.info;

import static co.draverix.messenger.OnScreen.showing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import co.draverix.inbox_views.R;
import co.draverix.messenger.OnScreen;
import co.draverix.messenger.TestApp;
import co.draverix.messenger.TestPhonebook;
import co.draverix.messenger.data.entity.LocalUser;
import co.draverix.messenger.ui.activity.FrameActivity;
import co.draverix.messenger.ui.live.ChatroomListFragmentTest;

import com.google.gson.JsonElement;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServer;
import unnamed.IdGenerator;

/** A room's info screen: its members, its share link, inviting contacts and phone numbers. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text takes its real size in the layout
public class ChatroomInfoFragmentTest {
    private StubServer server;
    private LocalUser me;
    private TestApp.Client other;
    private TestApp.Client friend;
    private String room;

    @Before
    public void setUp() throws Exception {
        server = ChatroomListFragmentTest.startConnected();
        me = ChatroomListFragmentTest.signInConnected(server, "+15551100201", "Me");
        other = new TestApp.Client(server, "+15551100202");
        friend = new TestApp.Client(server, "+15551100203");
        room = "net-" + IdGenerator.generateId();
        // Profile names make the members' rows show Olga and Fred.
        other.mutation("{\"$merge\":{\"userProfile\":{\"" + other.user + "\":{\"name\":\"Olga\"},\""
                + friend.user + "\":{\"name\":\"Fred\"}},\"chatInfo\":{\"" + room + "\":{\"key\":\"" + room
                + "\",\"name\":\"Harbor\"}}}}");
        // Only friend goes into the signed-in user's contacts, so other's row still offers the add
        // button used later.
        other.mutation("{\"$merge\":{\"chatUsers\":{\"" + room + "\":{\"" + me.userId + "\":{\"key\":\"" + me.userId
                + "\"}}},\"userContacts\":{\"" + me.userId + "\":{\"" + friend.user + "\":{\"key\":\"" + friend.user
                + "\"}}}}}");
        // Dora's number belongs to no client, so the invite screen lists her as a phonebook entry.
        TestPhonebook.install();
        TestPhonebook.add("Dora", "+15551100299");
    }

    @After
    public void tearDown() throws Exception {
        other.close();
        friend.close();
        ChatroomListFragmentTest.stop(server);
    }

    /** The info screen as the room's menu opens it. */
    private FrameActivity openInfo() {
        // "location" picks the fragment FrameActivity shows and "inbox_chatroom_id" picks the
        // room.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FrameActivity.class)
                .putExtra("location", "ChatroomInfoFragment").putExtra("inbox_chatroom_id", room);
        return Robolectric.buildActivity(FrameActivity.class, intent).setup().visible().get();
    }

    @Test
    public void recreatedInfoShowsTheSameRoom() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FrameActivity.class)
                .putExtra("location", "ChatroomInfoFragment").putExtra("inbox_chatroom_id", room);
        // The intent matches openInfo's, but the controller is kept so the activity can be
        // recreated.
        ActivityController<FrameActivity> controller = Robolectric.buildActivity(FrameActivity.class, intent).setup().visible();
        controller.recreate(); // a rotation
        FrameActivity info = controller.get();
        // The rebuilt activity must still show the room's name, Harbor.
        TestApp.idleUntil(() -> ((TextView) info.findViewById(R.id.chatroom_detail_name)).getText().toString().contains("Harbor"));
    }

    /** The row of the screen's list showing the text, swiped into the window. */
    private static View rowOf(FrameActivity frame, int listId, String text) {
        // Unlike linkRow, a missing row fails the test here, naming the text it looked for.
        View row = OnScreen.reach((RecyclerView) frame.findViewById(listId), showing(text));
        assertNotNull("no row " + text + " comes into the window", row);
        return row;
    }

    @Test
    public void membersShareLinkAndInvites() throws Exception {
        FrameActivity info = openInfo();
        RecyclerView rows = (RecyclerView) info.findViewById(R.id.chatroom_detail_list);
        // The notification settings row appearing is taken as the list having filled in.
        TestApp.idleUntil(() -> OnScreen.row(rows, showing(info.getString(R.string.chatroom_info_notification_settings))) != null);
        // The room's name sits above the rows, not over them.
        assertTrue(OnScreen.bottom(info.findViewById(R.id.chatroom_detail_name)) <= OnScreen.top(rows));

        // A member who is no contact yet is added from the member's row.
        OnScreen.tap(rowOf(info, R.id.chatroom_detail_list, "Olga").findViewById(R.id.add_user_layout));
        // The add is confirmed on the server at userContacts/<me>/<other>.
        TestApp.idleUntil(() -> server.get("userContacts/" + me.userId + "/" + other.user) != null);

        // Share: the link the server makes goes into a text message.
        String link = server.httpUrl() + "/share/";
        // The link row is polled until it appears, then looked up again for the tap, because reach
        // may scroll the list.
        TestApp.idleUntil(() -> linkRow(info, link) != null);
        OnScreen.tap(linkRow(info, link));
        TestApp.idleUntil(() -> shadowOf(info).peekNextStartedActivity() != null);
        Intent sms = shadowOf(info).getNextStartedActivity();
        // The intent's URI serves as the failure message if the body lacks the link.
        assertTrue(sms.toUri(0), sms.getStringExtra("sms_body").contains(link));

        // Invite: a contact and a phonebook number.
        OnScreen.tap(rowOf(info, R.id.chatroom_detail_list, info.getString(R.string.invite_friends)));
        TestApp.idleUntil(() -> shadowOf(info).peekNextStartedActivity() != null);
        // The invite screen is built from the intent the info screen started.
        FrameActivity invite = Robolectric.buildActivity(FrameActivity.class, shadowOf(info).getNextStartedActivity())
                .setup().visible().get();
        RecyclerView contacts = (RecyclerView) invite.findViewById(R.id.contact_recycler_view);
        // Both Fred (a contact) and Dora (phonebook only) must be listed before anything is
        // tapped.
        TestApp.idleUntil(() -> OnScreen.row(contacts, showing("Fred")) != null && OnScreen.row(contacts, showing("Dora")) != null);
        // A phonebook number gets the room's link by text message.
        OnScreen.tap(rowOf(invite, R.id.contact_recycler_view, "Dora").findViewById(R.id.inviteWrapper));
        TestApp.idleUntil(() -> shadowOf(invite).peekNextStartedActivity() != null);
        Intent text = shadowOf(invite).getNextStartedActivity();
        // Dora's invite goes to an smsto: address carrying her exact phonebook number.
        assertEquals("smsto:+15551100299", text.getDataString());
        assertTrue(text.getStringExtra("sms_body"), text.getStringExtra("sms_body").contains(link));

        // A contact is picked and invited into the room by an invite message.
        OnScreen.tap(rowOf(invite, R.id.contact_recycler_view, "Fred"));
        // The toolbar is looked up inside the fragment tagged "ChatroomInviteUsers". Its done item
        // must be visible once Fred is picked.
        Toolbar toolbar = (Toolbar) invite.getSupportFragmentManager().findFragmentByTag("ChatroomInviteUsers")
                .getView().findViewById(R.id.invite_toolbar);
        assertTrue(toolbar.getMenu().findItem(R.id.chatroom_invite_done).isVisible());
        toolbar.getMenu().performIdentifierAction(R.id.chatroom_invite_done, 0);
        // Polls the server until an invite attachment appears among the room's messages.
        TestApp.idleUntil(() -> inviteMessage() != null);
        JsonElement attachment = inviteMessage();
        // The invite's data.users object must have an entry keyed by friend's user id.
        assertNotNull(attachment.toString(), attachment.getAsJsonObject().getAsJsonObject("data")
                .getAsJsonObject("users").get(friend.user));
    }

    /** The row showing the room's share link (its text begins with prefix), swiped into the window, or null. */
    private static View linkRow(FrameActivity frame, String prefix) {
        // Rows without an info_textview fail the null check, so only a row whose text starts with
        // the prefix matches.
        return OnScreen.reach((RecyclerView) frame.findViewById(R.id.chatroom_detail_list), row -> {
            android.widget.TextView text = (android.widget.TextView) row.findViewById(R.id.info_textview);
            return text != null && text.getText().toString().startsWith(prefix);
        });
    }

    /** The invite attachment of the room's invite message on the server, or null. */
    private JsonElement inviteMessage() {
        // Null here means the room has no messages on the server yet.
        JsonElement messages = server.get("chatMessages/" + room);
        if (messages == null) {
            return null;
        }
        for (Map.Entry<String, JsonElement> m : messages.getAsJsonObject().entrySet()) {
            // Every message of the room is scanned, and every attachment of each message.
            JsonElement attachments = m.getValue().getAsJsonObject().get("attachments");
            for (Map.Entry<String, JsonElement> a : attachments.getAsJsonObject().entrySet()) {
                // Matches on the attachment's serialized JSON containing a mime of "invite". The
                // first such attachment found is returned.
                if (a.getValue().toString().contains("\"mime\":\"invite\"")) {
                    return a.getValue();
                }
            }
        }
        return null;
    }
}
