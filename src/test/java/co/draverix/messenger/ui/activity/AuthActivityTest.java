/*
 * Walks sign-up in AuthActivity under Robolectric against a stub server, which is started before
 * each test and stopped after the app is shut down. Most tests start from the launcher, press the
 * landing page's button, pick a country and type a number, and ask for a code. They then type or
 * receive the code and expect the activity to finish and the bounce activity to route on to the
 * profile step. Others cover wrong codes, SMS reading, recreation, a Turkish default locale, the
 * useDigits debug sign-in and its refusal, the hidden debug unlock, number validation and the
 * countdown to a call. Main-looper time is moved on by hand, since delayed validation, timers and
 * dialogs only run when the clock advances.
 */
package co.draverix.messenger.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import co.draverix.inbox_views.R;
import co.draverix.messenger.InboxApp;
import co.draverix.messenger.OnScreen;
import co.draverix.messenger.TestApp;
import co.draverix.messenger.TestStatics;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.time.Duration;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import unnamed.ConfigRegistry;
import unnamed.Sms;
import unnamed.SmsListenerHolder;
import unnamed.SmsType;

/** Sign-up from the launcher: landing page, phone number, code, on to the profile step. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text takes its real size in the layout
public class AuthActivityTest {
    private StubServer server;

    @Before
    public void pointAtStandInServer() {
        server = TestApp.startServer();
    }

    @After
    public void stopServer() {
        // The app is stopped before the server, so it does not keep reaching for a server that is
        // gone.
        TestStatics.stopApp();
        server.stop();
    }

    /** Starts the app as a new install and follows it to the sign-up screen. */
    private AuthActivity launch() {
        BounceActivity bounce = Robolectric.buildActivity(BounceActivity.class).setup().get();
        // On a fresh install the bounce activity's next started intent is the one that opens
        // sign-up, and AuthActivity is built from that same intent.
        Intent next = shadowOf(bounce).getNextStartedActivity();
        // visible() attaches the window so views are laid out, which the native-graphics text
        // sizing and list taps depend on.
        return Robolectric.buildActivity(AuthActivity.class, next).setup().visible().get();
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Types the number and lets the field's delayed validation run. */
    private static void typeNumber(AuthActivity auth, String number) {
        ((TextView) auth.findViewById(R.id.phone_number)).setText(number);
        idleFor(600);
    }

    /** Opens the country list and taps the row with that name, swiping the list to it. */
    private static void pickCountry(AuthActivity auth, String name) {
        auth.findViewById(R.id.country_code).performClick();
        idleFor(100);
        // The country list is the custom view of the dialog the country button just opened, found
        // as the latest dialog.
        OnScreen.tap((RecyclerView) ((MaterialDialog) ShadowDialog.getLatestDialog()).getCustomView(), name);
        idleFor(100);
    }

    @Test
    public void phoneSignUpGoesOnToProfileStep() throws Exception {
        final AuthActivity auth = launch();
        auth.findViewById(R.id.lets_go_button).performClick();
        // Lets the switch from the landing page to the phone step settle.
        idleFor(100);
        pickCountry(auth, "Canada");
        // Picking the row sets the country button's text to that country's dialling code, here +1.
        assertEquals("+1", ((TextView) auth.findViewById(R.id.country_code)).getText().toString());
        typeNumber(auth, "4165550501");
        // Ten digits form a valid number for +1, so continue is enabled once validation has run.
        assertTrue(auth.findViewById(R.id.action_continue).isEnabled());
        auth.findViewById(R.id.action_continue).performClick();
        TestApp.idleUntil(() -> auth.getSupportFragmentManager().findFragmentByTag("phone_confirm") != null
                && auth.findViewById(R.id.verification_code) != null);
        // The stub server keeps the code under +1 plus the typed digits.
        String code = server.lastCode("+14165550501");

        TextView field = (TextView) auth.findViewById(R.id.verification_code);
        // A code the server refuses, to reach the error path before the right one is tried.
        field.setText("0000");
        auth.findViewById(R.id.action_continue).performClick();
        // The server's refusal comes back as an error dialog with its message.
        TestApp.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView() != null
                && ShadowDialog.getLatestDialog().isShowing());
        MaterialDialog error = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("The verification code is not correct", error.getContentView().getText().toString());
        // Dismissed so the next code attempt is not checked against this dialog.
        error.dismiss();

        field.setText(code);
        auth.findViewById(R.id.action_continue).performClick();
        // After the right code the activity finishes and starts the bounce activity again, which
        // now routes to the onboarding profile step instead of sign-up.
        TestApp.idleUntil(auth::isFinishing);
        Intent bounceAgain = shadowOf(auth).getNextStartedActivity();
        assertEquals(BounceActivity.class.getName(), bounceAgain.getComponent().getClassName());
        BounceActivity bounce = Robolectric.buildActivity(BounceActivity.class, bounceAgain).setup().get();
        assertEquals(OnboardingProfileUpdateActivity.class.getName(),
                shadowOf(bounce).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void smsCodeAfterAWrongCodeIsStillRead() throws Exception {
        // Only READ_SMS is granted here, and the code arrives through the SMS listener rather than
        // the message store.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_SMS);
        final AuthActivity auth = launch();
        auth.findViewById(R.id.lets_go_button).performClick();
        idleFor(100);
        typeNumber(auth, "6505550561");
        auth.findViewById(R.id.action_continue).performClick();
        TestApp.idleUntil(() -> auth.findViewById(R.id.verification_code) != null);
        ((TextView) auth.findViewById(R.id.verification_code)).setText("0000");
        auth.findViewById(R.id.action_continue).performClick();
        // Waits for the error dialog: a showing material dialog with no progress bar, unlike the
        // progress dialog shown while the code is checked.
        TestApp.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && ((MaterialDialog) ShadowDialog.getLatestDialog()).getProgressBar() == null
                && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        // The right code then comes by SMS and is read from it.
        SmsListenerHolder.listener.onSmsReceived(new Sms("12345", "0",
                "Example App code: " + server.lastCode("+16505550561"), SmsType.RECEIVED));
        // The received SMS above holds the right code; finishing shows it was still taken after
        // the refused attempt.
        TestApp.idleUntil(auth::isFinishing);
    }

    @Test
    public void rotationKeepsThePhoneNumberStep() {
        BounceActivity bounce = Robolectric.buildActivity(BounceActivity.class).setup().get();
        ActivityController<AuthActivity> controller = Robolectric.buildActivity(AuthActivity.class,
                shadowOf(bounce).getNextStartedActivity()).setup().visible();
        controller.get().findViewById(R.id.lets_go_button).performClick();
        idleFor(100);
        // recreate() destroys and rebuilds the activity as on rotation; the fragment in root must
        // still be the phone step, tagged phone_verify.
        controller.recreate();
        idleFor(100);
        assertEquals("phone_verify", controller.get().getSupportFragmentManager().findFragmentById(R.id.root).getTag());
    }

    @Test
    public void countryWithAnIShowsInTurkishLocale() {
        Locale before = Locale.getDefault();
        // Under a Turkish default locale, lowercasing 'I' gives a dotless ı, so a lowercase
        // comparison made with the default locale would not match India; the pick must still find
        // the row and show +91.
        Locale.setDefault(new Locale("tr", "TR"));
        try {
            AuthActivity auth = launch();
            auth.findViewById(R.id.lets_go_button).performClick();
            idleFor(100);
            pickCountry(auth, "India");
            assertEquals("+91", ((TextView) auth.findViewById(R.id.country_code)).getText().toString());
        } finally {
            // Restored in finally so later tests run under the original locale even if an assert
            // fails.
            Locale.setDefault(before);
        }
    }

    @Test
    public void digitsSignUpGoesOnToProfileStep() throws Exception {
        // commit() writes the debug preference synchronously, before launch reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("debug", Context.MODE_PRIVATE).edit()
                .putBoolean("useDigits", true).commit();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECEIVE_SMS);
        // The shadow telephony manager reports this line number, and READ_PHONE_STATE is granted
        // so the app may read it.
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE))
                .setLine1Number("+16505550521");
        AuthActivity landing = launch();
        landing.findViewById(R.id.lets_go_button).performClick();
        idleFor(100);

        // The sign-in service hands its credentials back to sign-up, which signs in to the server.
        Intent credentials = shadowOf(landing).getNextStartedActivity();
        // The landing page starts sign-in with an intent whose location extra is 11. That intent
        // is then used to build a new AuthActivity, as if sign-in had returned it.
        assertEquals(11, credentials.getIntExtra("location", -1));
        final AuthActivity auth = Robolectric.buildActivity(AuthActivity.class, credentials).setup().get();
        // Each poll moves the main looper on by one second, so the delayed steps of sign-in keep
        // running while the test waits.
        TestApp.idleUntil(() -> {
            idleFor(1000);
            return auth.isFinishing();
        });
        Intent bounceAgain = shadowOf(auth).getNextStartedActivity();
        BounceActivity bounce = Robolectric.buildActivity(BounceActivity.class, bounceAgain).setup().get();
        assertEquals(OnboardingProfileUpdateActivity.class.getName(),
                shadowOf(bounce).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusedDigitsSignInOffersRetry() throws Exception {
        // Location 11 with no credential extras: sign-in comes back empty-handed.
        Intent noCredentials = new Intent(RuntimeEnvironment.getApplication(), AuthActivity.class).putExtra("location", 11);
        final AuthActivity auth = Robolectric.buildActivity(AuthActivity.class, noCredentials).setup().get();
        final View failure = auth.findViewById(R.id.failure_wrapper);
        TestApp.idleUntil(() -> {
            idleFor(1000);
            return failure.getVisibility() == View.VISIBLE;
        });
        assertFalse(auth.isFinishing());
        // The login state stays at 0, the same value the SMS test expects when nothing was
        // confirmed.
        assertEquals(0, InboxApp.getAppComponent().accountManager().getLoginState());

        auth.findViewById(R.id.failure_retry_button).performClick();
        // Retry swaps the failure view for the progress view at once, without running the looper.
        assertEquals(View.VISIBLE, auth.findViewById(R.id.progress_wrapper).getVisibility());
        assertEquals(View.INVISIBLE, failure.getVisibility());
    }

    @Test
    public void debugUnlockGestureOpensUnlockDialog() {
        AuthActivity auth = launch();
        View logo = auth.findViewById(R.id.ddToggle);
        logo.performLongClick();
        idleFor(100);
        assertTrue("a long press alone unlocks nothing", auth.getFragmentManager().findFragmentByTag("DDT") == null);

        // Three taps followed by a long press open the unlock dialog, added to the framework
        // fragment manager under the tag DDT.
        logo.performClick();
        logo.performClick();
        logo.performClick();
        logo.performLongClick();
        idleFor(100);
        DialogFragment unlock = (DialogFragment) auth.getFragmentManager().findFragmentByTag("DDT");
        MaterialDialog dialog = (MaterialDialog) unlock.getDialog();
        // The positive button starts disabled and is only pressed after text is typed.
        assertFalse(dialog.getActionButton(DialogAction.POSITIVE).isEnabled());

        // A wrong passcode closes the dialog and leaves the debug drawer off.
        ((TextView) dialog.getCustomView().findViewById(R.id.feedback)).setText("not the passcode");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        idleFor(100);
        assertFalse(dialog.isShowing());
        // The debug drawer flag is read with a default of false, so this also holds if the flag
        // was never written.
        assertFalse(ConfigRegistry.getBoolean("enableDebugDrawer", false));
    }

    @Test
    public void codeIsAskedOnlyForValidNumberAndCallComesAfterCountdown() throws Exception {
        final AuthActivity auth = launch();
        auth.findViewById(R.id.lets_go_button).performClick();
        idleFor(100);
        View next = auth.findViewById(R.id.action_continue);
        assertFalse("empty number", next.isEnabled());
        typeNumber(auth, "555");
        assertFalse("too short for the country", next.isEnabled());
        typeNumber(auth, "6505550541");
        // A valid number is reformatted in the field as international with dashes, e.g. 6505550541
        // becomes +1 650-555-0541.
        assertEquals("+1 650-555-0541", ((TextView) auth.findViewById(R.id.phone_number)).getText().toString());
        assertTrue(next.isEnabled());
        typeNumber(auth, "");
        assertFalse("cleared number", next.isEnabled());

        typeNumber(auth, "6505550541");
        next.performClick();
        TestApp.idleUntil(() -> auth.findViewById(R.id.verification_code) != null);
        final TextView info = (TextView) auth.findViewById(R.id.number_info);
        idleFor(1000);
        // After one second the countdown text contains 01:5; the assert prints the actual text on
        // failure.
        assertTrue(info.getText().toString(), info.getText().toString().contains("01:5"));
        // "Send again" starts the countdown over: 100 s later it is still running.
        auth.findViewById(R.id.action_send_code_again).performClick();
        // Waits for the resend toast, so the countdown has restarted before time is moved on.
        TestApp.idleUntil(() -> auth.getString(R.string.phone_confirm_code_sent_again).equals(ShadowToast.getTextOfLatestToast()));
        // The code from before the call, kept so the call's new code can be told apart.
        String first = server.lastCode("+16505550541");
        idleFor(100000);
        // 100 s after the resend the text still begins with the first five characters of the
        // arrival message, so the countdown is still running.
        assertTrue(info.getText().toString(), info.getText().toString().startsWith(
                auth.getString(R.string.phone_confirm_code_arrival).substring(0, 5)));
        idleFor(25000);
        // 125 s after the resend the text has become the call message, so the call falls due
        // between 100 and 125 s after the resend.
        assertEquals(auth.getString(R.string.phone_confirm_will_call_you_soon), info.getText().toString());

        // The call brings a new code, and that code signs in.
        TestApp.idleUntil(() -> !first.equals(server.lastCode("+16505550541")));
        Thread.sleep(300); // the server's answer (the call's challenge) reaches the app
        // A short looper step runs whatever the server's answer posted to the main thread before
        // the new code is typed.
        idleFor(10);
        ((TextView) auth.findViewById(R.id.verification_code)).setText(server.lastCode("+16505550541"));
        auth.findViewById(R.id.action_continue).performClick();
        TestApp.idleUntil(auth::isFinishing);
    }
}
