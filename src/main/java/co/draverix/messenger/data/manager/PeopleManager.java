/*
 * Keeps the signed-in user's contacts, blocked users, people who added them and the device
 * phonebook in step across a delta-sync engine, a local DAO and a websocket. Reads go straight to
 * PeopleDao and come back as already-completed bolts Tasks. Network work goes through DeltaEngine
 * fetches and mutations, whose continuations refresh cached unseen counts and post EventBus
 * events. The initial sync runs once a connection event or a user-loaded event finds login
 * complete and the synced flag unset. Two Timers and a contacts ContentObserver trigger phonebook
 * uploads, which hash each parsed E.164 number with MD5 before submitting it. State shared across
 * threads includes the in-flight reconcile task, the pending upload completion source and the
 * stored maximum raw contact id.
 */
package co.draverix.messenger.data.manager;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Handler;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Log;

import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.dao.PeopleDao;
import co.draverix.messenger.data.entity.BasicPhonebookEntry;
import co.draverix.messenger.data.entity.ContactUser;
import co.draverix.messenger.data.entity.User;
import co.draverix.messenger.data.entity.UserStub;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Callable;

import unnamed.InboxError;
import unnamed.JsonException;
import unnamed.JsonObject;
import unnamed.ProfileDependencies;
import unnamed.AckCallback;
import unnamed.AtomKeys;
import unnamed.AtomListenerAdapter;
import unnamed.AtomUpdate;
import unnamed.Analytics;
import unnamed.ApiException;
import unnamed.DeltaException;
import unnamed.ChatIds;
import unnamed.ConnectionStatus;
import bolts.Continuation;
import unnamed.CountEvents;
import unnamed.ChatSyncDependencies;
import unnamed.DeltaEngine;
import unnamed.DeltaMutation;
import de.greenrobot.event.EventBus;
import timber.log.Timber;
import unnamed.Md5Util;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import unnamed.PrefsStore;
import unnamed.PermissionUtils;
import unnamed.SearchUserRequest;
import unnamed.SettingsNode;
import unnamed.SocketClient;
import unnamed.Stopwatch;
import bolts.Task;
import bolts.TaskCompletionSource;
import unnamed.ValueHolder2;

/**
 * Creating an instance registers an event-bus subscriber and a content observer, starts timers and
 * adds delta listeners, so construction has side effects well beyond storing its arguments.
 */
public class PeopleManager {

    public static final String TAG = "PeopleManager";

    /**
     * Read as the creation-time threshold in reconcileContacts: a contact counts as new only if
     * its created value is above it, and -1 is used when the key is unset.
     */
    private static final String KEY_NEWEST_CONTACT_TIME = "contact:sync:newest";
    public static final String KEY_CONTACTS_SYNCED = "contact:synced";
    /**
     * This is a prefix. The full key appends a user id, for example contact:new_count:u42, and
     * holds MAX_NEW_CONTACT_COUNT once that user has been flagged as new.
     */
    public static final String KEY_NEW_CONTACT = "contact:new_count:";
    /**
     * Set by setPhonebookUploadedFlag, including after a pending upload completes. It is one of
     * the preconditions of the hourly timer.
     */
    public static final String KEY_PHONEBOOK_UPLOADED = "contact:phonebook:uploaded";
    /**
     * Written only through setPhonebookManuallyUploadedFlag. The hourly timer does nothing until
     * it is true.
     */
    private static final String KEY_PHONEBOOK_UPLOADED_MANUALLY = "contact:phonebook:manualupload";
    /**
     * Wall-clock milliseconds of the last successful timer-driven upload. Only the hourly timer
     * writes it.
     */
    public static final String LAST_PB_UPLOAD = "contact:phonebook:lastupload";
    /**
     * Highest raw contact id seen by ContactUpdateManager. It is persisted so that rows already
     * seen before a restart don't trigger another upload.
     */
    private static final String KEY_CONTACT_MAXID = "contact:maxid";

    /**
     * The value stored under KEY_NEW_CONTACT plus a user id when that user is flagged as new.
     */
    private static final int MAX_NEW_CONTACT_COUNT = 2;
    /**
     * Equals 86,400,000 ms. With the last upload at time T, an hourly check at T plus 23 hours
     * finds a diff of 82,800,000 and skips, while a check at T plus 25 hours uploads.
     */
    private static final long MIN_DELAY_BETWEEN_UPLOADS = 1000 * 60 * 60 * 24; // One day
    /**
     * Equals 3,600,000 ms. This is the period of the continuous upload timer, whose first run has
     * no delay.
     */
    private static final long UPLOAD_TRY_INTERVAL = 1000 * 60 * 60; // One hour

    private final ContactUpdateManager mContactUpdateManager;

    /**
     * Handler that runs resolveUserStubs, resolveNameFromPhonebook and the delayed synthetic
     * connection event.
     */
    private Handler mBackground;
    private EventBus mEventBus;
    private PeopleDao mPeopleDao;
    private DeltaEngine mDeltaEngine;
    private ChatSyncDependencies mCurrentUser;
    private Context mContext;
    private KeyValueStore mKVStore;
    private SocketClient mWebsocketService;
    private CacheManager mCache;
    private ProfileDependencies mSessionManager;

    private final PhoneNumberUtil mPhoneNumberUtil;
    /**
     * The in-flight reconcile chain. A null or completed value means reconcileContacts may start a
     * new one.
     */
    private Task<Void> mReconcilingContactsTask;
    private Timer mPhonebookUploadTimer;

    /**
     * Completion source of the upload whose mutation is in flight. While it is non-null the hourly
     * timer skips its run. It is read and written from the timer thread, the AsyncTask thread and
     * task continuations.
     */
    private TaskCompletionSource<Integer> mPhonebookUploadTask;
    /**
     * Contact count from the most recent successful upload. notifyNewContactEventReceived
     * completes the pending task with it.
     */
    private int mPhonebookUploadTaskCount;

    public PeopleManager(PeopleDao peopleDao,
                         Handler backgroundThread,
                         EventBus eventBus,
                         Context context,
                         ProfileDependencies sessionManager,
                         ChatSyncDependencies currentUser,
                         KeyValueStore keyValueStore,
                         DeltaEngine deltaEngine,
                         CacheManager cache,
                         SocketClient websocketService) {

        // Every collaborator is stored first because the timer, observer and listener callbacks
        // started below read these fields from other threads.
        mPeopleDao = peopleDao;
        mBackground = backgroundThread;
        mEventBus = eventBus;
        mSessionManager = sessionManager;
        mContext = context;
        mCurrentUser = currentUser;
        mKVStore = keyValueStore;
        mDeltaEngine = deltaEngine;
        mCache = cache;
        mWebsocketService = websocketService;

        // EventBus matches onEventAsync and onEventBackgroundThread by method name, so renaming
        // either method stops delivery without any error.
        mEventBus.register(this);
        mPhoneNumberUtil = PhoneNumberUtil.getInstance();

        // The runnable runs 500 ms later on the background handler. onEventAsync acts only when
        // the status it receives reports connected.
        mBackground.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Simulate a websocket connection so the manager initializes
                onEventAsync(new ConnectionStatus(1));
            }
        }, 500);

        // The timer's first run fires immediately on its own thread, but it does nothing until
        // login, the permission and both upload flags hold.
        startContinuousPhonebookUpload();

        // Start a trigger for phonebook upload if the value changes
        mContactUpdateManager = new ContactUpdateManager();
        // notifyForDescendants is false, so only changes reported for the contacts URI itself
        // reach onChange.
        mContext.getContentResolver().registerContentObserver(ContactsContract.Contacts.CONTENT_URI, false, mContactUpdateManager);

        // Listen for contactUsers atoms, for AddedMe
        mDeltaEngine.addListener(new AtomListenerAdapter() {
            @Override
            public void onAfterApplyAtom(AtomUpdate atom) {
                Timber.d("Got a new user that added me! Update count!");
                // Any applied atom under this path recounts the unseen added-me users and posts
                // the new count.
                refreshAddedMeCountAsync();
            }
        }, new String[]{"contactUsers", "+"});

        // Get notified when a user profile is updated
        mDeltaEngine.addListener(new AtomListenerAdapter() {
            @Override
            public void onAfterApplyAtom(AtomUpdate atom) {
                // Element 1 of the atom path is taken as the user id. Changes to the current
                // user's own profile post no event.
                final String updatedUserId = atom.path.get(1);
                if (!TextUtils.equals(updatedUserId, mCurrentUser.getUserId())) {
                    mEventBus.post(new ContactUpdated(updatedUserId));
                }
            }
        }, new String[]{"userProfile", "+"});

        // Get notified when a contactUser is modified/added
        mDeltaEngine.addListener(new AtomListenerAdapter() {
            @Override
            public void onAfterApplyAtom(AtomUpdate atom) {
                // The merged keys are treated as user ids. Only ids missing from the DAO are fetched,
                // and the set removes duplicates.
                Iterator<String> iterator = atom.merge.keys();
                final Set<String> usersToLookup = new HashSet<>();
                while (iterator.hasNext()) {
                    String id = iterator.next();
                    if (!userProfileExistsLocally(id)) {
                        usersToLookup.add(id);
                    }
                }

                if (usersToLookup.size() > 0) {
                    List<String> userIdsList = new ArrayList<>(usersToLookup);
                    // The resolved list is not read. Whether the fetch succeeds or fails, the
                    // continuation logs the outcome and recounts new contacts.
                    Task<List<User>> resolveTask = PeopleManager.this.resolveUserIds(userIdsList, false);
                    resolveTask.continueWith(new Continuation<List<User>, Void>() {
                        @Override
                        public Void then(Task<List<User>> result) throws Exception {
                            Timber.d("Resolving %d finished: Success: %b / Error: %s", usersToLookup.size(), !result.isFaulted(), result.getError());

                            // When userProfiles come in through syncs, new contacts might be involved
                            refreshNewContactCountAsync();
                            return null;
                        }
                    });
                }

            }
        }, new String[]{"userContacts", "+"});
    }

    private boolean userProfileExistsLocally(String userId) {
        return mPeopleDao.userExists(userId);
    }

    /**
     * Sends a paged search over the websocket and completes the task from the acknowledgement. A
     * failure inside send surfaces at once as a DeltaException and faults the task.
     */
    public Task<List<User>> searchInboxUsers(String query, int pageNumber, int elementsPerPage) {
        final TaskCompletionSource<List<User>> task = new TaskCompletionSource<>();
        try {
            SearchUserRequest search = new SearchUserRequest(query, pageNumber, elementsPerPage);
            mWebsocketService.send(search, new AckCallback() {
                @Override
                public void onAck(Object ... args) {
                    try {
                        // The first ack argument must be a JSON object holding body.results. A
                        // parse failure faults the task instead of returning a partial list.
                        JsonObject message = (JsonObject) args[0];
                        List<User> users = User.fromSearchResults(message.getJsonObject("body").getArray("results"));
                        Iterator<User> iterator = users.iterator();
                        while (iterator.hasNext()) {
                            User user = iterator.next();
                            // Only the first entry matching the current user is removed, then the
                            // scan stops. For example, results A, me, B become A, B.
                            if (user.userId.equals(mCurrentUser.user.userId)) {
                                // Remove us if we are here
                                iterator.remove();
                                break;
                            }
                        }
                        task.trySetResult(users);
                    } catch (JsonException e) {
                        e.printStackTrace();
                        task.trySetError(e);
                    }
                }

                @Override
                public void onError(InboxError error) {
                    // Unlike trySetError, bolts' setError throws if the task has already
                    // completed.
                    task.setError(error);
                }
            });
        } catch (DeltaException e) {
            task.trySetError(e);
        }
        return task.getTask();
    }

    public boolean isUserContact(String userId) {
        return mPeopleDao.isUserContact(userId);
    }

    /**
     * The DAO query runs on the caller's thread, and the returned Task is already complete, as
     * with the other Task.forResult wrappers below.
     */
    public Task<List<ContactUser>> getUsersWhoAddedMe() {
        return Task.forResult(mPeopleDao.getUsersWhoAddedMe());
    }

    public Set<String> getUnseenAddedMeIds() {
        return getUnseenUsers("contactUsers", false);
    }

    /**
     * A cached -1 is treated as not yet computed and triggers a synchronous recount, which also
     * stores the new value.
     */
    public int getUnseenAddedMeCount() {
        int count = mCache.getInt("unseen_added_me_count");
        if (count == -1) {
            count = refreshAddedMeCount();
        }
        return count;
    }

    /**
     * Recomputes the count from the unseen contactUsers nodes and writes it to the cache, so later
     * reads skip the scan until the next refresh.
     */
    private int refreshAddedMeCount() {
        Set<String> addedMe = getUnseenAddedMeIds();
        int count = addedMe.size();
        Timber.d("refreshAddedMeCount(): Unseen added me users: %d", count);
        mCache.setInt("unseen_added_me_count", count);
        return count;
    }


    /**
     * Task.call without an executor is bolts' immediate form. The recount and the event post
     * therefore happen on the calling thread, and any exception is captured in the returned task,
     * which is discarded.
     */
    private void refreshAddedMeCountAsync() {
        Task.call(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                int count = refreshAddedMeCount();
                mEventBus.post(new CountEvents.AddedMe.Count(count));
                return null;
            }
        });
    }

    public Task<Set<String>> getContactPhoneHashes() {
        return Task.forResult(mPeopleDao.getContactPhoneHashes());
    }

    public Task<List<User>> getContacts() {
        return getContacts(true);
    }

    public Task<List<User>> getContacts(boolean withNumbers) {
        return Task.forResult(mPeopleDao.getContacts(withNumbers));
    }

    public Task<List<ContactUser>> getEnhancedContacts() {
        return getEnhancedContacts(true);
    }

    public Task<List<ContactUser>> getEnhancedContacts(boolean includeUnverified) {
        return Task.forResult(mPeopleDao.getEnhancedContacts(includeUnverified));
    }

    /**
     * Counts only children of userContacts under the current user that are also DAO contacts and
     * whose read value is 0 or absent.
     */
    public Task<Set<String>> getNewContactIds() {
        return Task.<Set<String>>forResult(getUnseenUsers("userContacts", true));
    }

    /**
     * Walks the children of topLevel under the current user id. A child is unseen when its read
     * long is 0, which is also the default when the field is missing. So an absent read is
     * included, and a read of 5 is excluded.
     */
    private Set<String> getUnseenUsers(String topLevel, boolean onlyExistingContacts) {
        Set<String> userIds = new HashSet<>();
        List<SettingsNode> addedMe = mDeltaEngine.getChildren(topLevel, mCurrentUser.getUserId());
        // A null or empty child list yields an empty set, never null.
        if (addedMe != null && addedMe.size() > 0) {
            for (SettingsNode auc: addedMe) {
                if (onlyExistingContacts && !isUserContact(auc.getName())) {
                    continue;
                }
                long seen = auc.getLong(0, "read");
                if (seen == 0) {
                    userIds.add(auc.getName());
                }
            }
        }
        return userIds;
    }

    /**
     * Uses the same -1 cache convention as getUnseenAddedMeCount, under the new_contacts key.
     */
    public int getNewContactCount() {
        int count = mCache.getInt("new_contacts");
        if (count == -1) {
            count = refreshNewContactCount();
        }
        return count;
    }

    private int refreshNewContactCount() {
        // getResult returns at once because getNewContactIds hands back an already-completed task.
        Set<String> newContacts = getNewContactIds().getResult();
        int count = newContacts.size();
        mCache.setInt("new_contacts", count);
        return count;
    }

    /**
     * Like refreshAddedMeCountAsync, this runs immediately on the caller's thread through bolts'
     * immediate executor.
     */
    private void refreshNewContactCountAsync() {
        Task.call(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                int count = refreshNewContactCount();
                mEventBus.post(new CountEvents.NewContact.Count(count));
                return null;
            }
        });
    }

    /**
     * synchronized only guards building the chain; the steps themselves run later. The chain loads
     * contactUsers for the current user, turns each child into a stub, and fetches their profiles
     * in refresh mode, so no users are returned.
     */
    public synchronized Task<Void> reconcileUsersWhoAddedMe() {
        return mDeltaEngine
            .getNodeAsync("contactUsers", mCurrentUser.getUserId())
            .onSuccess(new Continuation<SettingsNode, List<SettingsNode>>() {
                @Override
                public List<SettingsNode> then(Task<SettingsNode> task) throws Exception {
                    return mDeltaEngine.getChildren("contactUsers", mCurrentUser.getUserId());
                }
            })
            .onSuccess(new Continuation<List<SettingsNode>, Task<List<User>>>() {
                @Override
                public Task<List<User>> then(Task<List<SettingsNode>> task) throws Exception {
                    List<SettingsNode> children = task.getResult();
                    List<UserStub> users = new ArrayList<>();
                    for (SettingsNode child: children) {
                        final String key = child.getName();
                        users.add(new UserStub(key, 0));
                    }
                    return resolveUserStubs(users, true);
                }
            })
            .continueWith(new Continuation<Task<List<User>>, Void>() {
                @Override
                public Void then(Task<Task<List<User>>> task) throws Exception {
                    int count = refreshAddedMeCount();
                    mEventBus.post(new CountEvents.AddedMe.Count(count));
                    return null;
                }
            });
    }

    /**
     * Concurrent callers share one chain: while mReconcilingContactsTask is set and incomplete,
     * the same task is returned and nothing is fetched again.
     */
    public synchronized Task<Void> reconcileContacts() {
        if (mReconcilingContactsTask == null || mReconcilingContactsTask.isCompleted()) {
            Timber.d("reconcileContacts(): Updating from the network");

            final String userContactsCollection = AtomKeys.buildPath("userContacts", mCurrentUser.getUserId());
            final String userBlocksCollection = AtomKeys.buildPath("userBlocks", mCurrentUser.getUserId());
            List<String> collections = new ArrayList<>();
            collections.add(userContactsCollection);
            collections.add(userBlocksCollection);

            final List<UserStub> userStubs = new ArrayList<>();

            // Both collections are fetched in one call, and only afterwards are their children
            // read back from the delta tree.
            Task<List<SettingsNode>> delta = mDeltaEngine.fetchNodes(collections, true);
            mReconcilingContactsTask = delta
                    .onSuccess(new Continuation<List<SettingsNode>, List<SettingsNode>>() {
                        @Override
                        public List<SettingsNode> then(Task<List<SettingsNode>> task) throws Exception {
                            // Get contacts to process in next task
                            return mDeltaEngine.getChildren(userContactsCollection);
                        }
                    })
                    .onSuccess(new Continuation<List<SettingsNode>, List<SettingsNode>>() {
                        @Override
                        public List<SettingsNode> then(Task<List<SettingsNode>> task) throws Exception {
                            // Get contacts
                            String value;
                            List<SettingsNode> contactsChildren = task.getResult();
                            // With no stored threshold, newestSeen is -1. Every contact whose
                            // created value is 0 or more is then a candidate, while a contact
                            // without created reads as -1 and is never flagged.
                            long newestSeen = mKVStore.getLong(KEY_NEWEST_CONTACT_TIME, -1);
                            for (SettingsNode contact : contactsChildren) {
                                value = contact.getName();
                                long added = contact.getLong(-1, "created");
                                if (added > newestSeen) {
                                    // If the user is not flagged, this is the first time we see this,
                                    // then flag, otherwise do nothing
                                    int newContactCount = mKVStore.getInt(KEY_NEW_CONTACT + value, -1);
                                    // A value stored earlier is never overwritten here. Only an
                                    // absent key, read as -1, receives MAX_NEW_CONTACT_COUNT.
                                    if (newContactCount < 0) {
                                        mKVStore.putInt(KEY_NEW_CONTACT + value, MAX_NEW_CONTACT_COUNT);
                                    }
                                }
                                // Every contact becomes a stub, whether or not it was flagged as
                                // new.
                                userStubs.add(new UserStub(value, 0));
                            }

                            // Get blocked
                            return mDeltaEngine.getChildren(userBlocksCollection);
                        }})
                    .onSuccessTask(new Continuation<List<SettingsNode>, Task<List<User>>>() {
                        @Override
                        public Task<List<User>> then(Task<List<SettingsNode>> task) throws Exception  {
                            String value;
                            List<SettingsNode> blockedChildren = task.getResult();
                            // A null block list is treated as having no blocked users.
                            if (blockedChildren != null) {
                                for (SettingsNode blocked : blockedChildren) {
                                    value = blocked.getName();
                                    userStubs.add(new UserStub(value, 0));
                                }
                            }
                            log("Resolving " + userStubs.size() + " user stubs");
                            // Contacts and blocked users are resolved together in refresh mode.
                            // Missing profiles are fetched, but this step's result is null.
                            return resolveUserStubs(userStubs, true);
                        }})
                    .onSuccessTask(new Continuation<List<User>, Task<Void>>() {
                        @Override
                        public Task<Void> then(Task<List<User>> task) throws Exception {
                            // Reached only when every earlier step succeeded. Any failure leaves
                            // KEY_CONTACTS_SYNCED unset, so attemptInitialContactSync tries again
                            // on the next connection or user-loaded event.
                            mEventBus.post(new ContactsUpdated());
                            mKVStore.putBoolean(KEY_CONTACTS_SYNCED, true);
                            // When an onSuccessTask continuation returns null, bolts completes the
                            // step with a null result.
                            return null;
                        }
                    })
                    .continueWith(new Continuation<Void, Void>() {
                        @Override
                        public Void then(Task<Void> task) throws Exception {
                            // Clearing the field lets the next call start a fresh reconcile.
                            // Because this step returns normally, the task handed to callers
                            // always succeeds, and errors are only logged.
                            mReconcilingContactsTask = null;
                            Timber.d("Did reconciling contacts work: %b / Error: %s", task.getError() == null, task.getError());
                            return null;
                        }
                    });
        }
        return mReconcilingContactsTask;
    }

    /**
     * Completes only after the DAO's write task succeeds. A failed write skips the flag and the
     * events and faults the returned task.
     */
    public Task<Void> addContactSync(final String userId) {
        return mPeopleDao.addToContactsSync(userId)
            .onSuccess(new Continuation<Void, Void>() {
                @Override
                public Void then(Task<Void> task) throws Exception {
                    handleContactAddedSuccess(userId);
                    return null;
                }
            });
    }

    /**
     * The DAO call is not awaited. The flag and events follow at once, and the returned task is
     * already complete.
     */
    public Task<Void> addContact(String userId) {
        mPeopleDao.addToContacts(userId);
        handleContactAddedSuccess(userId);
        return Task.forResult(null);
    }

    /**
     * Flags the user as new with MAX_NEW_CONTACT_COUNT, refreshes the new-contact count, then
     * posts an ADDED event, in that order.
     */
    private void handleContactAddedSuccess(String userId) {
        mKVStore.putInt(KEY_NEW_CONTACT + userId, MAX_NEW_CONTACT_COUNT);
        refreshNewContactCountAsync();
        mEventBus.post(new ContactsUpdated(userId, ContactsUpdated.TYPE_ADDED));
    }

    /**
     * Removing the per-user key means a later reconcileContacts can flag this user as new again if
     * its created value is above the threshold.
     */
    public Task<Void> hideContact(String userId) {
        mPeopleDao.hideContact(userId);
        mKVStore.removeKey(KEY_NEW_CONTACT + userId);
        refreshNewContactCountAsync();
        mEventBus.post(new ContactsUpdated(userId, ContactsUpdated.TYPE_REMOVED));
        return Task.forResult(null);
    }

    /**
     * Reads every phone row, not only mobiles, on an AsyncTask thread and builds one userPhonebook
     * mutation for the current user. Once the mutation succeeds, the task completes with the
     * user's contact count.
     */
    private Task<Integer> syncPhonebookNew() {
        final TaskCompletionSource<Integer> task = new TaskCompletionSource<>();
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                // The default locale's country is the region for numbers that have no country
                // code. With region US, for example, (202) 555-0143 parses and formats to
                // +12025550143.
                final String defaultRegion = Locale.getDefault().getCountry();
                Cursor cursor = getPhoneBookCursor(false);
                if (cursor != null) {
                    // This expensive routine should stay off the UI thread
                    Stopwatch watch = Stopwatch.startNew();
                    try {
                        int total = 0;
                        DeltaMutation mutation = new DeltaMutation("userPhonebook", mCurrentUser.getUserId());
                        String callerName;
                        String phoneNumber;
                        long lastUpdated;
                        while (cursor.moveToNext()) {
                            callerName = cursor.getString(0);
                            phoneNumber = cursor.getString(1);
                            lastUpdated = cursor.getLong(2);
                            // Rows with an empty name or number are skipped before any parsing.
                            if (TextUtils.isEmpty(callerName) || TextUtils.isEmpty(phoneNumber)) {
                                continue;
                            }
                            // A number that libphonenumber can't parse or format is logged and
                            // skipped, so one bad entry doesn't abort the whole upload.
                            try {
                                Phonenumber.PhoneNumber phone = mPhoneNumberUtil.parse(phoneNumber, defaultRegion);
                                String sanitized = mPhoneNumberUtil.format(phone, PhoneNumberUtil.PhoneNumberFormat.E164);
                                String md5hex = Md5Util.md5Hex(sanitized);
                                // Each number adds two merges to the same mutation. One is built
                                // from the MD5 hex alone under the key field, and one pairs the
                                // E.164 string with the hash under the phone field.
                                mutation.merge(md5hex, md5hex, "key");
                                mutation.merge(sanitized, md5hex, "phone");
                                total++;
                            } catch (Exception e) {
                                Analytics.logError(e);
                            }
                        }
                        watch.stop();
                        // This is set only after the scan, and the hourly timer treats a non-null
                        // value as an upload in flight. A concurrent call overwrites it, so each
                        // continuation also completes its own caller's task.
                        final TaskCompletionSource<Integer> uploadTask = task;
                        mPhonebookUploadTask = task;
                        Continuation<JsonObject, Task<Integer>> continuation = new Continuation<JsonObject, Task<Integer>>() {
                            @Override
                            public Task<Integer> then(Task<JsonObject> task) throws Exception {
                                if (task.isFaulted()) {
                                    Analytics.logWithLevel(Log.ERROR, TAG, "Couldn't get contacts, erroring out...");
                                    // The shared field is cleared only if it still points at this
                                    // call's task, so one call's failure doesn't drop another
                                    // call's pending task.
                                    if (mPhonebookUploadTask == uploadTask) {
                                        mPhonebookUploadTask = null;
                                    }
                                    uploadTask.trySetError(task.getError());
                                } else {
                                    // The result is the number of userContacts children after the
                                    // upload, not the number of phone numbers sent.
                                    int count = getContactCount();
                                    mPhonebookUploadTaskCount = count;
                                    // notifyNewContactEventReceived sets the uploaded flag and
                                    // completes whichever task is pending. trySetResult then
                                    // completes this call's task if that was a different one, and
                                    // does nothing otherwise.
                                    notifyNewContactEventReceived();
                                    uploadTask.trySetResult(count);
                                }
                                return null;
                            }
                        };
                        mutation.setTimeout(60000);
                        // The continuation returns null, so the chained task's outcome is
                        // discarded. Callers learn the result only through the completion source.
                        mDeltaEngine.submitMutation(mutation)
                                .continueWithTask(continuation);
                    } catch (ApiException e) {
                        e.printStackTrace();
                        task.trySetError(e);
                    } finally {
                        cursor.close();
                    }
                }
                return null;
            }
        }.execute();
        return task.getTask();
    }

    /**
     * Public entry point for an upload. It bypasses the hourly timer's preconditions and its
     * one-day spacing.
     */
    public Task<Integer> uploadPhonebook() {
        return syncPhonebookNew();
    }

    /**
     * Also set through notifyNewContactEventReceived after an upload. The hourly timer requires
     * it.
     */
    public void setPhonebookUploadedFlag() {
        mKVStore.putBoolean(KEY_PHONEBOOK_UPLOADED, true);
    }

    /**
     * Does nothing when no upload is pending, so the uploaded flag is set here only as part of
     * completing a pending upload.
     */
    private void notifyNewContactEventReceived() {
        if (mPhonebookUploadTask != null) {
            setPhonebookUploadedFlag();
            mPhonebookUploadTask.trySetResult(mPhonebookUploadTaskCount);
            mPhonebookUploadTask = null;
        }
    }

    public boolean hasPhonebookBeenUploaded() {
        return mKVStore.getBoolean(KEY_PHONEBOOK_UPLOADED, false);
    }

    private Cursor getPhoneBookCursor() {
        return getPhoneBookCursor(true);
    }

    /**
     * Queries the ContactsContract Data table for phone rows, sorted by display name. Callers
     * index by the projection's order: column 0 is the display name, 1 the normalized number, 2
     * the raw contact id and 3 the number.
     */
    private Cursor getPhoneBookCursor(boolean onlyMobilePhones) {
        final String[] projection = {
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER,
            ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID,
            ContactsContract.CommonDataKinds.Phone.NUMBER
        };

        String selection;

        if (onlyMobilePhones) {
            // With onlyMobilePhones the selection also requires the phone type to be mobile. The
            // constants are concatenated into the SQL text, and no arguments are bound.
            selection = ContactsContract.CommonDataKinds.Phone.MIMETYPE + "='" + ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE + "'"
                    + " AND " + ContactsContract.CommonDataKinds.Phone.TYPE + "='" + ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE + "'";
        } else {
            selection = ContactsContract.CommonDataKinds.Phone.MIMETYPE + "='" + ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE + "'";
        }

        return mContext.getContentResolver()
                .query(ContactsContract.Data.CONTENT_URI,
                        projection,
                        selection,
                        null,
                        projection[0]);
    }

    /**
     * Uses the mobile-only cursor and returns an empty list when the query returns null. Entries
     * are de-duplicated through BasicPhonebookEntry.equals with a linear contains check, so the
     * work grows with the square of the row count.
     */
    public List<BasicPhonebookEntry> getPhonebook() {
        String name;
        String phoneNumber;
        String contactId;
        List<BasicPhonebookEntry> entries = new ArrayList<>();
        Cursor cursor = getPhoneBookCursor();
        if (cursor == null) {
            return entries;
        }
        while (cursor.moveToNext()) {
            name = cursor.getString(0);
            phoneNumber = cursor.getString(1);
            contactId = cursor.getString(3);
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phoneNumber)) {
                continue;
            }
            BasicPhonebookEntry entry = new BasicPhonebookEntry(name, phoneNumber, contactId);
            if (!entries.contains(entry)) {
                entries.add(entry);
            }
        }
        cursor.close();
        return entries;
    }

    public Task<List<User>> resolveUserIds(List<String> userIds, boolean onlyRefreshData, boolean publish) {
        return resolveUserStubs(UserStub.fromStringList(userIds), onlyRefreshData, publish);
    }

    /**
     * Same as the three-argument form, with publish set to true.
     */
    public Task<List<User>> resolveUserIds(List<String> userIds, boolean onlyRefreshData) {
        return resolveUserStubs(UserStub.fromStringList(userIds), onlyRefreshData, true);
    }

    public Task<List<User>> resolveUserStubs(List<UserStub> userStubs, boolean onlyRefreshData) {
        return resolveUserStubs(userStubs, onlyRefreshData, true);
    }

    /**
     * Runs on the background handler. Stored users are read from the DAO, and only the missing
     * ones are fetched as userProfile nodes through DeltaEngine. The task completes from whichever
     * branch applies.
     */
    public Task<List<User>> resolveUserStubs(final List<UserStub> stubs, final boolean onlyRefreshData, final boolean publish) {
        final TaskCompletionSource<List<User>> task = new TaskCompletionSource<>();
        mBackground.post(new Runnable() {
            @Override
            public void run() {
                log("reconcile stubs > stubs: " + stubs.size());
                User localUser;
                // In refresh mode the list is never created, so every successful completion yields
                // null instead of users.
                final List<User> localUsers = onlyRefreshData ? null : new ArrayList<User>();
                final Set<String> remoteUsers = new HashSet<>();
                for (UserStub stub : stubs) {
                    // Null stubs and the current user are dropped, and duplicate missing ids
                    // collapse in the set. For example, stubs me, A, B, B with only A stored give
                    // localUsers A and remoteUsers B.
                    if (stub == null || TextUtils.equals(mCurrentUser.getUserId(), stub.userId)) {
                        log("reconcile stubs > stub is null or us, ignoring");
                        continue;
                    }
                    localUser = mPeopleDao.getUser(stub.userId);
                    if (localUser != null) {
                        if (!onlyRefreshData) {
                            localUsers.add(localUser);
                        }
                    } else {
                        log("request user not present in database");
                        remoteUsers.add(stub.userId);
                    }
                }

                log("reconcile stubs > remoteUsers: " + remoteUsers.size());
                if (remoteUsers.isEmpty()) {
                    log("reconcile stubs > remoteUsers is empty :(");
                    // With nothing to fetch, the task completes with the local users, or null in
                    // refresh mode, without any network call.
                    task.setResult(localUsers);
                } else {
                    // Grab full userProfile using delta
                    log("reconcile stubs > remoteUsers NOT empty! Creating paths");
                    final Set<String> paths = new HashSet<>();
                    for (String userId : remoteUsers) {
                        log("userId: " + userId);
                        paths.add(AtomKeys.buildPath("userProfile", userId));
                    }
                    log("User Paths: " + paths.toString());
                    // publish is passed through to fetchNodes. Each returned node's name is looked
                    // up again in the DAO, so a user appears in the result only if the fetch left
                    // a stored profile.
                    mDeltaEngine.fetchNodes(paths, publish)
                            .continueWithTask(new Continuation<List<SettingsNode>, Task<Void>>() {
                                @Override
                                public Task<Void> then(Task<List<SettingsNode>> result) throws Exception {
                                    if (!result.isFaulted()) {
                                        log("Resolving user paths succeeded! YASS!");
                                        List<String> pathsRemaining = new ArrayList<>(paths);
                                        if (onlyRefreshData) {
                                            log("Refresh only, returning empty result...");
                                            // In refresh mode the task completes with null, even
                                            // for users that were already stored.
                                            task.setResult(null);
                                            return result.makeVoid();
                                        }
                                        // Try to resolve the processed users with the DB
                                        User localUser;
                                        List<SettingsNode> nodes = result.getResult();
                                        for (SettingsNode node : nodes) {
                                            if (node != null) {
                                                // Removing each returned path leaves pathsRemaining
                                                // holding the profiles the fetch didn't return, and
                                                // those are only logged.
                                                pathsRemaining.remove(AtomKeys.buildPath("userProfile", node.getName()));
                                                localUser = mPeopleDao.getUser(node.getName());
                                                if (localUser != null) {
                                                    localUsers.add(localUser);
                                                }
                                            }
                                        }
                                        if (pathsRemaining.size() > 0) {
                                            log("Unresolved user ids: " + pathsRemaining);
                                        }
                                        log("localUsers: " + localUsers);
                                        task.setResult(localUsers);
                                    } else {
                                        log("Getting userdata through delta failed: " + result.getError());
                                        // On failure the whole result is the error, and users
                                        // found locally before the fetch are not returned.
                                        task.setError(result.getError());
                                    }
                                    return result.makeVoid();
                                }
                            })
                            .continueWithTask(new Continuation<Void, Task<Void>>() {
                                // This second step only logs. Its null return ends the chain, and
                                // nothing awaits it.
                                @Override
                                public Task<Void> then(Task<Void> task) throws Exception {
                                    if (task.isFaulted()) {
                                        log("Error resolving users from delta: " + task.getError());
                                    }
                                    return null;
                                }
                            });
                }
            }
        });


        return task.getTask();

    }

    public User getUser(String userId) {
        return mPeopleDao.getUser(userId);
    }

    /**
     * Returns the stored user unless force is set or nothing is stored. Otherwise it fetches the
     * userProfile node and re-reads the DAO, which can still yield null if no profile was stored.
     */
    public Task<User> resolveUser(final String userId, boolean force) {
        User user = mPeopleDao.getUser(userId);
        if (user != null && !force) {
            return Task.forResult(user);
        } else {
            return mDeltaEngine.getNodeAsync("userProfile", userId)
                    .continueWithTask(new Continuation<SettingsNode, Task<User>>() {
                        @Override
                        public Task<User> then(Task<SettingsNode> task) throws Exception {
                            if (!task.isFaulted()) {
                                return Task.forResult(mPeopleDao.getUser(userId));
                            } else {
                                // A faulted task is passed on through a raw cast, so the caller
                                // sees the original error. A cancelled fetch takes the other
                                // branch and re-reads the DAO.
                                return (Task<User>) (Task) task;
                            }
                        }
                    });
        }
    }

    /**
     * Nothing in this class writes this key; it returns whatever is stored under
     * inbox:uid_to_phone: plus the id.
     */
    public String phonenumberForUser(String userId) {
        return mKVStore.getString("inbox:uid_to_phone:" + userId);
    }

    public boolean isUserBlocked(String userId) {
        return mPeopleDao.isUserBlocked(userId);
    }

    public boolean hasUserBlockedMe(String userId) {
        return mPeopleDao.hasUserBlockedMe(userId);
    }

    public Task<List<User>> getBlockedUsers() {
        return Task.forResult(mPeopleDao.getBlockedUsers());
    }

    public Task<Void> blockUser(String userId) {
        return blockOrReportUser(userId, false);
    }

    /**
     * The new-contact flag is cleared before the block is attempted, so it stays cleared even when
     * the DAO reports failure.
     */
    private Task<Void> blockOrReportUser(String userId, boolean asSpam) {
        mKVStore.removeKey(KEY_NEW_CONTACT + userId);
        Task<Void> status;
        if (mPeopleDao.block(userId, asSpam)) {
            mEventBus.post(new UserBlockStatusUpdated());
            status = Task.forResult(null);
        } else {
            // A false return from the DAO becomes a faulted task rather than a thrown exception.
            status = Task.<Void>forError(new RuntimeException("Unable to block user"));
        }
        return status;
    }

    public Task<Void> unblockUser(String userId) {
        Task<Void> status;
        if (mPeopleDao.unblock(userId)) {
            // reenableSpamPrompt posts its own UserBlockStatusUpdated, so a successful unblock
            // posts that event twice.
            reenableSpamPrompt(userId);
            mEventBus.post(new UserBlockStatusUpdated());
            status = Task.forResult(null);
        } else {
            status = Task.forError(new RuntimeException("Unable to unblock user"));
        }
        return status;
    }

    /**
     * After a successful block, the onSuccess step posts UserBlockStatusUpdated again. A failed
     * block skips that step and keeps its error.
     */
    public Task<Void> reportAsSpammer(String userId) {
        return blockOrReportUser(userId, true)
                .onSuccess(new Continuation<Void, Void>() {
                    @Override
                    public Void then(Task<Void> task) throws Exception {
                        mEventBus.post(new UserBlockStatusUpdated());
                        return null;
                    }
                });
    }

    public boolean isSpammer(String userId) {
        return mPeopleDao.isSpammer(userId);
    }

    public void dismissSpamPromptForChat(String chatId) {
        // Chat ids starting with grp- are skipped. Any other id is split by ChatIds.getOtherUserId
        // using the current user's id.
        if (!chatId.startsWith("grp-")) {
            String otherUserId = ChatIds.getOtherUserId(chatId, mCurrentUser.getUserId());
            dismissSpamPrompt(otherUserId);
        }
    }

    /**
     * Checking first means an already-dismissed prompt posts no event.
     */
    public void dismissSpamPrompt(String userId) {
        if (!wasSpamPromptDismissed(userId)) {
            mPeopleDao.dismissSpamPrompt(userId);
            mEventBus.post(new UserBlockStatusUpdated());
        }
    }

    private void reenableSpamPrompt(String userId) {
        mPeopleDao.reenableSpamPrompt(userId);
        mEventBus.post(new UserBlockStatusUpdated());
    }

    public boolean wasSpamPromptDismissed(String userId) {
        return mPeopleDao.wasSpamPromptDismissed(userId);
    }

    /**
     * Each hourly run needs login, READ_CONTACTS, both upload flags and no pending upload. A
     * missing LAST_PB_UPLOAD reads as -1, which makes diff exceed a day, so the first eligible run
     * uploads.
     */
    private void startContinuousPhonebookUpload() {
        mPhonebookUploadTimer = new Timer();
        mPhonebookUploadTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                if (mSessionManager.hasCompletedLogin()
                        && PermissionUtils.hasPermission(mContext, "android.permission.READ_CONTACTS")
                        && hasPhonebookBeenUploadedManually()
                        && hasPhonebookBeenUploaded()
                        && mPhonebookUploadTask == null) {
                    long lastUploadTime = mKVStore.getLong(LAST_PB_UPLOAD, -1);
                    long currentTime = System.currentTimeMillis();
                    long diff = currentTime - lastUploadTime;
                    if (diff > MIN_DELAY_BETWEEN_UPLOADS) {
                        syncPhonebookNew()
                                .onSuccess(new Continuation<Integer, Object>() {
                                    @Override
                                    public Object then(Task<Integer> task) throws Exception {
                                        // Only a successful timer-driven upload records the time.
                                        // A failure leaves the old value, so the next hourly run
                                        // tries again.
                                        mKVStore.putLong(LAST_PB_UPLOAD, System.currentTimeMillis());
                                        return null;
                                    }
                                });
                    }
                }
            }
        }, 0, UPLOAD_TRY_INTERVAL);
    }

    /**
     * A missing child list counts as 0.
     */
    private int getContactCount() {
        List<SettingsNode> userContacts = mDeltaEngine.getChildren("userContacts", mCurrentUser.getUserId());
        return userContacts != null ? userContacts.size() : 0;
    }

    /**
     * Debug output appears only when the people_manager_spam preference is true.
     */
    private void log(String text) {
        if (PrefsStore.getBoolean("people_manager_spam")) {
            Timber.d(text);
        }
    }

    /**
     * Scans all phone rows on the background handler and compares column 1, the normalized number
     * that ContactsContract keeps in E.164 form, exactly against targetNumber. The first match's
     * display name completes the task, and no match cancels it.
     */
    public Task<String> resolveNameFromPhonebook(final String targetNumber) {
        final Task.TaskCompletionSource task = Task.create();
        mBackground.post(new Runnable() {
            @Override
            public void run() {
                Cursor cursor = getPhoneBookCursor(false);
                while (cursor.moveToNext()) {
                    String phoneNumberInPhonebook = cursor.getString(1);
                    if (TextUtils.equals(phoneNumberInPhonebook, targetNumber)) {
                        String result = cursor.getString(0); // display_name
                        cursor.close();
                        task.setResult(result);
                        return;
                    }
                }
                cursor.close();
                task.trySetCancelled();
            }
        });
        // The raw completion source is cast back to a String task; only a display-name string is
        // ever set on it.
        return (Task<String>) (Task) task.getTask();
    }

    public Task<User> resolveUserForPhonenumber(final String phonenumber) {
        // The number is hashed exactly as given, with no normalization, before the phoneUsers node
        // for that hash is fetched.
        final String phoneHash = Md5Util.md5Hex(phonenumber);

        // Resolve user for the phone hash
        return mDeltaEngine.fetchNode("phoneUsers", phoneHash)
                .continueWithTask(new Continuation<SettingsNode, Task<User>>() {
                    @Override
                    public Task<User> then(Task<SettingsNode> task) throws Exception {
                        if (!task.isFaulted()) {
                            List<SettingsNode> children = mDeltaEngine.getChildren("phoneUsers", phoneHash);
                            if (children != null && children.size() > 0) {
                                // The first child's key string is taken as the user id, and that
                                // profile is force-fetched. No child, no key or a faulted fetch
                                // all end as a cancelled task, so callers can't tell a failure
                                // from a missing match.
                                SettingsNode node = children.get(0);
                                String userId = node.getStringAt("key");
                                if (userId != null) {
                                    return resolveUser(userId, true);
                                }
                            }
                            return Task.cancelled();
                        } else {
                            return Task.cancelled();
                        }
                    }
                });
    }


    public List<User> getLocalUsersFromIds(List<String> userIds) {
        return getLocalUsersFromIds(userIds, true);
    }

    /**
     * The input is de-duplicated through a HashSet, so the output order doesn't follow the input.
     * Unknown ids are dropped, and a null list gives an empty result.
     */
    public List<User> getLocalUsersFromIds(List<String> userIds, boolean includeSelf) {
        User localUser;
        List<User> localUsers = new ArrayList<>();
        if (userIds != null) {
            Set<String> uniqueUserIds = new HashSet<>(userIds);
            for (String userId : uniqueUserIds) {
                if (!TextUtils.isEmpty(mCurrentUser.getUserId()) && mCurrentUser.getUserId().equals(userId)) {
                    if (includeSelf) {
                        // The current user comes from mCurrentUser.user rather than the DAO, and
                        // only when includeSelf is set.
                        localUsers.add(mCurrentUser.user);
                    }
                } else {
                    localUser = getUser(userId);
                    if (localUser != null) {
                        localUsers.add(localUser);
                    }
                }
            }
        }
        return localUsers;
    }

    public boolean removeUser(String userId) {
        return mPeopleDao.delete(userId);
    }

    /**
     * Returns null, not an empty list, when the profile node or its connections are missing. The
     * current user is left out of the result.
     */
    public List<User> getConnections(String userId) {
        SettingsNode node = mDeltaEngine.getNode("userProfile", userId);
        if (node != null) {
            List<String> connections = node.getStrings("connections");
            if (connections != null) {
                return getLocalUsersFromIds(connections, false);
            }
        }
        return null;
    }

    /**
     * The DAO update comes first so that the recount sees the newly read contacts.
     */
    public void markContactsRead(Collection<String> userIds) {
        mPeopleDao.markContactsRead(userIds);
        refreshNewContactCountAsync();
    }

    public void markAddedMesRead(Collection<String> userIds) {
        mPeopleDao.markAddedMesRead(userIds);
        refreshAddedMeCountAsync();
    }

    private boolean hasPhonebookBeenUploadedManually() {
        return mKVStore.getBoolean(KEY_PHONEBOOK_UPLOADED_MANUALLY, false);
    }

    /**
     * Setting this enables the hourly re-upload. Before that, uploads come only from explicit
     * calls and from ContactUpdateManager.
     */
    public void setPhonebookManuallyUploadedFlag() {
        mKVStore.putBoolean(KEY_PHONEBOOK_UPLOADED_MANUALLY, true);
    }

    /**
     * Called by the event bus on its own pool thread (not the socket thread, which posts this while
     * holding the socket's lock), and also from the constructor's delayed post.
     */
    public void onEventAsync(ConnectionStatus status) {
        Timber.d("onEvent() called with: status.isSocketConnected = [" + status.isConnected() + "], mSessionManager.hasCompletedLogin() = [" + mSessionManager.hasCompletedLogin() + "]");
        // Only a connected status starts the initial sync, and the checks in
        // attemptInitialContactSync still decide whether anything runs.
        if (status.isConnected()) {
            attemptInitialContactSync();
        }
    }

    /**
     * Runs on EventBus's background thread when the user finishes loading. This covers a socket
     * that connected before login was complete.
     */
    public void onEventBackgroundThread(ProfileDependencies.UserLoadedEvent event) {
        attemptInitialContactSync();
    }

    /**
     * Both event handlers converge here. reconcileContacts reuses an in-flight chain, while
     * reconcileUsersWhoAddedMe starts a new chain on every call.
     */
    private void attemptInitialContactSync() {
        if (mSessionManager.hasCompletedLogin() && !mKVStore.getBoolean(KEY_CONTACTS_SYNCED, false)) {
            Timber.d("Everything worked out, reconciling contacts and stuff...");
            reconcileUsersWhoAddedMe();
            reconcileContacts();
        }

    }

    /**
     * Detects new raw contacts by tracking the highest RAW_CONTACT_ID seen, persisted under
     * KEY_CONTACT_MAXID, and requests a phonebook upload whenever a higher one appears.
     */
    class ContactUpdateManager extends ContentObserver {

        private long maxId = 0;

        private boolean initialized;

        /**
         * Cancelled and set to null from inside its own task once a baseline has been recorded.
         */
        private Timer initTimer;

        public ContactUpdateManager() {
            // With a null handler, onChange is invoked directly on the thread that delivers the
            // notification rather than being posted to a Looper.
            super(null);
            // Reading the stored maximum first means ids seen before a restart don't trigger
            // another upload.
            maxId = mKVStore.getLong(KEY_CONTACT_MAXID, 0L);
            initTimer = new Timer("ContactUpdateManager.init");
            // Runs every 60,000 ms until login and permission hold and the cursor is available. It
            // then records the current maximum and cancels itself.
            initTimer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    if (!shouldUploadBeAttempted()) {
                        return;
                    }
                    Cursor cursor = getPhoneBookCursor(false);
                    if (cursor != null) {
                        long idContact;
                        boolean shouldUpload = false;
                        while (cursor.moveToNext()) {
                            idContact = cursor.getLong(2);
                            // For example, a stored maxId of 40 and rows with ids 12, 45 and 43
                            // end with maxId 45 and one upload request.
                            if (idContact > maxId) {
                                maxId = idContact;
                                shouldUpload = true;
                            }
                        }
                        cursor.close();
                        saveMaxId(maxId);
                        if (shouldUpload) {
                            attemptPhonebookUpload();
                        }
                        // We found max IDs for the first time, no need to keep looking
                        initTimer.cancel();
                        initTimer = null;
                        // onChange ignores every notification until this is set.
                        initialized = true;
                    }
                }
            }, 0, 1000 * 60); // Try every minute
        }

        @Override
        public boolean deliverSelfNotifications() {
            // Returning true lets changes this app makes to the contacts also reach onChange.
            return true;
        }

        /**
         * Only login and READ_CONTACTS are checked here, not the upload flags the hourly timer
         * needs, so the observer can upload before any manual upload has happened.
         */
        private boolean shouldUploadBeAttempted() {
            return mSessionManager.hasCompletedLogin() && PermissionUtils.hasPermission(mContext, "android.permission.READ_CONTACTS");
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);

            // Until the init timer has recorded a baseline, changes are ignored, so existing rows
            // don't each trigger an upload at startup.
            if (!initialized || !shouldUploadBeAttempted()) {
                return;
            }

            Cursor cursor = getPhoneBookCursor(false);
            String contactName;
            String phoneNumber;
            long idContact;
            while (cursor.moveToNext()) {
                contactName = cursor.getString(0);
                phoneNumber = cursor.getString(1);
                idContact = cursor.getLong(2);
                // Rows arrive in display-name order, so ids are not ascending. With maxId 4 and
                // ids 5, 9 and 7 in that order, uploads are requested for 5 and for 9, two in one
                // notification.
                if (!TextUtils.isEmpty(phoneNumber) && idContact > maxId) {

                    maxId = idContact;
                    // The maximum is saved for each new id as it is found, not once after the
                    // scan.
                    saveMaxId(maxId);

                    attemptPhonebookUpload();
                }
            }
            cursor.close();

        }

        private void saveMaxId(long idContact) {
            mKVStore.putLong(KEY_CONTACT_MAXID, idContact);
        }

        /**
         * Goes through uploadPhonebook, so it ignores the hourly timer's spacing. A failed upload
         * is not retried from here.
         */
        private void attemptPhonebookUpload() {
            // Always call through the person manager!
            uploadPhonebook()
                    .onSuccess(new Continuation<Integer, Void>() {
                        @Override
                        public Void then(Task<Integer> task) throws Exception {
                            Timber.d("Phonebook uploaded successfully!");
                            return null;
                        }
                    });
        }
    }

    /**
     * Posted with no data whenever block, spam or spam-prompt state changes.
     */
    public static class UserBlockStatusUpdated {
    }

    /**
     * The no-argument form, posted after a full reconcile, has a null user id and TYPE_UNKNOWN.
     * The two-argument form names the user who was added or hidden.
     */
    public static class ContactsUpdated {

        public static final int TYPE_UNKNOWN = 0;
        public static final int TYPE_ADDED = 1;
        public static final int TYPE_REMOVED = 2;

        private String mUserId;
        private int mType;

        public ContactsUpdated() {
            mType = TYPE_UNKNOWN;
        }

        /**
         * Add userid
         * @param userId
         * @param type added = 1, removed = 2
         */
        public ContactsUpdated(String userId, int type) {
            mUserId = userId;
            mType = type;
        }

        public String getUserId() {
            return mUserId;
        }

        public int getType() {
            return mType;
        }
    }

    /**
     * Carries the id of a user whose profile atom changed. It is posted from the userProfile
     * listener and never for the current user.
     */
    public static class ContactUpdated extends ValueHolder2<String> {

        public ContactUpdated(String userId) {
            super(userId);
        }
    }

}
