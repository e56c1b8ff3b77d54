/*
 * Handles the storage permission result for the gallery button. When task.e() is true it shows a
 * settings Snackbar with the photos rationale. Otherwise it scrolls the gallery to the top, resets
 * multi-select and shows it with showView(1, 1).
 */
package co.draverix.messenger.ui.view.screen;

import bolts.Continuation;
import bolts.Task;

import co.draverix.inbox_utils.PermissionUtil;
import co.draverix.inbox_utils.R;

class ChatScreenView$9$3 implements Continuation<Void, Task<Void>> {
    final ChatScreenView$9 parent;

    ChatScreenView$9$3(ChatScreenView$9 parent) {
        this.parent = parent;
    }

    @Override
    public Task then(Task task) throws Exception {
        return onGalleryPermissionResult(task);
    }

    public Task<Void> onGalleryPermissionResult(Task<Void> task) throws Exception {
        if (task.e()) {
            PermissionUtil.showSettingsSnackbar(R.string.permission_rational_photos, parent.chatView);
        } else {
            // Scroll position and multi-select are reset before the view is shown, so each opening
            // starts from the top with no carried-over selection.
            parent.chatView.galleryView.scrollToTop();
            parent.chatView.galleryView.resetMultiSelect();
            parent.chatView.showView(1, 1);
        }
        return null;
    }
}
