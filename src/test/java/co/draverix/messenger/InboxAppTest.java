package co.draverix.messenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import co.draverix.messenger.data.entity.LocalUser;
import co.draverix.messenger.ui.activity.BounceActivity;
import co.draverix.messenger.ui.activity.ChatListActivity;

import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;
import unnamed.StatsCollector;

/** The application's own job: usage stats go up when the app goes to the background. */
@RunWith(RobolectricTestRunner.class)
public class InboxAppTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        StatsCollector.collect(); // what an earlier test's app counted
    }

    @After
    public void tearDown() throws Exception {
        // The socket is closed before the server stops, and the next test starts with a new
        // server.
        InboxApp.getAppComponent().socketClient().disconnect(true);
        server.stop();
    }

    /** The stats uploads the server received. */
    @SuppressWarnings("unchecked")
    private List<JsonObject> uploads() throws Exception {
        // The list is copied while holding the server's monitor, so callers get a snapshot that
        // later uploads do not change.
        Field stats = StubServer.class.getDeclaredField("stats");
        stats.setAccessible(true);
        synchronized (server) {
            return new java.util.ArrayList<>((List<JsonObject>) stats.get(server));
        }
    }

    @Test
    public void goingToTheBackgroundUploadsUsageStats() throws Exception {
        LocalUser me = TestApp.signIn(server, "+15551400401", "Me");
        ActivityController<BounceActivity> bounce = Robolectric.buildActivity(BounceActivity.class).setup();
        // The chat list is built from the intent that BounceActivity started, as the launcher flow
        // would deliver it.
        ActivityController<ChatListActivity> main = Robolectric.buildActivity(ChatListActivity.class,
                shadowOf(bounce.get()).getNextStartedActivity()).setup();
        bounce.pause().stop(); // it finished itself
        TestApp.idleUntil(() -> InboxApp.getAppComponent().socketClient().isConnected());
        TestApp.idleUntil(() -> InboxApp.getAppComponent().chatSyncManager().getSyncToken() != null);
        // While an activity is still started, no stats may have been uploaded.
        assertTrue(uploads().isEmpty());

        main.pause().stop(); // home button
        // idleUntil keeps pumping the main looper, for up to 20 s, until the upload arrives.
        TestApp.idleUntil(() -> !uploads().isEmpty());
        JsonObject upload = uploads().get(0);
        assertEquals(me.userId, upload.get("user").getAsString());
        assertEquals("android", upload.get("platform").getAsString());
        // The requests the app made while in use are counted, e.g. the sync with the server.
        assertTrue(upload.getAsJsonObject("data").getAsJsonObject("delta.sync").get("count").getAsLong() >= 1);
    }
}
