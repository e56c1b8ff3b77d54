/*
 * Drives ChatActivity through Robolectric against a stub server that holds two accounts. One is
 * signed into the app; the other is a TestApp.Client that writes mutations to the server and
 * collects the pushes it receives. Each test opens a chat by user id or chat id and acts through
 * the real views. It then waits with TestApp.idleUntil until the server's JSON or the laid-out
 * rows reflect the change. The static helpers find rows, statuses, spans and menus by scanning the
 * RecyclerView's attached children, keeping only those with part of themselves inside the window.
 */
package co.draverix.messenger.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import co.draverix.inbox_views.MessageStatusView;
import co.draverix.inbox_views.R;
import co.draverix.messenger.InboxApp;
import co.draverix.messenger.OnScreen;
import co.draverix.messenger.TestApp;
import co.draverix.messenger.TestStatics;
import co.draverix.messenger.data.entity.LocalUser;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rockerhieu.emojicon.EmojiView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;
import unnamed.ChatIds;
import unnamed.IdGenerator;
import unnamed.SocketClient;

/** The 1:1 and group chat screen against the stand-in server, with two signed-in accounts. */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
    private StubServer server;
    private LocalUser me;
    /**
     * The second account, writing straight to the server as its own app would; it is closed in
     * tearDown after the app stops.
     */
    private TestApp.Client other;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        me = TestApp.signIn(server, "+15557000001", "Me");
        other = new TestApp.Client(server, "+15557000002");
        // Gives the second account a profile name, which the mention test types the start of and
        // expects in the sent text.
        other.mutation("{\"$merge\":{\"userProfile\":{\"" + other.user + "\":{\"name\":\"Other\"}}}}");
        Robolectric.buildActivity(BounceActivity.class).setup(); // the launcher connects the socket
        // Waits for the socket so that server writes made later in a test reach an app that is
        // already connected.
        TestApp.idleUntil(() -> InboxApp.getAppComponent().socketClient().isConnected());
    }

    @After
    public void tearDown() throws Exception {
        // App statics go first, then the second client, then the server both clients talk to.
        TestStatics.stopApp();
        other.close();
        server.stop();
    }

    /**
     * Opening by user id alone leaves the activity to find or create the 1:1 chat; setup() lays it
     * out before returning.
     */
    private ChatActivity openChatWith(String userId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class);
        intent.putExtra("inbox_user_id", userId);
        return Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
    }

    /** The chat's event list, as the activity's own layout pass placed it in the window. */
    private static RecyclerView eventList(ChatActivity chat) {
        return (RecyclerView) chat.findViewById(android.R.id.list);
    }

    /** Whether some of the view is inside the window (not clipped away by the list or the screen). */
    private static boolean onScreen(View view) {
        // getGlobalVisibleRect returns false when no pixel of the view is inside the window, so
        // scrolled-away or clipped children do not count.
        return view.getGlobalVisibleRect(new Rect());
    }

    /** The row of the chat's list that shows this text on screen, or null. */
    private static View rowOf(ChatActivity chat, String text) {
        RecyclerView list = eventList(chat);
        // Only attached children are scanned, so a message the list has not laid out reads as
        // absent; callers wait with idleUntil instead of asserting once.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView body = (TextView) row.findViewById(R.id.chat_event_text);
            if (body != null && text.equals(body.getText().toString()) && onScreen(row)) {
                return row;
            }
        }
        return null;
    }

    /** The send status shown on the row of the message with this text, or -1. */
    private static int statusOf(ChatActivity chat, String text) {
        View row = rowOf(chat, text);
        // -1 covers both a missing row and a row without a status view.
        MessageStatusView status = row == null ? null : (MessageStatusView) row.findViewById(R.id.message_status);
        return status == null ? -1 : status.getState();
    }

    /** The tappable @mention on the row with this text, or null. */
    private static ClickableSpan mentionIn(ChatActivity chat, String text) {
        View row = rowOf(chat, text);
        if (row == null) {
            return null;
        }
        TextView body = (TextView) row.findViewById(R.id.chat_event_text);
        ClickableSpan[] links = ((Spanned) body.getText()).getSpans(0, body.length(), ClickableSpan.class);
        // Exactly one clickable span is required; a row with none or several returns null, so a
        // wait on it keeps going.
        return links.length == 1 ? links[0] : null;
    }

    private static void type(ChatActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.inbox_view_message_bar)).setText(text);
        // Sets the whole input and then taps send, the same path a user takes; it does not wait,
        // so callers poll for the result.
        chat.findViewById(R.id.inbox_view_media_send_fab).performClick();
    }

    /** The only message of the chat with this text, as the server holds it. */
    private String messageWithText(String chatId, String text) {
        // Reads the chat's message map from the server, keyed by message id; it is null until the
        // chat has any message there.
        JsonElement messages = server.get("chatMessages/" + chatId);
        if (messages == null) {
            return null;
        }
        for (Map.Entry<String, JsonElement> m : messages.getAsJsonObject().entrySet()) {
            // Matches the text as it appears inside one message's serialized JSON, so it finds a
            // message whose attachment data carries exactly that text value, and returns its key.
            if (m.getValue().toString().contains("\"text\":\"" + text + "\"")) {
                return m.getKey();
            }
        }
        return null;
    }

    @Test
    public void sendTextShowsItsStatusAsTheOtherSideReceivesAndReadsIt() throws Exception {
        ChatActivity chat = openChatWith(other.user);
        String chatId = ChatIds.buildPrivateId(me.userId, other.user);

        // An empty input is sent first; the message count at the end shows it produced no message.
        type(chat, "");
        type(chat, "hello there");
        // First waits for the server to hold the message, then for the row's status to reach SENT.
        TestApp.idleUntil(() -> messageWithText(chatId, "hello there") != null);
        TestApp.idleUntil(() -> statusOf(chat, "hello there") == MessageStatusView.SENT);
        // The input is cleared once the text goes out.
        assertEquals("", ((EditText) chat.findViewById(R.id.inbox_view_message_bar)).getText().toString());

        String id = messageWithText(chatId, "hello there");
        // The second account writes its receipt into the message's delivered map, keyed by its own
        // user id, as its app would on receipt.
        other.mutation("{\"$merge\":{\"chatMessages\":{\"" + chatId + "\":{\"" + id + "\":{\"delivered\":{\""
                + other.user + "\":" + System.currentTimeMillis() + "}}}}}}");
        // Each receipt moves the row one step: SENT, then DELIVERED, then READ.
        TestApp.idleUntil(() -> statusOf(chat, "hello there") == MessageStatusView.DELIVERED);
        other.mutation("{\"$merge\":{\"chatMessages\":{\"" + chatId + "\":{\"" + id + "\":{\"read\":{\""
                + other.user + "\":" + System.currentTimeMillis() + "}}}}}}");
        TestApp.idleUntil(() -> statusOf(chat, "hello there") == MessageStatusView.READ);
        // the empty message was not sent: the chat holds the hidden "add" of its creation and the text
        assertEquals(2, server.get("chatMessages/" + chatId).getAsJsonObject().size());
    }

    /** The other account sends text into the chat, as its app writes a message. */
    private String otherSends(String chatId, String text) throws Exception {
        // Message ids come from the app's own IdGenerator, so they have the app's own id format.
        String id = IdGenerator.generateId();
        // The message has a sender, a created time and one text attachment keyed "a" plus the
        // message id; the chat shows a message of this shape as a text row.
        other.mutation("{\"$merge\":{\"chatMessages\":{\"" + chatId + "\":{\"" + id + "\":{\"key\":\"" + id
                + "\",\"sender\":\"" + other.user + "\",\"created\":" + System.currentTimeMillis()
                + ",\"attachments\":{\"a" + id + "\":{\"key\":\"a" + id
                + "\",\"mime\":\"text/plain\",\"data\":{\"text\":\"" + text + "\"}}}}}}}}");
        return id;
    }

    @Test
    public void receivesTextWhileTheChatIsOpenAndWhileItIsClosed() throws Exception {
        String chatId = ChatIds.buildPrivateId(me.userId, other.user);
        InboxApp.getAppComponent().peopleManager().addContactSync(other.user); // receipts go to contacts
        TestApp.idleUntil(() -> server.get("userContacts/" + me.userId + "/" + other.user) != null);
        String closed = otherSends(chatId, "while closed");
        // received, not read
        TestApp.idleUntil(() -> server.get("chatMessages/" + chatId + "/" + closed + "/delivered/" + me.userId) != null);
        assertEquals(null, server.get("chatMessages/" + chatId + "/" + closed + "/read"));

        // Opened by chat id this time, the extra the chat list also uses.
        ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("inbox_chat_id", chatId));
        ChatActivity chat = controller.setup().get();
        TestApp.idleUntil(() -> rowOf(chat, "while closed") != null);

        String open = otherSends(chatId, "while open");
        TestApp.idleUntil(() -> rowOf(chat, "while open") != null);
        // Receiving while the chat is open goes further: the app writes a read receipt under my
        // user id.
        TestApp.idleUntil(() -> server.get("chatMessages/" + chatId + "/" + open + "/read/" + me.userId) != null);
    }

    /** Long-presses the row and returns the menu that opens, its items keyed by string id. */
    private static MaterialDialog longPress(ChatActivity chat, String text) {
        // Assumes the row is on screen; the looper is idled so the dialog from the long click is
        // showing before it is fetched.
        rowOf(chat, text).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    private static List<Integer> itemIds(MaterialDialog menu) {
        List<Integer> ids = new ArrayList<>();
        ListView list = menu.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each item is inflated through the adapter and its view id is read; the menu's item
            // views carry the string resource ids the test compares, giving lists such as [copy,
            // share].
            ids.add(list.getAdapter().getView(i, null, list).getId());
        }
        return ids;
    }

    private static void pick(MaterialDialog menu, int stringId) {
        ListView list = menu.getListView();
        // Finds the item's position by its string id, then clicks the view at that position,
        // passing the position as the item id too.
        int position = itemIds(menu).indexOf(stringId);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void longPressMenuCopiesSharesAndUnsends() throws Exception {
        String chatId = ChatIds.buildPrivateId(me.userId, other.user);
        ChatActivity chat = openChatWith(other.user);
        type(chat, "mine");
        TestApp.idleUntil(() -> statusOf(chat, "mine") == MessageStatusView.SENT);
        otherSends(chatId, "theirs");
        TestApp.idleUntil(() -> rowOf(chat, "theirs") != null);

        // their message in a private chat: copy and share, no unsend, no spam report
        MaterialDialog menu = longPress(chat, "theirs");
        // The lists are compared element by element, so the order of the items is checked as well.
        assertEquals(Arrays.asList(R.string.copy, R.string.share), itemIds(menu));
        pick(menu, R.string.copy);
        ClipboardManager clipboard = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy places the message's bare text as the clipboard's first item.
        assertEquals("theirs", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        menu = longPress(chat, "mine");
        // My own message adds unsend as a third item.
        assertEquals(Arrays.asList(R.string.copy, R.string.share, R.string.longpress_message_option_unsend), itemIds(menu));
        pick(menu, R.string.share);
        // Share starts the chooser after the menu closes, so the test waits to see a started
        // activity before taking it.
        TestApp.idleUntil(() -> shadowOf(chat).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(chat).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps an inner intent whose EXTRA_TEXT is the message text.
        assertEquals("mine", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        pick(longPress(chat, "mine"), R.string.longpress_message_option_unsend);
        String id = messageWithText(chatId, "mine");
        // Unsend keeps the message on the server and sets hidden to true on it; the row then
        // leaves the list.
        TestApp.idleUntil(() -> server.get("chatMessages/" + chatId + "/" + id).toString().contains("\"hidden\":true"));
        TestApp.idleUntil(() -> rowOf(chat, "mine") == null);
    }

    @Test
    public void mentionInGroupChatOpensTheProfile() throws Exception {
        // Creates the group through the app's chat manager, with the second account as the only
        // other member and the name Team.
        bolts.Task<String> created = InboxApp.getAppComponent().chatManager()
                .createGroupChat(Arrays.asList(other.user), "Team", null);
        TestApp.idleUntil(created::isCompleted);
        // The completed Task's result is the new chat id.
        String chatId = created.getResult();
        // opened once the app knows the members' profiles, as after the group was made from contacts
        bolts.Task<?> members = InboxApp.getAppComponent().chatManager().getUsersForChat(chatId);
        TestApp.idleUntil(members::isCompleted);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("inbox_chat_id", chatId))
                .setup().get();

        EditText input = (EditText) chat.findViewById(R.id.inbox_view_message_bar);
        input.setText("hi @");
        RecyclerView mentions = (RecyclerView) chat.findViewById(R.id.mention_holder);
        // Typing "@" opens the mention list; the test waits for it to be both visible and holding
        // at least one candidate.
        TestApp.idleUntil(() -> mentions.getVisibility() == View.VISIBLE && mentions.getAdapter().getItemCount() > 0);
        input.append("Ot");
        shadowOf(Looper.getMainLooper()).idle();
        // Appending "Ot" narrows the candidates to one, the second account's name.
        assertEquals(1, mentions.getAdapter().getItemCount());
        assertTrue(onScreen(mentions.getChildAt(0)));
        mentions.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Choosing the candidate replaces "@" and the typed prefix with the name and a trailing
        // space: "hi @Ot" becomes "hi Other ".
        assertEquals("hi Other ", input.getText().toString());
        chat.findViewById(R.id.inbox_view_media_send_fab).performClick();

        TestApp.idleUntil(() -> messageWithText(chatId, "hi Other ") != null);
        // The stored message names the mentioned user as its target, not only in the display text.
        assertTrue(server.get("chatMessages/" + chatId + "/" + messageWithText(chatId, "hi Other ")).toString()
                .contains("\"target\":\"" + other.user + "\""));
        TestApp.idleUntil(() -> mentionIn(chat, "hi Other ") != null);
        TextView text = (TextView) rowOf(chat, "hi Other ").findViewById(R.id.chat_event_text);
        // The span's onClick is called directly with its TextView, as a tap on the link would call
        // it.
        mentionIn(chat, "hi Other ").onClick(text);
        shadowOf(Looper.getMainLooper()).idle();
        Intent profile = shadowOf(chat).getNextStartedActivity();
        assertEquals(FrameActivity.class.getName(), profile.getComponent().getClassName());
        // A profile opens in FrameActivity, chosen by the location extra and given the user id.
        assertEquals("ProfileFragment", profile.getStringExtra("location"));
        assertEquals(other.user, profile.getStringExtra("inbox_user_id"));
    }

    /** The soft keyboard takes (or gives back) the bottom half of the window, as its inset does. */
    private static void keyboard(ChatActivity chat, boolean shown) {
        View content = chat.findViewById(android.R.id.content);
        // Bottom padding plays the keyboard inset: half the content height when shown, e.g. 400 px
        // of an 800 px view, or 0 when hidden.
        content.setPadding(0, 0, 0, shown ? content.getHeight() / 2 : 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void emojiPanelTogglesWithTheKeyboard() throws Exception {
        ChatActivity chat = openChatWith(other.user);
        View emojiButton = chat.findViewById(R.id.inbox_view_emoji);
        EmojiView panel = (EmojiView) chat.findViewById(R.id.emoji_view);
        EditText input = (EditText) chat.findViewById(R.id.inbox_view_message_bar);

        emojiButton.performClick(); // no keyboard: the panel opens
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, panel.getVisibility());
        // A tap on the first emoji writes that item's text into the input, which is then compared
        // with the adapter's item 0.
        panel.performItemClick(null, 0, 0);
        assertEquals(panel.getAdapter().getItem(0), input.getText().toString());

        emojiButton.performClick(); // back to the keyboard: the panel goes once it shows
        shadowOf(Looper.getMainLooper()).idle();
        keyboard(chat, true);
        // The panel hides once the keyboard inset appears, not when the button is tapped.
        assertEquals(View.GONE, panel.getVisibility());

        emojiButton.performClick(); // from the keyboard: it hides and the panel takes its place
        shadowOf(Looper.getMainLooper()).idle();
        keyboard(chat, false);
        // Once the inset is gone, the panel shows in the keyboard's space.
        assertEquals(View.VISIBLE, panel.getVisibility());
    }

    /** The status line of the presence strip under the chat's newest message, or null. */
    private static String presenceStatus(ChatActivity chat) {
        RecyclerView list = eventList(chat);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView status = (TextView) list.getChildAt(i).findViewById(R.id.status);
            // A presence row is told apart by its presence_list child; its status line must also
            // be visible and on screen.
            if (list.getChildAt(i).findViewById(R.id.presence_list) != null && status.getVisibility() == View.VISIBLE
                    && onScreen(status)) {
                return status.getText().toString();
            }
        }
        return null;
    }

    /** Whether the other account has been told that this user does the activity in the chat. */
    private boolean otherToldOf(String userId, String activity, String chatId) throws Exception {
        // Polls the queue until it is empty or a match is found; each push read is consumed, so a
        // later call sees only pushes not yet read.
        for (JsonObject push = other.pushes.poll(); push != null; push = other.pushes.poll()) {
            JsonObject presence = push.getAsJsonObject("body").getAsJsonObject("$merge");
            // Pushes with no $merge, or a merge without presenceUser, come out as null here and
            // are skipped.
            presence = presence == null ? null : presence.getAsJsonObject("presenceUser");
            if (presence != null && presence.has(userId)) {
                JsonObject mine = presence.getAsJsonObject(userId);
                // A match needs both the activity name and the chat id in the presence context.
                if (activity.equals(mine.get("activity").getAsString())
                        && chatId.equals(mine.getAsJsonObject("context").get("key").getAsString())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void typingAndRecordingShowToTheOtherMember() throws Exception {
        String chatId = ChatIds.buildPrivateId(me.userId, other.user);
        ChatActivity chat = openChatWith(other.user);

        ((EditText) chat.findViewById(R.id.inbox_view_message_bar)).setText("hello wor");
        // Setting text, with no send, is enough for the app to publish typing for this chat.
        TestApp.idleUntil(() -> otherToldOf(me.userId, "typing", chatId));

        // The ephemeral merge sets the second account's presence to audio in this chat, in the
        // same shape the app itself publishes.
        other.send("delta.mutation", "{\"$ephemeral\":true,\"$merge\":{\"presenceUser\":{\"" + other.user
                + "\":{\"activity\":\"audio\",\"context\":{\"kind\":\"chat\",\"key\":\"" + chatId + "\"}}}}}");
        // The strip's status line then shows the app's audio presence string.
        TestApp.idleUntil(() -> chat.getString(co.draverix.messenger.R.string.chat_presence_audio).equals(presenceStatus(chat)));
    }

    @Test
    public void theOtherMembersActivityGoesStaleWhenNoUpdateFollows() throws Exception {
        String chatId = ChatIds.buildPrivateId(me.userId, other.user);
        ChatActivity chat = openChatWith(other.user);
        String audio = chat.getString(co.draverix.messenger.R.string.chat_presence_audio);
        other.send("delta.mutation", "{\"$ephemeral\":true,\"$merge\":{\"presenceUser\":{\"" + other.user
                + "\":{\"activity\":\"audio\",\"context\":{\"kind\":\"chat\",\"key\":\"" + chatId + "\"}}}}}");
        TestApp.idleUntil(() -> audio.equals(presenceStatus(chat)));

        // a minute without a word from the other side: the recording is no longer shown
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // Only checks that audio is no longer shown; the strip may be gone or show other text.
        assertFalse(audio.equals(presenceStatus(chat)));
    }

    /** The block/spam row under the chat's newest message, or null. */
    private static View blockSpamRow(ChatActivity chat) {
        RecyclerView list = eventList(chat);
        for (int i = 0; i < list.getChildCount(); i++) {
            // The row is found by its block button and must be on screen.
            if (list.getChildAt(i).findViewById(R.id.message_block_user) != null && onScreen(list.getChildAt(i))) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Taps the row's button and confirms the dialog it asks. */
    private static void tapAndConfirm(ChatActivity chat, int buttonId) {
        ((Button) blockSpamRow(chat).findViewById(buttonId)).performClick();
        // Idles so the confirmation dialog opens, then taps its positive button and idles again.
        shadowOf(Looper.getMainLooper()).idle();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void blockedUsersChatShowsTheBlockSpamRowAndItsActions() throws Exception {
        String chatId = ChatIds.buildPrivateId(me.userId, other.user);
        // The message arrives before the chat opens, from someone who is not a contact.
        otherSends(chatId, "buy now");
        ChatActivity chat = openChatWith(other.user);
        TestApp.idleUntil(() -> rowOf(chat, "buy now") != null && blockSpamRow(chat) != null); // not a contact

        tapAndConfirm(chat, R.id.message_block_user);
        // Blocking writes userBlocks/<me>/<other> on the server; the block button's label then
        // turns to unblock.
        TestApp.idleUntil(() -> server.get("userBlocks/" + me.userId + "/" + other.user) != null);
        TestApp.idleUntil(() -> chat.getString(R.string.chat_unblock_user)
                .equals(((Button) blockSpamRow(chat).findViewById(R.id.message_block_user)).getText().toString()));

        tapAndConfirm(chat, R.id.message_report_spam);
        // A spam report lands under that block entry's spam key, and the report button is then
        // disabled.
        TestApp.idleUntil(() -> server.get("userBlocks/" + me.userId + "/" + other.user + "/spam") != null);
        TestApp.idleUntil(() -> !blockSpamRow(chat).findViewById(R.id.message_report_spam).isEnabled());

        // adding the contact unblocks first; a contact who is not blocked gets no row
        tapAndConfirm(chat, R.id.message_add_user);
        TestApp.idleUntil(() -> server.get("userContacts/" + me.userId + "/" + other.user) != null
                && server.get("userBlocks/" + me.userId + "/" + other.user) == null);
        TestApp.idleUntil(() -> blockSpamRow(chat) == null);
    }

    @Test
    public void addingTheContactFromTheRowDisablesItsAddButton() throws Exception {
        String chatId = ChatIds.buildPrivateId(me.userId, other.user);
        otherSends(chatId, "hi there");
        ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("inbox_user_id", other.user)).setup();
        ChatActivity chat = controller.get();
        // The row appears only with the message loaded and the sender not yet a contact.
        TestApp.idleUntil(() -> rowOf(chat, "hi there") != null && blockSpamRow(chat) != null);

        blockSpamRow(chat).findViewById(R.id.message_add_user).performClick(); // not blocked: no dialog
        TestApp.idleUntil(() -> server.get("userContacts/" + me.userId + "/" + other.user) != null && blockSpamRow(chat) == null);

        // blocking the contact on their profile brings the row back when the chat shows again
        chat.onChatMenuItemClicked(((Toolbar) chat.findViewById(R.id.chat_toolbar)).getMenu().findItem(R.id.chat_action_profile));
        // The chat is paused while the profile screen is in front, so resuming it later makes it
        // pick up the block.
        controller.pause();
        // The profile is built from the intent the chat started, with its location and user id.
        FrameActivity profile = Robolectric.buildActivity(FrameActivity.class, shadowOf(chat).getNextStartedActivity()).setup().get();
        profile.findViewById(R.id.block).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        TestApp.idleUntil(() -> server.get("userBlocks/" + me.userId + "/" + other.user) != null);
        // On resume the chat reads the block again; the row returns with its add button disabled.
        controller.resume();
        TestApp.idleUntil(() -> blockSpamRow(chat) != null);
        assertFalse(blockSpamRow(chat).findViewById(R.id.message_add_user).isEnabled()); // already a contact
    }

    @Test
    public void textToSomeoneWhoBlockedMeIsNotSent() throws Exception {
        String chatId = ChatIds.buildPrivateId(me.userId, other.user);
        ChatActivity chat = openChatWith(other.user);
        // The second account blocks me by writing my id under its own userBlocks entry.
        other.mutation("{\"$merge\":{\"userBlocks\":{\"" + other.user + "\":{\"" + me.userId + "\":{\"key\":\""
                + me.userId + "\"}}}}}");
        // Waits until the app's people manager has seen that block.
        TestApp.idleUntil(() -> InboxApp.getAppComponent().peopleManager().hasUserBlockedMe(other.user));

        type(chat, "let me in");
        shadowOf(Looper.getMainLooper()).idle();
        MaterialDialog blocked = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(chat.getString(R.string.blocked_popup_title), blocked.getTitleView().getText().toString());
        // Half a second of real time gives any send a chance to reach the server before the check
        // that none did.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, messageWithText(chatId, "let me in"));
        // The text stays in the input, unsent.
        assertEquals("let me in", ((EditText) chat.findViewById(R.id.inbox_view_message_bar)).getText().toString());
    }

    @Test
    public void chatNeedsAChatOrUserToOpen() {
        // create() with no extras at all finishes the activity at once.
        ChatActivity noExtras = Robolectric.buildActivity(ChatActivity.class).create().get();
        assertTrue(noExtras.isFinishing());
        try {
            // With only inbox_show_canvas set, create throws instead of finishing, and its exact
            // message is asserted.
            Robolectric.buildActivity(ChatActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                    .putExtra("inbox_show_canvas", true)).create();
            org.junit.Assert.fail("opened with neither a chat nor a user");
        } catch (RuntimeException expected) {
            assertEquals("NO CHAT OR USER ID SPECIFIED", expected.getMessage());
        }
    }

    @Test
    public void textSentOfflineWaitsAsSendingAndGoesOutOnReconnect() throws Exception {
        String chatId = ChatIds.buildPrivateId(me.userId, other.user);
        ChatActivity chat = openChatWith(other.user);
        TestApp.idleUntil(() -> server.get("chatMessages/" + chatId) != null); // the new chat is written
        SocketClient socket = InboxApp.getAppComponent().socketClient();
        // Drops the socket, then waits until it reports itself down.
        socket.disconnect(true);
        TestApp.idleUntil(() -> !socket.isConnected());

        type(chat, "offline words");
        // While offline, the row shows SENDING and the server gets nothing.
        TestApp.idleUntil(() -> statusOf(chat, "offline words") == MessageStatusView.SENDING);
        Thread.sleep(500);
        assertEquals(null, messageWithText(chatId, "offline words"));

        // After the reconnect the waiting message goes out and its status becomes SENT.
        socket.reconnect();
        TestApp.idleUntil(() -> messageWithText(chatId, "offline words") != null);
        TestApp.idleUntil(() -> statusOf(chat, "offline words") == MessageStatusView.SENT);
    }

    @Test
    public void toolbarMenuOpensTheProfileAndMutesTheChat() throws Exception {
        ChatActivity chat = openChatWith(other.user);
        Menu menu = ((Toolbar) chat.findViewById(R.id.chat_toolbar)).getMenu();
        // A 1:1 chat offers mute.
        assertTrue(menu.findItem(R.id.chat_action_mute).isVisible());
        assertFalse(menu.findItem(R.id.chat_action_leave).isVisible()); // 1:1: nothing to leave

        // The profile item opens the other user's profile with the same extras a mention uses.
        chat.onChatMenuItemClicked(menu.findItem(R.id.chat_action_profile));
        Intent profile = shadowOf(chat).getNextStartedActivity();
        assertEquals("ProfileFragment", profile.getStringExtra("location"));
        assertEquals(other.user, profile.getStringExtra("inbox_user_id"));

        chat.onChatMenuItemClicked(menu.findItem(R.id.chat_action_mute));
        shadowOf(Looper.getMainLooper()).idle();
        MaterialDialog options = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Picks the first mute option by clicking position 0.
        options.getListView().performItemClick(options.getListView().getAdapter().getView(0, null, options.getListView()), 0, 0);
        // The toolbar then shows unmute in place of mute.
        TestApp.idleUntil(() -> menu.findItem(R.id.chat_action_unmute).isVisible()
                && !menu.findItem(R.id.chat_action_mute).isVisible());
    }

    @Test
    public void theBackArrowIsShownAndClosesTheChat() {
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("inbox_user_id", other.user)).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        View arrow = OnScreen.backArrow(chat.findViewById(R.id.chat_toolbar));
        assertTrue("no back arrow in the window", arrow != null && OnScreen.inWindow(arrow));
        OnScreen.tap(arrow);
        assertTrue(chat.isFinishing());
    }
}
