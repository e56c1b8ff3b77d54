/*
 * Drives the feedback flow end to end under Robolectric. Each test starts a StubServer and signs a
 * user in, then builds the launcher activity and opens the chat list with the intent it started. A
 * toolbar menu action opens a MaterialDialog, and the typed text is read back from the server's
 * stored data. Teardown disconnects the app's socket first and only then stops the server.
 */
package co.draverix.messenger.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.Toolbar;

import co.draverix.inbox_views.R;
import co.draverix.messenger.InboxApp;
import co.draverix.messenger.TestApp;
import co.draverix.messenger.data.entity.LocalUser;
import co.draverix.messenger.ui.activity.BounceActivity;
import co.draverix.messenger.ui.activity.ChatListActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** "Send feedback" from the main screen's menu, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackDialogFragmentTest {
    private StubServer server;
    /**
     * The signed-in user; the stored feedback entry must carry this user's id.
     */
    private LocalUser me;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        // signIn takes the server, so the server has to be started on the line before.
        me = TestApp.signIn(server, "+15551300401", "Me");
    }

    @After
    public void tearDown() throws Exception {
        InboxApp.getAppComponent().socketClient().disconnect(true);
        server.stop();
    }

    @Test
    public void sendsTheTypedFeedbackToTheServerAndRefusesAnEmptyOne() throws Exception {
        // BounceActivity is built only for the intent it starts next, which is handed to
        // ChatListActivity below.
        BounceActivity bounce = Robolectric.buildActivity(BounceActivity.class).setup().get();
        ChatListActivity main = Robolectric.buildActivity(ChatListActivity.class,
                shadowOf(bounce).getNextStartedActivity()).setup().get();
        // Polls until the socket reports connected, so the later send goes over a live connection.
        TestApp.idleUntil(() -> InboxApp.getAppComponent().socketClient().isConnected());

        ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(2131756017, 0);
        // Runs the main looper's pending work so the dialog posted by the menu action is showing
        // before getLatestDialog reads it.
        shadowOf(Looper.getMainLooper()).idle();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Nothing typed: the send button stays off.
        assertFalse(dialog.getActionButton(DialogAction.POSITIVE).isEnabled());

        // Setting text in the input is what turns the positive button on; the next assertion
        // checks that the dialog reacts to it.
        dialog.getInputEditText().setText("Love the drawings");
        assertTrue(dialog.getActionButton(DialogAction.POSITIVE).isEnabled());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // The send is asynchronous, so the test polls the server until a "feedback" node exists.
        TestApp.idleUntil(() -> server.get("feedback") != null);
        // Feedback is stored under a key the test does not know, so it takes the first child of
        // the node; the test sends only one feedback.
        Map.Entry<String, JsonElement> sent = server.get("feedback").getAsJsonObject().entrySet().iterator().next();
        JsonObject entry = sent.getValue().getAsJsonObject();
        assertEquals("Love the drawings", entry.get("feedback").getAsString());
        // The entry records the sender as well as the text, and the sender must be the signed-in
        // user.
        assertEquals(me.userId, entry.get("user").getAsString());
    }
}
