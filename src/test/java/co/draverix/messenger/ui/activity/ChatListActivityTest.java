/*
 * Exercises ChatListActivity as it is reached on start: the launcher runs with a signed-in
 * account, its next intent builds the chat list, and the test waits for the socket. Other accounts
 * are TestApp.Client instances that write chats and messages straight to the stub server. The app
 * picks these up, and the tests check list rows, long-press menus, dialogs, the connectivity bar
 * and the fragments shown. Steps that need the device clock to move, such as retries and
 * animations, wait with clockRunsUntil instead of TestApp.idleUntil. tearDown also empties the
 * app's database.
 */
package co.draverix.messenger.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import co.draverix.inbox_views.R;
import co.draverix.messenger.InboxApp;
import co.draverix.messenger.OnScreen;
import co.draverix.messenger.TestApp;
import co.draverix.messenger.TestStatics;
import co.draverix.messenger.data.entity.LocalUser;
import co.draverix.messenger.ui.fragment.FindFriendsFragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.clans.fab.FloatingActionMenu;

import de.greenrobot.event.EventBus;


import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;
import unnamed.AddContactDialog;
import unnamed.ChatIds;
import unnamed.ConnectionStateTracker;
import unnamed.IdGenerator;
import unnamed.SnappyDb;

/** The main screen a signed-in user lands on from the launcher, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ChatListActivityTest {
    private StubServer server;
    private LocalUser me;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        // A new account signs in before each test, so launch() routes to the chat list.
        me = TestApp.signIn(server, "+15556000001", "Me");
    }

    @After
    public void tearDown() throws Exception {
        TestStatics.stopApp();
        server.stop();
        // The app's store is a static too: emptied, so the next test starts as a new install.
        SnappyDb.openDatabase().destroy();
        SnappyDb.openDatabase().close();
    }

    /** Launches the app as a user does: BounceActivity hands a signed-in account to the chat list. */
    private ChatListActivity launch() throws Exception {
        // The chat list is built from the very intent the launcher started, so it gets the same
        // extras as on a real start.
        BounceActivity bounce = Robolectric.buildActivity(BounceActivity.class).setup().get();
        Intent next = shadowOf(bounce).getNextStartedActivity();
        ChatListActivity main = Robolectric.buildActivity(ChatListActivity.class, next).setup().get();
        // Returns only once the app's socket is connected.
        TestApp.idleUntil(() -> InboxApp.getAppComponent().socketClient().isConnected());
        return main;
    }

    /** What's New and the find-friends prompt were dismissed on an earlier start, as the app stores it. */
    private static void returningUser() {
        // Marking the current version seen and storing inbox_contacts_displayed as true keeps both
        // overlays out of the test.
        InboxApp.getAppComponent().whatsNewManager().markCurrentVersionAsSeen();
        InboxApp.getAppComponent().keyValueStore().putBoolean("inbox_contacts_displayed", true);
    }

    /** Another account sends a text message into its 1:1 chat with me, ids made as the app makes them. */
    private static void sendText(TestApp.Client from, String to, String text) throws Exception {
        sendTo(from, ChatIds.buildPrivateId(from.user, to), text);
    }

    private static void sendTo(TestApp.Client from, String chat, String text) throws Exception {
        // Five milliseconds between sends keeps the created times of back-to-back messages apart,
        // so newest-first order is fixed.
        Thread.sleep(5);
        String id = IdGenerator.generateId();
        long created = System.currentTimeMillis();
        // One mutation writes the chatInfo entry and the message together; every attachment is
        // keyed a1, but each one sits under its own message id.
        from.mutation("{\"$merge\":{\"chatInfo\":{\"" + chat + "\":{\"key\":\"" + chat + "\"}},"
                + "\"chatMessages\":{\"" + chat + "\":{\"" + id + "\":{\"key\":\"" + id + "\",\"sender\":\""
                + from.user + "\",\"created\":" + created + ",\"attachments\":{\"a1\":{\"key\":\"a1\","
                + "\"mime\":\"text/plain\",\"data\":{\"text\":\"" + text + "\"}}}}}}}}");
    }

    /**
     * Creates an account on the server and gives it the profile name the list rows show.
     */
    private static TestApp.Client account(StubServer server, String phone, String name) throws Exception {
        TestApp.Client c = new TestApp.Client(server, phone);
        c.mutation("{\"$merge\":{\"userProfile\":{\"" + c.user + "\":{\"name\":\"" + name + "\"}}}}");
        return c;
    }

    /** Like TestApp.idleUntil, with the device's clock running (delays, animations). */
    private static void clockRunsUntil(Callable<Boolean> condition) throws Exception {
        // Up to 400 rounds, each moving the looper clock 500 ms and sleeping 50 ms of real time:
        // at most 200 s of device time and about 20 s of wall time before the final assert fails.
        for (int i = 0; i < 400 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(50);
        }
        assertTrue(condition.call());
    }

    private static String rowText(RecyclerView list, int row, int id) {
        // findViewHolderForAdapterPosition is null for a row that is not laid out, so callers wait
        // for it first.
        View item = list.findViewHolderForAdapterPosition(row).itemView;
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    @Test
    public void chatsTabListsChatsNewestFirstAndFollowsNewMessages() throws Exception {
        TestApp.Client ann = account(server, "+15556000002", "Ann");
        TestApp.Client bob = account(server, "+15556000003", "Bob");
        sendText(ann, me.userId, "hi from ann");
        sendText(bob, me.userId, "hi from bob");
        // Both arrived while the app was in the background; then the user opens it.
        TestApp.idleUntil(() -> InboxApp.getAppComponent().chatManager().getChats().size() == 2);

        ChatListActivity main = launch();
        // Page 1 of the pager is the chats tab.
        main.mPager.setCurrentItem(1);
        final RecyclerView list = (RecyclerView) main.findViewById(R.id.chat_list_recycler);
        // Two chats give three adapter items, one more than the chats; the wait also needs row 1
        // laid out before rows are read.
        TestApp.idleUntil(() -> list.getAdapter().getItemCount() == 3 && list.findViewHolderForAdapterPosition(1) != null);
        assertEquals("Bob", rowText(list, 0, R.id.name));
        assertEquals("hi from bob", rowText(list, 0, R.id.message));
        // The unread count reads 1 after one message.
        assertEquals("1", rowText(list, 0, R.id.count));
        assertTrue(rowText(list, 0, R.id.timestamp).length() > 0);
        assertEquals("Ann", rowText(list, 1, R.id.name));

        sendText(ann, me.userId, "ann again");
        // A new message from the first account moves its chat to the top, and its count becomes 2.
        TestApp.idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null
                && "ann again".equals(rowText(list, 0, R.id.message)));
        assertEquals("Ann", rowText(list, 0, R.id.name));
        assertEquals("2", rowText(list, 0, R.id.count));
        ann.close();
        bob.close();
    }

    @Test
    public void tapOpensChatAndLongPressArchivesIt() throws Exception {
        TestApp.Client ann = account(server, "+15556000004", "Ann");
        sendText(ann, me.userId, "hello");
        String chat = ChatIds.buildPrivateId(me.userId, ann.user);
        returningUser();
        ChatListActivity main = launch();
        // false jumps to the page without the scroll animation.
        main.mPager.setCurrentItem(1, false);
        final RecyclerView list = (RecyclerView) main.findViewById(R.id.chat_list_recycler);
        TestApp.idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null);

        // Tapped where the window shows the row: nothing may lie over the list.
        OnScreen.tap(list.findViewHolderForAdapterPosition(0).itemView);
        TestApp.idleUntil(() -> true);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), open.getComponent().getClassName());
        // The chat opens by the id the app builds for the pair of users.
        assertEquals(chat, open.getStringExtra("inbox_chat_id"));

        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        TestApp.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        MaterialDialog actions = (MaterialDialog) ShadowDialog.getLatestDialog();
        ListView items = actions.getListView();
        assertEquals(3, items.getAdapter().getCount()); // mute, archive, delete for a 1:1 chat
        assertEquals(main.getString(R.string.archive), items.getAdapter().getItem(1).toString());
        // Clicking position 1, archive, empties the list and sets an archive entry under
        // chatUsers/<chat>/<me>.
        items.performItemClick(items.getAdapter().getView(1, null, items), 1, 1);
        TestApp.idleUntil(() -> list.getAdapter().getItemCount() == 0
                && server.get("chatUsers/" + chat + "/" + me.userId + "/archive") != null);
        ann.close();
    }

    @Test
    public void connectivityBarFollowsTheServerGoingAndComingBack() throws Exception {
        ChatListActivity main = launch();
        final TextView bar = (TextView) main.findViewById(R.id.connectivity_bar);
        final String connected = main.getString(R.string.connection_status_connected);

        server.stop();
        // With the server stopped, the bar shows with any text other than connected.
        TestApp.idleUntil(() -> bar.getVisibility() == View.VISIBLE && !connected.contentEquals(bar.getText()));
        server.restart();
        // The app retries after a delay.
        clockRunsUntil(() -> connected.contentEquals(bar.getText()));
    }

    @Test
    public void connectivityBarStaysWhenTheNetworkGoesAsItHides() throws Exception {
        ChatListActivity main = launch();
        final TextView bar = (TextView) main.findViewById(R.id.connectivity_bar);
        clockRunsUntil(() -> bar.getVisibility() != View.VISIBLE); // the connect's own message has gone
        EventBus bus = InboxApp.getAppComponent().eventBus();
        // Status events are posted sticky on the app's event bus, the type the bar follows,
        // without going through the socket.
        bus.postSticky(new ConnectionStateTracker.StatusEvent(3));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The bar starts to hide, and the network goes before it has gone.
        bus.postSticky(new ConnectionStateTracker.StatusEvent(-1));
        bus.postSticky(new ConnectionStateTracker.StatusEvent(0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // After a second of device time the bar is still visible and shows the no-network text.
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(main.getString(R.string.connection_status_no_network), bar.getText().toString());
    }

    @Test
    public void whatsNewShowsOnceIsMarkedSeenThenFindFriendsPrompt() throws Exception {
        ChatListActivity main = launch();
        // A first start shows What's New, found by its tag.
        TestApp.idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag("WhatsNewFragment") != null);
        View page = main.findViewById(R.id.main_container);
        TextView title = (TextView) page.findViewById(R.id.title);
        assertEquals(main.getString(R.string.nearby_whatsnew_header), title.getText().toString());
        assertEquals(null, main.getSupportFragmentManager().findFragmentById(R.id.container)); // prompt waits

        page.findViewById(R.id.call_to_action).performClick();
        // The call-to-action button dismisses What's New; the fragment can still be found by tag
        // but is no longer added.
        clockRunsUntil(() -> !main.getSupportFragmentManager().findFragmentByTag("WhatsNewFragment").isAdded());
        // Dismissing marks every element seen.
        assertTrue(main.whatsNewManager.getUnseenElements().isEmpty());
        // Only then does the find-friends prompt fill the container.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof FindFriendsFragment);

        // A second chat list from the same intent shows no What's New, since it was marked seen.
        ChatListActivity again = Robolectric.buildActivity(ChatListActivity.class, main.getIntent()).setup().get();
        TestApp.idleUntil(() -> true);
        assertEquals(null, again.getSupportFragmentManager().findFragmentByTag("WhatsNewFragment"));
    }

    @Test
    public void toolbarMenuItemsOpenTheirScreens() throws Exception {
        ChatListActivity main = launch();
        Menu menu = main.mToolbar.getMenu();
        int[] items = {R.id.chat_list_action_archived_chatrooms, R.id.chat_list_action_web_app,
                R.id.chat_list_action_settings};
        String[] locations = {"ArchivedChatroomFragment", "WebAppFragment", "SettingsFragment"};
        for (int i = 0; i < items.length; i++) {
            // performIdentifierAction returns true when the item was handled; each item starts
            // FrameActivity with its own location.
            assertTrue(menu.performIdentifierAction(items[i], 0));
            TestApp.idleUntil(() -> true);
            Intent screen = shadowOf(main).getNextStartedActivity();
            assertEquals(FrameActivity.class.getName(), screen.getComponent().getClassName());
            assertEquals(locations[i], screen.getStringExtra("location"));
        }

        menu.performIdentifierAction(R.id.chat_list_action_feedback, 0);
        // Feedback opens a dialog rather than a screen.
        TestApp.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        menu.performIdentifierAction(R.id.chat_list_action_search, 0);
        TestApp.idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag("SearchFragment") != null);
    }

    @Test
    public void actionMenuButtonsOpenTheirScreensAndCloseTheMenu() throws Exception {
        returningUser();
        ChatListActivity main = launch();
        FloatingActionMenu menu = (FloatingActionMenu) main.findViewById(R.id.fab_menu);
        int[] buttons = {R.id.fab_new_conversation, R.id.fab_new_chatroom, R.id.fab_find_chatroom, R.id.fab_new_drawing};
        String[] locations = {"CreateSingleChatFragment", "CreateChatroomFragment", "FindChatroomFragment", "InspirationFragment"};
        // Runs one step past the arrays: the last round taps add-contact, which opens a dialog
        // instead of starting an activity.
        for (int i = 0; i <= buttons.length; i++) {
            View button = main.findViewById(i < buttons.length ? buttons[i] : R.id.fab_add_contact);
            OnScreen.tap(menu.getMenuIconView());
            // The menu opens with an animation, so the device clock runs until the button is
            // shown.
            clockRunsUntil(() -> menu.isOpened() && button.isShown());
            OnScreen.tap(button);
            clockRunsUntil(() -> !menu.isOpened());
            if (i < buttons.length) {
                Intent screen = shadowOf(main).getNextStartedActivity();
                assertEquals(locations[i], screen.getStringExtra("location"));
                // Only new conversation starts CreateChatActivity; the other buttons go through
                // FrameActivity.
                assertEquals((i == 0 ? CreateChatActivity.class : FrameActivity.class).getName(), screen.getComponent().getClassName());
            }
        }
        // The add-contact round leaves an AddContactDialog under the tag AddContact.
        TestApp.idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag("AddContact") instanceof AddContactDialog);
    }

    @Test
    public void emptyAccountShowsEmptyStateWithoutBadge() throws Exception {
        ChatListActivity main = launch();
        TestApp.idleUntil(() -> main.findViewById(R.id.chat_list_empty).getVisibility() == View.VISIBLE);
        RecyclerView list = (RecyclerView) main.findViewById(R.id.chat_list_recycler);
        assertEquals(0, list.getAdapter().getItemCount()); // no call-to-action row either
        // With no chats, the chats tab carries no badge.
        assertTrue(!main.mBottomNavigationView.getBadgeProvider().hasBadge(R.id.chat_list_tab_chats));
    }

    @Test
    public void groupChatLongPressOffersMuteAndLeaveAndLeaving() throws Exception {
        TestApp.Client ann = account(server, "+15556000005", "Ann");
        // Writes a group chat with a name and me as a member directly, under the id grp-p6.
        ann.mutation("{\"$merge\":{\"chatInfo\":{\"grp-p6\":{\"key\":\"grp-p6\",\"name\":\"Team\"}},"
                + "\"chatUsers\":{\"grp-p6\":{\"" + me.userId + "\":{\"key\":\"" + me.userId + "\"}}}}}");
        sendTo(ann, "grp-p6", "hi team");
        TestApp.idleUntil(() -> InboxApp.getAppComponent().chatManager().getChats().size() == 1);
        ChatListActivity main = launch();
        final RecyclerView list = (RecyclerView) main.findViewById(R.id.chat_list_recycler);
        TestApp.idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("Team", rowText(list, 0, R.id.name));
        // An unread group message puts a badge on the chats tab.
        assertTrue(main.mBottomNavigationView.getBadgeProvider().hasBadge(R.id.chat_list_tab_chats));

        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        TestApp.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        ListView items = ((MaterialDialog) ShadowDialog.getLatestDialog()).getListView();
        // A group chat offers two actions, mute and leave, against three for a 1:1 chat.
        assertEquals(2, items.getAdapter().getCount());
        assertEquals(main.getString(R.string.mute), items.getAdapter().getItem(0).toString());
        assertEquals(main.getString(R.string.leave), items.getAdapter().getItem(1).toString());
        items.performItemClick(items.getAdapter().getView(1, null, items), 1, 1);
        TestApp.idleUntil(() -> true);
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Leaving needs confirmation; the chat then leaves the list.
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
        TestApp.idleUntil(() -> list.getAdapter().getItemCount() == 0);
        ann.close();
    }

    @Test
    public void deleteAsksFirstAndOnlyConfirmedDeletes() throws Exception {
        TestApp.Client ann = account(server, "+15556000006", "Ann");
        sendText(ann, me.userId, "hello");
        String chat = ChatIds.buildPrivateId(me.userId, ann.user);
        TestApp.idleUntil(() -> InboxApp.getAppComponent().chatManager().getChats().size() == 1);
        ChatListActivity main = launch();
        final RecyclerView list = (RecyclerView) main.findViewById(R.id.chat_list_recycler);
        TestApp.idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null);

        // Runs delete twice, answered negative first and then positive.
        for (DialogAction answer : new DialogAction[]{DialogAction.NEGATIVE, DialogAction.POSITIVE}) {
            list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
            TestApp.idleUntil(() -> true);
            ListView items = ((MaterialDialog) ShadowDialog.getLatestDialog()).getListView();
            assertEquals(main.getString(R.string.delete), items.getAdapter().getItem(2).toString());
            items.performItemClick(items.getAdapter().getView(2, null, items), 2, 2);
            TestApp.idleUntil(() -> true);
            ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(answer).performClick();
            TestApp.idleUntil(() -> true);
            if (answer == DialogAction.NEGATIVE) {
                // A declined delete leaves both adapter items in place.
                assertEquals(2, list.getAdapter().getItemCount());
            }
        }
        TestApp.idleUntil(() -> list.getAdapter().getItemCount() == 0
                && server.get("userChats/" + me.userId + "/" + chat) == null);
        ann.close();
    }

    @Test
    public void pagesKeepTitleAndBottomBarInStepAndBackReturnsToFirstPage() throws Exception {
        ChatListActivity main = launch();
        main.mPager.setCurrentItem(1);
        TestApp.idleUntil(() -> true);
        // Page 1 sets the title to chats and selects index 1 of the bottom bar.
        assertEquals(main.getString(R.string.chats), main.mTitle.getText().toString());
        assertEquals(1, main.mBottomNavigationView.getSelectedIndex());

        // Back from page 1 returns to page 0 and its title instead of finishing the activity.
        main.onBackPressed();
        TestApp.idleUntil(() -> main.mPager.getCurrentItem() == 0);
        assertEquals(main.getString(R.string.live), main.mTitle.getText().toString());
        assertTrue(!main.isFinishing());
    }
}
