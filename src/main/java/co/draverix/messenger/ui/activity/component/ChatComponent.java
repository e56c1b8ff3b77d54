/*
 * Declares the Dagger component for the chat screen. It injects the chat activity, its share
 * dialog, and views as well: the presence view, the screen view and each chat event view. Because
 * views are injected here, each such view must reach this component to receive its fields.
 */
package co.draverix.messenger.ui.activity.component;

import co.draverix.messenger.dagger.AbstractActivityComponent;
import co.draverix.messenger.ui.activity.ChatActivity;
import co.draverix.messenger.ui.fragment.ShareDialogFragment;
import co.draverix.messenger.ui.view.PresenceView;
import co.draverix.messenger.ui.view.event.AudioChatEventView;
import co.draverix.messenger.ui.view.event.DrawingChatEventView;
import co.draverix.messenger.ui.view.event.GifChatEventView;
import co.draverix.messenger.ui.view.event.NotificationChatEventView;
import co.draverix.messenger.ui.view.event.PictureChatEventView;
import co.draverix.messenger.ui.view.event.TextChatEventView;
import co.draverix.messenger.ui.view.event.VideoChatEventView;
import co.draverix.messenger.ui.view.screen.ChatScreenView;

public interface ChatComponent extends AbstractActivityComponent {
    void inject(ChatActivity activity);
    void inject(ShareDialogFragment fragment);
    void inject(PresenceView presenceView);

    /**
     * Each kind of chat event view has its own method. Dagger picks the method by the argument's
     * declared type, so a view must be passed as its exact class for all of its injected fields to
     * be filled.
     */
    void inject(TextChatEventView chatEventView);

    void inject(DrawingChatEventView chatEventView);

    void inject(PictureChatEventView chatEventView);

    void inject(VideoChatEventView chatEventView);

    void inject(AudioChatEventView chatEventView);

    void inject(GifChatEventView chatEventView);

    void inject(NotificationChatEventView chatEventView);

    void inject(ChatScreenView view);
}
