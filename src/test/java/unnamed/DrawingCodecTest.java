package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.PointF;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A drawing saved by the composer must play back stroke for stroke. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DrawingCodecTest {

    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    private static Stroke stroke(int color, int paintIndex, float width, float... xy) {
        Stroke s = new Stroke();
        s.color = color;
        s.paintIndex = paintIndex;
        s.strokeWidth = width;
        for (int i = 0; i < xy.length; i += 2) {
            s.addPoint(xy[i], xy[i + 1], false);
        }
        return s;
    }

    @Test
    public void writtenDrawingReadsBackWithSameStrokes() throws Exception {
        Drawing drawing = new Drawing();
        drawing.width = 720;
        drawing.height = 960;
        drawing.paths.add(stroke(0xFFF44336, 0, 9f, 10, 20, 30.5f, 40.25f, 50, 60));
        drawing.paths.add(stroke(0xFF2196F3, 0, 9f, 700, 900));
        drawing.paths.add(stroke(0x00000000, 1, 18f, 100, 100, 200, 300));
        drawing.paths.add(new Stroke()); // empty strokes are not written

        File file = tmp.newFile("drawing.bin");
        DrawingCodec.writeDrawing(drawing, file);
        Drawing read = Drawing.loadFromPath(file.getAbsolutePath(), false, null);

        assertEquals(720, read.width);
        assertEquals(960, read.height);
        assertNull(read.overlay);
        assertEquals(3, read.paths.size());
        for (int i = 0; i < 3; i++) {
            Stroke expected = drawing.paths.get(i);
            Stroke actual = read.paths.get(i);
            assertEquals(expected.color, actual.color);
            assertEquals(expected.paintIndex, actual.paintIndex);
            assertEquals(expected.strokeWidth, actual.strokeWidth, 0f);
            assertEquals(expected.points.size(), actual.points.size());
            for (int p = 0; p < expected.points.size(); p++) {
                PointF e = expected.points.get(p);
                PointF a = actual.points.get(p);
                assertEquals(e.x, a.x, 0f);
                assertEquals(e.y, a.y, 0f);
            }
        }
        Drawing.Stats stats = read.getStats();
        assertEquals(6, stats.pointCount);
        assertEquals(3, stats.colorCount);
    }
}
