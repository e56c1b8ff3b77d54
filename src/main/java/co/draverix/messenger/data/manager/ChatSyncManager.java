/*
 * Drives incremental sync against the DeltaEngine and announces its progress on the EventBus. A
 * subscribed ConnectionStatus or a loaded user starts syncInternal, which posts a sticky SYNCING
 * status, syncs from the stored offset, saves the returned offset, then runs initAdditionalPaths
 * to fetch the user's chat lists, chat metadata and chat members. When that chain ends, with or
 * without error, it posts NOT_SYNCING, SyncCompleted and a contact reload. mInited, mInitTask and
 * mInitGeneration together keep the init chain from running twice at once and from writing state
 * after the user is cleared.
 */
package co.draverix.messenger.data.manager;

import android.os.Handler;

import co.draverix.messenger.ui.contacts.contactList.ContactFragment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import unnamed.ProfileDependencies;
import unnamed.AtomKeys;
import unnamed.ChatIds;
import bolts.Continuation;
import unnamed.DeltaEngine;
import unnamed.DeltaException;
import unnamed.DeltaQuery;
import unnamed.DeltaSync;
import de.greenrobot.event.EventBus;
import unnamed.Handlers;
import unnamed.IdGenerator;
import unnamed.Analytics;
import unnamed.JsonObject;
import timber.log.Timber;
import unnamed.ChatSyncDependencies;
import unnamed.SettingsNode;
import unnamed.SimpleEvent;
import unnamed.ConnectionStatus;
import bolts.Task;

public class ChatSyncManager {
    private static final String TAG = "ChatSyncManager";

    public static final String KEY_AT_LEAST_ONE_SYNC = "syncManager:AtLeastOneSync";

    /**
     * Values carried by SyncStatusChanged; its toString maps them back to names.
     */
    public static final int SYNCING = 0;
    public static final int NOT_SYNCING = 1;

    private EventBus mEventBus;
    private DeltaEngine mDeltaEngine;
    private ChatSyncDependencies mCurrentUser;
    private ChatListManager mChatListManager;
    private PeopleManager mPeopleManager;
    private DeviceDataProvider mDeviceDataProvider;

    /**
     * Tail of the running init chain; while it is non-null, initAdditionalPaths won't start
     * another chain.
     */
    private Task<Void> mInitTask;
    /**
     * Becomes true only when an init chain of the current generation finishes without fault.
     */
    private boolean mInited;

    private Handler mHandler;

    private boolean mSyncing;

    /**
     * Each init chain captures this value when it starts and discards its result if the value has
     * changed by the time it ends.
     */
    private int mInitGeneration;

    /**
     * A new id for each syncInternal call, read through getSyncToken; null until the first sync.
     */
    private String mSyncToken;

    @Inject
    public ChatSyncManager(EventBus eventBus, PeopleManager peopleManager, DeltaEngine deltaEngine, DeviceDataProvider deviceDataProvider, ChatSyncDependencies currentUser, ChatListManager chatListManager) {
        mEventBus = eventBus;
        mDeltaEngine = deltaEngine;
        mPeopleManager = peopleManager;
        mDeviceDataProvider = deviceDataProvider;
        mCurrentUser = currentUser;
        mChatListManager = chatListManager;

        mEventBus.register(this);

        mHandler = Handlers.getBackgroundHandler("chatSyncMng");

        Timber.d("mBackground: %s", mHandler);

        mSyncing = false;
        // Sticky, so subscribers that register later still receive the current status.
        mEventBus.postSticky(new SyncStatusChanged(NOT_SYNCING));
    }

    /**
     * Losing the subscription drops the status to NOT_SYNCING only if a sync is marked running, so
     * repeated disconnects post nothing.
     */
    public void onEventBackgroundThread(ConnectionStatus status) {
        if(status.isSubscribed()) {
            sync();
        } else {
            if(mSyncing) {
                mSyncing = false;
                mEventBus.postSticky(new SyncStatusChanged(NOT_SYNCING));
            }
        }
    }

    public void sync() {
        // Without a DeviceDataProvider there is no stored offset, and nothing is synced.
        if(mDeviceDataProvider != null)
            syncInternal(mDeviceDataProvider.getSyncOffset());
    }

    public void sync(String offset) {
        syncInternal(offset);
    }

    private void syncInternal(String offset) {
        Timber.d("syncInternal() called with: offset = [" + offset + "]");
        // The token changes before the sync starts, even when a DeltaException ends this call
        // early.
        updateSyncToken();
        try {
            DeltaSync sync = new DeltaSync(offset);

            mSyncing = true;
            mEventBus.postSticky(new SyncStatusChanged(SYNCING));

            // The completion step below runs on success and on failure alike, because continueWith
            // runs whatever the state of the task before it.
            mDeltaEngine.sync(sync).continueWithTask(new Continuation<JsonObject, Task<Void>>() {
                @Override
                public Task<Void> then(Task<JsonObject> task) throws Exception {
                    // getResult below throws if the sync faulted, which skips the offset update
                    // and the init and hands the fault to the next step.
                    Timber.d("Sync done...");

                    // Grab next offset
                    String newOffset = task.getResult().getString("body", "");

                    Timber.d("newOffset: %s", newOffset);

                    // A null offset is stored as an empty string rather than as null.
                    mDeviceDataProvider.setSyncOffset(newOffset == null ? "" : newOffset);

                    // This task is awaited, so SyncCompleted is posted only after the init chain,
                    // when one starts, has finished.
                    return initAdditionalPaths();
                }
            }).continueWith(new Continuation<Void, Void>() {
                @Override
                public Void then(Task<Void> task) throws Exception {
                    // Errors are only logged; the status is reset either way.
                    if (task.isFaulted())
                        Timber.e(task.getError(), "Error syncing:");

                    mSyncing = false;
                    mEventBus.postSticky(new SyncStatusChanged(NOT_SYNCING));
                    mEventBus.post(new SyncCompleted());
                    mEventBus.post(new ContactFragment.ReloadContacts());

                    return null;
                }
            });
        } catch(DeltaException e) {
            // The error is reported and swallowed, so callers of sync never see the exception.
            Analytics.logError(new DeltaException("Unable to sync", e));
        }
    }

    private void updateSyncToken() {
        mSyncToken = IdGenerator.generateId();
    }

    public String getSyncToken() {
        return mSyncToken;
    }

    /**
     * Returns an already finished task when init has succeeded, when a chain is still running, or
     * when no user is loaded. Otherwise it fetches whichever of the user's three lists are missing
     * locally, then chains chat queries, member lookup and migration onto that fetch.
     */
    private Task<Void> initAdditionalPaths() {
        if(mInited) {
            Timber.d("initAdditionalPaths(): Already inited! Bailing out");
            return Task.forResult(null);
        }

        Timber.d("initAdditionalPaths(): mInitTask = [%s]", mInitTask);
        Timber.d("initAdditionalPaths(): mCurrentUser = [%s]", mCurrentUser.user);
        if(mInitTask != null || mCurrentUser.user == null) {
            return Task.forResult(null);
        }

        Timber.d("initAdditionalPaths(): The stars are aligned! Querying paths!");

        List<String> paths = new ArrayList<>();

        // Only lists absent from the local store are fetched. When all three are present nothing
        // is queued and mInited stays false, so these checks repeat on every sync.
        if(!mDeltaEngine.hasValue("userChats", mCurrentUser.getUserId()))
            paths.add(AtomKeys.build("userChats", mCurrentUser.getUserId()));

        if(!mDeltaEngine.hasValue("userRead", mCurrentUser.getUserId()))
            paths.add(AtomKeys.build("userRead", mCurrentUser.getUserId()));

        if(!mDeltaEngine.hasValue("blockUsers", mCurrentUser.getUserId()))
            paths.add(AtomKeys.build("blockUsers", mCurrentUser.getUserId()));

        // Filled by the first step and read by the second, so it must exist before the chain is
        // built.
        final Set<String> chatsToQuery = new HashSet<>();
        // Example: the chain captures 2; if the user is cleared meanwhile, the field becomes 3,
        // and the last step sees 2 != 3 and leaves the state alone.
        final int generation = mInitGeneration;

        if(paths.size() > 0) {
            // onSuccessTask skips its body when the previous task faulted and passes the fault on,
            // so a failed fetch goes straight to the migration step.
            mInitTask = mDeltaEngine.fetchNodes(paths, false)
                    .onSuccessTask(new Continuation<List<SettingsNode>, Task<Void>>() {
                        @Override
                        public Task<Void> then(Task<List<SettingsNode>> task) throws Exception {
                            // Reads the user's chat list from the local store, which now includes
                            // anything the fetch brought in.
                            List<SettingsNode> userChats = mDeltaEngine.getChildren("userChats", mCurrentUser.getUserId());

                            DeltaQuery q = null;

                            if(userChats != null) {
                                for (SettingsNode userChat : userChats) {
                                    if (userChat != null) {
                                        String chatId = userChat.getName();

                                        // Chats that already have info are skipped. Each chat
                                        // missing it adds its info, its member list and at most
                                        // one message to a single shared query.
                                        if (!mDeltaEngine.hasValue("chatInfo", chatId)) {
                                            if (q == null)
                                                q = new DeltaQuery();

                                            chatsToQuery.add(chatId);
                                            q.withPath("chatInfo", chatId);
                                            q.withPath("chatUsers", chatId);
                                            q.setLimit(1L, "chatMessages", chatId);
                                        }
                                    }
                                }
                            }

                            Task<Void> queryTask;

                            // q stays null when no chat lacks info, and an already finished task
                            // keeps the chain moving.
                            if(q != null) {
                                Timber.d("initAdditionalPaths(): q = [%s]", q.getJSONOperation().toString());

                                queryTask = mDeltaEngine.query(q, false).makeVoid();
                            } else {
                                Timber.d("initAdditionalPaths(): No paths to query, moving on to next part...");
                                queryTask = Task.forResult(null);
                            }

                            return queryTask;
                        }
                    }).onSuccessTask(new Continuation<Void, Task<Void>>() {
                        @Override
                        public Task<Void> then(Task<Void> task) throws Exception {
                            List<String> chatUsers = new ArrayList<>();

                            for(String chatId : chatsToQuery) {
                                // Only chat ids accepted by ChatIds.isGroupOrUser add members, and
                                // a user who is in several such chats is added once per chat.
                                if(ChatIds.isGroupOrUser(chatId)) {
                                    Timber.d("initAdditionalPaths(): %s is a DM, adding users to list...", chatId);
                                    List<SettingsNode> users = mDeltaEngine.getChildren("chatUsers", chatId);
                                    if(users != null) {
                                        for (SettingsNode userNode : users) {
                                            chatUsers.add(userNode.getName());
                                        }
                                    }
                                }
                            }

                            Task<Void> resolveTask;

                            if(chatUsers.size() > 0) {
                                Timber.d("initAdditionalPaths(): Got %d users to resolve...", chatUsers.size());
                                resolveTask = mPeopleManager.resolveUserIds(chatUsers, false, false).makeVoid();
                            } else {
                                Timber.d("initAdditionalPaths(): No users to query.");
                                resolveTask = Task.forResult(null);
                            }

                            return resolveTask;
                        }
                    }).continueWith(new Continuation<Void, Void>() {
                        @Override
                        public Void then(Task<Void> task) throws Exception {
                            // Migrate chats from the old list to the new one
                            mChatListManager.migrateFromOldList();
                            // Migration runs even after a failed step, and rethrowing keeps the
                            // fault visible to the final step.
                            if (task.isFaulted())
                                throw task.getError();
                            return null;
                        }
                    }).continueWith(new Continuation<Void, Void>() {
                        @Override
                        public Void then(Task<Void> task) throws Exception {
                            if(generation != mInitGeneration) {
                                return null;
                            }
                            if(!task.isFaulted()) {
                                // A fault leaves mInited false, and clearing mInitTask below lets
                                // the next sync retry the whole init.
                                mInited = true;
                            } else {
                                Timber.e(task.getError(), "initAdditionalPaths(): !!! Error !!!");
                            }

                            mInitTask = null;

                            Timber.d("initAdditionalPaths() finished. Success: %b", !task.isFaulted());

                            return null;
                        }
                    });

            // The caller gets the tail of the chain, which completes only after the final step has
            // run.
            return mInitTask;
        } else {
            Timber.d("initAdditionalPaths(): Paths already inited, nothing to do here.");

            return Task.forResult(null);
        }
    }

    /**
     * A newly loaded user triggers a sync, which also starts that user's init.
     */
    public void onEventBackgroundThread(ProfileDependencies.UserLoadedEvent event) {
        sync();
    }

    /**
     * Resets init state so the next user's sync fetches its own paths. A chain still in flight
     * leaves mInitTask and mInited untouched when it ends.
     */
    public void onEventBackgroundThread(ProfileDependencies.UserClearedEvent event) {
        Timber.d("onEventBackgroundThread() called with: event = [" + event + "]");

        // The last step of a running chain compares its captured generation against this
        // incremented value.
        mInitGeneration++;
        mInited = false;
        mInitTask = null;
    }

    /**
     * Carries SYNCING or NOT_SYNCING; it is posted sticky, so the bus keeps the latest one.
     */
    public static class SyncStatusChanged extends SimpleEvent<Integer> {
        public SyncStatusChanged(Integer value) {
            super(value);
        }

        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder("SyncStatusChanged{");
            // get() is unboxed for the comparison, and a value other than the two constants prints
            // as SyncStatusChanged{}.
            if(get() == SYNCING)
                sb.append("SYNCING");
            else if(get() == NOT_SYNCING)
                sb.append("NOT_SYNCING");
            sb.append('}');
            return sb.toString();
        }
    }

    /**
     * Posted without sticky at the end of each sync chain, successful or not.
     */
    public static class SyncCompleted {

    }
}
