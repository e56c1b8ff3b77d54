package co.draverix.messenger.data.entity;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.Analytics;
import unnamed.NotificationSettingsDialogs;

/**
 * Items are listed in the order unread, subscribed, available, public, as getItemAt shows.
 * CopyOnWriteArrayList lets readers iterate while the lists change without a
 * ConcurrentModificationException.
 */
public class StructuredChatroomListData {

    private List<ChatroomListData> mUnread;

    private List<ChatroomListData> mAvailable;

    private List<ChatroomListData> mSubscribed;

    private List<ChatroomListData> mPublic;

    private static final ChatroomSortComparator sComparator = new ChatroomSortComparator();

    public StructuredChatroomListData() {
        mUnread = new CopyOnWriteArrayList<>();
        mAvailable = new CopyOnWriteArrayList<>();
        mSubscribed = new CopyOnWriteArrayList<>();
        mPublic = new CopyOnWriteArrayList<>();
    }

    public boolean hasUnread() {
        return mUnread.size() > 0;
    }

    public boolean hasSubscribed() {
        return mSubscribed.size() > 0;
    }

    public List<ChatroomListData> getUnread() {
        return mUnread;
    }

    /**
     * The item is skipped if an equal entry is already in subscribed, available or public. Unread
     * itself is not checked, so the same entry can be added to it twice.
     */
    public void addUnreadChatroom(ChatroomListData chatroomListData) {
        if (!mSubscribed.contains(chatroomListData)
                && !mAvailable.contains(chatroomListData)
                && !mPublic.contains(chatroomListData)) {
            mUnread.add(chatroomListData);
        }
    }

    public List<ChatroomListData> getAvailable() {
        return mAvailable;
    }

    public void addAvailableChatroom(ChatroomListData chatroomListData) {
        if (!mSubscribed.contains(chatroomListData)
                && !mUnread.contains(chatroomListData)
                && !mPublic.contains(chatroomListData)) {
            mAvailable.add(chatroomListData);
        }
    }

    public List<ChatroomListData> getPublic() {
        return mPublic;
    }

    public void addPublicChatroom(ChatroomListData chatroomListData) {
        if (!mSubscribed.contains(chatroomListData)
                && !mAvailable.contains(chatroomListData)
                && !mUnread.contains(chatroomListData)) {
            mPublic.add(chatroomListData);
        }
    }

    /**
     * There is no membership check here. An entry added here first blocks the other add methods
     * from adding an equal entry.
     */
    public void addSubscribedChatroom(ChatroomListData chatroomListData) {
        mSubscribed.add(chatroomListData);
    }

    public List<ChatroomListData> getSubscribed() {
        return mSubscribed;
    }

    public void sortData() {
        sort(mUnread);
        sort(mSubscribed);
        sort(mAvailable);
        sort(mPublic);
    }

    /**
     * A CopyOnWriteArrayList is sorted as an array copy and then refilled, because its iterators
     * do not support set.
     */
    private void sort(List<ChatroomListData> list) {
        try {
            if (list instanceof CopyOnWriteArrayList) {
                ChatroomListData[] ordinarList = list.toArray(new ChatroomListData[0]);
                Arrays.sort(ordinarList, sComparator);
                list.clear();
                for (ChatroomListData data : ordinarList) {
                    list.add(data);
                }
            } else {
                Collections.sort(list, sComparator);
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            Analytics.logMessage(String.format("Unable to sort list: %s", list));
            Analytics.logError(e);
        }
    }

    /**
     * When hasUnread is true, the entry with this id moves to unread and is marked unread, taken
     * from subscribed first and otherwise from public. Available is never searched. If no entry
     * matches, nothing changes.
     */
    public void updateUnreadStatusOf(String id, boolean hasUnread, boolean isSubscribed) {
        if (hasUnread) {
            ChatroomListData data = null;
            for (int i = 0; i < mSubscribed.size(); i++) {
                ChatroomListData chatroomListData = mSubscribed.get(i);
                data = (TextUtils.equals(chatroomListData.getId(), id)) ? mSubscribed.remove(i) : data;
            }
            if (data == null) {
                for (int i = 0; i < mPublic.size(); i++) {
                    ChatroomListData chatroomListData = mPublic.get(i);
                    if (TextUtils.equals(chatroomListData.getId(), id)) {
                        data = mPublic.remove(i);
                    }
                }
            }
            if (data != null) {
                data.setUnread(true);
                mUnread.add(data);
            }
        } else {
            for (int i = 0; i < mUnread.size(); i++) {
                ChatroomListData chatroomListData = mUnread.get(i);
                if (TextUtils.equals(chatroomListData.getId(), id)) {
                    chatroomListData.setUnread(false);
                    mUnread.remove(i);
                    if (!NotificationSettingsDialogs.isPublic(id) || isSubscribed) {
                        mSubscribed.add(chatroomListData);
                    } else {
                        mPublic.add(chatroomListData);
                    }
                }
            }
        }
    }

    public int getChatroomCount() {
        return mUnread.size() + mSubscribed.size() + mAvailable.size() + mPublic.size();
    }

    /**
     * Maps a flat position through the sections in order. With 2 unread and 3 subscribed, position
     * 4 becomes subscribed index 2. An out-of-range position returns null.
     */
    public ChatroomListData getItemAt(int position) {
        ChatroomListData result = null;
        if (position >= 0 && position < getChatroomCount()) {
            if (position < mUnread.size()) {
                result = mUnread.get(position);
            } else {
                position -= mUnread.size();
                if (position < mSubscribed.size()) {
                    result = mSubscribed.get(position);
                } else {
                    position -= mSubscribed.size();
                    if (position < mAvailable.size()) {
                        result = mAvailable.get(position);
                    } else {
                        position -= mAvailable.size();
                        result = mPublic.get(position);
                    }
                }
            }
        }
        return result;
    }

    /**
     * Sorts a ChatroomList in ABC order, with priority of subscribed first items.
     */
    static class ChatroomSortComparator implements Comparator<ChatroomListData> {
        private ChatroomSortComparator() {
        }

        @Override
        public int compare(ChatroomListData chatroom1, ChatroomListData chatroom2) {
            boolean isFirstItemSubscribed = chatroom1.isSubscribed();
            boolean isSecondItemSubscribed = chatroom2.isSubscribed();
            if (isFirstItemSubscribed == isSecondItemSubscribed) {
                // Entries with a null name sort after named entries in the same group. Two unnamed
                // entries compare as equal.
                if (chatroom1.getName() != null && chatroom2.getName() != null) {
                    return chatroom1.getName().compareToIgnoreCase(chatroom2.getName());
                } else if (chatroom1.getName() != null)
                    return -1;
                else if (chatroom2.getName() != null)
                    return 1;
                else
                    return 0;
            } else {
                if (isFirstItemSubscribed)
                    return -1;
                else
                    return 1;
            }
        }
    }
}
