/*
 * Takes the result of the crop task, stores the cropped bitmap as the drawing's overlay, then
 * hands the drawing and target file to EncodeDrawingRunnable on a new thread. The returned task
 * finishes only when that runnable completes it, with a null result on success or the IOException
 * on failure.
 */
package co.draverix.inbox_drawings;

import android.graphics.Bitmap;

import java.io.File;

import unnamed.Drawing;
import unnamed.Stopwatch;
import bolts.Continuation;
import bolts.Task;
import bolts.TaskCompletionSource;

final class CropCompleteContinuation implements Continuation {
    final DrawingCreationView view;
    final Stopwatch stopwatch;
    final Drawing drawing;
    final File file;

    CropCompleteContinuation(DrawingCreationView v, Stopwatch s, Drawing d, File f) {
        view = v;
        stopwatch = s;
        drawing = d;
        file = f;
    }

    @Override
    public final Object then(Task task) throws Exception {
        new StringBuilder("time to crop image: ").append(stopwatch.lap());

        // The incoming task must have a Bitmap result; any other type fails this cast.
        drawing.overlay = (Bitmap) task.getResult();
        // encode on a background thread; the returned task completes when it is done
        TaskCompletionSource completion = Task.create();
        EncodeDrawingRunnable encoder = new EncodeDrawingRunnable(view, drawing, file, completion);
        new Thread(encoder, "inbox:drawing-encode").start();
        return completion.getTask();
    }
}
