/*
 * Outgoing message built by a ContentHandler: type, MIME type, per-attachment maps keyed by
 * attachment id, and the local files still to upload.
 */
package unnamed;

import co.draverix.messenger.data.entity.EventType;
import co.draverix.messenger.data.entity.FileUpload;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageRequest {
    /**
     * Keys are ChatMessageAttachment ids, and each value holds the fields the filler put in for
     * that attachment.
     */
    public Map<String, Map<String, Object>> attachments = new HashMap();
    public String chatId;
    public String eventId;
    public String id;
    public String mimeType;
    public String propString;
    public long timestamp;
    public EventType type;
    /**
     * FileUploads queued by fillers for local content, each keyed by its attachment id.
     */
    public List<FileUpload> uploads = new ArrayList();

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Request{");
        sb.append("id='").append(this.id).append('\'');
        sb.append(", eventId='").append(this.eventId).append('\'');
        sb.append(", chatId='").append(this.chatId).append('\'');
        sb.append(", type=").append(this.type);
        sb.append(", mimeType='").append(this.mimeType).append('\'');
        sb.append(", propString='").append(this.propString).append('\'');
        sb.append(", containsLocalFile=").append(containsLocalFile());
        sb.append(", uploads=").append(this.uploads);
        sb.append(", attachments=").append(this.attachments);
        sb.append('}');
        return sb.toString();
    }

    /**
     * True when any upload is queued. A null list also counts as true.
     */
    public final boolean containsLocalFile() {
        return this.uploads == null || !this.uploads.isEmpty();
    }
}
