/*
 * Exercises user search from the chat list against a StubServer seeded with one contact and 25
 * more profiles named with "Pat", so a first server page of 20 and a second page can be told
 * apart. setUp writes the profiles, adds the first one as a contact through a second client signed
 * in with the same number, and waits for the socket and for the contact list to hold that one
 * contact. The tests check row counts and where a tap leads, that a pending server search fails
 * when the server stops, and the URL the chat's web search loads.
 */
package co.draverix.messenger.ui.search.user;

import static co.draverix.messenger.OnScreen.showing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;

import co.draverix.messenger.InboxApp;
import co.draverix.messenger.OnScreen;
import co.draverix.messenger.TestApp;
import co.draverix.messenger.TestStatics;
import co.draverix.messenger.TestSupport;
import co.draverix.messenger.data.entity.LocalUser;
import co.draverix.messenger.ui.activity.BounceActivity;
import co.draverix.messenger.ui.activity.ChatActivity;
import co.draverix.messenger.ui.activity.ChatListActivity;
import co.draverix.messenger.ui.activity.FrameActivity;
import co.draverix.inbox_views.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServer;

/** Searching users from the chat list: contacts locally, everyone else from the server, paged. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text takes its real size in the layout
public class SearchFragmentTest {
    private StubServer server;
    private LocalUser me;
    private TestApp.Client pat;
    private Intent chatList;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        me = TestApp.signIn(server, "+15551200501", "Me");
        pat = new TestApp.Client(server, "+15551200502");
        // One JSON object of profiles: the contact's first, then u10 to u34 named Pat 10 to Pat
        // 34, which is 25 since the loop stops before 35.
        StringBuilder profiles = new StringBuilder("\"" + pat.user + "\":{\"name\":\"Pat Local\",\"username\":\"patl\"}");
        for (int i = 10; i < 35; i++) {
            profiles.append(",\"u").append(i).append("\":{\"name\":\"Pat ").append(i).append("\"}");
        }
        pat.mutation("{\"$merge\":{\"userProfile\":{" + profiles + "}}}");
        // A client with the signed-in account's number writes the contact entry as that account
        // and is closed once the write is done.
        TestApp.Client mine = new TestApp.Client(server, "+15551200501");
        mine.mutation("{\"$merge\":{\"userContacts\":{\"" + me.userId + "\":{\"" + pat.user + "\":{\"key\":\""
                + pat.user + "\"}}}}}");
        mine.close();
        // The intent BounceActivity starts next is kept, so each test opens ChatListActivity with
        // the intent the app itself produces.
        BounceActivity bounce = Robolectric.buildActivity(BounceActivity.class).setup().get();
        chatList = shadowOf(bounce).getNextStartedActivity();
        TestApp.idleUntil(() -> InboxApp.getAppComponent().socketClient().isConnected());
        // Contacts are searched locally, so waiting for exactly one loaded contact lets the
        // contact's row appear when the search runs.
        TestApp.idleUntil(() -> InboxApp.getAppComponent().peopleManager().getContacts().getResult().size() == 1);
        InboxApp.getAppComponent().whatsNewManager().markCurrentVersionAsSeen(); // its pages: ChatListActivityTest
    }

    @After
    public void tearDown() throws Exception {
        pat.close();
        TestStatics.stopApp();
        server.stop();
    }

    @Test
    public void findsContactsLocallyAndOthersFromServerWithPaging() throws Exception {
        ChatListActivity activity = Robolectric.buildActivity(ChatListActivity.class, chatList).setup().visible().get();
        Toolbar toolbar = (Toolbar) activity.findViewById(co.draverix.inbox_views.R.id.toolbar);
        // Runs the toolbar menu action by its numeric id; the search input only exists after that,
        // hence the wait below.
        toolbar.getMenu().performIdentifierAction(2131756013, 0);
        TestApp.idleUntil(() -> activity.searchInput != null);
        SearchFragment search = (SearchFragment) activity.searchFragment;

        activity.searchInput.setText("pat");
        // Page one: 20 server matches, of which the contact is shown once, under contacts.
        TestApp.idleUntil(() -> search.adapter.getItemCount() == 20);
        // Of the 20 rows, 19 are server results: the server's 20 matches include the contact,
        // which is shown once among contacts, so 1 + 19 = 20.
        assertEquals(19, search.adapter.getServerResultCount());
        View first = search.mSearchList.getChildAt(0); // in the window, wholly below the app bar (not under it)
        assertTrue(OnScreen.inWindow(first) && OnScreen.top(first) >= OnScreen.bottom(activity.findViewById(R.id.app_bar)));

        // The second page brings the remaining matches: 25 non-contact profiles plus the one
        // contact row give 26.
        search.loadMore();
        TestApp.idleUntil(() -> search.adapter.getItemCount() == 26);

        // A server result opens that user's profile in FrameActivity, with u10 as the user id in
        // the intent.
        OnScreen.tap(OnScreen.reach(search.mSearchList, showing("Pat 10")).findViewById(R.id.avatar)); // a server result
        TestSupport.started(activity, i -> FrameActivity.class.getName().equals(i.getComponent().getClassName())
                && "ProfileFragment".equals(i.getStringExtra("location")) && "u10".equals(i.getStringExtra("inbox_user_id")));
        // The contact's row opens a chat instead of a profile.
        OnScreen.tap(search.mSearchList, "Pat Local"); // the contact
        TestSupport.started(activity, i -> ChatActivity.class.getName().equals(i.getComponent().getClassName()));
    }

    @Test
    public void aServerSearchStillWaitingFailsWhenTheConnectionDrops() throws Exception {
        bolts.Task<?> search;
        synchronized (server) { // the server holds its answer
            // The search is started while this thread holds the server's monitor, so no answer can
            // come back before the server is stopped.
            search = InboxApp.getAppComponent().peopleManager().searchInboxUsers("pat", 0, 20);
            // The sleep gives the request time to reach the server before stop() runs inside the
            // same lock.
            Thread.sleep(300);
            server.stop();
        }
        // The test ends only once the task reports faulted; a task that stayed pending would keep
        // this wait going.
        TestApp.idleUntil(search::isFaulted);
    }

    @Test
    public void webSearchLoadsItsResultsOverHttps() throws Exception {
        Intent chat = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("inbox_user_id", pat.user);
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class, chat).setup().visible().get();
        activity.findViewById(R.id.inbox_view_media_bing).performClick(); // the chat's web button
        TestApp.idleUntil(() -> activity.searchInput != null);
        activity.searchInput.setText("cats");
        // The keyboard's search action is what makes the web view load; the check requires https
        // and the typed term as the search_term parameter.
        activity.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        WebView results = (WebView) activity.findViewById(R.id.search_web_results);
        assertTrue(shadowOf(results).getLastLoadedUrl().startsWith("https://m.msrch.net/search?search_term=cats&"));
    }
}
