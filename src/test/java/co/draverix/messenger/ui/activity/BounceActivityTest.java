/*
 * Checks where the launcher activity sends the app on start. Each test runs against a fresh stub
 * server, and teardown clears the app's statics before stopping that server. With no account
 * signed in, BounceActivity must start AuthActivity and finish itself. After TestApp.signIn
 * registers an account on the same server, it must start ChatListActivity, and the app's shared
 * socket client must come to report a connection.
 */
package co.draverix.messenger.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import co.draverix.messenger.InboxApp;
import co.draverix.messenger.TestApp;
import co.draverix.messenger.TestStatics;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import unnamed.SocketClient;

/**
 * The start: the app (InboxApp from the manifest) launches BounceActivity, which sends a new
 * install to sign-up and a signed-in account to the chat list, connected to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class BounceActivityTest {
    private StubServer server;

    @Before
    public void pointAtStandInServer() {
        // Started before each test so that sign-in and the app's socket both reach this server
        // instance.
        server = TestApp.startServer();
    }

    @After
    public void stopServer() {
        // Clears the app's statics before stopping the server, so each test builds its own app
        // state.
        TestStatics.stopApp();
        server.stop();
    }

    @Test
    public void newInstallLaunchesIntoSignUp() {
        // setup() runs create, start and resume, so the routing decision and its startActivity
        // have already happened when get() returns.
        BounceActivity bounce = Robolectric.buildActivity(BounceActivity.class).setup().get();

        Intent next = shadowOf(bounce).getNextStartedActivity();
        assertEquals(AuthActivity.class.getName(), next.getComponent().getClassName());
        // The launcher only routes: after starting the next screen it finishes rather than staying
        // on the back stack.
        assertTrue(bounce.isFinishing());
    }

    @Test
    public void signedInAccountLaunchesIntoChatListConnected() throws Exception {
        TestApp.signIn(server, "+15550100", "Start");

        BounceActivity bounce = Robolectric.buildActivity(BounceActivity.class).setup().get();

        Intent next = shadowOf(bounce).getNextStartedActivity();
        assertEquals(ChatListActivity.class.getName(), next.getComponent().getClassName());
        final SocketClient socket = InboxApp.getAppComponent().socketClient();
        // The connection is made asynchronously, so the test waits for isConnected instead of
        // asserting it right after launch.
        TestApp.idleUntil(socket::isConnected);
    }
}
