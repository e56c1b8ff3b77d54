/*
 * A light gray background span that marks a user mention in input text and keeps the mentioned
 * user's id, so it can be read back from the text's spans.
 */
package co.draverix.inbox_views;

import android.graphics.Color;
import android.text.style.BackgroundColorSpan;

public class InputBarUserMentionSpan extends BackgroundColorSpan {

    private String mUserId;

    public InputBarUserMentionSpan(String userId) {
        super(Color.parseColor("#CCCCCC"));
        mUserId = userId;
    }

    public String getUserId() {
        return mUserId;
    }
}
