/*
 * Checks the find-friends flow started from the chat list. setUp signs in the local user and
 * creates a second account with a profile name. It runs the launcher to capture the chat list's
 * intent and waits for the socket. It then fills a TestPhonebook with two numbers, only one of
 * which belongs to an account. syncFromContacts opens the chat list on the contacts page, taps
 * sync and confirms the dialog. One test denies READ_CONTACTS and expects nothing uploaded; the
 * other expects the whole phonebook uploaded and exactly one contact. Teardown closes the client,
 * then the app's statics, then the server.
 */
package co.draverix.messenger.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.view.ViewPager;
import android.view.View;

import co.draverix.inbox_views.R;
import co.draverix.messenger.InboxApp;
import co.draverix.messenger.TestApp;
import co.draverix.messenger.TestStatics;
import co.draverix.messenger.TestPhonebook;
import co.draverix.messenger.data.entity.LocalUser;
import co.draverix.messenger.data.entity.User;
import co.draverix.messenger.data.manager.PeopleManager;
import co.draverix.messenger.ui.activity.BounceActivity;
import co.draverix.messenger.ui.activity.ChatListActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** Find friends: the phonebook goes up, and accounts with those numbers become contacts. */
@RunWith(RobolectricTestRunner.class)
public class FindFriendsFragmentTest {
    private StubServer server;
    private LocalUser me;
    private TestApp.Client bob;
    /**
     * The intent the launcher started, kept so each test can build the chat list from it.
     */
    private Intent chatList;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        me = TestApp.signIn(server, "+15551200101", "Me");
        bob = new TestApp.Client(server, "+15551200102");
        // The $merge mutation writes a userProfile entry so the second account has a display name.
        bob.mutation("{\"$merge\":{\"userProfile\":{\"" + bob.user + "\":{\"name\":\"Bob\"}}}}");
        chatList = shadowOf(Robolectric.buildActivity(BounceActivity.class).setup().get()).getNextStartedActivity();
        TestApp.idleUntil(() -> InboxApp.getAppComponent().socketClient().isConnected());
        // install has to run before add so the entries land in the installed phonebook.
        TestPhonebook.install();
        // This number belongs to the second client, so it is the one that becomes a contact.
        TestPhonebook.add("Bob Phonebook", "+15551200102");
        // No account has this number: it is uploaded but never matched, giving a phonebook of 2
        // and a contact list of 1.
        TestPhonebook.add("Nobody Yet", "+15551200199");
    }

    @After
    public void tearDown() throws Exception {
        bob.close();
        TestStatics.stopApp();
        server.stop();
    }

    /** On the chat list's contacts tab, taps "sync contacts" and agrees to find friends. */
    private ChatListActivity syncFromContacts() throws Exception {
        ChatListActivity activity = Robolectric.buildActivity(ChatListActivity.class, chatList).setup().get();
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(2);
        // Waits first for the sync view to exist and then, on a separate poll, for it to be
        // visible, because it can exist while hidden.
        TestApp.idleUntil(() -> activity.findViewById(R.id.sync_contacts) != null);
        View sync = activity.findViewById(R.id.sync_contacts);
        TestApp.idleUntil(() -> sync.getVisibility() == View.VISIBLE);

        sync.performClick();
        // The confirm dialog shows asynchronously, so the test polls until the latest dialog is a
        // MaterialDialog before pressing its positive button.
        TestApp.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        return activity;
    }

    @Test
    public void refusingPhonebookAccessUploadsNothingAndRemembersIt() throws Exception {
        // With the permission denied, the fragment has to ask for it, which Robolectric records as
        // the last requested permission.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_CONTACTS);
        ChatListActivity activity = syncFromContacts();
        TestApp.idleUntil(() -> shadowOf(activity).getLastRequestedPermission() != null);
        // Robolectric does not answer permission requests itself, so the test delivers the denial
        // with the request code the activity used.
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.READ_CONTACTS}, new int[]{PackageManager.PERMISSION_DENIED});

        // The decline is kept in the app's key-value store under this key, which is what
        // "remembers it" means here.
        TestApp.idleUntil(() -> InboxApp.getAppComponent().keyValueStore().getBoolean("findfriends:upload:declined", false));
        String rationale = activity.getString(R.string.permission_rational_friends);
        // Any dialog that was shown qualifies, as long as it is still showing and its content text
        // equals the rationale string.
        TestApp.idleUntil(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing()
                && rationale.equals(((MaterialDialog) d).getContentView().getText().toString())));
        // No userPhonebook node for this user means nothing was uploaded.
        assertNull(server.get("userPhonebook/" + me.userId));
        assertFalse(InboxApp.getAppComponent().peopleManager().hasPhonebookBeenUploaded());
    }

    @Test
    public void uploadingPhonebookMakesMatchingAccountsContacts() throws Exception {
        syncFromContacts();

        PeopleManager people = InboxApp.getAppComponent().peopleManager();
        // Polls until the contact list holds one user, the only phonebook number that has an
        // account.
        TestApp.idleUntil(() -> people.getContacts().getResult().size() == 1);
        List<User> contacts = people.getContacts().getResult();
        assertEquals(bob.user, contacts.get(0).userId);
        // The server must also hold the contact link from the local user to the matched account.
        assertNotNull(server.get("userContacts/" + me.userId + "/" + bob.user));
        // Both phonebook entries are uploaded, including the number with no account, so the object
        // has 2 members.
        assertEquals(2, ((com.google.gson.JsonObject) server.get("userPhonebook/" + me.userId)).size());
        assertTrue(people.hasPhonebookBeenUploaded());
    }
}
