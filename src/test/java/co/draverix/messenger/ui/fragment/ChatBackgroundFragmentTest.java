/*
 * Robolectric test that each of three wallpaper choices becomes the chat's background: a bundled
 * drawable (tile 2), the default colour (tile 1), and a gallery picture through the system picker
 * (tile 0). openWallpapers goes through the settings row to the wallpaper screen, tile waits for a
 * laid-out item, and accept presses the toolbar's accept item and waits for the screen to finish.
 * chatBackground opens a one-to-one chat with the other client and returns its background view.
 * The choice is read back from ChatBackground.settings under the keys cbf_drawable, cbf_color and
 * cbf_filepath. Each round reopens the screen and replaces the previous choice.
 */
package co.draverix.messenger.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static co.draverix.messenger.OnScreen.withText;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import co.draverix.inbox_views.R;
import co.draverix.messenger.InboxApp;
import co.draverix.messenger.TestApp;
import co.draverix.messenger.ui.activity.ChatActivity;
import co.draverix.messenger.ui.activity.FrameActivity;
import co.draverix.messenger.ui.settings.SettingsFragmentTest;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import stubserver.StubServer;
import unnamed.ChatBackground;

/** The chat wallpaper, chosen from settings, and the chat showing it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // decodes the wallpapers as a device does
public class ChatBackgroundFragmentTest {
    private StubServer server;
    private TestApp.Client other;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        TestApp.signIn(server, "+15551300701", "Me");
        other = new TestApp.Client(server, "+15551300702");
    }

    @After
    public void tearDown() throws Exception {
        // other stays null if setUp failed before creating it.
        if (other != null) {
            other.close();
        }
        // The app's socket is disconnected before the server is stopped.
        InboxApp.getAppComponent().socketClient().disconnect(true);
        server.stop();
    }

    /** The device's media store, empty: the gallery lists no pictures of its own. */
    public static final class EmptyMediaStore extends android.content.ContentProvider {
        @Override public Cursor query(Uri u, String[] projection, String s, String[] a, String o) {
            // Returns a cursor with the requested columns and zero rows, whatever the selection.
            return new MatrixCursor(projection);
        }
        /**
         * Returning true reports the provider as loaded. The remaining methods return null or 0,
         * since only query is exercised.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, android.content.ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, android.content.ContentValues v, String s, String[] a) { return 0; }
    }

    /** Settings, then its chat wallpaper row: the screen the app opens for it. */
    private FrameActivity openWallpapers() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FrameActivity.class)
                .putExtra("location", "SettingsFragment");
        FrameActivity settings = Robolectric.buildActivity(FrameActivity.class, intent).setup().get();
        // Clicks the settings row labelled with the chat background string.
        SettingsFragmentTest.clickRow(settings, R.string.settings_content_message_chat_background);
        // The main looper is idled so the activity started by the click is recorded before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(settings).getNextStartedActivity();
        // The started intent must route FrameActivity to ChatBackgroundFragment.
        assertEquals("ChatBackgroundFragment", next.getStringExtra("location"));
        return Robolectric.buildActivity(FrameActivity.class, next).setup().get();
    }

    /** The tile at the position, as the screen lays its list out. */
    private static View tile(FrameActivity screen, int position) throws Exception {
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.chat_background_recycler_view);
        // A view holder exists only once the list has laid out that position, so it is polled for.
        TestApp.idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void accept(FrameActivity screen) throws Exception {
        // The accept item lives on the toolbar of the fragment tagged "ChatBackgroundFragment".
        View fragment = screen.getSupportFragmentManager().findFragmentByTag("ChatBackgroundFragment").getView();
        ((Toolbar) fragment.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.wallpaper_accept, 0);
        // Accepting counts as done once the screen is finishing.
        TestApp.idleUntil(screen::isFinishing);
    }

    /** The background the chat with the other account shows. */
    private ImageView chatBackground() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("inbox_user_id", other.user);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        // The background view's id comes from the messenger module's R, not the inbox_views R
        // imported above.
        return (ImageView) chat.findViewById(co.draverix.messenger.R.id.background);
    }

    @Test
    public void aBundledWallpaperAColourOrAGalleryPictureBecomesTheChatBackground() throws Exception {
        // A bundled wallpaper (tile 2: after the gallery button and the default colour).
        FrameActivity screen = openWallpapers();
        ImageView wallpaper = (ImageView) tile(screen, 2).findViewById(R.id.item_chat_background);
        TestApp.idleUntil(() -> wallpaper.getDrawable() != null); // the tile shows the wallpaper
        tile(screen, 2).performClick();
        accept(screen);
        // The saved drawable id must be cbg_00, with 0 as the fallback if the key is missing.
        assertEquals(R.drawable.cbg_00, ChatBackground.settings.getInt("cbf_drawable", 0));
        ImageView background = chatBackground();
        // The chat must show the very drawable instance ChatBackground.getDrawable returns,
        // created from cbg_00.
        assertSame(ChatBackground.getDrawable(RuntimeEnvironment.getApplication()), background.getDrawable());
        assertEquals(R.drawable.cbg_00, shadowOf(background.getDrawable()).getCreatedFromResId());

        // The default colour.
        screen = openWallpapers();
        tile(screen, 1).performClick();
        accept(screen);
        // Picking the colour removes the drawable key and stores the default chat background
        // colour.
        assertFalse(ChatBackground.settings.containsKey("cbf_drawable"));
        assertEquals(screen.getResources().getColor(co.draverix.messenger.R.color.default_chat_background),
                ChatBackground.settings.getInt("cbf_color", 0));
        assertTrue(chatBackground().getDrawable() instanceof android.graphics.drawable.ColorDrawable);

        // A gallery picture, through the system picker.
        Robolectric.setupContentProvider(EmptyMediaStore.class, "media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        screen = openWallpapers();
        tile(screen, 0).performClick();
        View root = screen.findViewById(R.id.gallery_view);
        // screen is reassigned in this method, so an effectively final copy is needed for the
        // lambda.
        FrameActivity shown = screen;
        TestApp.idleUntil(() -> withText(root, shown.getString(R.string.all_photos)) != null);
        View tile = withText(root, screen.getString(R.string.all_photos));
        // Climbs from the "all photos" label to its ancestor that is a direct child of the
        // RecyclerView, the list item the click goes to.
        while (!(tile.getParent() instanceof RecyclerView)) {
            tile = (View) tile.getParent();
        }
        tile.performClick();
        // The click must start a GET_CONTENT picker for result.
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // A real 64 by 96 JPEG temp file is handed back as the picker's result URI.
        File picture = File.createTempFile("wall", ".jpg");
        ImageIO.write(new BufferedImage(64, 96, BufferedImage.TYPE_INT_RGB), "jpg", picture);
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Idles so the picked picture is handled before accept is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        accept(screen);
        // The file saved under cbf_filepath must be non-empty, and the chat must then show a
        // bitmap.
        assertTrue(new File(ChatBackground.settings.getString("cbf_filepath")).length() > 0);
        assertTrue(chatBackground().getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
    }
}
