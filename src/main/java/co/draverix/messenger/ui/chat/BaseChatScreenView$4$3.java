/*
 * Continuation following the photos step: a faulted task shows the photos rationale snackbar, and
 * success resets the messaging gallery and switches to panel 1.
 */
package co.draverix.messenger.ui.chat;

import co.draverix.inbox_views.R;

import unnamed.Continuation;
import unnamed.PermissionUtils;
import unnamed.Task;

final class BaseChatScreenView$4$3 implements Continuation {
    final BaseChatScreenView$4 this$1;

    BaseChatScreenView$4$3(BaseChatScreenView$4 this$1) {
        this.this$1 = this$1;
    }

    public final Object then(Task task) throws Exception {
        if (task.isFaulted()) {
            PermissionUtils.showPermissionSnackbar(R.string.permission_rational_photos, this.this$1.screenView);
        } else {
            // Scrolling to the top and clearing multi-select before the switch means the gallery
            // opens fresh each time instead of where it was left.
            this.this$1.screenView.mMessagingGallery.scrollToTop();
            this.this$1.screenView.mMessagingGallery.resetMultiSelect();
            BaseChatScreenView.switchPanel(this.this$1.screenView, 1);
        }
        return null;
    }
}
