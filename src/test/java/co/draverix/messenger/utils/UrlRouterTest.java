/*
 * Tests that deep links in the app's scheme are resolved by the package manager to BounceActivity,
 * which then starts the screen the link names. Each test passes a link through `follow` and builds
 * the activity it gets back to check what that activity shows. setUp starts a stub server and
 * signs a user in before every test. tearDown closes the app's socket before stopping that server.
 * The chat test first has a second client merge a chat and one message, so the opened chat has a
 * row to look for.
 */
package co.draverix.messenger.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import co.draverix.inbox_views.R;
import co.draverix.messenger.InboxApp;
import co.draverix.messenger.TestApp;
import co.draverix.messenger.data.entity.LocalUser;
import co.draverix.messenger.ui.activity.BounceActivity;
import co.draverix.messenger.ui.activity.ChatActivity;
import co.draverix.messenger.ui.activity.ChatListActivity;
import co.draverix.messenger.ui.activity.FrameActivity;
import co.draverix.messenger.ui.settings.SettingsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;
import unnamed.ChatIds;
import unnamed.IdGenerator;

/** In-app links, opened through the launcher as the system hands them over. */
@RunWith(RobolectricTestRunner.class)
public class UrlRouterTest {
    /**
     * Started anew for every test and stopped in tearDown, after the app's socket has been closed.
     */
    private StubServer server;
    private LocalUser me;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        me = TestApp.signIn(server, "+15551300201", "Me");
    }

    @After
    public void tearDown() throws Exception {
        // The socket is closed before the server stops, so no test ends with the client still
        // connected to a server that is going away.
        InboxApp.getAppComponent().socketClient().disconnect(true);
        server.stop();
    }

    /** The system resolves the link to the launcher, which starts the screen the link names. */
    private static Intent follow(String link) {
        // An ACTION_VIEW intent with the link as its data, in the form the system sends for a
        // tapped link.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // Asks Robolectric's package manager, which follows the manifest's intent filters, which
        // activity takes the link; if none does, target is null and the next line throws.
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
        assertEquals(BounceActivity.class.getName(), target.activityInfo.name);
        // Makes the intent explicit for the resolved class, so the activity is built with the same
        // intent the system would deliver.
        view.setClassName(RuntimeEnvironment.getApplication(), target.activityInfo.name);
        // setup() runs the lifecycle through resume; the shadow records the next intent the
        // activity starts without launching it, and gives null if it started none.
        BounceActivity bounce = Robolectric.buildActivity(BounceActivity.class, view).setup().get();
        return shadowOf(bounce).getNextStartedActivity();
    }

    @Test
    public void aSettingsLinkOpensSettings() throws Exception {
        Intent next = follow("draverix://settings");
        FrameActivity frame = Robolectric.buildActivity(FrameActivity.class, next).setup().get();
        // The null check comes first, so a missing fragment fails as an assertion rather than as a
        // NullPointerException in the getClass call below.
        assertNotNull(frame.getSupportFragmentManager().findFragmentByTag("SettingsFragment"));
        assertEquals(SettingsFragment.class, frame.getSupportFragmentManager().findFragmentByTag("SettingsFragment").getClass());
    }

    @Test
    public void aChatLinkOpensThatChat() throws Exception {
        TestApp.Client other = new TestApp.Client(server, "+15551300202");
        // The private chat's id is built from both user ids, so the link names the chat between
        // the two users.
        String chatId = ChatIds.buildPrivateId(me.userId, other.user);
        String id = IdGenerator.generateId();
        // Merges a chatInfo entry and one message under chatMessages/<chatId>/<id>, with a
        // text/plain attachment holding "linked hello"; the generated id is both the map key and
        // the message's key field.
        other.mutation("{\"$merge\":{\"chatInfo\":{\"" + chatId + "\":{\"key\":\"" + chatId + "\"}},"
                + "\"chatMessages\":{\"" + chatId + "\":{\"" + id + "\":{\"key\":\"" + id
                + "\",\"sender\":\"" + other.user + "\",\"created\":" + System.currentTimeMillis()
                + ",\"attachments\":{\"a1\":{\"key\":\"a1\",\"mime\":\"text/plain\",\"data\":{\"text\":\"linked hello\"}}}}}}}}");

        Intent next = follow("draverix://chat/" + chatId);
        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, next).setup().get();
        // The message comes from the server asynchronously, so the test waits for the row rather
        // than checking it once.
        TestApp.idleUntil(() -> hasRow(chat, "linked hello"));

        // A link the router does not know falls back to the chat list.
        assertEquals(ChatListActivity.class.getName(), follow("draverix://nowhere/1").getComponent().getClassName());
        other.close();
    }

    @Test
    public void aSupportLinkOpensTheFeedbackDialogOnTheChatList() throws Exception {
        Intent next = follow("draverix://support/feedback");
        ChatListActivity main = Robolectric.buildActivity(ChatListActivity.class, next).setup().get();
        // Idles the main looper so that work posted while the activity was set up runs before the
        // dialog is looked up by tag.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("FeedbackDialogFragment"));
    }

    /**
     * Scans only the rows the list currently has as children, not every adapter item; rows without
     * a chat_event_text view are skipped, and the text must match exactly, so "linked hello!"
     * would not count.
     */
    private static boolean hasRow(ChatActivity chat, String text) {
        RecyclerView list = (RecyclerView) chat.findViewById(android.R.id.list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView body = (TextView) list.getChildAt(i).findViewById(R.id.chat_event_text);
            if (body != null && text.contentEquals(body.getText())) {
                return true;
            }
        }
        return false;
    }
}
