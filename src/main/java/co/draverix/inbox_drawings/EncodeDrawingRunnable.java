package co.draverix.inbox_drawings;

import android.graphics.Bitmap;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import unnamed.Drawing;
import unnamed.DrawingCodec;
import bolts.TaskCompletionSource;

/** Writes the overlay image and the drawing to files, then completes the given task. */
final class EncodeDrawingRunnable implements Runnable {
    final DrawingCreationView view;
    final Drawing drawing;
    final File file;
    final TaskCompletionSource completion;

    EncodeDrawingRunnable(DrawingCreationView v, Drawing d, File f, TaskCompletionSource c) {
        view = v;
        drawing = d;
        file = f;
        completion = c;
    }

    @Override
    public final void run() {
        // Runs on its own thread; the overlay file is written first and the drawing file second.
        try {
            if (drawing.overlay != null) {
                // the overlay is stored as PNG data, which keeps its alpha, next to the drawing file
                File imageFile = new File(file.getAbsolutePath() + ".png");
                OutputStream stream = new BufferedOutputStream(new FileOutputStream(imageFile));
                try {
                    // PNG is lossless and ignores the quality of 70.
                    drawing.overlay.compress(Bitmap.CompressFormat.PNG, 70, stream);
                    stream.flush();
                } finally {
                    stream.close();
                }
            }
            DrawingCodec.writeDrawing(drawing, file);
            // null signals success; an IOException from either write is passed here instead.
            completion.setResult(null);
        } catch (IOException e) {
            e.printStackTrace();
            completion.setError(e);
        }
    }
}
