/*
 * Holds the dependencies and Bolts continuations for an activity book screen. Each of the three
 * continuation classes keeps a presenter reference and, when run, updates that presenter's view.
 * This class itself never attaches them to a task. hasNoCollectionPrefix is a static check against
 * the shared collectionPrefixes array.
 */
package unnamed;

import bolts.Continuation;
import bolts.Task;

import javax.inject.Inject;

public final class ActivityBookPresenter extends BasePresenter<ActivityBookView> {

  /**
   * Public and non-final, so the array or its contents can be replaced at runtime;
   * hasNoCollectionPrefix reads the current contents on every call.
   */
  public static String[] collectionPrefixes = new String[] {
      "collections"
  };

  public String sectionId;
  public String sectionTitle;
  public ChatStateStore dataSource;
  public ChatSyncDependencies sessionManager;
  public DeltaEngine repository;

  @Inject
  public ActivityBookPresenter(DeltaEngine repository, ChatSyncDependencies sessionManager, ChatStateStore dataSource) {
    this.repository = repository;
    this.sessionManager = sessionManager;
    this.dataSource = dataSource;
  }

  /**
   * Returns true only when id starts with none of the prefixes: "collections/42" gives false,
   * "item42" gives true. If the array is empty, every id passes, and startsWith is never called.
   */
  public static boolean hasNoCollectionPrefix(String id) {
    for (String prefix : collectionPrefixes) {
      if (id.startsWith(prefix)) {
        return false;
      }
    }
    return true;
  }

  public static final class ShowFetchedItems implements Continuation<SettingsNode, Object> {
    final ActivityBookPresenter presenter;

    public ShowFetchedItems(ActivityBookPresenter activityBookPresenter) {
      this.presenter = activityBookPresenter;
    }

    @Override
    public Object then(Task<SettingsNode> task) throws Exception {
      // Passes the task result to the view unchanged, then ends the loading state.
      this.presenter.getView().showItems(task.getResult());
      this.presenter.getView().hideLoading();
      return null;
    }
  }

  public static final class ShowStoredItems implements Continuation<SettingsNode, Object> {
    final ActivityBookPresenter presenter;

    public ShowStoredItems(ActivityBookPresenter activityBookPresenter) {
      this.presenter = activityBookPresenter;
    }

    @Override
    public Object then(Task<SettingsNode> task) throws Exception {
      // Same body as ShowFetchedItems: the result goes to showItems, then hideLoading runs.
      this.presenter.getView().showItems(task.getResult());
      this.presenter.getView().hideLoading();
      return null;
    }
  }

  public static final class ShowEmptyState implements Continuation<Void, Object> {
    final ActivityBookPresenter presenter;

    public ShowEmptyState(ActivityBookPresenter activityBookPresenter) {
      this.presenter = activityBookPresenter;
    }

    @Override
    public Object then(Task<Void> task) throws Exception {
      // Ignores the task's outcome and shows only the empty state; it does not call hideLoading.
      this.presenter.getView().showEmptyState();
      return null;
    }
  }
}
