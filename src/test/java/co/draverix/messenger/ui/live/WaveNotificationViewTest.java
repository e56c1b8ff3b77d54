package co.draverix.messenger.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import co.draverix.inbox_views.R;
import co.draverix.messenger.TestApp;
import co.draverix.messenger.data.entity.LocalUser;
import co.draverix.messenger.notification.OneSignalNotificationExtender;
import co.draverix.messenger.ui.activity.ChatListActivity;

import android.graphics.Rect;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import stubserver.StubServer;
import unnamed.IdGenerator;

/** Waves: another account's wave shows as a banner on the open screen; a tap on it waves back. */
@RunWith(RobolectricTestRunner.class)
public class WaveNotificationViewTest {
    private StubServer server;
    private LocalUser me;
    private TestApp.Client other;

    @Before
    public void setUp() throws Exception {
        server = ChatroomListFragmentTest.startConnected();
        me = ChatroomListFragmentTest.signInConnected(server, "+15551100501", "Me");
        other = new TestApp.Client(server, "+15551100502");
        other.mutation("{\"$merge\":{\"userProfile\":{\"" + other.user + "\":{\"name\":\"Wanda\"}}}}");
    }

    @After
    public void tearDown() throws Exception {
        other.close();
        ChatroomListFragmentTest.stop(server);
    }

    @Test
    public void waveShowsAsBannerAndATapWavesBack() throws Exception {
        ChatListActivity list = ChatroomListFragmentTest.openChatList();
        // Animation frames move the clock only as the test does (by default each frame moves it on,
        // so the banner's 10 s progress ring would run its 10 s timer out within one idle).
        ShadowChoreographer.setPaused(true);

        // The other account waves, as its app writes a wave; the server pushes it to this user,
        // and the push service hands the push to the app's push extender.
        other.mutation("{\"$merge\":{\"userWave\":{\"" + me.userId + "\":{\"" + IdGenerator.generateId()
                + "\":{\"type\":\"gesture/wave\"}}}}}");
        List<JsonObject> pushes = server.pushesFor(me.userId);
        assertEquals(1, pushes.size());
        OneSignalNotificationExtender extender = Robolectric.setupService(OneSignalNotificationExtender.class);
        extender.handlePush(pushes.get(0).toString());

        WaveNotificationView banner = (WaveNotificationView) list.findViewById(R.id.wave_view);
        TextView message = (TextView) banner.findViewById(R.id.wave_message);
        // show() puts the wave's text in the banner and slides it in (it leaves after 10 s).
        TestApp.idleUntil(() -> "Wanda waved at you".equals(message.getText().toString()));
        for (int frame = 0; frame < 30; frame++) { // half a second of frames: the slide-in ends
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        assertEquals(0f, banner.getTranslationY(), 0f);
        Rect shown = new Rect();
        assertTrue(banner.getGlobalVisibleRect(shown));
        assertEquals(banner.getHeight(), shown.height());
        assertTrue("drawn over the app bar", banner.getZ() > list.findViewById(R.id.app_bar).getZ());

        banner.findViewById(R.id.wave_content).performClick();
        TestApp.idleUntil(() -> server.get("userWave/" + other.user) != null);
        assertTrue(server.get("userWave/" + other.user).toString().contains("gesture/wave"));
        assertEquals("Me waved at you", server.pushesFor(other.user).get(0).get("alert").getAsString());
    }
}
