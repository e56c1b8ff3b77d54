/*
 * Dialog button callback that discards a saved drawing: it deletes the backup for the screen's
 * chatId, clears the drawing view with true, and calls notifyShowView on it.
 */
package co.draverix.messenger.ui.view.screen;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class ChatScreenView$9$2$1 implements MaterialDialog.SingleButtonCallback {
    final ChatScreenView$9$2 parent;

    ChatScreenView$9$2$1(ChatScreenView$9$2 parent) {

        this.parent = parent;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        parent.parent.chatView.drawingManager.deleteBackup(parent.parent.chatView.chatId);
        parent.parent.chatView.drawingCreationView.clearDrawing(true);
        parent.parent.chatView.drawingCreationView.notifyShowView();
    }
}
