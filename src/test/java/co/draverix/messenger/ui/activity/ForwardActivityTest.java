/*
 * Robolectric tests drive ForwardActivity against a StubServer. setUp signs in a local user and
 * has two other clients each write one message, which gives the user a 1:1 chat with each of them.
 * It then waits until the app's chat manager has subscribed to both chats and holds them locally.
 * Each test builds ForwardActivity from an Intent that carries either a JSON ChatEvent or a
 * message id plus chat id, taps target chats by their shown name, and presses the toolbar send
 * action. It then waits for the activity to finish and checks, on the server, what the local user
 * sent into each chat and, where set, an int extra of the result intent.
 */
package co.draverix.messenger.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import co.draverix.inbox_views.R;
import co.draverix.messenger.InboxApp;
import co.draverix.messenger.TestApp;
import co.draverix.messenger.TestStatics;
import co.draverix.messenger.data.entity.ChatEvent;
import co.draverix.messenger.data.entity.EventType;
import co.draverix.messenger.data.entity.LocalUser;

import com.google.gson.JsonElement;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;
import unnamed.ChatIds;
import unnamed.MediaUtils;

/** Forwarding a message to two chats with an optional text (ForwardActivity, ForwardFragment). */
@RunWith(RobolectricTestRunner.class)
public class ForwardActivityTest {
    /**
     * Created in setUp and stopped last in tearDown; myTexts reads each chat's messages from it.
     */
    private StubServer server;
    private LocalUser me;
    private TestApp.Client ann;
    private TestApp.Client bob;
    private String annChat;
    private String bobChat;

    @Before
    public void setUp() throws Exception {
        // The server must exist before signIn and the two clients, which all take it.
        server = TestApp.startServer();
        me = TestApp.signIn(server, "+15551000301", "Me");
        ann = new TestApp.Client(server, "+15551000302");
        bob = new TestApp.Client(server, "+15551000303");
        // chatWith uses me.userId, so these calls must come after signIn.
        annChat = chatWith(ann, "Ann");
        bobChat = chatWith(bob, "Bob");
        // Building BounceActivity runs the app's start route for the signed-in user; the activity
        // it starts, with or without a result, is taken off its queue and not checked.
        BounceActivity bounce = Robolectric.buildActivity(BounceActivity.class).setup().get();
        shadowOf(bounce).getNextStartedActivity();
        shadowOf(bounce).getNextStartedActivityForResult();
        // Waits for both chats to be subscribed and loaded locally, so that the forward screen's
        // list can show their rows.
        TestApp.idleUntil(() -> InboxApp.getAppComponent().chatManager().isSubscribed(annChat)
                && InboxApp.getAppComponent().chatManager().isSubscribed(bobChat)
                && InboxApp.getAppComponent().chatManager().getChatLocal(annChat, false) != null
                && InboxApp.getAppComponent().chatManager().getChatLocal(bobChat, false) != null);
    }

    /** The other account names itself and writes to me: a 1:1 chat in my list. */
    private String chatWith(TestApp.Client other, String name) throws Exception {
        // The id comes from both user ids through ChatIds.buildPrivateId.
        String chatId = ChatIds.buildPrivateId(me.userId, other.user);
        // One $merge sets the other user's profile name, a chatInfo entry keyed by the chat id,
        // and message m1 from them with a text/plain attachment "from <name>". tapChat matches
        // that name, and the by-id test expects "from Ann" to be forwarded.
        other.mutation("{\"$merge\":{\"userProfile\":{\"" + other.user + "\":{\"name\":\"" + name + "\"}},"
                + "\"chatInfo\":{\"" + chatId + "\":{\"key\":\"" + chatId + "\"}},\"chatMessages\":{\"" + chatId
                + "\":{\"m1\":{\"key\":\"m1\",\"sender\":\"" + other.user + "\",\"created\":1,\"attachments\":"
                + "{\"a1\":{\"key\":\"a1\",\"mime\":\"text/plain\",\"data\":{\"text\":\"from " + name + "\"}}}}}}}}");
        return chatId;
    }

    @After
    public void tearDown() throws Exception {
        // The app is stopped before the clients and the server it talks to go away.
        TestStatics.stopApp();
        ann.close();
        bob.close();
        server.stop();
    }

    private static void tapChat(RecyclerView list, String name) throws Exception {
        // Rows bind after layout passes, so it waits for the row; chatRow runs again below because
        // the lambda's result is not kept.
        TestApp.idleUntil(() -> chatRow(list, name) != null);
        chatRow(list, name).performClick();
    }

    private static View chatRow(RecyclerView list, String name) {
        // Only the attached child views are scanned, so a row that is scrolled off or not yet
        // bound gives null.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = (TextView) list.getChildAt(i).findViewById(R.id.name);
            // String.valueOf turns null text into the string "null", so a row with unset text
            // never matches a real name.
            if (title != null && name.equals(String.valueOf(title.getText()))) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** My messages in the chat, as text. */
    private String myTexts(String chatId) {
        // Appends the raw JSON of every message the local user sent, so tests match substrings
        // that may sit in any field, such as attachment data.
        StringBuilder texts = new StringBuilder();
        JsonElement messages = server.get("chatMessages/" + chatId);
        for (Map.Entry<String, JsonElement> m : messages.getAsJsonObject().entrySet()) {
            // Messages from other senders (the m1 that chatWith wrote) are left out.
            if (me.userId.equals(m.getValue().getAsJsonObject().get("sender").getAsString())) {
                texts.append(m.getValue().toString());
            }
        }
        return texts.toString();
    }

    @Test
    public void forwardToTwoChatsWithText() throws Exception {
        // Built by hand with just a chat id, text and type, then sent as JSON under
        // inbox_event_data.
        ChatEvent message = new ChatEvent();
        message.chatId = annChat;
        message.data = "hello there";
        message.type = EventType.MESSAGE_TEXT;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForwardActivity.class)
                .putExtra("inbox_event_data", MediaUtils.newGson().toJson(message));
        ForwardActivity forward = Robolectric.buildActivity(ForwardActivity.class, intent).setup().get();

        RecyclerView chats = (RecyclerView) forward.findViewById(R.id.recycler_view);
        // Both chats are tapped, so the send must reach two targets.
        tapChat(chats, "Ann");
        tapChat(chats, "Bob");
        ((EditText) forward.findViewById(R.id.message_et)).setText("fyi");
        ((Toolbar) forward.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.inbox_action_send, 0);

        TestApp.idleUntil(forward::isFinishing);
        // The default of 0 makes a missing extra fail the check against 483.
        assertEquals(483, shadowOf(forward).getResultIntent().getIntExtra("forward:share_location", 0));
        for (String chat : new String[]{annChat, bobChat}) {
            // Each chat needs both the forwarded text and the typed "fyi" among the user's
            // messages; the first myTexts call is the failure message.
            assertTrue(myTexts(chat), myTexts(chat).contains("hello there") && myTexts(chat).contains("fyi"));
        }
    }

    @Test
    public void forwardByMessageIdAsSharedMediaSendsIt() throws Exception {
        // Forwards message m1, which chatWith wrote into Ann's chat, by its id and source chat
        // instead of by JSON data.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForwardActivity.class)
                .putExtra("inbox_event_id", "m1")
                .putExtra("inbox_chat_id", annChat);
        ForwardActivity forward = Robolectric.buildActivity(ForwardActivity.class, intent).setup().get();

        tapChat((RecyclerView) forward.findViewById(R.id.recycler_view), "Bob");
        ((Toolbar) forward.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.inbox_action_send, 0);

        TestApp.idleUntil(forward::isFinishing);
        // The text of Ann's message must now appear in Bob's chat as sent by the local user.
        assertTrue(myTexts(bobChat), myTexts(bobChat).contains("from Ann"));
    }

    @Test
    public void forwardStudioDrawingUploadsAndSavesToActivityBook() throws Exception {
        File drawing = new File(RuntimeEnvironment.getApplication().getCacheDir(), "drawing.bin");
        // A four-byte file, so event.size below is 4.
        Files.write(drawing.toPath(), new byte[]{1, 2, 3, 4});
        ChatEvent event = new ChatEvent(); // as the studio's review screen builds it
        event.type = EventType.MESSAGE_DRAWING;
        event.width = 100;
        event.height = 100;
        event.size = drawing.length();
        // The drawing is referenced as a local path behind the "localfile:" prefix.
        event.data = "localfile:" + drawing.getPath();
        // Called after type, size and data are set, because it builds the attachments from those
        // fields.
        event.updateAttachments();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForwardActivity.class)
                .putExtra("inbox_event_data", MediaUtils.newGson().toJson(event))
                .putExtra("save_to_activity_book", 1)
                .putExtra("show_share_icon", true)
                .putExtra("hide_transparent_bg", true);
        ForwardActivity forward = Robolectric.buildActivity(ForwardActivity.class, intent).setup().get();

        tapChat((RecyclerView) forward.findViewById(R.id.recycler_view), "Bob");
        ((Toolbar) forward.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.inbox_action_send, 0);

        TestApp.idleUntil(forward::isFinishing);
        assertEquals(484, shadowOf(forward).getResultIntent().getIntExtra("forward:share_location", 0));
        // The sent message's JSON must contain both substrings.
        assertTrue(myTexts(bobChat), myTexts(bobChat).contains("draw/txt") && myTexts(bobChat).contains("chat/SPM/"));
        // save_to_activity_book set to 1 must leave an activityBook entry for the local user.
        assertTrue(server.get("activityBook/" + me.userId) != null);
    }
}
