/*
 * As a Bolts continuation, stops the stopwatch and returns the drawing's stats labelled with the
 * absolute path of the target file; the incoming task's result is not read.
 */
package co.draverix.inbox_drawings;

import java.io.File;

import unnamed.Drawing;
import unnamed.Stopwatch;
import bolts.Continuation;
import bolts.Task;

final class StatsLabelContinuation implements Continuation {
    final DrawingCreationView view;
    final Stopwatch stopwatch;
    final Drawing drawing;
    final File file;

    StatsLabelContinuation(DrawingCreationView v, Stopwatch s, Drawing d, File f) {
        view = v;
        stopwatch = s;
        drawing = d;
        file = f;
    }

    @Override
    public final Object then(Task task) throws Exception {
        stopwatch.stop();
        new StringBuilder("encoded image file: ").append(stopwatch.getElapsedTime());

        Drawing.Stats stats = drawing.getStats();
        // The label is set on the stats object returned by getStats, which becomes this
        // continuation's result.
        stats.label = file.getAbsolutePath();
        return stats;
    }
}
