/*
 * Exercises the group profile screen, shown in FrameActivity, for a group another client created.
 * setUp signs in the local user and has one client create the group with both members. A second
 * client gets a profile, and a client signed in with the local user's own number adds that account
 * to the local user's contacts. The launcher then runs, and setUp waits until the group is
 * subscribed and one contact is loaded. The tests tap rows of the members list and run toolbar
 * menu items, then check the server's data and the intents started. NATIVE graphics mode gives
 * text real sizes, so on-screen positions can be compared.
 */
package co.draverix.messenger.ui.fragment;

import static co.draverix.messenger.OnScreen.showing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;

import co.draverix.inbox_views.R;
import co.draverix.messenger.InboxApp;
import co.draverix.messenger.OnScreen;
import co.draverix.messenger.TestApp;
import co.draverix.messenger.TestStatics;
import co.draverix.messenger.data.entity.LocalUser;
import co.draverix.messenger.ui.activity.BounceActivity;
import co.draverix.messenger.ui.activity.CreateChatActivity;
import co.draverix.messenger.ui.activity.CreateChatActivityTest;
import co.draverix.messenger.ui.activity.FrameActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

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

import stubserver.StubServer;

/** The group profile (FrameActivity "GroupProfileFragment") of a group another member made. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text takes its real size in the layout
public class GroupProfileFragmentTest {
    /**
     * The group key used in chatInfo, in chatUsers and as the intent's inbox_chat_id extra, so all
     * three must stay equal.
     */
    private static final String GROUP = "grp-trip";
    private StubServer server;
    private LocalUser me;
    private TestApp.Client ann;
    private TestApp.Client bob;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        me = TestApp.signIn(server, "+15551000101", "Me");
        ann = new TestApp.Client(server, "+15551000102");
        // One $merge writes the creator's profile, the group's info and its member list, with the
        // creator and the local user as the two members.
        ann.mutation("{\"$merge\":{\"userProfile\":{\"" + ann.user + "\":{\"name\":\"Ann\",\"username\":\"annie\"}},"
                + "\"chatInfo\":{\"" + GROUP + "\":{\"key\":\"" + GROUP + "\",\"name\":\"Trip\"}},"
                + "\"chatUsers\":{\"" + GROUP + "\":{\"" + ann.user + "\":{\"key\":\"" + ann.user + "\"},\""
                + me.userId + "\":{\"key\":\"" + me.userId + "\"}}}}}");
        bob = new TestApp.Client(server, "+15551000103");
        bob.mutation("{\"$merge\":{\"userProfile\":{\"" + bob.user + "\":{\"name\":\"Bob\"}}}}");
        // A client signed in with the local user's phone number writes the userContacts entry as
        // that user; it is closed right after.
        TestApp.Client mine = new TestApp.Client(server, "+15551000101");
        mine.mutation("{\"$merge\":{\"userContacts\":{\"" + me.userId + "\":{\"" + bob.user + "\":{\"key\":\""
                + bob.user + "\"}}}}}");
        mine.close();
        BounceActivity bounce = Robolectric.buildActivity(BounceActivity.class).setup().get();
        // Pops both the launcher's started intent and its started-for-result intent; the tests use
        // neither.
        shadowOf(bounce).getNextStartedActivity();
        shadowOf(bounce).getNextStartedActivityForResult();
        // Waits for the group subscription and the single contact, so the members list and the
        // add-member contact list have data.
        TestApp.idleUntil(() -> InboxApp.getAppComponent().chatManager().isSubscribed(GROUP)
                && InboxApp.getAppComponent().peopleManager().getContacts().getResult().size() == 1);
    }

    @After
    public void tearDown() throws Exception {
        // App statics are stopped before the clients and the server close.
        TestStatics.stopApp();
        ann.close();
        bob.close();
        server.stop();
    }

    private FrameActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FrameActivity.class);
        intent.putExtra("location", "GroupProfileFragment");
        intent.putExtra("inbox_chat_id", GROUP);
        // visible() attaches the window so views get laid out, which the position checks need.
        return Robolectric.buildActivity(FrameActivity.class, intent).setup().visible().get();
    }

    @Test
    public void membersMuteUnmuteLeaveAndMenu() throws Exception {
        FrameActivity activity = open();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.presence_list);
        // Rows load asynchronously, so the test polls until rows showing both members exist.
        TestApp.idleUntil(() -> OnScreen.row(list, showing("Ann")) != null && OnScreen.row(list, showing("Me")) != null);
        // The group picture's header sits above the rows, not over them.
        assertTrue(OnScreen.bottom(activity.findViewById(R.id.app_bar)) <= OnScreen.top(list));

        OnScreen.tap(list, activity.getString(R.string.group_profile_mute));
        MaterialDialog durations = (MaterialDialog) ShadowDialog.getLatestDialog();
        durations.getListView().performItemClick(null, 1, 1); // a day
        // The mute value is a time in milliseconds. Picking a day should give about now plus 24
        // hours, and the check only needs more than now plus 82,800,000 ms (23 hours), which
        // leaves slack for time passing before the check.
        TestApp.idleUntil(() -> server.get("chatUsers/" + GROUP + "/" + me.userId + "/mute") != null
                && server.get("chatUsers/" + GROUP + "/" + me.userId + "/mute").getAsLong()
                > System.currentTimeMillis() + 23 * 3600 * 1000L);

        OnScreen.tap(list, activity.getString(R.string.group_profile_unmute));
        // Unmuting removes the mute node instead of writing a past time.
        TestApp.idleUntil(() -> server.get("chatUsers/" + GROUP + "/" + me.userId + "/mute") == null);

        // Each menu item must start CreateChatActivity with the matching location extra and this
        // group's id.
        menuOpens(activity, R.id.add_members, "CreateGroupChatFragment");
        menuOpens(activity, R.id.edit_group, "ConfirmCreateGroup");

        OnScreen.tap(list, activity.getString(R.string.group_profile_leave));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        TestApp.idleUntil(() -> server.get("chatUsers/" + GROUP + "/" + me.userId) == null);
        // Only the local user's membership is removed; the other member stays in the group.
        assertTrue(server.get("chatUsers/" + GROUP + "/" + ann.user) != null);
    }

    @Test
    public void profileKeepsItsGroupWhenRecreated() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FrameActivity.class);
        intent.putExtra("location", "GroupProfileFragment");
        intent.putExtra("inbox_chat_id", GROUP);
        ActivityController<FrameActivity> controller = Robolectric.buildActivity(FrameActivity.class, intent).setup().visible();
        // recreate replaces the activity, so views are looked up through controller.get(), which
        // returns the new instance.
        controller.recreate(); // e.g. a rotation: the system makes the fragment anew
        RecyclerView list = (RecyclerView) controller.get().findViewById(R.id.presence_list);
        // The rebuilt fragment must still show the group's members, so it keeps the group across
        // recreation.
        TestApp.idleUntil(() -> OnScreen.row(list, showing("Ann")) != null);
    }

    /** Runs a menu item of the profile's own toolbar and checks the screen the app opens. */
    private static void menuOpens(FrameActivity activity, int item, String location) throws Exception {
        // Looks up the fragment by its tag and uses the toolbar inside its own view, not one in
        // the activity's layout.
        Toolbar toolbar = (Toolbar) activity.getSupportFragmentManager().findFragmentByTag("GroupProfileFragment")
                .getView().findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(item, 0);
        // peek waits without using up the intent; get then takes it off the queue.
        TestApp.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Intent has no value equality, so both intents are compared through toUri(0), which
        // covers the component and the extras.
        assertEquals(openCreateChat(location).toUri(0), next.toUri(0));
    }

    /** The screen the profile's menu opens (FrameActivity's intent for it). */
    private static Intent openCreateChat(String location) {
        // Builds the intent the menu items are expected to start: CreateChatActivity with a
        // location extra and the group's id.
        return new Intent(RuntimeEnvironment.getApplication(), CreateChatActivity.class)
                .putExtra("location", location).putExtra("inbox_chat_id", GROUP);
    }

    @Test
    public void addMemberAndEditNameAndAvatar() throws Exception {
        CreateChatActivity add = Robolectric.buildActivity(CreateChatActivity.class,
                openCreateChat("CreateGroupChatFragment")).setup().visible().get();
        RecyclerView contacts = (RecyclerView) add.findViewById(R.id.contact_recycler_view);
        TestApp.idleUntil(() -> OnScreen.row(contacts, showing("Bob")) != null);
        // Tapping the contact row selects it; the add action then sends that selection.
        OnScreen.tap(contacts, "Bob");
        add.toolbar.getMenu().performIdentifierAction(R.id.action_add_member, 0);
        // Adding a member must write both sides: the group's member list and the new member's chat
        // list.
        TestApp.idleUntil(() -> server.get("chatUsers/" + GROUP + "/" + bob.user) != null
                && server.get("userChats/" + bob.user + "/" + GROUP) != null);
        TestApp.idleUntil(add::isFinishing); // back to the profile

        CreateChatActivity edit = Robolectric.buildActivity(CreateChatActivity.class,
                openCreateChat("ConfirmCreateGroup")).setup().get();
        EditText name = (EditText) edit.findViewById(R.id.group_name);
        // The name field is filled from the group's info asynchronously, so the test waits for the
        // current name before replacing it.
        TestApp.idleUntil(() -> "Trip".equals(name.getText().toString()));
        name.setText("Trip 2");
        CreateChatActivityTest.pickAndCropPicture(edit, edit.findViewById(R.id.avatar));
        edit.toolbar.getMenu().performIdentifierAction(R.id.action_done, 0);
        // Done must write the new name and an avatar reference; the test checks only that the
        // info's text contains "avatar/".
        TestApp.idleUntil(() -> "Trip 2".equals(server.get("chatInfo/" + GROUP + "/name").getAsString())
                && server.get("chatInfo/" + GROUP).toString().contains("avatar/"));
        TestApp.idleUntil(edit::isFinishing);
    }
}
