package unnamed;

import bolts.Continuation;
import bolts.Task;

public final class ActivityBookPresenter$3 implements Continuation<Void, Object> {
  final ActivityBookPresenter val$presenter;

  public ActivityBookPresenter$3(ActivityBookPresenter activityBookPresenter) {
    this.val$presenter = activityBookPresenter;
  }

  /**
   * Shows the empty state whatever the task's outcome. The result is never read.
   */
  @Override
  public Object then(Task<Void> task) throws Exception {
    ((ActivityBookView) this.val$presenter.getView()).showEmptyState();
    return null;
  }
}
