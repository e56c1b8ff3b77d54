/*
 * Builds and posts Android notifications for a messenger: incoming chat and nearby messages,
 * waves, chatroom invites and archives, added users and failed sends. It also turns the
 * push-service subscription on and off for the logged-in user. An EventBus feeds it new chat
 * events, session start and end, connectivity changes, app visibility and the currently open chat.
 * Message events that pass its filters are posted at once. Callers of the public
 * showNotification(NotificationInfo) instead add to a set keyed by thread, which a runnable on a
 * private background handler flushes 500 ms after the last call. Notification ids are the chat or
 * user id hash plus a type offset, so cancelling recomputes the same formula.
 */
package co.draverix.messenger.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.text.TextUtils;

import co.draverix.inbox_views.R;
import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.dao.ChatDao;
import co.draverix.messenger.data.entity.ChatEvent;
import co.draverix.messenger.data.entity.ChatListEntry;
import co.draverix.messenger.data.entity.EventType;
import co.draverix.messenger.data.manager.BaseEventManager;
import co.draverix.messenger.data.manager.ChatManager;
import co.draverix.messenger.data.manager.ChatSyncManager;
import co.draverix.messenger.data.manager.DeviceDataProvider;
import co.draverix.messenger.data.manager.NearbyManager;
import co.draverix.messenger.data.manager.NotificationCleanupManager;
import co.draverix.messenger.ui.activity.ChatActivity;
import co.draverix.messenger.ui.activity.ChatListActivity;
import co.draverix.messenger.ui.activity.ChatroomActivity;
import co.draverix.messenger.ui.activity.FrameActivity;
import co.draverix.messenger.ui.activity.NearbyChatroomActivity;
import co.draverix.messenger.ui.activity.QuickReplyActivity;
import co.draverix.messenger.ui.chat.BaseChatScreenView;

import com.onesignal.OneSignal;
import com.parse.Parse;
import com.parse.ParseACL;
import com.parse.ParseUser;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import unnamed.ProfileDependencies;
import unnamed.ActivityTracker;
import unnamed.BackgroundThread;
import unnamed.ChatEventMapper2;
import unnamed.ChatIds;
import unnamed.ChatSyncDependencies;
import unnamed.DeltaEngine;
import de.greenrobot.event.EventBus;
import unnamed.ConnectionStatus;
import timber.log.Timber;
import unnamed.MessageFailedEvent;
import unnamed.NotificationSettingsDialogs;
import unnamed.PrefsStore;
import unnamed.SettingsNode;
import unnamed.UserDataStore;
import unnamed.WaveData;
import unnamed.WaveManager;

/**
 * The type constants serve two roles: some are used directly as notification ids (for example 6
 * for failed messages), and others are added to an id's hashCode to build PendingIntent request
 * codes. For example, an invite for a chatroom whose hash is 1000 gets request code 1003.
 */
public class NotificationManager {
    private static final String GROUP_KEY = "inbox_message_notifications";
    public static final String USER_ID_KEY = "userId";
    public static final String VERSION_KEY = "buildCode";
    public static final String USERNAME_KEY = "username";
    public static final String LANGUAGE_KEY = "language";
    public static final int NOTIFICATION_TYPE_MESSAGE = 1;
    public static final int NOTIFICATION_TYPE_WAVE = 2;
    public static final int NOTIFICATION_TYPE_CHATROOM_INVITE = 3;
    public static final int NOTIFICATION_TYPE_CHATROOM_ARCHIVE = 4;
    public static final int NOTIFICATION_TYPE_USER = 5;
    public static final int NOTIFICATION_TYPE_MESSAGES_FAILED = 6;
    public static final int NOTIFICATION_TYPE_NEARBY = 7;
    public static final String KEY_IN_APP_SOUND_LEGACY = "notification:in_app:sound";
    public static final String KEY_IN_APP_SOUND = "in_app_sound";

    public static final String KEY_IN_APP_VIBRATION_LEGACY = "notification:in_app:vibration";
    public static final String KEY_IN_APP_VIBRATION = "in_app_vibration";


    public static final String KEY_PREVIEW_ENABLED_LEGACY = "notification:preview";
    public static final String KEY_PREVIEW_ENABLED = "notification_preview";

    /**
     * Used both as a key-store prefix, cleared once in the constructor, and as the extra name
     * under which the delete intent carries a one-element array holding the chat id.
     */
    public static final String KEY_NOTIFICATION = "notification_chat_";
    public static final String KEY_CHATROOM_NOTIFICATION = "notification_chatroom_";
    /**
     * Flag in the key-value store that marks the one-time prefix cleanup as done, so the
     * constructor skips it on later starts.
     */
    public static final String NOTIFICATION_CLEANUP_DONE = "notification_cleanup_done";


    //Quick reply
    public static final int NOTIFICATION_QUICK_REPLY = 10;
    /**
     * Group names of this length or longer are cut to MAX_GROUP_NAME_SIZE - 2 characters plus an
     * ellipsis, giving 12 visible characters.
     */
    private static final int MAX_GROUP_NAME_SIZE = 13;

    /**
     * Holds the logged-in user; its user field is read for preferences and for the sender
     * comparison, and it is null-checked only before the push-id upload.
     */
    private ChatSyncDependencies mCurrentUser;
    private Context mContext;
    private EventBus mEventBus;
    private WaveManager mWaveManager;
    private KeyValueStore mKVStore;
    private ChatDao mChatDao;
    private ChatManager mChatManager;
    private ChatSyncManager mSyncManager;
    private NotificationCleanupManager mNotificationCleanupManager;
    private DeltaEngine mDeltaEngine;
    private DeviceDataProvider mDeviceDataProvider;
    private NearbyManager mNearbyManager;

    /**
     * Set from ActivityTracker events; waves notify only while this is false.
     */
    private boolean mAppVisible;
    /**
     * Id of the chat currently on screen, set from BaseChatScreenView events; new messages for
     * this chat are not notified.
     */
    private String mVisibleChat;
    /**
     * Pending notifications awaiting the debounced flush. Guarded by this object's monitor:
     * scheduleNotification is synchronized and the runnable swaps the contents out under the same
     * lock.
     */
    private Set<NotificationInfo> mScheduledNotifications;

    /**
     * Debounce window in milliseconds; each scheduling call restarts it.
     */
    public static final int NOTIFICATION_TIMEOUT = 500; // 0,5 seconds

    /**
     * Fallback title when a notification has neither a sender nor a chat name, and the fixed title
     * for user-added notifications.
     */
    private String mAppName;

    private android.app.NotificationManager mSystemNotificationManager;
    /**
     * Handler of the BackgroundThread started in the constructor; it runs
     * mShowNotificationRunnable off the calling thread.
     */
    private Handler mHandler;
    private Runnable mShowNotificationRunnable;

    @Inject
    public NotificationManager(Context context, EventBus eventBus, ChatSyncDependencies user, WaveManager waveManager,
                               KeyValueStore keyValueStore, ChatDao chatDao, ChatManager chatManager,
                               ChatSyncManager syncManager, NotificationCleanupManager notificationCleanupManager,
                               DeltaEngine deltaEngine, DeviceDataProvider deviceDataProvider, NearbyManager nearbyManager) {
        mContext = context;
        mCurrentUser = user;
        mEventBus = eventBus;

        mKVStore = keyValueStore;
        mChatDao = chatDao;
        mWaveManager = waveManager;

        mChatManager = chatManager;
        mSyncManager = syncManager;
        mNotificationCleanupManager = notificationCleanupManager;
        mDeltaEngine = deltaEngine;
        mDeviceDataProvider = deviceDataProvider;
        mNearbyManager = nearbyManager;

        // Registering as sticky delivers the most recent sticky event of each subscribed type
        // right away. This lets values such as visibility or the open chat be picked up without
        // waiting for the next change.
        mEventBus.registerSticky(this);

        // A HashSet backed by NotificationInfo.equals, which compares only threadId. Adding a
        // second info for a thread already pending keeps the first one, because HashSet.add does
        // not replace an equal element.
        mScheduledNotifications = new HashSet<>();

        // Parse setup: automatic anonymous users, and a default ACL for new objects that also
        // grants the current user access (the second argument).
        ParseUser.enableAutomaticUser();
        ParseACL.setDefaultACL(new ParseACL(), true);

        // Verbose Parse logging is switched on only when the "parse_verbose" preference is set.
        if (PrefsStore.getBoolean("parse_verbose")) {
            Parse.setLogLevel(Parse.LOG_LEVEL_VERBOSE);
        }

        // A dedicated thread gives the delayed runnable its own looper, so debounced posting does
        // not run on the main thread.
        BackgroundThread backgroundThread = new BackgroundThread("Inbox:notificationManager");
        backgroundThread.start();

        mHandler = backgroundThread.handler;


        // Application label taken from the package manager, used as a title fallback.
        mAppName = mContext.getApplicationInfo().loadLabel(mContext.getPackageManager()).toString();

        mSystemNotificationManager = (android.app.NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // Flush step of the debounce. It copies and clears the pending set under the lock, then
        // builds and posts each notification outside the lock so new scheduling calls are not
        // blocked while notifications are built.
        mShowNotificationRunnable = new Runnable() {
            @Override
            public void run() {

                List<NotificationInfo> notificationInfos;
                synchronized (NotificationManager.this) {
                    notificationInfos = new ArrayList<>(mScheduledNotifications);
                    Timber.d("Showing %d notifications now!", notificationInfos.size());
                    mScheduledNotifications.clear();
                }

                // Order follows the HashSet's iteration order, not the order the infos were
                // scheduled.
                for (int i = 0; i < notificationInfos.size(); i++) {
                    NotificationInfo notificationInfo = notificationInfos.get(i);
                    Notification notification = toSystemNotification(notificationInfo);

                    boolean silent = true;
                    // Only the final entry may make noise. With three pending infos, indices 0 and
                    // 1 are silenced and index 2 plays sound or vibrates unless its own silent
                    // flag is set.
                    if (notificationInfo.silent || i < notificationInfos.size() - 1) {
                        silent = true;
                    } else {
                        silent = false; // only the last one may play sound or vibrate
                    }

                    // Overwrites the DEFAULT_ALL set in toSystemNotification with values derived
                    // from the ringer mode and the user's in-app preferences.
                    updateNotificationParams(notification, notificationInfo.silent || silent);
                    // Id is chatId.hashCode() + 1, the same formula used by showChatNotification
                    // and clearMessageNotifications. A later post for the same chat replaces the
                    // earlier notification, and int overflow simply wraps.
                    showNotification(notificationInfo.chatId.hashCode() + 1, notification);
                }

            }
        };

        // One-time migration: removes every stored key under both per-chat notification prefixes,
        // then sets the flag so this runs once per store.
        if (!mKVStore.getBoolean(NOTIFICATION_CLEANUP_DONE, false)) {
            mKVStore.removeKeysWithPrefix(KEY_CHATROOM_NOTIFICATION);
            mKVStore.removeKeysWithPrefix(KEY_NOTIFICATION);
            mKVStore.putBoolean(NOTIFICATION_CLEANUP_DONE, true);
        }
    }

    private void showNotification(int i, Notification notification) {
        showNotification(null, i, notification);
    }

    /**
     * Null notifications, which toSystemNotification returns for null input, are ignored. The tag
     * lets invites and waves use a small fixed id while staying distinct per chatroom or user id.
     */
    private void showNotification(String tag, int i, Notification notification) {
        if (notification != null) {
            // From Android N on, a group summary is posted with id 1 before each child, so
            // notifications sharing GROUP_KEY are bundled under it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Notification groupNotification = getGroupNotification();
                mSystemNotificationManager.notify(1, groupNotification);
            }
            mSystemNotificationManager.notify(tag, i, notification);
        }
    }

    /**
     * Summary entry carrying only an icon, marked as group summary for GROUP_KEY and
     * auto-cancelled when tapped.
     */
    private Notification getGroupNotification() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext);
        builder.setSmallIcon(R.drawable.ic_status)
                .setGroup(GROUP_KEY)
                .setAutoCancel(true)
                .setGroupSummary(true);
        return builder.build();
    }


    @SuppressWarnings("SpellCheckingInspection")
    public void enableNotifications() {
        Timber.d("enableNotifications() called");

        trySendingOneSignalUserId();
    }

    /**
     * Runs on session start (through enableNotifications) and on every reconnect. It does nothing
     * while no user is loaded.
     */
    private void trySendingOneSignalUserId() {
        if (mCurrentUser.user != null) {
            OneSignal.idsAvailable(new OneSignal.IdsAvailableHandler() {
                @Override
                public void idsAvailable(String userId, String registrationId) {
                    Timber.d("idsAvailable(): userId = [%s], registrationId = [%s]", userId, registrationId);

                    // User is logged in, so enable the subscription
                    OneSignal.setSubscription(true);

                    // The push id is stored locally before the server copy is compared, so the
                    // local value is set even when no server update follows.
                    UserDataStore.setOneSignalId(userId);

                    // Server path is userDevices/<userId>/<deviceId>, and the push id lives under
                    // its "one_signal" child.
                    String deviceId = mDeviceDataProvider.getDeviceId();
                    String[] path = new String[]{ "userDevices", mCurrentUser.getUserId(), deviceId };
                    SettingsNode deviceNode = mDeltaEngine.getNode(path);

                    String oldId = null;

                    // A missing node or missing value leaves oldId null, which counts as changed
                    // below.
                    if (deviceNode != null && deviceNode.exists()) {
                        oldId = deviceNode.getStringAt("one_signal");
                        Timber.d("idsAvailable(): Path exists, old ID: [%s]", oldId);
                    }

                    // Writes only when the stored id is empty or differs from the new one, so
                    // repeated reconnects with the same id cause no write.
                    if (TextUtils.isEmpty(oldId) || !TextUtils.equals(oldId, userId)) {
                        Timber.d("idsAvailable(): OneSignal id changed! Old: [%s] <-> New: [%s]", oldId, userId);
                        mDeltaEngine.mergeValue(false, userId, new String[]{ "userDevices", mCurrentUser.getUserId(),
                                deviceId, "one_signal" });
                    }
                }
            });
        }
    }

    /**
     * Clears the stored push id and unsubscribes this device. Called when the user is cleared.
     */
    public void disableNotifications() {
        Timber.d("disableNotifications() called");

        UserDataStore.setOneSignalId(null);
        OneSignal.setSubscription(false);
    }

    /**
     * Debounce: removing the pending callback before re-posting means a burst of calls, each less
     * than 500 ms apart, is shown once 500 ms after the last call. Null input is ignored without
     * touching the timer.
     */
    private synchronized void scheduleNotification(NotificationInfo notification) {
        Timber.d("scheduleNotification() called with: notification = [" + notification + "]");
        if (notification != null) {
            mHandler.removeCallbacks(mShowNotificationRunnable);

            mScheduledNotifications.add(notification);
            boolean isScheduled = mHandler.postDelayed(mShowNotificationRunnable, NOTIFICATION_TIMEOUT);
            Timber.d("scheduleNotification(): isScheduled = [%s]", isScheduled);
        }
    }

    /**
     * Public entry point for batched notifications; the info is queued and shown by the delayed
     * runnable instead of immediately.
     */
    public void showNotification(NotificationInfo notification) {
        scheduleNotification(notification);
    }

    public void showInviteNotification(String chatroomId, String name) {

        Intent intent = new Intent(mContext, ChatroomActivity.class);
        intent.putExtra("inbox_chatroom_id", chatroomId);

        // Request code is the chatroom hash plus 3. The broadcast below uses the same number,
        // which is allowed because activity and broadcast PendingIntents are matched separately.
        int requestCode = chatroomId.hashCode() + NOTIFICATION_TYPE_CHATROOM_INVITE;

        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, requestCode, intent, 0);

        Intent statusIntent = new Intent(mContext, InviteBroadcastReceiver.class);
        statusIntent.putExtra("inbox_chatroom_id", chatroomId);

        int statusRequestCode = chatroomId.hashCode() + NOTIFICATION_TYPE_CHATROOM_INVITE;

        // Broadcast behind the subscribe action; InviteBroadcastReceiver receives the chatroom id.
        PendingIntent statusPendingIntent = PendingIntent.getBroadcast(mContext, statusRequestCode, statusIntent, 0);

        NotificationCompat.BigTextStyle bigStyle = new NotificationCompat.BigTextStyle();
        bigStyle.bigText(name);

        Notification notification = new NotificationCompat.Builder(mContext)
                .setSmallIcon(R.drawable.ic_status)
                .setDefaults(Notification.DEFAULT_ALL)
                .setContentTitle(mContext.getString(R.string.chatroom_invite_notification_title))
                .setContentText(name)
                .setContentIntent(pendingIntent)
                .setStyle(bigStyle)
                .addAction(R.drawable.chatroom_star_subscribed, mContext.getString(R.string.subscribe), statusPendingIntent)
                .setPriority(Notification.PRIORITY_HIGH)
                .setGroup(GROUP_KEY)
                .setAutoCancel(true)
                .build();

        // Replaces the builder's DEFAULT_ALL with ringer- and preference-based defaults.
        updateNotificationParams(notification);

        // Tag is the chatroom id and the id is 3, so each chatroom keeps its own invite
        // notification.
        showNotification(chatroomId, NOTIFICATION_TYPE_CHATROOM_INVITE, notification);
    }

    private void updateNotificationParams(Notification notification) {
        updateNotificationParams(notification, false);
    }

    /**
     * Resets defaults to lights only, then adds vibration when the ringer is not silent and in-app
     * vibration is on, and sound only when the ringer is normal and in-app sound is on. For
     * example, in vibrate mode with both preferences on, the result is LIGHTS|VIBRATE. When
     * shouldSilent is true, defaults become 0, which also drops lights.
     */
    private void updateNotificationParams(Notification notification, boolean shouldSilent) {
        AudioManager am = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);

        boolean shouldVibrate = am.getRingerMode() != AudioManager.RINGER_MODE_SILENT;
        boolean soundOn = am.getRingerMode() == AudioManager.RINGER_MODE_NORMAL;

        // Dereferences the current user's preferences, so a user must be loaded whenever this
        // runs.
        boolean shouldVibrateInApp = mCurrentUser.user.preferences.inAppVibration;
        boolean shouldPlaySound = mCurrentUser.user.preferences.inAppSound;

        notification.defaults = Notification.DEFAULT_LIGHTS;

        if (!shouldSilent) {
            if (shouldVibrate && shouldVibrateInApp) {
                notification.defaults |= Notification.DEFAULT_VIBRATE;
            }

            if (shouldPlaySound && soundOn) {
                notification.defaults |= Notification.DEFAULT_SOUND;
            }
        } else {
            notification.defaults = 0;
        }
    }

    /**
     * Tapping opens the profile screen for userId; the action button sends a broadcast to
     * WaveBroadcastReceiver for a wave back. This path skips updateNotificationParams, so the
     * builder's DEFAULT_ALL stays in effect.
     */
    public void showWaveNotification(String userId, String name, String message) {
        Intent intent = new Intent(mContext, FrameActivity.class);
        intent.putExtra("location", "ProfileFragment");
        intent.putExtra("inbox_user_id", userId);

        // The content intent uses the USER offset (+5) and the broadcast uses the WAVE offset
        // (+2), so each user has two distinct PendingIntents.
        int requestCode = userId.hashCode() + NOTIFICATION_TYPE_USER;

        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, requestCode, intent, 0);

        Intent broadcastIntent = new Intent(mContext, WaveBroadcastReceiver.class);
        broadcastIntent.putExtra("inbox_user_id", userId);

        int broadcastRequestCode = userId.hashCode() + NOTIFICATION_TYPE_WAVE;

        PendingIntent broadcast = PendingIntent.getBroadcast(mContext, broadcastRequestCode, broadcastIntent, 0);

        // A null message is replaced by a localized title formatted with the sender's name.
        if (message == null) {
            message = mContext.getString(R.string.live_notification_title, name);
        }

        Notification notification = new NotificationCompat.Builder(mContext)
                .setSmallIcon(R.drawable.ic_status)
                .setDefaults(Notification.DEFAULT_ALL)
                .setContentTitle(message)
                .setContentIntent(pendingIntent)
                .addAction(R.drawable.ic_notification_center_quick_action_waveback,
                        mContext.getString(R.string.live_notification_wave), broadcast)
                .setPriority(Notification.PRIORITY_HIGH)
                .setGroup(GROUP_KEY)
                .setAutoCancel(true)
                .build();

        // Tag is the user id and the id is 2, so a new wave from the same user replaces the old
        // one.
        showNotification(userId, NOTIFICATION_TYPE_WAVE, notification);
    }

    public boolean isChatMuted(String chatId) {
        return mChatManager.isChatMuted(chatId);
    }

    /**
     * The ChatMuted event is posted only when muteChatAsync reports success. Its flag is endTime
     * != -1, so -1 is sent as unmuted and any other end time as muted.
     */
    public void muteNotificationsForChat(String chatId, long endTime) {
        Timber.d("muteNotificationsForChat() called with: chatId = [" + chatId + "], endTimestamp = [" + endTime + "]");
        if (mChatManager.muteChatAsync(chatId, endTime)) {
            mEventBus.post(new ChatManager.ChatMuted(chatId, endTime != -1));
        }
    }

    /**
     * Maps a NotificationInfo to a message-style system notification; null input yields null. The
     * chat id decides which screen opens, the title and body come from the info's fields, and a
     * dismiss broadcast and optional quick-reply action are attached.
     */
    private Notification toSystemNotification(NotificationInfo notificationInfo) {
        Notification builtNotification = null;
        if (notificationInfo != null) {
            NotificationCompat.InboxStyle notification = new NotificationCompat.InboxStyle();
            NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext);

            // ChatIds classifies the id; anything that is not a group or user chat counts as a
            // chatroom.
            boolean isUserOrPlMsg = ChatIds.isGroupOrUser(notificationInfo.chatId);
            boolean isChatroom = !isUserOrPlMsg;

            PendingIntent pendingIntent;

            // The nearby check runs first, so a nearby id opens NearbyChatroomActivity whatever
            // ChatIds says about it.
            if (NotificationSettingsDialogs.isNearby(notificationInfo.chatId)) {
                Timber.d("toSystemNotification(): This is a NEARBY notification");

                Intent intent = new Intent(mContext, NearbyChatroomActivity.class);
                intent.putExtra("inbox_chatroom_id", notificationInfo.chatId);
                // FLAG_UPDATE_CURRENT with the chat hash as request code reuses one PendingIntent
                // per chat and refreshes its extras. The parent stack gives the opened screen
                // proper back navigation.
                pendingIntent = TaskStackBuilder.create(mContext)
                        .addNextIntentWithParentStack(intent)
                        .getPendingIntent(notificationInfo.chatId.hashCode(), PendingIntent.FLAG_UPDATE_CURRENT);
            } else if (isChatroom) {
                Timber.d("toSystemNotification(): This is a CHATROOM notification");

                Intent intent = new Intent(mContext, ChatroomActivity.class);
                intent.putExtra("inbox_chatroom_id", notificationInfo.chatId);
                pendingIntent = TaskStackBuilder.create(mContext)
                        .addNextIntentWithParentStack(intent)
                        .getPendingIntent(notificationInfo.chatId.hashCode(), PendingIntent.FLAG_UPDATE_CURRENT);
            } else {
                Timber.d("toSystemNotification(): This is a CHAT notification");

                Intent intent = new Intent(mContext, ChatActivity.class);
                intent.putExtra("inbox_chat_id", notificationInfo.chatId);

                pendingIntent = TaskStackBuilder.create(mContext)
                        .addNextIntentWithParentStack(intent)
                        .getPendingIntent(notificationInfo.chatId.hashCode(), PendingIntent.FLAG_UPDATE_CURRENT);
            }

            Timber.d("From: %s", notificationInfo.from);

            // Title preference is the sender, then the chat name, then (below) the app name when
            // both are empty.
            String contentTitle = !TextUtils.isEmpty(notificationInfo.from) ? notificationInfo.from : notificationInfo.chatName;

            String message;

            // Multi-line infos show every line in the expanded inbox style and all lines joined by
            // newlines in the collapsed text. Otherwise the single message fills both.
            if (notificationInfo.lines != null && notificationInfo.lines.length != 0) {
                message = TextUtils.join("\n", notificationInfo.lines);

                for (String line : notificationInfo.lines) {
                    notification.addLine(line);
                }
            } else {
                message = notificationInfo.message;
                notification.addLine(notificationInfo.message);
            }

            builder
                    .setContentText(message)
                    .setStyle(notification)
                    .setTicker(message);

            builder.setContentTitle(!TextUtils.isEmpty(contentTitle) ? contentTitle : mAppName);

            // The delete intent tells NotificationDeleteReceiver which chat was dismissed. It is
            // keyed by the chat hash with no flags, so an existing matching PendingIntent is
            // reused.
            builder.setSmallIcon(R.drawable.ic_status).setContentIntent(pendingIntent)
                    .setDefaults(Notification.DEFAULT_ALL).setAutoCancel(true)
                    .setDeleteIntent(PendingIntent.getBroadcast(mContext, notificationInfo.chatId.hashCode(), new Intent(mContext,
                            NotificationDeleteReceiver.class).putExtra(KEY_NOTIFICATION, new String[]{ notificationInfo.chatId }), 0));

            // Quick reply is offered only for chats ChatIds treats as group or user chats;
            // chatroom notifications get no reply action.
            if (!isChatroom) {
                Intent quickReplyIntent = new Intent(mContext, QuickReplyActivity.class);
                quickReplyIntent.putExtra("inbox_chat_id", notificationInfo.chatId);
                quickReplyIntent.putExtra("inbox_from", notificationInfo.from);
                PendingIntent quickReplyPendingIntent;

                // Request code chat hash + 10 keeps it apart from the content intent.
                // FLAG_CANCEL_CURRENT replaces any earlier reply intent so the sender extra is
                // current.
                quickReplyPendingIntent = PendingIntent
                        .getActivity(mContext, notificationInfo.chatId.hashCode() + NOTIFICATION_QUICK_REPLY, quickReplyIntent,
                                PendingIntent.FLAG_CANCEL_CURRENT);

                builder.addAction(R.drawable.ic_content_reply, mContext.getString(R.string.qr_reply), quickReplyPendingIntent);
            }

            // Same group key as the summary posted on Android N and later.
            builder.setGroup(GROUP_KEY);
            builder.setVisibility(Notification.VISIBILITY_PUBLIC);

            // Category is set only on Lollipop and later, and priority on Jelly Bean and later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                builder.setCategory(Notification.CATEGORY_MESSAGE);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                builder.setPriority(Notification.PRIORITY_HIGH);
            }

            builtNotification = builder.build();
        }
        return builtNotification;
    }

    /**
     * EventBus runs this on a background thread. Any MessageFailedEvent posts the single
     * failed-messages notification, which reuses id 6.
     */
    public void onEventBackgroundThread(MessageFailedEvent event) {
        Timber.d("onEventBackgroundThread() called with: event = [" + event + "]");
        showMessageFailedNotification();
    }

    /**
     * Filter chain for incoming chat events: the event must request notification, exist, pass the
     * sync-token and last-read checks, be a message type, have a sender other than the current
     * user, belong to a known chat, not be on screen, and not be muted. Only then is a
     * notification built and posted directly, without the debounce.
     */
    public void onEventBackgroundThread(BaseEventManager.NewEvent event) {
        Timber.d("onEventBackgroundThread(NewEvent) called with: event = [" + event + "]");
        if (!event.shouldNotifyUser()) {
            return;
        }

        ChatEvent chatEvent = event.get();
        if (chatEvent == null) {
            return;
        }

        String syncToken = mSyncManager.getSyncToken();
        // The event is notified only when ChatEventMapper2.isBefore(eventId, syncToken) holds and,
        // if a last-read id is stored, isBefore(eventId, lastReadId) also holds. Otherwise it is
        // logged and dropped.
        String lastReadMessageId = mChatManager.getLastReadMessageIdForChat(chatEvent.chatId);

        // Make sure we don't bother the user unless it's a *real* new message
        if (!ChatEventMapper2.isBefore(chatEvent.id, syncToken)
                || !TextUtils.isEmpty(lastReadMessageId) && !ChatEventMapper2.isBefore(chatEvent.id, lastReadMessageId)) {
            Timber.d("onEventBackgroundThread(NewEvent): Suppressing notifications for %s.%s! syncToken: [%s], lastReadMsgId: [%s]",
                    chatEvent.chatId, chatEvent.id, syncToken, lastReadMessageId);
            return;
        }

        // Only messages are notified
        if (chatEvent.type != EventType.MESSAGE_PICTURE && chatEvent.type != EventType.MESSAGE_GIF
                && chatEvent.type != EventType.MESSAGE_TEXT && chatEvent.type != EventType.MESSAGE_AUDIO
                && chatEvent.type != EventType.MESSAGE_VIDEO && chatEvent.type != EventType.MESSAGE_DRAWING
                && chatEvent.type != EventType.MESSAGE_DRAWING_LEGACY) {
            // Non-message types such as membership or system events end here.
            return;
        }

        // No sender no notification
        if (chatEvent.sender == null) {
            return;
        }

        // Don't notify if *I* sent a message.
        if (chatEvent.sender.equals(mCurrentUser.user)) {
            // Relies on the sender's equals to match the logged-in user.
            return;
        }

        // With previews off, text messages show a generic label instead of their content; media
        // types show a generic label either way.
        boolean messagePreview = mCurrentUser.user.preferences.messagePreviewEnabled;
        String eventValue;

        // A null id yields the empty-chat label, and status 0 the failed-message label, before the
        // type switch runs.
        if (chatEvent.id == null) {
            eventValue = mContext.getString(R.string.chat_empty_chat);
        } else if (chatEvent.status == 0) {
            eventValue = mContext.getString(R.string.notifications_error_message_failed);
        } else {
            switch (chatEvent.type) {
                case MESSAGE_PICTURE:
                    eventValue = mContext.getString(R.string.chat_picture_message);
                    break;
                case MESSAGE_GIF:
                    eventValue = mContext.getString(R.string.chat_gif_message);
                    break;
                case MESSAGE_VIDEO:
                    eventValue = mContext.getString(R.string.chat_video_message);
                    break;
                case MESSAGE_AUDIO:
                    eventValue = mContext.getString(R.string.chat_audio_message);
                    break;
                case MESSAGE_DRAWING:
                case MESSAGE_DRAWING_LEGACY:
                    eventValue = mContext.getString(R.string.chat_drawing_message);
                    break;
                default:
                    // Only the default branch, which covers text messages, depends on the preview
                    // setting.
                    if (messagePreview) {
                        eventValue = chatEvent.data;
                    } else {
                        eventValue = mContext.getString(R.string.chat_text_message);
                    }
            }
        }

        String title;

        //Display recipient on solo chat
        ChatListEntry chat = mChatDao.getChat(chatEvent.chatId, false);

        // Events for chats not found in the local DAO are not notified.
        if (chat == null) {
            return;
        }
        // Group chats take their title from the chat name and prefix the body with the sender's
        // name. Solo chats use the other party's display name as title.
        if (chat.isGroup()) {
            // The name is used only when it is non-empty and splits into fewer than three pieces
            // on "@"; otherwise the generic "group" label is shown.
            if (!TextUtils.isEmpty(chat.getName()) && chat.getName().split("@").length < 3) {
                // Cut at 11 characters plus an ellipsis. For example, "Weekend Hikers Club" (19
                // characters) becomes "Weekend Hik…". A 13-character name is also cut, but a
                // 12-character name is kept as is.
                if (chat.getName().length() >= MAX_GROUP_NAME_SIZE) {
                    title = chat.getName().substring(0, MAX_GROUP_NAME_SIZE - 2) + "…";
                } else {
                    title = chat.getName();
                }
            } else {
                title = mContext.getString(R.string.group);
            }

            eventValue = mContext.getString(R.string.notifications_single_chat, chatEvent.sender.getName(), eventValue);
        } else {
            title = chat.getDisplayName();
        }

        // mVisibleChat may be null, and equals on chatId then returns false.
        boolean isVisible = chatEvent.chatId.equals(mVisibleChat);

        Timber.d("onEventBackgroundThread(): isChatVisible: %b, isChatMuted: %b", isVisible, isChatMuted(chatEvent.chatId));

        if (!isVisible && !isChatMuted(chatEvent.chatId)) {
            showChatNotification(chatEvent.chatId, title, eventValue);
        }
    }

    /**
     * Checks mute again and posts immediately under id chatId.hashCode() + 1, so a newer message
     * in the same chat replaces the shown notification. The default DEFAULT_ALL from
     * toSystemNotification stays in effect.
     */
    private void showChatNotification(String chatId, String from, String value) {
        if (mChatManager.isChatMuted(chatId)) {
            return;
        }

        Timber.d("showChatNotification() called with: chatId = [" + chatId + "], from = [" + from + "], message = ["
                + value + "]");

        NotificationInfo notificationInfo = new NotificationInfo();
        notificationInfo.chatId = chatId;
        notificationInfo.threadId = chatId;
        notificationInfo.count = 1;
        notificationInfo.message = value;
        notificationInfo.from = from;

        // Set for the info's record only; nothing in this path reads it.
        notificationInfo.timeUpdated = System.currentTimeMillis();

        Notification notification = toSystemNotification(notificationInfo);
        showNotification(notificationInfo.chatId.hashCode() + 1, notification);
    }

    /**
     * Builds a sender-less info, so the title falls back to the chat name field (unset here) and
     * then to the app name. It is skipped entirely when nearby notifications are muted.
     */
    public void showNearbyNotification(String chatId, String message) {
        if (mNearbyManager.isMuted()) {
            Timber.d("handlePush(): Nearby muted! Staying silent! Psshhhhhh");
        } else {
            NotificationInfo notificationInfo = new NotificationInfo();
            notificationInfo.chatId = chatId;
            notificationInfo.threadId = chatId;
            notificationInfo.count = 1;
            notificationInfo.message = message;

            notificationInfo.timeUpdated = System.currentTimeMillis();

            Notification notification = toSystemNotification(notificationInfo);
            // Uses offset +7, not +1, so clearMessageNotifications does not cancel nearby
            // notifications.
            showNotification(notificationInfo.chatId.hashCode() + NOTIFICATION_TYPE_NEARBY, notification);
        }
    }

    public void onEventBackgroundThread(ActivityTracker.BooleanValue event) {
        mAppVisible = event.get();
    }

    /**
     * Session start triggers the push-id upload.
     */
    public void onEventBackgroundThread(ProfileDependencies.UserLoadedEvent event) {
        Timber.d("Session started, lets set up the push notifications");
        enableNotifications();
    }

    public void onEventBackgroundThread(ProfileDependencies.UserClearedEvent event) {
        disableNotifications();
    }

    /**
     * Each reconnect retries the push-id upload; the server value is written only when it differs.
     */
    public void onEventBackgroundThread(ConnectionStatus connectionStatus) {
        if (connectionStatus.isConnected()) {
            trySendingOneSignalUserId();
        }
    }

    public void onEventBackgroundThread(BaseChatScreenView.StringValueEvent event) {
        mVisibleChat = event.get();
    }

    /**
     * Waves are shown only while the app is in the background. The wave data comes from
     * WaveManager, not from the event, and nothing is shown when none is pending.
     */
    public void onEventBackgroundThread(WaveManager.WaveReceivedEvent event) {
        if (!mAppVisible) {
            WaveData incomingWave = mWaveManager.getIncomingWave();

            if (incomingWave != null) {
                showWaveNotification(incomingWave.userId, incomingWave.name, incomingWave.message);
            }
        }
    }

    /**
     * Deletes the stored info for the chat through the cleanup manager, then cancels the untagged
     * notification with id chatId.hashCode() + 1. This matches the id used for chat and flushed
     * notifications, but not nearby ones.
     */
    public void clearMessageNotifications(String chatId) {
        mNotificationCleanupManager.deleteNotificationInfo(chatId);
        mSystemNotificationManager.cancel(chatId.hashCode() + 1);
    }

    private void showMessageFailedNotification() {
        Timber.d("showMessageFailedNotification() called");

        Intent intent = new Intent(mContext, ChatListActivity.class);

        // Fixed request code and id 6, so repeated failures update one notification that opens the
        // chat list.
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, NOTIFICATION_TYPE_MESSAGES_FAILED, intent, 0);

        NotificationCompat.BigTextStyle bigStyle = new NotificationCompat.BigTextStyle();
        String bigText = mContext.getString(R.string.failed_message_notification_message);
        bigStyle.bigText(bigText);

        Notification notification = new NotificationCompat.Builder(mContext)
                .setSmallIcon(R.drawable.ic_status)
                .setDefaults(Notification.DEFAULT_ALL)
                .setContentTitle(mContext.getString(R.string.failed_message_notification_title))
                .setContentText(bigText)
                .setStyle(bigStyle)
                .setPriority(Notification.PRIORITY_HIGH)
                .setGroup(GROUP_KEY)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .build();

        updateNotificationParams(notification);

        showNotification(NOTIFICATION_TYPE_MESSAGES_FAILED, notification);
    }

    /**
     * Tagged by chatroom id with id 4, so each chatroom keeps at most one archive notification;
     * the request code is the chatroom hash plus 4.
     */
    void showArchiveNotification(String chatroomId, String name) {
        Intent intent = new Intent(mContext, ChatroomActivity.class);
        intent.putExtra("inbox_chatroom_id", chatroomId);

        int requestCode = chatroomId.hashCode() + NOTIFICATION_TYPE_CHATROOM_ARCHIVE;

        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, requestCode, intent, 0);

        Notification notification = new NotificationCompat.Builder(mContext)
            .setSmallIcon(R.drawable.ic_status)
            .setDefaults(Notification.DEFAULT_ALL)
            .setContentTitle(mContext.getString(R.string.chatroom_archive_notification_title))
            .setContentText(name)
            .setContentIntent(pendingIntent)
            .setPriority(Notification.PRIORITY_HIGH)
            .setGroup(GROUP_KEY)
            .setAutoCancel(true)
            .build();

        updateNotificationParams(notification);

        showNotification(chatroomId, NOTIFICATION_TYPE_CHATROOM_ARCHIVE, notification);
    }

    /**
     * Unlike invites and waves, this is posted untagged under the request code (user hash + 5) as
     * its id.
     */
    void showUserAddedNotification(String userId, String name) {
        Intent intent = new Intent(mContext, FrameActivity.class);
        intent.putExtra("location", "ProfileFragment");
        intent.putExtra("inbox_user_id", userId);

        int requestCode = userId.hashCode() + NOTIFICATION_TYPE_USER;

        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, requestCode, intent, 0);

        NotificationCompat.BigTextStyle bigStyle = new NotificationCompat.BigTextStyle();
        bigStyle.bigText(name);

        Notification notification = new NotificationCompat.Builder(mContext)
                .setSmallIcon(R.drawable.ic_status)
                .setDefaults(Notification.DEFAULT_ALL)
                .setContentTitle(mAppName)
                .setContentText(name)
                .setContentIntent(pendingIntent)
                .setStyle(bigStyle)
                .setPriority(Notification.PRIORITY_HIGH)
                .setGroup(GROUP_KEY)
                .setAutoCancel(true)
                .build();

        updateNotificationParams(notification);

        showNotification(requestCode, notification);
    }


    /**
     * Serializable carrier for a pending notification. equals and hashCode use only threadId, so
     * the scheduling set holds at most one entry per thread and threadId must be non-null.
     */
    public static class NotificationInfo implements Serializable {
        public String chatId;
        public String threadId;
        public String chatName;
        public String message;
        public int count;
        public String from;
        public String[] lines;
        public boolean silent;

        public long timeUpdated;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            NotificationInfo that = (NotificationInfo) o;

            // Other fields such as message or count do not affect equality, so two infos for the
            // same thread with different text compare equal.
            return threadId.equals(that.threadId);
        }

        @Override
        public int hashCode() {
            return threadId.hashCode();
        }

        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder("NotificationInfo{");
            sb.append("chatId='").append(chatId).append('\'');
            sb.append(", threadId='").append(threadId).append('\'');
            sb.append(", chatName='").append(chatName).append('\'');
            sb.append(", message='").append(message).append('\'');
            sb.append(", count=").append(count);
            sb.append(", from='").append(from).append('\'');
            sb.append(", lines=").append(Arrays.toString(lines));
            sb.append(", silent=").append(silent);
            sb.append(", timeUpdated=").append(timeUpdated);
            sb.append('}');
            return sb.toString();
        }
    }
}
