/*
 * Drives a DirectMessageView from chatLoader: attachView registers the presenter as the loader's
 * direct-message listener and detachView clears it, so updates arrive only between the two calls.
 * Each onDataAvailable or onDataChanged wraps the entries, with null or the loader's deltas, in a
 * DirectMessageUpdate and shows content. refresh either syncs or forces a reload, and
 * FinishLoading is a continuation that reports a failed task and clears loadingInProgress.
 */
package unnamed;

import co.draverix.messenger.data.entity.DirectMessageListEntry;
import co.draverix.messenger.data.loader.ChatLoader;
import co.draverix.messenger.data.loader.DataListener;
import co.draverix.messenger.data.manager.ChatManager;
import co.draverix.messenger.data.manager.ChatSyncManager;
import co.draverix.messenger.notification.NotificationManager;

import bolts.Continuation;
import bolts.Task;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import java.util.List;

import javax.inject.Inject;

public final class DirectMessageListPresenter extends MvpBasePresenter<DirectMessageView> implements DataListener
{
    public ChatManager chatManager;
    public NotificationManager notificationManager;
    private ChatSyncManager chatSyncManager;
    /**
     * Source of the list; the presenter is its direct-message listener only between attachView and
     * detachView.
     */
    ChatLoader chatLoader;
    public boolean loadingInProgress;

    @Override
    public final void attachView(DirectMessageView v)
    {
        super.attachView(v);
        this.chatLoader.setDirectMessageListener(this);
    }

    @Override
    public final void onDataAvailable(Object data)
    {
        // A full load carries no deltas, so the update's deltas are null; onDataChanged passes the
        // loader's list instead.
        List<DirectMessageListEntry> list = (List<DirectMessageListEntry>) data;
        getView().setData(new DirectMessageUpdate(list, null));
        getView().showContent();
    }

    @Override
    public final void onDataChanged(Object data, List deltas)
    {
        List<DirectMessageListEntry> entries = (List<DirectMessageListEntry>) data;
        getView().setData(new DirectMessageUpdate(entries, deltas));
        getView().showContent();
    }

    @Inject
    public DirectMessageListPresenter(ChatManager chatManager, NotificationManager notificationManager,
                                      ChatSyncManager chatSyncManager,
                                      ChatLoader chatLoader)
    {
        this.chatManager = chatManager;
        this.notificationManager = notificationManager;
        this.chatSyncManager = chatSyncManager;
        this.chatLoader = chatLoader;
    }

    @Override
    public final void detachView(boolean visible)
    {
        super.detachView(visible);
        this.chatLoader.clearListener();
    }

    /**
     * The flag goes to showLoading, whose mosby parameter marks a pull-to-refresh load, and also
     * picks the work: true asks chatSyncManager to sync, false only makes chatLoader reload.
     */
    public final void refresh(boolean refresh)
    {
        getView().showLoading(refresh);
        if (refresh) {
            this.chatSyncManager.sync();
        } else {
            this.chatLoader.forceReload();
        }
    }

    static final class FinishLoading implements Continuation
    {
        final DirectMessageListPresenter presenter;

        public FinishLoading(DirectMessageListPresenter presenter)
        {
            this.presenter = presenter;
        }

        @Override
        public final Object then(Task task) throws Exception {
            if (task.isFaulted()) {
                this.presenter.getView().showError();
                this.presenter.chatLoader.forceReload();
            }
            // Cleared whether or not task.isFaulted() is true. The error path first shows the error
            // and forces a reload.
            this.presenter.loadingInProgress = false;
            return null;
        }
    }
}
