/*
 * Edits the signed-in user's own profile through the screens a user passes: chat list, settings,
 * then the first settings row, which must start FrameActivity at the profile location. Helpers
 * find rows by their label, open a row's edit dialog and pick out activities started for a result,
 * while profileValue reads what the StubServer stored under the user's id. One test saves name,
 * username, email, birthday and photo and checks both server and screen; two others cut the socket
 * before saving and expect an error dialog. MediaStoreProvider answers the media store call the
 * photo flow makes.
 */
package co.draverix.messenger.ui.settings;

import static co.draverix.messenger.OnScreen.showing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import co.draverix.inbox_views.R;
import co.draverix.messenger.InboxApp;
import co.draverix.messenger.OnScreen;
import co.draverix.messenger.TestApp;
import co.draverix.messenger.data.entity.LocalUser;
import co.draverix.messenger.ui.activity.BounceActivity;
import co.draverix.messenger.ui.activity.ChatListActivity;
import co.draverix.messenger.ui.activity.FrameActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** Editing one's own profile, reached from settings as a user does, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text takes its real size in the layout
public class CurrentUserProfileFragmentTest {
    private StubServer server;
    private LocalUser me;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        me = TestApp.signIn(server, "+15551300301", "Me");
    }

    @After
    public void tearDown() throws Exception {
        // The socket is disconnected before the server stops; the offline tests have already
        // disconnected, so there this runs on a closed client.
        InboxApp.getAppComponent().socketClient().disconnect(true);
        server.stop();
    }

    /** Chat list, then settings, then the profile row: the screen the main screen opens for it. */
    private FrameActivity openProfile() throws Exception {
        BounceActivity bounce = Robolectric.buildActivity(BounceActivity.class).setup().get();
        // The chat list is built from the intent BounceActivity starts next, as the app would open
        // it.
        ChatListActivity main = Robolectric.buildActivity(ChatListActivity.class,
                shadowOf(bounce).getNextStartedActivity()).setup().get();
        TestApp.idleUntil(() -> InboxApp.getAppComponent().socketClient().isConnected());
        // Settings is opened directly in FrameActivity by its location, built from main as the
        // context.
        Intent intent = new Intent(main, FrameActivity.class).putExtra("location", "SettingsFragment");
        FrameActivity settings = Robolectric.buildActivity(FrameActivity.class, intent).setup().visible().get();
        OnScreen.tap(first((RecyclerView) settings.findViewById(R.id.settings_list)));
        // The profile row's start is read back from main's shadow and must carry the profile
        // location before it becomes the activity under test.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals("CurrentUserProfileFgmt", next.getStringExtra("location"));
        return Robolectric.buildActivity(FrameActivity.class, next).setup().visible().get();
    }

    /**
     * The device's media store, which the platform asks to scan the camera output file of the
     * picker (Robolectric has none): hands the file back.
     */
    public static final class MediaStoreProvider extends android.content.ContentProvider {
        /**
         * Answers any call by turning arg, read as a file path, into a file Uri under
         * EXTRA_STREAM; the method name and extras are not looked at.
         */
        @Override public android.os.Bundle call(String method, String arg, android.os.Bundle extras) {
            android.os.Bundle out = new android.os.Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }
        /**
         * The remaining operations do nothing: onCreate reports success, and queries, types and
         * writes return null or zero.
         */
        @Override public boolean onCreate() { return true; }
        @Override public android.database.Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, android.content.ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, android.content.ContentValues v, String s, String[] a) { return 0; }
    }

    /** The list's first row, swiped into the window. */
    private static View first(RecyclerView list) {
        // Scrolls until the row at adapter position 0 is in the window; if none gets there, row is
        // null and the assertion fails with the message.
        View row = OnScreen.reach(list, r -> list.getChildAdapterPosition(r) == 0);
        assertNotNull("no first row comes into the window", row);
        return row;
    }

    /** The profile's row with that label, swiped into the window. */
    private static View row(FrameActivity profile, int hint) {
        // The row is matched by the text of its label resource, so the test follows the app's own
        // wording.
        View row = OnScreen.reach((RecyclerView) profile.findViewById(R.id.recycler), showing(profile.getString(hint)));
        assertNotNull("no row " + profile.getString(hint) + " comes into the window", row);
        return row;
    }

    private static String shown(FrameActivity profile, int hint) {
        // Reads the value the row shows in its content view, not its label.
        return ((TextView) row(profile, hint).findViewById(R.id.content)).getText().toString();
    }

    /** Opens the row's edit dialog and types the text. */
    private static MaterialDialog edit(FrameActivity profile, int hint, String text) {
        // The dialog is taken as the latest one shown after the tap; the last-name field is
        // cleared so only the typed text sits in the dialog's fields.
        OnScreen.tap(row(profile, hint));
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        EditText first = (EditText) dialog.getCustomView().findViewById(R.id.first_name);
        ((EditText) dialog.getCustomView().findViewById(R.id.last_name)).setText("");
        first.setText(text);
        return dialog;
    }

    /** The next activity started for a result with that action (null: with an "output" extra). */
    private static Intent startedFor(ShadowActivity shadow, String action) throws Exception {
        // Polls until a matching for-result intent is at the head of the queue: non-matching ones
        // ahead of it are dropped, so an earlier start cannot block the match. With action null
        // the match is any intent with an "output" extra, which is how the crop request is found;
        // otherwise the intent's action must equal the given one.
        TestApp.idleUntil(() -> {
            while (shadow.peekNextStartedActivityForResult() != null && !(action == null
                    ? shadow.peekNextStartedActivityForResult().intent.hasExtra("output")
                    : action.equals(shadow.peekNextStartedActivityForResult().intent.getAction()))) {
                shadow.getNextStartedActivityForResult();
            }
            return shadow.peekNextStartedActivityForResult() != null;
        });
        // The matched intent is consumed, so a second call looks only at later starts.
        return shadow.getNextStartedActivityForResult().intent;
    }

    private String profileValue(String root, String key) {
        com.google.gson.JsonElement value = server.get(root + "/" + me.userId + "/" + key);
        // An absent key gives null here instead of failing in getAsString.
        return value == null ? null : value.getAsString();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void editsNameUsernameEmailBirthdayAndPhoto() throws Exception {
        // The second account holds the username taken_one, so the username check meets a conflict,
        // and it receives the push about the new name.
        TestApp.Client other = new TestApp.Client(server, "+15551300302");
        other.mutation("{\"$merge\":{\"userProfile\":{\"" + other.user + "\":{\"name\":\"Other\",\"username\":\"taken_one\"}}}}");
        FrameActivity profile = openProfile();
        // The name given at sign-in is shown before any edit.
        assertEquals("Me", shown(profile, R.string.settings_hint_name));
        // Empty rows show a placeholder, never a colour value.
        assertEquals(profile.getString(R.string.settings_placeholder_email),
                ((TextView) row(profile, R.string.settings_hint_email).findViewById(R.id.content)).getHint().toString());
        assertEquals(profile.getString(R.string.settings_placeholder_name),
                ((TextView) row(profile, R.string.settings_hint_name).findViewById(R.id.content)).getHint().toString());

        MaterialDialog name = edit(profile, R.string.settings_hint_name, "New Name");
        name.getActionButton(DialogAction.POSITIVE).performClick();
        // The server value is checked first, then the row's text, since the screen may update only
        // after the write lands.
        TestApp.idleUntil(() -> "New Name".equals(profileValue("userProfile", "name")));
        TestApp.idleUntil(() -> "New Name".equals(shown(profile, R.string.settings_hint_name)));
        // The other account is told of the new name.
        TestApp.idleUntil(() -> other.pushes.stream().anyMatch(p -> p.toString().contains("New Name")));

        // A taken username is refused by the server's check: the error shows and OK stays off.
        MaterialDialog username = edit(profile, R.string.settings_hint_username, "taken_one");
        // The availability check answers later, so the test waits for OK to turn off before
        // reading the error text.
        TestApp.idleUntil(() -> !username.getActionButton(DialogAction.POSITIVE).isEnabled());
        assertEquals(profile.getString(R.string.settings_validation_username_already_taken),
                ((TextView) username.getCustomView().findViewById(R.id.error)).getText().toString());
        ((EditText) username.getCustomView().findViewById(R.id.first_name)).setText("free_one");
        // Once the text changes to a free name the check passes and OK turns on again.
        TestApp.idleUntil(() -> username.getActionButton(DialogAction.POSITIVE).isEnabled());
        username.getActionButton(DialogAction.POSITIVE).performClick();
        TestApp.idleUntil(() -> "free_one".equals(profileValue("userProfile", "username")));

        MaterialDialog email = edit(profile, R.string.settings_hint_email, "me@example.org");
        // OK may not be enabled right after typing, so the test waits for it before pressing.
        TestApp.idleUntil(() -> email.getActionButton(DialogAction.POSITIVE).isEnabled());
        email.getActionButton(DialogAction.POSITIVE).performClick();
        TestApp.idleUntil(() -> "me@example.org".equals(profileValue("userData", "email")));

        // Birthday, through the date picker.
        com.wdullaer.materialdatetimepicker.date.DatePickerDialog picker = openBirthdayPicker(profile);
        // The month is zero-based as in Calendar: 4 is May, which is why the stored date must
        // start 1990-05-17.
        picker.onDayOfMonthSelected(1990, 4, 17);
        picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        TestApp.idleUntil(() -> profileValue("userData", "birthday") != null);
        assertTrue(profileValue("userData", "birthday").startsWith("1990-05-17"));
        // The expected row text formats the same date with DateFormat's default date style and
        // locale; GregorianCalendar's month 4 is again May.
        String birthday = java.text.DateFormat.getDateInstance().format(new java.util.GregorianCalendar(1990, 4, 17).getTime());
        TestApp.idleUntil(() -> birthday.equals(shown(profile, R.string.onboarding_profile_birthday)));

        // Photo: picked from the gallery, cropped, uploaded, and the profile points at it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA");
        // Registers MediaStoreProvider under the "media" authority, so the media store call made
        // during the photo flow reaches it.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        // The picture button sits inside the list's first row.
        OnScreen.tap(first((RecyclerView) profile.findViewById(R.id.recycler)).findViewById(R.id.setting_update_picture));
        ShadowActivity shadow = shadowOf(profile);
        Intent chooser = startedFor(shadow, Intent.ACTION_CHOOSER);
        // A small temporary file is returned from the chooser as the picked image.
        File picked = File.createTempFile("picked", ".png");
        Files.write(picked.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        shadow.receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The crop request is the for-result intent with an output extra; the test writes the
        // cropped result to that output path itself, with a fifth byte of 7 that the picked file
        // lacks.
        Intent crop = startedFor(shadow, null);
        Uri out = crop.getParcelableExtra("output");
        Files.write(new File(out.getPath()).toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 7});
        shadow.receiveResult(crop, Activity.RESULT_OK, new Intent());
        TestApp.idleUntil(() -> profileValue("userProfile", "picture") != null);
        // The stored picture value is a URL; reading it back and finding 7 at index 4 shows the
        // cropped file was uploaded, since the picked file has only four bytes.
        try (java.io.InputStream in = new java.net.URL(profileValue("userProfile", "picture")).openStream()) {
            assertEquals(7, in.readAllBytes()[4]);
        }
        // The second account is closed here because only this test creates it.
        other.close();
    }

    @Test
    public void aBirthdayThatCannotBeSavedShowsTheError() throws Exception {
        FrameActivity profile = openProfile();
        com.wdullaer.materialdatetimepicker.date.DatePickerDialog picker = openBirthdayPicker(profile);
        // The date is chosen while online; the socket is cut and confirmed down before OK is
        // pressed, so the save must fail.
        picker.onDayOfMonthSelected(1990, 4, 17);
        InboxApp.getAppComponent().socketClient().disconnect(true);
        TestApp.idleUntil(() -> !InboxApp.getAppComponent().socketClient().isConnected());
        picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        // The save fails offline: an error dialog says so.
        TestApp.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing()
                && ((MaterialDialog) ShadowDialog.getLatestDialog()).getProgressBar() == null);
        // Nothing was stored under birthday after the failed save.
        assertEquals(null, profileValue("userData", "birthday"));
    }

    /**
     * Taps the birthday row. The picker's font is an asset of its library, which this build's
     * single asset folder does not merge: given here as the library would load it.
     */
    @SuppressWarnings("unchecked")
    private static com.wdullaer.materialdatetimepicker.date.DatePickerDialog openBirthdayPicker(FrameActivity profile) throws Exception {
        // Puts the default typeface under "Roboto-Medium" in the library's static font cache
        // through reflection, so the picker finds its font without loading the asset; this has to
        // happen before the tap opens the picker.
        java.lang.reflect.Field fonts = com.wdullaer.materialdatetimepicker.TypefaceHelper.class.getDeclaredField("cache");
        fonts.setAccessible(true);
        ((android.support.v4.util.SimpleArrayMap<String, android.graphics.Typeface>) fonts.get(null))
                .put("Roboto-Medium", android.graphics.Typeface.DEFAULT);
        OnScreen.tap(row(profile, R.string.onboarding_profile_birthday));
        // The picker is found by the fragment tag "birthday" in the platform fragment manager; the
        // result is null if the tap opened none.
        return (com.wdullaer.materialdatetimepicker.date.DatePickerDialog) profile.getFragmentManager().findFragmentByTag("birthday");
    }

    @Test
    public void failedSaveKeepsTheDialogAndShowsTheError() throws Exception {
        FrameActivity profile = openProfile();
        // Text is typed while online, then the socket is cut and confirmed down before OK is
        // pressed.
        MaterialDialog name = edit(profile, R.string.settings_hint_name, "Later Name");
        InboxApp.getAppComponent().socketClient().disconnect(true);
        TestApp.idleUntil(() -> !InboxApp.getAppComponent().socketClient().isConnected());
        name.getActionButton(DialogAction.POSITIVE).performClick();
        // The save fails offline: an error dialog says so and the edit dialog stays open.
        TestApp.idleUntil(() -> ShadowDialog.getLatestDialog() != name && ShadowDialog.getLatestDialog().isShowing()
                && ((MaterialDialog) ShadowDialog.getLatestDialog()).getProgressBar() == null);
        // The wait above passes over a progress dialog by requiring no progress bar; the edit
        // dialog must still be open behind the error.
        assertTrue(name.isShowing());
        // Dismisses the error so it no longer counts as the latest showing dialog.
        ShadowDialog.getLatestDialog().dismiss();

        // After reconnecting, pressing OK again on the same dialog must save the typed name and
        // then close the dialog.
        InboxApp.getAppComponent().socketClient().reconnect();
        TestApp.idleUntil(() -> InboxApp.getAppComponent().socketClient().isConnected());
        name.getActionButton(DialogAction.POSITIVE).performClick();
        TestApp.idleUntil(() -> "Later Name".equals(profileValue("userProfile", "name")));
        TestApp.idleUntil(() -> !name.isShowing());
    }
}
