/*
 * Turns changes to the delta engine's chatMessages tree into chat events for the rest of the app
 * and keeps a per-chat message index in step with attachments. The constructor registers two
 * listeners: one on every attachment path, which updates chatMessageIndex and chatMessageTypeIndex
 * and reacts to hidden attachments, and one on each chat's message map. That second listener
 * records, before an atom is applied, which message keys do not exist yet, and afterwards posts
 * new, updated, delivered and read events and updates unread and delivery state; mNewMessages
 * carries the keys between the two hooks. The paging methods read message nodes from the engine,
 * resolve the users they mention through PeopleManager and only then map the nodes to ChatEvent
 * objects.
 */
package co.draverix.messenger.data.manager;

import de.greenrobot.event.EventBus;
import bolts.Task;
import bolts.Continuation;

import android.text.TextUtils;

import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.dao.ChatDao;
import co.draverix.messenger.data.dao.DeltaEventDao;
import co.draverix.messenger.data.entity.ChatEvent;
import co.draverix.messenger.data.entity.EventType;
import co.draverix.messenger.data.entity.UserStub;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import unnamed.AtomKeys;
import unnamed.AtomListener;
import unnamed.AtomListenerAdapter;
import unnamed.AtomUpdate;
import unnamed.ChatEventMapper2;
import unnamed.ChatIds;
import unnamed.ChatSyncDependencies;
import unnamed.DeltaEngine;
import unnamed.DeltaException;
import unnamed.DeltaMutation;
import timber.log.Timber;
import unnamed.PrefsStore;
import unnamed.SettingsNode;
import unnamed.JsonObject;

public class DeltaEventManager extends BaseEventManager<DeltaEventDao> {

    /**
     * Source of all chat message data; both listeners and every paging method read from it, and
     * updateMessageIndex writes index mutations back into it.
     */
    protected DeltaEngine mDeltaEngine;

    private ChatStateManager mChatStateManager;
    private ChatDao mChatDao;
    private DeltaReadStateManager mReadStateManager;
    /**
     * Holds AtomKeys.buildKey(chatId, messageKey) for messages that were absent before a delivery
     * atom; the after hook removes each key it iterates, so an entry lives only between the two
     * hooks of one atom.
     */
    private Set<String> mNewMessages;
    /**
     * Registered for chatMessages/<chatId> paths, so the merge keys it sees are message ids within
     * one chat.
     */
    private final AtomListener mDeliveredListener;

    @Inject
    public DeltaEventManager(EventBus eventBus,
                             DeltaEngine deltaEngine,
                             ChatSyncDependencies currentUser,
                             DeltaEventDao eventDao,
                             FileManager fileManager,
                             PeopleManager peopleManager,
                             KeyValueStore kvStore,
                             ChatStateManager chatStateManager,
                             DeltaReadStateManager readStateManager,
                             ChatDao chatDao) {
        super(currentUser, eventBus, eventDao, fileManager, peopleManager, kvStore);

        mDeltaEngine = deltaEngine;
        mChatStateManager = chatStateManager;
        mReadStateManager = readStateManager;
        mChatDao = chatDao;
        mNewMessages = new HashSet<>();

        // Keeps the message index in sync with attachment changes and handles hidden attachments.
        mDeltaEngine.addListener(new AtomListenerAdapter() {
            @Override
            public void onAfterApplyAtom(AtomUpdate atom) {
                JsonObject data = atom.merge;
                List<String> path = atom.path;
                // The path has the shape chatMessages/<chatId>/<messageId>/attachments/<key>, so
                // index 1 is the chat and index 2 the message.
                final String chatId = path.get(1);
                final String messageId = path.get(2);

                try {
                    // Runs before the hidden handling; any exception it throws other than the
                    // DeltaException it handles itself skips that handling, since both share this
                    // try block.
                    updateMessageIndex(atom);

                    if(data.getBoolean("hidden")) {
                        ChatEvent event = getEvent(chatId, messageId);

                        // The chat list is refreshed only when an unread marker was actually
                        // removed, while the message is re-posted as updated whenever it can still
                        // be loaded.
                        if(mReadStateManager.removeUnreadMarker(chatId, messageId)) {
                            post(new ChatManager.ChatsModified(chatId));
                        }

                        if(event != null) {
                            post(new EventUpdated(event));
                        }
                    }
                } catch (Exception e) {
                    Timber.e(e, "onAfterApplyAtom(CHAT_MESSAGE_INDEX): ");
                }
            }
        }, new String[]{"chatMessages", "+", "+", "attachments", "+"});

        mDeliveredListener = new AtomListenerAdapter() {
            @Override
            public void onBeforeApplyAtom(AtomUpdate atom) {
                // Logs the whole atom only when the delta_debug preference is on, otherwise only
                // its path.
                Timber.d("onBeforeApplyAtom(DELIVERY) called with: atom = [" + (PrefsStore.getBoolean("delta_debug") ? atom : atom.path) + "]");

                String chatId = atom.path.get(1);

                Iterator<String> keyIt = atom.merge.keys();

                // Messages that do not exist yet before this atom is applied are remembered as new.
                while (keyIt.hasNext()) {
                    String key = keyIt.next();

                    // This check has to run before the atom is applied, while a message created by
                    // this atom still has no key node; that is what separates new messages from
                    // updates.
                    if(!mDeltaEngine.hasValue(new String[]{"chatMessages", chatId, key, "key"})) {
                        mNewMessages.add(AtomKeys.buildKey(chatId, key));
                    }
                }
            }

            @Override
            public void onAfterApplyAtom(AtomUpdate atom) {
                Timber.d("onAfterApplyAtom(DELIVERY) called with: atom = [" + (PrefsStore.getBoolean("delta_debug") ? atom : atom.path) + "]");

                String chatId = atom.path.get(1);
                // Message ids are collected for the delivered and read marking at the end only
                // when ChatIds.isGroupOrUser returns true for this chat.
                boolean isGroup = ChatIds.isGroupOrUser(chatId);

                JsonObject data = atom.merge;
                Iterator<String> keyIt = data.keys();
                List<String> ids = new ArrayList<>();
                // TextUtils.equals accepts a null active chat id, which then simply never matches.
                boolean isActiveChat = TextUtils.equals(mChatStateManager.getActiveChatId(), chatId);

                while (keyIt.hasNext()) {
                    String key = keyIt.next();
                    String keyString = AtomKeys.buildKey(chatId, key);
                    // Removing the key consumes the marker left by the before hook, so
                    // isNewMessage is true only for messages first seen in this atom.
                    boolean isNewMessage = mNewMessages.remove(keyString);

                    if(isGroup) {
                        ids.add(key);
                    }

                    if(isActiveChat) {
                        JsonObject messageDelta = data.optObject(key);
                        JsonObject deliverDelta = messageDelta != null ? messageDelta.optObject("delivered") : null;

                        // Delivered and read events are posted only for the open chat, and only
                        // when that field's delta is a non-empty object.
                        if(deliverDelta != null && (deliverDelta.size() > 0)) {
                            post(new EventDelivered(chatId, key));
                        }

                        JsonObject readDelta = messageDelta != null ? messageDelta.optObject("read") : null;

                        if(readDelta != null && (readDelta.size() > 0)) {
                            post(new EventRead(chatId, key));
                        }
                    }

                    // Looked up once per message key, before the event is loaded.
                    String lastReadId = mChatDao.getLastReadMessageIdForChat(chatId);

                    try {
                        ChatEvent event = getEvent(chatId, key);

                        if(event != null) {
                            if(event.type == EventType.USER_ADDED) {
                                mChatStateManager.clearDeleteFlag(chatId);
                            }

                            if(isNewMessage) {
                                // Example: a new message in a background chat is marked unread
                                // when the chat has no last-read id, or when
                                // ChatEventMapper2.isBefore(key, lastReadId) is true; a message in
                                // the active chat is never marked unread here.
                                if(!isActiveChat && (TextUtils.isEmpty(lastReadId) || ChatEventMapper2.isBefore(key, lastReadId))) {
                                    Timber.d("onAfterApplyAtom(): Marking %s.%s as unread", chatId, key);

                                    mReadStateManager.addUnreadEvent(event);
                                }

                                // Unread state is still recorded for a deleted chat, but the
                                // NewEvent post is suppressed.
                                if(!mChatStateManager.wasChatDeleted(chatId)) {
                                    post(new NewEvent(event, isPostingEnabled()));
                                }
                            } else {
                                // Messages that already existed before the atom are reported as
                                // updated, never as new.
                                post(new EventUpdated(event));
                            }
                        }
                    } catch (Exception e) {
                        // A message that fails to load is logged and skipped, so the rest of the
                        // atom's messages are still processed.
                        Timber.e(e, "onAfterApplyAtom(): Unable to load event %s.%s! NEXT!", chatId, key);
                    }
                }

                // Delivery and read marks are sent once per atom for all collected ids, after the
                // loop, rather than once per message.
                if(ids.size() > 0) {
                    mReadStateManager.markEventsDelivered(chatId, ids);

                    if(isActiveChat) {
                        mReadStateManager.markEventsRead(chatId, ids);
                    }
                }
            }
        };
        // With the pattern chatMessages/<chatId>, the handler reads the chat id from path index 1
        // and treats each merge key as a message id.
        mDeltaEngine.addListener(mDeliveredListener, new String[]{"chatMessages", "+"});
    }

    /**
     * Updates the message index for an attachment atom. An attachment whose mime type maps to an
     * indexed type is merged into /chatMessageIndex and /chatMessageTypeIndex; a hidden attachment
     * is removed from both. Messages with more than one attachment are skipped.
     */
    private void updateMessageIndex(AtomUpdate atom) {
        Timber.d("onAfterApplyAtom(CHAT_MESSAGE_INDEX) called with: atom = [" + atom.path + "]");

        JsonObject data = atom.merge;
        List<String> path = atom.path;
        final String chatId = path.get(1);
        final String messageId = path.get(2);
        // Path index 4 is the attachment key, stored under the message id in both indexes.
        final String attachmentKey = path.get(4);

        // Read all attachment and check if it is 1 or more. If more than one, return.
        List<SettingsNode> attachments = mDeltaEngine.getChildren("chatMessages",
                chatId, messageId, "attachments"
        );

        // A null attachment list is treated like a single attachment and falls through to
        // indexing.
        if(attachments != null && attachments.size() > 1) {
            Timber.d("onAfterApplyAtom(CHAT_MESSAGE_INDEX): %s.%s has more than one attachment. "
                    + "Ignore indexation, as we only index on the message level, so this should "
                    + "already be indexed", chatId, messageId);

            return;
        }

        // A missing mime becomes the empty string, which selects the hide-or-ignore branch below.
        String mimeType = data.optString("mime", "");

        if(!TextUtils.isEmpty(mimeType)) {
            EventType type = ChatEventMapper2.toEventType(mimeType);

            if(shouldTypeBeIndexed(type)) {
                Timber.d("onAfterApplyAtom(CHAT_MESSAGE_INDEX): mime %s will be indexed", type);

                try {
                    DeltaMutation msgDeltaMutation = new DeltaMutation(
                            "chatMessageIndex", chatId, type.name()
                    );

                    // Both writes key the entry by message id and attachment key; the type index
                    // stores the type name so it can be found again when the attachment is hidden.
                    // Example: a picture attachment a1 on message m5 in chat c is written under
                    // chatMessageIndex/c/MESSAGE_PICTURE and chatMessageTypeIndex/c with the name
                    // MESSAGE_PICTURE.
                    msgDeltaMutation.merge(1, messageId, attachmentKey);

                    msgDeltaMutation.setBasePath("chatMessageTypeIndex", chatId);
                    msgDeltaMutation.merge(type.name(), messageId, attachmentKey);

                    // Both index writes are applied together as one mutation.
                    mDeltaEngine.apply(msgDeltaMutation);
                } catch (DeltaException e) {
                    Timber.e(e, "onAfterApplyAtom(CHAT_MESSAGE_INDEX): Creating message index error:");
                }
            } else {
                Timber.d("onAfterApplyAtom(CHAT_MESSAGE_INDEX): mime %s will NOT be indexed", type);
            }
        } else {
            Timber.d("onAfterApplyAtom(CHAT_MESSAGE_INDEX) no mimeType provided with: atom = [" + atom.path + "]");

            if(data.getBoolean("hidden")) {
                Timber.d("onAfterApplyAtom(CHAT_MESSAGE_INDEX) attachment hidden for atom = [" + atom.path + "]");

                // To remove an entry, the type recorded earlier in
                // chatMessageTypeIndex/chatId/messageId at attachmentKey is needed. Without it,
                // nothing is deleted.
                SettingsNode typeNode = mDeltaEngine.getNode(new String[]{"chatMessageTypeIndex",
                        chatId, messageId}
                );

                if(typeNode != null) {
                    String typeKey = typeNode.getStringAt(attachmentKey);

                    if(!TextUtils.isEmpty(typeKey)) {
                        try {
                            DeltaMutation msgDeltaMutation = new DeltaMutation(
                                    "chatMessageIndex", chatId, typeKey
                            );
                            // Deletes the whole message entry from that type's index, then only
                            // this attachment's entry from the type index.
                            msgDeltaMutation.delete(messageId);

                            msgDeltaMutation.setBasePath("chatMessageTypeIndex",
                                    chatId, messageId
                            );
                            msgDeltaMutation.delete(attachmentKey);

                            mDeltaEngine.apply(msgDeltaMutation);
                        } catch (DeltaException e) {
                            Timber.e(e, "onAfterApplyAtom(CHAT_MESSAGE_INDEX): Hide message index error:");
                        }
                    }
                }
            } else {
                Timber.d("onAfterApplyAtom(CHAT_MESSAGE_INDEX) Neither mime nor hidden flag "
                        + "provided! atom = [" + atom + "]");
            }
        }
    }

    /**
     * Seven message types get an index entry; any other type that the mime maps to is logged and
     * skipped.
     */
    private boolean shouldTypeBeIndexed(EventType type) {
        return (type == EventType.MESSAGE_AUDIO
                || type == EventType.MESSAGE_DRAWING
                || type == EventType.MESSAGE_GIF
                || type == EventType.MESSAGE_PICTURE
                || type == EventType.MESSAGE_TEXT
                || type == EventType.MESSAGE_VIDEO
                || type == EventType.MESSAGE_DRAWING_LEGACY);
    }

    @Override
    public void bulkSave(List<ChatEvent> events) {
        for(ChatEvent event : events) {
            update(event, null);
        }
    }

    @Override
    public void update(ChatEvent event, String chatId) {
        mEventDao.update(event);
    }

    @Override
    public Task<List<ChatEvent>> getPageRemote(final String chatId, String startId, long pageSize) {
        return mDeltaEngine.fetchChildren(startId, pageSize, new String[]{"chatMessages", chatId}).onSuccessTask(
                new Continuation<List<SettingsNode>, Task<List<ChatEvent>>>() {
                    @Override
                    public Task<List<ChatEvent>> then(Task<List<SettingsNode>> task) throws Exception {
                        return resolveUsers(task.getResult());
                    }
                }
        );
    }

    @Override
    public Task<List<ChatEvent>> getPageLocal(String chatId, String startId, long pageSize) {
        List<SettingsNode> deltaObjects = mDeltaEngine.getChildrenFrom(startId, pageSize,
                new String[]{"chatMessages", chatId}
        );

        return resolveUsers(deltaObjects);
    }

    @Override
    public Task<List<ChatEvent>> getPage(String chatId, String startId, long pageSize) {
        Timber.d("getPage() called with: chatId = [" + chatId + "], startId = [" + startId + "], pageSize = [" + pageSize + "]");

        return mDeltaEngine.getChildrenPaged(startId, pageSize, new String[]{"chatMessages", chatId}).onSuccessTask(new Continuation<List<SettingsNode>, Task<List<ChatEvent>>>() {
            @Override
            public Task<List<ChatEvent>> then(Task<List<SettingsNode>> task) throws Exception {
                return resolveUsers(task.getResult());
            }
        });
    }

    /**
     * Resolve list of chat events' users.
     * @param deltaObjects list of events
     * @return events
     */
    protected Task<List<ChatEvent>> resolveUsers(final List<SettingsNode> deltaObjects) {
        // for "easy" users resolving build set of needed users
        Set<UserStub> userStubs = new HashSet<>();
        // A null node list produces no stubs, an already-completed resolution and then whatever
        // toChatEvents returns for null.
        if(deltaObjects != null) {
            for (SettingsNode node : deltaObjects) {
                String userId = node.getStringAt("sender");
                if(userId != null) {
                    // Collected into a set so that users mentioned repeatedly across the page are
                    // requested together in one call.
                    userStubs.add(new UserStub(userId, 0));
                }

                List<SettingsNode> attachmentNodes = node.getChild(new String[]{"attachments"}).getChildren();
                if(attachmentNodes != null) {
                    for (SettingsNode attachment : attachmentNodes) {
                        String mime = attachment.getStringAt("mime");
                        // Only invite, add and leave attachments contribute users, taken from the
                        // child node names under data/users.
                        if ("invite".equals(mime)
                                || "add".equals(mime)
                                || "leave".equals(mime)) {
                            List<SettingsNode> usersNodes = attachment.getChild(new String[]{"data"})
                                    .getChild(new String[]{"users"}).getChildren();
                            if(usersNodes != null) {
                                for (SettingsNode userNode : usersNodes) {
                                    userStubs.add(new UserStub(userNode.getName(), 0));
                                }
                            }
                        }
                    }
                }
            }
        }

        Task<Void> resolveUsers;
        if(userStubs.size() > 0) {
            Timber.d("resolveUsers(): Resolving %d users", userStubs.size());
            // The resolved result is discarded with makeVoid; only the completion of resolution
            // matters before mapping.
            resolveUsers = mPeopleManager.resolveUserStubs(new ArrayList<>(userStubs), false).makeVoid();
        } else {
            resolveUsers = Task.forResult((Void) null);
        }

        // continueWithTask runs even when resolution failed or was cancelled, so the events are
        // still mapped when users could not be resolved.
        return resolveUsers.continueWithTask(new Continuation<Void, Task<List<ChatEvent>>>() {
            @Override
            public Task<List<ChatEvent>> then(Task<Void> task) throws Exception {
                return Task.forResult(ChatEventMapper2.toChatEvents(deltaObjects));
            }
        });
    }

    public void markMessageFailed(String chatId, String messageId) {
        // Records a failed send as the value 1 at failedChatMessages/<chatId>/<messageId>;
        // markMessageSucceeded deletes the same path, so the two calls set and clear one entry.
        mDeltaEngine.mergeValue(
                true, 1,
                new String[]{"failedChatMessages",
                chatId,
                messageId}
        );
    }

    public void markMessageSucceeded(String chatId, String messageId) {
        mDeltaEngine.deletePath(true,
                new String[]{"failedChatMessages",
                chatId,
                messageId}
        );
    }
}
