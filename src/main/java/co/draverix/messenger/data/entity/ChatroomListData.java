/*
 * Holds one chatroom entry for a list. from() builds it from a SettingsNode: the node's name
 * becomes the id, and its info, owner, subscribers, inviters, live and contacts entries fill the
 * matching fields. The boolean flags, the allowed-badge mask, inviter, chatting friend and user
 * list are not read by from(); they start at Java defaults and are set later through the setters,
 * setUsers or addUser. equals and hashCode use one shared field set that starts with the id, so
 * the id must be non-null on any instance that is compared or hashed.
 */
package co.draverix.messenger.data.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import unnamed.SettingsNode;

/**
 * Chatroom List data item
 *
 */
public class ChatroomListData {
    /**
     * The badge values other than BADGE_NONE each take a single bit (1, 2, 4), so they can be
     * OR-ed into the mask given to setAllowedBadges and tested one by one with isBadgeAllowed.
     */
    public static final int BADGE_NONE = 0;
    public static final int BADGE_NEW = 1;
    public static final int BADGE_INVITED = 2;
    public static final int BADGE_MENTIONED = 4;
    // Valid chatroom name: 1 to 20 characters from the class below
    public static final Pattern VALID_NAME_PATTERN = Pattern.compile(
        "[\\p{L}\\-0-9&&[^\\. #]]{1,20}"
    );
    /**
     * getUsers returns this one static instance for every chatroom whose mUsers is null, so
     * callers never receive null from getUsers.
     */
    private static List<User> EMPTY_LIST = new ArrayList<User>();

    /**
     * Chatroom id
     */
    private String mId;
    /**
     * chatroom name
     */
    private String mName;
    /**
     * Owner Id
     */
    private String mOwner;
    /**
     * Chatroom created time
     */
    private long mCreated;
    /**
     * Chatroom updated time
     */
    private long mUpdated;
    /**
     * Last visited time
     */
    private long mVisited;
    /**
     * number of subscribers in chatroom or -1 if missing
     */
    private long mSubscribers;
    /**
     * Is it live channel
     */
    private boolean mLive;
    /**
     * Users of the chatroom
     */
    private List<User> mUsers;
    /**
     * User ids
     */
    private List<String> mContacts;
    /**
     * Ids of users who invited to this chatroom
     */
    private List<String> mInvitedBy;
    /**
     * is show avatars
     */
    private boolean mShowAvatars;
    /**
     * Chatroom have unread messages?
     */
    private boolean mUnread;
    /**
     * Chatroom is muted?
     */
    private boolean mMuted;
    /**
     * subscribed is it or not?
     */
    private boolean mSubscribed;
    /**
     * Is marked as new?
     */
    private boolean mNew;
    /**
     * Is invited?
     */
    private boolean mInvited;
    /**
     * Are there some unread mentions?
     */
    private boolean mMentioned;
    /**
     * Bit mask of allowed BADGE_* flags
     */
    private int mAllowedBadges;
    /**
     * One-to-one user who is inviting to the chat.
     */
    private User mInviter;
    /**
     * One-to-one user of the contact being chatted with.
     */
    private User mChattingFriend;

    public String getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public String getOwner() {
        return mOwner;
    }

    public long getCreated() {
        return mCreated;
    }

    public long getUpdated() {
        return mUpdated;
    }

    public long getVisited() {
        return mVisited;
    }

    public long getSubscribers() {
        return mSubscribers;
    }

    public List<String> getContacts() {
        return mContacts;
    }

    public List<String> getInvitedBy() {
        return mInvitedBy;
    }

    public boolean isLive() {
        return mLive;
    }

    public boolean isSubscribed() {
        return mSubscribed;
    }

    public void setSubscribed(boolean subscribed) {
        this.mSubscribed = subscribed;
    }

    public boolean isUnread() {
        return mUnread;
    }

    public void setUnread(boolean unread) {
        this.mUnread = unread;
    }

    public boolean isMuted() {
        return mMuted;
    }

    public void setMuted(boolean muted) {
        this.mMuted = muted;
    }

    public User getInviter() {
        return mInviter;
    }

    public void setInviter(User inviter) {
        this.mInviter = inviter;
    }

    public User getChattingFriend() {
        return mChattingFriend;
    }

    public void setChattingFriend(User chattingFriend) {
        this.mChattingFriend = chattingFriend;
    }

    /**
     * Returns the value passed in, which is the value just stored, not the previous one.
     */
    public boolean setShowingAvatars(boolean mShowAvatars) {
        this.mShowAvatars = mShowAvatars;
        return mShowAvatars;
    }

    public boolean isShowingAvatars() {
        return mShowAvatars;
    }

    public void setInvited(boolean invited) {
        this.mInvited = invited;
    }

    public boolean isInvited() {
        return mInvited;
    }

    public void setNew(boolean mNew) {
        this.mNew = mNew;
    }

    public boolean isNew() {
        return mNew;
    }

    public boolean isMentioned() {
        return mMentioned;
    }

    public void setMentioned(boolean mentioned) {
        this.mMentioned = mentioned;
    }

    /**
     * Replaces the whole mask rather than adding bits; an instance from from() keeps 0 until this
     * is called.
     */
    public void setAllowedBadges(int allowedBadges) {
        this.mAllowedBadges = allowedBadges;
    }

    /**
     * True only when every bit of badge is set in the mask. With mask 5 (NEW | MENTIONED), badge 4
     * gives 5 & 4 = 4, which is true, and badge 2 gives 0, which is false. BADGE_NONE (0) is
     * always allowed, and a combined badge such as 3 needs both of its bits.
     */
    public boolean isBadgeAllowed(int badge) {
        return (mAllowedBadges & badge) == badge;
    }

    /**
     * Reads mContacts without a null check, so it needs an instance whose contacts list was set,
     * as from() always does. It returns a new list with one UserStub per id, in the same order;
     * duplicate ids give duplicate stubs.
     */
    public List<UserStub> getContactStubs() {
        List<UserStub> ret = new ArrayList<UserStub>(mContacts.size());
        for (String id : mContacts) {
            ret.add(new UserStub(id, 0));
        }

        return ret;
    }

    /**
     * Falls back to the shared empty list when no users were set. Callers should only read the
     * result, because a list added to here would be the one later returned for every chatroom
     * without users.
     */
    public List<User> getUsers() {
        return mUsers != null ? mUsers : EMPTY_LIST;
    }

    /**
     * Stores the given reference as is, so a null argument makes getUsers return the empty list
     * again.
     */
    public void setUsers(List<User> users) {
        mUsers = users;
    }

    /**
     * Creates the list the first time a user is added, so getUsers switches from the shared empty
     * list to this instance's own list.
     */
    public void addUser(User user) {
        if (mUsers == null) {
            mUsers = new ArrayList<User>();
        }
        mUsers.add(user);
    }

    /**
     * Prints only id, name, users, subscriber count and the subscribed, unread and muted flags;
     * the other fields are left out.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("ChatroomListData{");

        sb.append("mId='").append(mId).append('\'');
        sb.append(", mName='").append(mName).append('\'');
        sb.append(", mUsers=").append(mUsers);
        sb.append(", mSubscribers=").append(mSubscribers);
        sb.append(", mSubscribed=").append(mSubscribed);
        sb.append(", mUnread=").append(mUnread);
        sb.append(", mMuted=").append(mMuted);

        sb.append('}');

        return sb.toString();
    }

    /**
     * Compares the id, name, owner, created time, the seven boolean flags, inviters, contacts and
     * users. Updated and visited times, subscriber count, badge mask, inviter and chatting friend
     * are not compared, so two entries that differ only there are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ChatroomListData that = (ChatroomListData) o;

        if (mShowAvatars != that.mShowAvatars) return false;
        if (mUnread != that.mUnread) return false;
        if (mMuted != that.mMuted) return false;
        if (mSubscribed != that.mSubscribed) return false;
        if (mCreated != that.mCreated) return false;
        if (mLive != that.mLive) return false;
        if (mMentioned != that.mMentioned) return false;
        if (mNew != that.mNew) return false;
        if (mInvited != that.mInvited) return false;
        // Called on mId directly, so a null id here throws a NullPointerException instead of
        // returning false.
        if (!mId.equals(that.mId)) return false;
        if (mName != null ? !mName.equals(that.mName) : that.mName != null) return false;
        if (mOwner != null ? !mOwner.equals(that.mOwner) : that.mOwner != null) return false;
        if (mInvitedBy != null ? !mInvitedBy.equals(that.mInvitedBy) : that.mInvitedBy != null)
            return false;
        if (mContacts != null ? !mContacts.equals(that.mContacts) : that.mContacts != null)
            return false;

        return mUsers != null ? mUsers.equals(that.mUsers) : that.mUsers == null;

    }

    /**
     * Folds in exactly the fields that equals compares, each step multiplying by 31, so equal
     * instances get equal hashes. The long created time is reduced to an int by XOR-ing its high
     * and low 32 bits.
     */
    @Override
    public int hashCode() {
        int result = mId.hashCode();
        result = 31 * result + (mName != null ? mName.hashCode() : 0);
        result = 31 * result + (mOwner != null ? mOwner.hashCode() : 0);
        result = 31 * result + (int) (mCreated ^ (mCreated >>> 32));
        result = 31 * result + (mShowAvatars ? 1 : 0);
        result = 31 * result + (mUnread ? 1 : 0);
        result = 31 * result + (mMuted ? 1 : 0);
        result = 31 * result + (mSubscribed ? 1 : 0);
        result = 31 * result + (mInvitedBy != null ? mInvitedBy.hashCode() : 0);
        result = 31 * result + (mLive ? 1 : 0);
        result = 31 * result + (mMentioned ? 1 : 0);
        result = 31 * result + (mNew ? 1 : 0);
        result = 31 * result + (mInvited ? 1 : 0);
        result = 31 * result + (mContacts != null ? mContacts.hashCode() : 0);
        result = 31 * result + (mUsers != null ? mUsers.hashCode() : 0);
        return result;
    }

    /**
     * Returns null for a null node and a new instance otherwise. Values absent from the node are
     * handled by the SettingsNode getters; only the contacts list is guarded here.
     */
    public static ChatroomListData from(SettingsNode result) {
        if (result != null) {
            ChatroomListData data = new ChatroomListData();

            data.mId = result.getName();
            data.mName = result.getStringAt("info", "name");
            // The created, updated and visited times and the subscriber count are each read with
            // -1 as the first argument. The subscriber field's own doc uses -1 to mean the value
            // is missing.
            data.mCreated = result.getLong(-1L, new String[]{"info", "created"});
            data.mUpdated = result.getLong(-1L, new String[]{"info", "updated"});
            data.mVisited = result.getLong(-1L, new String[]{"info", "visited"});
            data.mOwner = result.getStringAt("owner");
            data.mSubscribers = result.getLong(-1L, new String[]{"subscribers"});
            // invited by user ids
            data.mInvitedBy = result.getStrings("inviters");
            data.mLive = result.getBoolean("live");
            // Contacts are copied into a new list instead of keeping the node's list, so a null or
            // missing "contacts" entry still leaves an empty, non-null list for getContactStubs
            // and equals.
            data.mContacts = new ArrayList<String>();
            // Adding contacts.
            List<String> contacts = result.getStrings("contacts");
            if (contacts != null) {
                for (String contact : contacts) {
                    data.mContacts.add(contact);
                }
            }

            return data;
        }

        return null;
    }
}
