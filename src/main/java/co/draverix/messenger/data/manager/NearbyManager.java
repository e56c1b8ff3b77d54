/*
 * Tracks the current user's nearby chatroom and its member list, and keeps both in step with
 * DeltaEngine updates and the device location. The constructor registers on the EventBus, adds two
 * atom listeners and starts a repeating refresh on a handler. A change of the user's nearby chat
 * key, or a loaded-user event, leads to loadChatroomData. That method puts a fresh NearbyChatroom
 * in mData, fills its creation time and users, and posts events. Member lists are resolved through
 * PeopleManager, given distances from mLocation, completed with the local user and sorted before
 * they are posted as NearbyUsersChanged. Opt-out and mute state live in the KeyValueStore, so they
 * outlast this instance.
 */
package co.draverix.messenger.data.manager;

import android.app.Activity;
import android.location.Location;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import co.draverix.inbox_views.R;
import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.entity.LocalUser;
import co.draverix.messenger.data.entity.NearbyChatroom;
import co.draverix.messenger.data.entity.NearbyUser;
import co.draverix.messenger.data.entity.User;
import co.draverix.messenger.data.events.NearbyEvents;
import co.draverix.messenger.ui.chat.ChatScreenView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import unnamed.ProfileDependencies;
import unnamed.AtomListenerAdapter;
import unnamed.AtomUpdate;
import unnamed.Analytics;
import bolts.Continuation;
import unnamed.ContactDetailView;
import unnamed.ConnectionStatus;
import unnamed.ChatSyncDependencies;
import unnamed.DeltaEngine;
import de.greenrobot.event.EventBus;
import unnamed.Handlers;
import unnamed.JsonObject;
import com.afollestad.materialdialogs.MaterialDialog;

import timber.log.Timber;
import unnamed.SettingsNode;
import bolts.Task;
import unnamed.UnblockUserAction;
import unnamed.WaveManager;

public class NearbyManager {

    /**
     * Delay before an init retry: 10 * 1000 = 10,000 ms, so 10 s.
     */
    private static final int CHAT_INIT_DELAY = 10 * 1000;
    /**
     * Period of the member refresh cycle: 30 * 1000 = 30,000 ms, so 30 s.
     */
    private static final int USER_UPDATE_DELAY = 30 * 1000;

    /**
     * KeyValueStore key of the opt-out flag read by hasUserOptedOut; a missing key counts as not
     * opted out.
     */
    private static final String KEY_USER_OPTED_OUT = "nearby:opt_out";

    /**
     * Key of the stored mute end time in epoch ms; it is removed on unmute.
     */
    private static final String KEY_NEARBY_MUTED_UNTIL = "nearby:muted:until";

    private DeltaEngine mDeltaEngine;
    private KeyValueStore mKVStore;
    private ChatSyncDependencies mCurrentUser;
    private PeopleManager mPeopleManager;
    private EventBus mEventBus;
    private WaveManager mWaveManager;
    private UnblockUserAction mChatCreator;
    /**
     * Last location given to updateNearbyUserDistances. While it is null, new NearbyUser entries
     * get no distance update.
     */
    private Location mLocation;
    /**
     * Becomes true after the first subscribed ConnectionStatus, so that path requests the nearby
     * node once per instance.
     */
    private boolean mInited;

    /**
     * The chatroom being shown, possibly null before the first load. loadChatroomData replaces it
     * with a new object each time it accepts an id.
     */
    private NearbyChatroom mData;

    private String mCurrentChatId;

    /**
     * Both runnables are posted on this handler, so it must be set before the first schedule call.
     */
    private Handler mHandler;

    /**
     * Epoch ms at which the mute ends, or -1 when not muted. It is loaded in the constructor so a
     * mute persists.
     */
    private long mMutedUntil;

    @Inject
    public NearbyManager(final DeltaEngine deltaEngine, final KeyValueStore kvStore, final ChatSyncDependencies user, final PeopleManager peopleManager, final WaveManager waveManager, final UnblockUserAction creator, final EventBus eventBus) {
        mDeltaEngine = deltaEngine;
        mCurrentUser = user;
        mPeopleManager = peopleManager;
        mEventBus = eventBus;
        mKVStore = kvStore;
        mWaveManager = waveManager;
        mChatCreator = creator;

        // -1 is the default when the key is missing, which isMuted treats as not muted.
        mMutedUntil = mKVStore.getLong(KEY_NEARBY_MUTED_UNTIL, -1);

        // The check keeps this instance from being registered twice, so the
        // onEventBackgroundThread methods below are subscribed once.
        if (!mEventBus.isRegistered(this)) {
            mEventBus.register(this);
        }

        // Watches the user's nearby chat pointer. A merged update whose key differs from the
        // loaded chatroom id triggers a reload, while repeats of the same key are ignored.
        mDeltaEngine.addAtomListener(new AtomListenerAdapter() {
            @Override
            public void onAfterApplyAtom(final AtomUpdate op) {
                Timber.d("onAfterApplyAtom() called with: atom = [" + op + "]");
                JsonObject value = op.merge;

                // Merges without a key field leave mData as it is.
                if (value.has("key")) {
                    String nearbyId = value.getString("key");
                    if (mData == null || !TextUtils.equals(mData.getId(), nearbyId)) {
                        Timber.d("Nearby Update: Initing data for %s", nearbyId);
                        loadChatroomData(nearbyId);
                    }
                }
            }
        }, "user:chats:nearby", "+");

        // Watches presence entries; path segments 1 and 2 give the chat id and the user id.
        mDeltaEngine.addAtomListener(new AtomListenerAdapter() {
            @Override
            public void onAfterApplyAtom(final AtomUpdate op) {
                List<String> desc = op.path;
                final String chatId = desc.get(1);
                final String userId = desc.get(2);

                // Changes to the current user's own presence are skipped. For others, a refresh
                // runs only when chat:users:nearby holds no node for that user in that chat.
                if (!TextUtils.equals(mCurrentUser.getUserId(), userId)) {
                    boolean locallyMuted = mDeltaEngine.hasNode("chat:users:nearby", chatId, userId);

                    if (!locallyMuted) {
                        updateNearbyUserInfo(chatId, userId);
                    }
                }
            }
        }, "presenceContext", "+", "+");

        // The handler is created before scheduleNearbyUserUpdate, which posts on it.
        mHandler = Handlers.getBackgroundHandler("nearbyManager");

        scheduleNearbyUserUpdate();
    }

    /**
     * Reschedules itself only after the refresh task ends, on success or failure, so refreshes
     * never overlap. While there is no chatroom id it keeps checking every USER_UPDATE_DELAY. The
     * cycle stops once the user opted out. setHasUserOptedOut(false) starts it again.
     */
    private Runnable mUserUpdateRunnable = new Runnable() {
        @Override
        public void run() {
            Timber.d("Executing mUserUpdateRunnable");
            if (mData != null && !TextUtils.isEmpty(mData.getId()) && !hasUserOptedOut()) {
                updateNearbyChatUsers(mData.getId())
                        .continueWith(new Continuation<Void, Void>() {
                            @Override
                            public Void then(Task<Void> task) throws Exception {
                                scheduleNearbyUserUpdate();
                                return null;
                            }
                        });
            } else if (!hasUserOptedOut()) {
                scheduleNearbyUserUpdate();
            }
        }
    };

    /**
     * removeCallbacks first leaves at most one pending run, so the calls from the constructor,
     * setHasUserOptedOut and the runnable itself don't queue extra runs.
     */
    private void scheduleNearbyUserUpdate() {
        mHandler.removeCallbacks(mUserUpdateRunnable);
        mHandler.postDelayed(mUserUpdateRunnable, USER_UPDATE_DELAY);
    }

    /**
     * Retry path used after the nearby node could not be fetched. It requests the node again and
     * only logs it on success.
     */
    private Runnable mInitNearbyRunnable = new Runnable() {
        @Override
        public void run() {
            Timber.d("Executing mInitNearbyRunnable");
            // Does nothing once mData has an id, so a retry that comes after a successful load is
            // a no-op.
            if (mData == null || TextUtils.isEmpty(mData.getId())) {
                Timber.d("mInitNearbyRunnable: No nearby data available or is id invalid: %s", mData);

                if (!hasUserOptedOut()) {
                    mDeltaEngine.getNodeAsync("user:chats:nearby", mCurrentUser.getUserId())
                            .continueWith(new Continuation<SettingsNode, Void>() {
                                @Override
                                public Void then(Task<SettingsNode> task) throws Exception {
                                    // A fault or a null node posts this runnable again 10 s later.
                                    // Retries go on until a node arrives, mData gets an id, or the
                                    // user opts out.
                                    if (task.isFaulted() || task.getResult() == null) {
                                        Timber.d("Initing nearby chatroom didn't end well. Trying again later.");
                                        scheduleChatroomInit();
                                    } else {
                                        Timber.d("mInitNearbyRunnable: Result: %s", DeltaEngine.toDebugString(task.getResult()));
                                    }
                                    return null;
                                }
                            });
                } else {
                    Timber.d("mInitNearbyRunnable: User has opted out, sorrz");
                }
            }
        }
    };

    /**
     * Earlier posts are not removed first, so each call queues one more run.
     */
    private void scheduleChatroomInit() {
        mHandler.postDelayed(mInitNearbyRunnable, CHAT_INIT_DELAY);
    }

    /**
     * Reads the cached node synchronously; when it is missing or doesn't exist, nothing is loaded
     * here.
     */
    private void initData() {
        SettingsNode root = mDeltaEngine.getNode("user:chats:nearby", mCurrentUser.getUserId());
        if (root != null && root.exists()) {
            final String nearbyId = root.getStringAt("key");
            loadChatroomData(nearbyId);
        }
    }

    /**
     * Puts the local user first and orders the rest by rising distance. For example, distances 120
     * and 45 give 45, then 120.
     */
    private static final Comparator<NearbyUser> sNearbyUserComparator = new Comparator<NearbyUser>() {
        @Override
        public int compare(final NearbyUser lhs, final NearbyUser rhs) {
            if (lhs.getUser() instanceof LocalUser) {
                return -1;
            } else if (rhs.getUser() instanceof LocalUser) {
                return 1;
            }

            return lhs.getDistance() - rhs.getDistance();
        }
    };

    /**
     * Builds a chat's member list. Ids are the child names under chat:users:nearby/<chatId>,
     * PeopleManager resolves them to Users, and each User is paired with the lat/lng stored in its
     * node. The task resolves to null when the chat has no child list.
     */
    private Task<List<NearbyUser>> getUsersForNearbyChat(final String chatId) {
        List<SettingsNode> childNodes = mDeltaEngine.getChildren("chat:users:nearby", chatId);

        final List<String> users = new ArrayList<>();
        if (childNodes == null) {
            return Task.forResult((List<NearbyUser>)null);
        } else {
            for (SettingsNode node : childNodes) {
                users.add(node.getName());
            }
        }

        Timber.d("Nearby Update: Users to lookup: %s", users);

        // onSuccess leaves the returned task faulted if the lookup fails, and the mapping below is
        // skipped.
        return mPeopleManager.resolveUserIds(users, false).onSuccess(new Continuation<List<User>, List<NearbyUser>>() {
            @Override
            public List<NearbyUser> then(Task<List<User>> task) throws Exception {
                List<User> usersList = task.getResult();
                Timber.d("Nearby Update: Users: %s", usersList);

                List<NearbyUser> nearbyUsers = new ArrayList<>();

                for (User user : usersList) {
                    SettingsNode userNode = mDeltaEngine.getNode("chat:users:nearby", chatId, user.userId);

                    double lat = userNode.getDouble("lat");
                    double lng = userNode.getDouble("lng");

                    NearbyUser nearbyUser = new NearbyUser(user, lat, lng);
                    // Without a known location, no distance update is applied to the entry.
                    if (mLocation != null) {
                        nearbyUser.updateDistance(mLocation.getLatitude(), mLocation.getLongitude());
                        Timber.d("Nearby Update: Distance for user %s: %d", nearbyUser.getUser().userId, nearbyUser.getDistance());
                    } else {
                        Timber.d("Nearby Update: mLocation is null");
                    }

                    nearbyUsers.add(nearbyUser);
                }

                Timber.d("Nearby users: %s", nearbyUsers);
                // Self is added before sorting so the comparator can place it first.
                ensureSelfInNearbyUsers(nearbyUsers);
                sortNearbyUsers(nearbyUsers);

                return nearbyUsers;
            }
        });
    }

    /**
     * Called from the presence listener. It rebuilds and posts the whole member list of one chat,
     * but unlike updateNearbyChatUsers it doesn't write into mData.
     */
    private Task<Void> updateNearbyUserInfo(final String chatId, final String userId) {
        return mDeltaEngine.getNodeAsync("chat:users:nearby", chatId, userId)
                .onSuccessTask(new Continuation<SettingsNode, Task<List<NearbyUser>>>() {
                    @Override
                    public Task<List<NearbyUser>> then(Task<SettingsNode> task) throws Exception {
                        return getUsersForNearbyChat(chatId);
                    }
                }).onSuccess(new Continuation<List<NearbyUser>, Void>() {
                    @Override
                    public Void then(Task<List<NearbyUser>> task) throws Exception {
                        mEventBus.post(new NearbyEvents.NearbyUsersChanged(chatId, task.getResult()));
                        return null;
                    }
                });
    }

    /**
     * Reloads a chat's members, stores them in mData only if mData still shows that chat, and
     * posts NearbyUsersChanged in every case. Used by the refresh cycle and by loadChatroomData.
     */
    private Task<Void> updateNearbyChatUsers(final String chatId) {
        return mDeltaEngine.getNodeAsync("chat:users:nearby", chatId).onSuccessTask(new Continuation<SettingsNode, Task<List<NearbyUser>>>() {
            @Override
            public Task<List<NearbyUser>> then(Task<SettingsNode> task) throws Exception {
                return getUsersForNearbyChat(chatId);
            }
        }).onSuccessTask(new Continuation<List<NearbyUser>, Task<Void>>() {
            @Override
            public Task<Void> then(final Task<List<NearbyUser>> task) throws Exception {
                final List<NearbyUser> users = task.getResult();
                // Reading the field once means a reload that replaces mData between the check and
                // the write can't make the write hit a different room.
                final NearbyChatroom data = mData;
                if (data != null && TextUtils.equals(data.getId(), chatId)) {
                    data.setNearbyUsers(users);
                }
                mEventBus.post(new NearbyEvents.NearbyUsersChanged(chatId, users));
                return Task.forResult((Void) null);
            }
        });
    }

    /**
     * Switches the shown chatroom. It returns early when the user opted out, when the final id is
     * empty, or before the current user is set.
     */
    private void loadChatroomData(final String chatId) {
        Timber.d("loadChatroomData() called with: chatId = [" + chatId + "]");

        if (hasUserOptedOut()) {
            Timber.d("loadChatroomData(): User has opted out, returning early");
            return;
        }

        String finalChatId = chatId;

        // A forced id set through dbgForceNearbyId overrides whatever id the caller passed.
        if (!TextUtils.isEmpty(mForcedNearbyId)) {
            finalChatId = mForcedNearbyId;
        }

        final String id = finalChatId;

        if (TextUtils.isEmpty(id) || mCurrentUser.user == null) {
            Timber.d("loadChatroomData(): chatId empty or user not set yet - chatId = [%s], user: %s", id, mCurrentUser.user);
            return;
        }

        // mData is replaced before the async chain runs, so until the chain finishes getData
        // returns the new room with no creation time or users.
        mData = new NearbyChatroom(id);

        mDeltaEngine.getNodeOrFetch("user:chats:nearby", mCurrentUser.getUserId())
                .onSuccessTask(new Continuation<SettingsNode, Task<Void>>() {
                    @Override
                    public Task<Void> then(Task<SettingsNode> task) throws Exception {
                        SettingsNode node = task.getResult();

                        long createdAt = node.getLong(0, "created");
                        mData.setCreated(createdAt);

                        return updateNearbyChatUsers(id);
                    }
                }).continueWith(new Continuation<Void, Void>() {
                    @Override
                    public Void then(Task<Void> task) throws Exception {
                        if (task.isFaulted()) {
                            Timber.e(task.getError(), "Nearby Update Error:");
                        } else {
                            Timber.d("Nearby users: SUCCESS");
                        }

                        mEventBus.post(new NearbyEvents.NearbyLocationChanged());
                        return null;
                    }
        });
    }

    /**
     * Makes the current user appear once, as the mCurrentUser.user instance. An entry with the
     * same id gets its user swapped; otherwise a new entry goes in at index 0. Null or empty lists
     * are left untouched, so self is not added to an empty chat.
     */
    private void ensureSelfInNearbyUsers(final List<NearbyUser> seq) {
        if (seq == null || seq.size() == 0) {
            return;
        }

        NearbyUser self = new NearbyUser(mCurrentUser.user);
        String selfId = mCurrentUser.getUserId();

        for (int idx = 0; idx < seq.size(); idx++) {
            NearbyUser user = seq.get(idx);

            if (user.isSameUser(selfId)) {
                if (user.getUser() instanceof LocalUser) {
                    //Ok, that's our user. All fine here :3
                } else {
                    Timber.d("ensureSelfInNearbyUsers(): Replacing existing entry with our local user instance");
                    user.setUser(mCurrentUser.user);
                }
                return;
            }
        }

        // At this point, it's clear that we couldn't find our user in the list. Let's add him

        Timber.d("ensureSelfInNearbyUsers(): We didn't find ourselves in the list");

        seq.add(0, self);
    }

    private void sortNearbyUsers(final List<NearbyUser> seq) {
        Collections.sort(seq, sNearbyUserComparator);
    }

    public NearbyChatroom getData() {
        return mData;
    }

    /**
     * A zero or negative duration unmutes and clears the stored key. Otherwise the end time is now
     * + duration; for example, now 1,000,000 and duration 60,000 give 1,060,000, which is then
     * stored.
     */
    public void muteNearby(long duration) {
        if (duration <= 0) {
            mMutedUntil = -1;
            mKVStore.removeKey(KEY_NEARBY_MUTED_UNTIL);
        } else {
            mMutedUntil = System.currentTimeMillis() + duration;
            mKVStore.putLong(KEY_NEARBY_MUTED_UNTIL, mMutedUntil);
        }
    }

    /**
     * Expires a mute on read: once the clock reaches mMutedUntil, muteNearby(-1) clears the stored
     * key and false is returned.
     */
    public boolean isMuted() {
        boolean muted = mMutedUntil != -1;

        if (muted) {
            if (System.currentTimeMillis() >= mMutedUntil) {
                muteNearby(-1);
                muted = false;
            }
        }

        return muted;
    }

    /**
     * Shows a list dialog for another user built from R.array.live_user_options. The first entry
     * is formatted with an emoji and the user's first name.
     */
    public void showNearbyOptions(final Activity activity, final EventBus activityBus, final User user, final User connectingUser) {
        String[] data = activity.getResources().getStringArray(R.array.live_user_options);

        // The code point needs a surrogate pair, so it is built with Character.toChars rather than
        // cast to a char.
        String emoji = new String(Character.toChars(0x1F44B));
        data[0] = String.format(data[0], emoji, user.getFirstName());

        new MaterialDialog.Builder(activity)
                .items(data)
                .itemsCallback(new MaterialDialog.ListCallback() {
                       @Override
                       public void onSelection(final MaterialDialog dialog, final View view, final int which, final CharSequence text) {
                           // which is the tapped index, so the cases must follow the order of
                           // entries in live_user_options.
                           switch (which) {
                               case 0: {
                                   Analytics.trackEvent("Live_Wave_Tapped");
                                   // When connectingUser is null, null is passed as the second id.
                                   mWaveManager.sendWave(user.userId, connectingUser != null ? connectingUser.userId : null);
                               } break;

                               case 1: {
                                   Analytics.trackEvent("Live_SendMessage_Tapped");
                                   // The chat screen is posted only after the unblock task
                                   // succeeds, and the post runs on the UI thread executor.
                                   mChatCreator.unblockIfBlocked(activity, user.userId).onSuccess(new Continuation<Void, Object>() {
                                       @Override
                                       public Object then(Task<Void> task) throws Exception {
                                           activityBus.post(ChatScreenView.ChatScreenViewBuilder.forUserId(user.userId));
                                           return null;
                                       }
                                   }, Task.UI_THREAD_EXECUTOR);
                               } break;

                               case 2: {
                                   Timber.d("onSelection(ProfileFragment.Show): Showing user profile for %s", user.userId);

                                   Analytics.trackEvent("Live_ViewProfile_Tapped");
                                   ContactDetailView.StringArg data = new ContactDetailView.StringArg(user.userId);

                                   activityBus.post(data);
                               } break;

                               case 3: {
                                   boolean wasRemoved = mPeopleManager.removeUser(user.userId);
                                   String message = wasRemoved ? user.getName() + " deleted, son!" : user.getName() + " NOT deleted, dawg!";
                                   Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                               } break;
                           }
                       }
                   })
                   .show();
    }

    /**
     * EventBus calls this on a background thread; it loads the room from the cached nearby node
     * when one exists.
     */
    public void onEventBackgroundThread(final ProfileDependencies.UserLoadedEvent event) {
        Timber.d("onEventBackgroundThread(): Session started, initing data");
        initData();
    }

    /**
     * Only the first subscribed status does work; mInited stays true afterwards, so later statuses
     * are ignored.
     */
    public void onEventBackgroundThread(final ConnectionStatus status) {
        if (status.isSubscribed() && !mInited) {
            Timber.d("onEventBackgroundThread(ConnectionStatus): Updating nearby data");

            mDeltaEngine.getNodeAsync("user:chats:nearby", mCurrentUser.getUserId())
                    .continueWith(new Continuation<SettingsNode, Void>() {
                        @Override
                        public Void then(Task<SettingsNode> task) throws Exception {
                            Timber.d("onEventBackgroundThread(ConnectionStatus): Done loading that nearby thing! Result: %s", task.getResult());

                            // A fault and a null result both hand over to mInitNearbyRunnable,
                            // which retries every 10 s.
                            if (task.isFaulted()) {
                                Timber.e(task.getError(), "onEventBackgroundThread(ConnectionStatus):");
                                scheduleChatroomInit();
                            } else {
                                if (task.getResult() == null) {
                                    Timber.d("onEventBackgroundThread(ConnectionStatus): Oops. No nearby data! Dang it. Scheduling retry!");
                                    scheduleChatroomInit();
                                } else {
                                    Timber.d("onEventBackgroundThread(ConnectionStatus): Updated nearby data: %s", DeltaEngine.toDebugString(task.getResult()));
                                }
                            }

                            return null;
                        }
                    });

            // Set as soon as the request starts, not when it succeeds, so a failed request relies
            // on the scheduled retry and not on the next status.
            mInited = true;
        }
    }

    /**
     * Stores the location for later member lists and recomputes distances of members already
     * loaded. No event is posted and the list is not re-sorted.
     */
    public void updateNearbyUserDistances(final Location location) {
        this.mLocation = location;

        if (mData != null && mData.hasNearbyUsers()) {
            for (final NearbyUser user : mData.getNearbyUsers()) {
                user.updateDistance(location.getLatitude(), location.getLongitude());
            }
        }
    }

    /**
     * The store is read on every call, so a change through setHasUserOptedOut takes effect at
     * once.
     */
    public boolean hasUserOptedOut() {
        return mKVStore.getBoolean(KEY_USER_OPTED_OUT, false);
    }

    /**
     * Stores the flag and posts UserOptedOutChanged. Opting out stops the refresh cycle at its
     * next run.
     */
    public void setHasUserOptedOut(final boolean optedOut) {
        mKVStore.putBoolean(KEY_USER_OPTED_OUT, optedOut);
        mEventBus.post(new NearbyEvents.UserOptedOutChanged(optedOut));

        if (!optedOut) {
            scheduleNearbyUserUpdate();
        }
    }

    public void setCurrentChatId(final String id) {
        this.mCurrentChatId = id;
    }

    /**
     * Starts a fetch of the user's nearby node unless the user opted out; this method returns
     * nothing.
     */
    public void loadChatroomDataFromNetwork() {
        if (!hasUserOptedOut()) {
            mDeltaEngine.getNodeAsync("user:chats:nearby", mCurrentUser.getUserId());
        }
    }

    // -----------------------------------------------------------------------
    // [START] Debug things...
    // -----------------------------------------------------------------------

    private String mForcedNearbyId;

    /**
     * Pins every later loadChatroomData call to this id and loads it at once. An empty or null id
     * removes the override and loads nothing.
     */
    public void dbgForceNearbyId(final String chatId) {
        mForcedNearbyId = chatId;
        loadChatroomData(mForcedNearbyId);
    }

    // -----------------------------------------------------------------------
    // [END] Debug things...
    // -----------------------------------------------------------------------
}
