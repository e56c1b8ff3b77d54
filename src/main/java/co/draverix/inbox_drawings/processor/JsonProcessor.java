/*
 * Reads and writes drawings as JSON with top-level width, height, line_width and a paths array,
 * where each path holds a hex color string and a list of [x, y] pairs. readFromStream walks the
 * tokens key by key, skips unknown keys and builds strokes with paint index 0. writeToFile emits
 * the same keys in a fixed order. Colors are stored without alpha and one line width applies to
 * every stroke, so per-stroke width and alpha do not survive this format.
 */
package co.draverix.inbox_drawings.processor;

import android.graphics.PointF;
import android.util.JsonReader;
import android.util.JsonWriter;

import co.draverix.inbox_drawings.Drawing;
import co.draverix.inbox_drawings.DrawingStroke;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class JsonProcessor {

    public static Drawing readFromStream(InputStream stream) throws IOException {

        JsonReader reader = new JsonReader(new InputStreamReader(stream));

        Drawing out = new Drawing();

        reader.beginObject();

        while (reader.hasNext()) {
            // Keys may come in any order; unrecognized ones are skipped along with their whole
            // value.
            switch (reader.nextName()) {
                case "width":
                    out.width = reader.nextInt();
                    break;

                case "height":
                    out.height = reader.nextInt();
                    break;

                case "line_width":
                    // Kept as the drawing's brush scale and copied to every stroke once parsing
                    // ends.
                    out.brushScale = (float) reader.nextDouble();
                    break;

                case "paths":
                    reader.beginArray();
                    while (reader.hasNext()) {
                        reader.beginObject();

                        DrawingStroke stroke = new DrawingStroke();
                        stroke.paintIndex = 0;

                        while (reader.hasNext()) {
                            String subName = reader.nextName();
                            if (subName.equals("color")) {
                                // Parsed as RGB with alpha forced opaque, e.g. "ff0000" gives
                                // 0xffff0000; a value above 7fffffff throws NumberFormatException.
                                stroke.color = Integer.parseInt(reader.nextString(), 16);
                                stroke.color |= 0xff000000;
                            } else if (subName.equals("points")) {
                                reader.beginArray();
                                // An empty points array leaves the stroke without points, and the
                                // stroke is dropped below.
                                if (reader.hasNext()) {
                                    // Iterate over the moveTo point first, to get the x/y coords
                                    reader.beginArray();
                                    stroke.addPoint((float) reader.nextDouble(), (float) reader.nextDouble(), false);
                                    reader.endArray();

                                    if (reader.hasNext()) {
                                        while (reader.hasNext()) {
                                            // Iterate over the linetos in the path data
                                            reader.beginArray();
                                            stroke.addPoint((float) reader.nextDouble(), (float) reader.nextDouble(), false);
                                            reader.endArray();
                                        }
                                    }
                                }

                                reader.endArray();
                            } else {
                                reader.skipValue();
                            }
                        }

                        reader.endObject();

                        // Point-less strokes are discarded, and the writer never emits them
                        // either.
                        if (stroke.getPointCount() != 0) {
                            out.strokes.add(stroke);
                        }
                    }
                    reader.endArray();
                    break;


                default:
                    reader.skipValue();
                    break;

            }
        }

        reader.endObject();
        reader.close();

        //Update the strokes to each have the global line width of the drawing
        for (DrawingStroke stroke : out.strokes) {
            // Applied only after the whole object is read, since line_width may come after paths
            // in the input.
            stroke.width = out.brushScale;
        }

        return out;
    }

    public static Drawing readFromPath(String filePath) throws IOException {
        // The stream is closed even if parsing fails part way.
        InputStream in = new FileInputStream(filePath);
        try {
            return readFromStream(in);
        } finally {
            in.close();
        }
    }

    public static void writeToFile(Drawing drawing, File file) throws IOException{
        FileWriter fileWriter = new FileWriter(file);
        JsonWriter writer = new JsonWriter(fileWriter);
        try {

        writer.beginObject().
                name("width").value(drawing.width).
                name("height").value(drawing.height).
                name("line_width").value(drawing.brushScale).
                name("paths").beginArray();

        for (DrawingStroke stroke : drawing.strokes) {
            if (stroke.points.size() == 0) continue;
            writer.beginObject().
                    name("color").
                    value(Integer.toString(stroke.color & 0xffffff, 16)).
                    name("points").beginArray();

            for (PointF point : stroke.points) {
                writer.beginArray().value(point.x).value(point.y).endArray();
            }

            writer.endArray().endObject();
        }

        writer.endArray().endObject();

        // Closing the JsonWriter flushes pending output; the finally block still closes the
        // FileWriter if writing throws.
        writer.close();
        } finally {
            fileWriter.close();
        }
    }

}
