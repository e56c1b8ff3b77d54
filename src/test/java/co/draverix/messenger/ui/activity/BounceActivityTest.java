package co.draverix.messenger.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import co.draverix.messenger.InboxApp;
import co.draverix.messenger.data.entity.LocalUser;
import co.draverix.messenger.location.InboxLocationService;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;
import unnamed.PrefsStore;
import unnamed.ProfileDependencies;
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
        server = StubServer.start(0);
        PrefsStore.prefs = null; // static: the app opens this test's "debug" preferences again
        RuntimeEnvironment.getApplication().getSharedPreferences("debug", Context.MODE_PRIVATE).edit()
                .putString("deltaWsUrl", server.wsUrl())
                .putString("deltaUrl", server.httpUrl())
                .putString("contentUrl", server.httpUrl())
                .putString("photoUrl", server.httpUrl() + "/")
                .putString("avatarUrl", server.httpUrl() + "/")
                .commit();
        // Robolectric's bindService hands over only a binder registered here: the location
        // service's own, as a device would.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), InboxLocationService.class),
                Robolectric.setupService(InboxLocationService.class).onBind(null));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void newInstallLaunchesIntoSignUp() {
        BounceActivity bounce = Robolectric.buildActivity(BounceActivity.class).setup().get();

        Intent next = shadowOf(bounce).getNextStartedActivity();
        assertEquals(AuthActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(bounce.isFinishing());
    }

    @Test
    public void signedInAccountLaunchesIntoChatListConnected() throws Exception {
        InboxApp app = (InboxApp) RuntimeEnvironment.getApplication();
        app.initialize();
        ProfileDependencies account = InboxApp.getAppComponent().accountManager();
        String[] signedUp = signUp("+15550100");
        LocalUser user = new LocalUser();
        user.userId = signedUp[0];
        user.name = "Start";
        user.token = signedUp[1];
        user.updatedAtLeastOnce = true;
        account.authTokenProvider.setToken(user.token);
        account.user = user;
        account.saveUser();

        BounceActivity bounce = Robolectric.buildActivity(BounceActivity.class).setup().get();

        Intent next = shadowOf(bounce).getNextStartedActivity();
        assertEquals(ChatListActivity.class.getName(), next.getComponent().getClassName());
        SocketClient socket = InboxApp.getAppComponent().socketClient();
        // The socket's callbacks run on the main looper, which Robolectric only runs when idled.
        for (int i = 0; i < 200 && !socket.isConnected(); i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(socket.isConnected());
    }

    /** Signs a phone up on the stand-in server as the app does; returns {user id, token}. */
    private String[] signUp(String phone) throws Exception {
        final BlockingQueue<String> replies = new LinkedBlockingQueue<>();
        WebSocketClient ws = new WebSocketClient(new URI(server.wsUrl())) {
            @Override public void onOpen(ServerHandshake handshake) { }
            @Override public void onMessage(String message) { replies.add(message); }
            @Override public void onClose(int code, String reason, boolean remote) { }
            @Override public void onError(Exception ex) { }
        };
        assertTrue(ws.connectBlocking(10, TimeUnit.SECONDS));
        try {
            ws.send("{\"action\":\"auth.code\",\"key\":\"1\",\"body\":{\"phone\":\"" + phone + "\"}}");
            String challenge = body(replies).get("challenge").getAsString();
            ws.send("{\"action\":\"auth.confirm\",\"key\":\"2\",\"body\":{\"challenge\":\"" + challenge
                    + "\",\"code\":\"" + server.lastCode(phone) + "\"}}");
            String token = body(replies).get("token").getAsString();
            ws.send("{\"action\":\"auth.upgrade\",\"key\":\"3\",\"body\":{\"token\":\"" + token + "\"}}");
            return new String[]{body(replies).get("user").getAsString(), token};
        } finally {
            ws.closeBlocking();
        }
    }

    private static JsonObject body(BlockingQueue<String> replies) throws InterruptedException {
        String reply = replies.poll(10, TimeUnit.SECONDS);
        return new JsonParser().parse(reply).getAsJsonObject().getAsJsonObject("body");
    }
}
