/*
 * Builds a DeltaEngine over a SnappyDataStore and a transport that is always offline. It registers
 * one listener on chatMessages and feeds server commands straight into processCommand. The
 * listener records each update it hears before and after apply. Its after hook also checks that
 * the store already reflects the change. The tests cover a merge and then a delete of one message,
 * and commands with another action or on paths the listener does not watch. They also cover a
 * merge and a delete in one body, and deleting a key that is a prefix of a sibling's key.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import bolts.Task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * A mutation pushed by the server reaches the delta engine's store and its
 * listeners.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DeltaEngineSyncTest {

    /**
     * Filled by the listener's after hook; the tests check its size and the updates it holds.
     */
    private final List<AtomUpdate> after = new ArrayList<AtomUpdate>();
    private final List<AtomUpdate> before = new ArrayList<AtomUpdate>();
    private DeltaEngine engine;

    @Before
    public void setUp() {
        // The database's context is set ahead of building the store below.
        SnappyDb.context = RuntimeEnvironment.getApplication();
        // With the offline transport, nothing reaches the engine but the commands the tests pass
        // in.
        engine = new DeltaEngine(new SnappyDataStore(), new OfflineTransport(),
                new Handler(Looper.getMainLooper()));
        engine.addListener(new AtomListener() {
            @Override
            public void onAfterApplyAtom(AtomUpdate update) {
                // the store already holds the change when listeners hear of it
                assertEquals(update.getDeletePaths().isEmpty(),
                        engine.hasValue("chatMessages", "chat1", "m1"));
                after.add(update);
            }

            @Override
            public void onBeforeApplyAtom(AtomUpdate update) {
                before.add(update);
            }
        }, "chatMessages", "+");
    }

    @Test
    public void pushedMutationIsStoredAndHeardByListeners() {
        engine.processCommand(new JsonObject("{\"action\":\"delta.mutation\",\"version\":1,"
                + "\"key\":\"k1\",\"body\":{\"$merge\":{\"chatMessages\":{\"chat1\":{\"m1\":"
                + "{\"key\":\"m1\",\"sender\":\"u2\",\"created\":123}}}}}}"), true);

        // The merged message can be read back as a node, field by field, and as the first child of
        // its chat.
        SettingsNode message = engine.getNode("chatMessages", "chat1", "m1");
        assertNotNull(message);
        assertEquals("u2", message.getStringAt("sender"));
        assertEquals(123L, message.getLong(0, "created"));
        assertEquals("m1", engine.getChildren("chatMessages", "chat1").get(0).getName());
        // One command gives exactly one update on each side of the apply.
        assertEquals(1, before.size());
        assertEquals(1, after.size());
        // The update is reported at the chat's path, with the merge keyed by message id beneath
        // it.
        assertEquals(Arrays.asList("chatMessages", "chat1"), after.get(0).path);
        assertEquals("u2", after.get(0).getMerge().getObject("m1").getString("sender"));

        engine.processCommand(new JsonObject("{\"action\":\"delta.mutation\",\"version\":1,"
                + "\"key\":\"k2\",\"body\":{\"$delete\":{\"chatMessages\":{\"chat1\":{\"m1\":1}}}}}"),
                true);

        // After the delete, both the message node and its fields are gone.
        assertNull(engine.getNode("chatMessages", "chat1", "m1"));
        assertFalse(engine.hasValue("chatMessages", "chat1", "m1", "sender"));
        assertEquals(2, after.size());
        // Delete paths are given relative to the update's path, here the bare message id.
        assertEquals(Arrays.asList("m1"), after.get(1).getDeletePaths());
    }

    @Test
    public void otherActionsAndUnwatchedPathsReachNoListener() {
        // The action is not delta.mutation, so its merge body is not applied, as the null check
        // below confirms.
        engine.processCommand(new JsonObject("{\"action\":\"drs.ping\",\"version\":1,"
                + "\"body\":{\"$merge\":{\"chatMessages\":{\"chat1\":{\"m1\":{\"key\":\"m1\"}}}}}}"), true);
        // This merge is applied, but userProfile is outside the watched path, so the listener
        // hears nothing.
        engine.processCommand(new JsonObject("{\"action\":\"delta.mutation\",\"version\":1,"
                + "\"body\":{\"$merge\":{\"userProfile\":{\"u2\":{\"name\":\"Bo\"}}}}}"), true);

        assertNull(engine.getNode("chatMessages", "chat1", "m1"));
        assertEquals("Bo", engine.getNode("userProfile", "u2").getStringAt("name"));
        assertTrue(after.isEmpty());
    }

    @Test
    public void mergeAndDeleteUnderOneParentAreBothApplied() {
        engine.processCommand(new JsonObject("{\"action\":\"delta.mutation\",\"version\":1,"
                + "\"body\":{\"$merge\":{\"userProfile\":{\"u2\":{\"name\":\"Bo\"}}}}}"), true);
        // One body holds both $merge and $delete under userProfile, and both must take effect.
        engine.processCommand(new JsonObject("{\"action\":\"delta.mutation\",\"version\":1,"
                + "\"body\":{\"$merge\":{\"userProfile\":{\"u3\":{\"name\":\"Cy\"}}},"
                + "\"$delete\":{\"userProfile\":{\"u2\":{\"name\":1}}}}}"), true);

        assertEquals("Cy", engine.getNode("userProfile", "u3").getStringAt("name"));
        assertFalse(engine.hasValue("userProfile", "u2", "name"));
    }

    @Test
    public void deletingAMessageKeepsTheMessageWhoseKeyItBegins() {
        // m1 is a prefix of m10, so a delete that matched keys by prefix would also take m10.
        engine.processCommand(new JsonObject("{\"action\":\"delta.mutation\",\"version\":1,\"body\":{\"$merge\":"
                + "{\"chatMessages\":{\"chat1\":{\"m1\":{\"key\":\"m1\"},\"m10\":{\"key\":\"m10\"}}}}}}"), true);
        engine.processCommand(new JsonObject("{\"action\":\"delta.mutation\",\"version\":1,"
                + "\"body\":{\"$delete\":{\"chatMessages\":{\"chat1\":{\"m1\":1}}}}}"), true);

        assertNull(engine.getNode("chatMessages", "chat1", "m1"));
        assertEquals("m10", engine.getNode("chatMessages", "chat1", "m10").getStringAt("key"));
    }

    /**
     * The engine's transport while the socket is down.
     */
    private static final class OfflineTransport extends RequestSender {
        @Override
        public Task<Object> connect() {
            return Task.forError(new IllegalStateException("offline"));
        }

        @Override
        public Task<JsonObject> queryPaths(List<String> paths) {
            // cast() keeps the same failure in a task of the requested result type, so every query
            // and send fails the way connect does.
            return connect().cast();
        }

        @Override
        public boolean isConnected() {
            return false;
        }

        @Override
        public Task<JsonObject> queryPage(String startId, long limit, String... path) {
            return connect().cast();
        }

        @Override
        public Task<JsonObject> query(String... path) {
            return connect().cast();
        }

        @Override
        public Task<JsonObject> send(KeyedOperation request) {
            return connect().cast();
        }
    }
}
