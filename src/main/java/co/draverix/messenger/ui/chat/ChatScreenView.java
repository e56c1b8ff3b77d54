/*
 * Chat screen for one conversation. Its constructor pulls in injected dependencies, and after
 * inflation it builds a presence footer and links itself to the presenter. `attachPresenter`
 * registers for events on `eventBus2`, tags the chat type and records which footers the event
 * adapter holds. `detachPresenter` unregisters and may tear down presence tracking. `setChatId`
 * clears the chat's notifications and, for ids without the "grp-" prefix, builds a block/spam
 * footer view once. Presence changes add or remove the presence footer, and contact-update events
 * refresh the title for the other user.
 */
package co.draverix.messenger.ui.chat;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import co.draverix.inbox_views.R;
import co.draverix.messenger.data.entity.ChatListEntry;
import co.draverix.messenger.data.entity.User;
import co.draverix.messenger.data.manager.BlockSpamHelper;
import co.draverix.messenger.data.manager.PeopleManager;
import co.draverix.messenger.ui.activity.ChatActivity;
import co.draverix.messenger.ui.adapter.ChatEventAdapter;
import co.draverix.messenger.ui.imagepreview.BaseImagePreviewActivity;
import co.draverix.messenger.ui.imagepreview.DeltaImagePreviewActivity;
import co.draverix.messenger.ui.view.PresenceView;
import co.draverix.messenger.ui.view.event.BlockSpamChatEventView;

import java.util.List;

import javax.inject.Inject;

import unnamed.BadgeService;
import unnamed.AutoLoadScrollListener;
import unnamed.Analytics;
import unnamed.BaseChatPresenter;
import unnamed.BaseMessageQueue;
import unnamed.ChatBackground;
import unnamed.ChatIds;
import unnamed.DeltaChatMessageQueue;
import de.greenrobot.event.EventBus;
import unnamed.SimpleEvent;
import unnamed.SingleChatPresenter;
import unnamed.UiUtils;
import unnamed.UserActivity;

public class ChatScreenView extends BaseChatScreenView implements PresenceView.PresencesChangedListener {

    @InjectView(R.id.background)
    ImageView mBackground;

    @InjectView(R.id.presence_message)
    TextView mPresenceMessage;

    /**
     * The presenter, the message queue and `eventBus2` are filled by the component injection in
     * the constructor.
     */
    @Inject
    public SingleChatPresenter presenter;

    @Inject
    public DeltaChatMessageQueue messagingService;

    @Inject
    public EventBus eventBus2;

    /**
     * Stays null for "grp-" chats and until `setChatId` first runs for a one-to-one chat.
     */
    private BlockSpamChatEventView blockSpamView;

    /**
     * Inflated in `onFinishInflate` without a parent. It is shown only as a footer in the chat
     * event adapter.
     */
    protected PresenceView presenceView;

    public ChatScreenView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatScreenView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Injection is skipped in layout-editor previews, where `getActivity`'s cast to
        // `ChatActivity` could fail.
        if (!isInEditMode()) {
            getActivity().getComponent().inject(this);
        }
    }

    @Override
    public final void setChatBackground() {
        Drawable bg = ChatBackground.getDrawable(getContext());
        if (bg != null) {
            // The same factor is used for both axes, so the image fills the screen width and keeps
            // its aspect ratio. For example, a 540-pixel-wide drawable on a 1080-pixel screen
            // gives 2.0. With a null drawable, the current background is left as it is.
            float ratio = ((float) UiUtils.getScreenWidth()) / ((float) bg.getIntrinsicWidth());
            Matrix matrix = new Matrix();
            matrix.setScale(ratio, ratio);
            mBackground.setScaleType(ImageView.ScaleType.MATRIX);
            mBackground.setImageMatrix(matrix);
            mBackground.setImageDrawable(bg);
        }
    }

    @Override
    public BaseChatPresenter getPresenter() {
        return presenter;
    }

    @Override
    public BaseMessageQueue getMessagingService() {
        return messagingService;
    }

    @Override
    public final void attachPresenter() {
        super.attachPresenter();

        eventBus2.register(this);

        ChatListEntry entry = presenter.chatEntry;
        // Defaults to "chat" when the presenter has no chat entry yet.
        String type = "chat";
        if (entry != null) {
            type = entry.isGroup() ? "group-chat" : "single-chat";
        }

        ChatActivity.setChatType(type);

        ChatEventAdapter adapter = presenter.getChatEventAdapter();

        // `blockSpamView` is null for group chats, so in that case this records whether the
        // adapter holds a null footer.
        boolean hasBlockingFooter = adapter.hasFooterView(blockSpamView);
        boolean hasPresenceFooter = adapter.hasFooterView(presenceView);

        Analytics.setAttribute("hasBlockingFooter", String.valueOf(hasBlockingFooter));
        Analytics.setAttribute("hasPresenceFooter", String.valueOf(hasPresenceFooter));
    }

    @Override
    public final void detachPresenter() {
        if(!attached) {
            // Presence tracking is released only when `attached` is false. Both listeners are
            // removed and the tracker is stopped before state 6 is sent for the chat.
            PresenceView presenceView = this.presenceView;
            BadgeService tracker = presenceView.presenceController;
            // The chat id is read into a local before the fields are nulled, because the listener
            // removal and `sendState` below still need it.
            String presenceContext = presenceView.chatId;
            tracker.store.removeAtomListener(tracker, "presenceContext", presenceContext);
            tracker.store.removeAtomListener(tracker, "presenceUser", "+");
            tracker.stop();
            tracker.sendState(presenceContext, 6);
            tracker.subscription = null;
            tracker.chatId = null;
            presenceView.chatId = null;
        }

        // Pairs with the eventBus2.register call in attachPresenter.
        eventBus2.unregister(this);
        super.detachPresenter();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Once the height is replaced with the screen's pixel height, later passes skip this
        // block. If `displayMetrics` is null, the height stays `MATCH_PARENT` and the check
        // repeats on each measure. The sizes are set after `super.onMeasure`, so they apply from
        // the next measure pass.
        if (mBackground.getLayoutParams().height == ViewGroup.LayoutParams.MATCH_PARENT) {
            DisplayMetrics displayMetrics = UiUtils.displayMetrics;
            mBackground.getLayoutParams().height = displayMetrics != null
                    ? displayMetrics.heightPixels
                    : ViewGroup.LayoutParams.MATCH_PARENT;
            mBackground.getLayoutParams().width = UiUtils.getScreenWidth();
        }
    }

    @Override
    public void setChatId(String chatId) {
        super.setChatId(chatId);

        notificationManager.clearMessageNotifications(chatId);

        // The null check builds the footer only once per view, even if the chat id is set again.
        if (!this.chatId.startsWith("grp-") && blockSpamView == null) {
            // Derived from the chat id and the signed-in user's id, so the footer acts on the
            // other participant.
            String userId = ChatIds.getOtherUserId(this.chatId, accountManager.getUserId());
            // Inflated without a parent, like the presence view, and attached only as an adapter
            // footer.
            blockSpamView = (BlockSpamChatEventView) LayoutInflater.from(getContext()).inflate(R.layout.view_event_blockspam, null);
            BlockSpamChatEventView view = blockSpamView;
            view.peopleManager = peopleManager;
            view.blockSpamHelper = blockSpamHelper;
            // The dependencies and the contact id are set before the listeners are attached and
            // the button states are refreshed, because those steps read them.
            view.contactId = userId;
            view.blockButton.setOnClickListener(new BlockSpamChatEventView.BlockClickListener(view));
            view.reportSpamButton.setOnClickListener(new BlockSpamChatEventView.ReportSpamClickListener(view));
            view.addContactButton.setOnClickListener(new BlockSpamChatEventView.AddContactClickListener(view));
            view.refreshButtonStates();
        }
    }

    @Override
    public Class<? extends BaseImagePreviewActivity> getImagePreviewActivityClass() {
        return DeltaImagePreviewActivity.class;
    }

    public final void updateChatEntry(ChatListEntry entry) {
        getActivity().setChatTitle(entry.getDisplayName());
        presenceView.setChat(entry);
        // Invalidating the options menu makes the activity rebuild it for the updated entry.
        getActivity().invalidateOptionsMenu();
    }

    /**
     * If this thread is 1v1, returns blockspam view. Return null otherwise.
     *
     * @return BlockSpamChatEventView
     */
    public BlockSpamChatEventView getBlockSpamView() {
        return blockSpamView;
    }

    private String getChatPartnerUserId() {
        String partnerUserId = null;
        // Returns null for group chat ids, which start with "grp-".
        if (!chatId.startsWith("grp-")) {
            partnerUserId = ChatIds.getOtherUserId(chatId, accountManager.getUserId());
        }
        return partnerUserId;
    }

    /**
     * Event carrying a Bundle. `forUserId` stores the given user id under "inbox_user_id".
     */
    public final static class ChatScreenViewBuilder extends SimpleEvent<Bundle> {

        public ChatScreenViewBuilder(Bundle contents) {
            super(contents);
        }

        public static ChatScreenViewBuilder forUserId(String userId) {
            Bundle bundle = new Bundle();
            bundle.putString("inbox_user_id", userId);

            return new ChatScreenViewBuilder(bundle);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // `presenter.setValue(this)` depends on the presenter injected in the constructor, so
        // linking happens only after inflation finishes.
        presenceView = (PresenceView) LayoutInflater.from(getContext()).inflate(R.layout.item_presence, null);
        presenceView.setPresencesChangedListener(this);
        presenceView.setMessageView(mPresenceMessage);
        presenter.setValue(this);
    }

    @Override
    public AutoLoadScrollListener.LoadMoreCallback getPageScrollListener() {
        // The presenter also serves as the load-more callback for paging while scrolling.
        return presenter;
    }

    @Override
    public final void onPresencesChanged(List<UserActivity> activities) {
        final boolean hasPresences = activities.size() > 0;
        final boolean hasPresenceFooter = getPresenter().getChatEventAdapter().hasFooterView(presenceView);

        // Only two cases act: an empty list with the footer present removes it, and a non-empty
        // list with the footer absent adds it. Both other combinations leave the adapter
        // unchanged.
        if (!hasPresences && hasPresenceFooter) {
            getPresenter().getChatEventAdapter().removeFooterView(presenceView);
        } else if (hasPresences && !hasPresenceFooter) {
            ChatEventAdapter adapter = getPresenter().getChatEventAdapter();
            PresenceView footer = presenceView;
            // The `indexOf` check keeps the footer from being added twice. The adapter is notified
            // only after an actual add.
            if (adapter.footerViews.indexOf(footer) == -1) {
                adapter.footerViews.add(footer);
                Analytics.logMessage("(addFooterView) " + (footer != null ? footer.getClass().getSimpleName() : null));
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public ChatActivity getActivity() {
        return (ChatActivity) getContext();
    }

    /**
     * Delivered through `eventBus2` while registered in `attachPresenter`. Methods with this
     * EventBus name run on the main thread. The title changes only when `otherUserId` is non-empty
     * and equals the value from `event.get()`.
     */
    public void onEventMainThread(PeopleManager.ContactUpdated event) {
        if (!TextUtils.isEmpty(otherUserId) && TextUtils.equals(otherUserId, event.get())) {
            User contact = peopleManager.getUser(otherUserId);
            getActivity().setChatTitle(contact.getName());
        }
    }
}
