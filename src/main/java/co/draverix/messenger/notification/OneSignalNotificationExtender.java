/*
 * Intercepts OneSignal pushes and routes them by their additional data. onCreate starts the app
 * and injects the managers before any push is handled, and onNotificationProcessing passes the
 * additional data to handlePush only for a logged-in session. handlePush dispatches on the
 * category string to wave, contact, invite, message, archive and nearby handling, or, when no
 * category matches but an event id is present, fetches that server event if it is not yet known.
 * The boolean returned tells OneSignal whether the push was consumed here or should get its own
 * display.
 */
package co.draverix.messenger.notification;

import android.net.Uri;
import android.text.TextUtils;

import co.draverix.messenger.InboxApp;
import co.draverix.messenger.data.manager.ChatroomManager;
import co.draverix.messenger.data.manager.DeltaEventManager;
import co.draverix.messenger.data.manager.NearbyManager;

import com.onesignal.NotificationExtenderService;
import com.onesignal.OSNotificationReceivedResult;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ProfileDependencies;
import unnamed.DeltaEngine;
import timber.log.Timber;
import unnamed.NotificationSettingsDialogs;
import unnamed.WaveManager;
import unnamed.WaveResultCallback;

public class OneSignalNotificationExtender extends NotificationExtenderService {
    private static final boolean SUPPRESS_NOTIFICATION = true;
    private static final String USE_CUSTOM_NOTIFICATIONS = "use_custom";
    private static final String EVENT_ID = "event_id";
    private static final String CHAT_ID = "chat_id";
    @Inject
    ProfileDependencies mSessionManager;
    @Inject
    NotificationManager mNotificationManager;
    @Inject
    ChatroomManager mChatroomManager;
    @Inject
    DeltaEventManager mEventManager;
    @Inject
    DeltaEngine mDeltaEngine;
    @Inject
    WaveManager mWaveManager;
    @Inject
    NearbyManager mNearbyManager;


    @Override
    public void onCreate() {
        super.onCreate();

        Timber.d("onCreate() called");

        // Initialization and injection happen here so every injected field is set before
        // onNotificationProcessing reads mSessionManager.
        InboxApp.getInstance().initialize();

        InboxApp.getAppComponent().injectOneSignalNotificationExtender(this);
    }

    @Override
    protected boolean onNotificationProcessing(OSNotificationReceivedResult receivedResult) {
        Timber.d("onNotificationProcessing() called with: receivedResult = [" + receivedResult.payload + "]");

        Timber.d("onNotificationProcessing(): receivedResult = [%s]", receivedResult.payload.rawPayload);

        // Defaults to true, so a push counts as handled when the user is not logged in, when it
        // has no additional data or when its JSON fails to parse; only handlePush can make it
        // false.
        boolean processed = true;

        // Check if session is live
        if (mSessionManager.hasCompletedLogin()) {
            try {
                JSONObject additionalData = receivedResult.payload.additionalData;
                if (additionalData != null) {
                    processed = handlePush(additionalData);
                }
            } catch (JSONException e) {
                Timber.e(e,"onNotificationProcessing(): ");
            }
        }

        return processed;
    }

    /**
     * Parses a raw JSON string and delegates; a malformed string throws JSONException before any
     * handling.
     */
    public boolean handlePush(String pushData) throws JSONException {
        JSONObject pushDataObject = new JSONObject(pushData);

        return handlePush(pushDataObject);
    }

    public boolean handlePush(JSONObject pushDataObject) throws JSONException {
        Timber.d("pushData: " + pushDataObject.toString());

        // A push with no sound key at all counts as silent, since opt returns null only for a
        // missing key.
        boolean isSilent = pushDataObject.opt("sound") == null;

        // optString yields an empty string for a missing category, so the startsWith check below
        // never sees null and such pushes fall through to the event id or default branch.
        String category = pushDataObject.optString("category");
        boolean handleOnly = true;
        if (TextUtils.equals(category, "gesture.wave")) {
            String key = extractSenderDetail(pushDataObject, "key");
            String message = pushDataObject.optString("alert");

            WaveManager waveManager = mWaveManager;
            // The wave alert is read with optString, so it may be empty; the sender is resolved
            // asynchronously and WaveResultCallback receives the result.
            waveManager.userManager.resolveUser(key, false).continueWith(new WaveResultCallback(waveManager, message));
        } else if (TextUtils.equals(category, "contact.add") || TextUtils.equals(category, "contact.addYou")) {
            String key = extractSenderDetail(pushDataObject, "key");
            String message = pushDataObject.getString("alert");

            mNotificationManager.showUserAddedNotification(key, message);
        } else if (TextUtils.equals(category, "chatroom.invite")) {

            String message = pushDataObject.getString("alert");
            String inviteKey = extractSenderDetail(pushDataObject, "key");
            // TODO: we shouldn't have to guess that the first path segment is the chat id, but see if there are better
            // ways of picking it up
            String chatId = Uri.parse(pushDataObject.getString("uri")).getPathSegments().size() > 0 ?
                    Uri.parse(pushDataObject.getString("uri")).getPathSegments().get(0) : null;

            mNotificationManager.showInviteNotification(chatId, message);
            mChatroomManager.saveInvitation(chatId, inviteKey);
        } else if (TextUtils.equals(category, "chatroom.message") || TextUtils.equals(category, "chat.message")) {
            String title = pushDataObject.getString("title");
            String text = pushDataObject.getString("text");
            // getString and getInt throw JSONException if any of these keys is missing, which
            // stops handling before anything is shown.
            int count = pushDataObject.getInt("count");
            String from = extractSenderDetail(pushDataObject, "name");
            String chatId = pushDataObject.getString("chat");
            String threadId = pushDataObject.getString("thread-id");

            DisplayablePushContent displayableContent = extractLines(pushDataObject);
            String[] lines = displayableContent.content;
            // A title taken from the lines array replaces the sender name.
            if (!TextUtils.isEmpty(displayableContent.title)) {
                from = displayableContent.title;
            }

            NotificationManager.NotificationInfo notificationInfo = new NotificationManager.NotificationInfo();
            notificationInfo.chatId = chatId;
            notificationInfo.count = count;
            notificationInfo.message = text;
            notificationInfo.from = from;
            notificationInfo.chatName = title;
            notificationInfo.lines = lines;
            notificationInfo.silent = isSilent;
            notificationInfo.threadId = threadId;

            boolean isChatroom = TextUtils.equals(category, "chatroom.message");
            boolean isNearby = NotificationSettingsDialogs.isNearby(chatId);
            // Nearby chats are never marked unread, and neither are plain chat messages.
            if( isChatroom && !isNearby ) {
                mChatroomManager.markChatroomAsUnread(chatId);
            }
            // Amounts to showing the notification unless the chat is nearby and nearby
            // notifications are muted.
            if (!isNearby || (isNearby && !mNearbyManager.isMuted())) {
                mNotificationManager.showNotification(notificationInfo);
            }
        } else if (TextUtils.equals(category, "chatroom.archive")) {
            String message = pushDataObject.getString("alert");
            String chatId = pushDataObject.getString("chat");
            mNotificationManager.showArchiveNotification(chatId, message);
        } else if (category.startsWith("nearby.")) {
            Timber.d("handlePush(): Nearby push");
            // Only pull data for "nearby.update"
            if (TextUtils.equals(category, "nearby.update")) {
                mNearbyManager.loadChatroomDataFromNetwork();
            }
            String message = pushDataObject.getString("alert");
            String chatId = pushDataObject.getString("chat");
            mNotificationManager.showNearbyNotification(chatId, message);
        } else if (pushDataObject.has(EVENT_ID)) { // Server events
            Timber.d("handle server event");
            String chatId = pushDataObject.getString(CHAT_ID);
            String eventId = pushDataObject.getString(EVENT_ID);

            // The node is fetched only when the event manager has no event for this chat and id,
            // so a repeated push does not fetch it again.
            if (mEventManager.getEvent(chatId, eventId) == null) {
                mDeltaEngine.getNodeOrFetch("chatMessages", chatId, eventId);
            }
        } else {
            Timber.d("no event id - onto default handling");
            // Only pushes reaching this branch return false; every branch above returns true, even
            // one that ends up showing nothing.
            handleOnly = false;
        }

        return handleOnly;
    }

    /**
     * Reads a field of the nested from object; a missing from object or field throws
     * JSONException.
     */
    private String extractSenderDetail(JSONObject pushDataObject, String detail) throws JSONException {
        return pushDataObject.getJSONObject("from").getString(detail);
    }

    /**
     * With more than one line, the first becomes the title and the rest the content, e.g. [x, y,
     * z] gives title x and content [y, z]; a single line gives no title and content [x]; without a
     * lines array both stay null.
     */
    private DisplayablePushContent extractLines(JSONObject pushDataObject) throws JSONException {
        DisplayablePushContent pushContent = new DisplayablePushContent();
        JSONArray linesArray = pushDataObject.optJSONArray("lines");
        if (linesArray != null) {
            int offsetIndex = 0;
            if (linesArray.length() > 1) {
                pushContent.title = linesArray.getString(0);
                offsetIndex = 1;
            }
            pushContent.content = new String[linesArray.length() - offsetIndex];
            for (int i = offsetIndex; i < linesArray.length(); i++) {
                pushContent.content[i - offsetIndex] = linesArray.getString(i);
            }
        }

        return pushContent;
    }

    /**
     * Inner, non-static holder filled only by extractLines; either field may be null.
     */
    class DisplayablePushContent {
        String title;
        String[] content;

        private DisplayablePushContent() {}
    }
}
