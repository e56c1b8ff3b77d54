/*
 * Drives the add-contact dialog on the chat list against a stub server. setUp signs a user in and
 * creates a second client with a profile name. It then follows BounceActivity to get the chat-list
 * intent, waits for the socket, installs the test phonebook and builds ChatListActivity. `search`
 * opens a new dialog and types a number, and `press` clicks a button only once it is shown and
 * enabled. The main test takes a malformed number, then an unknown one (SMS invite), then a known
 * one (add, then send message). This order matters because the add changes what the last search
 * offers.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import co.draverix.inbox_views.R;
import co.draverix.messenger.InboxApp;
import co.draverix.messenger.TestApp;
import co.draverix.messenger.TestPhonebook;
import co.draverix.messenger.TestStatics;
import co.draverix.messenger.TestSupport;
import co.draverix.messenger.data.entity.LocalUser;
import co.draverix.messenger.ui.activity.BounceActivity;
import co.draverix.messenger.ui.activity.ChatActivity;
import co.draverix.messenger.ui.activity.ChatListActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** Adding a contact by phone number: found (add, then open chat), not found (invite), malformed. */
@RunWith(RobolectricTestRunner.class)
public class AddContactDialogTest {
    private StubServer server;
    private LocalUser me;
    /**
     * The client whose number the dialog should find; its profile name is set in setUp.
     */
    private TestApp.Client fay;
    private ChatListActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        me = TestApp.signIn(server, "+15551200601", "Me");
        fay = new TestApp.Client(server, "+12015550123");
        fay.mutation("{\"$merge\":{\"userProfile\":{\"" + fay.user + "\":{\"name\":\"Fay\"}}}}");
        BounceActivity bounce = Robolectric.buildActivity(BounceActivity.class).setup().get();
        // The intent BounceActivity starts is kept and later used to build the chat list, which
        // then opens as it would from the launcher.
        Intent chatList = shadowOf(bounce).getNextStartedActivity();
        TestApp.idleUntil(() -> InboxApp.getAppComponent().socketClient().isConnected());
        TestPhonebook.install();
        activity = Robolectric.buildActivity(ChatListActivity.class, chatList).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        fay.close();
        // The app is stopped before the server, the same order as in the other tests here.
        TestStatics.stopApp();
        server.stop();
    }

    /** Opens the dialog, types the number and waits until the number is judged (500 ms debounce). */
    private MaterialDialog search(String number) throws Exception {
        AddContactDialog.show(activity);
        // Waits until the newest dialog is a MaterialDialog that is showing, so the cast below
        // does not pick up an older dialog.
        TestApp.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && ShadowDialog.getLatestDialog().isShowing());
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.phone_number)).setText(number);
        // The real sleep lets wall-clock time pass, and idleFor moves the paused main looper ahead
        // by the same 600 ms; both are past the 500 ms debounce, so the number has been judged by
        // the time the dialog is returned.
        Thread.sleep(600);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        return dialog;
    }

    private static void press(MaterialDialog dialog, DialogAction which) throws Exception {
        // Waits for the button to be shown and enabled, so the click is not made before the dialog
        // has finished judging the number.
        TestApp.idleUntil(() -> dialog.getActionButton(which).isShown() && dialog.getActionButton(which).isEnabled());
        dialog.getActionButton(which).performClick();
    }

    @Test
    public void addByPhoneNumber() throws Exception {
        MaterialDialog malformed = search("5551200602"); // no such area code
        // A number that does not parse leaves the positive button disabled, so the flow cannot go
        // on.
        assertFalse(malformed.getActionButton(DialogAction.POSITIVE).isEnabled());
        malformed.dismiss();

        MaterialDialog invite = search("2015550199");
        press(invite, DialogAction.POSITIVE); // Next
        // After Next, an unknown number turns the positive button into Invite.
        TestApp.idleUntil(() -> invite.getActionButton(DialogAction.POSITIVE).getText().toString()
                .equals(activity.getString(R.string.invite)));
        press(invite, DialogAction.POSITIVE); // Invite
        Intent sms = TestSupport.started(activity, i -> Intent.ACTION_SENDTO.equals(i.getAction()));
        // The SMS goes to the number in full international form: "2015550199" as typed becomes
        // "+12015550199".
        assertEquals("+12015550199", sms.getData().getSchemeSpecificPart());
        // The invite text carries a share link on the stub server's HTTP address.
        assertTrue(sms.getStringExtra("sms_body").contains(server.httpUrl() + "/share/"));
        // Dismissed so that the next search finds its own dialog as the latest one.
        invite.dismiss();

        MaterialDialog dialog = search("2015550123");
        press(dialog, DialogAction.POSITIVE); // Next
        TestApp.idleUntil(() -> dialog.getActionButton(DialogAction.POSITIVE).getText().toString()
                .equals(activity.getString(R.string.add_contact_btn_add_contact)));
        press(dialog, DialogAction.POSITIVE); // Add contact
        // The add is checked in three ways: the contact record on the server, the dialog closing,
        // and the people manager seeing the new contact.
        TestApp.idleUntil(() -> server.get("userContacts/" + me.userId + "/" + fay.user) != null);
        TestApp.idleUntil(() -> !dialog.isShowing());
        TestApp.idleUntil(() -> InboxApp.getAppComponent().peopleManager().isUserContact(fay.user));

        MaterialDialog again = search("2015550123");
        press(again, DialogAction.POSITIVE);
        // Once the number belongs to a contact, Next leads to Send message instead of Add contact.
        TestApp.idleUntil(() -> again.getActionButton(DialogAction.POSITIVE).getText().toString()
                .equals(activity.getString(R.string.add_contact_btn_send_message)));
        press(again, DialogAction.POSITIVE); // Send message
        // Send message has to start ChatActivity; the started helper finds that start by the
        // intent's component class.
        TestSupport.started(activity, i -> i.getComponent() != null && ChatActivity.class.getName().equals(i.getComponent().getClassName()));
    }

    @Test
    public void nextTurnsOffWhenTheNumberNoLongerParses() throws Exception {
        MaterialDialog dialog = search("2015550123");
        // Waits until a parsing number has turned Next on, so the later assertion shows it turning
        // off rather than never being on.
        TestApp.idleUntil(() -> dialog.getActionButton(DialogAction.POSITIVE).isEnabled());
        ((EditText) dialog.findViewById(R.id.phone_number)).setText("2");
        Thread.sleep(600);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        assertFalse(dialog.getActionButton(DialogAction.POSITIVE).isEnabled());
    }
}
