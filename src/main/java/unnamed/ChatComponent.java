/*
 * Declares the members-injection entry points of the chat activities' component. Each activity or
 * view passes itself to the overload for its own type to get its injected fields, and the fragment
 * entries come from FragmentComponent.
 */
package unnamed;

import co.draverix.messenger.ui.activity.ChatActivity;
import co.draverix.messenger.ui.activity.ChatroomActivity;
import co.draverix.messenger.ui.activity.NearbyChatroomActivity;
import co.draverix.messenger.ui.chat.ChatScreenView;
import co.draverix.messenger.ui.chatrooms.chat.ChatroomScreenView;
import co.draverix.messenger.ui.fragment.ShareDialogFragment;
import co.draverix.messenger.ui.nearby.NearbyScreenView;
import co.draverix.messenger.ui.view.PresenceView;
import co.draverix.messenger.ui.view.event.AudioChatEventView;
import co.draverix.messenger.ui.view.event.DrawingChatEventView;
import co.draverix.messenger.ui.view.event.GifChatEventView;
import co.draverix.messenger.ui.view.event.LinkChatEventView;
import co.draverix.messenger.ui.view.event.NotificationChatEventView;
import co.draverix.messenger.ui.view.event.PictureChatEventView;
import co.draverix.messenger.ui.view.event.TextChatEventView;
import co.draverix.messenger.ui.view.event.VideoChatEventView;
import co.draverix.messenger.ui.view.event.WelcomeMessageChatEventView;

/**
 * Component of the chat activities (BaseChatActivity.getComponent): the chat, chatroom and nearby
 * screens, their event rows, presence strip and share dialog. ChatComponentImpl implements it.
 */
public interface ChatComponent extends FragmentComponent {
    /**
     * Dagger fills the members of the parameter's declared class, so a subclass passed here gets
     * only the fields ChatActivity declares.
     */
    void inject(ChatActivity chatActivity);

    void inject(ChatroomActivity chatroomActivity);

    void inject(NearbyChatroomActivity nearbyChatroomActivity);

    void inject(ChatScreenView chatScreenView);

    void inject(ChatroomScreenView chatroomScreenView);

    void inject(NearbyScreenView nearbyScreenView);

    /**
     * TextChatEventView calls this from its constructor after casting its context to
     * BaseChatActivity, so that row must be inflated inside such an activity outside the layout
     * editor.
     */
    void inject(TextChatEventView textChatEventView);

    void inject(PictureChatEventView pictureChatEventView);

    void inject(AudioChatEventView audioChatEventView);

    void inject(DrawingChatEventView drawingChatEventView);

    void inject(VideoChatEventView videoChatEventView);

    void inject(NotificationChatEventView notificationChatEventView);

    void inject(PresenceView presenceView);

    void inject(ShareDialogFragment shareDialogFragment);

    void inject(GifChatEventView gifChatEventView);

    void inject(WelcomeMessageChatEventView welcomeMessageChatEventView);

    void inject(LinkChatEventView linkChatEventView);
}
