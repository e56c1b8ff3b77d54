package unnamed;

import bolts.Continuation;
import bolts.Task;

public final class ActivityBookPresenter$1 implements Continuation<SettingsNode, Object> {
  final ActivityBookPresenter val$presenter;

  public ActivityBookPresenter$1(ActivityBookPresenter activityBookPresenter) {
    this.val$presenter = activityBookPresenter;
  }

  /**
   * Passes the task result to the view without checking it, then hides loading. The continuation's
   * own result is always null.
   */
  @Override
  public Object then(Task<SettingsNode> task) throws Exception {
    ((ActivityBookView) this.val$presenter.getView()).showItems(task.getResult());
    ((ActivityBookView) this.val$presenter.getView()).hideLoading();
    return null;
  }
}
