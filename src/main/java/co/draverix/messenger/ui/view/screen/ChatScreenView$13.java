/*
 * Continuation that hands the preview file to the confirm-media view once a prior task finishes,
 * first removing the camera view unless skipReset is true. The task's own outcome is never read.
 */
package co.draverix.messenger.ui.view.screen;

import bolts.Continuation;
import bolts.Task;

import java.io.File;

class ChatScreenView$13 implements Continuation<Void, Object> {
    final ChatScreenView view;
    final boolean skipReset;
    final File preview;

    ChatScreenView$13(final ChatScreenView view, final boolean skipReset, final File preview) {
        this.view = view;
        this.skipReset = skipReset;
        this.preview = preview;
    }
    
    @Override
    public Object then(final Task<Void> task) throws Exception {
        if (!this.skipReset) {
            this.view.removeCameraView();
        }
        this.view.confirmMediaView.setVideoPreview(this.preview);
        return null;
    }
}
