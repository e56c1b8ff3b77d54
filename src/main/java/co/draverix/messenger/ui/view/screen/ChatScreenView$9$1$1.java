/*
 * Final step of the camera permission chain, run after the audio permission request. When task.e()
 * is true it shows a settings Snackbar with the audio rationale; otherwise it opens the camera. It
 * reaches the screen through ChatScreenView$9$1 and then ChatScreenView$9.
 */
package co.draverix.messenger.ui.view.screen;

import bolts.Continuation;
import bolts.Task;

import co.draverix.inbox_utils.PermissionUtil;
import co.draverix.inbox_utils.R;

class ChatScreenView$9$1$1 implements Continuation<Void, Task<Void>> {
    final ChatScreenView$9$1 parent;

    ChatScreenView$9$1$1(ChatScreenView$9$1 parent) {

        this.parent = parent;
    }

    @Override
    public Task then(Task task) throws Exception {
        return onAudioPermissionResult(task);
    }

    public Task<Void> onAudioPermissionResult(Task<Void> task) throws Exception {
        if (task.e()) {
            PermissionUtil.showSettingsSnackbar(R.string.permission_rational_audio, parent.parent.chatView);
        } else {
            parent.parent.chatView.openCamera();
        }
        return null;
    }
}
