/*
 * Tests the "Added me" screen, opened by giving FrameActivity the location "AddedMeFragment".
 * setUp has a second client put the signed-in user in its own contacts and give itself a profile
 * name. setUp then waits until the people manager reports exactly one such user. The test finds
 * that user's row by its shown name and waits for a read marker on the server. It then taps add
 * and then hide, checking the server's contact record and which control is in the window after
 * each tap.
 */
package unnamed;

import static co.draverix.messenger.OnScreen.showing;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import co.draverix.inbox_views.R;
import co.draverix.messenger.InboxApp;
import co.draverix.messenger.OnScreen;
import co.draverix.messenger.TestApp;
import co.draverix.messenger.TestStatics;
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
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServer;

/** The "Added me" list: who added the user, adding them back, hiding them again. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text takes its real size in the layout
public class AddedMeFragmentTest {
    private StubServer server;
    private LocalUser me;
    private TestApp.Client eve;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        me = TestApp.signIn(server, "+15551200401", "Me");
        eve = new TestApp.Client(server, "+15551200402");
        // Writes userContacts/<other>/<me>: the other user has the signed-in user as a contact,
        // which is what puts them on the signed-in user's "Added me" list.
        eve.mutation("{\"$merge\":{\"userProfile\":{\"" + eve.user + "\":{\"name\":\"Eve\"}},\"userContacts\":{\""
                + eve.user + "\":{\"" + me.userId + "\":{\"key\":\"" + me.userId + "\"}}}}}");
        // Built only so the app goes through its start-up; the intent it starts is not used.
        Robolectric.buildActivity(BounceActivity.class).setup();
        TestApp.idleUntil(() -> InboxApp.getAppComponent().socketClient().isConnected());
        // Waiting for the one entry here means the list has data by the time the screen opens.
        TestApp.idleUntil(() -> InboxApp.getAppComponent().peopleManager().getUsersWhoAddedMe().getResult().size() == 1);
    }

    @After
    public void tearDown() throws Exception {
        eve.close();
        TestStatics.stopApp();
        server.stop();
    }

    @Test
    public void showsWhoAddedMeAndAddsBackOrHides() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FrameActivity.class);
        intent.putExtra("location", "AddedMeFragment");
        // visible() attaches the activity to a window, which the inWindow checks below depend on.
        FrameActivity activity = Robolectric.buildActivity(FrameActivity.class, intent).setup().visible().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.contentView);
        TestApp.idleUntil(() -> OnScreen.row(list, showing("Eve")) != null);
        // Once the row has been shown, the server gets a read marker for that entry under
        // contactUsers.
        TestApp.idleUntil(() -> server.get("contactUsers/" + me.userId + "/" + eve.user + "/read") != null); // seen
        String contact = "userContacts/" + me.userId + "/" + eve.user;

        // Tapping add writes the contact record for the signed-in user; the row then swaps the add
        // control for the chat control.
        OnScreen.tap(OnScreen.row(list, showing("Eve")).findViewById(R.id.add_user_layout));
        TestApp.idleUntil(() -> server.get(contact) != null);
        TestApp.idleUntil(() -> OnScreen.inWindow(OnScreen.row(list, showing("Eve")).findViewById(R.id.chat_added_user)));

        // Rows are looked up again after each change rather than kept, because the list may bind
        // the entry to a different view.
        OnScreen.tap(OnScreen.row(list, showing("Eve")).findViewById(R.id.chat_added_user));
        // Tapping the chat control on this screen removes the contact record again, and the add
        // control comes back.
        TestApp.idleUntil(() -> server.get(contact) == null);
        TestApp.idleUntil(() -> OnScreen.inWindow(OnScreen.row(list, showing("Eve")).findViewById(R.id.add_user_layout)));
    }
}
