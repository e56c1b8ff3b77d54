/*
 * Tests the minimum-version check that screens based on InboxBaseActivity run on start. Each test
 * sets the server's minimum build, runs BounceActivity to get the intent it starts and builds
 * ChatListActivity from it. It then inspects the latest dialog Robolectric recorded. tearDown only
 * disconnects the socket before stopping the server.
 */
package co.draverix.messenger.ui.activity.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import co.draverix.inbox_views.R;
import co.draverix.messenger.InboxApp;
import co.draverix.messenger.TestApp;
import co.draverix.messenger.ui.activity.BounceActivity;
import co.draverix.messenger.ui.activity.ChatListActivity;

import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** The version check every screen runs (the kill switch), against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class InboxBaseActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        TestApp.signIn(server, "+15551300101", "Me");
    }

    @After
    public void tearDown() throws Exception {
        InboxApp.getAppComponent().socketClient().disconnect(true);
        server.stop();
    }

    private ChatListActivity launch() {
        BounceActivity bounce = Robolectric.buildActivity(BounceActivity.class).setup().get();
        Intent next = shadowOf(bounce).getNextStartedActivity();
        // Builds the screen from whatever intent the launcher started, so it runs the same path as
        // a real start.
        return Robolectric.buildActivity(ChatListActivity.class, next).setup().get();
    }

    private static boolean killSwitchShown(ChatListActivity activity) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a showing MaterialDialog titled with the version-invalid string counts. Any other
        // latest dialog, or none, gives false. contentEquals compares the title's characters,
        // because getText returns a CharSequence.
        return dialog instanceof MaterialDialog && dialog.isShowing()
                && activity.getString(R.string.killswitch_version_invalid_title)
                .contentEquals(((MaterialDialog) dialog).getTitleView().getText());
    }

    @Test
    public void aServerMinimumAboveThisBuildShowsTheUpdateRequiredDialog() throws Exception {
        // One above the minimum that the second test accepts, so the check must fail.
        server.setMinimumAppBuild(1497317108L + 1);
        ChatListActivity main = launch();
        TestApp.idleUntil(() -> killSwitchShown(main));
        // The account stays: the user updates the app rather than signing in again.
        Thread.sleep(500);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(InboxApp.getAppComponent().accountManager().user != null);
        // Every later screen of the app shows it again on start.
        ShadowDialog.reset();
        ChatListActivity again = launch();
        assertTrue(killSwitchShown(again));
        // "Update" opens the app's store page.
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).performClick();
        Intent store = shadowOf(again).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store URI must end with the package-id query for this app.
        assertTrue(store.getDataString().endsWith("id=co.draverix.messenger"));
    }

    @Test
    public void aMinimumThisBuildMeetsLetsTheAppIn() throws Exception {
        // This minimum equals the value the app must meet, so an equal value passes: the
        // comparison is inclusive.
        server.setMinimumAppBuild(1497317108L);
        ChatListActivity main = launch();
        // A connected socket shows that startup went past the version check.
        TestApp.idleUntil(() -> InboxApp.getAppComponent().socketClient().isConnected());
        assertFalse(killSwitchShown(main));
    }
}
