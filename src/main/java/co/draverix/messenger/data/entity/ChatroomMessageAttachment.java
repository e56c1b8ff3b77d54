/*
 * Describes one message attachment as an id, a MIME type and an optional key/value data map, and
 * turns them into a JsonObject. The constructor draws a fresh id from IdGenerator, so two
 * attachments made with the same MIME type still carry different ids. The data map starts as null
 * and is created on the first addDataEntry call, unless setData supplies it first.
 */
package co.draverix.messenger.data.entity;

import java.util.HashMap;
import java.util.Map;

import unnamed.IdGenerator;
import unnamed.JsonException;
import unnamed.JsonObject;

/**
 * Chatroom message attachment
 */
public class ChatroomMessageAttachment {

    /**
     * Id of the attachment key.
     */
    private String mId;

    /**
     * Mimetype of the attachment in text format.
     */
    private String mMimeType;

    /**
     * Attachment data in map format.
     */
    private Map<String, Object> mData;

    public ChatroomMessageAttachment(String mimeType) {
        this.mId = IdGenerator.generateId();
        this.mMimeType = mimeType;
    }

    public String getId() {
        return mId;
    }

    public String getMimeType() {
        return mMimeType;
    }

    public Map<String, Object> getData() {
        return mData;
    }

    public void setMimeType(String mimeType) {
        this.mMimeType = mimeType;
    }

    /**
     * Keeps the caller's map itself, so later addDataEntry calls put their entries into that same
     * map.
     */
    public void setData(Map<String, Object> data) {
        mData = data;
    }

    public void addDataEntry(String key, Object value) {
        initData();
        mData.put(key, value);
    }

    private void initData() {
        if (mData == null) {
            mData = new HashMap<String, Object>();
        }
    }

    /**
     * Writes "key" and "mime" every time, but writes "data" only when a map exists, so an
     * attachment that was never given data has no data entry at all.
     */
    public JsonObject toJSONObject() throws JsonException {
        JsonObject jsonObject = new JsonObject();
        jsonObject.put("key", mId);
        jsonObject.put("mime", mMimeType);
        if (mData != null) {
            jsonObject.put("data", new JsonObject(mData));
        }

        return jsonObject;
    }
}
