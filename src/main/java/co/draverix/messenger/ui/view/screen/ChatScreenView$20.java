/*
 * Dialog button callback that discards the drawing in progress. It clears the localDrawingCopied
 * flag, clears the canvas and calls hideView(2, 1). With the flag now false, a later
 * ChatScreenView$21$1 run clears the chat's stored drawing.
 */
package co.draverix.messenger.ui.view.screen;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class ChatScreenView$20 implements MaterialDialog.SingleButtonCallback {
    final ChatScreenView view;

    ChatScreenView$20(final ChatScreenView view) {
        this.view = view;
    }
    
    @Override
    public void onClick(final MaterialDialog materialDialog, final DialogAction dialogAction) {
        this.view.localDrawingCopied = false;
        this.view.drawingCreationView.clear();
        this.view.hideView(2, 1);
    }
}
