/*
 * Stores delta state in a SnappyDB database as flat string keys, one per path, with "." treated as
 * the separator between segments. Mutation and query bodies are walked recursively by mergeInto
 * and replaceInto. They keep a Stack equal to the path being visited, write each value plus a true
 * marker for each visited node, and collect Atoms for paths of up to three segments. Reads rebuild
 * objects from those keys through prefix searches. The database handle comes from
 * SnappyWrapper.getDatabase, and the public methods log SnappyDB errors rather than throw them.
 */
package co.draverix.delta.snappy;

import co.draverix.delta.Atom;
import co.draverix.delta.Delta;
import co.draverix.delta.DeltaModule;
import co.draverix.delta.DeltaObject;

import com.snappydb.DB;
import com.snappydb.KeyIterator;
import com.snappydb.SnappydbException;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SnappyModule implements DeltaModule {

    @Override
    public DeltaObject getObject(String... path) {

        // Stays null when nothing is stored at or below the path, and also when the database call
        // fails.
        DeltaObject object = null;
        try {
            DB db = SnappyWrapper.getDatabase();
            if (hasKey(db, path)) {
                object = new SnappyObject(path);
            }
        } catch (SnappydbException e) {
            e.printStackTrace();
        }
        return object;
    }

    @Override
    public boolean isCached(String key) {
        // False both when the key is absent and when the database cannot be opened.
        boolean has = false;
        try {
            DB db = SnappyWrapper.getDatabase();
            has = hasKey(db, key);
        } catch (SnappydbException e) {
            e.printStackTrace();
        }
        return has;
    }

    /**
     * Keys are built from the path by Delta.joinPath. The result is true when that key exists or
     * db.countKeys finds keys below it.
     */
    private boolean hasKey(DB db, String... path) throws SnappydbException {
        boolean has = false;
        String key = Delta.joinPath(path);
        // The trailing "." keeps keys that only share a text prefix from counting. If the joined
        // key is users.4 and only users.42.name is stored, exists fails and the count for users.4.
        // is zero, so the result is false.
        int keyCount = db.exists(key) ? 1 : db.countKeys(key + ".");
        if (keyCount > 0) {
            has = true;
        }
        return has;
    }

    @Override
    public List<Atom> getMutationAtoms(String dirtyKey, JSONObject body) {

        List<Atom> changes = null;

        try {
            DB db = SnappyWrapper.getDatabase();
            // The stack starts as just dirtyKey, so every key mergeInto writes begins with it. On
            // any SnappyDB or JSON failure the method returns null instead of a partial list.
            Stack<String> cursorStack = new Stack<>();
            cursorStack.add(dirtyKey);
            changes = new ArrayList<>();
            mergeInto(db, body, cursorStack, changes);
        } catch (SnappydbException | JSONException e) {
            e.printStackTrace();
            changes = null;
        }
        return changes;
    }

    @Override
    public void applyMerge(List<String> path, JSONObject merges) {
        Iterator<String> itr = merges.keys();
        while (itr.hasNext()) {
            String key = itr.next();
            List<String> fullPath = new ArrayList<>(path);
            fullPath.add(key);
            String fullKey = Delta.joinPath(fullPath);
            // Failures are caught per key, so the loop goes on to the remaining keys.
            try {
                DB db = SnappyWrapper.getDatabase();
                // Each value is stored as its toString text, so a nested JSONObject becomes one
                // JSON string under a single key rather than a subtree. Null and JSONObject.NULL
                // values are skipped, leaving any stored value untouched.
                Object value = merges.get(key);
                if (value != null && value != JSONObject.NULL) {
                    db.put(fullKey, value.toString());
                }
            } catch (SnappydbException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void applyDeletes(List<String> path, List<String> deletes) {
        // Delete all keys starting with each path in the list
        for (String key : deletes) {
            List<String> fullPath = new ArrayList<>(path);
            fullPath.add(key);
            String fullKey = Delta.joinPath(fullPath);

            try {
                DB db = SnappyWrapper.getDatabase();
                String[] children = db.findKeys(fullKey);
                for (String child : children) {
                    // findKeys searches by prefix, so for users.4 it would also return users.42.
                    // This check keeps only the key itself and keys below it: users.4 and
                    // users.4.name are deleted while users.42 stays.
                    if (child.equals(fullKey) || child.startsWith(fullKey + ".")) {
                        db.del(child);
                    }
                }
            } catch (SnappydbException e) {
                e.printStackTrace();
            }
        }
    }

    private List<String> listChildPaths(String... path) {

        // The trailing "." limits the search to descendants. It excludes the node's own key and
        // sibling keys that merely share a prefix.
        String listPath = Delta.joinPath(path) + ".";

        List<String> children = new ArrayList<>();
        try {
            String[] keys = SnappyWrapper.getDatabase().findKeys(listPath);
            // Each match is cut back to its first segment below listPath and re-prefixed. When
            // listPath is users., the keys users.1.name, users.1.age and users.2 give users.1 and
            // users.2, and the indexOf check drops the repeated users.1.
            for (String k : keys) {
                //keep only listPath and the first child element below it
                k = k.substring(listPath.length());
                int i = k.indexOf(".");
                if (i > -1) {
                    k = k.substring(0, i);
                }
                k = listPath + k;

                if (children.indexOf(k) == -1) {
                    children.add(k);
                }
            }
        } catch (SnappydbException e) {
            e.printStackTrace();
        }
        return children;
    }

    @Override
    public List<Atom> getQueryAtoms(String queryId, JSONObject queryJson) {

        List<Atom> atoms = null;
        try {
            DB db = SnappyWrapper.getDatabase();
            Stack<String> pathStack = new Stack<>();
            pathStack.push(queryId);
            // The query body must hold an object under queryId itself. If it does not,
            // getJSONObject throws and the method returns null.
            JSONObject partial = queryJson.getJSONObject(queryId);
            atoms = new ArrayList<>();
            replaceInto(db, partial, pathStack, atoms);
        } catch (SnappydbException | JSONException e) {
            e.printStackTrace();
            atoms = null;
        }

        return atoms;
    }

    @Override
    public List<DeltaObject> getObjects(String... path) {

        List<DeltaObject> objects = null;
        try {
            DB db = SnappyWrapper.getDatabase();
            // Returns null, not an empty list, when nothing is stored at or below the path. An
            // empty list can still come back when only the node's own key exists.
            if (!hasKey(db, path)) {
                return null;
            }
            objects = new ArrayList<>();

            List<String> children = listChildPaths(path);
            for (String childPath : children) {
                objects.add(new SnappyObject(childPath));
            }

        } catch (SnappydbException e) {
            e.printStackTrace();
        }

        return objects;
    }

    /**
     * Applies one mutation node at the path held by cursorStack. It records an Atom, writes the
     * node marker, stores the $merge values and removes the $delete names with everything below
     * them. It then recurses into every other key, which must hold a JSONObject; otherwise
     * getJSONObject throws and the whole walk ends.
     */
    private void mergeInto(DB db, JSONObject merge, Stack<String> cursorStack, List<Atom> changes)
            throws JSONException, SnappydbException {
        String key;

        if (!cursorStack.isEmpty()) {
            // Atoms are recorded only for paths of at most three segments. A node at four segments
            // is still written but produces no atom.
            if (cursorStack.size() <= 3) {
                changes.add(new Atom(cursorStack));
            }

            // Popping and pushing the same key leaves the stack unchanged, so true is written
            // under the node's full joined path. This marker lets hasKey's db.exists find nodes
            // that have no stored value of their own.
            key = cursorStack.pop();
            cursorStack.push(key);
            String parentKey = Delta.joinPath(cursorStack);
            db.putBoolean(parentKey, true);
            cursorStack.pop();
            cursorStack.push(key);
        }
        JSONObject inserts = merge.optJSONObject("$merge");
        if (inserts != null) {
            String parentKey = Delta.joinPath(cursorStack);
            Iterator<String> itr = inserts.keys();
            while (itr.hasNext()) {
                String newKey = itr.next();
                Object value = inserts.get(newKey);
                if (value != null && value != JSONObject.NULL) {
                    db.put(parentKey + "." + newKey, value.toString());

                    // A size of at most two before the push keeps value atoms within the same
                    // three-segment limit as node atoms.
                    if (cursorStack.size() <= 2) {
                        cursorStack.push(newKey);
                        changes.add(new Atom(cursorStack));
                        cursorStack.pop();
                    }
                }
            }
        }

        // Only a JSON array of names is read here. Each entry names a child of the current node.
        JSONArray deletes = merge.optJSONArray("$delete");
        if (deletes != null) {
            String parentKey = Delta.joinPath(cursorStack);
            for (int i = 0; i < deletes.length(); i++) {
                // Keys listed under the deleted name go first. The name itself is removed last,
                // and only if db.exists reports it.
                String[] itemsToDelete = SnappyWrapper.listKeys(parentKey + "." + deletes.getString(i) + ".");
                for (String id : itemsToDelete) {
                    db.del(id);
                }
                String property = parentKey + "." + deletes.getString(i);
                if (db.exists(property)) {
                    db.del(property);
                }
            }
        }

        Iterator<String> keyIterator = merge.keys();
        while (keyIterator.hasNext()) {
            key = keyIterator.next();
            // The key is pushed before recursing and popped after, so the stack matches this
            // node's path again before the next sibling is handled.
            if (!"$merge".equals(key) && !"$delete".equals(key)) {
                // Apply children
                cursorStack.push(key);
                JSONObject child = merge.getJSONObject(key);
                mergeInto(db, child, cursorStack, changes);
                cursorStack.pop();
            }
        }
    }

    /**
     * Writes a query result node. Unlike mergeInto there are no $merge or $delete keys: nested
     * JSONObjects are recursed into, and every other non-null value is stored as its toString text
     * under parentKey plus "." plus the key. Atoms carry the extra true flag and follow the same
     * three-segment limits. Stored keys that are absent from obj are left in place.
     */
    private void replaceInto(DB db, JSONObject obj, Stack<String> cursorStack, List<Atom> changes)
            throws SnappydbException, JSONException {

        String key;
        if (!cursorStack.isEmpty()) {
            if (cursorStack.size() <= 3) {
                changes.add(new Atom(cursorStack, true));
            }

            key = cursorStack.pop();
            cursorStack.push(key);
            String parentKey = Delta.joinPath(cursorStack);
            db.putBoolean(parentKey, true);
            cursorStack.pop();
            cursorStack.push(key);
        }
        String parentKey = Delta.joinPath(cursorStack);

        Iterator<String> keyIterator = obj.keys();
        while (keyIterator.hasNext()) {
            key = keyIterator.next();

            // Apply 'static' values
            Object value = obj.get(key);
            Class clazz = value.getClass();
            // Only the exact JSONObject class is descended into. A JSONArray value is written as
            // its text like any scalar.
            if (clazz == JSONObject.class) {
                // Apply children
                cursorStack.push(key);
                JSONObject child = (JSONObject) value;
                replaceInto(db, child, cursorStack, changes);
                cursorStack.pop();
            } else {
                if (value != JSONObject.NULL && value != null) {
                    db.put(parentKey + "." + key, value.toString());
                    // A size of at most two before the push keeps value atoms within three
                    // segments, as in mergeInto.
                    if (cursorStack.size() <= 2) {
                        cursorStack.push(key);
                        changes.add(new Atom(cursorStack, true));
                        cursorStack.pop();
                    }
                }
            }
        }
    }

    @Override
    public void dumpState(OutputStream stream) {
        // The PrintStream is never closed, so the caller's stream stays open after dumping.
        PrintStream ps = new PrintStream(stream);
        try {
            DB db = SnappyWrapper.getDatabase();
            KeyIterator itr = db.allKeysIterator();
            try {
                while (itr.hasNext()) {
                    // Keys arrive in batches of up to 100. Only keys containing "." are printed,
                    // each as key, comma, tab, value. This leaves out single-segment keys such as
                    // the marker for a bare dirtyKey or queryId.
                    String[] keys = itr.next(100);
                    for (String key : keys) {
                        if (key.contains(".")) {
                            ps.print(key + ",\t");
                            String value = db.get(key);
                            ps.println(value);
                        }
                    }
                }
            } finally {
                itr.close();
            }
        } catch (SnappydbException e) {
            e.printStackTrace();
        }

    }
}
