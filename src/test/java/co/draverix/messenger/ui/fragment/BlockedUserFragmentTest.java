/*
 * Robolectric test of the blocked users screen and unblocking from it. setUp gives Dan a profile
 * and has a second client on the signed-in number write Dan into that user's userBlocks. It then
 * runs BounceActivity and waits for the socket and for exactly one blocked user. The test opens
 * the screen through FrameActivity's "location" extra and taps Dan's blocked control. After
 * confirming the dialog, it waits first for the server entry to go and then for the list to empty.
 */
package co.draverix.messenger.ui.fragment;

import static co.draverix.messenger.OnScreen.showing;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import co.draverix.inbox_views.R;
import co.draverix.messenger.InboxApp;
import co.draverix.messenger.OnScreen;
import co.draverix.messenger.TestApp;
import co.draverix.messenger.TestStatics;
import co.draverix.messenger.data.entity.LocalUser;
import co.draverix.messenger.ui.activity.BounceActivity;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** The blocked users list (from settings) and unblocking from it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text takes its real size in the layout
public class BlockedUserFragmentTest {
    private StubServer server;
    private LocalUser me;
    private TestApp.Client dan;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        me = TestApp.signIn(server, "+15551200301", "Me");
        dan = new TestApp.Client(server, "+15551200302");
        dan.mutation("{\"$merge\":{\"userProfile\":{\"" + dan.user + "\":{\"name\":\"Dan\"}}}}");
        // A second client signed in with the user's own number writes into that user's block list.
        TestApp.Client mine = new TestApp.Client(server, "+15551200301");
        mine.mutation("{\"$merge\":{\"userBlocks\":{\"" + me.userId + "\":{\"" + dan.user + "\":{\"key\":\""
                + dan.user + "\"}}}}}");
        mine.close();
        // BounceActivity is run only to start the app; the activity it starts is not used.
        Robolectric.buildActivity(BounceActivity.class).setup();
        TestApp.idleUntil(() -> InboxApp.getAppComponent().socketClient().isConnected());
        // The screen opens only once peopleManager has loaded exactly one blocked user, Dan.
        TestApp.idleUntil(() -> InboxApp.getAppComponent().peopleManager().getBlockedUsers().getResult().size() == 1);
    }

    @After
    public void tearDown() throws Exception {
        dan.close();
        TestStatics.stopApp();
        server.stop();
    }

    @Test
    public void listsBlockedUsersAndUnblocks() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FrameActivity.class);
        intent.putExtra("location", "BlockedUserFragment");
        FrameActivity activity = Robolectric.buildActivity(FrameActivity.class, intent).setup().visible().get();
        // The list uses the platform id android.R.id.list.
        RecyclerView list = (RecyclerView) activity.findViewById(android.R.id.list);
        TestApp.idleUntil(() -> OnScreen.row(list, showing("Dan")) != null);

        OnScreen.tap(OnScreen.row(list, showing("Dan")).findViewById(R.id.blocked));
        // The confirmation dialog shows up asynchronously, so it is polled for as a MaterialDialog
        // before its positive button is pressed.
        TestApp.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();

        // The block must first disappear from the server at userBlocks/<me>/<dan>, and then the
        // list must drop to zero rows.
        TestApp.idleUntil(() -> server.get("userBlocks/" + me.userId + "/" + dan.user) == null);
        TestApp.idleUntil(() -> list.getAdapter().getItemCount() == 0);
    }
}
