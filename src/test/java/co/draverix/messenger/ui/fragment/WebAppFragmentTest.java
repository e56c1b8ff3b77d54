/*
 * Opens the web app page from the chat list's toolbar menu, then checks the link text and its
 * share intent. setUp starts a StubServer and signs in. The test runs the launcher for the chat
 * list's intent, runs a menu action and idles the main looper. It then builds FrameActivity from
 * the intent the chat list started. shows searches the page's view tree for the link text.
 * Teardown disconnects the socket before stopping the server.
 */
package co.draverix.messenger.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.draverix.inbox_views.R;
import co.draverix.messenger.InboxApp;
import co.draverix.messenger.TestApp;
import co.draverix.messenger.ui.activity.BounceActivity;
import co.draverix.messenger.ui.activity.ChatListActivity;
import co.draverix.messenger.ui.activity.FrameActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The web app page, opened from the main screen's menu. */
@RunWith(RobolectricTestRunner.class)
public class WebAppFragmentTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        TestApp.signIn(server, "+15551300501", "Me");
    }

    @After
    public void tearDown() throws Exception {
        InboxApp.getAppComponent().socketClient().disconnect(true);
        server.stop();
    }

    /**
     * Depth-first search: true at the first TextView whose text matches exactly, false for other
     * leaves. contentEquals compares as CharSequence, so styled text also matches.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void showsTheWebAppLinkAndSharesIt() throws Exception {
        BounceActivity bounce = Robolectric.buildActivity(BounceActivity.class).setup().get();
        ChatListActivity main = Robolectric.buildActivity(ChatListActivity.class,
                shadowOf(bounce).getNextStartedActivity()).setup().get();
        ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(2131756015, 0);
        // Lets the menu action finish so the activity it starts is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        // The chat list opens pages through FrameActivity, and the location extra picks this page.
        assertEquals("WebAppFragment", next.getStringExtra("location"));
        FrameActivity frame = Robolectric.buildActivity(FrameActivity.class, next).setup().get();
        String link = frame.getString(R.string.settings_web_app_url);
        assertTrue(shows(frame.findViewById(R.id.activity_frame_container), link));

        frame.findViewById(R.id.share_web_link).performClick();
        // Sharing starts a chooser that wraps the real send intent, so the link is read from the
        // wrapped intent's EXTRA_TEXT.
        Intent chooser = shadowOf(frame).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(link, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }
}
