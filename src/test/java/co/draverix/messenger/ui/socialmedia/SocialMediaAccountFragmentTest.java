/*
 * Robolectric test of linking and unlinking a Twitter account. It opens settings, taps the linked
 * accounts row through SettingsFragmentTest.clickRow, builds SocialMediaAccountActivity from the
 * intent that tap started, and flips the account's switch twice: on must show the linked username,
 * off must hide it and leave socialMediaManager reporting Twitter disconnected. setUp signs a user
 * in against a fresh StubServer; tearDown closes the socket before stopping the server.
 */
package co.draverix.messenger.ui.socialmedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import co.draverix.inbox_views.R;
import co.draverix.messenger.InboxApp;
import co.draverix.messenger.TestApp;
import co.draverix.messenger.ui.activity.FrameActivity;
import co.draverix.messenger.ui.activity.SocialMediaAccountActivity;
import co.draverix.messenger.ui.settings.SettingsFragmentTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** Linked accounts, opened from settings: Twitter through the stand-in sign-in. */
@RunWith(RobolectricTestRunner.class)
public class SocialMediaAccountFragmentTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        TestApp.signIn(server, "+15551300601", "Me");
    }

    @After
    public void tearDown() throws Exception {
        InboxApp.getAppComponent().socketClient().disconnect(true);
        server.stop();
    }

    @Test
    public void connectsAndDisconnectsTwitter() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FrameActivity.class)
                .putExtra("location", "SettingsFragment");
        FrameActivity settings = Robolectric.buildActivity(FrameActivity.class, intent).setup().get();
        SettingsFragmentTest.clickRow(settings, R.string.settings_row_title_linked_accounts);
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric records started activities instead of launching them, so the next screen is
        // built from this recorded intent.
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(SocialMediaAccountActivity.class.getName(), next.getComponent().getClassName());
        SocialMediaAccountActivity accounts = Robolectric.buildActivity(SocialMediaAccountActivity.class, next).setup().get();

        SwitchCompat toggle = (SwitchCompat) accounts.findViewById(2131755268);
        TextView username = (TextView) accounts.findViewById(2131755596);
        // With no account linked yet, the switch starts unchecked.
        assertFalse(toggle.isChecked());
        toggle.performClick();
        // Lets the sign-in flow and the UI updates posted by the click run before the switch and
        // label are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(toggle.isChecked());
        assertEquals(View.VISIBLE, username.getVisibility());
        // The label shows the username returned by the server's Twitter sign-in, with an "@" in
        // front.
        assertEquals("@standin", username.getText().toString());

        toggle.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(toggle.isChecked());
        // INVISIBLE rather than GONE: the label keeps its space in the layout when unlinked.
        assertEquals(View.INVISIBLE, username.getVisibility());
        assertFalse(InboxApp.getAppComponent().socialMediaManager().isTwitterConnected());
    }
}
