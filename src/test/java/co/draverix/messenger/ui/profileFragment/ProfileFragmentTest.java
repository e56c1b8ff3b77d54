/*
 * Drives another user's profile screen in FrameActivity against a StubServer and checks each
 * action by the entry it leaves on the server or by the activity it starts. setUp starts the
 * server, signs in one account, creates a second client whose profile name the screen must show,
 * then runs BounceActivity and waits for the socket to connect, so each test starts online.
 * tearDown closes the second client before stopping the app and then the server.
 */
package co.draverix.messenger.ui.profileFragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import co.draverix.inbox_views.R;
import co.draverix.messenger.InboxApp;
import co.draverix.messenger.TestApp;
import co.draverix.messenger.TestStatics;
import co.draverix.messenger.TestSupport;
import co.draverix.messenger.data.entity.LocalUser;
import co.draverix.messenger.ui.activity.BounceActivity;
import co.draverix.messenger.ui.activity.ChatActivity;
import co.draverix.messenger.ui.activity.FrameActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The profile of another user: add, delete, block, unblock, message. */
@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {
    private StubServer server;
    private LocalUser me;
    /**
     * Second account whose profile is opened; its user id is the last segment of every server path
     * the tests check.
     */
    private TestApp.Client cat;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        me = TestApp.signIn(server, "+15551200201", "Me");
        cat = new TestApp.Client(server, "+15551200202");
        cat.mutation("{\"$merge\":{\"userProfile\":{\"" + cat.user + "\":{\"name\":\"Cat\"}}}}");
        // BounceActivity is set up so the app connects; the wait below holds until the socket
        // client reports connected.
        Robolectric.buildActivity(BounceActivity.class).setup();
        TestApp.idleUntil(() -> InboxApp.getAppComponent().socketClient().isConnected());
    }

    @After
    public void tearDown() throws Exception {
        cat.close();
        TestStatics.stopApp();
        server.stop();
    }

    /**
     * Waits until the latest dialog is a showing MaterialDialog, then presses its positive button;
     * both block and unblock go through this confirmation before anything is written.
     */
    private void confirmDialog() throws Exception {
        TestApp.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && ShadowDialog.getLatestDialog().isShowing());
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
    }

    @Test
    public void addDeleteBlockUnblockAndMessage() throws Exception {
        // The location extra picks the fragment FrameActivity shows, and inbox_user_id names the
        // user whose profile it loads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FrameActivity.class);
        intent.putExtra("location", "ProfileFragment");
        intent.putExtra("inbox_user_id", cat.user);
        FrameActivity activity = Robolectric.buildActivity(FrameActivity.class, intent).setup().get();
        // Paths of the contact entry and the block entry from this account to the other;
        // server.get gives null when an entry is absent.
        String contact = "userContacts/" + me.userId + "/" + cat.user;
        String block = "userBlocks/" + me.userId + "/" + cat.user;
        // Waits for the name to load from the server before any button is tapped.
        TestApp.idleUntil(() -> "Cat".equals(((android.widget.TextView) activity.findViewById(R.id.name)).getText().toString()));

        activity.findViewById(R.id.contact_detail_fab).performClick();
        // The add button writes the contact entry; the test waits for the delete button to show
        // before tapping it.
        TestApp.idleUntil(() -> server.get(contact) != null);

        TestApp.idleUntil(() -> activity.findViewById(R.id.delete).isShown());
        activity.findViewById(R.id.delete).performClick();
        TestApp.idleUntil(() -> server.get(contact) == null);

        // The same block button toggles: the first confirmed tap writes the block entry, the
        // second removes it.
        activity.findViewById(R.id.block).performClick();
        confirmDialog();
        TestApp.idleUntil(() -> server.get(block) != null);

        activity.findViewById(R.id.block).performClick();
        confirmDialog();
        TestApp.idleUntil(() -> server.get(block) == null);

        activity.findViewById(R.id.messege).performClick();
        // The started intent is matched by its component class name.
        TestSupport.started(activity, i -> ChatActivity.class.getName().equals(i.getComponent().getClassName()));
    }

    @Test
    public void profileStaysOpenWhenTheActivityIsRecreated() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FrameActivity.class);
        intent.putExtra("location", "ProfileFragment");
        intent.putExtra("inbox_user_id", cat.user);
        ActivityController<FrameActivity> controller = Robolectric.buildActivity(FrameActivity.class, intent).setup();

        // recreate() destroys and rebuilds the activity; the profile must load its name again
        // without the activity finishing or any toast appearing.
        controller.recreate();
        FrameActivity activity = controller.get();
        TestApp.idleUntil(() -> "Cat".equals(((android.widget.TextView) activity.findViewById(R.id.name)).getText().toString()));
        assertFalse(activity.isFinishing());
        assertNull(ShadowToast.getLatestToast());
    }
}
