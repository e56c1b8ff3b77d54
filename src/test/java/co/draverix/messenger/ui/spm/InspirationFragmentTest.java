/*
 * Robolectric tests of the inspiration screen, which lists one strip per account that has drawings
 * and opens a collection on request. Tests create artists as separate TestApp.Client accounts,
 * give them a profile name with a "$merge" mutation and save drawings through
 * ActivityBookActivityTest.saveDrawingItem; then they open FrameActivity with the wanted
 * "location" and poll until the strips or drawings appear. setUp signs in, runs BounceActivity and
 * waits for the socket; tearDown stops the app before the server.
 */
package co.draverix.messenger.ui.spm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.draverix.messenger.InboxApp;
import co.draverix.messenger.OnScreen;
import co.draverix.messenger.R;
import co.draverix.messenger.TestApp;
import co.draverix.messenger.TestStatics;
import co.draverix.messenger.ui.activity.BounceActivity;
import co.draverix.messenger.ui.activity.FrameActivity;
import co.draverix.messenger.ui.activityBook.ActivityBookActivity;
import co.draverix.messenger.ui.activityBook.ActivityBookActivityTest;
import co.draverix.messenger.ui.activityBook.ActivityBookItemAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServer;

/** Inspiration: sticker collections from the server, opened one at a time. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // decodes the tiles' pictures as a device does
public class InspirationFragmentTest {
    /**
     * Started fresh per test; artists and drawings are written into it before any screen is
     * opened.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        TestApp.signIn(server, "+15559000201", "Viewer");
        Robolectric.buildActivity(BounceActivity.class).setup();
        TestApp.idleUntil(() -> InboxApp.getAppComponent().socketClient().isConnected());
    }

    @After
    public void tearDown() {
        TestStatics.stopApp();
        server.stop();
    }

    /**
     * Built with setup().visible() so OnScreen taps and inWindow checks work on its views.
     */
    private static FrameActivity frame(Intent intent) {
        return Robolectric.buildActivity(FrameActivity.class, intent).setup().visible().get();
    }

    @Test
    public void browsesCollectionsAndOpensOne() throws Exception {
        TestApp.Client artist = new TestApp.Client(server, "+15559000202");
        // Sets the artist's profile name, which the strip shows as the collection name.
        artist.mutation("{\"$merge\":{\"userProfile\":{\"" + artist.user + "\":{\"name\":\"Artist\"}}}}");
        artist.close();
        ActivityBookActivityTest.saveDrawingItem(server, "+15559000202", "cat");
        ActivityBookActivityTest.saveDrawingItem(server, "+15559000202", "dog");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FrameActivity.class);
        intent.putExtra("location", "InspirationFragment");
        FrameActivity inspiration = frame(intent);
        ViewGroup collections = (ViewGroup) inspiration.findViewById(R.id.inspiration_collections);
        // One artist with drawings gives exactly one strip.
        TestApp.idleUntil(() -> collections.getChildCount() == 1);
        CollectionsView strip = (CollectionsView) collections.getChildAt(0);
        assertEquals("Artist", strip.mCollectionName.getText().toString());
        // Two saved drawings give two tiles in the strip.
        assertEquals(2, strip.mRecyclerView.getAdapter().getItemCount());

        strip.mSeeAll.performClick();
        // "See all" starts FrameActivity showing CollectionsFragment rather than opening a new
        // activity class.
        Intent open = shadowOf(inspiration).getNextStartedActivity();
        assertEquals("CollectionsFragment", open.getStringExtra("location"));
        FrameActivity collection = frame(open);
        CollectionFragment shown = (CollectionFragment) collection.getSupportFragmentManager().getFragments().get(0);
        // The title fills in asynchronously, so it is polled before the description is checked.
        TestApp.idleUntil(() -> "Artist".equals(shown.mTitle.getText().toString()));
        // The description is "Drawings by " followed by the artist's name.
        assertEquals("Drawings by Artist", shown.mDescription.getText().toString());
        RecyclerView drawings = (RecyclerView) shown.contentView;
        TestApp.idleUntil(() -> drawings.getAdapter().getItemCount() == 2);

        // the blue bar shows its back arrow, and a tap on it closes the screen
        View back = OnScreen.backArrow(collection.findViewById(R.id.collection_toolbar));
        assertTrue(back != null && OnScreen.inWindow(back));
        OnScreen.tap(back);
        assertTrue(collection.isFinishing());
    }

    @Test
    public void anOpenedCollectionShowsItsDrawings() throws Exception {
        TestApp.Client artist = new TestApp.Client(server, "+15559000205");
        artist.close();
        ActivityBookActivityTest.saveDrawingItem(server, "+15559000205", "sun");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FrameActivity.class);
        intent.putExtra("location", "CollectionsFragment");
        // Opens the collection directly, keyed by the artist's user id, without going through the
        // strips; no profile name is set here.
        intent.putExtra("inbox:collection_id", artist.user);
        FrameActivity collection = frame(intent);
        RecyclerView drawings = (RecyclerView) ((CollectionFragment) collection.getSupportFragmentManager().getFragments().get(0)).contentView;
        // One drawing saved gives one row laid out in the list.
        TestApp.idleUntil(() -> drawings.getChildCount() == 1);
        assertTrue(OnScreen.inWindow(drawings));
    }

    /**
     * Creates an account with the given phone, names it, closes its client, then saves each
     * drawing under that phone.
     */
    private void artist(String phone, String name, String... drawings) throws Exception {
        TestApp.Client artist = new TestApp.Client(server, phone);
        artist.mutation("{\"$merge\":{\"userProfile\":{\"" + artist.user + "\":{\"name\":\"" + name + "\"}}}}");
        artist.close();
        for (String d : drawings) {
            ActivityBookActivityTest.saveDrawingItem(server, phone, d);
        }
    }

    @Test
    public void collectionsComeInRankOrderAndTheirDrawingsOpenWithoutDelete() throws Exception {
        artist("+15559000203", "Small", "one");
        // "Big" is created second with two drawings, yet must be listed before "Small" with one,
        // so the strips are not in creation order.
        artist("+15559000204", "Big", "two", "three");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FrameActivity.class);
        intent.putExtra("location", "InspirationFragment");
        FrameActivity inspiration = frame(intent);
        ViewGroup collections = (ViewGroup) inspiration.findViewById(R.id.inspiration_collections);
        TestApp.idleUntil(() -> collections.getChildCount() == 2);
        assertEquals("Big", ((CollectionsView) collections.getChildAt(0)).mCollectionName.getText().toString());
        assertEquals("Small", ((CollectionsView) collections.getChildAt(1)).mCollectionName.getText().toString());

        // a collection's tiles show pictures of its drawings (the server's thumbnails)
        RecyclerView previews = ((CollectionsView) collections.getChildAt(1)).mRecyclerView;
        // Waits until the tile is both laid out and has its picture loaded, since the thumbnail
        // arrives after the tile appears.
        TestApp.idleUntil(() -> previews.getChildCount() == 1 && ((ActivityBookItemAdapter.Holder)
                previews.getChildViewHolder(previews.getChildAt(0))).thumbnail.getDrawable() != null);
        // Tapping a tile opens ActivityBookActivity for that drawing.
        previews.getChildAt(0).performClick();
        Intent details = shadowOf(inspiration).getNextStartedActivity();
        assertEquals(ActivityBookActivity.class.getName(), details.getComponent().getClassName());
        ActivityBookActivity book = Robolectric.buildActivity(ActivityBookActivity.class, details).setup().get();
        TestApp.idleUntil(() -> book.findViewById(R.id.drawing).getVisibility() == View.VISIBLE);
        Toolbar bottom = (Toolbar) book.findViewById(R.id.toolbar_bottom);
        // A drawing opened from another account's collection offers no delete action.
        assertFalse(bottom.getMenu().findItem(R.id.action_delete).isVisible());
    }
}
