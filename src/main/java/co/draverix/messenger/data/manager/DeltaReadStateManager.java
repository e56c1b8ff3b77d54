package co.draverix.messenger.data.manager;

import timber.log.Timber;

import android.text.TextUtils;

import co.draverix.messenger.data.dao.PeopleDao;
import co.draverix.messenger.data.entity.ChatEvent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import unnamed.AtomKeys;
import unnamed.AtomListenerAdapter;
import unnamed.AtomUpdate;
import unnamed.ChatEventMapper2;
import unnamed.ChatIds;
import unnamed.Counter;
import unnamed.ChatSyncDependencies;
import unnamed.DeltaEngine;
import unnamed.DeltaException;
import unnamed.DeltaMutation;
import unnamed.NotificationSettingsDialogs;
import unnamed.SettingsNode;
import unnamed.JsonObject;

/**
 * Keeps the "unreadMessages/<chatId>/<eventId>" markers in step with the current user's read
 * pointer and writes delivered/read receipts onto "chatMessages" entries.
 */
public class DeltaReadStateManager {

    private DeltaEngine mDeltaEngine;
    private ChatSyncDependencies mCurrentUser;
    private PeopleDao mPeopleDao;

    @Inject
    public DeltaReadStateManager(DeltaEngine deltaEngine, ChatSyncDependencies currentUser,
                    PeopleDao peopleDao) {
        this.mDeltaEngine = deltaEngine;
        this.mCurrentUser = currentUser;
        this.mPeopleDao = peopleDao;

        // Each instance registers its own listener here, and the factory builds a new instance on
        // every get(), so more than one instance means the same atom is handled more than once.
        this.mDeltaEngine.addListener(new AtomListenerAdapter() {
            @Override
            public void onAfterApplyAtom(AtomUpdate atomUpdate) {
                List<String> keyParts = atomUpdate.path;
                // Path is "userRead/<userId>/<chatId>". Only the current user's read pointer
                // clears local markers.
                if (!TextUtils.equals(keyParts.get(1), mCurrentUser.getUserId())) {
                    return;
                }
                String chatId = keyParts.get(2);
                JsonObject object = atomUpdate.merge;
                if (object.size() <= 0) {
                    return;
                }
                // A value without a "message" entry yields "" and ends handling here.
                String lastReadEvent = object.optString("message", "");
                if (TextUtils.isEmpty(lastReadEvent)) {
                    return;
                }
                DeltaMutation mutation = null;
                try {
                    List<String> chatEventIds = getUnreadEventsFor(chatId);
                    List<String> eventsToMarkRead = new ArrayList<>();

                    for (String eventId : chatEventIds) {
                        // Every unread event for which isBeforeOrEqual(lastReadEvent, eventId)
                        // holds loses its marker. Later events stay unread.
                        boolean isBefore = ChatEventMapper2.isBeforeOrEqual(lastReadEvent, eventId);
                        if (isBefore) {
                            // Created lazily so no empty mutation is applied when nothing
                            // qualifies.
                            if (mutation == null) {
                                mutation = new DeltaMutation();
                            }
                            mutation.setBasePath("unreadMessages", chatId);
                            mutation.delete(eventId);
                            // Only group or user chats get read receipts. Other chats just lose
                            // the local marker.
                            if (ChatIds.isGroupOrUser(chatId)) {
                                eventsToMarkRead.add(eventId);
                            }
                        }
                    }

                    // Markers are removed before receipts are sent, so the local state changes
                    // even if the receipt step returns early.
                    if (mutation != null) {
                        mDeltaEngine.applyMutation(mutation);
                    }

                    if (eventsToMarkRead.size() > 0) {
                        markEventsRead(chatId, eventsToMarkRead);
                    }


                } catch (DeltaException ex) {
                    // If getUnreadEventsFor or applyMutation throws, no receipts are sent for this
                    // update.
                    Timber.e(ex, "onAfterApplyAtom(): ");
                }
            }
        }, "userRead", "+", "+");
    }

    /**
     * Muted chats never get unread markers.
     */
    public void addUnreadEvent(ChatEvent entity) {
        if (NotificationSettingsDialogs.isMuted(entity.chatId)) {
            return;
        }

        // Only messages from other users that have visible content and a message type count as
        // unread.
        if (!entity.isUserSender(mCurrentUser.user) && entity.hasVisibleContent() && ChatIds.isMessageType(entity.type)) {
            mDeltaEngine.mergeValue(true, 1, "unreadMessages", entity.chatId, entity.id);
        }
    }

    public long getUnreadCountFor(String chatId) {
        return mDeltaEngine.getCount(100, "unreadMessages", chatId);
    }

    /**
     * Never returns null. The list is empty when the chat has no markers.
     */
    public List<String> getUnreadEventsFor(String chatId) {
        List<String> keys = new ArrayList<String>();
        List<SettingsNode> nodes = mDeltaEngine.getChildren("unreadMessages", chatId);
        if (nodes != null) {
            for (SettingsNode node : nodes) {
                keys.add(node.getName());
            }
        }
        return keys;
    }

    /**
     * Returns one node per id, in the same order. Callers must skip null entries.
     */
    private List<SettingsNode> getMessageObjectsForIds(String chatId, List<String> messageIds) {
        List<String> keys = new ArrayList<>();

        for(String id : messageIds) {
           keys.add(AtomKeys.build("chatMessages", chatId, id));
        }

        return mDeltaEngine.getNodes(keys);
    }

    private void markEvents(String chatId, List<String> messageIds, String property) {
        // In one-to-one chats nothing is written while the other user is blocked or is not a
        // contact.
        if (chatId.startsWith("usr-")) {
            String otherUserId = ChatIds.getOtherUserId(chatId, mCurrentUser.getUserId());
            if (mPeopleDao.isUserBlocked(otherUserId) || !mPeopleDao.isUserContact(otherUserId)) {
                return;
            }
        }

        try {
            DeltaMutation deltaMutation = null;
            List<SettingsNode> nodes = getMessageObjectsForIds(chatId, messageIds);
            if (nodes != null) {
                // One timestamp is shared by every message written in this batch.
                long time = System.currentTimeMillis() + Counter.count;
                for (SettingsNode node : nodes) {
                    if (node != null) {
                        String sender = node.getStringAt("sender");
                        // Messages with no sender and the user's own messages get no receipt.
                        if (TextUtils.isEmpty(sender)) {
                            continue;
                        }
                        if (TextUtils.equals(mCurrentUser.getUserId(), sender)) {
                            continue;
                        }
                        SettingsNode deliverNode = node.getChild(property);
                        if (deliverNode.exists()) {
                            // A value of -1 means the current user has no timestamp yet. An
                            // existing one is never overwritten.
                            long timeSet = deliverNode.getLong(-1, mCurrentUser.getUserId());
                            if (timeSet != -1) {
                                continue;
                            }
                        }
                        if (deltaMutation == null) {
                            deltaMutation = new DeltaMutation();
                        }
                        // Writes "chatMessages/<chatId>/<messageId>/<property>/<userId>" = time.
                        deltaMutation.setBasePath("chatMessages", chatId, node.getName(), property);
                        deltaMutation.merge(time, mCurrentUser.getUserId());
                    }
                }

                if (deltaMutation != null) {
                    mDeltaEngine.commitMutation(deltaMutation);
                }
            }
        } catch (DeltaException ex) {
            Timber.e(ex, "markEvents(): ");
        }
    }

    public void markEventsDelivered(String chatId, List<String> messageIds) {
        Timber.d("markEventsDelivered() called with: chatId = [" + chatId + "], messageIds = [" + messageIds + "]", new Object[0]);
        markEvents(chatId, messageIds, "delivered");
    }

    public void markEventsRead(String chatId, List<String> eventIds) {
        Timber.d("markEventsRead() called with: chatId = [" + chatId + "], messageIds = [" + eventIds + "]", new Object[0]);
        markEvents(chatId, eventIds, "read");
    }


    /**
     * Returns whether a marker existed before the delete. The delete runs either way.
     */
    public boolean removeUnreadMarker( String chatId, String messageId) {
        Timber.d("removeUnreadMarker() called with: chatId = [" + chatId + "], messageId = [" + messageId + "]", new Object[0]);
        boolean wasUnread = mDeltaEngine.hasValue("unreadMessages", chatId, messageId);
        mDeltaEngine.deletePath(true, "unreadMessages", chatId, messageId);
        return wasUnread;
    }
}
