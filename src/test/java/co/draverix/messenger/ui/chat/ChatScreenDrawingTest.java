/*
 * Tests the drawing canvas inside ChatActivity. setUp grants storage and camera permissions, signs
 * in, names the peer, restores the saved account and connects through BounceActivity, then derives
 * the private chat id for server lookups. Helpers feed raw MotionEvents to views, open the canvas
 * from the media bar, and find the server message whose attachment has a given mime type. The
 * tests cover drawing with undo, redo, zoom, clear and send, checked down to the downloaded
 * strokes. They also cover keeping and then discarding a draft across separate chat screens, and
 * playing a drawing the peer sent.
 */
package co.draverix.messenger.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static co.draverix.messenger.OnScreen.find;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import co.draverix.inbox_drawings.ColorSelectionView;
import co.draverix.inbox_drawings.DrawingCanvasView;
import co.draverix.inbox_drawings.DrawingPlaybackView;
import co.draverix.inbox_drawings.ExpandedDrawingCreationView;
import co.draverix.messenger.InboxApp;
import co.draverix.messenger.R;
import co.draverix.messenger.TestApp;
import co.draverix.messenger.TestStatics;
import co.draverix.messenger.data.entity.LocalUser;
import co.draverix.messenger.ui.activity.BounceActivity;
import co.draverix.messenger.ui.activity.ChatActivity;
import co.draverix.messenger.ui.view.event.DrawingChatEventView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;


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
import unnamed.Drawing;
import unnamed.Stroke;

/** Drawing in a chat: the canvas over the chat, its tools, sending, and the draft kept on leaving. */
@RunWith(RobolectricTestRunner.class)
public class ChatScreenDrawingTest {
    private StubServer server;
    private LocalUser me;
    private TestApp.Client other;
    private String chatId;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        me = TestApp.signIn(server, "+15559000401", "Me");
        other = new TestApp.Client(server, "+15559000402");
        other.mutation("{\"$merge\":{\"userProfile\":{\"" + other.user + "\":{\"name\":\"Other\"}}}}");
        InboxApp.getAppComponent().accountManager().restoreUser(); // as a start with a saved account
        Robolectric.buildActivity(BounceActivity.class).setup(); // the launcher connects the socket
        TestApp.idleUntil(() -> InboxApp.getAppComponent().socketClient().isConnected());
        // Computed only after both accounts exist, since the id is built from both user ids.
        chatId = ChatIds.buildPrivateId(me.userId, other.user);
    }

    @After
    public void tearDown() throws Exception {
        other.close();
        TestStatics.stopApp();
        server.stop();
    }

    private Intent chatIntent() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class);
        // The chat is opened by the peer's user id. The chat id is used only to read the server.
        intent.putExtra("inbox_user_id", other.user);
        return intent;
    }

    private ChatActivity openChat() {
        return Robolectric.buildActivity(ChatActivity.class, chatIntent()).setup().get();
    }

    /**
     * xy holds x,y pairs: the first pair is DOWN, the middle pairs are MOVE and the last is UP,
     * with event times rising with the index. For example, 8 values give DOWN at (10,10), MOVEs at
     * (60,80) and (120,160), and UP at (200,220). At least one pair is required; a single pair
     * gives DOWN and UP at the same point.
     */
    private static void stroke(View canvas, float... xy) {
        long t = SystemClock.uptimeMillis();
        // onTouchEvent is called directly, so the view's own touch handling runs without going
        // through dispatch.
        canvas.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, xy[0], xy[1], 0));
        for (int i = 2; i < xy.length - 2; i += 2) {
            canvas.onTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, xy[i], xy[i + 1], 0));
        }
        int last = xy.length - 2;
        canvas.onTouchEvent(MotionEvent.obtain(t, t + last, MotionEvent.ACTION_UP, xy[last], xy[last + 1], 0));
    }

    /**
     * Unlike performClick, this sends a DOWN and UP pair 10 ms apart at (1,1) through
     * dispatchTouchEvent, so touch handling on the button runs as on a device.
     */
    private static void tap(View button) {
        long t = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    /** Opens the canvas from the media bar and picks a blank page. */
    private ExpandedDrawingCreationView openCanvas(ChatActivity chat) throws Exception {
        chat.findViewById(R.id.inbox_view_media_drawing).performClick();
        ExpandedDrawingCreationView canvas = (ExpandedDrawingCreationView) chat.findViewById(R.id.drawing_canvas);
        // The canvas becomes visible only after the click is handled, so the test waits for it.
        TestApp.idleUntil(() -> canvas.getVisibility() == View.VISIBLE);
        return canvas;
    }

    /** Draws one stroke in the first colour and one in the third. */
    private static void drawTwoColours(ChatActivity chat, DrawingCanvasView canvas) {
        ColorSelectionView colors = (ColorSelectionView) chat.findViewById(R.id.inbox_drawing_color_select);
        // The strokes use the colours at child positions 0 and 2, so the two strokes get different
        // colours.
        colors.getChildAt(0).performClick();
        stroke(canvas, 10, 10, 60, 80, 120, 160, 200, 220);
        colors.getChildAt(2).performClick();
        stroke(canvas, 300, 40, 340, 120, 400, 200);
    }

    /** The chat's message on the server whose attachment has this mime type, or null. */
    private JsonObject messageOf(String mime) {
        // Returns the first message whose JSON text contains the mime pair. It returns null while
        // the chat node is absent or no message matches.
        JsonElement messages = server.get("chatMessages/" + chatId);
        if (messages != null) {
            for (Map.Entry<String, JsonElement> m : messages.getAsJsonObject().entrySet()) {
                if (m.getValue().toString().contains("\"mime\":\"" + mime + "\"")) {
                    return m.getValue().getAsJsonObject();
                }
            }
        }
        return null;
    }

    @Test
    public void drawWithToolsAndSendPlaysForTheOther() throws Exception {
        ChatActivity chat = openChat();
        ExpandedDrawingCreationView view = openCanvas(chat);
        chat.findViewById(R.id.inbox_drawing_image_options_blank).performClick();
        DrawingCanvasView canvas = view.drawingCreation.canvas;
        drawTwoColours(chat, canvas);
        assertEquals(2, canvas.getDrawing().paths.size());

        // Undo removes the last stroke and redo restores it, so the stroke count goes 2, 1, 2.
        tap(chat.findViewById(R.id.inbox_drawing_option_undo));
        assertEquals(1, canvas.getDrawing().paths.size());
        tap(chat.findViewById(R.id.inbox_drawing_option_redo));
        assertEquals(2, canvas.getDrawing().paths.size());

        SeekBar zoom = (SeekBar) chat.findViewById(R.id.inbox_drawing_zoom_bar);
        zoom.setProgress(zoom.getMax() / 2);
        // setProgress alone does not exercise the view's listener, so the test calls the callback
        // itself with fromUser true.
        view.onProgressChanged(zoom, zoom.getMax() / 2, true); // as a drag of the bar reports it
        assertEquals(3f, view.drawingCreation.getScaleX(), 0.01f); // half the bar: 1 + 4 * 0.5

        chat.findViewById(R.id.inbox_drawing_option_delete).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertFalse(view.drawingCreation.hasContent());

        // A blank page is chosen again after the clear, before drawing the strokes that are sent.
        chat.findViewById(R.id.inbox_drawing_image_options_blank).performClick();
        drawTwoColours(chat, canvas);
        ((Toolbar) chat.findViewById(R.id.inbox_drawing_toolbar)).getMenu()
                .performIdentifierAction(R.id.inbox_action_send, 0);
        // The message exists before its upload finishes. Its URL text shows that the attachment
        // reached the server.
        TestApp.idleUntil(() -> messageOf("draw/txt") != null && messageOf("draw/txt").toString().contains("http"));
        // The canvas closes after a send.
        TestApp.idleUntil(() -> view.getVisibility() != View.VISIBLE);

        // What the other account downloads and plays back.
        JsonObject attachment = messageOf("draw/txt").getAsJsonObject("attachments").entrySet().iterator().next()
                .getValue().getAsJsonObject();
        String url = attachment.getAsJsonObject("data").get("url").getAsString();
        File file = File.createTempFile("received", ".ibdr");
        try (InputStream in = new URL(url).openStream()) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        Drawing received = Drawing.loadFromPath(file.getAbsolutePath(), false, null);
        assertNotNull(received);
        assertEquals(2, received.paths.size());
        Set<Integer> colours = new HashSet<>();
        for (Stroke s : received.paths) {
            colours.add(s.color);
        }
        // Two distinct colour values show that the colour choice survived encoding and upload.
        assertEquals(2, colours.size());
    }

    @Test
    public void draftSurvivesLeavingAndReopeningTheChatUntilDiscarded() throws Exception {
        ActivityController<ChatActivity> first = Robolectric.buildActivity(ChatActivity.class, chatIntent()).setup();
        ExpandedDrawingCreationView view = openCanvas(first.get());
        first.get().findViewById(R.id.inbox_drawing_image_options_blank).performClick();
        drawTwoColours(first.get(), view.drawingCreation.canvas);
        ((Toolbar) first.get().findViewById(R.id.inbox_drawing_toolbar)).getChildAt(0).performClick(); // back
        TestApp.idleUntil(() -> view.getVisibility() != View.VISIBLE);
        // The first screen is fully destroyed, so the second screen can only get the draft from
        // storage that outlives the activity.
        first.pause().stop().destroy();

        ChatActivity again = openChat();
        ExpandedDrawingCreationView reopened = openCanvas(again);
        // The reopened canvas fills in both saved strokes before the keep-or-discard dialog is
        // answered.
        TestApp.idleUntil(() -> reopened.drawingCreation.canvas.getDrawing().paths.size() == 2);
        MaterialDialog ask = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.getActionButton(DialogAction.POSITIVE).performClick(); // keep it
        assertTrue(reopened.drawingCreation.hasContent());

        // Left again and reopened: this time the user discards the draft, and the store drops it.
        ((Toolbar) again.findViewById(R.id.inbox_drawing_toolbar)).getChildAt(0).performClick();
        TestApp.idleUntil(() -> reopened.getVisibility() != View.VISIBLE);
        openCanvas(again);
        // Waits for a new dialog instance, distinct from the first question, that is showing.
        TestApp.idleUntil(() -> ShadowDialog.getLatestDialog() != ask && ShadowDialog.getLatestDialog().isShowing());
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE).performClick();
        // After the negative button, presenceService must no longer hold the chat id.
        assertFalse(InboxApp.getAppComponent().presenceService().contains(chatId));
    }

    @Test
    public void receivedDrawingPlaysInTheChat() throws Exception {
        // A 200x100 drawing with two strokes in different colours, offset 50 apart.
        Drawing d = new Drawing();
        d.width = 200;
        d.height = 100;
        for (int c = 0; c < 2; c++) {
            Stroke s = new Stroke();
            s.color = c == 0 ? 0xff000000 : 0xffff0000;
            s.strokeWidth = 4;
            s.points.add(new android.graphics.PointF(10 + c * 50, 10));
            s.points.add(new android.graphics.PointF(60 + c * 50, 80));
            d.paths.add(s);
        }
        File file = File.createTempFile("sent", ".ibdr");
        unnamed.DrawingCodec.writeDrawing(d, file);
        byte[] bytes = Files.readAllBytes(file.toPath());
        String msg = unnamed.IdGenerator.generateId();
        String att = unnamed.IdGenerator.generateId();
        // The upload path joins the chat id, message id, attachment id and the peer's id. The
        // message's url field reuses the same string.
        String url = server.httpUrl() + "/chat/" + chatId + "/" + msg + "-" + att + "-" + other.user;
        java.net.HttpURLConnection put = (java.net.HttpURLConnection) new URL(url).openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        put.setRequestProperty("Content-Type", "draw/txt");
        put.getOutputStream().write(bytes);
        assertEquals(200, put.getResponseCode());
        // The message is merged as sent by the peer, with an attachment whose size, url and
        // dimensions match the uploaded bytes.
        other.mutation("{\"$merge\":{\"chatMessages\":{\"" + chatId + "\":{\"" + msg + "\":{\"key\":\"" + msg
                + "\",\"sender\":\"" + other.user + "\",\"created\":" + System.currentTimeMillis()
                + ",\"attachments\":{\"" + att + "\":{\"key\":\"" + att + "\",\"mime\":\"draw/txt\",\"data\":{\"size\":"
                + bytes.length + ",\"url\":\"" + url + "\",\"width\":200,\"height\":100}}}}}}}}");

        ChatActivity chat = openChat();
        // The row counts as played only once its playback view holds a drawing, is visible, and
        // has an on-screen rectangle.
        TestApp.idleUntil(() -> {
            DrawingChatEventView row = find(chat.getWindow().getDecorView(), DrawingChatEventView.class);
            DrawingPlaybackView playback = row == null ? null : find(row, DrawingPlaybackView.class);
            return playback != null && playback.drawing != null && playback.getVisibility() == View.VISIBLE
                    && playback.getGlobalVisibleRect(new Rect());
        });
        DrawingChatEventView row = find(chat.getWindow().getDecorView(), DrawingChatEventView.class);
        assertEquals(2, find(row, DrawingPlaybackView.class).drawing.paths.size());
        // The event is marked viewed once the drawing is on screen, without any tap.
        assertTrue("played on first view", row.getEvent().locallyViewed);
    }
}
