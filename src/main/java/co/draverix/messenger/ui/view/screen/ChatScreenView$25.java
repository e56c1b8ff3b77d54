/*
 * Continuation that loads a saved drawing back into the drawing editor from two captures. It sets
 * localDrawingCopied, applies both images and calls showView(2, 1). The task it receives is never
 * read, and it returns null.
 */
package co.draverix.messenger.ui.view.screen;

import bolts.Capture;
import bolts.Continuation;
import bolts.Task;

import java.io.File;

class ChatScreenView$25 implements Continuation<File, Task<File>> {
    final ChatScreenView view;
    final Capture previewCapture;
    final Capture pictureCapture;

    ChatScreenView$25(final ChatScreenView view, final Capture previewCapture, final Capture pictureCapture) {
        this.view = view;
        this.previewCapture = previewCapture;
        this.pictureCapture = pictureCapture;
    }
    
    @Override
    public Task<File> then(final Task<File> task) throws Exception {
        String absolutePath;
        // A null previewCapture.a() leaves the background path null, so setBackgroundImage
        // receives null.
        if (this.previewCapture.a() != null) {
            absolutePath = ((File) this.previewCapture.a()).getAbsolutePath();
        }
        else {
            absolutePath = null;
        }
        this.view.localDrawingCopied = true;
        // pictureCapture.a() is cast to File and used without a null check, so it must already be
        // non-null when this runs.
        this.view.drawingCreationView.setDrawingImage(((File) this.pictureCapture.a()).getAbsolutePath(), true);
        this.view.drawingCreationView.setBackgroundImage(absolutePath);
        this.view.showView(2, 1);
        return null;
    }
}
