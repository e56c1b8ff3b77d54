/*
 * Shows one chat event that carries several attachments by inflating a child
 * AttachmentChatEventView for each visible attachment into a holder layout. setEvent rebuilds the
 * children only when the event id, the attachment count or some attachment's MIME type differs
 * from the previous binding, so rebinding the same event keeps the existing children. Status and
 * reset calls are passed on to every ChatEventView child, while clicks and long clicks on the row
 * are reported for the whole group view.
 */
package co.draverix.messenger.ui.view.event;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.InjectView;

import co.draverix.messenger.R;
import co.draverix.messenger.data.entity.ChatEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.Attachment;
import unnamed.ChatIds;
import unnamed.Logger2;

public class MultiAttachmentChatEventView extends ChatEventView {

    @InjectView(R.id.containter) LinearLayout mEventHolder;
    /**
     * Starts as an empty list, not null, so the first setEvent can compare sizes with the previous
     * list.
     */
    private List<Attachment> attachments = new ArrayList<>();

    public MultiAttachmentChatEventView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiAttachmentChatEventView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected final void setupClickListener() {
        setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (eventBus != null) eventBus.c(new ChatEventView.ChatEventClick(event, MultiAttachmentChatEventView.this));
            }
        });
    }

    @Override
    public final void resetInitialStatus() {
        super.resetInitialStatus();
        for (int i = 0; i < mEventHolder.getChildCount(); i++) {
            View view = mEventHolder.getChildAt(i);
            if (view instanceof ChatEventView) {
                ((ChatEventView) view).resetInitialStatus();
            }
        }
    }

    @Override
    public void setStatus(int status) {
        for (int i = 0; i < mEventHolder.getChildCount(); i++) {
            View view = mEventHolder.getChildAt(i);
            if (view instanceof ChatEventView) {
                ((ChatEventView) view).setStatus(status);
            }
        }
    }

    @Override
    public void setEvent(ChatEvent event, int status) {
        // The ids are compared null-safely before super.setEvent replaces this.event, so a first
        // binding, where the old event is null, counts as a change.
        boolean eventChanged = !TextUtils.equals(this.event == null ? null : this.event.id, event == null ? null : event.id);
        super.setEvent(event, status);
        List<Attachment> old = attachments;
        attachments = event.getAttachments();

        // Sizes are compared first because isMimeTypesSame indexes the old list by the new list's
        // positions and needs equal lengths.
        boolean changed = eventChanged || old.size() != attachments.size();

        if (!changed) {
            changed = !isMimeTypesSame(old);
        }
        if (changed) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            // A rebuild drops all previous children; no child view is reused between bindings.
            mEventHolder.removeAllViews();
            for (Attachment attachment : attachments) {
                // Hidden attachments get no view, and an invalid event skips every attachment,
                // leaving the holder empty.
                if (attachment.hidden) continue;
                if (!ChatIds.isValid(event)) {
                    Logger2.debug("Event %s is invalid!", event);
                    continue;
                }
                // item type -> layout resource
                if (ChatIds.layouts == null) {
                    ChatIds.layouts = new HashMap<>();
                    ChatIds.layouts.put(-1, 2130903452);
                    ChatIds.layouts.put(0, 2130903448);
                    ChatIds.layouts.put(1, 2130903449);
                    ChatIds.layouts.put(2, 2130903450);
                    ChatIds.layouts.put(3, 2130903444);
                    ChatIds.layouts.put(4, 2130903445);
                    ChatIds.layouts.put(5, 2130903446);
                    ChatIds.layouts.put(15, 2130903429);
                    ChatIds.layouts.put(16, 2130903430);
                    ChatIds.layouts.put(17, 2130903431);
                    ChatIds.layouts.put(6, 2130903454);
                    ChatIds.layouts.put(7, 2130903455);
                    ChatIds.layouts.put(8, 2130903456);
                    ChatIds.layouts.put(9, 2130903420);
                    ChatIds.layouts.put(10, 2130903421);
                    ChatIds.layouts.put(11, 2130903422);
                    ChatIds.layouts.put(12, 2130903425);
                    ChatIds.layouts.put(13, 2130903426);
                    ChatIds.layouts.put(14, 2130903427);
                    ChatIds.layouts.put(18, 2130903434);
                    ChatIds.layouts.put(19, 2130903435);
                    ChatIds.layouts.put(20, 2130903436);
                    ChatIds.layouts.put(99, 2130903439);
                    ChatIds.layouts.put(100, 2130903418);
                }
                int itemType;
                // Invite, add and leave all map to 99 and unknown MIME types map to -1; neither
                // value gets a variant below.
                switch (attachment.mimeType) {
                    case "invite":
                    case "add":
                    case "leave":
                        itemType = 99;
                        break;
                    case "link":
                        itemType = 18;
                        break;
                    case "text/plain":
                        itemType = 0;
                        break;
                    case "image/jpeg":
                    case "image/jpg":
                    case "image/png":
                        itemType = 3;
                        break;
                    case "image/gif":
                        itemType = 15;
                        break;
                    case "draw/txt":
                        itemType = 12;
                        break;
                    case "audio/m4a":
                        itemType = 9;
                        break;
                    case "video/mp4":
                        itemType = 6;
                        break;
                    default:
                        itemType = -1;
                        break;
                }
                // the variants of a base item type follow it directly
                if (itemType != -1 && itemType != 99) {
                    if (userEvent) {
                        itemType += 2;
                    } else if (!groupChat) {
                        itemType++;
                    }
                }
                // Inflating with this view as parent gives the child layout params without
                // attaching it; the holder adds it below. A layout whose root is not an
                // AttachmentChatEventView would throw ClassCastException here.
                AttachmentChatEventView eventView = (AttachmentChatEventView) inflater.inflate(ChatIds.layouts.get(itemType), this, false);
                eventView.setEvent(event, attachment, status);
                // status is the method parameter, so the first shown attachment gets the original
                // value and every later one gets 2 when it was 0 or 1.
                if (status == 0 || status == 1) {
                    status = 2;
                }
                mEventHolder.addView(eventView);
            }
        }
    }

    /**
     * Returns false at the first position where the MIME types differ; TextUtils.equals treats two
     * nulls as equal. old must hold at least as many items as attachments.
     */
    private boolean isMimeTypesSame(List<Attachment> old) {
        for (int i = 0; i < attachments.size(); i++) {
            Attachment newAttachment = attachments.get(i);
            Attachment oldAttachment = old.get(i);
            if (!TextUtils.equals(newAttachment.mimeType, oldAttachment.mimeType)) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected final void postLongClick() {
        eventBus.c(new ChatEventView.ChatEventLongClick(event, MultiAttachmentChatEventView.this));
    }
}
