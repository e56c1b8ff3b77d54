/*
 * Saves and loads a drawing in a binary layout. The file starts with a magic int, a version and
 * two header lengths, then width, height, an image flag and the image byte count. Each non-empty
 * stroke follows as a marker byte, a point count, paint index, width and color, then x/y float
 * pairs. An end marker closes the stroke list, and optional PNG bytes follow it. readDrawing reads
 * the same layout back and uses the stored header lengths to skip any extra header bytes. It then
 * decodes the overlay either directly or through the caller's image cache.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;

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

public final class DrawingCodec {
    /**
     * Marker bytes that separate stroke records: the reader keeps reading strokes while it sees
     * pathMarker, and any other byte ends the list.
     */
    private static byte pathMarker = (byte)0x0f;
    private static byte endMarker = (byte) 0;

    public static void writeDrawing(Drawing drawing, File saveFile) throws IOException {
        byte[] imageBytes = null;

        // The PNG is encoded before the file is opened so that its length can go into the header.
        // PNG is lossless, so the quality argument has no effect.
        if (drawing.overlay != null) {
            ByteArrayOutputStream byteStream = new ByteArrayOutputStream(8192);
            drawing.overlay.compress(Bitmap.CompressFormat.PNG, 70, byteStream);
            imageBytes = byteStream.toByteArray();
            byteStream.close();
        }

        DataOutputStream dos = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(saveFile)));
        try {
        dos.writeInt(-253635901); //magic number
        dos.writeShort(1); //version
        // The reader skips any header bytes beyond these declared lengths, so the layout can grow.
        dos.writeShort(12); //drawing header length
        dos.writeShort(14); //path header length

        // Width and height are stored as 16-bit shorts, so only values up to 32767 survive the
        // round trip.
        dos.writeShort((short)drawing.width);
        dos.writeShort((short)drawing.height);
        dos.writeShort(drawing.overlay != null ? (short)1 : 0);
        // The reader passes this count to the image cache as imageOffset.
        dos.writeInt(imageBytes != null ? imageBytes.length : 0);

        // Changes made to drawing.paths after this copy do not affect the loop.
        ArrayList<Stroke> paths = new ArrayList<>(drawing.paths); //iterate over a copy of the path list
        for (Stroke s : paths) {
            // Strokes with no points are never written, and the reader also drops empty strokes.
            if (s.points.size() == 0)
                continue; //skip empty paths

            dos.writeByte(pathMarker); //marker
            dos.writeInt(s.points.size()); //number of points in path

            //path header
            dos.writeShort(s.paintIndex);
            dos.writeFloat(s.strokeWidth);
            dos.writeInt(s.color);

            for (PointF point : s.points) {
                dos.writeFloat(point.x);
                dos.writeFloat(point.y);
            }
        }

        // The image bytes follow the end marker directly with no separator, so the reader decodes
        // the overlay from the current stream position.
        dos.writeByte(endMarker); //write end marker

        if (imageBytes != null) {
            dos.write(imageBytes);
        }

        dos.flush();
        } finally {
            // Runs even when a write fails, so the file handle is always released.
            dos.close();
        }
    }

    /**
     * Reads the same layout writeDrawing produces. options may be null, and path is used only to
     * name cached images.
     */
    public static Drawing readDrawing(String path, InputStream stream, Drawing.LoadOptions options) throws IOException {
        Stopwatch sw = Stopwatch.startNew();
        DataInputStream dis = new DataInputStream(new BufferedInputStream(stream));
        Drawing drawing = new Drawing();

        int magic = dis.readInt(); //magic number
        // Streams with any other leading int are rejected before any other field is read.
        if (-253635901 != magic)
            throw new IllegalArgumentException("File does not appear to be a drawing");

        // The version is read and ignored; compatibility rests on the two header lengths.
        dis.readShort(); //version
        short drawingHeaderLength = dis.readShort();
        short pathHeaderLength = dis.readShort();

        drawing.width = dis.readShort();
        drawing.height = dis.readShort();
        boolean hasImage = dis.readShort() == 1;
        int imageOffset = dis.readInt();

        // Example: a drawing header length of 16 skips 4 unknown bytes, so files with extra header
        // fields still load.
        if (drawingHeaderLength > 12) dis.skipBytes(drawingHeaderLength - 12);

        new StringBuilder("decodeFromStream: Time taken to read up to the paths: ").append(sw.lap());

        //read paths
        byte marker = dis.readByte(); //marker
        // readByte throws EOFException when the stream ends before a byte other than pathMarker
        // appears.
        while (marker == pathMarker) {
            int numPoints = dis.readInt();
            Stroke stroke = new Stroke();
            stroke.paintIndex = dis.readShort();
            stroke.strokeWidth = dis.readFloat();
            stroke.color = dis.readInt();

            //skip additional bytes in the header
            if (pathHeaderLength > 14) dis.skipBytes(pathHeaderLength - 14);

            //read points
            for (int i = 0; i < numPoints; i++) {
                // Java evaluates arguments left to right, so x is read before y, matching the
                // writer's order.
                stroke.addPoint(dis.readFloat(), dis.readFloat(), false);
            }

            // A record with a point count of 0 produces an empty stroke, which is discarded here.
            if (stroke.points.size() != 0) { //skip paths that ended up empty
                drawing.paths.add(stroke);
            }

            marker =  dis.readByte();
        }

        new StringBuilder("decodeFromStream: Time taken to read paths: ").append(sw.lap());

        // Without options, the overlay is limited to the drawing's own size. A -1 in either
        // maximum means the same.
        if (options == null) {
            options = new Drawing.LoadOptions();
            options.maxWidth = drawing.width;
            options.maxHeight = drawing.height;
        }

        if (options.maxWidth == -1)
            options.maxWidth = drawing.width;

        if (options.maxHeight == -1)
            options.maxHeight = drawing.height;

        // Without a cache, the rest of the stream is decoded directly. With a cache, the key is
        // path with slashes turned into underscores, e.g. "a/b" gives "a_b". The stream is copied
        // only on the first load, and the image is then fetched within maxWidth and maxHeight.
        if (hasImage && options.imageCache == null) {
            drawing.overlay = BitmapFactory.decodeStream(dis);
        } else if (hasImage) {
            String name = path.replace('/', '_');
            if (!options.imageCache.containsImage(name)) {
                options.imageCache.cacheImage(name, dis, imageOffset);
            }
            drawing.overlay = options.imageCache.getImage(name, options.maxWidth, options.maxHeight);
        }

        new StringBuilder("decodeFromStream: Time taken to read background: ").append(sw.lap());

        return drawing;
    }

}
