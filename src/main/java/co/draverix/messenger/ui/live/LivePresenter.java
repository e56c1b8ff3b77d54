/*
 * Connects LiveManager to LiveView. While a view is attached, the presenter is a listener on the
 * manager and forwards each context update to showPresences. sendWave passes user ids on to the
 * manager.
 */
package co.draverix.messenger.ui.live;

import co.draverix.messenger.activity.AbstractDeltaPresenceManager;
import co.draverix.messenger.activity.live.LiveManager;
import co.draverix.messenger.activity.live.PresenceContext;
import co.draverix.messenger.data.entity.User;

import com.hannesdorfmann.mosby.mvp.MvpNullObjectBasePresenter;

import java.util.List;

public class LivePresenter extends MvpNullObjectBasePresenter<LiveView>
    implements AbstractDeltaPresenceManager.UpdateListener{

    private LiveManager liveManager;

    public LivePresenter(LiveManager liveManager) {
        this.liveManager = liveManager;
    }

    @Override
    public void attachView(LiveView liveView) {
        super.attachView(liveView);
        liveManager.addListener(this);
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // Without this removal the manager would keep calling this presenter after the view has
        // gone.
        liveManager.removeListener(this);
    }

    @Override
    public void onContextsUpdated(List<PresenceContext> activePresences) {
        // Mosby's null-object base presenter gives a no-op view when none is attached.
        getView().showPresences(activePresences);
    }

    public void sendWave(User user, User selectedUser) {
        // A null selectedUser becomes a null id, not an exception, but user itself must not be
        // null.
        String selectedUserId = selectedUser != null ? selectedUser.userId : null;
        liveManager.sendWave(user.userId, selectedUserId);
    }
}
