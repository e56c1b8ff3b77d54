/*
 * Continuation that can restore the chat's saved drawing. When loadSavedDrawing is set and
 * drawingStore has a path for the chat, the drawing is loaded into the canvas. If cameraReady is
 * false, the view is prepared with prepareDrawingLoad and a dialog asks whether to keep the
 * drawing; the negative button clears the stored drawing and brings back the canvas image options.
 */
package co.draverix.messenger.ui.chat;

import co.draverix.inbox_views.R;

import bolts.Continuation;
import bolts.Task;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class BaseChatScreenView$4$2 implements Continuation<Void, Object> {
    final BaseChatScreenView screenView;
    final boolean loadSavedDrawing;

    BaseChatScreenView$4$2(BaseChatScreenView screenView, boolean loadSavedDrawing) {
        this.screenView = screenView;
        this.loadSavedDrawing = loadSavedDrawing;
    }

    public final Object then(Task<Void> t) throws Exception {
        if (this.loadSavedDrawing) {
            String drawingPath = this.screenView.drawingStore.getDrawingPath(this.screenView.chatId);
            // A null path means no drawing is stored for this chat, so nothing happens.
            if (drawingPath != null) {
                this.screenView.mDrawingCanvas.loadDrawing(drawingPath, false);
                // The dialog appears only when cameraReady is false; otherwise the drawing stays
                // loaded without asking.
                if (!this.screenView.cameraReady) {
                    BaseChatScreenView.prepareDrawingLoad(this.screenView);
                    // Only the negative button has a callback, so the positive button just closes
                    // the dialog, keeping both the loaded drawing and the stored path.
                    new MaterialDialog.Builder(this.screenView.getContext()).title(R.string.drawing_load_title).content(R.string.drawing_load_body).positiveText(R.string.drawing_load_positive).negativeText(R.string.drawing_load_negative).onNegative(new MaterialDialog.SingleButtonCallback() {
                        public void onClick(MaterialDialog dialog, DialogAction action) {
                            BaseChatScreenView$4$2.this.screenView.drawingStore.clearDrawing(BaseChatScreenView$4$2.this.screenView.chatId);
                            BaseChatScreenView$4$2.this.screenView.mDrawingCanvas.showImageOptions(true);
                            BaseChatScreenView$4$2.this.screenView.mDrawingCanvas.updateOptionVisibility();
                        }
                    }).show();
                }
            }
        }
        return null;
    }
}
