/*
 * Collects a chat's media messages and small per-event display details. The list query asks the
 * DAO for five media types, the async variant runs that query on a Bolts background thread, the
 * thumbnail lookup turns an event into a file name that FileManager resolves, and the length
 * lookup reads a stored video duration. All three fields are set by member injection after
 * construction, so no method may run before injection.
 */
package co.draverix.messenger.data.manager;

import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.dao.DeltaEventDao;
import co.draverix.messenger.data.entity.ChatEvent;
import co.draverix.messenger.data.entity.EventType;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import timber.log.Timber;
import bolts.Task;

public class SharedMediaManager {

    @Inject DeltaEventDao mDeltaEventDao;
    @Inject KeyValueStore mKeyValueStore;
    @Inject FileManager mFileManager;

    @Inject
    public SharedMediaManager() {
    }

    public List<ChatEvent> getMediaEventsForChat(final String chatId, final int limit) {
        // The HashSet collapses events that ChatEvent's equals treats as equal and drops the DAO's
        // ordering, so the returned list has no defined order.
        Set<ChatEvent> events = new HashSet<>();

        List<ChatEvent> mediaEvents = mDeltaEventDao.getEventsByTypeForChat(chatId, limit,
                EventType.MESSAGE_GIF, EventType.MESSAGE_DRAWING,
                EventType.MESSAGE_DRAWING_LEGACY, EventType.MESSAGE_PICTURE,
                EventType.MESSAGE_VIDEO);

        // A null DAO result yields an empty list rather than null.
        if (mediaEvents != null) {
            events.addAll(mediaEvents);
        }

        Timber.d("getMediaEventsForChat(): events: %d", events.size());

        return new ArrayList<>(events);
    }

    public Task<List<ChatEvent>> getMediaEventsForChatAsync(final String chatId,
                                                            final int limit) {
        return Task.callInBackground(new Callable<List<ChatEvent>>() {
            @Override
            public List<ChatEvent> call() throws Exception {
                return getMediaEventsForChat(chatId, limit);
            }
        });
    }

    public Task<File> getThumbnailFileForEvent(ChatEvent event) {
        String dataId = null;

        // Legacy drawings use the first of their split data keys. GIF events and any unlisted type
        // set no id, so the returned task resolves with null.
        switch (event.type) {
            case MESSAGE_DRAWING_LEGACY:
                dataId = ChatEvent.splitDrawingKeys(event.data)[0];
                break;

            case MESSAGE_PICTURE:
            case MESSAGE_VIDEO:
            case MESSAGE_DRAWING:
                dataId = event.data;
                break;
        }

        if (dataId != null) {
            // For data "abc" the requested file is "abc_sm.jpg" in the event's chat.
            return mFileManager.getThumbnailFile(dataId + "_sm.jpg", event.chatId);
        }

        return Task.forResult(null);
    }

    public long getMediaLength(ChatEvent event) {
        if (event.type == EventType.MESSAGE_VIDEO) {
            return mKeyValueStore.getLong(event.id + "_duration", 0);
        } else {
            return 0;
        }
    }

}
