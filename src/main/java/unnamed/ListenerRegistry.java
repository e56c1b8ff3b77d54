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
	public final void addListener(AtomListener listener, String... path) {
		if (listener != null) {
			TrieNode current = root;
			for (String key : path) {
				TrieNode child = current.children.get(key);
				if (child == null) {
					TrieNode other = new TrieNode(key, current);
					current.children.put(key, other);
					child = other;
				}
				current = child;
			}

			if (current.listeners.indexOf(listener) == -1) {
				Timber.d("addListener(): %s", Arrays.toString(path));
				current.listeners.add(listener);
			}
		}
	}

	/**
	 * Returns quietly if any path segment has no node. Nodes left empty are kept.
	 */
	public final void removeListener(AtomListener listener, String... path) {
		if (listener != null) {
			TrieNode current = root;

			for (String key : path) {
				TrieNode child = current.children.get(key);
				if (child == null) {
					return;
				}
				current = child;
			}

			if (current.listeners.indexOf(listener) >= 0) {
				Timber.d("removeListener(): %s", Arrays.toString(path));
				current.listeners.remove(listener);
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
	 * null node or key list returns the shared empty list.
	 */
	private static List<AtomListener> findListeners(TrieNode node, List<String> keys) {
		List<AtomListener> results;
		if ((node != null) && (keys != null)) {
			if (keys.size() > 0) {
				results = new ArrayList<AtomListener>();
				// The path minus its first segment, e.g. [a, b, c] becomes [b, c].
				List<String> rest = keys.subList(1, keys.size());

				String key = keys.get(0);
				TrieNode exactChild = node.children.get(key);
				if (exactChild != null) {
					results.addAll(findListeners(exactChild, rest));
				}
				// "+" matches any single path segment
				TrieNode wildcardChild = node.children.get("+");
				if (wildcardChild != null) {
					results.addAll(findListeners(wildcardChild, rest));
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
