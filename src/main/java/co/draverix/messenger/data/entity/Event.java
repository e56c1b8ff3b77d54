package co.draverix.messenger.data.entity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.DataArray;
import unnamed.JsonException;
import unnamed.JsonObject;

/**
 * A server-side event object.
 *
 */
public class Event {
    public static final String INVALID_CHAT_ID = "INVALID";

    /**
     * Type of the event.
     */
    private EventType mType;
    /**
     * id of the event.
     */
    private String mId;
    /**
     * Id of the chat where event has been appeared
     */
    private String mChatId;
    /**
     * User stub of the sender of this event.
     */
    private UserStub mSenderStub;
    /**
     * Id of sender if any
     */
    private String mSenderId;
    /**
     * Sender user. Not parsed from JSON, set locally.
     */
    private User mSender;
    /**
     * List of user stubs that are related to the event.
     */
    private List<UserStub> mUsers;
    /**
     * Event specific data.
     */
    private JsonObject mData;

    private JsonObject mMetadata;
    /**
     * Count value from the server, also used as the creation time.
     */
    private long mCount;
    /**
     * Was message delivered?
     */
    private boolean mDelivered;
    /**
     * Was message read?
     */
    private boolean mRead;
    /**
     * Indicates if {@code mDelivered} and {@code mRead} flag is set from server.
     */
    private boolean mReadOrDeliveredSet;
    /**
     * The latitude of the sender.
     */
    public double latitude;
    /**
     * The longitude of the sender.
     */
    public double longitude;

    /**
     * The creation date of the event.
     */
    private Date mCreated;

    public EventType getType() {
        return mType;
    }

    public String getId() {
        return mId;
    }

    public String getChatId() {
        return mChatId;
    }

    public List<UserStub> getUserStubs() {
        return mUsers;
    }

    public UserStub getSenderStub() {
        return mSenderStub;
    }

    public void setSender(User mSender) {
        this.mSender = mSender;
    }

    public User getSender() {
        return mSender;
    }

    public String getSenderId() {
        return mSenderId;
    }

    public JsonObject getData() {
        return mData;
    }

    public JsonObject getMetadata() {
        return mMetadata;
    }

    public long getCount() {
        return mCount;
    }

    public Date getCreated() {
        return mCreated;
    }

    /**
     * Parses the elements in order. A null array yields an empty list, and one malformed element
     * throws and aborts the whole list.
     */
    public static List<Event> from(DataArray array) throws JsonException {
        List<Event> result = new ArrayList<Event>();
        if (array != null) {
            for (int i = 0; i < array.size(); i++) {
                result.add(from((JsonObject) array.get(i)));
            }
        }

        return result;
    }

    /**
     * Enumeration of event JSON fields.
     */
    public static class EventSchema {
        /**
         * Events JSON object schema
         */
        public static class JSON {
            public static final String ID = "event_id";
            public static final String TYPE = "type";
            public static final String CHAT_ID = "chat_id";
            public static final String SENDER = "sender";
            public static final String CREATED = "created_at";
            public static final String USERS = "users";
            public static final String DATA = "data";
            public static final String METADATA = "metadata";
            public static final String COUNT = "count";
            public static final String READ = "read";
            public static final String DELIVERED = "delivered";
        }
    }

    /**
     * Creates event instance from an JSON object.
     *
     * @param json an JSON object
     * @return an instance of {@code Event} from {@code json} representation of the object.
     * @throws JsonException in case of any JSON reading errors.
     */
    public static Event from(JsonObject json) throws JsonException {
        Event event = new Event();
        // The type is read first, because CONTACTS_UPDATED returns with only mType set and every
        // other field left null or 0.
        event.mType = EventType.fromInt(json.getInt(EventSchema.JSON.TYPE));
        if (event.mType == EventType.CONTACTS_UPDATED) {
            // Contacts updates are not parsed further.
            return event;
        }

        event.mCount = json.getLong(EventSchema.JSON.COUNT);
        // The count doubles as the creation time in milliseconds.
        event.mCreated = new Date(event.mCount);
        event.mId = json.optString(EventSchema.JSON.ID, null);

        // fall back to the required id if missing
        if (event.mId == null) {
            event.mId = json.getString(EventSchema.JSON.ID);
        }

        event.mChatId = json.optString(EventSchema.JSON.CHAT_ID, "");

        // mSenderId is set only when a sender stub is produced; otherwise it stays null.
        event.mSenderStub = UserStub.fromJson(json.optObject(EventSchema.JSON.SENDER));
        if (event.mSenderStub != null) event.mSenderId = event.mSenderStub.userId;

        // CHAT_LEAVE returns before users, data, metadata, location and read/delivered are read,
        // so those keep their defaults.
        if (event.mType == EventType.CHAT_LEAVE) {
            event.mChatId = json.optString(EventSchema.JSON.CHAT_ID, "");
            return event;
        }

        // Only CHAT_CREATE carries a user list; every other type leaves mUsers null.
        switch (event.mType) {
            // We will extract chat users
            case CHAT_CREATE:
                event.mUsers = UserStub.fromArray(json.optArray(EventSchema.JSON.USERS));
                break;
            default:
                event.mUsers = null;
        }

        event.mData = json.optObject(EventSchema.JSON.DATA);
        event.mMetadata = json.optObject(EventSchema.JSON.METADATA);

        // With no location object, the coordinates 0,0 mean that no location was sent.
        JsonObject location = json.optObject("location");
        if (location != null) {
            event.latitude = ((Number) location.get("lat")).doubleValue();
            event.longitude = ((Number) location.get("long")).doubleValue();
        } else {
            event.latitude = 0f;
            event.longitude = 0f;
        }

        // A flag is true only when its object is present and non-empty. When neither object is
        // present, mReadOrDeliveredSet stays false, so "not reported" can be told apart from
        // "reported as false".
        final JsonObject read = json.optObject(EventSchema.JSON.READ),
            delivered = json.optObject(EventSchema.JSON.DELIVERED);
        if (read == null && delivered == null) {
            event.mReadOrDeliveredSet = false;
            event.mRead = false;
        } else {
            event.mRead = read != null && read.size() > 0;
            event.mDelivered = delivered != null && delivered.size() > 0;
            event.mReadOrDeliveredSet = true;
        }

        return event;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("Event{");

        sb.append("mId='").append(mId).append('\'');
        sb.append(", mType=").append(mType);
        sb.append(", mChatId='").append(mChatId).append('\'');
        sb.append(", mSenderId='").append(mSenderId).append('\'');
        sb.append(", mSender=").append(mSender);
        sb.append(", mRead=").append(mRead);
        sb.append(", mDelivered=").append(mDelivered);
        sb.append(", mCount=").append(mCount);

        sb.append('}');

        return sb.toString();
    }

    public boolean isDelivered() {
        return mDelivered;
    }

    public boolean isRead() {
        return mRead;
    }

    public boolean isReadOrDeliveredSet() {
        return mReadOrDeliveredSet;
    }
}
