package co.draverix.messenger.ui.chat;

import co.draverix.inbox_views.R;

import bolts.Continuation;
import bolts.Task;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * After the drawing panel is shown, optionally restores this chat's saved draft and asks the user
 * whether to keep it.
 */
final class BaseChatScreenView$4$2 implements Continuation<Void, Object> {
    final BaseChatScreenView this$0;
    final boolean val$loadSavedDrawing;

    BaseChatScreenView$4$2(BaseChatScreenView this$0, boolean z) {
        this.this$0 = this$0;
        this.val$loadSavedDrawing = z;
    }

    public final Object then(Task<Void> t) throws Exception {
        if (this.val$loadSavedDrawing) {
            String drawingPath = this.this$0.drawingStore.getDrawingPath(this.this$0.chatId);
            // With no stored draft there is nothing to load and no dialog is shown.
            if (drawingPath != null) {
                // The draft is loaded into the canvas before the dialog, so it is on screen while
                // the user decides.
                this.this$0.mDrawingCanvas.loadDrawing(drawingPath, false);
                // The dialog appears only when the camera is not ready; otherwise the draft stays
                // loaded without a prompt.
                if (!this.this$0.cameraReady) {
                    BaseChatScreenView.prepareDrawingLoad(this.this$0);
                    new MaterialDialog.Builder(this.this$0.getContext()).title(R.string.drawing_load_title).content(R.string.drawing_load_body).positiveText(R.string.drawing_load_positive).negativeText(R.string.drawing_load_negative).onNegative(new MaterialDialog.SingleButtonCallback() {
                        // This callback discards the stored draft and brings back the image
                        // options, refreshing which options are visible.
                        public void onClick(MaterialDialog dialog, DialogAction action) {
                            BaseChatScreenView$4$2.this.this$0.drawingStore.clearDrawing(BaseChatScreenView$4$2.this.this$0.chatId);
                            BaseChatScreenView$4$2.this.this$0.mDrawingCanvas.showImageOptions(true);
                            BaseChatScreenView$4$2.this.this$0.mDrawingCanvas.updateOptionVisibility();
                        }
                    }).show();
                }
            }
        }
        return null;
    }
}
