package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import co.draverix.inbox_views.R;
import co.draverix.messenger.InboxApp;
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

import stubserver.StubServer;

/** The "Added me" list: who added the user, adding them back, hiding them again. */
@RunWith(RobolectricTestRunner.class)
public class AddedMeFragmentTest {
    private StubServer server;
    private LocalUser me;
    private TestApp.Client eve;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        me = TestApp.signIn(server, "+15551200401", "Me");
        eve = new TestApp.Client(server, "+15551200402");
        eve.mutation("{\"$merge\":{\"userProfile\":{\"" + eve.user + "\":{\"name\":\"Eve\"}},\"userContacts\":{\""
                + eve.user + "\":{\"" + me.userId + "\":{\"key\":\"" + me.userId + "\"}}}}}");
        Robolectric.buildActivity(BounceActivity.class).setup();
        TestApp.idleUntil(() -> InboxApp.getAppComponent().socketClient().isConnected());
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
        FrameActivity activity = Robolectric.buildActivity(FrameActivity.class, intent).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.contentView);
        TestApp.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        View row = list.getChildAt(0);
        assertEquals("Eve", ((TextView) row.findViewById(R.id.title)).getText().toString());
        TestApp.idleUntil(() -> server.get("contactUsers/" + me.userId + "/" + eve.user + "/read") != null); // seen
        String contact = "userContacts/" + me.userId + "/" + eve.user;

        row.findViewById(R.id.add_user_layout).performClick();
        TestApp.idleUntil(() -> server.get(contact) != null);
        TestApp.idleUntil(() -> {
            list.layout(0, 0, 480, 800);
            return list.getChildAt(0).findViewById(R.id.chat_added_user).getVisibility() == View.VISIBLE;
        });

        list.getChildAt(0).findViewById(R.id.chat_added_user).performClick();
        TestApp.idleUntil(() -> server.get(contact) == null);
    }
}
