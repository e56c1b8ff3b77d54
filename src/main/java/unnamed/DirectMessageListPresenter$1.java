package unnamed;

import bolts.Continuation;
import bolts.Task;

public final class DirectMessageListPresenter$1 implements Continuation
{
    final DirectMessageListPresenter presenter;

    public DirectMessageListPresenter$1(DirectMessageListPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public final Object then(Task task) throws Exception {
        if (task.isFaulted()) {
            ((DirectMessageView) this.presenter.getView()).showError();
            this.presenter.chatLoader.forceReload();
        }
        // Cleared whether or not task.e() is true. The error path first shows the error and forces
        // a reload.
        this.presenter.loadingInProgress = false;
        return null;
    }
}
