package unnamed;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Trie of listeners keyed by path segments. On lookup, a stored "+" segment matches any single
 * segment.
 */
public final class ListenerRegistry {

	/**
	 * Returned when no node matches
	 */
	private static final List<AtomListener> emptyListeners = new ArrayList<AtomListener>();

	/**
	 * Root of the listener trie
	 */
	private TrieNode root = new TrieNode();

	/**
	 * A node of the listener trie
	 */
	final class TrieNode {

		/**
		 * Path segment of this node
		 */
		private String path;
		/**
		 * Child nodes by path segment
		 */
		Map<String, TrieNode> children;
		/**
		 * Listeners registered at this node
		 */
		public List<AtomListener> listeners;
		/**
		 * Parent node, null for the root
		 */
		private TrieNode parent;

		public TrieNode() {
			this("", null);
		}

		public TrieNode(String path, TrieNode parent) {
			this.path = path;
			this.children = new HashMap<String, TrieNode>();
			this.listeners = new ArrayList<AtomListener>();
			this.parent = parent;
		}

		@Override
		public final String toString() {
			final StringBuilder sb = new StringBuilder("TrieNode{");
			sb.append("path='").append(path).append('\'');
			sb.append(", listeners=").append(listeners.size());
			sb.append(", childNodes=").append(children.size());
			sb.append('}');
			return sb.toString();
		}

	}

	/**
	 * Creates any missing nodes along the path. A listener already at that node is not added
	 * again, and a null listener is ignored.
	 */
	public final void addListener(AtomListener listener, String... strPath) {
		if (listener != null) {
			TrieNode current = root;
			for (String key : strPath) {
				TrieNode node1 = current.children.get(key);
				if (node1 == null) {
					TrieNode other = new TrieNode(key, current);
					current.children.put(key, other);
					node1 = other;
				}
				current = node1;
			}

			if (current.listeners.indexOf(listener) == -1) {
				Timber.d("addListener(): %s", Arrays.toString(strPath));
				current.listeners.add(listener);
			}
		}
	}

	/**
	 * Returns quietly if any path segment has no node. Nodes left empty are kept.
	 */
	public final void removeListener(AtomListener listener, String... strPath) {
		if (listener != null) {
			TrieNode node1 = root;

			for (String key : strPath) {
				TrieNode child = node1.children.get(key);
				if (child == null) {
					return;
				}
				node1 = child;
			}

			if (node1.listeners.indexOf(listener) >= 0) {
				Timber.d("removeListener(): %s", Arrays.toString(strPath));
				node1.listeners.remove(listener);
			}
		}
	}

	public final List<AtomListener> getListeners(String... args) {
		return this.getListeners(Arrays.asList(args));
	}

	/**
	 * Copies the matches so callers can't change a node's list or the shared empty list.
	 */
	public final List<AtomListener> getListeners(List<String> keys) {
		List<AtomListener> listeners = new ArrayList<AtomListener>();
		listeners.addAll(findListeners(root, keys));
		return listeners;
	}

	/**
	 * Exact-segment matches come before "+" matches. An empty path returns the node's own list. A
	 * null node or list returns the shared empty list.
	 */
	private static List<AtomListener> findListeners(TrieNode node, List<String> list) {
		List<AtomListener> results;
		if ((node != null) && (list != null)) {
			if (list.size() > 0) {
				results = new ArrayList<AtomListener>();
				// The path minus its first segment, e.g. [a, b, c] becomes [b, c].
				List<String> slow = list.subList(1, list.size());

				String key = list.get(0);
				TrieNode node1 = node.children.get(key);
				if (node1 != null) {
					results.addAll(findListeners(node1, slow));
				}
				// "+" matches any single path segment
				TrieNode node2 = node.children.get("+");
				if (node2 != null) {
					results.addAll(findListeners(node2, slow));
				}
			} else {
				results = node.listeners;
			}
		} else {
			results = emptyListeners;
		}
		return results;
	}

}
