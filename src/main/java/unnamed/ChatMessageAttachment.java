/*
 * Attachment carried by a chat event: a MIME type, a hidden flag and a free-form data map that
 * subclasses and fillers fill.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ChatMessageAttachment {
    public Map<String, Object> data = new HashMap();
    public boolean hidden;
    public String id;
    public String mimeType;

    /**
     * Leaves id and mimeType null. Only the one-argument constructor gives the attachment a fresh
     * id, and the fillers key their request entries by that id.
     */
    public ChatMessageAttachment() {
    }

    public ChatMessageAttachment(String mimeType) {
        this();
        this.id = ChatEventMapper2.newEventId();
        this.mimeType = mimeType;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ChatMessageAttachment{");
        sb.append("id='").append(this.id).append('\'');
        sb.append(", mimeType='").append(this.mimeType).append('\'');
        sb.append(", hidden=").append(this.hidden);
        sb.append(", data=").append(this.data);
        sb.append('}');
        return sb.toString();
    }
}
