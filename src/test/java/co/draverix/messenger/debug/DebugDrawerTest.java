package co.draverix.messenger.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import co.draverix.inbox_views.R;
import co.draverix.messenger.InboxApp;
import co.draverix.messenger.TestApp;
import co.draverix.messenger.ui.activity.BounceActivity;
import co.draverix.messenger.ui.activity.ChatListActivity;
import co.draverix.messenger.ui.activity.base.InboxBaseActivity;

import io.palaima.debugdrawer.DebugDrawer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;
import unnamed.ConfigRegistry;
import unnamed.PrefsStore;

/** The debug drawer, turned on as its unlock does: the server override and the delta actions. */
@RunWith(RobolectricTestRunner.class)
public class DebugDrawerTest {
    private StubServer server;
    private StubServer other;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        TestApp.signIn(server, "+15551400501", "Me");
        PrefsStore.putBoolean("enableDebugDrawer", true); // what the unlock dialog stores
    }

    @After
    public void tearDown() throws Exception {
        InboxApp.getAppComponent().socketClient().disconnect(true);
        server.stop();
        if (other != null) {
            other.stop();
        }
    }

    /** The drawer's switch row with this title. */
    private static DebugSwitchView switchRow(View root, String title) {
        if (root instanceof DebugSwitchView && title.contentEquals(((DebugSwitchView) root).mKey.getText())) {
            return (DebugSwitchView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                DebugSwitchView found = switchRow(((ViewGroup) root).getChildAt(i), title);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void drawerOpensPointsAtAnotherServerAndRunsDeltaActions() throws Exception {
        // The launcher finishes in onCreate, so the system runs none of its later steps.
        BounceActivity bounce = Robolectric.buildActivity(BounceActivity.class).create().get();
        ChatListActivity main = Robolectric.buildActivity(ChatListActivity.class,
                shadowOf(bounce).getNextStartedActivity()).setup().get();
        TestApp.idleUntil(() -> InboxApp.getAppComponent().socketClient().isConnected());
        DebugDrawer drawer = ReflectionHelpers.getField(main, "debugDrawer");
        assertNotNull(drawer);
        assertTrue(drawer.isDrawerOpen());
        View root = main.getWindow().getDecorView();

        // Server config: another server's address, then Enable.
        other = StubServer.start(0);
        ((EditText) root.findViewById(R.id.mq_url)).setText(other.wsUrl());
        ((EditText) root.findViewById(R.id.api_url)).setText(other.httpUrl());
        switchRow(root, "Enable").mSwitch.setChecked(true);
        assertEquals(other.wsUrl(), ConfigRegistry.getString("deltaWsUrl"));
        assertEquals(other.httpUrl(), ConfigRegistry.getString("serverUrl"));

        // Delta actions: the key-value dump writes every stored key to a file.
        switchRow(root, "Dump KV").mSwitch.setChecked(true);
        File[] dumps = new File(Environment.getExternalStorageDirectory(), "nimbus_kv_dumps").listFiles();
        assertEquals(1, dumps.length);
        String dump = new String(Files.readAllBytes(dumps[0].toPath()), StandardCharsets.UTF_8);
        assertTrue(dump, dump.contains("userProfile"));

        // The first server goes away; the websocket action connects the socket again, now to the
        // other, which knows no token of this account and so signs the app out.
        server.stop();
        TestApp.idleUntil(() -> !InboxApp.getAppComponent().socketClient().isConnected());
        switchRow(root, "Delta Websocket Connection").mSwitch.setChecked(true);
        TestApp.idleUntil(() -> InboxApp.getAppComponent().accountManager().user == null);
    }
}
