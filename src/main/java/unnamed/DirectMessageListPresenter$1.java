package unnamed;

public final class DirectMessageListPresenter$1 implements bx
{
    final DirectMessageListPresenter presenter;

    public DirectMessageListPresenter$1(DirectMessageListPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public final Object then(bz task) throws Exception {
        if (task.e()) {
            ((DirectMessageView) this.presenter.e()).showError();
            this.presenter.chatLoader.forceReload();
        }
        // Cleared whether or not task.e() is true. The error path first shows the error and forces
        // a reload.
        this.presenter.loadingInProgress = false;
        return null;
    }
}
