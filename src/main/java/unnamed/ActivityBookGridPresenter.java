/*
 * Loads activity book entries and hands them to a grid view. loadItems sets the loading state,
 * then starts a Bolts task that either reads stored entries on a background thread or fetches them
 * for the session's user id. When the task finishes, a continuation on the UI thread passes the
 * entries to the view and hides the loading state. The view is looked up through getView at each
 * step.
 */
package unnamed;

import bolts.Continuation;
import bolts.Task;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public final class ActivityBookGridPresenter extends BasePresenter<ActivityBookGridView> {

  protected ChatStateStore dataSource;
  protected ChatSyncDependencies sessionManager;

  @Inject
  public ActivityBookGridPresenter(ChatSyncDependencies sessionManager, ChatStateStore dataSource) {
    this.sessionManager = sessionManager;
    this.dataSource = dataSource;
  }

  /**
   * When local is true, entries are read through ChatStateStore.ReadRecentItems on a background thread.
   * Otherwise they are fetched for the current user id.
   */
  public void loadItems(boolean local, boolean showLoading) {
    // showLoading is passed on as given, so a false value still reaches the view.
    getView().setLoading(showLoading);
    Task<List<SettingsNode>> taskEntries;
    if (local) {
      taskEntries = Task.callInBackground(new ChatStateStore.ReadRecentItems(dataSource));
    } else {
      taskEntries = dataSource.fetchEntries(sessionManager.getUserId());
    }
    // Posting the continuation to Task.UI_THREAD_EXECUTOR keeps every view call on the main
    // thread, whichever thread produced the entries.
    taskEntries.continueWith(new Continuation<List<SettingsNode>, Object>() {
      @Override
      public Object then(Task<List<SettingsNode>> task) throws Exception {
        // A failed task and a null result both become an empty list, so the view never receives
        // null; hideLoading runs on both branches.
        if(task.isFaulted() || task.getResult() == null) {
          getView().showItems(new ArrayList<SettingsNode>());
        } else {
          getView().showItems(task.getResult());
        }
        getView().hideLoading();
        return null;
      }
    }, Task.UI_THREAD_EXECUTOR);
  }

}
