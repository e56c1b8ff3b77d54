/*
 * Keeps listener lists on a tree of path segments, one node per segment below a root whose path is
 * empty. Registration creates nodes on demand, and removal leaves them in place. Lookup walks the
 * requested path, following at each level both the exact segment and a child named "+", which
 * therefore matches any single segment. Both getListeners overloads return a new list.
 */
package co.draverix.delta;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeltaTrie {

    /**
     * Shared result for a null node or path. It is never handed out directly, because getListeners
     * copies every result into a new list.
     */
    private static final List<DeltaListener> emptyListeners = new ArrayList<>();
    private TrieNode root;

    public DeltaTrie() {
        root = new TrieNode();
    }

    public void addListener(DeltaListener listener, String... key) {
        if (listener == null) {
            return;
        }
        TrieNode current = root;
        for (String k : key) {
            TrieNode candidate = current.children.get(k);
            if (candidate == null) {
                candidate = new TrieNode(k, current);
                current.children.put(k, candidate);
            }
            current = candidate;
        }
        // Duplicates are detected with equals, so adding the same listener twice to one path keeps
        // one entry.
        if (current.listeners.indexOf(listener) == -1) {
            current.listeners.add(listener);
        }
    }

    public void removeListener(DeltaListener listener, String... paths) {
        if (listener == null) {
            return;
        }
        TrieNode current = root;
        // An unknown path ends removal quietly. Nodes left with no listeners are kept.
        for (String k : paths) {
            current = current.children.get(k);
            if (current == null) {
                return;
            }
        }
        if (current.listeners.indexOf(listener) > -1) {
            current.listeners.remove(listener);
        }
    }

    /** fetch all listeners registered for a path, including "+" wildcard matches */
    public List<DeltaListener> getListeners(String... path) {
        return getListeners(Arrays.asList(path));
    }

    public List<DeltaListener> getListeners(List<String> path) {

        // Copying matters for an empty path, where collectListeners returns the root node's own
        // list rather than a new one.
        List<DeltaListener> listeners = new ArrayList<>();
        listeners.addAll(collectListeners(root, path));
        return listeners;
    }

    private static List<DeltaListener> collectListeners(TrieNode node, List<String> path) {

        if (node == null || path == null) {
            return emptyListeners;
        }

        // Example: with listeners at users, +, name and at users, 42, name, the path users, 42,
        // name returns the exact match first and then the wildcard one. The path users, 7, name
        // returns only the wildcard one.
        if (path.size() > 0) {
            List<DeltaListener> result = new ArrayList<>();
            // subList is a view of the caller's list and is only read here, so each level drops
            // one segment without copying.
            List<String> subPath = path.subList(1, path.size());
            String key = path.get(0);
            TrieNode next = node.children.get(key);
            if(next != null) {
                result.addAll(collectListeners(next, subPath));
            }
            // Check for "+" wildcard as well
            next = node.children.get("+");
            if(next != null) {
                result.addAll(collectListeners(next, subPath));
            }

            return result;
        }

        return node.listeners;
    }

    class TrieNode {

        private String path;
        private Map<String, TrieNode> children;
        private TrieNode parent;
        public List<DeltaListener> listeners;

        public TrieNode() {
            this("", null);
        }

        public TrieNode(String paths, TrieNode parent) {
            path = paths;
            children = new HashMap<>();
            listeners = new ArrayList<>();
            this.parent = parent;
        }

        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder("TrieNode{");
            sb.append("path='").append(path).append('\'');
            sb.append(", listeners=").append(listeners.size());
            sb.append(", childNodes=").append(children.size());
            sb.append('}');
            return sb.toString();
        }
    }
}
