package co.draverix.messenger;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.os.Looper;

import co.draverix.messenger.data.entity.LocalUser;
import co.draverix.messenger.location.InboxLocationService;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;
import unnamed.PrefsStore;
import unnamed.ProfileDependencies;

/** What the job tests share: the stand-in server, a signed-in app, another client, waiting. */
public final class TestApp {
    private TestApp() {
    }

    /**
     * Starts the stand-in server on a free port and points the app's "debug" settings at it, after
     * clearing the statics an earlier test's app left behind (TestStatics).
     */
    public static StubServer startServer() {
        try {
            TestStatics.reset();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        StubServer server = StubServer.start(0);
        PrefsStore.prefs = null; // static: the app opens this test's "debug" preferences again
        RuntimeEnvironment.getApplication().getSharedPreferences("debug", Context.MODE_PRIVATE).edit()
                .putString("deltaWsUrl", server.wsUrl())
                .putString("deltaUrl", server.httpUrl())
                .putString("serverUrl", server.httpUrl())
                .putString("contentUrl", server.httpUrl())
                .putString("photoUrl", server.httpUrl() + "/")
                .putString("avatarUrl", server.httpUrl() + "/")
                .commit();
        // Robolectric's bindService hands over only a binder registered here: the location
        // service's own, as a device would.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), InboxLocationService.class),
                Robolectric.setupService(InboxLocationService.class).onBind(null));
        return server;
    }

    /**
     * Signs a phone up on the server and stores the account through the app's own account code,
     * with a profile name, as a finished sign-up leaves it. Returns the user.
     */
    public static LocalUser signIn(StubServer server, String phone, String name) throws Exception {
        InboxApp app = (InboxApp) RuntimeEnvironment.getApplication();
        app.initialize();
        Client other = new Client(server, phone);
        try {
            other.mutation("{\"$merge\":{\"userProfile\":{\"" + other.user + "\":{\"name\":\"" + name + "\"}}}}");
        } finally {
            other.close();
        }
        ProfileDependencies account = InboxApp.getAppComponent().accountManager();
        LocalUser user = new LocalUser();
        user.userId = other.user;
        user.name = name;
        user.token = other.token;
        user.updatedAtLeastOnce = true;
        account.authTokenProvider.setToken(user.token);
        account.user = user;
        account.saveUser();
        account.restoreUser(); // as the app's next start does
        return user;
    }

    /** Runs the main looper until the condition holds (socket callbacks post there). */
    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(50);
        }
        assertTrue("condition not met in 20 s", condition.call());
    }

    /** Another signed-in client of the server, speaking the delta protocol over its own socket. */
    public static final class Client {
        public final String user;
        public final String token;
        /** Pushes (delta.mutation frames) the server sent this client. */
        public final BlockingQueue<JsonObject> pushes = new LinkedBlockingQueue<>();
        private final BlockingQueue<JsonObject> replies = new LinkedBlockingQueue<>();
        private final WebSocketClient ws;
        private int key;

        /** Signs the phone up (or in) and subscribes, as the app does. */
        public Client(StubServer server, String phone) throws Exception {
            ws = new WebSocketClient(new URI(server.wsUrl())) {
                @Override public void onOpen(ServerHandshake handshake) { }
                @Override public void onMessage(String message) {
                    JsonObject frame = new JsonParser().parse(message).getAsJsonObject();
                    (frame.has("key") ? replies : pushes).add(frame);
                }
                @Override public void onClose(int code, String reason, boolean remote) { }
                @Override public void onError(Exception ex) { }
            };
            assertTrue(ws.connectBlocking(10, TimeUnit.SECONDS));
            String challenge = send("auth.code", "{\"phone\":\"" + phone + "\"}").getAsJsonObject()
                    .get("challenge").getAsString();
            token = send("auth.confirm", "{\"challenge\":\"" + challenge + "\",\"code\":\""
                    + server.lastCode(phone) + "\"}").getAsJsonObject().get("token").getAsString();
            user = send("auth.upgrade", "{\"token\":\"" + token + "\"}").getAsJsonObject().get("user").getAsString();
            send("delta.subscribe", "{}");
        }

        /** Sends one request and returns the body of its answer (drs.error bodies too). */
        public JsonElement send(String action, String body) throws InterruptedException {
            String k = String.valueOf(++key);
            ws.send("{\"action\":\"" + action + "\",\"key\":\"" + k + "\",\"body\":" + body + "}");
            JsonObject reply = replies.poll(30, TimeUnit.SECONDS);
            assertTrue("no answer to " + action, reply != null && k.equals(reply.get("key").getAsString()));
            return reply.get("body");
        }

        public JsonElement mutation(String body) throws InterruptedException {
            return send("delta.mutation", body);
        }

        public void close() throws InterruptedException {
            ws.closeBlocking();
        }
    }
}
