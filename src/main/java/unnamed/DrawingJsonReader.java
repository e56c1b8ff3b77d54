/*
 * Builds a Drawing from a JSON object with width, height, line_width and a paths array. Each path
 * holds a hex color and a points array of [x, y] pairs. Keys may come in any order, and unknown
 * keys are skipped. Strokes without points are dropped. After parsing, every stroke gets
 * line_width as its width.
 */
package unnamed;

import android.util.JsonReader;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class DrawingJsonReader {
    public static Drawing parseJson(InputStream stream) throws IOException {
        JsonReader jr = new JsonReader(new InputStreamReader(stream));
        Drawing drawing = new Drawing();

        jr.beginObject();
        while (jr.hasNext()) {
            // skipValue consumes a whole value, including nested objects or arrays, so unknown
            // keys of any shape are safe to ignore.
            switch (jr.nextName()) {
                case "width":
                    drawing.width = jr.nextInt();
                    break;
                case "height":
                    drawing.height = jr.nextInt();
                    break;
                case "line_width":
                    // Only stored here and applied after parsing, because line_width may appear
                    // after paths in the object.
                    drawing.scale = (float) jr.nextDouble();
                    break;
                case "paths":
                    //iterate through paths
                    jr.beginArray();
                    while (jr.hasNext()) {
                        jr.beginObject();
                        Stroke s = new Stroke();
                        // JSON strokes always use paint index 0.
                        s.paintIndex = 0;

                        while (jr.hasNext()) {
                            String name = jr.nextName();
                            if (name.equals("color")) {
                                // Example: "ff0000" parses to 0x00ff0000, and the OR turns it into
                                // 0xffff0000, opaque red.
                                s.color = Integer.parseInt(jr.nextString(), 16);
                                s.color |= 0xff000000; //force full opacity
                            } else if (name.equals("points")) {
                                //iterate through points
                                jr.beginArray();

                                // Each point must be an array of exactly two numbers, x then y. A
                                // third element makes endArray throw.
                                if (jr.hasNext()) {
                                    //read first point separately
                                    jr.beginArray();
                                    s.addPoint((float) jr.nextDouble(), (float) jr.nextDouble(), false);
                                    jr.endArray();

                                    //read additional points if any
                                    if (jr.hasNext()) do {
                                        jr.beginArray();
                                        s.addPoint((float) jr.nextDouble(), (float) jr.nextDouble(), false);
                                        jr.endArray();
                                    } while (jr.hasNext());
                                }

                                jr.endArray();
                            } else {
                                jr.skipValue();
                            }
                        }
                        jr.endObject();

                        // A path with a missing or empty points array is not added.
                        if (s.points.size() != 0) { //skip paths that ended up empty
                            drawing.paths.add(s);
                        }
                    }
                    jr.endArray();
                    break;
                default:
                    jr.skipValue();
                    break;
            }
        }
        jr.endObject();
        // Closing the JsonReader also closes the InputStreamReader and the stream it wraps.
        jr.close();

        //update paths to use our scale
        for (Stroke s : drawing.paths) {
            // Overrides the width of every stroke, so all strokes share line_width.
            s.strokeWidth = drawing.scale;
        }

        return drawing;
    }
}
