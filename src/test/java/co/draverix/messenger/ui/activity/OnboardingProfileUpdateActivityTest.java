/*
 * Robolectric tests cover the profile step that follows phone sign-up. signUpAndLaunch verifies a
 * number through PhoneVerificationManager, using the code the StubServer recorded for it, and then
 * builds the activity that BounceActivity routes to. Helpers answer the activity's for-result
 * starts (gallery, then crop) and its permission requests by feeding results back through its
 * shadow. MediaScan, registered under the media authority, answers the provider call the camera
 * intent needs. Assertions read back profile fields on the server, the account manager's login
 * state and the next started activity. Each test gets a fresh server, and the app and the server
 * are stopped afterwards.
 */
package co.draverix.messenger.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.content.pm.PackageManager;
import android.provider.MediaStore;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import co.draverix.inbox_views.R;
import co.draverix.messenger.InboxApp;
import co.draverix.messenger.TestApp;
import co.draverix.messenger.TestStatics;

import bolts.Task;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;
import unnamed.AppComponent;
import unnamed.PhoneVerificationManager;

/** The profile step after a phone sign-up: name, username, picture, permission pages, chat list. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingProfileUpdateActivityTest {
    private StubServer server;

    @Before
    public void pointAtStandInServer() {
        // A new server per test, so accounts and usernames do not carry over between tests.
        server = TestApp.startServer();
    }

    @After
    public void stopServer() {
        // The app is stopped before the server it is connected to.
        TestStatics.stopApp();
        server.stop();
    }

    /** Verifies the phone through the app's own verification code, then starts the app. */
    private OnboardingProfileUpdateActivity signUpAndLaunch(String phone) throws Exception {
        InboxApp app = (InboxApp) RuntimeEnvironment.getApplication();
        // The app is initialized first, so getAppComponent below has components to return.
        app.initialize();
        AppComponent c = InboxApp.getAppComponent();
        // Built from the app's own event bus, account manager, socket client and delta engine, so
        // a successful verification signs in the running app.
        PhoneVerificationManager verification = new PhoneVerificationManager(app, c.eventBus(), c.accountManager(),
                c.socketClient(), c.deltaEngine());
        verification.e164PhoneNumber = phone;
        // Asks for a code, and waits until the server has one to report through lastCode.
        final Task<String> asked = verification.verifyPhone(false);
        TestApp.idleUntil(asked::isCompleted);
        final Task<Void> confirmed = verification.verifyCode(server.lastCode(phone));
        TestApp.idleUntil(confirmed::isCompleted);
        // A faulted task fails here with its error as the message, not later with a confusing
        // routing check.
        assertFalse(String.valueOf(confirmed.getError()), confirmed.isFaulted());

        // BounceActivity decides the first screen after sign-up, and the test requires it to be
        // the profile step.
        Intent next = shadowOf(Robolectric.buildActivity(BounceActivity.class).setup().get()).getNextStartedActivity();
        assertEquals(OnboardingProfileUpdateActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(OnboardingProfileUpdateActivity.class, next).setup().get();
    }

    /**
     * The device's media provider, as far as starting a camera intent needs it: Android turns the
     * file:// output of the picker's camera intent into a content Uri by asking it to scan the file.
     */
    public static final class MediaScan extends ContentProvider {
        /**
         * Ignores method and arguments and always returns a bundle whose EXTRA_STREAM is the same
         * fixed content Uri.
         */
        @Override public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/1"));
            return out;
        }
        /**
         * Returning true marks the provider as created; the remaining operations store nothing.
         */
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** The next activity started for that request code (starts without a result are skipped). */
    private static Intent startedFor(ShadowActivity shadow, int requestCode) throws Exception {
        // On each pass, for-result starts with another request code are dropped from the queue
        // head until one with the wanted code leads or the queue is empty.
        TestApp.idleUntil(() -> {
            while (shadow.peekNextStartedActivityForResult() != null
                    && shadow.peekNextStartedActivityForResult().requestCode != requestCode) {
                shadow.getNextStartedActivityForResult();
            }
            return shadow.peekNextStartedActivityForResult() != null;
        });
        // Consumes the matching start, so a second call waits for a new one.
        return shadow.getNextStartedActivityForResult().intent;
    }

    /** Picks the picture in the gallery, then does the crop screen's part: writes the square. */
    private static void answerPick(Activity activity, File picture) throws Exception {
        ShadowActivity shadow = shadowOf(activity);
        // The gallery start is answered OK with the picture's file Uri as data.
        Intent gallery = startedFor(shadow, 44532);
        shadow.receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // After the gallery result the activity starts the crop request; its "output" extra names
        // the file it expects.
        Intent crop = startedFor(shadow, 6709);
        Uri out = crop.getParcelableExtra("output");
        // A few fixed bytes are written to that path in place of the crop screen's output.
        try (FileOutputStream o = new FileOutputStream(new File(out.getPath()))) {
            o.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        }
        // An empty OK result; the activity has to read the file at the output Uri it chose.
        shadow.receiveResult(crop, Activity.RESULT_OK, new Intent());
    }

    @Test
    public void profileStepThenPermissionPagesThenChatList() throws Exception {
        final OnboardingProfileUpdateActivity profile = signUpAndLaunch("+16505550511");
        // The signed-in user's id, used for the server profile paths below.
        String user = InboxApp.getAppComponent().accountManager().user.userId;
        final View done = profile.findViewById(R.id.done);
        ((TextView) profile.findViewById(R.id.name)).setText("Pat Five");
        ((TextView) profile.findViewById(R.id.username)).setText("patfive");
        // Done turns on only after the name and username pass checks, which finish asynchronously.
        TestApp.idleUntil(done::isEnabled);

        // Storage and camera are both granted before the picture button is pressed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        File picture = File.createTempFile("gallery", ".jpg");
        try (FileOutputStream o = new FileOutputStream(picture)) {
            o.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 9, (byte) 0xFF, (byte) 0xD9});
        }
        // Registered before the click, so the camera intent's provider call has an answer.
        Robolectric.setupContentProvider(MediaScan.class, MediaStore.AUTHORITY);
        profile.findViewById(R.id.change_profile_picture).performClick();
        answerPick(profile, picture);
        // The picture is done once the server's profile holds it.
        TestApp.idleUntil(() -> server.get("userProfile/" + user + "/picture") != null);

        done.performClick();
        // Waits for both the permissions fragment, by its tag, and its action button to exist.
        TestApp.idleUntil(() -> profile.getSupportFragmentManager().findFragmentByTag("onboarding_permissions") != null
                && profile.findViewById(R.id.permission_action) != null);
        // Done saved the typed username and name to the server.
        assertEquals("patfive", server.get("userProfile/" + user + "/username").getAsString());
        assertEquals("Pat Five", server.get("userProfile/" + user + "/name").getAsString());

        // Location page: allowed; contacts page: refused, which ends onboarding.
        final ViewPager pages = (ViewPager) profile.findViewById(R.id.view_pager);
        profile.findViewById(R.id.permission_action).performClick();
        // Granting location moves the pager to the second page, index 1.
        answerPermission(profile, Manifest.permission.ACCESS_FINE_LOCATION, true);
        TestApp.idleUntil(() -> pages.getCurrentItem() == 1);
        profile.findViewById(R.id.permission_action).performClick();
        // Refusing contacts ends onboarding, so the activity finishes.
        answerPermission(profile, Manifest.permission.READ_CONTACTS, false);
        TestApp.idleUntil(profile::isFinishing);
        assertChatListNext(profile);

        // Restarting the app goes straight to the chat list.
        assertChatListNext(Robolectric.buildActivity(BounceActivity.class).setup().get());
    }

    @Test
    public void backLogsOutToSignUp() throws Exception {
        OnboardingProfileUpdateActivity profile = signUpAndLaunch("+16505550512");

        // Back on the profile step logs out instead of returning.
        profile.onBackPressed();

        assertTrue(profile.isFinishing());
        // Login state 0 after logout; the test on the permission page expects 1 while still signed
        // in.
        assertEquals(0, InboxApp.getAppComponent().accountManager().getLoginState());
        Intent bounce = shadowOf(profile).getNextStartedActivity();
        // The started BounceActivity is run with its intent, and it must route on to AuthActivity.
        Intent next = shadowOf(Robolectric.buildActivity(BounceActivity.class, bounce).setup().get()).getNextStartedActivity();
        assertEquals(AuthActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void backOnPermissionPageReturnsToProfileStep() throws Exception {
        final OnboardingProfileUpdateActivity profile = signUpAndLaunch("+16505550515");
        ((TextView) profile.findViewById(R.id.name)).setText("Lee");
        ((TextView) profile.findViewById(R.id.username)).setText("lee5");
        final View done = profile.findViewById(R.id.done);
        TestApp.idleUntil(done::isEnabled);
        done.performClick();
        TestApp.idleUntil(() -> profile.findViewById(R.id.permission_action) != null);

        // Back from the permission page returns to the profile step without finishing or logging
        // out.
        profile.onBackPressed();
        // Runs the fragment change the back press posted before the views are checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(profile.isFinishing());
        assertNotNull(profile.findViewById(R.id.done));
        assertEquals(1, InboxApp.getAppComponent().accountManager().getLoginState());
    }

    @Test
    public void usernameCheckFacebookImportAndTermsLink() throws Exception {
        // Another account takes "taken5" and closes before sign-up, so the check finds it taken on
        // the server.
        TestApp.Client other = new TestApp.Client(server, "+16505550514");
        other.mutation("{\"$merge\":{\"userProfile\":{\"" + other.user + "\":{\"username\":\"taken5\"}}}}");
        other.close();
        final OnboardingProfileUpdateActivity profile = signUpAndLaunch("+16505550513");
        final View done = profile.findViewById(R.id.done);
        final TextView error = (TextView) profile.findViewById(R.id.error);
        ((TextView) profile.findViewById(R.id.name)).setText("Sam");

        ((TextView) profile.findViewById(R.id.username)).setText("taken5");
        // The username check runs asynchronously, so the test waits for the error to show.
        TestApp.idleUntil(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(profile.getString(R.string.settings_validation_username_already_taken), error.getText().toString());
        assertFalse(done.isEnabled());

        ((TextView) profile.findViewById(R.id.username)).setText("ab");
        TestApp.idleUntil(() -> error.getText().toString().equals(
                profile.getString(R.string.settings_validation_username_min_length)));
        assertFalse(done.isEnabled());
        // A name edited while the username stands rejected leaves Done off.
        ((TextView) profile.findViewById(R.id.name)).setText("Sam Lee");
        assertFalse(done.isEnabled());
        ((TextView) profile.findViewById(R.id.name)).setText("Sam");

        ((TextView) profile.findViewById(R.id.username)).setText("free5");
        // An accepted username turns Done on and hides the error entirely, as GONE.
        TestApp.idleUntil(done::isEnabled);
        assertEquals(View.GONE, error.getVisibility());

        // The Facebook sign-in stand-in has no profile to give: the form stays as typed.
        profile.findViewById(R.id.facebook).performClick();
        // Runs whatever the sign-in click posted before the form is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Sam", ((TextView) profile.findViewById(R.id.name)).getText().toString());
        assertTrue(done.isEnabled());

        // The terms link opens the terms page.
        profile.findViewById(R.id.terms_link).performClick();
        // The terms link starts WebPageActivity with the terms URL under page_url.
        Intent page = shadowOf(profile).getNextStartedActivity();
        assertEquals(WebPageActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(profile.getString(R.string.termsURL), page.getStringExtra("page_url"));
    }

    /** The user's answer to the permission the activity asked for last. */
    private static void answerPermission(Activity activity, String permission, boolean allow) throws Exception {
        ShadowActivity shadow = shadowOf(activity);
        // Requests arrive asynchronously, so it waits until the last one asks first for the
        // expected permission.
        TestApp.idleUntil(() -> shadow.getLastRequestedPermission() != null
                && shadow.getLastRequestedPermission().requestedPermissions[0].equals(permission));
        if (allow) {
            // Granted before the callback, so a permission check made inside it sees the new
            // state.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
        }
        // As the system's dispatch does: the activity may ask again afterwards.
        ReflectionHelpers.setField(activity, "mHasCurrentPermissionsRequest", false);
        // Uses the request code of the last request, so the activity matches the answer to its own
        // request.
        activity.onRequestPermissionsResult(shadow.getLastRequestedPermission().requestCode, new String[]{permission},
                new int[]{allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        // Runs the page change or finish that the callback posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Follows the activity's start of BounceActivity (or is it) on to the chat list, and opens it. */
    private static void assertChatListNext(Activity activity) {
        // Takes the activity's next start; if that is BounceActivity, it is run and its own next
        // start is used instead.
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next.getComponent().getClassName().equals(BounceActivity.class.getName())) {
            next = shadowOf(Robolectric.buildActivity(BounceActivity.class, next).setup().get()).getNextStartedActivity();
        }
        assertEquals(ChatListActivity.class.getName(), next.getComponent().getClassName());
        // Building ChatListActivity must not finish it at once, so it stays as the shown screen.
        assertFalse(Robolectric.buildActivity(ChatListActivity.class, next).setup().get().isFinishing());
    }
}
