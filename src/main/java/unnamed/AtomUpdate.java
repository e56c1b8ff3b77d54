package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * One changed node: its path, the values merged into it and the child keys deleted from it.
 */
public class AtomUpdate {

    public final List<String> path;
    /**
     * The same list as path.
     */
    public final List<String> keys;
    public JsonObject merge = new JsonObject();
    public JsonObject delete = new JsonObject();
    /**
     * 0 for a node written by a mutation, -1 for one stored from a query reply.
     */
    public final byte kind;

    public AtomUpdate(List<String> path) {
        this(path, (byte) -1);
    }

    public AtomUpdate(List<String> path, byte kind) {
        this.path = Collections.unmodifiableList(new ArrayList<String>(path));
        this.keys = this.path;
        this.kind = kind;
    }

    public JsonObject getMerge() {
        return merge;
    }

    /**
     * The keys marked for deletion at this node; keys holding an object are deeper paths with
     * atoms of their own.
     */
    public List<String> getDeletePaths() {
        List<String> result = new ArrayList<String>();
        if (delete != null) {
            for (Iterator<String> it = delete.keys(); it.hasNext(); ) {
                String key = it.next();
                if (delete.getObject(key) == null) {
                    result.add(key);
                }
            }
        }
        return result;
    }

    @Override
    public String toString() {
        return "AtomUpdate{path=" + path + ", merge=" + merge + ", delete=" + delete + '}';
    }
}
