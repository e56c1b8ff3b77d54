/*
 * Drives the push extender end to end against a stub server. Setup signs a user in, registers a
 * second client named Ann, walks the launcher into the chat list and backgrounds it, waits for the
 * socket, then creates the extender service. Each test builds a OneSignal received result from a
 * JSON payload, checks the boolean the extender returns, and finds the posted notification in the
 * system notification manager by tag and id. It then follows the notification's content intent, or
 * fires its first action and checks what changed on the server or which activity opens.
 */
package co.draverix.messenger.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import co.draverix.messenger.InboxApp;
import co.draverix.messenger.TestApp;
import co.draverix.messenger.data.entity.LocalUser;
import co.draverix.messenger.ui.activity.BounceActivity;
import co.draverix.messenger.ui.activity.ChatActivity;
import co.draverix.messenger.ui.activity.ChatListActivity;
import co.draverix.messenger.ui.activity.ChatroomActivity;
import co.draverix.messenger.ui.activity.FrameActivity;
import co.draverix.messenger.ui.activity.NearbyChatroomActivity;

import com.onesignal.OSNotificationPayload;
import com.onesignal.OSNotificationReceivedResult;

import java.time.Duration;

import org.json.JSONObject;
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

/** Push payloads as OneSignal hands them to the app's extender, each category's notification and action. */
@RunWith(RobolectricTestRunner.class)
public class OneSignalNotificationExtenderTest {
    /**
     * Started fresh for each test and stopped in tearDown, only after the app socket and Ann's
     * client are closed.
     */
    private StubServer server;
    private LocalUser me;
    /**
     * Ann's user id is the sender key in payloads and also the tag or hash source of several
     * notification ids.
     */
    private TestApp.Client ann;
    private OneSignalNotificationExtender extender;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        me = TestApp.signIn(server, "+15551400101", "Me");
        ann = new TestApp.Client(server, "+15551400102");
        // Writes Ann's profile name on the server with a $merge mutation before any push refers to
        // her.
        ann.mutation("{\"$merge\":{\"userProfile\":{\"" + ann.user + "\":{\"name\":\"Ann\"}}}}");
        // The user started the app and left it: pushes arrive in the background.
        ActivityController<BounceActivity> bounce = Robolectric.buildActivity(BounceActivity.class).setup();
        // The chat list is built from the very intent the bounce activity started, so the app
        // reaches its signed-in main screen the way a real launch would.
        ActivityController<ChatListActivity> main = Robolectric.buildActivity(ChatListActivity.class,
                shadowOf(bounce.get()).getNextStartedActivity()).setup();
        bounce.pause().stop(); // it finished itself
        main.pause().stop();
        // Actions such as waving back reach the server through the app socket, so setup blocks
        // until it reports connected.
        TestApp.idleUntil(() -> InboxApp.getAppComponent().socketClient().isConnected());
        // setupService runs the service's creation, so onNotificationProcessing works on a live
        // service context.
        extender = Robolectric.setupService(OneSignalNotificationExtender.class);
    }

    @After
    public void tearDown() throws Exception {
        // The app socket is closed before the server stops, so the app is not left talking to a
        // server that is gone.
        InboxApp.getAppComponent().socketClient().disconnect(true);
        ann.close();
        server.stop();
    }

    /** Hands the payload's additional data to the extender, as OneSignal does on a push. */
    private boolean push(String additionalData) throws Exception {
        // Only additionalData (the parsed JSON) and rawPayload (the same string) are filled in, so
        // the extender must find everything it needs in those two fields; malformed JSON throws
        // out of the test.
        OSNotificationReceivedResult received = new OSNotificationReceivedResult();
        received.payload = new OSNotificationPayload();
        received.payload.additionalData = new JSONObject(additionalData);
        received.payload.rawPayload = additionalData;
        // True means the extender took the push itself; false, as for the unknown promo category,
        // leaves it to OneSignal.
        return extender.onNotificationProcessing(received);
    }

    private static Notification posted(String tag, int id) {
        android.app.NotificationManager system = (android.app.NotificationManager) RuntimeEnvironment
                .getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Robolectric's shadow keeps posted notifications by tag and id and returns null for a
        // pair it does not hold, which is how the tests see that a notification was cancelled.
        return shadowOf(system).getNotification(tag, id);
    }

    /** The activity a tap on the notification starts. */
    private static Intent tap(PendingIntent intent) {
        Intent[] intents = shadowOf(intent).getSavedIntents();
        // A pending intent may hold a stack of intents; the last is the activity that ends on top.
        // For a single-intent pending intent this is just that intent.
        return intents[intents.length - 1];
    }

    @Test
    public void waveAndContactPushesNotifyAndWaveBack() throws Exception {
        assertTrue(push("{\"category\":\"gesture.wave\",\"alert\":\"Ann waved at you\",\"from\":{\"key\":\""
                + ann.user + "\"}}"));
        // The wave notification may be posted after push returns, so the test polls rather than
        // reading it at once.
        TestApp.idleUntil(() -> posted(ann.user, NotificationManager.NOTIFICATION_TYPE_WAVE) != null);
        Notification wave = posted(ann.user, NotificationManager.NOTIFICATION_TYPE_WAVE);
        assertEquals("Ann waved at you", String.valueOf(wave.extras.getCharSequence(Notification.EXTRA_TITLE)));
        // Its action waves back: a wave lands in Ann's userWave on the server and the notification goes.
        wave.actions[0].actionIntent.send();
        // Waits on the server rather than the app, since the wave back travels over the socket
        // before the key appears.
        TestApp.idleUntil(() -> server.get("userWave/" + ann.user) != null);
        assertTrue(server.get("userWave/" + ann.user).toString().contains("gesture/wave"));
        assertNull(posted(ann.user, NotificationManager.NOTIFICATION_TYPE_WAVE));

        assertTrue(push("{\"category\":\"contact.add\",\"alert\":\"Ann added you\",\"from\":{\"key\":\""
                + ann.user + "\"}}"));
        // Contact notifications have no tag and use Ann's user id hashCode plus the user type
        // constant as id, so each sender gets its own slot; it is read at once, without polling.
        Notification added = posted(null, ann.user.hashCode() + NotificationManager.NOTIFICATION_TYPE_USER);
        Intent profile = tap(added.contentIntent);
        assertEquals(FrameActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("ProfileFragment", profile.getStringExtra("location"));
        assertEquals(ann.user, profile.getStringExtra("inbox_user_id"));
    }

    @Test
    public void chatRoomPushesNotifyAndTheInviteSubscribes() throws Exception {
        // A fresh room key each run keeps this test clear of rooms other tests made.
        String room = "net-" + IdGenerator.generateId();
        // Ann stores the room's info under chatInfo, so a room named Harbor exists on the server
        // when the invite arrives.
        ann.mutation("{\"$merge\":{\"chatInfo\":{\"" + room + "\":{\"key\":\"" + room + "\",\"name\":\"Harbor\"}}}}");

        assertTrue(push("{\"category\":\"chatroom.invite\",\"alert\":\"Ann invites you to Harbor\",\"uri\":"
                + "\"https://example.com/" + room + "/join\",\"from\":{\"key\":\"" + ann.user + "\"}}"));
        // Invites are tagged with the room key and use the invite type as id, so one room holds
        // one invite notification.
        Notification invite = posted(room, NotificationManager.NOTIFICATION_TYPE_CHATROOM_INVITE);
        assertEquals(room, tap(invite.contentIntent).getStringExtra("inbox_chatroom_id"));
        // Its Subscribe action makes me a member of the room on the server.
        invite.actions[0].actionIntent.send();
        // Membership shows up on the server as the key chatUsers/room/my user id.
        TestApp.idleUntil(() -> server.get("chatUsers/" + room + "/" + me.userId) != null);
        assertNull(posted(room, NotificationManager.NOTIFICATION_TYPE_CHATROOM_INVITE));

        // The archive payload carries only the room key in chat and no sender.
        assertTrue(push("{\"category\":\"chatroom.archive\",\"alert\":\"Harbor was archived\",\"chat\":\"" + room + "\"}"));
        Intent archived = tap(posted(room, NotificationManager.NOTIFICATION_TYPE_CHATROOM_ARCHIVE).contentIntent);
        assertEquals(ChatroomActivity.class.getName(), archived.getComponent().getClassName());
        assertEquals(room, archived.getStringExtra("inbox_chatroom_id"));

        String nearby = "nby-" + IdGenerator.generateId();
        assertTrue(push("{\"category\":\"nearby.message\",\"alert\":\"Someone nearby said hi\",\"chat\":\"" + nearby + "\"}"));
        // Nearby notifications have no tag and use the nearby room key's hashCode plus the nearby
        // type constant as id.
        Intent near = tap(posted(null, nearby.hashCode() + NotificationManager.NOTIFICATION_TYPE_NEARBY).contentIntent);
        assertEquals(NearbyChatroomActivity.class.getName(), near.getComponent().getClassName());
        assertEquals(nearby, near.getStringExtra("inbox_chatroom_id"));
    }

    @Test
    public void chatMessagePushNotifiesAfterTheBatchWindowAndOpensTheChat() throws Exception {
        // The private chat id is built from both user ids and goes into both chat and thread-id of
        // the payload.
        String chatId = ChatIds.buildPrivateId(me.userId, ann.user);
        assertTrue(push("{\"category\":\"chat.message\",\"title\":\"Ann\",\"text\":\"lunch?\",\"count\":1,"
                + "\"from\":{\"name\":\"Ann\"},\"chat\":\"" + chatId + "\",\"thread-id\":\"" + chatId
                + "\",\"sound\":\"default\",\"lines\":[\"lunch?\"]}"));
        // Chat messages are held for the batching window before posting; moving the main looper's
        // clock on by exactly that window lets the delayed post run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(NotificationManager.NOTIFICATION_TIMEOUT));
        // The message notification has no tag and uses the chat id's hashCode plus 1 as id.
        TestApp.idleUntil(() -> posted(null, chatId.hashCode() + 1) != null);
        Notification message = posted(null, chatId.hashCode() + 1);
        assertEquals("Ann", String.valueOf(message.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals("lunch?", String.valueOf(message.extras.getCharSequence(Notification.EXTRA_TEXT)));
        Intent open = tap(message.contentIntent);
        assertEquals(ChatActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(chatId, open.getStringExtra("inbox_chat_id"));

        // A push of a category the app does not know is left to OneSignal to show.
        assertTrue(!push("{\"category\":\"promo\",\"alert\":\"Hello\"}"));
    }

    @Test
    public void mutedNearbyStaysSilentUntilUnmuted() throws Exception {
        String nearby = "nby-" + IdGenerator.generateId();
        String push = "{\"category\":\"nearby.message\",\"alert\":\"Someone nearby\",\"chat\":\"" + nearby + "\"}";
        InboxApp.getAppComponent().nearbyManager().muteNearby(3600000L); // the Nearby room's mute for an hour
        // Even while muted the push returns true: the extender takes it and posts nothing, so
        // OneSignal does not show it either.
        assertTrue(push(push));
        assertNull(posted(null, nearby.hashCode() + NotificationManager.NOTIFICATION_TYPE_NEARBY));

        // A mute length of zero lifts the mute; the same payload then posts under the same id.
        InboxApp.getAppComponent().nearbyManager().muteNearby(0);
        assertTrue(push(push));
        assertNotNull(posted(null, nearby.hashCode() + NotificationManager.NOTIFICATION_TYPE_NEARBY));
    }
}
