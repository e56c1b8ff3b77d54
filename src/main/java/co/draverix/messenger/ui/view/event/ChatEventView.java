/*
 * Serves as the base row view for one chat event. setEvent hands the event's time, sender and
 * status to the matching optional child views, then applies the group position. After inflation,
 * ButterKnife binds the children. Tapping the row posts a ChatEventClick on the EventBus, and
 * tapping the avatar posts the sender's user id. Below API 21 the view draws a rounded border
 * around the message content in its own onDraw. Subclasses shape layout by setting
 * matchContentWidth before inflation finishes and by overriding getMediaMargin.
 */
package co.draverix.messenger.ui.view.event;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import co.draverix.inbox_views.MessageStatusView;
import co.draverix.inbox_views.R;
import co.draverix.messenger.data.entity.ChatEvent;
import co.draverix.messenger.data.entity.User;
import co.draverix.messenger.ui.view.AvatarView;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import unnamed.ContactDetailView;
import unnamed.DateFormatter;
import de.greenrobot.event.EventBus;
import unnamed.ChatMessageAttachment;
import unnamed.UiUtils;

public abstract class ChatEventView extends RelativeLayout
{
    /**
     * Click handlers skip posting while this is null.
     */
    @Inject
    public EventBus eventBus;
    protected ChatEvent event;
    protected int screenWidth;
    /**
     * Equals screen width times (1 − media margin), minus 18dp. In edit mode 36px is subtracted
     * instead, so a 1080px screen gives 1080 × 0.7 = 756, then 756 − 36 = 720.
     */
    protected int contentWidth;
    protected boolean userEvent;
    protected boolean groupChat;
    protected Paint borderPaint;
    protected boolean hasMessageStatus;
    /**
     * When true, the next setStatus jumps straight to the state. After that, status changes
     * animate through transitionToState until resetInitialStatus sets this back to true.
     */
    protected boolean initialStatus;
    protected float cornerRadius;
    /**
     * Is non-null only below API 21 when message content exists, and its presence alone decides
     * whether onDraw paints the border.
     */
    protected RectF backgroundRect;
    @InjectView(2131755965)
    @Optional
    View mStatus;
    @InjectView(2131755798)
    @Optional
    ViewGroup mTimeStampContainer;
    @InjectView(2131755611)
    @Optional
    TextView mTimeStamp;
    @InjectView(R.id.message_content)
    @Optional
    View mMessageContent;
    @InjectView(2131755966)
    @Optional
    MessageStatusView mMessageStatus;
    @InjectView(2131755304)
    @Optional
    AvatarView mAvatar;
    @InjectView(2131755969)
    @Optional
    TextView mDebugView;
    @InjectView(2131755054)
    @Optional
    TextView mUsername;
    @InjectView(2131755034)
    @Optional
    View mMessageTail;
    /**
     * Has to be true before onFinishInflate runs for the content width to be applied, which is why
     * subclasses set it in their constructor.
     */
    protected boolean matchContentWidth;
    /** Set by rows that show media (audio, pictures, video). */
    protected boolean isMediaView;
    
    public ChatEventView(final Context context, final AttributeSet set) {
        this(context, set, 0);
    }
    
    public ChatEventView(final Context context, final AttributeSet set, final int defStyle) {
        super(context, set, defStyle);
        this.screenWidth = this.getResources().getDisplayMetrics().widthPixels;
        if (this.isInEditMode()) {
            // getMediaMargin is called from this constructor, so an override runs before the
            // subclass's own fields are initialised and must not depend on them.
            this.contentWidth = (int)(this.screenWidth * (1.0f - this.getMediaMargin()) - 36.0f);
        }
        else {
            this.contentWidth = (int)(this.screenWidth * (1.0f - this.getMediaMargin()) - UiUtils.dpToPx(18));
        }
        this.initialStatus = true;
    }
    
    public ChatEvent getEvent() {
        return this.event;
    }
    
    protected void setupClickListener() {
        this.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                if (ChatEventView.this.eventBus != null) {
                    // The event is whatever setEvent last stored, or null before the first bind.
                    ChatEventView.this.eventBus.post(new ChatEventClick(ChatEventView.this.event, ChatEventView.this));
                }
            }
        });
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Injection has to come first, since every line below reads the bound optional fields.
        ButterKnife.inject(this);
        this.setupClickListener();
        this.hasMessageStatus = (this.mMessageStatus != null);
        if (this.matchContentWidth && this.mMessageContent != null) {
            // Only changes the existing layout params, so the content view must already have
            // params from inflation.
            this.mMessageContent.getLayoutParams().width = this.contentWidth;
        }
        if (this.mMessageContent != null && Build.VERSION.SDK_INT < 21) {
            this.backgroundRect = new RectF();
            this.borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.borderPaint.setStrokeWidth(UiUtils.dpToPx(2));
            this.borderPaint.setStyle(Paint.Style.STROKE);
            this.borderPaint.setColor(this.getResources().getColor(R.color.message_shadow));
            this.cornerRadius = this.getResources().getDimension(R.dimen.chat_message_radius);
            // ViewGroups skip onDraw by default, so drawing is switched on here, and only when the
            // border is used.
            this.setWillNotDraw(false);
        }
        if (this.mAvatar != null) {
            this.mAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(final View view) {
                    // The avatar holds null after setGroupPosition clears the sender, and in that
                    // case nothing is posted.
                    final User user = ChatEventView.this.mAvatar.getUser();
                    if (user != null && ChatEventView.this.eventBus != null) {
                        ChatEventView.this.eventBus.post(new ContactDetailView.StringArg(user.userId));
                    }
                }
            });
        }
    }
    
    protected float getMediaMargin() {
        return 0.3f;
    }
    
    public void resetInitialStatus() {
        this.initialStatus = true;
    }
    
    public void setEvent(final ChatEvent event, final int groupPosition) {
        // The event must be stored before setGroupPosition runs, because that method reads
        // this.event.sender. Because setGroupPosition runs last, it can clear the sender that
        // setSender just applied.
        this.event = event;
        this.setTimestamp(event.time);
        this.setSender(event.sender);
        this.setStatus(event.status);
        this.setGroupPosition(groupPosition);
    }
    
    public void setStatus(final int status) {
        // Does nothing unless both the status container and the status view were bound.
        if (this.mStatus != null && this.mMessageStatus != null) {
            if (this.initialStatus) {
                this.mMessageStatus.setState(status);
                this.initialStatus = false;
            }
            else {
                this.mMessageStatus.transitionToState(status);
            }
        }
    }
    
    /**
     * Positions 0 and 1 show the avatar, name and tail. Any other value clears the sender and
     * hides them.
     */
    public void setGroupPosition(final int position) {
        if (position == 0 || position == 1) {
            this.setSender(this.event.sender);
            this.setUserDataVisibility(View.VISIBLE);
        }
        else {
            this.setSender(null);
            this.setUserDataVisibility(View.GONE);
        }
        int visibility;
        // Uses the same 0 or 1 test as above, so the tail shows or hides together with the avatar
        // and name.
        if (position != 0 && position != 1) {
            visibility = View.GONE;
        }
        else {
            visibility = View.VISIBLE;
        }
        this.setTailVisibility(visibility);
    }
    
    @Override
    protected void onDraw(final Canvas canvas) {
        if (this.backgroundRect != null) {
            // inset is a quarter of the stroke width. With a 4px stroke, inset is 1, so the rect is
            // inset 1px on each side and 4px at the top, and not at the bottom.
            final float inset = this.borderPaint.getStrokeWidth() / 4.0f;
            // Recomputed from the content view's current bounds on every draw, so the border
            // follows layout changes.
            this.backgroundRect.set(this.mMessageContent.getLeft() + inset, this.mMessageContent.getTop() + 4.0f * inset, this.mMessageContent.getRight() - inset, this.mMessageContent.getBottom());
            canvas.drawRoundRect(this.backgroundRect, this.cornerRadius, this.cornerRadius, this.borderPaint);
        }
    }
    
    public void setSender(final User user) {
        if (this.mAvatar != null) {
            // The avatar always receives the user, even null. The name text is left unchanged for
            // null and is hidden by setUserDataVisibility instead.
            this.mAvatar.setUser(user);
        }
        if (this.mUsername != null && user != null) {
            String userName = user.getName();
            final List<User> connectingUsers = user.getConnectingUsers();
            if (connectingUsers != null && connectingUsers.size() > 0) {
                // When the user has connecting users, only the first one's first name goes into
                // the formatted hint next to the user's name.
                userName = this.getResources().getString(R.string.chat_username_with_friend_hint, user.getName(), connectingUsers.get(0).getFirstName());
            }
            this.mUsername.setText(userName);
            // The colour comes from the user id, so the same user gets the same name colour
            // everywhere.
            this.mUsername.setTextColor(UiUtils.getAvatarColor(user.userId));
        }
    }
    
    public void setTimestamp(final Date date) {
        if (this.mTimeStamp != null) {
            this.getContext();
            // The date is formatted against the current time at bind time, so the text does not
            // update until the row is bound again.
            this.mTimeStamp.setText(DateFormatter.formatConversationDate(date, new Date()));
        }
    }
    
    public void setUserDataVisibility(final int visibility) {
        if (this.mAvatar != null) {
            this.mAvatar.setVisibility(visibility);
        }
        if (this.mUsername != null) {
            this.mUsername.setVisibility(visibility);
        }
    }
    
    public void setTailVisibility(final int visibility) {
        if (this.mMessageTail != null) {
            this.mMessageTail.setVisibility(visibility);
        }
    }
    
    protected void postLongClick() {
        // Posts the two-argument payload, so the attachment is null. DrawingChatEventView calls
        // this from its long-press handler.
        this.eventBus.post(new ChatEventLongClick(this.event, this));
    }
    
    public void setIsGroupChat(final boolean groupChat) {
        this.groupChat = groupChat;
    }
    
    public void setIsUserEvent(final boolean userEvent) {
        this.userEvent = userEvent;
    }
    
    /**
     * Long-press payload. The two-argument form leaves attachment null.
     */
    public static final class ChatEventLongClick
    {
        public ChatEvent event;
        public ChatMessageAttachment attachment;
        private ChatEventView view;
        
        public ChatEventLongClick(final ChatEvent chatEvent, final ChatEventView chatEventView) {
            this(chatEvent, null, chatEventView);
        }
        
        public ChatEventLongClick(final ChatEvent event, final ChatMessageAttachment attachment, final ChatEventView view) {
            this.event = event;
            this.attachment = attachment;
            this.view = view;
        }
    }
    
    /**
     * Click payload. attachment is always null. The byte argument only selects the private
     * constructor.
     */
    public static final class ChatEventClick
    {
        public ChatEvent event;
        public ChatEventView view;
        private ChatMessageAttachment attachment;
        
        public ChatEventClick(final ChatEvent chatEvent, final ChatEventView chatEventView) {
            this(chatEvent, chatEventView, (byte)0);
        }
        
        private ChatEventClick(final ChatEvent event, final ChatEventView view, final byte b) {
            this.event = event;
            this.attachment = null;
            this.view = view;
        }
    }
    
    /**
     * Carries an event, an optional attachment and an anchor view. Only the event is public.
     */
    public static final class ChatEventSelection
    {
        public ChatEvent event;
        private ChatMessageAttachment attachment;
        private View anchorView;
        
        public ChatEventSelection(final ChatEvent event, final ChatMessageAttachment attachment, final View anchorView) {
            this.event = event;
            this.attachment = attachment;
            this.anchorView = anchorView;
        }
    }
}
