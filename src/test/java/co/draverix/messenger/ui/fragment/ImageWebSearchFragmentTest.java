/*
 * Tests the web image search panel shown in FrameActivity, whose hits come from pictures PUT to
 * the StubServer. setUp grants storage reading, signs in and creates a second client. It then
 * restores the account and runs the launcher until the socket connects. One test goes from a
 * private chat's gallery to the panel, searches, sends the hit and feeds the panel's result back
 * to the chat, expecting an image message on the server. The other checks pages of ten, the
 * no-results state and the back arrow. The DecodingBitmapFactory shadow applies to every test in
 * the class.
 */
package co.draverix.messenger.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static co.draverix.messenger.OnScreen.withText;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.view.inputmethod.EditorInfo;

import co.draverix.inbox_views.R;
import co.draverix.messenger.InboxApp;
import co.draverix.messenger.OnScreen;
import co.draverix.messenger.TestApp;
import co.draverix.messenger.TestStatics;
import co.draverix.messenger.ui.activity.BounceActivity;
import co.draverix.messenger.data.entity.LocalUser;
import co.draverix.messenger.ui.activity.ChatActivity;
import co.draverix.messenger.ui.chat.ChatScreenMediaTest;
import co.draverix.messenger.ui.activity.FrameActivity;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import stubserver.StubServer;
import unnamed.ChatIds;

/** The web image panel (FrameActivity "ImageWebSearchFragment"), answered by the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ChatScreenMediaTest.DecodingBitmapFactory.class)
public class ImageWebSearchFragmentTest {
    private StubServer server;
    private LocalUser me;
    /**
     * The chat partner; its id both opens the chat and builds the private chat id.
     */
    private TestApp.Client other;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        // The grant comes before any activity starts, so the gallery can read storage without
        // asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        me = TestApp.signIn(server, "+15558000101", "Me");
        other = new TestApp.Client(server, "+15558000102");
        InboxApp.getAppComponent().accountManager().restoreUser(); // as a start with a saved account
        Robolectric.buildActivity(BounceActivity.class).setup(); // the launcher connects the socket
        TestApp.idleUntil(() -> InboxApp.getAppComponent().socketClient().isConnected());
    }

    @After
    public void tearDown() throws Exception {
        TestStatics.stopApp();
        other.close();
        server.stop();
    }

    /** Puts a picture on the server the way the app uploads one (PUT of its bytes). */
    static void upload(StubServer server, String key) throws Exception {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // Writes a blank 32 by 32 RGB image as JPEG bytes.
        ImageIO.write(new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        // The picture lands at the server's HTTP base plus the key; the tests' search words are
        // parts of these keys.
        HttpURLConnection c = (HttpURLConnection) new URL(server.httpUrl() + "/" + key).openConnection();
        c.setRequestMethod("PUT");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "image/jpeg");
        try (OutputStream out = c.getOutputStream()) {
            out.write(jpeg.toByteArray());
        }
        // Any status other than 200 fails the test here, before any search runs.
        assertEquals(200, c.getResponseCode());
    }

    /** The list item (a child of a RecyclerView) that holds the view. */
    static View itemOf(View view) {
        // Climbs parents until the next parent is a RecyclerView. The view must sit inside one:
        // otherwise the walk runs past the view tree and the cast or the parent lookup throws.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** From a chat's gallery: search the web panel, pick the hit, send it; it goes to the chat. */
    @Test
    public void searchFromChatAndSendResult() throws Exception {
        upload(server, "avatar/kitten-1");
        // The private chat id built from both user ids is where the sent message is expected on
        // the server.
        String chatId = ChatIds.buildPrivateId(me.userId, other.user);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("inbox_user_id", other.user)).setup().get();
        // The chat screen's root comes from the app's own R class, not the inbox_views one.
        View chatRoot = chat.findViewById(co.draverix.messenger.R.id.chat_screen);
        chat.findViewById(R.id.inbox_view_media_gallery).performClick();
        String searchWeb = chat.getString(R.string.gallery_search_web);
        TestApp.idleUntil(() -> withText(chatRoot, searchWeb) != null);
        // The click goes to the enclosing list item rather than to the text view that shows the
        // label.
        itemOf(withText(chatRoot, searchWeb)).performClick();
        // The gallery starts the panel for a result; the record is kept so that result can be fed
        // back to the chat later.
        ShadowActivity.IntentForResult started = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(FrameActivity.class.getName(), started.intent.getComponent().getClassName());

        FrameActivity frame = Robolectric.buildActivity(FrameActivity.class, started.intent).setup().get();
        EditText query = (EditText) frame.findViewById(R.id.image_query);
        query.setText("kitten");
        // Fires the keyboard's search action on the field, as the search key would.
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = (RecyclerView) frame.findViewById(R.id.recycler_view);
        // Checks both counts: the adapter holding one hit and a laid-out child, so getChildAt(0)
        // exists for the click.
        TestApp.idleUntil(() -> results.getAdapter().getItemCount() == 1 && results.getChildCount() == 1);
        results.getChildAt(0).performClick();
        View preview = frame.findViewById(R.id.web_image_preview);
        String send = frame.getString(co.draverix.messenger.R.string.send);
        // The preview's send button appears only after the preview loads, so the test polls for
        // it.
        TestApp.idleUntil(() -> withText(preview, send) != null);
        withText(preview, send).performClick();
        assertTrue(frame.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(frame).getResultCode());
        Intent result = shadowOf(frame).getResultIntent();
        // The panel reports what the user chose through this extra; sending gives
        // "iwsf_action_send".
        assertEquals("iwsf_action_send", result.getStringExtra("iwsf_action"));

        // Delivers the panel's result to the chat as if the panel had returned, using the same
        // request intent.
        shadowOf(chat).receiveResult(started.intent, Activity.RESULT_OK, result);
        // The chat must post a message whose text includes the JPEG mime type.
        TestApp.idleUntil(() -> server.get("chatMessages/" + chatId) != null
                && server.get("chatMessages/" + chatId).toString().contains("\"mime\":\"image/jpeg\""));
    }

    /** Pages of ten from the first hit on ("more" adds the next); a query with no hits says so. */
    @Test
    public void moreAddsTheNextPageAndNoHitsShowsNoResults() throws Exception {
        // Twelve matching pictures: the first page shows 10 and "more" adds the other 2, for 12.
        for (int i = 0; i < 12; i++) {
            upload(server, "avatar/cat-" + i);
        }
        FrameActivity frame = Robolectric.buildActivity(FrameActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                FrameActivity.class).putExtra("location", "ImageWebSearchFragment")).setup().visible().get();
        EditText query = (EditText) frame.findViewById(R.id.image_query);
        RecyclerView results = (RecyclerView) frame.findViewById(R.id.recycler_view);
        query.setText("cat");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestApp.idleUntil(() -> results.getAdapter().getItemCount() == 10);
        frame.findViewById(R.id.more).performClick();
        TestApp.idleUntil(() -> results.getAdapter().getItemCount() == 12);

        // No uploaded key contains this word, so the search has no hits.
        query.setText("zebra");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestApp.idleUntil(() -> frame.findViewById(R.id.empty_web_results).getVisibility() == View.VISIBLE);
        // With no hits the empty view shows and the result list is hidden entirely.
        assertEquals(View.GONE, frame.findViewById(R.id.result_list).getVisibility());

        // the white search bar shows its back arrow, and a tap on it closes the panel
        View back = OnScreen.backArrow((View) query.getParent());
        assertTrue(back != null && OnScreen.inWindow(back));
        OnScreen.tap(back);
        assertTrue(frame.isFinishing());
    }
}
