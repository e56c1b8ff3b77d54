package unnamed;

import javax.inject.Inject;

public final class ActivityBookPresenter extends BasePresenter<ActivityBookView> {

  public static String[] collectionPrefixes = new String[] {
      "collections"
  };

  public String sectionId;
  public String sectionTitle;
  public ChatStateStore dataSource;
  public ChatSyncDependencies sessionManager;
  public DeltaEngine repository;

  @Inject
  public ActivityBookPresenter(DeltaEngine chatRepository, ChatSyncDependencies sessionManager, ChatStateStore dataSource) {
    this.repository = chatRepository;
    this.sessionManager = sessionManager;
    this.dataSource = dataSource;
  }

  /**
   * Returns true when id starts with none of collectionPrefixes, and the match is case-sensitive.
   * "collections/a" gives false, while "abc" and "" give true. A null id throws.
   */
  public static boolean hasNoCollectionPrefix(String id) {
    for (String prefix : collectionPrefixes) {
      if (id.startsWith(prefix)) {
        return false;
      }
    }
    return true;
  }

}
