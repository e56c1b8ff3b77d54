/*
 * Drives the connectivity receiver end to end. With an account signed in on a StubServer, the chat
 * list is launched through BounceActivity. network() replaces Robolectric's active network info
 * and broadcasts CONNECTIVITY_ACTION. The test drops the network and stops the server, then waits
 * until the network status is offline, the socket is closed and the status bar shows the
 * no-network text. It then restarts the server, raises the network and waits for both to be up
 * again. tearDown closes the socket for good before stopping the server.
 */
package co.draverix.messenger.network._impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import co.draverix.inbox_views.R;
import co.draverix.messenger.InboxApp;
import co.draverix.messenger.TestApp;
import co.draverix.messenger.ui.activity.BounceActivity;
import co.draverix.messenger.ui.activity.ChatListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import stubserver.StubServer;

/** The connectivity receiver: a network change reaches the app's connection state and socket. */
@RunWith(RobolectricTestRunner.class)
public class ConcreteNetworkStatusServiceTest {
    /**
     * The server the account signs in to. It is stopped and restarted inside the test.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        TestApp.signIn(server, "+15551400301", "Me");
    }

    @After
    public void tearDown() throws Exception {
        InboxApp.getAppComponent().socketClient().disconnect(true);
        server.stop();
    }

    /** The system switches the active network and broadcasts the change. */
    private static void network(boolean up) {
        // The active network info is set before the broadcast, so it already holds the new state
        // when the broadcast is delivered.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both states report an available Wi-Fi network, and only the detailed and coarse states
        // differ between up and down.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                up ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true,
                up ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Test
    public void losingAndRegainingTheNetworkUpdatesTheConnectionState() throws Exception {
        // BounceActivity starts the chat list, and the intent it starts next is the one the chat
        // list is built from.
        BounceActivity bounce = Robolectric.buildActivity(BounceActivity.class).setup().get();
        ChatListActivity main = Robolectric.buildActivity(ChatListActivity.class,
                shadowOf(bounce).getNextStartedActivity()).setup().get();
        TestApp.idleUntil(() -> InboxApp.getAppComponent().socketClient().isConnected());
        // This is the bar whose text must turn into the no-network string once the connection is
        // lost.
        TextView bar = (TextView) main.findViewById(2131755235);

        // The network drops, and with it the server connection.
        network(false);
        server.stop();
        // Both conditions are awaited together: the network status must read offline and the
        // socket must be disconnected.
        TestApp.idleUntil(() -> !InboxApp.getAppComponent().networkStatus().isOnline()
                && !InboxApp.getAppComponent().socketClient().isConnected());
        TestApp.idleUntil(() -> main.getString(R.string.connection_status_no_network).equals(bar.getText().toString()));

        // It comes back: the app reconnects on the change.
        server.restart();
        // The server restarts before the network comes up, so the reconnect that follows the
        // change finds it listening.
        network(true);
        TestApp.idleUntil(() -> InboxApp.getAppComponent().networkStatus().isOnline()
                && InboxApp.getAppComponent().socketClient().isConnected());
        assertTrue(InboxApp.getAppComponent().networkStatus().isOnline());
    }
}
