package unnamed;

import co.draverix.messenger.data.entity.DirectMessageListEntry;
import co.draverix.messenger.data.loader.ChatLoader;
import co.draverix.messenger.data.loader.DataListener;
import co.draverix.messenger.data.manager.ChatManager;
import co.draverix.messenger.data.manager.ChatSyncManager;
import co.draverix.messenger.notification.NotificationManager;

import java.util.List;

import javax.inject.Inject;

public final class DirectMessageListPresenter extends ckd implements DataListener
{
    public ChatManager chatManager;
    public NotificationManager notificationManager;
    private ChatSyncManager chatSyncManager;
    ChatLoader chatLoader;
    public boolean loadingInProgress;

    /**
     * Only a DirectMessageView is accepted; anything else fails the cast. The presenter registers
     * as chatLoader's direct-message listener after the base call.
     */
    @Override
    public final void a(ckf v)
    {
        super.a((DirectMessageView) v);
        this.chatLoader.setDirectMessageListener(this);
    }

    @Override
    public final void onDataAvailable(Object obj)
    {
        // A full list arrives without deltas, so the update carries null for them.
        List<DirectMessageListEntry> list = (List<DirectMessageListEntry>) obj;
        ((DirectMessageView) e()).a(new DirectMessageUpdate(list, null));
        ((DirectMessageView) e()).e();
    }

    @Override
    public final void onDataChanged(Object obj, List list)
    {
        List<DirectMessageListEntry> entries = (List<DirectMessageListEntry>) obj;
        ((DirectMessageView) e()).a(new DirectMessageUpdate(entries, list));
        ((DirectMessageView) e()).e();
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
    public final void a(boolean visible)
    {
        // Clears the chatLoader listener after the base call, whatever the value of visible.
        super.a(visible);
        this.chatLoader.clearListener();
    }

    public final void refresh(boolean refresh)
    {
        ((DirectMessageView) e()).c(refresh);
        // true asks chatSyncManager to sync, while false only forces chatLoader to reload. Either
        // way, the view receives the flag first.
        if (refresh) {
            this.chatSyncManager.sync();
        } else {
            this.chatLoader.forceReload();
        }
    }
}
