/*
 * Turns an atom path into its dot-joined store key and back; every join alias goes through the one
 * JOIN joiner.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Store keys of atom paths: the segments joined by ".".
 */
public final class AtomKeys {

    public static final Joiner JOIN = new Joiner(".");

    /**
     * Joins segments with its separator, skipping nothing.
     */
    public static final class Joiner {
        private final String separator;

        Joiner(String separator) {
            this.separator = separator;
        }

        /**
         * Each element goes through StringBuilder.append, so a null segment becomes "null".
         * ["a","b","c"] gives "a.b.c", and an empty path gives "".
         */
        public String join(Iterable<?> parts) {
            StringBuilder sb = new StringBuilder();
            for (Iterator<?> it = parts.iterator(); it.hasNext(); ) {
                sb.append(it.next());
                if (it.hasNext()) {
                    sb.append(separator);
                }
            }
            return sb.toString();
        }

        public String join(Object[] parts) {
            return join(Arrays.asList(parts));
        }
    }

    private AtomKeys() {
    }

    public static String join(Iterable<String> path) {
        return JOIN.join(path);
    }

    public static String join(String... path) {
        return JOIN.join(path);
    }

    public static String key(String... path) {
        return JOIN.join(path);
    }

    public static String build(String... path) {
        return JOIN.join(path);
    }

    public static String buildKey(String... path) {
        return JOIN.join(path);
    }

    public static String buildPath(String... path) {
        return JOIN.join(path);
    }

    public static String forKey(String... path) {
        return JOIN.join(path);
    }

    /**
     * The argument is a regex, hence the escaped dot. "a.b.c" gives three segments, and
     * String.split drops trailing empty ones, so "a.b." gives two.
     */
    public static String[] split(String key) {
        return key.split("\\.");
    }

    /**
     * The segments of an atom path as the varargs the engine's readers take.
     */
    public static String[] split(List<String> path) {
        // Keeps the list's order; no splitting on dots happens here.
        return path.toArray(new String[path.size()]);
    }
}
