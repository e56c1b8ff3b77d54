/*
 * Describes a chat's id, owner, name, language, creation time, archive flag, URL and picture,
 * built either for a new one-to-one chat or from a settings node. Equality and hashing use only
 * the id, while isContentTheSameAs compares the subset of fields that matter for display.
 */
package co.draverix.messenger.data.entity;

import android.text.TextUtils;

import unnamed.ChatIds;
import unnamed.Counter;
import unnamed.SettingsNode;

/**
 * Basic information about a chat.
 */
public class ChatInfo {
    private String mId;
    private String mOwner;
    private String mName;
    private String mLanguage;
    private long mCreated;
    private boolean mArchived;

    private String mURL;
    private String mPicture;

    /**
     * Builds a private chat owned by myId; its id comes from ChatIds.buildPrivateId, and name,
     * language, picture and URL stay null.
     */
    public static ChatInfo forSingleChat(String myId, String theirId) {
        ChatInfo info = new ChatInfo();
        info.mId = ChatIds.buildPrivateId(myId, theirId);
        info.mOwner = myId;
        // Creation time is the current epoch milliseconds plus Counter.count.
        info.mCreated = System.currentTimeMillis() + Counter.count;
        return info;
    }

    public String getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public String getOwner() {
        return mOwner;
    }

    public String getLanguage() {
        return mLanguage;
    }

    public long getCreated() {
        return mCreated;
    }

    public boolean isArchived() {
        return mArchived;
    }

    public String getPicture() {
        return mPicture;
    }

    public String getURL() {
        return mURL;
    }

    /**
     * Converts a chat info data structure into a ChatInfo.
     *
     * @param chatInfoNode The node containing the chat information
     * @return a new ChatInfo object
     */
    public static ChatInfo from(SettingsNode chatInfoNode) {
        ChatInfo result = new ChatInfo();
        // The node's own name becomes the chat id, while the other fields come from its children
        // by key.
        result.mId = chatInfoNode.getName();
        result.mName = chatInfoNode.getStringAt("name");
        result.mOwner = chatInfoNode.getStringAt("owner");
        result.mLanguage = chatInfoNode.getStringAt("language");
        result.mCreated = chatInfoNode.getLong(-1, "created");
        result.mArchived = chatInfoNode.getBoolean("archive");
        result.mURL = chatInfoNode.getStringAt("url");
        result.mPicture = chatInfoNode.getStringAt("picture");
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ChatInfo chatInfo = (ChatInfo) o;

        // mId must be non-null here and in hashCode, since both dereference it.
        return mId.equals(chatInfo.mId);
    }

    public boolean isContentTheSameAs(ChatInfo otherChatInfo) {
        // Owner, language, creation time and URL are ignored, so a change only in those still
        // counts as the same content; TextUtils.equals treats two null names or pictures as equal.
        return TextUtils.equals(otherChatInfo.mId, this.mId)
                && TextUtils.equals(otherChatInfo.mName, this.mName)
                && TextUtils.equals(otherChatInfo.mPicture, this.mPicture)
                && otherChatInfo.mArchived == this.mArchived;
    }

    @Override
    public int hashCode() {
        return mId.hashCode();
    }
}
