/*
 * Checks SnappyKeyValueStore against a database opened in the Robolectric application's files.
 * Strings, booleans, longs and objects survive closing and reopening the database, and missing
 * keys fall back to the caller's default or null. Prefix removal leaves keys outside the prefix
 * untouched, and erase() wipes everything while leaving the store writable. Before each test,
 * SnappyDb gets the application context and whatever database is open is closed, so the store
 * opens the database again.
 */
package co.draverix.messenger.data._impl;

import co.draverix.messenger.data.KeyValueStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

import unnamed.SnappyDb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The key-value store behind drafts, opt-outs, counters and the message queues.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SnappyKeyValueStoreTest {

    @Before
    public void setUp() throws Exception {
        // The database opens against this context, so the context must be set before
        // openDatabase() runs.
        SnappyDb.context = RuntimeEnvironment.getApplication();
        // Drop the database a previous test left open, so this test opens its own folder.
        SnappyDb.openDatabase().close();
    }

    @Test
    public void keepsValuesAcrossReopening() throws Exception {
        KeyValueStore store = new SnappyKeyValueStore();
        assertTrue(store.putString("chat_unsent_txt_grp-1", "see you"));
        assertTrue(store.putBoolean("nearby:opt_out", true));
        assertTrue(store.putLong("nearby:muted:until", 1234L));
        assertTrue(store.putObject("trending", new ArrayList<>(Arrays.asList("cats", "dogs"))));

        // Closing the shared database makes the next store open it again, so the reads below go
        // through a freshly opened database.
        SnappyDb.openDatabase().close();
        KeyValueStore reopened = new SnappyKeyValueStore();

        assertEquals("see you", reopened.getString("chat_unsent_txt_grp-1"));
        assertTrue(reopened.getBoolean("nearby:opt_out", false));
        assertEquals(1234L, reopened.getLong("nearby:muted:until", 0L));
        // The stored list comes back as an ArrayList equal element by element to the one written.
        assertEquals(Arrays.asList("cats", "dogs"), reopened.getObject("trending", ArrayList.class));
        // Missing keys give the caller's default, or null.
        assertEquals(-1, reopened.getInt("user:version:u1", -1));
        assertNull(reopened.getString("chat_unsent_txt_grp-2"));
    }

    @Test
    public void removesKeysByPrefixAndErasesOnLogout() {
        KeyValueStore store = new SnappyKeyValueStore();
        store.putString("messaging:queued:1", "a");
        store.putString("messaging:queued:2", "b");
        store.putString("messaging:failed:1", "c");

        // Only keys under the queued prefix go. The failed key shares only the broader messaging:
        // prefix, so it must survive.
        store.removeKeysWithPrefix("messaging:queued:");
        assertEquals(0, store.getKeysByPrefix("messaging:queued:").length);
        // getKeysByPrefix returns an array, so it is wrapped as a list to compare with the single
        // key left.
        assertEquals(Arrays.asList("messaging:failed:1"), Arrays.asList(store.getKeysByPrefix("messaging:")));

        store.erase();
        assertFalse(store.containsKey("messaging:failed:1"));
        // The store is usable again right after the wipe.
        assertTrue(store.putString("whats_new_last_seen", "3"));
        assertEquals("3", store.getString("whats_new_last_seen"));
    }
}
