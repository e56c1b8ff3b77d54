package unnamed;

import bolts.Continuation;
import bolts.Task;

/**
* Callback executed when block action completes or is canceled
 */
public final class BlockToggleCallback implements Continuation {
    final ContactDetailPresenter presenter;
    final boolean unblock;

    public BlockToggleCallback(ContactDetailPresenter presenter, boolean unblock) {
        this.presenter = presenter;
        this.unblock = unblock;
    }

    @Override
    public Object then(Task task) throws Exception {
        // track whether the block/unblock was cancelled or confirmed, and if confirmed refresh contact state
        if (task.isCancelled()) {
            Analytics.logEvent("ContactDetail_BlockUser_Cancel");
        } else {
            // Only cancellation is checked, so a faulted task is also logged as confirmed and
            // triggers a refresh.
            Analytics.trackEventWithArgs(unblock?"UnblockUser_Confirmed":"BlockUser_Confirmed", "Origin", "ContactDetail");
            presenter.refreshContact(false);
        }
        // Passes the original task on as the result.
        return task;
    }
}
