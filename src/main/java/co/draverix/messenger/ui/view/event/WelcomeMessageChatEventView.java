/*
 * Renders a chat's welcome event: an information line that shows the event's data as a hashtag
 * together with its creator and date, plus one of two welcome messages chosen by whether the chat
 * is public. setEvent derives all text from the ChatEvent each time it is bound, and falls back to
 * a placeholder name when the event has no sender.
 */
package co.draverix.messenger.ui.view.event;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import co.draverix.inbox_views.R;
import co.draverix.messenger.data.entity.ChatEvent;
import co.draverix.messenger.data.entity.User;
import co.draverix.messenger.ui.activity.BaseChatActivity;

import unnamed.DateFormatter;
import unnamed.NotificationSettingsDialogs;

public class WelcomeMessageChatEventView extends ChatEventView {
    @InjectView(R.id.welcome_message_chat_event_information)                TextView mInformation;
    @InjectView(R.id.welcome_message_chat_event_welcome_message)            TextView mWelcomeMessage;
    @InjectView(R.id.welcome_message_chat_event_public_welcome_message)     TextView mPublicWelcomeMessage;

    public WelcomeMessageChatEventView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // As in the other event views, outside edit mode the context must be a BaseChatActivity,
        // since injection casts to it.
        if (!isInEditMode()) {
            ((BaseChatActivity) context).getComponent().inject(this);
        }
    }

    @Override
    public void setEvent(ChatEvent event, int position) {
        User creator = event.sender;
        String eventData = event.data;
        String creatorString;
        if (creator != null) {
            creatorString = creator.getFirstName();
        } else {
            creatorString = getResources().getString(R.string.chatroom_no_creator_placeholder);
        }
        String dateString = DateFormatter.longDateFormat.format(event.time);

        // Html.fromHtml renders the markup in the formatted resource string as styled text, with
        // the hashtag, creator name and date filled into its placeholders in that order.
        Spanned information = Html.fromHtml(getResources()
                .getString(R.string.chatroom_welcome_message_body,
                        DateFormatter.hashtag(eventData), creatorString, dateString));
        mInformation.setText(information);

        // Exactly one of the two messages is visible; the other is GONE so it takes no space.
        if (NotificationSettingsDialogs.isPublic(event.chatId)) {
            mWelcomeMessage.setVisibility(View.GONE);
            mPublicWelcomeMessage.setVisibility(View.VISIBLE);
        } else {
            mWelcomeMessage.setVisibility(View.VISIBLE);
            mPublicWelcomeMessage.setVisibility(View.GONE);
        }
    }
}
