package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.Spannable;

import co.draverix.inbox_views.InputBarUserMentionSpan;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

/**
 * Content as the client holds it before a ContentHandler copies it into a request and a chat
 * event.
 */
public final class MessageAttachment {
    public String data;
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
     * Builds a text/plain attachment. For a Spannable with mention spans, metaData "mentions" maps
     * a generated key to an entry holding key, type "user", target user id, and range location and
     * length.
     */
    public static MessageAttachment fromText(CharSequence charSequence) {
        int spanEnd;
        MessageAttachment messageAttachment = new MessageAttachment();
        messageAttachment.data = charSequence.toString();
        messageAttachment.mimeType = "text/plain";
        if (charSequence instanceof Spannable) {
            Spannable spannable = (Spannable) charSequence;
            InputBarUserMentionSpan[] spans = spannable.getSpans(0, spannable.length(), InputBarUserMentionSpan.class);
            if (spans != null && spans.length > 0) {
                JsonObject jsonObject = new JsonObject();
                messageAttachment.metaData.put("mentions", jsonObject);
                for (InputBarUserMentionSpan inputBarUserMentionSpan : spans) {
                    JsonObject jsonObject2 = new JsonObject();
                    String generateId = IdGenerator.generateId();
                    try {
                        // The entry is linked into mentions before its fields are set. If a
                        // setValue throws cwc, the partly filled entry stays and the loop moves on
                        // to the next span.
                        jsonObject.put(generateId, jsonObject2);
                        JsonPathUtils.setValue(jsonObject2, generateId, "key");
                        JsonPathUtils.setValue(jsonObject2, "user", "type");
                        JsonPathUtils.setValue(jsonObject2, inputBarUserMentionSpan.getUserId(), "target");
                        int spanStart = spannable.getSpanStart(inputBarUserMentionSpan);
                        // Holds a length, not an end position, because getSpanEnd is exclusive.
                        // Example: a mention spanning characters 6 to 11 gives location 6 and
                        // length 5.
                        spanEnd = spannable.getSpanEnd(inputBarUserMentionSpan) - spanStart;
                        JsonPathUtils.setValue(jsonObject2, Integer.valueOf(spanStart), "range", "location");
                        JsonPathUtils.setValue(jsonObject2, Integer.valueOf(spanEnd), "range", "length");
                    } catch (JsonException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return messageAttachment;
    }

    /**
     * Decodes only the bounds first, to read the mime type. GIFs keep their original bounds. Other
     * images are re-encoded into a temp jpeg, and their width, height and mime type are then read
     * from that temp file.
     */
    public static MessageAttachment forImage(Context context, String picFileUri, String str) {
        StringBuilder sb = new StringBuilder("forImage() called with: context = [");
        sb.append(context);
        sb.append("], uri = [");
        sb.append(picFileUri);
        sb.append("], propString = [");
        sb.append(str);
        sb.append("]");
        Timber.d(sb.toString(), new Object[0]);
        BitmapFactory.Options decodeBounds = new BitmapFactory.Options();
        // Bounds-only decoding fills outWidth, outHeight and outMimeType without allocating
        // pixels.
        decodeBounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(picFileUri, decodeBounds);
        MessageAttachment messageAttachment = new MessageAttachment();
        String filePath = picFileUri;
        if (!"image/gif".equals(decodeBounds.outMimeType)) {
            File createTempFile = MediaUtils.createTempFile(context, "jpeg");
            String absolutePath = createTempFile.getAbsolutePath();
            if (!MediaUtils.scaleAndEncode(picFileUri, absolutePath)) {
                absolutePath = picFileUri;
            }
            filePath = absolutePath;
            decodeBounds = new BitmapFactory.Options();
            decodeBounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(absolutePath, decodeBounds);
        }
        int i = decodeBounds.outWidth;
        int i2 = decodeBounds.outHeight;
        messageAttachment.mimeType = decodeBounds.outMimeType;
        messageAttachment.isLocal = true;
        // The fillers check for this prefix, so they do not add it a second time.
        messageAttachment.data = String.format("localfile:%s", new Object[]{filePath});
        messageAttachment.metaData.put("media_width", Integer.valueOf(i));
        messageAttachment.metaData.put("media_height", Integer.valueOf(i2));
        messageAttachment.metaData.put("size", Long.valueOf(new File(filePath).length()));
        messageAttachment.propString = str;
        return messageAttachment;
    }
}
