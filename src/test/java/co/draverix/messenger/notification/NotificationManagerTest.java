/*
 * Checks message notifications against a StubServer. setUp signs this device in, other() creates
 * further named accounts as TestApp.Client instances, and sends() has one of them write a text
 * into its 1:1 chat with this user through a JSON merge mutation. posted() reads what the system
 * notification manager holds under an id. The first test covers notifying while the chat list is
 * stopped, grouping under a summary, the tap and Reply intents, clearing on open and the delete
 * receiver. The second covers suppression for the open chat and for a muted chat. tearDown closes
 * the socket, every extra client and the server.
 */
package co.draverix.messenger.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;

import co.draverix.messenger.InboxApp;
import co.draverix.messenger.TestApp;
import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.entity.LocalUser;
import co.draverix.messenger.ui.activity.BounceActivity;
import co.draverix.messenger.ui.activity.ChatActivity;
import co.draverix.messenger.ui.activity.ChatListActivity;
import co.draverix.messenger.ui.activity.QuickReplyActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;
import unnamed.ChatIds;
import unnamed.IdGenerator;

/** Message notifications while the app is in the background, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class NotificationManagerTest {
    private StubServer server;
    private LocalUser me;
    /**
     * Collects every client that other() creates, so tearDown can close all of them.
     */
    private final List<TestApp.Client> others = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        me = TestApp.signIn(server, "+15551400001", "Me");
    }

    @After
    public void tearDown() throws Exception {
        InboxApp.getAppComponent().socketClient().disconnect(true);
        for (TestApp.Client other : others) {
            other.close();
        }
        server.stop();
    }

    private TestApp.Client other(String phone, String name) throws Exception {
        TestApp.Client other = new TestApp.Client(server, phone);
        // Gives the new account a display name by merging it into userProfile under its user id.
        other.mutation("{\"$merge\":{\"userProfile\":{\"" + other.user + "\":{\"name\":\"" + name + "\"}}}}");
        others.add(other);
        return other;
    }

    /** The other account opens the 1:1 chat with me and writes text into it, as its app does. */
    private static String sends(TestApp.Client other, String to, String text) throws Exception {
        // The id is built from the recipient then the sender, the same order the second test uses,
        // so both name the same chat.
        String chatId = ChatIds.buildPrivateId(to, other.user);
        String id = IdGenerator.generateId();
        // One mutation creates the chat's info and a message under a fresh id, sent now by the
        // other account, with one plain-text attachment keyed "a" plus the message id. The text is
        // spliced in unescaped, so it must not contain quotes.
        other.mutation("{\"$merge\":{\"chatInfo\":{\"" + chatId + "\":{\"key\":\"" + chatId + "\"}},"
                + "\"chatMessages\":{\"" + chatId + "\":{\"" + id + "\":{\"key\":\"" + id
                + "\",\"sender\":\"" + other.user + "\",\"created\":" + System.currentTimeMillis()
                + ",\"attachments\":{\"a" + id + "\":{\"key\":\"a" + id
                + "\",\"mime\":\"text/plain\",\"data\":{\"text\":\"" + text + "\"}}}}}}}}");
        return chatId;
    }

    private static Notification posted(int id) {
        android.app.NotificationManager system = (android.app.NotificationManager) RuntimeEnvironment
                .getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Returns null when nothing is posted under that id without a tag.
        return shadowOf(system).getNotification(null, id);
    }

    @Test
    public void backgroundMessagesNotifyGroupOpenTheChatAndDismiss() throws Exception {
        // The launcher brings up the chat list; the user leaves the app.
        BounceActivity bounce = Robolectric.buildActivity(BounceActivity.class).setup().get();
        // The controller is kept, not just the activity, so the test can step the chat list's
        // lifecycle.
        ActivityController<ChatListActivity> main = Robolectric.buildActivity(ChatListActivity.class,
                shadowOf(bounce).getNextStartedActivity()).setup();
        TestApp.idleUntil(() -> InboxApp.getAppComponent().socketClient().isConnected());
        // Pausing and stopping the chat list leaves no activity in front when the messages below
        // arrive.
        main.pause().stop();

        TestApp.Client ann = other("+15551400002", "Ann");
        String chatId = sends(ann, me.userId, "hi there");
        // Each chat's notification is posted under its chat id's hashCode plus one. For example, a
        // chat id hashing to 41 is posted as 42, while the group summary uses id 1.
        TestApp.idleUntil(() -> posted(chatId.hashCode() + 1) != null);
        Notification first = posted(chatId.hashCode() + 1);
        assertEquals("hi there", String.valueOf(first.extras.getCharSequence(Notification.EXTRA_TEXT)));

        // A message from a second account: two notifications under one group summary.
        TestApp.Client bob = other("+15551400003", "Bob");
        String bobChat = sends(bob, me.userId, "hello");
        TestApp.idleUntil(() -> posted(bobChat.hashCode() + 1) != null);
        // The summary is checked only after a second chat has notified, under id 1 with the
        // group-summary flag set.
        Notification summary = posted(1);
        assertTrue((summary.flags & Notification.FLAG_GROUP_SUMMARY) != 0);
        assertEquals(summary.getGroup(), first.getGroup());
        assertEquals(summary.getGroup(), posted(bobChat.hashCode() + 1).getGroup());

        // Tapping Ann's notification opens her chat.
        Intent tap = shadowOf(first.contentIntent).getSavedIntents()[shadowOf(first.contentIntent).getSavedIntents().length - 1];
        // The tap's last saved intent targets ChatActivity and carries the chat id in the
        // inbox_chat_id extra.
        assertEquals(ChatActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(chatId, tap.getStringExtra("inbox_chat_id"));
        // Its Reply action opens the quick reply for the same chat.
        Intent reply = shadowOf(first.actions[0].actionIntent).getSavedIntent();
        assertEquals(QuickReplyActivity.class.getName(), reply.getComponent().getClassName());
        assertEquals(chatId, reply.getStringExtra("inbox_chat_id"));
        // Building the chat from the tap intent itself opens it as the user's tap would.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, tap).setup().get();
        assertTrue(!chat.isFinishing());
        assertNull(posted(chatId.hashCode() + 1)); // the open chat clears its notification

        // Dismissing Bob's notification runs the delete receiver, which drops his chat's stored info.
        KeyValueStore store = InboxApp.getAppComponent().keyValueStore();
        // The flag is set by hand so the test can see the delete receiver remove it.
        store.putBoolean("notification_chat_" + bobChat, true);
        // Sending the delete intent acts as the user swiping Bob's notification away.
        posted(bobChat.hashCode() + 1).deleteIntent.send();
        TestApp.idleUntil(() -> !store.getBoolean("notification_chat_" + bobChat, false));
    }

    @Test
    public void theOpenChatAndAMutedChatAreNotNotified() throws Exception {
        TestApp.Client ann = other("+15551400004", "Ann");
        TestApp.Client bob = other("+15551400005", "Bob");
        String chatId = ChatIds.buildPrivateId(me.userId, ann.user);
        // Ann's chat is open and in front before either account writes.
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("inbox_chat_id", chatId)).setup();
        TestApp.idleUntil(() -> InboxApp.getAppComponent().socketClient().isConnected());
        sends(ann, me.userId, "seen on screen");
        // Notifications are made one after another: once Bob's shows, Ann's was passed over.
        String bobChat = sends(bob, me.userId, "one");
        TestApp.idleUntil(() -> posted(bobChat.hashCode() + 1) != null);
        // Nothing was posted for the open chat, even though its message arrived before Bob's.
        assertNull(posted(chatId.hashCode() + 1));

        // Ann's chat closed but muted for an hour (as its mute menu does).
        chat.pause().stop().destroy();
        // Ann's chat is muted until one hour from now, since 3600000 ms is 60 minutes.
        InboxApp.getAppComponent().notificationManager().muteNotificationsForChat(chatId,
                System.currentTimeMillis() + 3600000L);
        // Ann's muted message is sent before Bob's, so seeing Bob's second text means Ann's was
        // already passed over.
        sends(ann, me.userId, "muted");
        sends(bob, me.userId, "two");
        // This waits on the text rather than on presence, because Bob's notification for "one" is
        // already posted under the same id.
        TestApp.idleUntil(() -> "two".equals(String.valueOf(posted(bobChat.hashCode() + 1).extras
                .getCharSequence(Notification.EXTRA_TEXT))));
        assertNull(posted(chatId.hashCode() + 1));
    }
}
