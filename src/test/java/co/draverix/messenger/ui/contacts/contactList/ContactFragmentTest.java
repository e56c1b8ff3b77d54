package co.draverix.messenger.ui.contacts.contactList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import co.draverix.inbox_views.R;

import co.draverix.messenger.InboxApp;
import co.draverix.messenger.TestApp;
import co.draverix.messenger.TestStatics;
import co.draverix.messenger.TestPhonebook;
import co.draverix.messenger.data.entity.LocalUser;
import co.draverix.messenger.ui.activity.BounceActivity;
import co.draverix.messenger.ui.activity.FrameActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** The contacts tab of the chat list: app contacts, phonebook entries, SMS invites. */
@RunWith(RobolectricTestRunner.class)
public class ContactFragmentTest {
    private StubServer server;
    private LocalUser me;
    private TestApp.Client ann;

    @Before
    public void setUp() throws Exception {
        TestStatics.reset();
        server = TestApp.startServer();
        me = TestApp.signIn(server, "+15551200001", "Me");
        InboxApp.getAppComponent().accountManager().restoreUser(); // as the app's next start does
        ann = new TestApp.Client(server, "+15551200002");
        ann.mutation("{\"$merge\":{\"userProfile\":{\"" + ann.user + "\":{\"name\":\"Ann\"}}}}");
        TestApp.Client mine = new TestApp.Client(server, "+15551200001");
        mine.mutation("{\"$merge\":{\"userContacts\":{\"" + me.userId + "\":{\"" + ann.user + "\":{\"key\":\""
                + ann.user + "\"}}}}}");
        mine.close();
        Robolectric.buildActivity(BounceActivity.class).setup();
        TestApp.idleUntil(() -> InboxApp.getAppComponent().socketClient().isConnected());
        TestApp.idleUntil(() -> InboxApp.getAppComponent().peopleManager().getContacts().getResult().size() == 1);
        TestPhonebook.install();
        TestPhonebook.add("Zed Phonebook", "+15551200099");
    }

    @After
    public void tearDown() throws Exception {
        ann.close();
        TestStatics.stopApp();
        server.stop();
    }

    @Test
    public void listsContactsAndPhonebookAndInvitesBySms() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FrameActivity.class);
        intent.putExtra("location", "ContactFragment");
        FrameActivity activity = Robolectric.buildActivity(FrameActivity.class, intent).setup().get();
        ContactFragment fragment = (ContactFragment) activity.getSupportFragmentManager().findFragmentByTag("ContactFragment");
        TestApp.idleUntil(() -> fragment.mAdapter.getItemCount() > 3);
        assertEquals(R.layout.contact_list_contact, fragment.mAdapter.getItemViewType(2));
        assertEquals(R.layout.contact_list_phonebook_contact, fragment.mAdapter.getItemViewType(3));
        RecyclerView list = fragment.mContactList;
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        assertEquals("Ann", ((TextView) list.getChildAt(2).findViewById(R.id.title)).getText().toString());
        View row = list.getChildAt(3);
        assertEquals("Zed Phonebook", ((TextView) row.findViewById(R.id.title)).getText().toString());

        row.findViewById(R.id.invite_button).performClick();
        TestApp.idleUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent sms = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("sms:+15551200099", sms.getDataString());
        assertTrue(sms.getStringExtra("sms_body").contains(server.httpUrl() + "/share/"));
    }
}
