package co.draverix.messenger.ui.view.event;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import co.draverix.messenger.R;
import co.draverix.messenger.data.entity.ChatEvent;
import co.draverix.messenger.ui.activity.BaseChatActivity;

import unnamed.ChatMessageAttachment;

/**
 * Centred line for the invite, add and leave events of a chat; the mapper has already put the
 * sentence ("X added Y") into the event's data.
 */
public class NotificationChatEventView extends AttachmentChatEventView {
    TextView mText;

    public NotificationChatEventView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            ((BaseChatActivity) context).getComponent().inject(this);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mText = (TextView) findViewById(R.id.chat_event_text);
    }

    @Override
    public void setEvent(ChatEvent event, ChatMessageAttachment attachment, int groupInfo) {
        super.setEvent(event, attachment, groupInfo);
        mText.setText(event.data);
    }
}
