/*
 * Carries the fields that one row of a direct-message list shows: the chat id, display name,
 * picture, unread count, mute end, snippet message, draft and times. Identity and content are kept
 * apart. equals and hashCode look only at the chat id, while isContentTheSameAs compares the
 * displayed fields, so an adapter can match the same chat across updates and then see whether its
 * row changed. isMuted is not stored; it is worked out on each call from the mute end time and the
 * clock.
 */
package co.draverix.messenger.data.entity;

import unnamed.Counter;

/**
 * Direct message list entry that can be used by list adapter.
 */
public class DirectMessageListEntry extends BaseChatListEntry {

    /**
     * Must be set through setId before equals, hashCode or isContentTheSameAs are called, because
     * each of them dereferences it without a null check.
     */
    private String mChatId;
    private String mDisplayName;
    private String mPictureURI;
    private long mUnreadCount;
    /**
     * Kept in the same milliseconds scale as System.currentTimeMillis plus Counter.count; 0, or
     * any time at or before that adjusted now, reads as not muted.
     */
    private long mMutedUntil;
    /**
     * Draft message. Null if no draft.
     */
    private String mDraftMessage;
    /**
     * Snippet text message
     */
    private String mMessage;
    /**
     * Snippet message id.
     */
    private String mMessageId;
    /**
     * Is it group message or 1 1 chat
     */
    private boolean mIsGroup;
    /**
     * Snippet message status
     */
    private int mStatus;
    /**
     * Is this event has been created by current user.
     */
    private boolean mIsCurrentUserEvent;
    /**
     * Message created time
     */
    private long mTime;
    /**
     * Time when chat has been archived
     */
    private long mArchived;

    /**
     * Returns the chat id, which is the key that equals and hashCode use as well.
     */
    @Override
    public String getId() {
        return this.mChatId;
    }

    public void setId(String mChatId) {
        this.mChatId = mChatId;
    }

    public String getDisplayName() {
        return mDisplayName;
    }

    public void setDisplayName(String displayName) {
        mDisplayName = displayName;
    }

    public String getPictureUri() {
        return mPictureURI;
    }

    public void setPictureURI(String pictureURI) {
        mPictureURI = pictureURI;
    }

    public long getUnreadCount() {
        return mUnreadCount;
    }

    public void setUnreadCount(long unreadCount) {
        mUnreadCount = unreadCount;
    }

    /**
     * Muted only while the mute end lies after the server-adjusted now, which is the local clock
     * plus Counter.count. With mutedUntil 1000, clock 900 and offset 50, 1000 > 950, so the
     * chat is muted.
     */
    public boolean isMuted() {
        return mMutedUntil > System.currentTimeMillis() + Counter.count;
    }

    public void setMutedUntil(long mutedUntil) {
        mMutedUntil = mutedUntil;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public boolean isGroup() {
        return mIsGroup;
    }

    public void setIsGroup(boolean isGroup) {
        mIsGroup = isGroup;
    }

    public String getMessageId() {
        return mMessageId;
    }

    public void setMessageId(String messageId) {
        this.mMessageId = messageId;
    }

    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int status) {
        this.mStatus = status;
    }

    public boolean isCurrentUserEvent() {
        return mIsCurrentUserEvent;
    }

    public void setCurrentUserEvent(boolean currentUserEvent) {
        mIsCurrentUserEvent = currentUserEvent;
    }

    public long getTime() {
        return mTime;
    }

    public void setTime(long mTime) {
        this.mTime = mTime;
    }

    public long getArchived() {
        return mArchived;
    }

    public void setArchived(long mArchived) {
        this.mArchived = mArchived;
    }

    public String getDraftMessage() {
        return mDraftMessage;
    }

    public void setDraftMessage(String draftMessage) {
        this.mDraftMessage = draftMessage;
    }

    /**
     * Two entries for the same chat are equal even when their snippet, counts or names differ;
     * isContentTheSameAs is what tells those apart.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DirectMessageListEntry entry = (DirectMessageListEntry) o;
        return mChatId.equals(entry.mChatId);
    }

    /**
     * The argument is cast before the null and class checks, so it must be a
     * DirectMessageListEntry or null. The comparison uses the raw mute end rather than isMuted(),
     * so a mute that simply expires does not change the result. mIsCurrentUserEvent is not
     * compared.
     */
    @Override
    public boolean isContentTheSameAs(BaseChatListEntry anotherEntry) {
        DirectMessageListEntry that = (DirectMessageListEntry) anotherEntry;
        if (this == that) return true;
        if (that == null || getClass() != that.getClass()) return false;

        if (mUnreadCount != that.mUnreadCount) return false;
        if (mMutedUntil != that.mMutedUntil) return false;
        if (mIsGroup != that.mIsGroup) return false;
        if (mStatus != that.mStatus) return false;
        if (mTime != that.mTime) return false;
        if (mArchived != that.mArchived) return false;
        if (!mChatId.equals(that.mChatId)) return false;
        if (mDisplayName != null ? !mDisplayName.equals(that.mDisplayName) :
            that.mDisplayName != null) return false;
        if (mPictureURI != null ? !mPictureURI.equals(that.mPictureURI) :
            that.mPictureURI != null) return false;
        if (mMessage != null ? !mMessage.equals(that.mMessage) : that.mMessage != null)
            return false;
        if (mDraftMessage != null ? !mDraftMessage.equals(that.mDraftMessage) :
            that.mDraftMessage != null) return false;

        return mMessageId != null ? mMessageId.equals(that.mMessageId) :
            that.mMessageId == null;
    }

    /**
     * Uses only the chat id, which keeps it consistent with equals.
     */
    @Override
    public int hashCode() {
        return mChatId.hashCode();
    }

    /**
     * Unlike equals, this prints every field, including the current-user flag and the archive
     * time.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("DirectMessageListEntry{");

        sb.append("mChatId='").append(mChatId).append('\'');
        sb.append(", mDisplayName='").append(mDisplayName).append('\'');
        sb.append(", mPictureURI='").append(mPictureURI).append('\'');
        sb.append(", mUnreadCount=").append(mUnreadCount);
        sb.append(", mMutedUntil=").append(mMutedUntil);
        sb.append(", mDraftMessage=").append(mDraftMessage).append('\'');
        sb.append(", mMessage='").append(mMessage).append('\'');
        sb.append(", mMessageId='").append(mMessageId).append('\'');
        sb.append(", mIsGroup=").append(mIsGroup);
        sb.append(", mStatus=").append(mStatus);
        sb.append(", mIsCurrentUserEvent=").append(mIsCurrentUserEvent);
        sb.append(", mTime=").append(mTime);
        sb.append(", mArchived=").append(mArchived);

        sb.append('}');

        return sb.toString();
    }
}
