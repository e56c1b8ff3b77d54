/*
 * Concrete chatroom screen that injects itself from its ChatroomActivity's component, and builds
 * the event asking to open a chatroom by id.
 */
package co.draverix.messenger.ui.chatrooms.chat;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;

import co.draverix.messenger.ui.activity.ChatroomActivity;

import unnamed.SimpleEvent;

public class ChatroomScreenView extends BaseChatroomScreenView {

    public ChatroomScreenView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatroomScreenView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // In the layout editor the context is not a ChatroomActivity, so injection is skipped and
        // the injected fields stay null.
        if (!isInEditMode()) {
            ChatroomActivity activity = getActivity();
            activity.getComponent().inject(this);
        }
    }

    @Override
    public ChatroomActivity getActivity() {
        return (ChatroomActivity) getContext();
    }

    public static final class ChatroomScreenArgs extends SimpleEvent<Bundle> {

        private ChatroomScreenArgs(Bundle args) {
            super(args);
        }

        /**
         * The only way to build these args, since the constructor is private; the id is stored
         * under inbox_chatroom_id.
         */
        public static ChatroomScreenArgs forChatroom(String chatroomId) {
            Bundle args = new Bundle();
            args.putString("inbox_chatroom_id", chatroomId);
            return new ChatroomScreenArgs(args);
        }
    }
}
