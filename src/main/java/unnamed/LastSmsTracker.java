package unnamed;

/**
 * Keeps the id of the last handled SMS and reports whether the store is initialized.
 */
public interface LastSmsTracker {
  int getLastId();

  void setLastId(int id);

  boolean isInitialized();
}
