/*
 * Adds chatroom behaviour to the shared chat screen: it supplies the injected chatroom presenter,
 * message queue and image preview activity, and tweets sent text messages when tweeting is on for
 * the chat. setChatId clears the chat's notifications and posts the tweet button state to the
 * media bar. attachPresenter and detachPresenter register and unregister the view on chatBus, so
 * onEventBackgroundThread hears sent events only while attached. The injected fields stay null
 * until a subclass injects them, as ChatroomScreenView does in its constructor.
 */
package co.draverix.messenger.ui.chatrooms.chat;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Toast;

import co.draverix.inbox_views.R;
import co.draverix.inbox_views.media.MediaBarView;
import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.entity.ChatEvent;
import co.draverix.messenger.data.manager.BaseEventManager;
import co.draverix.messenger.data.manager.ChatroomManager;
import co.draverix.messenger.data.manager.SocialMediaManager;
import co.draverix.messenger.ui.chat.BaseChatScreenView;
import co.draverix.messenger.ui.imagepreview.BaseImagePreviewActivity;
import co.draverix.messenger.ui.imagepreview.DeltaImagePreviewActivity;

import java.util.List;

import javax.inject.Inject;

import unnamed.AutoLoadScrollListener;
import unnamed.BaseChatPresenter;
import unnamed.BaseMessageQueue;
import unnamed.ChatMessageAttachment;
import unnamed.ChatroomPresenter;
import unnamed.DeltaChatMessageQueue;
import bolts.Continuation;
import bolts.Task;
import de.greenrobot.event.EventBus;
import timber.log.Timber;

public abstract class BaseChatroomScreenView extends BaseChatScreenView {

    @Inject
    public SocialMediaManager socialMediaManager2;

    @Inject
    public EventBus chatBus;

    @Inject
    public ChatroomPresenter presenter;

    @Inject
    public DeltaChatMessageQueue messagingService;

    @Inject
    public ChatroomManager chatroomManager;

    @Inject
    public KeyValueStore keyValueStore2;

    public BaseChatroomScreenView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseChatroomScreenView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public BaseChatPresenter getPresenter() {
        return this.presenter;
    }

    @Override
    public BaseMessageQueue getMessagingService() {
        return this.messagingService;
    }

    @Override
    public void setChatId(String chatId) {
        super.setChatId(chatId);
        notificationManager.clearMessageNotifications(chatId);

        Timber.d("setChatId(): has unresolved users? %b",
                chatroomManager.hasUnresolvedUsers(chatId));

        // Tweeting counts as on only when Twitter is connected and the per-chat flag
        // tweet:new:messages:<chatId> is stored true; a missing flag reads as false.
        boolean tweetEnabled = socialMediaManager2.isTwitterConnected() &&
                keyValueStore2.getBoolean("tweet:new:messages:" + chatId, false);
        // State 1 when on, 2 otherwise; for example a connected account with no stored flag gives
        // 2.
        int result = tweetEnabled ? 1 : 2;

        // Posted on the inherited eventBus, not on chatBus.
        eventBus.post(new MediaBarView.MediaButtonStateUpdate(R.id.action_tweet,
                result));
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Hands this view to the presenter once its children are inflated.
        presenter.setValue(this);
    }

    @Override
    public AutoLoadScrollListener.LoadMoreCallback getPageScrollListener() {
        return presenter;
    }

    @Override
    public final void setChatBackground() {
    }

    @Override
    public final void attachPresenter() {
        super.attachPresenter();
        // Registration follows super.attachPresenter and must be paired with detachPresenter,
        // because EventBus rejects registering the same subscriber twice.
        chatBus.register(this);
    }

    @Override
    public final void detachPresenter() {
        super.detachPresenter();
        chatBus.unregister(this);
    }

    @Override
    public Class<? extends BaseImagePreviewActivity> getImagePreviewActivityClass() {
        return DeltaImagePreviewActivity.class;
    }

    /**
     * EventBus delivers this off the main thread because of its onEventBackgroundThread name; only
     * the first attachment is checked, and only a text/plain one has its text entry tweeted, so a
     * null or empty attachment list does nothing.
     */
    public void onEventBackgroundThread(BaseEventManager.EventSent event) {

        ChatEvent originalEvent = event.get();
        String chatId = originalEvent.chatId;

        if (socialMediaManager2.shouldTweetMessage(chatId)) {
            List<ChatMessageAttachment> attachments = originalEvent.getAttachments();
            if (attachments != null && attachments.size() > 0) {
                ChatMessageAttachment attachment = attachments.get(0);
                if (TextUtils.equals(attachment.mimeType, "text/plain")) {
                    String message = (String) attachment.data.get("text");
                    socialMediaManager2.tweetMessage(chatId, message)
                            .continueWith(new Continuation() {
                                @Override
                                public Object then(Task task) throws Exception {
                                    if (task.isFaulted()) {
                                        Toast.makeText(getContext(), R.string.twitter_message_tweet_error,
                                                Toast.LENGTH_SHORT).show();
                                    }
                                    return null;
                                }
                            }, Task.UI_THREAD_EXECUTOR);
                }
            }
        }
    }
}
