/*
 * A clickable text span for a mentioned user. Tapping it posts UserMentionClicked with that user's
 * id on the given event bus, so subscribers decide what a tap does.
 */
package co.draverix.inbox_views;

import android.text.style.ClickableSpan;
import android.view.View;

import co.draverix.messenger.data.events.UserMentionClicked;

import de.greenrobot.event.EventBus;

public class TextEventUserMentionSpan extends ClickableSpan {

    private EventBus mEventBus;
    private String mUserId;

    public TextEventUserMentionSpan(EventBus eventBus, String userId) {
        mEventBus = eventBus;
        mUserId = userId;
    }

    public String getUserId() { return mUserId; }

    @Override
    public void onClick(View widget) {
        mEventBus.post(new UserMentionClicked(this.mUserId));
    }
}
