package co.draverix.messenger.sms;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import co.draverix.inbox_views.R;
import co.draverix.messenger.InboxApp;
import co.draverix.messenger.TestApp;
import co.draverix.messenger.ui.activity.AuthActivity;
import co.draverix.messenger.ui.activity.BounceActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** The SMS radar of sign-up: the verification text that arrives is read and the code confirmed. */
@RunWith(RobolectricTestRunner.class)
public class SmsRadarServiceTest {
    private StubServer server;

    /** The phone's message store (content://sms), holding the texts that arrived. */
    public static class SmsStore extends ContentProvider {
        /**
         * Each row follows the column order that query declares; the list only grows, through
         * insert.
         */
        final List<Object[]> inbox = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[]{ "_id", "address", "date", "body", "type", "protocol" });
            // Rows go out in reverse insertion order, so a reader taking the first row gets the
            // latest text.
            for (int i = inbox.size() - 1; i >= 0; i--) { // newest first
                cursor.addRow(inbox.get(i));
            }
            return cursor;
        }
        @Override public Uri insert(Uri uri, ContentValues values) {
            Long date = values.getAsLong("date");
            // The _id is the 1-based position after adding, e.g. 1 for the first text. A missing
            // date becomes the current time, so an undated text counts as just arrived.
            inbox.add(new Object[]{ inbox.size() + 1, values.getAsString("address"),
                    String.valueOf(date != null ? date : System.currentTimeMillis()), values.getAsString("body"), "1", "0" });
            // Notifies observers of the store's root URI rather than the inbox URI inserted into;
            // without this a reader waiting for changes would never look again.
            getContext().getContentResolver().notifyChange(Uri.parse("content://sms"), null);
            return Uri.parse("content://sms/inbox/" + inbox.size());
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Before
    public void setUp() {
        server = TestApp.startServer();
        // Granted before any activity starts, so the app already has SMS access when it reaches
        // the code screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_SMS,
                Manifest.permission.RECEIVE_SMS);
        Robolectric.buildContentProvider(SmsStore.class).create("sms");
    }

    @After
    public void tearDown() {
        InboxApp.getAppComponent().socketClient().disconnect(true);
        server.stop();
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Sign-up from the launcher up to the code screen, whose radar the system then runs. */
    private AuthActivity codeScreenFor(String number) throws Exception {
        BounceActivity bounce = Robolectric.buildActivity(BounceActivity.class).setup().get();
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class, shadowOf(bounce).getNextStartedActivity())
                .setup().get();
        auth.findViewById(R.id.lets_go_button).performClick();
        // Lets the switch to the phone step settle before the field is looked up.
        idleFor(100);
        ((TextView) auth.findViewById(R.id.phone_number)).setText(number);
        idleFor(600);
        auth.findViewById(R.id.action_continue).performClick();
        TestApp.idleUntil(() -> auth.getSupportFragmentManager().findFragmentByTag("phone_confirm") != null
                && auth.findViewById(R.id.verification_code) != null);

        Intent radar;
        // The app may start other services first; this pops started-service intents until the
        // radar's turns up.
        do {
            radar = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!SmsRadarService.class.getName().equals(radar.getComponent().getClassName()));
        // Robolectric does not run started services on its own, so the radar is built from its own
        // intent and given one start command with flags 0 and start id 1.
        Robolectric.buildService(SmsRadarService.class, radar).create().startCommand(0, 1);
        return auth;
    }

    private static void arrives(String body, Long date) {
        ContentValues text = new ContentValues();
        text.put("address", "+15550000000");
        text.put("body", body);
        text.put("date", date);
        // Inserting through the content resolver reaches SmsStore.insert, which adds the row and
        // sends the change notification.
        RuntimeEnvironment.getApplication().getContentResolver().insert(Uri.parse("content://sms/inbox"), text);
        // Running queued main-looper work lets the change notification reach the radar before the
        // test looks at the field.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void verificationTextIsReadAndConfirmsTheNumber() throws Exception {
        AuthActivity auth = codeScreenFor("2025550141");

        // The server's text arrives on the phone: the code is filled in and confirmed.
        String phone = "+12025550141";
        // The stub server keeps the code under the full number, the +1 prefix plus the typed
        // digits, e.g. 2025550141 becomes +12025550141.
        arrives("Example App code: " + server.lastCode(phone), null);
        // Polled, since confirming the code goes through the server before the activity finishes.
        TestApp.idleUntil(auth::isFinishing);
        assertEquals(server.lastCode(phone), ((TextView) auth.findViewById(R.id.verification_code)).getText().toString());
        // After a confirmed code the login state must read 2, unlike the 0 of the next test.
        assertEquals(2, InboxApp.getAppComponent().accountManager().getLoginState());
    }

    @Test
    public void oldTextsAndOtherTextsAreNotTakenForTheCode() throws Exception {
        AuthActivity auth = codeScreenFor("2025550142");
        TextView field = (TextView) auth.findViewById(R.id.verification_code);
        String code = server.lastCode("+12025550142");
        // A code text from a minute ago (an earlier attempt) and a text without a code are passed over.
        arrives("Example App code: " + code, System.currentTimeMillis() - 60000);
        arrives("See you at 5", null);
        // The code text is dated 60000 ms before now, so it predates this attempt, and the other
        // text holds no code; the field stays empty and the login state stays 0.
        assertEquals("", field.getText().toString());
        assertEquals(0, InboxApp.getAppComponent().accountManager().getLoginState());
    }
}
