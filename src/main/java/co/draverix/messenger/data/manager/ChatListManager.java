/*
 * Moves chat ids left in the local "chatList" node into "userChats/<user>". migrateFromOldList
 * first reads both child lists and collects the ids already present in userChats. It then merges
 * every missing id as a child whose value is its own id, all in a single mutation. After a
 * successful write it deletes the old node, so a repeated call finds nothing to move and returns
 * at once.
 */
package co.draverix.messenger.data.manager;

import android.content.Context;

import co.draverix.messenger.data.dao.DeltaEventDao;

import de.greenrobot.event.EventBus;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import timber.log.Timber;

import unnamed.ChatSyncDependencies;
import unnamed.DeltaEngine;
import unnamed.DeltaException;
import unnamed.DeltaMutation;
import unnamed.SettingsNode;

/**
 * The user's chat list, kept under userChats/<user>. Older versions kept their own list in the
 * local "chatList" node; migrateFromOldList() moves what is still there into userChats.
 */
public class ChatListManager {
    private final DeltaEngine mDeltaEngine;
    private final PeopleManager mPeopleManager;
    private final ChatManager mChatManager;
    private final DeltaReadStateManager mReadStateManager;
    private final ChatSyncDependencies mCurrentUser;
    private final ChatStateManager mChatStateManager;
    private final DeltaEventDao mEventDao;
    private final EventBus mEventBus;
    private final Context mContext;

    @Inject
    public ChatListManager(DeltaEngine deltaEngine, PeopleManager peopleManager, ChatManager chatManager,
                           DeltaReadStateManager readStateManager, ChatSyncDependencies currentUser,
                           ChatStateManager chatStateManager, DeltaEventDao eventDao, EventBus eventBus,
                           Context context) {
        mDeltaEngine = deltaEngine;
        mPeopleManager = peopleManager;
        mChatManager = chatManager;
        mReadStateManager = readStateManager;
        mCurrentUser = currentUser;
        mChatStateManager = chatStateManager;
        mEventDao = eventDao;
        mEventBus = eventBus;
        mContext = context;
    }

    /**
     * Adds the chats of the old list that userChats lacks, then deletes the old list locally.
     */
    public void migrateFromOldList() {
        List<SettingsNode> oldChats = mDeltaEngine.getChildren("chatList");
        String userId = mCurrentUser.getUserId();
        // A missing or empty old list, or no user id, ends the call before any write, so the old
        // node stays in place for a later call.
        if (oldChats == null || oldChats.isEmpty() || userId == null) {
            return;
        }

        // Ids already under userChats; the set lets the loop skip them, so existing entries are
        // never merged again.
        Set<String> chatIds = new HashSet<>();
        List<SettingsNode> userChats = mDeltaEngine.getChildren("userChats", userId);
        if (userChats != null) {
            for (SettingsNode node : userChats) {
                chatIds.add(node.getName());
            }
        }

        try {
            // One mutation gathers every addition, so the engine applies them as a single change
            // rather than one write per chat.
            DeltaMutation mutation = new DeltaMutation("userChats", userId);
            int added = 0;
            for (SettingsNode node : oldChats) {
                String chatId = node.getName();
                if (!chatIds.contains(chatId)) {
                    // Key and value are both the chat id. For example, if the old children are a
                    // and b and userChats already holds b, only a is merged and added ends at 1.
                    mutation.merge(chatId, chatId);
                    added++;
                }
            }
            // When every old chat is already present, this check skips the write entirely.
            if (added > 0) {
                mDeltaEngine.applyMutation(mutation);
            }
            // If applyMutation throws, this line is never reached, so the old list survives for
            // the next attempt. Otherwise it is deleted even when added is 0.
            mDeltaEngine.deletePath(true, "chatList");
            Timber.d("migrateFromOldList(): moved %d chats", added);
        } catch (DeltaException e) {
            Timber.e(e, "migrateFromOldList(): ");
        }
    }
}
