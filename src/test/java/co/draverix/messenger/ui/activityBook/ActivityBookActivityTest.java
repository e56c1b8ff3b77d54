/*
 * Tests the activity book screens with native graphics, so the thumbnail pictures actually decode.
 * saveDrawingItem is the shared fixture. It encodes a one-stroke drawing with DrawingCodec,
 * uploads the bytes by HTTP PUT under the server's ab/ path, and records an activityBook entry for
 * the owner that points at that media key. The first test walks from grid to details, then to
 * reuse in SPMActivity, then to delete. The second recreates the activity opened on one item and
 * checks that the details come back exactly once.
 */
package co.draverix.messenger.ui.activityBook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import co.draverix.inbox_drawings.DrawingPlaybackView;
import co.draverix.inbox_drawings.ExpandedDrawingCreationView;
import co.draverix.messenger.InboxApp;
import co.draverix.messenger.R;
import co.draverix.messenger.TestApp;
import co.draverix.messenger.TestStatics;
import co.draverix.messenger.data.entity.LocalUser;
import co.draverix.messenger.ui.activity.BounceActivity;
import co.draverix.messenger.ui.spm.SPMActivity;

import android.graphics.PointF;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.net.HttpURLConnection;
import java.net.URL;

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
import unnamed.Drawing;
import unnamed.DrawingCodec;
import unnamed.Stroke;

/** The activity book: the grid of saved items, one item's details, delete, and reuse in the studio. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // decodes the tiles' pictures as a device does
public class ActivityBookActivityTest {
    /**
     * The same number is used to sign in and to save items, so the items land under the signed-in
     * account.
     */
    private static final String PHONE = "+15559000101";
    private StubServer server;
    private LocalUser me;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        me = TestApp.signIn(server, PHONE, "Book");
        Robolectric.buildActivity(BounceActivity.class).setup();
        TestApp.idleUntil(() -> InboxApp.getAppComponent().socketClient().isConnected());
    }

    @After
    public void tearDown() {
        TestStatics.stopApp();
        server.stop();
    }

    /** A drawing (one stroke, 100x80, binary format) uploaded to the server, saved as a book item. */
    public static void saveDrawingItem(StubServer server, String phone, String item) throws Exception {
        Drawing d = new Drawing();
        d.width = 100;
        d.height = 80;
        Stroke s = new Stroke();
        s.color = 0xff000000;
        s.strokeWidth = 4;
        s.points.add(new PointF(10, 10));
        s.points.add(new PointF(50, 60));
        d.paths.add(s);
        // The codec writes to a file, so the bytes are read back from it for the upload and for
        // the fileSize field.
        File file = File.createTempFile("book", ".ibdr");
        DrawingCodec.writeDrawing(d, file);
        byte[] drawing = Files.readAllBytes(file.toPath());
        HttpURLConnection put = (HttpURLConnection) new URL(server.httpUrl() + "/ab/" + item).openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        try (OutputStream out = put.getOutputStream()) {
            out.write(drawing);
        }
        // The upload must succeed before the metadata refers to it.
        assertEquals(200, put.getResponseCode());
        TestApp.Client owner = new TestApp.Client(server, phone);
        try {
            // mediaKey repeats the upload path "ab/<item>", and fileSize is the uploaded byte
            // count, so the entry describes exactly what the server stores.
            owner.mutation("{\"$merge\":{\"activityBook\":{\"" + owner.user + "\":{\"" + item + "\":{\"type\":28,"
                    + "\"mediaKey\":\"ab/" + item + "\",\"fileSize\":" + drawing.length + ",\"width\":100,"
                    + "\"height\":80,\"lastUsed\":1000,\"createdAt\":1000}}}}}");
        } finally {
            // Closed in finally so the client shuts down even if the mutation throws.
            owner.close();
        }
    }

    @Test
    public void gridListsItemsDetailShowsDeleteRemovesReuseOpensStudio() throws Exception {
        saveDrawingItem(server, PHONE, "item1");
        saveDrawingItem(server, PHONE, "item2");

        ActivityBookActivity book = Robolectric.buildActivity(ActivityBookActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityBookActivity.class)).setup().get();
        // The grid is looked up by a raw view id. The same id is used again after the delete.
        RecyclerView grid = (RecyclerView) book.findViewById(2131755221);
        // Both seeded items must reach the adapter before any tile is touched.
        TestApp.idleUntil(() -> grid.getAdapter().getItemCount() == 2);

        // each tile shows a picture of its item (the server's thumbnail), as the screen lays its grid out
        TestApp.idleUntil(() -> grid.getChildCount() == 2
                && ((ActivityBookItemAdapter.Holder) grid.getChildViewHolder(grid.getChildAt(0))).thumbnail.getDrawable() != null
                && ((ActivityBookItemAdapter.Holder) grid.getChildViewHolder(grid.getChildAt(1))).thumbnail.getDrawable() != null);
        // The first laid-out tile is not fixed to either item, so the later checks accept both
        // keys.
        grid.getChildAt(0).performClick();
        TestApp.idleUntil(() -> book.findViewById(R.id.drawing) != null
                && book.findViewById(R.id.drawing).getVisibility() == View.VISIBLE);
        // A non-null playback path shows that the details view has loaded the item.
        String shown = ((DrawingPlaybackView) book.findViewById(R.id.drawing)).getDrawingPath();
        assertNotNull(shown);

        book.findViewById(R.id.edit).performClick();
        Intent studio = shadowOf(book).getNextStartedActivity();
        assertEquals(SPMActivity.class.getName(), studio.getComponent().getClassName());
        // Reuse hands the studio the item's media key under spm:drawing_path.
        String reused = studio.getStringExtra("spm:drawing_path");
        assertTrue(reused.equals("ab/item1") || reused.equals("ab/item2"));
        SPMActivity spm = Robolectric.buildActivity(SPMActivity.class, studio).setup().get();
        ExpandedDrawingCreationView canvas = (ExpandedDrawingCreationView) spm.findViewById(R.id.drawing_creation_view);
        // The studio has loaded the reused drawing when its canvas holds the single stroke that
        // was saved.
        TestApp.idleUntil(() -> canvas.drawingCreation.canvas.getDrawing().paths.size() == 1);

        Toolbar bottom = (Toolbar) book.findViewById(R.id.toolbar_bottom);
        // Delete runs through the bottom toolbar's menu and is then confirmed with the dialog's
        // positive button.
        bottom.getMenu().performIdentifierAction(R.id.action_delete, 0);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // Removing the three-character "ab/" prefix turns the media key into the entry key, for
        // example "ab/item2" becomes "item2".
        String deleted = reused.substring(3);
        // The server's entry must disappear before the grid is checked.
        TestApp.idleUntil(() -> server.get("activityBook/" + me.userId + "/" + deleted) == null);
        // The grid is looked up again because the view may have been replaced. Its count must drop
        // from 2 to 1.
        TestApp.idleUntil(() -> book.findViewById(2131755221) != null
                && ((RecyclerView) book.findViewById(2131755221)).getAdapter().getItemCount() == 1);
    }

    @Test
    public void itemDetailsSurviveRecreation() throws Exception {
        saveDrawingItem(server, PHONE, "item1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityBookActivity.class)
                .putExtra("inbox:aba:item_key", "item1");
        ActivityController<ActivityBookActivity> controller = Robolectric.buildActivity(ActivityBookActivity.class, intent).setup();
        TestApp.idleUntil(() -> controller.get().findViewById(R.id.drawing) != null
                && ((DrawingPlaybackView) controller.get().findViewById(R.id.drawing)).getDrawingPath() != null);
        String shown = ((DrawingPlaybackView) controller.get().findViewById(R.id.drawing)).getDrawingPath();

        // a rotation: the restored details show the same item, once
        controller.recreate();
        ActivityBookActivity book = controller.get();
        TestApp.idleUntil(() -> book.findViewById(R.id.drawing) != null
                && ((DrawingPlaybackView) book.findViewById(R.id.drawing)).getDrawingPath() != null);
        assertEquals(shown, ((DrawingPlaybackView) book.findViewById(R.id.drawing)).getDrawingPath());
        int details = 0;
        // If a restored fragment sat next to a newly added one, the count would be 2 instead of 1.
        for (android.support.v4.app.Fragment f : book.getSupportFragmentManager().getFragments()) {
            details += f instanceof ActivityBookDetailsFragment ? 1 : 0;
        }
        assertEquals(1, details);
    }
}
