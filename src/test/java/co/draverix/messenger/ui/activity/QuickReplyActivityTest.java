/*
 * Drives QuickReplyActivity under Robolectric against a local StubServer, with one signed-in
 * account and a second client as the chat peer. setUp launches BounceActivity and waits for the
 * app's socket, so each test starts connected. Each test builds the reply screen from an intent
 * that holds the private chat id and a sender label, clicks its views, and then checks what
 * reaches the server's chatMessages node or which activity the screen starts. tearDown stops the
 * app before it closes the peer client and the server.
 */
package co.draverix.messenger.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import co.draverix.messenger.InboxApp;
import co.draverix.messenger.R;
import co.draverix.messenger.TestApp;
import co.draverix.messenger.TestStatics;
import co.draverix.messenger.data.entity.LocalUser;

import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;
import unnamed.ChatIds;

/** Quick reply from a message notification, with the intent the notification's reply action carries. */
@RunWith(RobolectricTestRunner.class)
public class QuickReplyActivityTest {
    private StubServer server;
    private LocalUser me;
    private TestApp.Client other;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        me = TestApp.signIn(server, "+15557000101", "Me");
        other = new TestApp.Client(server, "+15557000102");
        Robolectric.buildActivity(BounceActivity.class).setup(); // the launcher connects the socket
        // Without this wait a send could run before the socket exists; idleUntil polls the
        // condition until it holds.
        TestApp.idleUntil(() -> InboxApp.getAppComponent().socketClient().isConnected());
    }

    @After
    public void tearDown() throws Exception {
        TestStatics.stopApp();
        other.close();
        server.stop();
    }

    @Test
    public void quickReplySendsTextIntoTheChat() throws Exception {
        // The id is derived from both user ids, so the server path read later, chatMessages/<id>,
        // is the one the activity writes to.
        String chatId = ChatIds.buildPrivateId(me.userId, other.user);
        Intent reply = new Intent(RuntimeEnvironment.getApplication(), QuickReplyActivity.class)
                .putExtra("inbox_chat_id", chatId).putExtra("inbox_from", "Other");
        QuickReplyActivity activity = Robolectric.buildActivity(QuickReplyActivity.class, reply).setup().get();
        // The header text must include the label passed as the sender extra.
        assertTrue(((TextView) activity.findViewById(R.id.reply_to)).getText().toString().contains("Other"));

        EditText input = (EditText) activity.findViewById(R.id.message_input);
        input.setText("   ");
        activity.findViewById(R.id.send_button).performClick();
        // Input made only of spaces counts as blank, so nothing is sent and the activity does not
        // finish.
        assertFalse(activity.isFinishing()); // blank: nothing sent, the screen stays
        shadowOf(Looper.getMainLooper()).idle(); // the tap's debounce ends

        input.setText(" on my way ");
        activity.findViewById(R.id.send_button).performClick();
        assertTrue(activity.isFinishing());
        // Sending is asynchronous, so the test polls the server. The typed " on my way " must be
        // stored trimmed as "on my way". The get is repeated because the node is null until the
        // first message arrives.
        TestApp.idleUntil(() -> server.get("chatMessages/" + chatId) != null
                && server.get("chatMessages/" + chatId).toString().contains("\"text\":\"on my way\""));
        JsonElement messages = server.get("chatMessages/" + chatId);
        // The stored message must name the signed-in account as its sender.
        assertTrue(messages.toString().contains("\"sender\":\"" + me.userId + "\""));
    }

    @Test
    public void replyScreenOpensTheChatOrItsCanvas() {
        String chatId = ChatIds.buildPrivateId(me.userId, other.user);
        Intent reply = new Intent(RuntimeEnvironment.getApplication(), QuickReplyActivity.class)
                .putExtra("inbox_chat_id", chatId).putExtra("inbox_from", "Other");

        QuickReplyActivity activity = Robolectric.buildActivity(QuickReplyActivity.class, reply).setup().get();
        activity.findViewById(R.id.header).performClick();
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(chatId, chat.getStringExtra("inbox_chat_id"));
        // A header tap opens the plain chat, so the canvas extra must be absent, not just false.
        assertFalse(chat.hasExtra("inbox_show_canvas"));
        assertTrue(activity.isFinishing());

        shadowOf(Looper.getMainLooper()).idle(); // the tap's debounce ends
        // A new reply screen is built from the same intent because the first one is already
        // finishing.
        activity = Robolectric.buildActivity(QuickReplyActivity.class, reply).setup().get();
        activity.findViewById(R.id.draw_button).performClick();
        chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(chatId, chat.getStringExtra("inbox_chat_id"));
        // The draw button sets the canvas flag to true. With a default of false, a missing extra
        // fails this check.
        assertTrue(chat.getBooleanExtra("inbox_show_canvas", false));
    }
}
