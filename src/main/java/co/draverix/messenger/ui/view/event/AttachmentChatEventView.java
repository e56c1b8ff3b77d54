/*
 * Base for chat event rows that carry an attachment; it stores the attachment alongside the event
 * and blocks touches on failed events. Callers must bind through the three-argument setEvent,
 * because the inherited two-argument form throws. Long clicks are posted on the event bus together
 * with the attachment. getFileUrl resolves the file location from the attachment data or from the
 * event itself.
 */
package co.draverix.messenger.ui.view.event;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import co.draverix.messenger.data.entity.ChatEvent;

import unnamed.ChatMessageAttachment;
import timber.log.Timber;

public abstract class AttachmentChatEventView extends ChatEventView {
    protected ChatMessageAttachment attachment;

    public AttachmentChatEventView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AttachmentChatEventView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setEvent(ChatEvent event, int groupInfo) {
        // Throwing here ensures no row is bound without its attachment.
        throw new UnsupportedOperationException("Use setEvent(event, attachment, groupPosition) instead");
    }

    public void setEvent(ChatEvent event, ChatMessageAttachment attachment, int groupInfo) {
        super.setEvent(event, groupInfo);
        this.attachment = attachment;
    }

    /**
     * Used to prevent click/longClick on a failed event.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The parent's result is ignored; only a failed status decides whether the children see
        // the gesture.
        super.onInterceptTouchEvent(ev);
        boolean failedMessage = event.status == ChatEvent.STATUS_FAILED;
        if (failedMessage) {
            Timber.d("onInterceptTouchEvent(): Got a failed message! Preventing underlying events from being executed...");
        }
        return failedMessage;
    }

    @Override
    protected final void postLongClick() {
        eventBus.post(new ChatEventLongClick(event, attachment, this));
    }

    public String getFileUrl() {
        String url = null;
        if (attachment != null && attachment.data != null) {
            // Prefers the "url" entry of the attachment data; a missing or empty value falls back
            // to event.data, which may itself be null.
            url = (String) attachment.data.get("url");
        }

        if (TextUtils.isEmpty(url)) {
            url = event.data;
        }

        return url;
    }
}
