/*
 * Treats a dotted key in the shared SnappyDB store as a node in a tree. A node holds only its
 * path, child nodes extend it with dot-separated segments, and every read goes through SnappyDb,
 * which opens the database lazily. Typed getters read the string at a descendant path and parse
 * it, while the listing methods scan keys below the path and collapse them to distinct direct
 * children. String lists are stored as JSON and decoded with Gson.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.snappydb.DB;
import com.snappydb.KeyIterator;
import com.snappydb.SnappydbException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static unnamed.AtomKeys.JOIN;

public final class DbPath implements SettingsNode {

    private String path;

    private static final Gson gson = new Gson();

    /**
     * Leaves path null; only getChild uses this constructor, and it sets path right after.
     */
    private DbPath() {
    }

    /**
     * The full key is built from all segments at once with JOIN; getChildNodes passes one already
     * complete key here.
     */
    public DbPath(String... args) {
        this.path = JOIN.join(Arrays.asList(args));
    }

    @Override
    public final SettingsNode getChild(String[] children) {
        DbPath node = new DbPath();
        // An empty children array yields a node with the same path.
        node.path = this.appendSegments(children);
        return node;
    }

    @Override
    public final String getName() {
        // For "a.b.c" the name is "c"; with no dot, lastIndexOf gives -1 and the whole path is
        // returned.
        int indexOfDot = this.path.lastIndexOf(".");
        return this.path.substring(indexOfDot + 1);
    }

    @Override
    public final String getPath() {
        return this.path;
    }

    @Override
    public final String getStringAt(String... children) {
        return SnappyDb.getValue(this.appendSegments(children));
    }

    @Override
    public final String getValue() {
        return SnappyDb.getValue(this.path);
    }

    @Override
    public final double getDouble(String... children) {
        final String value = getStringAt(children);
        // A missing key reads as 0; a stored value that is not numeric throws
        // NumberFormatException.
        return value == null ? 0 : Double.parseDouble(value);
    }

    @Override
    public final long getLong(long defaultToValue, String... children) {
        final String value = this.getStringAt(children);
        // The default is returned only when nothing is stored at the path.
        if (value != null) {
            // The stored value may also be a double.
            try {
                defaultToValue = Long.parseLong(value);
            } catch (NumberFormatException nfe) {
                // Whole numbers such as "42" parse above; "3.7" fails there and is truncated to 3
                // here, while text that is neither throws from parseDouble.
                double d = Double.parseDouble(value);
                defaultToValue = (long) d;
            }
        }
        return defaultToValue;
    }

    @Override
    public final boolean getBoolean(String... children) {
        final String value = getStringAt(children);
        // True for "true" in any letter case and for exactly "1" or "yes"; null and every other
        // value read as false.
        return Boolean.parseBoolean(value) ||
                "1".equals(value) ||
                "yes".equals(value);
    }

    @Override
    public final List<String> getStrings(String... children) {
        String json = this.getStringAt(children);
        // The stored value is expected to be a JSON array of strings.
        return gson.fromJson(json, new TypeToken<List<String>>() {}.getType());
    }

    private String appendSegments(String... segments) {
        // Each segment is preceded by a dot, so path "a" with segments "b" and "c" gives "a.b.c".
        StringBuilder sb = new StringBuilder(this.path);
        for (String p : segments) {
            sb.append(".").append(p);
        }
        return sb.toString();
    }

    @Override
    public final String getKey() {
        return path;
    }

    @Override
    public final List<SettingsNode> getChildNodes() {
        // Stays null, not empty, when nothing exists at or below this path or the database fails
        // to open.
        List<SettingsNode> children = null;
        try {
            final String path = this.path;
            boolean okay = hasKeys(SnappyDb.openDatabase(), path);
            if (okay) {
                children = new ArrayList<SettingsNode>();
                // No filter and an unbounded limit, in ascending key order.
                final List<String> keys = this.listChildKeys(null, Long.MAX_VALUE, false);

                for (String key : keys) {
                    // The full child key is passed as one segment, so the new node's path is
                    // exactly that key.
                    children.add(new DbPath(key));
                }
            }
        } catch (SnappydbException e) {
            e.printStackTrace();
            children = null;
        }
        return children;
    }

    @Override
    public final List<SettingsNode> getChildren() {
        return getChildNodes();
    }

    @Override
    public final List<SettingsNode> findChildren(final String filter, final long max, final boolean sortDescending) {
        List<SettingsNode> children = null;
        try {

            final String path = this.path;
            boolean okay = hasKeys(SnappyDb.openDatabase(), path);
            if (okay) {
                children = new ArrayList<SettingsNode>();
                final List<String> keys = this.listChildKeys(filter, max, sortDescending);

                for (String key : keys) {
                    children.add(new DbPath(key));
                }
            }
        } catch (SnappydbException e) {
            e.printStackTrace();
            children = null;
        }
        return children;
    }

    @Override
    public final long getChildCount() {
        // A null result from a failed scan counts as zero.
        List<String> childKeys = this.listChildKeys(null, Long.MAX_VALUE, false);
        return childKeys != null ? childKeys.size() : 0;
    }

    @Override
    public final long countChildren(final String filter, final long limit, final boolean sortDescending) {
        List<String> childKeys = this.listChildKeys(filter, limit, sortDescending);
        return childKeys != null ? childKeys.size() : 0;
    }

    /**
     * Collects the distinct direct child paths below this path, up to max entries.
     */
    private List<String> listChildKeys(final String filter, final long max, final boolean reverse) {
        List<String> keys = new ArrayList<String>();
        KeyIterator ki = null;
        try {

            // The trailing dot keeps a sibling key such as "ab" out of the children of "a".
            final String prefixToStrip = this.path + ".";
            final DB db = SnappyDb.openDatabase();
            String prefix = prefixToStrip;
            // The filter narrows the scan to child names that begin with it.
            if (filter != null) {
                prefix += filter;
            }
            // reverse selects the descending iterator, so a limit keeps the children that come
            // last in key order.
            ki = !reverse ? db.findKeysIterator(prefix) : db.findKeysReverseIterator(prefix);

            batches:
            for (String[] keysSnapshot : ki.byBatch(100)) {
                for (String key : keysSnapshot) {
                    // Keys under one prefix are contiguous in key order, so the first key outside
                    // this path ends the whole scan.
                    if (!key.startsWith(prefixToStrip)) {
                        break batches;
                    }

                    // Reduces a descendant to its direct child: for path "a", both "a.b.x" and
                    // "a.b.y" become "a.b", and "a.c" stays "a.c".
                    key = key.substring(prefixToStrip.length());
                    int indx = key.indexOf(".");
                    if (indx >= 0) {
                        key = key.substring(0, indx);
                    }
                    key = prefixToStrip + key;

                    // Repeats from deeper descendants are dropped, so max counts distinct
                    // children; a max of 0 or less never stops the scan early.
                    if (!keys.contains(key)) {
                        keys.add(key);
                        if (keys.size() == max) {
                            break batches;
                        }
                    }
                }
            }
        } catch (SnappydbException e) {
            e.printStackTrace();
            // Callers treat null as failure; getChildCount and countChildren map it to 0.
            return null;
        } finally {
            if (ki != null) {
                // The iterator is closed on every exit from the try, including the labeled breaks.
                ki.close();
            }
        }
        return keys;
    }

    @Override
    public final long asLong() {
        // Reads the value stored at this node itself, with 0 when it is absent.
        return getLong(0);
    }

    @Override
    public final boolean exists() {
        try {
            final DB db = SnappyDb.openDatabase();
            // Same test as hasKeys; any exception, including a failed open, reports false.
            return db.exists(this.path) || db.countKeys(this.path + ".") > 0;
        } catch (Exception ignored) {
            return false;
        }
    }

    /**
     * Throws instead of catching, so each caller decides what a database error means.
     */
    public static boolean hasKeys(DB db, String... segments) throws SnappydbException {
        // Counts the node's own key as well as its descendants, not keys that only begin with it.
        String key = JOIN.join(segments);
        return db.exists(key) || db.countKeys(key + ".") > 0;
    }
}
