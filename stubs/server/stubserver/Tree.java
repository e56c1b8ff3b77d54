// Stand-in server (stand-in for the app's backend, which can't be had here): the delta tree it
// keeps in memory, the $merge/$delete rules applied to it, paged reads, and the change log that
// delta.sync replays. Used only by StubServer.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class Tree {

    /** One change under one second-level node, e.g. chatMessages/<chat>. */
    static final class Change {
        final long seq;
        final String root;
        final String key;
        final JsonElement merge;
        final JsonElement delete;

        Change(long seq, String root, String key, JsonElement merge, JsonElement delete) {
            this.seq = seq;
            this.root = root;
            this.key = key;
            this.merge = merge;
            this.delete = delete;
        }

        /** The change as a mutation body: {$merge:{root:{key:..}}, $delete:{root:{key:..}}}. */
        JsonObject toBody() {
            JsonObject body = new JsonObject();
            body.add("$merge", wrap(merge));
            body.add("$delete", wrap(delete));
            return body;
        }

        private JsonObject wrap(JsonElement value) {
            JsonObject top = new JsonObject();
            if (value != null) {
                JsonObject inner = new JsonObject();
                inner.add(key, copy(value));
                top.add(root, inner);
            }
            return top;
        }
    }

    final JsonObject root = new JsonObject();
    final List<Change> log = new ArrayList<>();
    private long seq;

    /** Offset of the newest logged change. */
    long offset() {
        return seq;
    }

    /**
     * Splits a mutation body into per-node changes (merges first, then deletes, as the app applies
     * them), applies them unless ephemeral, and logs them.
     */
    List<Change> apply(JsonObject body, boolean ephemeral) {
        Map<String, JsonElement[]> parts = new TreeMap<>();
        collect(body.get("$merge"), 0, parts);
        collect(body.get("$delete"), 1, parts);
        List<Change> changes = new ArrayList<>();
        for (Map.Entry<String, JsonElement[]> e : parts.entrySet()) {
            String[] rk = e.getKey().split("\u0000", 2);
            Change c = new Change(ephemeral ? seq : ++seq, rk[0], rk[1], e.getValue()[0], e.getValue()[1]);
            if (!ephemeral) {
                applyChange(c);
                log.add(c);
            }
            changes.add(c);
        }
        return changes;
    }

    private static void collect(JsonElement section, int slot, Map<String, JsonElement[]> parts) {
        if (section == null || !section.isJsonObject()) {
            return;
        }
        for (Map.Entry<String, JsonElement> r : section.getAsJsonObject().entrySet()) {
            if (r.getKey().startsWith("$") || !r.getValue().isJsonObject()) {
                continue;
            }
            for (Map.Entry<String, JsonElement> k : r.getValue().getAsJsonObject().entrySet()) {
                JsonElement[] both = parts.get(r.getKey() + "\u0000" + k.getKey());
                if (both == null) {
                    both = new JsonElement[2];
                    parts.put(r.getKey() + "\u0000" + k.getKey(), both);
                }
                both[slot] = k.getValue();
            }
        }
    }

    private void applyChange(Change c) {
        JsonObject parent = child(root, c.root, true);
        if (c.merge != null) {
            parent.add(c.key, mergeInto(parent.get(c.key), c.merge));
        }
        if (c.delete != null) {
            if (c.delete.isJsonObject()) {
                JsonElement node = parent.get(c.key);
                if (node != null && node.isJsonObject()) {
                    deleteFrom(node.getAsJsonObject(), c.delete.getAsJsonObject());
                    if (node.getAsJsonObject().size() == 0) {
                        parent.remove(c.key);
                    }
                }
            } else {
                parent.remove(c.key);
            }
        }
        if (parent.size() == 0) {
            root.remove(c.root);
        }
    }

    /** Objects merge key by key; any other value replaces what was there. */
    static JsonElement mergeInto(JsonElement existing, JsonElement value) {
        if (!value.isJsonObject()) {
            return copy(value);
        }
        JsonObject target = existing != null && existing.isJsonObject() ? existing.getAsJsonObject() : new JsonObject();
        for (Map.Entry<String, JsonElement> e : value.getAsJsonObject().entrySet()) {
            target.add(e.getKey(), mergeInto(target.get(e.getKey()), e.getValue()));
        }
        return target;
    }

    /** A non-object leaf (the app sends 1) removes that key; an object descends. */
    private static void deleteFrom(JsonObject node, JsonObject delete) {
        for (Map.Entry<String, JsonElement> e : delete.entrySet()) {
            if (e.getValue().isJsonObject()) {
                JsonElement sub = node.get(e.getKey());
                if (sub != null && sub.isJsonObject()) {
                    deleteFrom(sub.getAsJsonObject(), e.getValue().getAsJsonObject());
                    if (sub.getAsJsonObject().size() == 0) {
                        node.remove(e.getKey());
                    }
                }
            } else {
                node.remove(e.getKey());
            }
        }
    }

    /** Objects and arrays are copied so stored data never shares nodes with frames sent out. */
    static JsonElement copy(JsonElement e) {
        return e.isJsonPrimitive() || e.isJsonNull() ? e : new JsonParser().parse(e.toString());
    }

    static JsonObject child(JsonObject node, String key, boolean create) {
        JsonElement e = node.get(key);
        if (e != null && e.isJsonObject()) {
            return e.getAsJsonObject();
        }
        if (!create) {
            return null;
        }
        JsonObject o = new JsonObject();
        node.add(key, o);
        return o;
    }

    JsonElement get(List<String> path) {
        JsonElement node = root;
        for (String p : path) {
            if (node == null || !node.isJsonObject()) {
                return null;
            }
            node = node.getAsJsonObject().get(p);
        }
        return node;
    }

    JsonElement get(String... path) {
        List<String> list = new ArrayList<>();
        for (String p : path) {
            list.add(p);
        }
        return get(list);
    }

    String getString(String... path) {
        JsonElement e = get(path);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
    }

    /**
     * Answers a delta.query body: each branch ends at an empty object or one holding $min/$limit.
     * The found data goes into result at the same path; $limit pages over child keys in sorted
     * order, starting after $min.
     */
    void query(JsonObject q, List<String> path, JsonObject result) {
        boolean leaf = q.size() == 0 || q.has("$min") || q.has("$limit");
        if (!leaf) {
            for (Map.Entry<String, JsonElement> e : q.entrySet()) {
                if (e.getKey().startsWith("$")) {
                    continue;
                }
                List<String> sub = new ArrayList<>(path);
                sub.add(e.getKey());
                query(e.getValue().isJsonObject() ? e.getValue().getAsJsonObject() : new JsonObject(), sub, result);
            }
            return;
        }
        JsonElement data = get(path);
        if (data == null || path.isEmpty()) {
            return;
        }
        if (data.isJsonObject() && (q.has("$min") || q.has("$limit"))) {
            String min = q.has("$min") && !q.get("$min").isJsonNull() ? q.get("$min").getAsString() : null;
            long limit = q.has("$limit") ? q.get("$limit").getAsLong() : Long.MAX_VALUE;
            JsonObject page = new JsonObject();
            TreeMap<String, JsonElement> sorted = new TreeMap<>();
            for (Map.Entry<String, JsonElement> e : data.getAsJsonObject().entrySet()) {
                sorted.put(e.getKey(), e.getValue());
            }
            for (String k : sorted.keySet()) {
                if (page.size() >= limit) {
                    break;
                }
                if (min == null || k.compareTo(min) > 0) {
                    page.add(k, copy(data.getAsJsonObject().get(k)));
                }
            }
            data = page;
        } else {
            data = copy(data);
        }
        JsonObject parent = result;
        for (int i = 0; i < path.size() - 1; i++) {
            parent = child(parent, path.get(i), true);
        }
        parent.add(path.get(path.size() - 1), mergeInto(parent.get(path.get(path.size() - 1)), data));
    }
}
