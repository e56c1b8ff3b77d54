/*
 * Continuation in the camera-opening chain: a faulted preceding task shows the camera rationale
 * snackbar; otherwise it requests RECORD_AUDIO and opens the camera only when that request also
 * succeeds.
 */
package co.draverix.messenger.ui.chat;

import co.draverix.inbox_views.R;

import unnamed.Continuation;
import unnamed.PermissionUtils;
import unnamed.Task;

final class BaseChatScreenView$4$1 implements Continuation {
    final BaseChatScreenView$4 this$1;

    BaseChatScreenView$4$1(BaseChatScreenView$4 this$1) {
        this.this$1 = this$1;
    }

    public final Object then(Task task) throws Exception {
        if (task.isFaulted()) {
            PermissionUtils.showPermissionSnackbar(R.string.permission_rational_camera, this.this$1.screenView);
        } else {
            // The continuation passed to b() checks the RECORD_AUDIO request: a fault shows a
            // snackbar with its own message resource, and only success calls openCamera.
            PermissionUtils.requestPermission(this.this$1.screenView.getActivity(), "android.permission.RECORD_AUDIO").b(new Continuation() {
                public Object then(Task task) throws Exception {
                    if (task.isFaulted()) {
                        PermissionUtils.showPermissionSnackbar(2131231384, BaseChatScreenView$4$1.this.this$1.screenView);
                    } else {
                        BaseChatScreenView$4$1.this.this$1.screenView.openCamera();
                    }
                    return null;
                }
            });
        }
        return null;
    }
}
