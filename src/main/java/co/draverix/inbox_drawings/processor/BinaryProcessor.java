/*
 * Converts a drawing to and from a big-endian binary layout. The layout is a header (tag, version,
 * the two header sizes, dimensions, background flag and length), then one record per non-empty
 * stroke led by a marker byte, an end marker, and finally the JPEG background bytes. encodeToFile
 * writes the fields in exactly the order decodeFromStream reads them, so a change to one side must
 * be matched in the other. Decoding hands the background either to BitmapFactory or to the
 * caller's image cache.
 */
package co.draverix.inbox_drawings.processor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.util.Log;

import co.draverix.inbox_drawings.Drawing;
import co.draverix.inbox_drawings.DrawingStroke;
import unnamed.Stopwatch;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class BinaryProcessor {

    /**
     * Byte before each stroke record; the decoder keeps reading strokes while it sees this value.
     */
    private static byte strokeMarker = 0x0f;


    /**
     * Ends the stroke list; in the decoder any byte other than the stroke marker stops the loop.
     */
    private static byte endMarker = 0x00;

    public static void encodeToFile(Drawing drawing, File dstFile) throws IOException {
        byte[] backgroundImage = null;
        if (drawing.backgroundImage != null) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream(8192);
            // Compressed to JPEG at quality 70 before the file is opened, so the length is known
            // when the header is written.
            drawing.backgroundImage.compress(Bitmap.CompressFormat.JPEG, 70, bos);
            backgroundImage = bos.toByteArray();
            bos.close();
        }
        DataOutputStream os = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(dstFile)));
        try {

        final int magicNumber = 0xf0e1d2c3;
        os.writeInt(magicNumber);

        // File version
        os.writeShort(1);

        // Stored so a reader can skip header bytes beyond the 12 it understands.
        final int drawingHeaderSize = 2 * 6;
        os.writeShort(drawingHeaderSize);

        // Per-stroke header after the marker: point count (4), paint index (2), width (4) and
        // color (4), 14 bytes in all.
        final int pathHeaderSize = 4 + 2 + 4 + 4;
        os.writeShort(pathHeaderSize);

        // Width and height are written as 16-bit shorts and read back signed, so only values up to
        // 32767 round-trip.
        os.writeShort(drawing.width);
        os.writeShort(drawing.height);

        // Write whether there is a background image, followed by its length in bytes
        int imageLength = backgroundImage != null ? backgroundImage.length : 0;
        os.writeShort(backgroundImage != null ? 1 : 0);
        os.writeInt(imageLength);

        // Write the paths, iterating over a copy of the stroke list
        ArrayList<DrawingStroke> strokesCopy = new ArrayList<>(drawing.strokes);
        for (DrawingStroke stroke : strokesCopy) {
            if (stroke.points.size() == 0) continue;
            os.writeByte(strokeMarker);
            os.writeInt(stroke.getPointCount());
            os.writeShort(stroke.paintIndex);
            os.writeFloat(stroke.width);
            os.writeInt(stroke.color);

            // Each point takes 8 bytes, so a 3-point stroke occupies 1 + 14 + 24 = 39 bytes.
            for (PointF point : stroke.points) {
                os.writeFloat(point.x);
                os.writeFloat(point.y);
            }
        }

        // Write a marker to let the parser know that there are no more strokes to parse
        os.writeByte(endMarker);

        //Write out the background image
        if (backgroundImage != null) {
            // The image bytes follow the end marker without further framing; their count is the
            // length stored in the header.
            os.write(backgroundImage);
        }

        os.flush();
        } finally {
            os.close();
        }
    }

    public static Drawing decodeFromStream(String cacheKey, InputStream stream, Drawing.DecodeOptions options) throws IOException {
        Stopwatch watch = Stopwatch.startNew();

        DataInputStream is = new DataInputStream(new BufferedInputStream(stream));

        Drawing out = new Drawing();

        if (0xf0e1d2c3 != is.readInt()) {
            throw new IllegalArgumentException("File does not appear to be a drawing");
        }

        // File version
        is.readShort();

        final int drawingHeaderSize = is.readShort();
        final int pathHeaderSize = is.readShort();

        out.width = is.readShort();
        out.height = is.readShort();
        final boolean hasBackground = is.readShort() == 1;
        final int backgroundSize = is.readInt();

        // Only the part beyond the 12 known bytes is skipped; a smaller stored size skips nothing.
        if (drawingHeaderSize > 2 * 6) {
            is.skipBytes(drawingHeaderSize - 2 * 6);
        }

        Log.d("BinaryProcessor", "decodeFromStream: Time taken to read up to the paths: " + watch.lap());

        byte marker = is.readByte();
        while (marker == strokeMarker) {
            final int pointCount = is.readInt();

            DrawingStroke stroke = new DrawingStroke();

            stroke.paintIndex = is.readShort();
            stroke.width = is.readFloat();
            stroke.color = is.readInt();

            // Bytes beyond the 14-byte stroke header are skipped before the points are read.
            if (pathHeaderSize > 4 + 2 + 4 + 4) {
                is.skipBytes(pathHeaderSize - (4 + 2 + 4 + 4));
            }
            for (int i = 0; i < pointCount; i++) {
                stroke.addPoint(is.readFloat(), is.readFloat(), false);
            }
            if (stroke.getPointCount() != 0) {
                out.strokes.add(stroke);
            }

            marker = is.readByte();
        }

        Log.d("BinaryProcessor", "decodeFromStream: Time taken to read paths: " + watch.lap());


        // The requested size defaults to the drawing's own dimensions; -1 in supplied options
        // means the same for that axis.
        if (options == null) {
            options = new Drawing.DecodeOptions();
            options.reqWidth = out.width;
            options.reqHeight = out.height;
        }

        if (options.reqWidth == -1) {
            options.reqWidth = out.width;
        }
        if (options.reqHeight == -1) {
            options.reqHeight = out.height;
        }

        if (hasBackground && options.cache == null) {
            out.backgroundImage = BitmapFactory.decodeStream(is);
        } else if (hasBackground) {
            // Slashes become underscores, so "a/b" is looked up as "a_b".
            final String normalizedCacheKey = cacheKey.replace('/', '_');

            // Background bytes are read into the cache only when no entry exists for the key;
            // otherwise they stay unread in the stream.
            if (!options.cache.containsImage(normalizedCacheKey)) {
                options.cache.cacheImage(normalizedCacheKey, is, backgroundSize);
            }

            out.backgroundImage = options.cache.getImage(normalizedCacheKey, options.reqWidth, options.reqHeight);

        }
        Log.d("BinaryProcessor", "decodeFromStream: Time taken to read background: " + watch.lap());

        return out;
    }
}
