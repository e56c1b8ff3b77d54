package unnamed;

import bolts.Continuation;
import bolts.Task;

public final class ActivityBookPresenter$2 implements Continuation<SettingsNode, Object> {
  final ActivityBookPresenter val$presenter;

  public ActivityBookPresenter$2(ActivityBookPresenter activityBookPresenter) {
    this.val$presenter = activityBookPresenter;
  }

  /**
   * Hands the task result straight to the view and then hides loading. Always returns null to any
   * chained task.
   */
  @Override
  public Object then(Task<SettingsNode> task) throws Exception {
    ((ActivityBookView) this.val$presenter.getView()).showItems(task.getResult());
    ((ActivityBookView) this.val$presenter.getView()).hideLoading();
    return null;
  }
}
