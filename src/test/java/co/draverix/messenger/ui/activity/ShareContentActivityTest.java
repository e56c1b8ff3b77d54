/*
 * Feeds ACTION_SEND intents to ShareContentActivity and checks what it forwards after a chat is
 * picked. setUp uses the peer's client to seed the server with a profile name, chat info and one
 * message, so the private chat exists and has a row to pick. It then runs BounceActivity and waits
 * until the chat manager has subscribed to that chat, and grants storage permissions so shared
 * files can be read. shareToAnn opens the share dialog, clicks the peer's row and checks the
 * intent sent to ChatListActivity. The test compares that intent's text and file extras with what
 * was shared.
 */
package co.draverix.messenger.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import co.draverix.inbox_views.R;
import co.draverix.messenger.InboxApp;
import co.draverix.messenger.TestApp;
import co.draverix.messenger.TestStatics;
import co.draverix.messenger.data.entity.LocalUser;

import com.afollestad.materialdialogs.MaterialDialog;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;
import unnamed.ChatIds;

/** Sharing text and a picture from another app (ACTION_SEND) into a chat. */
@RunWith(RobolectricTestRunner.class)
public class ShareContentActivityTest {
    private StubServer server;
    private LocalUser me;
    private TestApp.Client ann;
    private String chatId;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        me = TestApp.signIn(server, "+15551000201", "Me");
        ann = new TestApp.Client(server, "+15551000202");
        chatId = ChatIds.buildPrivateId(me.userId, ann.user);
        // A single $merge mutation writes the peer's profile name, the chat's info and one
        // message, m1, sent by the peer.
        ann.mutation("{\"$merge\":{\"userProfile\":{\"" + ann.user + "\":{\"name\":\"Ann\"}},\"chatInfo\":{\"" + chatId
                + "\":{\"key\":\"" + chatId + "\"}},\"chatMessages\":{\""
                + chatId + "\":{\"m1\":{\"key\":\"m1\",\"sender\":\"" + ann.user + "\",\"created\":1}}}}}");
        BounceActivity bounce = Robolectric.buildActivity(BounceActivity.class).setup().get();
        // Pops the intents the launcher recorded, both plain and for-result, so they are not taken
        // as the share screen's output.
        shadowOf(bounce).getNextStartedActivity();
        shadowOf(bounce).getNextStartedActivityForResult();
        // The chat list in the share dialog depends on this subscription, so setUp blocks until it
        // is in place.
        TestApp.idleUntil(() -> InboxApp.getAppComponent().chatManager().isSubscribed(chatId));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    @After
    public void tearDown() throws Exception {
        TestStatics.stopApp();
        ann.close();
        server.stop();
    }

    /** Shares the intent into the app, picks Ann's chat, returns what the app opens. */
    private Intent shareToAnn(Intent send) throws Exception {
        ShareContentActivity share = Robolectric.buildActivity(ShareContentActivity.class, send).setup().get();
        // The dialog fragment is added asynchronously, so the test waits for its tag before
        // reading the dialog.
        TestApp.idleUntil(() -> share.getFragmentManager().findFragmentByTag("share_content") != null);
        MaterialDialog dialog = (MaterialDialog) ((android.app.DialogFragment) share.getFragmentManager()
                .findFragmentByTag("share_content")).getDialog();
        RecyclerView chats = (RecyclerView) dialog.getCustomView().findViewById(R.id.presence_list);
        // Rows appear only after the adapter loads and lays out, so the test polls until a row
        // with the peer's name is attached.
        TestApp.idleUntil(() -> chatRow(chats, "Ann") != null);
        chatRow(chats, "Ann").performClick();
        Intent next = shadowOf(share).getNextStartedActivity();
        assertEquals(ChatListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(chatId, next.getStringExtra("inbox_chat_id"));
        assertTrue(next.getBooleanExtra("inbox_chat_share", false));
        TestApp.idleUntil(share::isFinishing);
        return next;
    }

    /**
     * Scans only the child views the RecyclerView has attached, so a row that is not laid out
     * yields null. It matches the title text exactly and returns the first match.
     */
    private static View chatRow(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = (TextView) list.getChildAt(i).findViewById(R.id.row_name);
            // The null check skips children without a title view. String.valueOf turns a null text
            // into the string "null", so it never matches an ordinary name.
            if (title != null && name.equals(String.valueOf(title.getText()))) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void shareTextAndPictureIntoChat() throws Exception {
        Intent text = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "look at this");
        // Shared text must reach the chat intent unchanged in EXTRA_TEXT.
        assertEquals("look at this", shareToAnn(text).getStringExtra(Intent.EXTRA_TEXT));

        File picture = File.createTempFile("shared", ".png");
        // The content is arbitrary because only the forwarded file's bytes are compared with it.
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        Intent image = new Intent(Intent.ACTION_SEND).setType("image/png")
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(picture));
        // The forwarded stream URI points at the app's own file. Comparing bytes shows that this
        // file matches the source.
        Uri copy = shareToAnn(image).getParcelableExtra(Intent.EXTRA_STREAM);
        assertArrayEquals(Files.readAllBytes(picture.toPath()), Files.readAllBytes(new File(copy.getPath()).toPath()));
    }
}
