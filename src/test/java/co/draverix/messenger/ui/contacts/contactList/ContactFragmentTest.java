/*
 * Robolectric tests of the chat list's contacts tab, which shows app contacts, phonebook entries,
 * and SMS invites. setUp signs in, gives Ann a profile, and has a second client on the signed-in
 * number write Ann into that user's contacts with an MD5 hash of her number. It keeps the
 * chat-list intent BounceActivity starts, waits for the socket and for exactly one contact, and
 * adds Zed to a test phonebook. open builds the chat list from that intent, moves the pager to the
 * contacts page, and waits for the fragment and its adapter. The tests read item counts and view
 * types from the adapter and check the intents that taps start.
 */
package co.draverix.messenger.ui.contacts.contactList;

import static co.draverix.messenger.OnScreen.showing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import co.draverix.inbox_views.R;

import co.draverix.messenger.InboxApp;
import co.draverix.messenger.OnScreen;
import co.draverix.messenger.TestApp;
import co.draverix.messenger.TestStatics;
import co.draverix.messenger.TestSupport;
import co.draverix.messenger.TestPhonebook;
import co.draverix.messenger.data.entity.LocalUser;
import co.draverix.messenger.ui.activity.BounceActivity;
import co.draverix.messenger.ui.activity.ChatListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServer;
import unnamed.Md5Util;

/** The contacts tab of the chat list: app contacts, phonebook entries, SMS invites. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text takes its real size in the layout
public class ContactFragmentTest {
    private StubServer server;
    private LocalUser me;
    private TestApp.Client ann;
    private Intent chatList;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        me = TestApp.signIn(server, "+15551200001", "Me");
        ann = new TestApp.Client(server, "+15551200002");
        ann.mutation("{\"$merge\":{\"userProfile\":{\"" + ann.user + "\":{\"name\":\"Ann\"}}}}");
        // A second client signed in with the user's own number writes into that user's contact
        // list.
        TestApp.Client mine = new TestApp.Client(server, "+15551200001");
        // The hash is the MD5 hex of Ann's number, the same number the phonebook test adds as "Ann
        // Mobile".
        mine.mutation("{\"$merge\":{\"userContacts\":{\"" + me.userId + "\":{\"" + ann.user + "\":{\"key\":\""
                + ann.user + "\",\"hash\":\"" + Md5Util.md5Hex("+15551200002") + "\"}}}}}");
        mine.close();
        chatList = shadowOf(Robolectric.buildActivity(BounceActivity.class).setup().get()).getNextStartedActivity();
        TestApp.idleUntil(() -> InboxApp.getAppComponent().socketClient().isConnected());
        // The tab opens only after peopleManager holds exactly one contact, Ann.
        TestApp.idleUntil(() -> InboxApp.getAppComponent().peopleManager().getContacts().getResult().size() == 1);
        InboxApp.getAppComponent().whatsNewManager().markCurrentVersionAsSeen(); // its pages: ChatListActivityTest
        TestPhonebook.install();
        TestPhonebook.add("Zed Phonebook", "+15551200099");
    }

    @After
    public void tearDown() throws Exception {
        ann.close();
        TestStatics.stopApp();
        server.stop();
    }

    /** Opens the chat list as the launcher leaves it and switches to its contacts tab. */
    private ContactFragment open() throws Exception {
        ChatListActivity activity = Robolectric.buildActivity(ChatListActivity.class, chatList).setup().visible().get();
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(2, false);
        // The fragment and its adapter appear after the page switch, so both are polled until
        // non-null.
        TestApp.idleUntil(() -> tab(activity) != null && tab(activity).mAdapter != null);
        return tab(activity);
    }

    private static ContactFragment tab(ChatListActivity activity) {
        // Returns the first ContactFragment among the activity's fragments, or null while none is
        // attached.
        for (android.support.v4.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ContactFragment) {
                return (ContactFragment) f;
            }
        }
        return null;
    }

    @Test
    public void phonebookListsEachNumberOnceAndNotThoseOfContacts() throws Exception {
        TestPhonebook.add("Ann Mobile", "+15551200002"); // the contact's own number
        TestPhonebook.add("Zed Again", "+15551200099"); // a number already listed
        TestPhonebook.add("Emergency", "112"); // too short to invite
        ContactFragment fragment = open();
        // Four items expected: positions 0 and 1 come before the lists, position 2 is Ann, and
        // position 3 is the one phonebook row. Of the four phonebook entries only "Zed Phonebook"
        // remains, since Ann's number, the repeated number, and "112" are dropped.
        TestApp.idleUntil(() -> fragment.mAdapter.getItemCount() > 3);
        assertEquals(4, fragment.mAdapter.getItemCount());
        assertEquals(R.layout.contact_list_contact, fragment.mAdapter.getItemViewType(2));
        assertEquals(R.layout.contact_list_phonebook_contact, fragment.mAdapter.getItemViewType(3));
    }

    @Test
    public void withNoContactsAndPhonebookDeclinedOffersAppSettings() throws Exception {
        // Contact permission is denied, the upload is marked declined, and Ann is hidden, so the
        // tab has neither contacts nor phonebook.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_CONTACTS);
        InboxApp.getAppComponent().keyValueStore().putBoolean("findfriends:upload:declined", true);
        InboxApp.getAppComponent().peopleManager().hideContact(ann.user);
        TestApp.idleUntil(() -> InboxApp.getAppComponent().peopleManager().getContacts().getResult().isEmpty());
        ContactFragment fragment = open();
        // Waits for exactly three items with loading finished, so the footer at position 2 is the
        // final layout and not a passing state.
        TestApp.idleUntil(() -> fragment.mAdapter.getItemCount() == 3 && !fragment.isLoading());
        assertEquals(R.layout.contact_list_list_footer_cta, fragment.mAdapter.getItemViewType(2));
        // The offer row is found by having an allow view, scrolling it into the window.
        View offer = OnScreen.reach(fragment.mContactList, row -> row.findViewById(R.id.allow) != null);
        assertNotNull(offer);
        OnScreen.tap(offer.findViewById(R.id.allow));
        // The tap must start an intent with the application-details settings action.
        TestSupport.started(fragment.getActivity(), i -> Settings.ACTION_APPLICATION_DETAILS_SETTINGS.equals(i.getAction()));
    }

    @Test
    public void listsContactsAndPhonebookAndInvitesBySms() throws Exception {
        ContactFragment fragment = open();
        ChatListActivity activity = (ChatListActivity) fragment.getActivity();
        // Each reload hides the list until its data is in (an update from the server may start one).
        TestApp.idleUntil(() -> fragment.mAdapter.getItemCount() > 3 && !fragment.isLoading());
        assertEquals(R.layout.contact_list_contact, fragment.mAdapter.getItemViewType(2));
        assertEquals(R.layout.contact_list_phonebook_contact, fragment.mAdapter.getItemViewType(3));
        RecyclerView list = fragment.mContactList;
        assertNotNull(OnScreen.reach(list, showing("Ann")));
        list.scrollToPosition(list.getAdapter().getItemCount() - 1); // the last row scrolls clear of the action menu
        TestApp.idleUntil(() -> OnScreen.row(list, showing("Zed Phonebook")) != null);
        View row = OnScreen.row(list, showing("Zed Phonebook"));

        OnScreen.tap(row.findViewById(R.id.invite_button));
        // The invite is started for result on the activity, not the fragment, so the activity's
        // shadow is polled.
        TestApp.idleUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent sms = shadowOf(activity).getNextStartedActivityForResult().intent;
        // This invite uses the "sms:" scheme with the phonebook entry's exact number.
        assertEquals("sms:+15551200099", sms.getDataString());
        // The body must carry the server's share link prefix.
        assertTrue(sms.getStringExtra("sms_body").contains(server.httpUrl() + "/share/"));
    }
}
