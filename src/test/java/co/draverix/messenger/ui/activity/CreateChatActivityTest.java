/*
 * Robolectric tests for the chat creation screen, using three accounts on a stub server: the
 * signed-in user plus two clients whose profiles and the user's contact list are merged in setUp.
 * setUp then launches the bounce activity, discards the intents it starts, and waits until the
 * people manager holds both contacts, so the pickers have rows. Each test opens the creation
 * activity with a "location" extra naming the single or group fragment, taps rows by their title
 * and invokes toolbar items. It then checks the started chat intent and the server's chat paths.
 * The media store provider and the picture helper answer the chooser and crop screens so a group
 * avatar can be set.
 */
package co.draverix.messenger.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import co.draverix.inbox_views.R;
import co.draverix.messenger.InboxApp;
import co.draverix.messenger.TestApp;
import co.draverix.messenger.TestStatics;
import co.draverix.messenger.data.entity.LocalUser;
import co.draverix.messenger.data.entity.User;
import co.draverix.messenger.ui.view.UserChipView;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;
import unnamed.ChatIds;

/** Creating 1:1 chats and groups from the contact picker, with three accounts. */
@RunWith(RobolectricTestRunner.class)
public class CreateChatActivityTest {
    private StubServer server;
    private LocalUser me;
    private TestApp.Client ann;
    private TestApp.Client bob;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        me = TestApp.signIn(server, "+15551000001", "Me");
        ann = new TestApp.Client(server, "+15551000002");
        ann.mutation("{\"$merge\":{\"userProfile\":{\"" + ann.user + "\":{\"name\":\"Ann\",\"username\":\"annie\"}}}}");
        bob = new TestApp.Client(server, "+15551000003");
        bob.mutation("{\"$merge\":{\"userProfile\":{\"" + bob.user + "\":{\"name\":\"Bob\",\"username\":\"bobby\"}}}}");
        // A separate client signed in with the local user's number writes the contact list, then
        // closes so only the app's own connection remains.
        TestApp.Client mine = new TestApp.Client(server, "+15551000001");
        mine.mutation("{\"$merge\":{\"userContacts\":{\"" + me.userId + "\":{\"" + ann.user + "\":{\"key\":\""
                + ann.user + "\"},\"" + bob.user + "\":{\"key\":\"" + bob.user + "\"}}}}}");
        mine.close();
        // The launcher connects the signed-in app; the picker reads the synced contacts.
        BounceActivity bounce = Robolectric.buildActivity(BounceActivity.class).setup().get();
        // Both started intents are taken off Robolectric's shared queue, so later peeks in the
        // tests see only what the creation screen starts.
        shadowOf(bounce).getNextStartedActivity();
        shadowOf(bounce).getNextStartedActivityForResult();
        // Both contacts must be synced before a test opens a picker, or its rows would never
        // appear.
        TestApp.idleUntil(() -> InboxApp.getAppComponent().peopleManager().getContacts().getResult().size() == 2);
    }

    @After
    public void tearDown() throws Exception {
        TestStatics.stopApp();
        ann.close();
        bob.close();
        server.stop();
    }

    private CreateChatActivity open(String location) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateChatActivity.class);
        // The tests pass one of two fragment names here, choosing the single-chat picker or the
        // group picker.
        intent.putExtra("location", location);
        return Robolectric.buildActivity(CreateChatActivity.class, intent).setup().get();
    }

    /** Taps the row of the list that shows the text, as a user does. */
    public static void tapRow(RecyclerView list, String text) throws Exception {
        // The list fills asynchronously, so the helper waits for the row before clicking it, then
        // idles the looper so the click's posted work runs.
        TestApp.idleUntil(() -> row(list, text) != null);
        row(list, text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static View row(RecyclerView list, String text) {
        // Only children that are currently attached are scanned, so a row scrolled out of view is
        // not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            TextView title = (TextView) child.findViewById(R.id.title);
            // The whole title must match exactly, so "Ann" does not match a longer name that
            // merely starts with it.
            if (title != null && text.equals(String.valueOf(title.getText()))) {
                return child;
            }
        }
        return null;
    }

    @Test
    public void pickContactOpensOneToOneChat() throws Exception {
        CreateChatActivity activity = open("CreateSingleChatFragment");
        tapRow((RecyclerView) activity.findViewById(R.id.chat_list), "Ann");
        activity.toolbar.getMenu().performIdentifierAction(R.id.item_done, 0);

        // A private chat id is built from the two user ids, and the test expects the other
        // person's membership under it on the server.
        String chatId = ChatIds.buildPrivateId(me.userId, ann.user);
        // peek leaves the intent queued, so the following get still returns it.
        TestApp.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(ann.user, chat.getStringExtra("inbox_user_id"));
        assertTrue(activity.isFinishing());
        TestApp.idleUntil(() -> server.get("chatUsers/" + chatId + "/" + ann.user) != null);
    }

    @Test
    public void singlePickerKeepsOnlyTheLastPickedContact() throws Exception {
        CreateChatActivity activity = open("CreateSingleChatFragment");
        // With nothing picked the toolbar offers only search, so the done item is absent.
        assertNull(activity.toolbar.getMenu().findItem(R.id.item_done)); // nothing picked: search only
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.chat_list);
        tapRow(list, "Ann");
        tapRow(list, "Bob");
        activity.toolbar.getMenu().performIdentifierAction(R.id.item_done, 0);

        TestApp.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(bob.user, shadowOf(activity).getNextStartedActivity().getStringExtra("inbox_user_id"));
        // Picking a second contact replaces the first, so no private chat with the first contact
        // is ever created.
        assertNull(server.get("chatUsers/" + ChatIds.buildPrivateId(me.userId, ann.user)));
    }

    @Test
    public void createGroupWithNameAndAvatarReachesAllMembers() throws Exception {
        CreateChatActivity activity = open("CreateGroupChatFragment");
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.contact_recycler_view);
        tapRow(list, "Ann");
        tapRow(list, "Bob");
        // With members picked, this item moves on to the confirm step, whose name field and avatar
        // are filled next.
        activity.toolbar.getMenu().performIdentifierAction(R.id.action_add_member, 0);
        shadowOf(Looper.getMainLooper()).idle();

        ((EditText) activity.findViewById(R.id.group_name)).setText("Trip");
        pickAndCropPicture(activity, activity.findViewById(R.id.avatar));
        activity.toolbar.getMenu().performIdentifierAction(R.id.action_done, 0);

        TestApp.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The group id is not derived from members; it is read from the extra of the started chat
        // intent.
        String chatId = chat.getStringExtra("inbox_chat_id");
        TestApp.idleUntil(() -> server.get("userChats/" + bob.user + "/" + chatId) != null
                && server.get("userChats/" + ann.user + "/" + chatId) != null
                && server.get("userChats/" + me.userId + "/" + chatId) != null);
        // Each member's pushes must contain a userChats entry for the new chat under their own
        // user id, showing the creation reached them live.
        TestApp.idleUntil(() -> ann.pushes.toString().contains("\"userChats\":{\"" + ann.user + "\":{\"" + chatId)
                && bob.pushes.toString().contains("\"userChats\":{\"" + bob.user + "\":{\"" + chatId));
        assertEquals("Trip", server.get("chatInfo/" + chatId + "/name").getAsString());
        // A chatInfo entry containing "avatar/" shows the cropped picture was uploaded and linked.
        assertTrue(server.get("chatInfo/" + chatId).toString().contains("avatar/"));
    }

    @Test
    public void confirmGroupScreenKeepsItsMembersWhenTheDeviceTurns() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateChatActivity.class);
        intent.putExtra("location", "CreateGroupChatFragment");
        ActivityController<CreateChatActivity> controller = Robolectric.buildActivity(CreateChatActivity.class, intent).setup();
        RecyclerView list = (RecyclerView) controller.get().findViewById(R.id.contact_recycler_view);
        tapRow(list, "Ann");
        tapRow(list, "Bob");
        controller.get().toolbar.getMenu().performIdentifierAction(R.id.action_add_member, 0);
        shadowOf(Looper.getMainLooper()).idle();

        // recreate() rebuilds the activity as a rotation would, so done on the new instance only
        // succeeds if the picked members survived.
        CreateChatActivity activity = controller.recreate().get();
        activity.toolbar.getMenu().performIdentifierAction(R.id.action_done, 0);

        TestApp.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        String chatId = shadowOf(activity).getNextStartedActivity().getStringExtra("inbox_chat_id");
        TestApp.idleUntil(() -> server.get("userChats/" + ann.user + "/" + chatId) != null
                && server.get("userChats/" + bob.user + "/" + chatId) != null);
    }

    @Test
    public void pickerSearchFiltersByNameAndUsernameAndEmptySelectionCannotGoOn() throws Exception {
        CreateChatActivity activity = open("CreateGroupChatFragment");
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.contact_recycler_view);
        TestApp.idleUntil(() -> row(list, "Ann") != null && row(list, "Bob") != null);

        // With no selection the add-member item is disabled, and invoking it anyway must not open
        // the confirm fragment.
        assertFalse(activity.toolbar.getMenu().findItem(R.id.action_add_member).isEnabled());
        activity.toolbar.getMenu().performIdentifierAction(R.id.action_add_member, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("ConfirmCreateGroup"));

        EditText search = (EditText) activity.findViewById(R.id.search_bar);
        search.append("bo");
        TestApp.idleUntil(() -> row(list, "Ann") == null && row(list, "Bob") != null);
        // This deletes the two typed characters, e.g. search length 2 gives delete(0, 2), leaving
        // an empty bar before the username query.
        search.getText().delete(search.length() - 2, search.length());
        // A query starting with "@" is matched against the username, so only the contact whose
        // username is annie remains.
        search.append("@annie");
        TestApp.idleUntil(() -> row(list, "Ann") != null && row(list, "Bob") == null);
    }

    @Test
    public void pickerSearchAfterAPickedContactUsesOnlyTheTypedText() throws Exception {
        CreateChatActivity activity = open("CreateGroupChatFragment");
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.contact_recycler_view);
        TestApp.idleUntil(() -> row(list, "Ann") != null);
        // The search bar is a chip view, so picked contacts and typed text share one field.
        UserChipView chips = (UserChipView) activity.findViewById(R.id.search_bar);
        for (User user : InboxApp.getAppComponent().peopleManager().getContacts().getResult()) {
            if (user.userId.equals(ann.user)) {
                chips.addObject(user); // Ann's chip, as picking her row adds it
            }
        }
        TestApp.idleUntil(() -> chips.getObjects().size() == 1);

        // The filter must use only the typed "@bobby" and ignore the chip text, so the chipped
        // contact's row is hidden and the other's is shown.
        chips.append("@bobby");
        TestApp.idleUntil(() -> row(list, "Ann") == null && row(list, "Bob") != null);
    }

    /**
     * The device's media store, which the platform asks to scan a camera output file when an app
     * of this target SDK passes a file URI (Robolectric has none): hands the file back.
     */
    public static final class MediaStoreProvider extends ContentProvider {
        /**
         * The requested method and extras are ignored; the argument is taken as a file path and
         * returned as a file URI under EXTRA_STREAM, and every other operation returns null or 0.
         */
        @Override public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** Answers the picture chooser with a gallery file and the crop screen with its output. */
    public static void pickAndCropPicture(android.app.Activity activity, View button) throws Exception {
        // The stub is registered under the "media" authority so the platform's media-store calls
        // reach it.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        // Granting both permissions up front keeps the avatar button from stopping at a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA");
        button.performClick();
        TestApp.idleUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        org.robolectric.shadows.ShadowActivity.IntentForResult chooser =
                shadowOf(activity).getNextStartedActivityForResult();
        // startActivityForResult also records a plain started intent, which is discarded so the
        // next peek sees only the crop request.
        shadowOf(activity).getNextStartedActivity();
        File picked = File.createTempFile("picked", ".png");
        // A few bytes make the picked file exist and be non-empty before its URI is returned as
        // the chooser's result.
        Files.write(picked.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        shadowOf(activity).receiveResult(chooser.intent, android.app.Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picked)));
        TestApp.idleUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        org.robolectric.shadows.ShadowActivity.IntentForResult crop =
                shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).getNextStartedActivity();
        Uri out = crop.intent.getParcelableExtra("output");
        // The crop request names its output URI; the helper writes a file there, as a crop screen
        // would, before reporting RESULT_OK with an empty intent.
        Files.write(new File(out.getPath()).toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1});
        shadowOf(activity).receiveResult(crop.intent, android.app.Activity.RESULT_OK, new Intent());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
