/*
 * Robolectric tests that drive the settings screen, opened as FrameActivity with the "location"
 * extra set to "SettingsFragment", against a StubServer that setUp starts and signs a user into
 * before any screen is built. Tests open the screen with openSettings, tap rows by their visible
 * text through clickRow, then poll with TestApp.idleUntil until the server's data or the in-memory
 * account reflects the tap, and only then assert. Server paths are built from the signed-in user's
 * id, so the sign-in in setUp must come first. tearDown closes the app's socket before stopping
 * the server.
 */
package co.draverix.messenger.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import co.draverix.inbox_views.R;
import co.draverix.messenger.InboxApp;
import co.draverix.messenger.OnScreen;
import co.draverix.messenger.TestApp;
import co.draverix.messenger.data.entity.LocalUser;
import co.draverix.messenger.ui.activity.AuthActivity;
import co.draverix.messenger.ui.activity.BounceActivity;
import co.draverix.messenger.ui.activity.FrameActivity;
import co.draverix.messenger.ui.activity.WebPageActivity;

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

import unnamed.ChatIds;
import unnamed.PrefsStore;

/** The settings screen, opened as the main screen's menu opens it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text takes its real size in the layout
public class SettingsFragmentTest {
    /**
     * Started fresh for every test in setUp and stopped in tearDown; tests read what the app wrote
     * with server.get(path), which yields null until the path exists.
     */
    private StubServer server;
    /**
     * The account signed in by setUp; its userId is the key in every "userData/<id>/..." path the
     * tests check.
     */
    private LocalUser me;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        me = TestApp.signIn(server, "+16505551301", "Me");
    }

    @After
    public void tearDown() throws Exception {
        // The socket is closed while the server is still up, and only then is the server stopped,
        // so no test leaves a live connection behind for the next one.
        InboxApp.getAppComponent().socketClient().disconnect(true);
        server.stop();
    }

    /**
     * Builds FrameActivity with the fragment's tag as "location"; setup().visible() attaches it to
     * a window so OnScreen taps and inWindow checks work. It then waits for the socket, because
     * row taps that write settings need a connection.
     */
    private FrameActivity openSettings() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FrameActivity.class);
        intent.putExtra("location", "SettingsFragment");
        FrameActivity activity = Robolectric.buildActivity(FrameActivity.class, intent).setup().visible().get();
        TestApp.idleUntil(() -> InboxApp.getAppComponent().socketClient().isConnected());
        return activity;
    }

    /**
     * Taps the settings row showing the text, swiping the list to it as a finger does; the activity
     * is built with setup().visible(), as the user sees it.
     */
    public static void clickRow(FrameActivity activity, int text) throws Exception {
        // Shared with other test classes. The resource id is turned into its displayed string, and
        // OnScreen.tap finds and taps the row with that text inside the settings RecyclerView.
        OnScreen.tap((RecyclerView) activity.findViewById(R.id.settings_list), activity.getString(text));
    }

    @Test
    public void theBackArrowIsShownAndClosesTheScreen() throws Exception {
        FrameActivity settings = openSettings();
        // The fragment is found under the same tag that the "location" extra named.
        SettingsFragment fragment = (SettingsFragment) settings.getSupportFragmentManager().findFragmentByTag("SettingsFragment");
        View arrow = OnScreen.backArrow(fragment.mToolbar);
        // Fails both when the toolbar has no back arrow and when it has one that is not laid out
        // in the window.
        assertTrue("no back arrow in the window", arrow != null && OnScreen.inWindow(arrow));
        OnScreen.tap(arrow);
        assertTrue(settings.isFinishing());
    }

    @Test
    public void notificationAndSearchSettingsAreSavedToTheAccountAndReadBack() throws Exception {
        FrameActivity settings = openSettings();
        clickRow(settings, R.string.settings_hide_from_search);
        clickRow(settings, R.string.settings_content_message_preview);
        // Both server writes arrive asynchronously, so asserting before both paths exist would
        // race the app.
        TestApp.idleUntil(() -> server.get("userData/" + me.userId + "/settings/privacy/search") != null
                && server.get("userData/" + me.userId + "/settings/push/preview") != null
                && InboxApp.getAppComponent().accountManager().user.preferences.hideFromSearch); // the app's answer is in
        // The server stores the opposite of the local flag: with hideFromSearch true locally,
        // privacy/search is saved as false.
        assertFalse(server.get("userData/" + me.userId + "/settings/privacy/search").getAsBoolean());

        // After a restart the account read back holds what was saved.
        InboxApp.getAppComponent().accountManager().restoreUser();
        // restoreUser reloads the account from storage, so this checks the saved value rather than
        // the in-memory one.
        assertTrue(InboxApp.getAppComponent().accountManager().user.preferences.hideFromSearch);

        // Nearby opt-out: with location allowed, the nearby row records the opt-out and shows off.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        SettingsFragment fragment = (SettingsFragment) settings.getSupportFragmentManager().findFragmentByTag("SettingsFragment");
        // The opt-out is reset to false first, so the tap below has a known starting state to flip
        // from.
        fragment.nearbyManager.setHasUserOptedOut(false);
        clickRow(settings, R.string.settings_nearby_hide);
        assertTrue(fragment.nearbyManager.hasUserOptedOut());
        assertFalse(fragment.isNearbyEnabled());
    }

    @Test
    public void turningTeamInboxNotificationsBackOnUnmutesTheTeamChat() throws Exception {
        TestApp.Client team = new TestApp.Client(server, "+16505551302");
        PrefsStore.putString("teamInboxUserId", team.user); // the team inbox account, as the app's config names it
        // The mute flag sits under the private chat id of the two accounts, in the signed-in
        // user's own entry.
        String mute = "chatUsers/" + ChatIds.buildPrivateId(me.userId, team.user) + "/" + me.userId + "/mute";
        FrameActivity settings = openSettings();
        SettingsFragment fragment = (SettingsFragment) settings.getSupportFragmentManager().findFragmentByTag("SettingsFragment");
        // The first tap turns team inbox notifications off: the app writes the mute entry and
        // clears the preference.
        clickRow(settings, R.string.settings_hint_notification_team_inbox);
        TestApp.idleUntil(() -> server.get(mute) != null && !fragment.userSession.user.preferences.receiveTeamInboxNotifications);
        // The second tap turns them back on; the mute entry must then be removed from the server
        // and the chat no longer be muted locally.
        clickRow(settings, R.string.settings_hint_notification_team_inbox);
        TestApp.idleUntil(() -> fragment.userSession.user.preferences.receiveTeamInboxNotifications);
        assertNull(server.get(mute));
        assertFalse(fragment.chatManager.isChatMuted(ChatIds.buildPrivateId(me.userId, team.user)));
        team.close();
    }

    @Test
    public void savedSettingsComeBackFromTheServerWhenSigningInAgain() throws Exception {
        FrameActivity settings = openSettings();
        clickRow(settings, R.string.settings_hide_from_search);
        TestApp.idleUntil(() -> server.get("userData/" + me.userId + "/settings/privacy/search") != null);
        // Finishing the screen and logging out drops the local account, so after the new sign-in
        // the preference can only come from the server.
        settings.finish();
        InboxApp.getAppComponent().accountManager().logout();
        TestApp.idleUntil(() -> InboxApp.getAppComponent().accountManager().user == null);

        // Signing in again with the same phone, as on a new install.
        BounceActivity bounce = Robolectric.buildActivity(BounceActivity.class).setup().get();
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class, shadowOf(bounce).getNextStartedActivity()).setup().get();
        auth.findViewById(R.id.lets_go_button).performClick();
        // Lets the main looper run 100 ms of posted work so the screen shown after "lets go" is
        // ready for the phone number.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        ((TextView) auth.findViewById(R.id.phone_number)).setText("6505551301");
        // Lets 600 ms of main-looper work run after typing, before Continue is pressed.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        auth.findViewById(R.id.action_continue).performClick();
        TestApp.idleUntil(() -> auth.findViewById(R.id.verification_code) != null);
        ((TextView) auth.findViewById(R.id.verification_code)).setText(server.lastCode("+16505551301"));
        auth.findViewById(R.id.action_continue).performClick();
        TestApp.idleUntil(auth::isFinishing);
        LocalUser again = InboxApp.getAppComponent().accountManager().user;
        // Same user id and the saved preference prove the account was found again and its settings
        // were read back from the server.
        assertEquals(me.userId, again.userId);
        assertTrue(again.preferences.hideFromSearch);
    }

    @Test
    public void termsPrivacyAndLicencesOpenInTheWebPageScreen() throws Exception {
        FrameActivity settings = openSettings();
        // Each pair is {row text, expected URL string}; every row must open WebPageActivity
        // loading its URL.
        int[][] rows = {{R.string.settings_content_terms, R.string.termsURL},
                {R.string.settings_content_privacy_policy, R.string.privacyURL},
                {R.string.settings_content_licenses, R.string.licenseURL}};
        for (int[] row : rows) {
            clickRow(settings, row[0]);
            // Lets the click's posted work run so the started activity is recorded before it is
            // read.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Intent next = shadowOf(settings).getNextStartedActivity();
            assertEquals(WebPageActivity.class.getName(), next.getComponent().getClassName());
            WebPageActivity page = Robolectric.buildActivity(WebPageActivity.class, next).setup().get();
            android.webkit.WebView web = (android.webkit.WebView) page.findViewById(R.id.web_view);
            assertEquals(settings.getString(row[1]), shadowOf(web).getLastLoadedUrl());
        }
    }

    @Test
    public void theWebPageTurnedAroundStillHidesItsProgressWhenThePageFinishes() throws Exception {
        FrameActivity settings = openSettings();
        clickRow(settings, R.string.settings_content_terms);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent next = shadowOf(settings).getNextStartedActivity();
        // recreate() destroys and rebuilds the activity, as a rotation does; the rebuilt web view
        // must still have a client.
        WebPageActivity page = Robolectric.buildActivity(WebPageActivity.class, next).setup().recreate().get();
        android.webkit.WebView web = (android.webkit.WebView) page.findViewById(R.id.web_view);
        assertNotNull(shadowOf(web).getWebViewClient());
        // onPageFinished is called directly, as the web view would call it when the page finishes
        // loading.
        shadowOf(web).getWebViewClient().onPageFinished(web, settings.getString(R.string.termsURL));
        assertEquals(View.GONE, page.findViewById(R.id.progress_circle).getVisibility());
    }

    @Test
    public void logoutGoesBackToSignUpAndWipesLocalData() throws Exception {
        FrameActivity settings = openSettings();
        // A key written before logout, used to check that local data is wiped.
        InboxApp.getAppComponent().keyValueStore().putString("p13:left:behind", "x");
        clickRow(settings, R.string.settings_content_logout);
        // The logout row asks for confirmation first; the positive button confirms it.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        TestApp.idleUntil(() -> InboxApp.getAppComponent().accountManager().user == null);
        assertNull(RuntimeEnvironment.getApplication().getSharedPreferences("inbox_auth_settings", 0).getString("localUser", null));
        // Polled rather than asserted at once, since the key may still be there right after the
        // user becomes null.
        TestApp.idleUntil(() -> !InboxApp.getAppComponent().keyValueStore().containsKey("p13:left:behind"));
        BounceActivity bounce = Robolectric.buildActivity(BounceActivity.class).setup().get();
        // With nobody signed in, the start screen sends the user to AuthActivity again.
        assertEquals(AuthActivity.class.getName(), shadowOf(bounce).getNextStartedActivity().getComponent().getClassName());
    }
}
