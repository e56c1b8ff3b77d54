/*
 * Renders a chat text attachment as a row whose mentions become spans and whose long press is
 * reported. The constructor injects dependencies from the hosting chat activity. onFinishInflate
 * wires the text view and its long-press handling once the layout exists. setEvent rebuilds the
 * text and its mention spans each time the row is bound, so it relies on onFinishInflate having
 * run first.
 */
package co.draverix.messenger.ui.view.event;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import co.draverix.inbox_views.TextEventUserMentionSpan;
import co.draverix.messenger.R;
import co.draverix.messenger.data.entity.ChatEvent;
import co.draverix.messenger.data.entity.UserMention;
import co.draverix.messenger.ui.activity.BaseChatActivity;

import java.util.List;

import unnamed.ChatMessageAttachment;

/**
 * Row of a text/plain attachment. @mentions of the attachment ("mentionsUI") are tappable and post
 * UserMentionClicked; a long press on the row or its text posts the long-press event.
 */
public class TextChatEventView extends AttachmentChatEventView {
    TextView mText;

    public TextChatEventView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In the layout editor's preview the context is not a BaseChatActivity, so the cast and
        // injection are skipped there; at runtime any other host makes the cast fail.
        if (!isInEditMode()) {
            ((BaseChatActivity) context).getComponent().inject(this);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mText = (TextView) findViewById(R.id.chat_event_text);
        // LinkMovementMethod routes taps on the text to the spans that setEvent attaches.
        mText.setMovementMethod(LinkMovementMethod.getInstance());
        OnLongClickListener longClick = new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                postLongClick();
                return true;
            }
        };
        // The same listener goes on the row and on the text, so a long press posts once wherever
        // it lands; returning true consumes it.
        setOnLongClickListener(longClick);
        mText.setOnLongClickListener(longClick);
    }

    @Override
    public void setEvent(ChatEvent event, ChatMessageAttachment attachment, int groupInfo) {
        super.setEvent(event, attachment, groupInfo);
        Object text = attachment == null ? null : attachment.data.get("text");
        // The body comes from the attachment's "text" value, else from the event's data, and a
        // null body becomes an empty string.
        String body = text != null ? text.toString() : event.data;
        SpannableString content = new SpannableString(body == null ? "" : body);
        Object mentions = attachment == null ? null : attachment.data.get("mentionsUI");
        if (mentions instanceof List) {
            for (Object item : (List<?>) mentions) {
                UserMention mention = (UserMention) item;
                int start = (int) mention.location;
                int end = (int) (mention.location + mention.length);
                // Mentions with no target, or with a range outside the text, are skipped. For "hi
                // @ana", a mention at location 3 with length 4 gives span 3..7, which fits the
                // length of 7.
                if (!TextUtils.isEmpty(mention.target) && start >= 0 && end <= content.length() && start < end) {
                    content.setSpan(new TextEventUserMentionSpan(eventBus, mention.target), start, end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        mText.setText(content);
    }
}
