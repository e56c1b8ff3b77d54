package co.draverix.messenger.data.entity;

import android.text.TextUtils;

import co.draverix.inbox_views.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.ChatPreviewFormatter;

/**
 * Identity is delegated to ChatInfo, so two entries for the same chat id are equal whatever their
 * users or last event.
 */
public class ChatListEntry extends BaseChatListEntry {

    private ChatInfo mChatInfo;
    private String mDisplayName;
    private List<User> mUsers;
    private ChatEvent mLastEvent;
    public boolean isMuted;
    private long mUnreadCount;

    public ChatListEntry(ChatInfo chatInfo) {
        mChatInfo = chatInfo;
    }

    /**
     * The copy shares ChatInfo, the users list and the last event with other, so addUser on one
     * shows in both.
     */
    public ChatListEntry(ChatListEntry other) {
        this.mChatInfo = other.mChatInfo;
        this.mDisplayName = other.mDisplayName;
        this.mUsers = other.mUsers;
        this.mLastEvent = other.mLastEvent;
        this.isMuted = other.isMuted;
        this.mUnreadCount = other.mUnreadCount;
    }

    @Override
    public String getId() {
        return mChatInfo.getId();
    }

    public boolean isGroup() {
        // Group status is read from the id prefix "grp".
        return mChatInfo.getId().startsWith("grp");
    }

    public List<User> getUsers() {
        // Never returns null; an empty list is created on first use and kept.
        initUsers();
        return mUsers;
    }

    private void initUsers() {
        if (mUsers == null) {
            mUsers = new ArrayList<>();
        }
    }

    public ChatEvent getLastEvent() {
        return mLastEvent;
    }

    public ChatListEntry setUsers(List<User> users) {
        mUsers = users;
        return this;
    }

    public ChatListEntry setLastEvent(ChatEvent chatEvent) {
        mLastEvent = chatEvent;
        return this;
    }

    public String getName() {
        return mChatInfo.getName();
    }

    public String getDisplayName() {
        // Uses the chat name first, then the cached mDisplayName, then the joined user names, then
        // a placeholder. Sorting changes mUsers in place, and every user in it needs a non-null
        // name for the comparator.
        if (!TextUtils.isEmpty(mChatInfo.getName())) {
            return mChatInfo.getName();
        } else if (!TextUtils.isEmpty(mDisplayName)) {
            return mDisplayName;
        } else if (mUsers != null && !mUsers.isEmpty()) {
            Collections.sort(mUsers, new Comparator<User>() {
                @Override
                public int compare(User lhs, User rhs) {
                    return lhs.getName().compareTo(rhs.getName());
                }
            });

            Set<String> nameSet = new HashSet<>();

            for (int i = 0; i < mUsers.size(); i++) {
                User user = mUsers.get(i);

                // LocalUser entries and blank names are skipped, and the set collapses duplicate
                // names.
                if (user != null && !(user instanceof LocalUser)) {
                    String userName = user.getName();
                    if (!TextUtils.isEmpty(userName)) {
                        nameSet.add(userName);
                    }
                }
            }

            if (nameSet.size() > 0) {
                // The joined names are cached, so later changes to mUsers do not alter the display
                // name.
                mDisplayName = TextUtils.join(", ", nameSet);
                return mDisplayName;
            } else {
                // The placeholders are not cached, so a later call recomputes once names or users
                // arrive.
                return ChatPreviewFormatter.getString(R.string.group);
            }
        } else {
            return ChatPreviewFormatter.getString(R.string.loading_profile);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ChatListEntry that = (ChatListEntry) o;

        return mChatInfo.equals(that.mChatInfo);
    }

    @Override
    public boolean isContentTheSameAs(BaseChatListEntry otherEntry) {
        // otherEntry must be a ChatListEntry. A null last event or user list on either side gives
        // false, even when both are null. Last events compare by ChatEvent id only.
        ChatListEntry that = (ChatListEntry) otherEntry;
        return mChatInfo.equals(that.mChatInfo)
                && mLastEvent != null && that.mLastEvent != null && mLastEvent.equals(that.mLastEvent)
                && mUnreadCount == that.mUnreadCount
                && isMuted == that.isMuted
                && mUsers != null && that.mUsers != null && mUsers.equals(that.mUsers);

    }

    @Override
    public int hashCode() {
        return mChatInfo.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("{");

        // getDisplayName may sort mUsers and cache a display name, so toString can change state.
        String displayName = getDisplayName();
        if (!TextUtils.isEmpty(displayName)) {
            sb.append(displayName).append(", ");
        }

        if (mUsers != null) {
            for (User user : mUsers) {
                sb.append(user.getName()).append(", ");
            }
        } else {
            sb.append("No users");
        }

        sb.append(mChatInfo.getId()).append(", ");

        sb.append("muted: " + isMuted);

        sb.append("}");
        return sb.toString();
    }

    public long getUnreadCount() {
        return mUnreadCount;
    }

    public void setUnreadCount(long unreadCount) {
        mUnreadCount = unreadCount;
    }

    public String getGroupPictureUri() {
        return mChatInfo.getPicture();
    }

    public void addUser(User user) {
        initUsers();
        mUsers.add(user);
    }
}
