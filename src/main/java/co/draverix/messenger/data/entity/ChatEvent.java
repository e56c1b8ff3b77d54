/*
 * Holds one chat event (a message, an ad or a local marker) with its sender, status, metadata and
 * attachments. updateAttachments rebuilds the attachment list from type and data, so it has to run
 * after those are set; doInternalsMatch then compares the content-bearing fields, while equals and
 * hashCode look only at id. Events sort by count, and status values are ordered integers that
 * wasSent relies on. Metadata arrives as a JSON string and is parsed into a map only on first
 * lookup.
 */
package co.draverix.messenger.data.entity;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.ChatEventMapper;
import unnamed.ChatMessageAttachment;
import unnamed.JsonException;
import unnamed.JsonObject;

/**
 * Entity representing a chat event together with its attachments.
 */
public class ChatEvent implements Comparable<ChatEvent> {

    private static final String TAG = "ChatEvent";

    /**
     * Separates the parts of a drawing data key; String.split reads it as a regular expression,
     * but it holds only colons and spaces, which match literally.
     */
    public static final String DRAWING_KEY_DELIMITER = ": :: :";

    //The order of these statuses matters, as we do > or < checks on these
    public static final int STATUS_FAILED = 0;
    public static final int STATUS_SENDING = 1;
    public static final int STATUS_UNREAD = 2;
    public static final int STATUS_READ = 3;
    public static final int STATUS_DELETED = 4;
    /**
     * DELIVERED sits above DELETED, so range checks on status must exclude DELETED explicitly, as
     * wasSent does.
     */
    public static final int STATUS_DELIVERED = 5;

    public String id;
    public String chatId;
    public double latitude;
    public double longitude;
    public User sender;
    /**
     * Position of the event in its chat; compareTo sorts by it, and doInternalsMatch treats a
     * change as new content.
     */
    public long count;
    public EventType type;
    public String data;
    public String metaData;
    public boolean locallyViewed;
    public Date time;
    public int status;
    public int width;
    public int height;
    public long size;
    public boolean hasDraftMessage;

    /**
     * Fallback sender id, read only while sender is null; see getSenderId.
     */
    private String senderId;
    private List<ChatMessageAttachment> attachments = new ArrayList<>();

    public ChatEvent() {
        attachments = new ArrayList<>();
    }

    /**
     * Shallow copy: sender, time and the parsed metadata map are shared with other, while
     * attachments get a new list holding the same attachment objects.
     */
    public ChatEvent(ChatEvent other) {
        id = other.id;
        chatId = other.chatId;
        sender = other.sender;
        senderId = other.senderId;
        count = other.count;
        type = other.type;
        data = other.data;
        metaData = other.metaData;
        metadataMap = other.metadataMap;
        time = other.time;
        status = other.status;
        width = other.width;
        height = other.height;
        size = other.size;
        latitude = other.latitude;
        longitude = other.longitude;
        locallyViewed = other.locallyViewed;
        attachments = new ArrayList<>(other.attachments);
    }

    /**
     * Equality and hashing use only the id.
     */
    @Override
    public boolean equals(Object o) {
        // The other event's id is dereferenced, so it must be non-null; instanceof already rejects
        // null arguments.
        return o instanceof ChatEvent &&
                ((ChatEvent)o).id.equals(id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    /**
     * Compare some basic data elements on two events to determine whether they should be treated
     * the same.
     *
     * @param other The {@link ChatEvent} to compare to
     * @return Whether the event content should be treated as the same
     */
    public boolean doInternalsMatch(ChatEvent other) {
        if (this == other) return true;

        //Check only for internal fields that we might use to determine content equality

        //Ensure that each event has the same ID
        if (!TextUtils.equals(id, other.id)) return false;

        //Ensure that each event has the same data
        if (!TextUtils.equals(data, other.data)) return false;

        // A null list on either side counts as a mismatch, even when both are null.
        if (attachments == null || other.attachments == null) return false;
        if (attachments.size() != other.attachments.size()) return false;

        //Ensure that each event has the same hidden status in its attachments
        for (ChatMessageAttachment attachment : attachments) {

            boolean exists = false;
            for (ChatMessageAttachment otherAttachment : other.attachments) {
                if (attachment.id.equals(otherAttachment.id) && attachment.hidden == otherAttachment.hidden) {
                    //This attachment exists in both events
                    exists = true;
                    break;
                }
            }

            if (!exists) return false;
        }

        // As with attachments, null metadata on either side means no match.
        if (metaData == null || other.metaData == null) return false;

        if (!metaData.equals(other.metaData)) return false;

        if (count != other.count) return false;

        if (status != other.status) return false;

        if (height != other.height) return false;

        return width == other.width;
    }

    /**
     * Regenerate the list of attachments for this {@link ChatEvent}
     */
    public void updateAttachments() {
        // Clearing first stops repeated calls from piling up attachments; the rebuilt list holds
        // at most one.
        attachments.clear();

        ChatMessageAttachment attachment = null;

        // type must be non-null, since switching on a null enum throws NullPointerException; types
        // without a case, such as ads, leave the list empty.
        switch (type) {
            case MESSAGE_TEXT:
                attachment = new ChatMessageAttachment("text/plain");
                attachment.data.put("text", data);
                break;
            case MESSAGE_PICTURE:
                attachment = new ChatMessageAttachment("image/jpeg");
                ChatEventMapper.applyChatEvent(attachment, this);
                break;
            case MESSAGE_GIF:
                attachment = new ChatMessageAttachment("image/gif");
                ChatEventMapper.applyChatEvent(attachment, this);
                break;
            case MESSAGE_VIDEO:
                attachment = new ChatMessageAttachment("video/mp4");
                ChatEventMapper.applyChatEvent(attachment, this);
                break;
            case MESSAGE_AUDIO:
                // Audio is filled here directly from data as its url and size, not through
                // ChatEventMapper.
                attachment = new ChatMessageAttachment("audio/m4a");
                attachment.data.put("url", this.data);
                attachment.data.put("size", this.size);
                break;
            case MESSAGE_DRAWING:
                attachment = new ChatMessageAttachment("draw/txt");
                ChatEventMapper.applyChatEvent(attachment, this);
                break;
            default:
                break;
        }

        if (attachment != null) {
            this.addAttachment(attachment);
        }
    }

    /**
     * Copies the fields of one event into another; data, size and the metadata map are left untouched.
     */
    public static void transferData(ChatEvent from, ChatEvent to) {
        to.id = from.id;
        to.chatId = from.chatId;
        to.sender = from.sender;
        to.senderId = from.senderId;
        to.count = from.count;
        to.type = from.type;
        to.time = from.time;
        to.status = from.status;
        to.width = from.width;
        to.height = from.height;
        to.latitude = from.latitude;
        to.longitude = from.longitude;
        to.locallyViewed = from.locallyViewed;
        to.metaData = from.metaData;
        // The attachment list is shared by reference, so a later add on either event shows up in
        // both.
        to.attachments = from.attachments;
    }

    @Override
    public int compareTo(ChatEvent another) {
        // Sign follows the count difference: counts 7 and 4 give 3, equal counts give 0. The long
        // difference is narrowed to int.
        return (int) (this.count - another.count);
    }

    public boolean hasLocation() {
        // A position of exactly 0,0 counts as no location.
        return this.latitude != 0 || this.longitude != 0;
    }

    public boolean isCountable() {
        // Only the listed message types return true; every other type, ads and local markers
        // included, falls through to false.
        switch (type) {
            case MESSAGE_AUDIO:
            case MESSAGE_DRAWING:
            case MESSAGE_DRAWING_LEGACY:
            case MESSAGE_TEXT:
            case MESSAGE_PICTURE:
            case MESSAGE_GIF:
            case MESSAGE_VIDEO:
                return true;
        }
        return false;
    }

    /**
     * Parsed form of metaData, built on the first getMetadataEntry call and reused by later calls.
     */
    private Map<String, Object> metadataMap;

    public Object getMetadataEntry(String key) {
        // Null or empty metadata returns null without building the map.
        if (TextUtils.isEmpty(metaData)) {
            return null;
        }

        if (metadataMap == null) {
            metadataMap = new HashMap<>();

            try {
                JsonObject json = new JsonObject(metaData);
                Iterator<String> keys = json.keys();
                while (keys.hasNext()) {
                    String name = keys.next();
                    metadataMap.put(name, json.get(name));
                }
            } catch (JsonException ignored) {

            }
        }

        return metadataMap.get(key);
    }

    public void addAttachment(ChatMessageAttachment attachment) {
        this.attachments.add(attachment);
    }

    /**
     * Returns the live list, so changes made by callers change this event.
     */
    public List<ChatMessageAttachment> getAttachments() {
        return attachments;
    }

    public static String[] splitDrawingKeys(String dataKey) {
        // "localfile:" is 10 characters long, so substring(10) drops exactly that prefix;
        // "localfile:a: :: :b" and "a: :: :b" both give ["a", "b"].
        if (dataKey.startsWith("localfile:")) {
            dataKey = dataKey.substring(10);
            return dataKey.split(ChatEvent.DRAWING_KEY_DELIMITER);
        }

        return dataKey.split(ChatEvent.DRAWING_KEY_DELIMITER);
    }

    public static boolean isLocalKey(String key) {
        return key.startsWith("localfile:");
    }

    public boolean wasSent() {
        // True for UNREAD, READ and DELIVERED; false for FAILED, SENDING and DELETED.
        return status > ChatEvent.STATUS_SENDING && status != ChatEvent.STATUS_DELETED;
    }

    public String getSenderId() {
        // An attached sender object takes priority over the stored id.
        return sender != null ? sender.userId : senderId;
    }
    public void setSenderId(String senderId) {
        // Ignored once a sender object is set, because getSenderId would not read the stored id
        // then.
        if (sender == null) {
            this.senderId = senderId;
        }
    }

    @Override
    public String toString() {
        StringBuilder attachmentsStringBuilder = new StringBuilder();
        if (attachments != null) {
            boolean first = true;
            for (ChatMessageAttachment attachment : attachments) {
                if (!first) {
                    attachmentsStringBuilder.append(", ");
                }
                attachmentsStringBuilder.append(attachment.toString());
                first = false;
            }
        }
        return String.format("(chat-event {chatId: %s, id: %s, sender-id: %s, type: %s, data: %s, status: %s, attachments: [%s] })",
                chatId,
                id,
                getSenderId(),
                type != null ? type.toString() : null,
                data,
                eventStatusToString(status),
                attachmentsStringBuilder);
    }

    private String eventStatusToString(int status) {
        switch (status) {
            case STATUS_DELETED:
                return "STATUS_DELETED";
            case STATUS_FAILED:
                return "STATUS_FAILED";
            case STATUS_READ:
                return "STATUS_READ";
            case STATUS_DELIVERED:
                return "STATUS_DELIVERED";
            case STATUS_SENDING:
                return "STATUS_SENDING";
            case STATUS_UNREAD:
                return "STATUS_UNREAD";
            default:
                return "Unknown state";
        }
    }

    public void setSender(User sender) {
        this.sender = sender;
    }

    public boolean isUserSender(User user) {
        return user != null && isUserSender(user.userId);
    }

    public boolean isUserSender(String userId) {
        // TextUtils.equals treats two nulls as equal, so an event with no sender matches a null
        // userId.
        return TextUtils.equals(getSenderId(), userId);
    }

    /**
     * Returns true if event is visible
     *
     * If event is an ad, the return value will always be false.
     * If all attachments are hidden, the return value will be false.
     * Otherwise, the return value will be true.
     *
     * @return returns true if any attachments on this event are visible
     */
    public boolean hasVisibleContent() {
        if (type == EventType.MESSAGE_AD) {
            return false;
        }

        // A null list and READ_LINE_LOCAL markers count as visible; an empty non-null list skips
        // the loop and returns false.
        if (attachments == null || type == EventType.READ_LINE_LOCAL) {
            return true;
        }

        for (ChatMessageAttachment attachment : attachments) {
            if (!attachment.hidden) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns the first attachment of this event, or null if there is none.
     *
     * @return First attachment for this event
     */
    public ChatMessageAttachment getFirstAttachment() {
        return attachments != null && attachments.size() > 0 ? attachments.get(0) : null;
    }
}
