package co.draverix.messenger.ui.view.event;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Row of an event this version cannot show; its layout says so, and a tap on it sends the user to
 * the store (BaseChatPresenter).
 */
public class UnsupportedChatEventView extends AttachmentChatEventView {
    public UnsupportedChatEventView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
