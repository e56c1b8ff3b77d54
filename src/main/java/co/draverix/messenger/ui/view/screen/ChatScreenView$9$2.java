/*
 * Continuation that runs after the drawing view opens, when that view had no content. If a backup
 * existed at tap time and a backup path is still returned, it loads that file into the drawing
 * view. It then shows a dialog built from the drawing_load strings, unless sendPending is already
 * true. The dialog's callback, ChatScreenView$9$2$1, deletes the backup and clears the drawing.
 */
package co.draverix.messenger.ui.view.screen;

import bolts.Continuation;
import bolts.Task;

import co.draverix.inbox_utils.R;

import com.afollestad.materialdialogs.MaterialDialog;

class ChatScreenView$9$2 implements Continuation<Void, Object> {
    final ChatScreenView$9 parent;
    /**
     * Whether a backup existed when the drawing button was tapped; false skips all work.
     */
    final boolean loadDrawing;

    ChatScreenView$9$2(ChatScreenView$9 parent, boolean loadDrawing) {
        this.parent = parent;
        this.loadDrawing = loadDrawing;
    }

    @Override
    public Object then(Task<Void> task) throws Exception {
        if (loadDrawing) {
            String backup = parent.chatView.drawingManager.getBackupPath(parent.chatView.chatId);
            // A null path means no backup file is available, so nothing is loaded and no dialog is
            // shown.
            if (backup != null) {
                parent.chatView.drawingCreationView.loadFromFile(backup, false);
                // sendPending is set before the dialog is built, so a later run while it stays
                // true loads the file but shows no dialog.
                if (!parent.chatView.sendPending) {
                    parent.chatView.sendPending = true;
                    new MaterialDialog.Builder(parent.chatView.getContext())
                          .a(R.string.drawing_load_title)
                          .d(R.string.drawing_load_body)
                          .h(R.string.drawing_load_positive)
                          .j(R.string.drawing_load_negative)
                          .b(new ChatScreenView$9$2$1(ChatScreenView$9$2.this))
                          .c();
                }
            }
        }
        return null;
    }
}
