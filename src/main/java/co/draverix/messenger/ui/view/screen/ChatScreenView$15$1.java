/*
 * Continuation that turns a loaded activity-book item into a chat message. It reads the item's
 * media key and, when one is present, logs a send event with the current tab and a message-type
 * name. Pictures and GIFs first fetch the content file for that key and are sent by
 * ChatScreenView$15$1$1. Drawings are sent at once, using the width, height and file size read
 * from the item. A null key, or any other event type, sends nothing.
 */
package co.draverix.messenger.ui.view.screen;

import bolts.Continuation;
import bolts.Task;

import co.draverix.analytics.Analytics;
import co.draverix.delta.DeltaObject;
import co.draverix.messenger.activityBook.ActivityElement;
import co.draverix.messenger.analytics.AnalyticsUtils;
import co.draverix.messenger.analytics.InboxAnalytics;
import co.draverix.messenger.data.entity.EventType;
import co.draverix.messenger.messaging.MessageAttachment;

class ChatScreenView$15$1 implements Continuation<DeltaObject, Object> {
    final ChatScreenView$15 parent;
    final String props;

    ChatScreenView$15$1(final ChatScreenView$15 parent, final String props) {
        this.parent = parent;
        this.props = props;
    }
    
    @Override
    public Object then(final Task<DeltaObject> task) throws Exception {
        final DeltaObject deltaObject = task.f();
        final String mediaKey = ActivityElement.getMediaKey(deltaObject);
        if (mediaKey != null) {
            final EventType eventType = ActivityElement.getEventType(deltaObject);
            InboxAnalytics.trackEvent("ActivityBookChat_Send_Tapped", new Object[]{"Tab", Analytics.getProperty("ActivityBookTab"), "Message_Type", AnalyticsUtils.getEventTypeName(eventType, mediaKey)});
            // The analytics event above is logged before this switch, so it fires even for event
            // types that send nothing.
            switch (eventType) {
                case MESSAGE_PICTURE:
                case MESSAGE_GIF: {
                    this.parent.view.fileManager.getContentFile(mediaKey, this.parent.view.chatId).c(new ChatScreenView$15$1$1(this));
                    break;
                }
                case MESSAGE_DRAWING: {
                    // This path passes the media key where ChatScreenView$21 passes a local file
                    // path. fromDrawing therefore receives either kind of value as its first
                    // argument.
                    this.parent.view.messagingService.sendAttachment(this.parent.view.chatId, MessageAttachment.fromDrawing(mediaKey, ActivityElement.getWidth(deltaObject), ActivityElement.getHeight(deltaObject), ActivityElement.getFileSize(deltaObject), this.props));
                    break;
                }
            }
        }
        return null;
    }
}
