package unnamed;

/**
 * Keeps the id of the last handled SMS and reports whether none is stored yet.
 */
public interface LastSmsTracker {
  int getLastId();

  void setLastId(int id);

  boolean isEmpty();
}
