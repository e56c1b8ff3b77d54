/*
 * Holds one piece of outgoing content before a ContentHandler turns it into a request and an
 * event. fromText builds text content and records each user-mention span as a JSON entry with its
 * character range. forImage reads an image's header, re-encodes any non-GIF image into a temporary
 * JPEG, and records the MIME type, dimensions and length of the file that will be sent.
 */
package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.Spannable;

import co.draverix.inbox_views.InputBarUserMentionSpan;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public final class MessageAttachment {
    /**
     * The text itself for text content. For media it is a file reference, which forImage prefixes
     * with "localfile:".
     */
    public String data;
    /**
     * Fillers queue a FileUpload only when this is true.
     */
    public boolean isLocal;
    public Map<String, Object> metaData = new HashMap();
    public String mimeType;
    public String propString;

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("MessageAttachment{");
        sb.append("mimeType='").append(this.mimeType).append('\'');
        sb.append(", data='").append(this.data).append('\'');
        sb.append(", propString='").append(this.propString).append('\'');
        sb.append(", isLocal=").append(this.isLocal);
        sb.append(", metaData=").append(this.metaData);
        sb.append('}');
        return sb.toString();
    }

    /**
     * Mentions are stored only for a Spannable with at least one InputBarUserMentionSpan. A plain
     * String leaves metaData empty.
     */
    public static MessageAttachment fromText(CharSequence charSequence) {
        int spanLength;
        MessageAttachment messageAttachment = new MessageAttachment();
        messageAttachment.data = charSequence.toString();
        messageAttachment.mimeType = "text/plain";
        if (charSequence instanceof Spannable) {
            Spannable spannable = (Spannable) charSequence;
            InputBarUserMentionSpan[] spans = spannable.getSpans(0, spannable.length(), InputBarUserMentionSpan.class);
            if (spans != null && spans.length > 0) {
                JsonObject mentions = new JsonObject();
                messageAttachment.metaData.put("mentions", mentions);
                for (InputBarUserMentionSpan inputBarUserMentionSpan : spans) {
                    JsonObject mention = new JsonObject();
                    // Each mention gets a fresh id, used both as its key in mentions and as its
                    // own "key" field.
                    String generateId = IdGenerator.generateId();
                    try {
                        // The entry is linked into mentions before its fields are set. If a
                        // setValue throws JsonException, the partly filled entry stays and the
                        // loop moves on to the next span.
                        mentions.put(generateId, mention);
                        JsonPathUtils.setValue(mention, generateId, "key");
                        JsonPathUtils.setValue(mention, "user", "type");
                        JsonPathUtils.setValue(mention, inputBarUserMentionSpan.getUserId(), "target");
                        int spanStart = spannable.getSpanStart(inputBarUserMentionSpan);
                        // The range counts chars: a span from 6 to 11 gives location 6 and length
                        // 5.
                        spanLength = spannable.getSpanEnd(inputBarUserMentionSpan) - spanStart;
                        JsonPathUtils.setValue(mention, Integer.valueOf(spanStart), "range", "location");
                        JsonPathUtils.setValue(mention, Integer.valueOf(spanLength), "range", "length");
                    } catch (JsonException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return messageAttachment;
    }

    public static MessageAttachment forImage(Context context, String picFileUri, String propString) {
        StringBuilder sb = new StringBuilder("forImage() called with: context = [");
        sb.append(context);
        sb.append("], uri = [");
        sb.append(picFileUri);
        sb.append("], propString = [");
        sb.append(propString);
        sb.append("]");
        Timber.d(sb.toString(), new Object[0]);
        // Reads only the header, so the MIME type and size are known without decoding any pixels.
        BitmapFactory.Options decodeBounds = new BitmapFactory.Options();
        decodeBounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(picFileUri, decodeBounds);
        MessageAttachment messageAttachment = new MessageAttachment();
        String filePath = picFileUri;
        // GIFs skip re-encoding. Any other format is scaled and encoded into a new temporary jpeg
        // file.
        if (!"image/gif".equals(decodeBounds.outMimeType)) {
            File createTempFile = MediaUtils.createTempFile(context, "jpeg");
            String absolutePath = createTempFile.getAbsolutePath();
            // If scaling fails, the original file is used in place of the temporary one.
            if (!MediaUtils.scaleAndEncode(picFileUri, absolutePath)) {
                absolutePath = picFileUri;
            }
            filePath = absolutePath;
            // Bounds are read again so that width, height and MIME type describe the file actually
            // sent, not the source.
            decodeBounds = new BitmapFactory.Options();
            decodeBounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(absolutePath, decodeBounds);
        }
        int width = decodeBounds.outWidth;
        int height = decodeBounds.outHeight;
        messageAttachment.mimeType = decodeBounds.outMimeType;
        messageAttachment.isLocal = true;
        // The prefix marks the data as local. Fillers check for it and so do not add it twice.
        messageAttachment.data = String.format("localfile:%s", new Object[]{filePath});
        messageAttachment.metaData.put("media_width", Integer.valueOf(width));
        messageAttachment.metaData.put("media_height", Integer.valueOf(height));
        // Length of the chosen file, which is 0 when no file exists at that path.
        messageAttachment.metaData.put("size", Long.valueOf(new File(filePath).length()));
        messageAttachment.propString = propString;
        return messageAttachment;
    }
}
