/*
 * Serves a fake phonebook through the contacts authority. install() empties the shared static row
 * list, registers this provider and grants READ_CONTACTS. add() appends one mobile-number row per
 * contact. query() answers any path under /data from those rows, sorted by name. The rows are
 * static, so contacts added before install() are lost, and contacts added after it stay visible to
 * every provider instance until the next install(). Inserts, updates and deletes change nothing.
 */
package co.draverix.messenger;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The device phonebook for job tests: a contacts provider registered with Robolectric under
 * the contacts authority, holding mobile phone rows, with READ_CONTACTS granted.
 */
public final class TestPhonebook extends ContentProvider {
    /**
     * Holds the contacts shared by every provider instance and by the static helpers. Each entry
     * maps Phone column names to values, and only install() empties the list.
     */
    private static final List<Map<String, Object>> ROWS = new ArrayList<>();

    /** Clears the phonebook, registers the provider and grants the permission. */
    public static void install() {
        ROWS.clear();
        Robolectric.setupContentProvider(TestPhonebook.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
    }

    /** Adds a contact with one mobile number, given in E.164 form. */
    public static void add(String name, String e164) {
        Map<String, Object> row = new HashMap<>();
        row.put(Phone.DISPLAY_NAME, name);
        row.put(Phone.NUMBER, e164);
        row.put(Phone.NORMALIZED_NUMBER, e164);
        // The lookup key and raw contact id both come from the list size before the add. The first
        // contact gets lookup-1 and id 1, the second lookup-2 and id 2.
        row.put(Phone.LOOKUP_KEY, "lookup-" + (ROWS.size() + 1));
        row.put(Phone.RAW_CONTACT_ID, (long) ROWS.size() + 1);
        // The type is stored as the text form of the mobile type constant, not as a number.
        row.put(Phone.TYPE, String.valueOf(Phone.TYPE_MOBILE));
        row.put(Phone.MIMETYPE, Phone.CONTENT_ITEM_TYPE);
        ROWS.add(row);
    }

    @Override
    public boolean onCreate() {
        // There is nothing to set up, because all data lives in the static rows.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        // The cursor's columns are exactly the caller's projection, so a path outside /data
        // returns an empty cursor with those columns.
        MatrixCursor cursor = new MatrixCursor(projection);
        // Only paths beginning with /data get rows. The selection, its arguments and the requested
        // sort order are all ignored.
        if (uri.getPath().startsWith("/data")) {
            List<Map<String, Object>> rows = new ArrayList<>(ROWS);
            // Sorting a copy leaves ROWS in insertion order. Names compare without regard to case,
            // so "ann" sorts before "Bob".
            rows.sort((a, b) -> ((String) a.get(Phone.DISPLAY_NAME)).compareToIgnoreCase((String) b.get(Phone.DISPLAY_NAME)));
            for (Map<String, Object> row : rows) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    // A projected column that the row lacks comes out as null in the cursor.
                    values[i] = row.get(projection[i]);
                }
                cursor.addRow(values);
            }
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
