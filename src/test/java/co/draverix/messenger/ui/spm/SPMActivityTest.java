/*
 * Robolectric tests of the drawing studio, SPMActivity, reached through the inspiration screen's
 * buttons: blank canvas, phone gallery or web search. setUp signs in, has a friend account create
 * a chat with one message, restores the user and waits for the socket, so the forward screen has
 * exactly one chat to offer. Tests draw by feeding touch events to the canvas with stroke, then
 * move through review, forwarding and saving, check the picked background picture, or check that a
 * left drawing is offered again and can be discarded.
 */
package co.draverix.messenger.ui.spm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;

import co.draverix.inbox_drawings.DrawingCanvasView;
import co.draverix.inbox_views.media.GalleryView;
import co.draverix.messenger.InboxApp;
import co.draverix.messenger.R;
import co.draverix.messenger.TestApp;
import co.draverix.messenger.TestStatics;
import co.draverix.messenger.data.entity.LocalUser;
import co.draverix.messenger.ui.activity.BounceActivity;
import co.draverix.messenger.ui.activity.ForwardActivity;
import co.draverix.messenger.ui.activity.FrameActivity;

import java.io.File;
import java.io.FileOutputStream;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import com.google.gson.JsonObject;

import stubserver.StubServer;
import unnamed.ChatIds;
import unnamed.PresenceService;

/** The drawing studio: a start from blank, gallery or web, review playback, save and forward. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the review measures its watermark text
public class SPMActivityTest {
    private StubServer server;
    private LocalUser me;
    /**
     * Second account, open for the whole test and closed first in tearDown.
     */
    private TestApp.Client friend;
    /**
     * Private chat id of the signed-in user and the friend, used for the setup mutation and for
     * reading the forwarded message back.
     */
    private String chatId;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        me = TestApp.signIn(server, "+15559000301", "Painter");
        // A friend who wrote first: the chat a drawing is forwarded to.
        friend = new TestApp.Client(server, "+15559000302");
        chatId = ChatIds.buildPrivateId(me.userId, friend.user);
        // One mutation writes the friend's name, the chat's info entry and one text message "hi"
        // from the friend into that chat.
        friend.mutation("{\"$merge\":{\"userProfile\":{\"" + friend.user + "\":{\"name\":\"Friend\"}},"
                + "\"chatInfo\":{\"" + chatId + "\":{\"key\":\"" + chatId + "\"}},\"chatMessages\":{\"" + chatId
                + "\":{\"m1\":{\"key\":\"m1\",\"sender\":\"" + friend.user + "\",\"created\":1,\"attachments\":"
                + "{\"a1\":{\"key\":\"a1\",\"mime\":\"text/plain\",\"data\":{\"text\":\"hi\"}}}}}}}}");
        InboxApp.getAppComponent().accountManager().restoreUser(); // as the app does on its start
        Robolectric.buildActivity(BounceActivity.class).setup();
        TestApp.idleUntil(() -> InboxApp.getAppComponent().socketClient().isConnected());
    }

    @After
    public void tearDown() throws Exception {
        // Closed in reverse order of creation: the friend's client, then the app, then the server.
        friend.close();
        TestStatics.stopApp();
        server.stop();
    }

    /**
     * xy holds x,y pairs: the first is ACTION_DOWN, the middle ones ACTION_MOVE, the last
     * ACTION_UP, each time offset by its index. For (10,10, 60,80, 120,160, 200,220) that is DOWN
     * at (10,10), MOVEs at (60,80) and (120,160), UP at (200,220). A single pair gives DOWN and UP
     * at the same point.
     */
    static void stroke(View canvas, float... xy) {
        long t = SystemClock.uptimeMillis();
        canvas.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, xy[0], xy[1], 0));
        for (int i = 2; i < xy.length - 2; i += 2) {
            canvas.onTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, xy[i], xy[i + 1], 0));
        }
        int last = xy.length - 2;
        canvas.onTouchEvent(MotionEvent.obtain(t, t + last, MotionEvent.ACTION_UP, xy[last], xy[last + 1], 0));
    }

    /** Opens the studio the way the inspiration screen does, with the button given. */
    private SPMActivity startFromInspiration(int button) {
        return studioFromInspiration(button).get();
    }

    /**
     * Returns the controller rather than the activity so a test can drive its lifecycle, as the
     * left drawing test does. The button is clicked on the inspiration screen, and the studio is
     * built from the intent that click started.
     */
    private ActivityController<SPMActivity> studioFromInspiration(int button) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FrameActivity.class);
        intent.putExtra("location", "InspirationFragment");
        FrameActivity inspiration = Robolectric.buildActivity(FrameActivity.class, intent).setup().get();
        inspiration.findViewById(button).performClick();
        Intent studio = shadowOf(inspiration).getNextStartedActivity();
        assertEquals(SPMActivity.class.getName(), studio.getComponent().getClassName());
        ActivityController<SPMActivity> spm = Robolectric.buildActivity(SPMActivity.class, studio).setup();
        // Lets the studio's posted fragment work finish before the fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return spm;
    }

    private static SPMContentCreationFragment creation(SPMActivity spm) {
        return (SPMContentCreationFragment) spm.getSupportFragmentManager().findFragmentByTag("SPMContentCreation");
    }

    @Test
    public void blankDrawingIsReviewedSavedToTheBookAndForwarded() throws Exception {
        SPMActivity spm = startFromInspiration(R.id.blank_canvas);
        DrawingCanvasView canvas = creation(spm).mDrawingCanvas.drawingCreation.canvas;
        // Two strokes, which the review must play back as two paths.
        stroke(canvas, 10, 10, 60, 80, 120, 160, 200, 220);
        stroke(canvas, 300, 40, 340, 120, 400, 200);

        Toolbar toolbar = (Toolbar) spm.findViewById(R.id.inbox_drawing_toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.inbox_action_send, 0);
        // Send moves the studio to its review fragment; the drawing is loaded into playback after
        // that, so both are polled.
        TestApp.idleUntil(() -> spm.getSupportFragmentManager().findFragmentByTag("SPMReviewFragment") != null);
        SPMReviewFragment review = (SPMReviewFragment) spm.getSupportFragmentManager().findFragmentByTag("SPMReviewFragment");
        TestApp.idleUntil(() -> review.mDrawingPlayback.drawing != null);
        assertEquals(2, review.mDrawingPlayback.drawing.paths.size());

        review.mToolbar.getMenu().performIdentifierAction(R.id.spm_preview_done, 0);
        // Done on the review starts ForwardActivity, asking for the drawing to be saved to the
        // activity book and carrying its event data.
        Intent forward = shadowOf(spm).getNextStartedActivity();
        assertEquals(ForwardActivity.class.getName(), forward.getComponent().getClassName());
        assertEquals(1, forward.getIntExtra("save_to_activity_book", 0));
        assertNotNull(forward.getStringExtra("inbox_event_data"));

        // The forward screen: "save to the activity book" offered and checked, then sent to the friend.
        ForwardActivity share = Robolectric.buildActivity(ForwardActivity.class, forward).setup().get();
        CheckBox save = (CheckBox) share.findViewById(R.id.save_to_ab_cb);
        assertTrue(save.isChecked());
        assertEquals(View.VISIBLE, share.findViewById(R.id.checkbox_layout).getVisibility());
        // Waits for the one chat created in setUp to be loaded before the list is read.
        TestApp.idleUntil(() -> InboxApp.getAppComponent().chatManager().getChats().size() == 1);
        RecyclerView chats = (RecyclerView) share.findViewById(R.id.recycler_view);
        TestApp.idleUntil(() -> chats.getAdapter() != null && chats.getChildCount() == 1);
        // Selects that chat, then sends; both the activity book entry and the chat message are
        // then written to the server.
        chats.getChildAt(0).performClick();
        ((Toolbar) share.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.inbox_action_send, 0);
        TestApp.idleUntil(() -> server.get("activityBook/" + me.userId) != null);
        JsonObject saved = server.get("activityBook/" + me.userId).getAsJsonObject().entrySet().iterator().next()
                .getValue().getAsJsonObject();
        assertEquals(28, saved.get("type").getAsInt());
        TestApp.idleUntil(() -> server.get("chatMessages/" + chatId) != null
                && server.get("chatMessages/" + chatId).toString().contains("draw/txt"));
    }

    /** A small picture on the device, as the gallery or the web search leaves one. */
    private static File picture(String name) throws Exception {
        // A 64x48 PNG written to the app's cache directory; the same file name is overwritten if
        // reused.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void startsFromCroppedGalleryPictureAndFromWebImage() throws Exception {
        SPMActivity spm = startFromInspiration(R.id.photo_gallery);
        SPMContentCreationFragment creation = creation(spm);
        TestApp.idleUntil(() -> creation.mMessagingGallery.getVisibility() == View.VISIBLE);
        // Posted on the fragment's event bus as the gallery's own button would post it; the studio
        // then starts a GET_CONTENT pick for result.
        creation.eventBus.post(new GalleryView.GalleryControlClicked(GalleryView.TYPE_NATIVE_GALLERY));
        ShadowActivity.IntentForResult pick = shadowOf(spm).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // The pick returns the file's Uri, which the studio shows for confirmation before using it
        // as the background.
        shadowOf(spm).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture("gallery.png"))));
        TestApp.idleUntil(() -> creation.mImageConfirmationView.getVisibility() == View.VISIBLE);
        spm.findViewById(R.id.image_confirm_accept).performClick();
        TestApp.idleUntil(() -> creation.mDrawingCanvas.drawingCreation.hasBackground());
        // Crop switches the canvas mode and accepting the crop switches it again; the exact mode
        // values are pinned here.
        spm.findViewById(R.id.inbox_drawing_option_image_crop).performClick();
        assertEquals(-1, creation.mDrawingCanvas.drawingCreation.getMode());
        spm.findViewById(R.id.inbox_drawing_option_image_crop_accept).performClick();
        assertEquals(-2, creation.mDrawingCanvas.drawingCreation.getMode());
        // After the crop, the background is a new file ending in ".photo" rather than the picked
        // one.
        assertTrue(creation.mDrawingCanvas.drawingCreation.getBackgroundPath().endsWith(".photo"));

        // A second studio, opened with the web search button, starts the web search screen for
        // result right away.
        SPMActivity web = startFromInspiration(R.id.search_the_web);
        ShadowActivity.IntentForResult search = shadowOf(web).getNextStartedActivityForResult();
        assertEquals("ImageWebSearchFragment", search.intent.getStringExtra("location"));
        String found = picture("web.png").getAbsolutePath();
        // The result carries the picture's absolute path, which the canvas must take as its
        // background unchanged.
        shadowOf(web).receiveResult(search.intent, Activity.RESULT_OK, new Intent().putExtra("iwsf_picture_uri", found));
        TestApp.idleUntil(() -> found.equals(creation(web).mDrawingCanvas.drawingCreation.getBackgroundPath()));
    }

    @Test
    public void leftDrawingIsOfferedOnTheNextBlankStartAndCanBeDiscarded() throws Exception {
        ActivityController<SPMActivity> first = studioFromInspiration(R.id.blank_canvas);
        stroke(creation(first.get()).mDrawingCanvas.drawingCreation.canvas, 10, 10, 60, 80, 120, 160);
        stroke(creation(first.get()).mDrawingCanvas.drawingCreation.canvas, 300, 40, 340, 120);
        // Destroying the studio with strokes on the canvas leaves a draft under "spm" in
        // presenceService, written to a non-empty file.
        first.pause().stop().destroy();
        PresenceService drafts = InboxApp.getAppComponent().presenceService();
        TestApp.idleUntil(() -> drafts.contains("spm") && new File(drafts.getPath("spm")).length() > 0);

        SPMActivity second = startFromInspiration(R.id.blank_canvas);
        // The next blank start reloads the draft's two paths and asks whether to keep them.
        TestApp.idleUntil(() -> creation(second).mDrawingCanvas.drawingCreation.canvas.getDrawing().paths.size() == 2);
        MaterialDialog ask = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        // The negative button discards: the draft key is removed and the canvas is left empty.
        ask.getActionButton(DialogAction.NEGATIVE).performClick();
        assertFalse(drafts.contains("spm"));
        assertFalse(creation(second).mDrawingCanvas.drawingCreation.hasContent());
    }
}
