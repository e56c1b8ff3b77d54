/*
 * Removes stored notification data for chats from the KeyValueStore, either every key with a
 * chat's prefix or one exact key per chat.
 */
package co.draverix.messenger.data.manager;

import android.text.TextUtils;

import co.draverix.messenger.data.KeyValueStore;

import javax.inject.Inject;

public class NotificationCleanupManager {

    private static final String TAG = "NotifCleanupMng";

    @Inject
    KeyValueStore mKVStore;

    @Inject
    public NotificationCleanupManager() {}

    /**
     * Empty or null ids are ignored, because the bare prefix would match the keys of every chat.
     */
    public void deleteNotificationsForChat(final String chatId) {
        if (TextUtils.isEmpty(chatId)) {
            return;
        }

        mKVStore.removeKeysWithPrefix("notification_chat_" + chatId);
    }

    /**
     * A null or empty array returns at once; otherwise one exact key is removed per id.
     */
    public void deleteNotificationInfo(final String... chatIds) {
        if (chatIds == null || chatIds.length <= 0) {
            return;
        }

        for (String chatId : chatIds) {
            mKVStore.removeKey("notification_chat_" + chatId);
        }
    }
}
