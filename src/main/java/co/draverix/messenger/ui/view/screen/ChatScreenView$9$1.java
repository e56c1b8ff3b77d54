/*
 * Middle step of the camera chain, handling the camera permission result. When task.e() is false
 * it requests RECORD_AUDIO and hands that result to ChatScreenView$9$1$1, so the camera opens only
 * from that second step. When task.e() is true it shows the camera rationale Snackbar and stops.
 */
package co.draverix.messenger.ui.view.screen;

import android.Manifest;

import bolts.Continuation;
import bolts.Task;

import co.draverix.inbox_utils.PermissionUtil;
import co.draverix.inbox_utils.R;

class ChatScreenView$9$1 implements Continuation<Void, Task<Void>> {
    final ChatScreenView$9 parent;

    ChatScreenView$9$1(ChatScreenView$9 parent) {
        this.parent = parent;
    }

    @Override
    public Task then(Task task) throws Exception {
        return onCameraPermissionResult(task);
    }

    public Task<Void> onCameraPermissionResult(final Task<Void> task) throws Exception {
        if (task.e()) {
            PermissionUtil.showSettingsSnackbar(R.string.permission_rational_camera, parent.chatView);
        } else {
            PermissionUtil.requestPermission(parent.chatView.getActivity(), Manifest.permission.RECORD_AUDIO)
                  .b(new ChatScreenView$9$1$1(ChatScreenView$9$1.this));
        }
        return null;
    }
}
