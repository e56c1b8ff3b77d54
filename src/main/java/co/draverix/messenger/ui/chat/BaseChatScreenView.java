/*
 * Runs a chat screen's overlay panels (camera, gallery, drawing canvas, media review, image
 * confirmation), its mention list, emoji keyboard switching and connectivity banner, and turns
 * what the user picks into queued outgoing messages. Child views and the enclosing code talk to it
 * over an EventBus: each onEventMainThread method handles one event type, and most of them move
 * panels through transitionIn and transitionOut, which look up a panel by a small index in
 * getMediaView. Messages always go through the subclass's getMessagingService() to the current
 * chatId. The calls must come in order: onFinishInflate binds views and builds the emoji manager,
 * setupEventList and setChatId need the presenter, and attachPresenter and detachPresenter pair up
 * to register and unregister bus delivery. Shared state across handlers includes chatId,
 * otherUserId, keyboardController.state, selectingPictureForDrawing, imageSource and
 * isLeavingDrawing.
 */
package co.draverix.messenger.ui.chat;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.design.widget.Snackbar;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import co.draverix.inbox_drawings.ExpandedDrawingCreationView;
import co.draverix.inbox_views.ConfirmMediaView;
import co.draverix.inbox_views.ImageConfirmationView;
import co.draverix.inbox_views.InstrumentedCameraView;
import co.draverix.inbox_views.R;
import co.draverix.inbox_views.media.GalleryView;
import co.draverix.inbox_views.media.MediaBarView;
import co.draverix.messenger.InboxApp;
import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.entity.ChatEvent;
import co.draverix.messenger.data.entity.EventType;
import co.draverix.messenger.data.entity.MentionListEntry;
import co.draverix.messenger.data.entity.User;
import co.draverix.messenger.data.manager.BlockSpamHelper;
import co.draverix.messenger.data.manager.ChatManager;
import co.draverix.messenger.data.manager.DeltaEventManager;
import co.draverix.messenger.data.manager.FileManager;
import co.draverix.messenger.data.manager.NotificationCleanupManager;
import co.draverix.messenger.data.manager.PeopleManager;
import co.draverix.messenger.data.manager.SocialMediaManager;
import co.draverix.messenger.notification.NotificationManager;
import co.draverix.messenger.ui.activity.FrameActivity;
import co.draverix.messenger.ui.activity.base.InboxBaseActivity;
import co.draverix.messenger.ui.adapter.ChatEventAdapter;
import co.draverix.messenger.ui.fragment.BaseSharedMediaDetailFragment;
import co.draverix.messenger.ui.fragment.ShareDialogFragment;
import co.draverix.messenger.ui.imagepreview.BaseImagePreviewActivity;
import co.draverix.messenger.ui.search.web.WebSearchFragment;
import co.draverix.messenger.ui.view.AvatarView;
import co.draverix.messenger.ui.view.PresenceView;
import co.draverix.messenger.ui.view.event.ChatEventView;

import com.rockerhieu.emojicon.EmojiView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import unnamed.ChatEventMapper;
import unnamed.ChatIds;
import unnamed.NotificationSettingsDialogs;
import unnamed.ActivityResultLauncher;
import unnamed.DialogHelper;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.eowise.recyclerview.stickyheaders.StickyHeadersBuilder;
import com.eowise.recyclerview.stickyheaders.StickyHeadersItemDecoration;
import bolts.Capture;
import bolts.Continuation;
import bolts.Task;
import com.rockerhieu.emojicon.EmojiManager;
import de.greenrobot.event.EventBus;
import timber.log.Timber;
import unnamed.Analytics;
import unnamed.DeltaEngine;
import unnamed.TempFiles;
import unnamed.UiUtils;
import unnamed.ImageUtils;
import unnamed.InboxError;
import unnamed.SimpleEvent;
import unnamed.ChatStateStore;
import co.draverix.messenger.analytics.AnalyticsUtils;
import unnamed.ChatSyncDependencies;
import unnamed.PresenceService;
import unnamed.BaseMessageQueue;
import unnamed.ChatMessageAttachment;
import unnamed.MessageAttachment;
import unnamed.AutoLoadScrollListener;
import unnamed.BaseChatPresenter;
import unnamed.ArrayOptions;

/**
 * Subclasses supply the presenter, the hosting activity, the outgoing message queue, the chat
 * background, the paging callback and the image preview activity class; everything else is wired
 * here against those hooks.
 */
public abstract class BaseChatScreenView extends RelativeLayout {

    /**
     * Uses a reversed LinearLayoutManager (set in setupEventList), so adapter position 0 is the
     * newest event, drawn at the bottom.
     */
    @InjectView(android.R.id.list)
    RecyclerView mEventList;

    @InjectView(R.id.main_activity_progress)
    MaterialProgressBar mProgressBar;

    @InjectView(R.id.mention_holder)
    RecyclerView mMentionsHolder;

    @InjectView(R.id.connectivity_bar)
    TextView mConnectivityBar;

    /**
     * When an image is selected, it appears in this view.
     */
    @InjectView(R.id.confirm_image)
    ImageConfirmationView mImageConfirmationView;

    /**
     * Media panel index 0. It can be removed from this layout while a review covers it;
     * ensureCameraAttached puts it back before it is shown or its preview restarts.
     */
    @InjectView(R.id.camera_view)
    InstrumentedCameraView mCameraView;

    /**
     * Media panel index 3: photo or video review shown before sending, with its own back, send and
     * draw buttons.
     */
    @InjectView(R.id.confirm_media)
    ConfirmMediaView mConfirmCameraMedia;

    /**
     * Media panel index 1. Unlike the other panels it is set to GONE rather than left INVISIBLE
     * when hidden.
     */
    @InjectView(R.id.messaging_gallery)
    GalleryView mMessagingGallery;

    /**
     * Drawing canvas shown over the chat.
     */
    @InjectView(R.id.drawing_canvas)
    ExpandedDrawingCreationView mDrawingCanvas;

    /**
     * Holds the draft text; detachPresenter stores it in the presenter and attachPresenter puts it
     * back.
     */
    @InjectView(R.id.chat_message_box)
    protected MediaBarView mMediaBar;

    @Inject
    public ChatSyncDependencies accountManager;

    @Inject
    public PeopleManager peopleManager;

    @Inject
    public KeyValueStore keyValueStore;

    @Inject
    public ChatManager chatManager;

    @Inject
    public DeltaEngine deltaEngine;

    @Inject
    public DeltaEventManager deltaEventManager;

    @Inject
    public BlockSpamHelper blockSpamHelper;

    @Inject
    public FileManager fileManager;

    /**
     * Keeps per-chat drawing drafts: handleDrawingExit saves or removes a draft under the path it
     * returns for chatId, and the drawing button checks whether one exists.
     */
    @Inject
    public PresenceService drawingStore;

    @Inject
    public SocialMediaManager socialMediaManager;

    @Inject
    public NotificationManager notificationManager;

    @Inject
    public ChatStateStore mediaStore;

    @Inject
    public NotificationCleanupManager notificationCleanupManager;

    @Inject
    public ActivityResultLauncher activityLauncher;

    @InjectView(R.id.main_container)
    ViewGroup mRootView;

    @Inject
    public EventBus eventBus;

    /**
     * Set only through setChatId; every outgoing message in this class is queued to this id.
     */
    protected String chatId;
    /**
     * Only filled for ids starting with "usr-"; null otherwise, which skips the "blocked me" check
     * before sending.
     */
    protected String otherUserId;

    protected boolean attached;

    /**
     * Null until setupEventList runs, so scrollToLatest and setEventViewStatus must not be called
     * before it.
     */
    private LinearLayoutManager eventLayoutManager;

    /**
     * Tracks the banner's logical state and flips at the start of an animation, not at its end, so
     * a show or hide call made mid-slide sees the new state.
     */
    boolean connectivityBarVisible;

    boolean cameraReady;

    /**
     * True while the gallery is picking one background image for the drawing canvas; it routes
     * showPhotoReview to the image confirmation panel and stops camera activity from being
     * reported.
     */
    private boolean selectingPictureForDrawing;

    /**
     * Label ("Camera" or "Gallery") recorded as the Image_Type analytics property when photos are
     * sent or drawn on; cleared after a picture is accepted for the canvas.
     */
    private String imageSource;

    @InjectView(R.id.chat_toolbar)
    Toolbar mToolbar;

    /**
     * Set when a message's drawing is copied onto the canvas; while true, leaving the canvas asks
     * for confirmation and discards the drawing instead of saving it as a draft.
     */
    boolean isLeavingDrawing;

    /**
     * Decided per chat in setChatId; when false, loadMentionUsers does nothing.
     */
    private boolean mentionsEnabled;

    protected MentionAdapter mentionAdapter;

    /**
     * The mention list's live layout params; MentionAdapter writes their height so the list grows
     * with the match count.
     */
    protected ViewGroup.LayoutParams mentionsLayoutParams;

    protected int mentionHolderHeight;

    protected int mentionHolderMargin;

    @InjectView(R.id.emoji_view)
    EmojiView mEmojiView;

    /**
     * Holds the emoji/keyboard state machine: 0 neither shown, 1 emoji panel shown, 2 soft
     * keyboard shown, 3 keyboard hiding so the panel can show, 4 keyboard showing so the panel can
     * hide; -1 is ignored by the keyboard handler.
     */
    EmojiManager keyboardController;


    /**
     * Only the three-argument constructor is provided; all view setup waits for onFinishInflate,
     * when the children exist.
     */
    public BaseChatScreenView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract void setChatBackground();

    public abstract BaseMessageQueue getMessagingService();

    public abstract BaseChatPresenter getPresenter();

    public abstract InboxBaseActivity getActivity();

    public abstract AutoLoadScrollListener.LoadMoreCallback getPageScrollListener();

    public abstract Class<? extends BaseImagePreviewActivity> getImagePreviewActivityClass();

    /**
     * Fills the mention list in two steps on the UI thread: first the user's contacts, then the
     * chat's locally known members, merged into one set. The adapter is updated after each step,
     * so contacts show up before members are read. If mentions are disabled, it returns an already
     * completed task.
     */
    protected final Task<Void> loadMentionUsers(final String chatroomId) {
        if (!mentionsEnabled) {
            return Task.forResult(null);
        } else {
            // A set, so an entry that compares equal to one already added is kept only once when
            // contacts and members overlap.
            final Set<MentionListEntry> mentions = new HashSet<>();
            return peopleManager.getContacts(false).continueWithTask(new Continuation() {
                @Override
                public Object then(Task task) throws Exception {
                    // A failed contacts lookup leaves the set empty but still goes on to the
                    // member query.
                    if (!task.isFaulted()) {
                        List<User> peopleList = (List<User>) task.getResult();

                        for (User user : peopleList) {
                            // Users without a name are skipped, because the list shows and filters
                            // by name.
                            if (!TextUtils.isEmpty(user.getName())) {
                                mentions.add(new MentionListEntry(user.getName(), user.userId));
                            }
                        }
                    }
                    Timber.d("Getting users for chatroom", new Object[0]);
                    mentionAdapter.setUsers(mentions);
                    // This task becomes the input of the next continuation, which reads the member
                    // list from it.
                    return chatManager.getUsersForChatLocal(chatroomId, false);
                }
            }, Task.UI_THREAD_EXECUTOR).continueWith(new Continuation() {
                @Override
                public Object then(Task task) throws Exception {
                    // A failed member query keeps whatever contacts were gathered, and the adapter
                    // is still refreshed with them.
                    if (!task.isFaulted()) {
                        Timber.d("Got users for chatroom", new Object[0]);
                        List<User> chatMembers = (List<User>) task.getResult();

                        for (User user : chatMembers) {
                            if (!TextUtils.isEmpty(user.getName())) {
                                mentions.add(new MentionListEntry(user.getName(), user.userId));
                            }
                        }
                    }

                    Timber.d("Final list of mentions: %d", Integer.valueOf(mentions.size()));
                    mentionAdapter.setUsers(mentions);
                    return null;
                }
            }, Task.UI_THREAD_EXECUTOR);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Must run first: every @InjectView field is null until ButterKnife binds it.
        ButterKnife.inject(this);

        mDrawingCanvas.setAnalyticsOrigin("Chat");

        mMediaBar.setAudioPopupView(findViewById(R.id.audio_popup_view));
        // Caps typed messages at 400 characters.
        mMediaBar.setMaxTextMessageLength(400);
        mMediaBar.setEventBus(eventBus);

        // Register views with the event bus
        mDrawingCanvas.setEventBus(eventBus);
        // Each panel posts its own events on the bus this view listens to, so all of them need the
        // same bus instance.
        mMessagingGallery.setEventBus(eventBus);
        mCameraView.setEventBus(eventBus);
        mConfirmCameraMedia.setEventBus(eventBus);
        mImageConfirmationView.setEventBus(eventBus);
        mImageConfirmationView.setSource("Gallery");

        mentionAdapter = new MentionAdapter();
        // The mention list is a vertical, non-reversed list, top to bottom in sorted name order.
        mMentionsHolder.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mMentionsHolder.setAdapter(mentionAdapter);

        mentionsLayoutParams = mMentionsHolder.getLayoutParams();
        // getDimension returns pixels as a float; the cast truncates, and updateListHeight uses
        // these values.
        mentionHolderHeight = (int) getResources().getDimension(R.dimen.mention_holder_height);
        mentionHolderMargin = (int) getResources().getDimension(R.dimen.mention_holder_margin);

        // Subclass hook, called only after the views are bound so it can reach them.
        setChatBackground();
        // Only moves are animated (120 ms); adds, changes and removes show at once.
        mEventList.getItemAnimator().setMoveDuration(120);
        mEventList.getItemAnimator().setAddDuration(0);
        mEventList.getItemAnimator().setChangeDuration(0);
        mEventList.getItemAnimator().setRemoveDuration(0);
        mEventList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // When the user starts dragging the list, the soft keyboard and the emoji panel
                // (state 1) are put away.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    InboxBaseActivity activity = getActivity();
                    if (activity.keyboardVisible) {
                        DialogHelper.hideKeyboard(getActivity());
                    }
                    // keyboardController is assigned at the end of this method; the listener only
                    // runs on a later drag, by which time it exists.
                    if (keyboardController.getState() == 1) {
                        keyboardController.setEmojiPanelVisible(false, true);
                    }
                }
            }
        });
        // Wraps the subclass's paging callback so older events load as the user scrolls.
        mEventList.addOnScrollListener(new AutoLoadScrollListener(getPageScrollListener()));

        // Needs the subclass's getActivity() to already work during inflation.
        keyboardController = new EmojiManager(getActivity(), this, mEmojiView);
    }

    public final void setProgressVisible(boolean visible) {
        mProgressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Needs a presenter whose adapter exists; it installs the adapter, a reversed vertical layout
     * and sticky date headers built from the adapter's dateHeaderAdapter.
     */
    public final void setupEventList() {
        ChatEventAdapter adapter = getPresenter().getChatEventAdapter();
        mEventList.setAdapter(adapter);

        // reverseLayout true: position 0 is pinned to the bottom, which scrollToLatest relies on.
        eventLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, true);
        mEventList.setLayoutManager(eventLayoutManager);

        StickyHeadersBuilder builder = new StickyHeadersBuilder().setAdapter(adapter);
        builder.setRecyclerView(mEventList);
        StickyHeadersBuilder headersBuilder = builder.setStickyHeadersAdapter(adapter.dateHeaderAdapter, false);
        headersBuilder.setSticky(true);
        StickyHeadersItemDecoration decoration = headersBuilder.build();

        mEventList.addItemDecoration(decoration);
    }

    /**
     * Attach the chat screen to the displayed chat.
     */
    public void attachPresenter() {
        // Setup presenter
        getPresenter().attach();
        // The emoji manager is given the bus before this view registers, so keyboard events have
        // somewhere to go.
        keyboardController.eventBus = eventBus;

        // Setup emoji pad
        mEmojiView.setTargetEditText(mMediaBar.getMessageTextView());

        // From here the onEventMainThread methods receive events; detachPresenter unregisters, and
        // greenrobot EventBus rejects registering the same subscriber twice, so the two calls must
        // alternate.
        eventBus.register(this);
        // Restart camera if it was previously visible
        if (mCameraView.getVisibility() == View.VISIBLE) {
            // The preview was stopped in detachPresenter; it restarts only if the camera panel was
            // left open.
            startCameraPreview();
        }

        // Allow the state of the media bar to persist after the screen is detached/attached, but
        // make sure that the activity status is not dispatched on attach.
        mMediaBar.preventNextPresenceUpdate();
        // Restores the trimmed draft that detachPresenter saved.
        mMediaBar.setCurrentText(getPresenter().getPreviousMessageText());
    }

    /**
     * Detach the chat screen from the displayed chat.  This generally occurs when the chat screen
     * is no longer visible.
     */
    public void detachPresenter() {
        // The presenter is detached before the bus is unregistered and the draft text saved.
        getPresenter().detach();
        attached = false;

        // Turn off camera
        eventBus.unregister(this);
        // Stops the preview whether or not the camera panel is visible; attachPresenter restarts
        // it only when visible.
        mCameraView.getCamera().stopPreview();

        // Trimmed, so a draft of only spaces comes back as empty text.
        getPresenter().setPreviousMessageText(mMediaBar.getCurrentText().trim());
    }

    /**
     * Updates the top banner that appears when the connection status changes.
     */
    public void setConnectionStatus(int status) {
        // Status -1 hides the banner; 0, 1 and 3 show it with a color and message; 2 and any other
        // value leave it unchanged.
        switch (status) {
            case -1:
                new StringBuilder("hiding a connectivity message previous state: ").append(connectivityBarVisible);
                // Hiding when already hidden does nothing.
                if (connectivityBarVisible) {
                    // Slides the bar up by its own height. connectivityBarVisible turns false at
                    // once, and the bar becomes GONE when the slide ends unless shown again.
                    connectivityBarVisible = false;
                    ViewCompat.animate(mConnectivityBar).translationY(-mConnectivityBar.getHeight())
                            .withEndAction(new Runnable() {
                                @Override
                                public void run() {
                                    // Checked again when the slide ends, since a show call in
                                    // between sets the flag back to true and must keep the bar
                                    // visible.
                                    if (!connectivityBarVisible) {
                                        mConnectivityBar.setVisibility(View.GONE);
                                    }
                                }
                            });
                }
                break;
            case 0:
                showConnectivityMessage(R.color.no_network, R.string.connection_status_no_network);
                break;
            case 1:
                showConnectivityMessage(R.color.connecting, R.string.connection_status_connecting);
                break;
            case 3:
                showConnectivityMessage(R.color.connected, R.string.connection_status_connected);
                break;
            default:
                break;
        }
    }

    /**
     * Displays the top banner when the connectivity status changes.
     */
    private void showConnectivityMessage(int colorRes, int messageRes) {
        new StringBuilder("showing a connectivity message previous state: ").append(connectivityBarVisible);
        // Color and text are replaced even when the bar is already showing, so a switch from
        // connecting to connected updates it in place.
        mConnectivityBar.setBackgroundResource(colorRes);
        mConnectivityBar.setText(messageRes);
        // Only the first show makes the bar visible and slides it back to translation 0, undoing
        // the slide-up from the hide path.
        if (!connectivityBarVisible) {
            mConnectivityBar.setVisibility(VISIBLE);
            connectivityBarVisible = true;
            ViewCompat.animate(mConnectivityBar).translationY(0);
        }
    }

    public void onEventMainThread(PresenceView.PresenceFlags presence) {
        // While presence is active the toolbar's Z translation goes to -6 dp (converted to
        // pixels); otherwise it returns to 0.
        float elevation = presence.active ? -(UiUtils.dpToPx(6)) : 0;
        ViewCompat.animate(mToolbar).translationZ(elevation);
    }


    /**
     * Swallows taps on the overlay panels so they don't fall through to the chat list underneath.
     */
    @OnClick({R.id.messaging_gallery, R.id.camera_view, R.id.drawing_canvas, R.id.confirm_media})
    void thisIsToPreventTouchEventsFromGettingToTheChatScreen() {
        // Do nothing
    }

    /**
     * Scroll to the latest event in the chat if either force is true or the chat is currently
     * scrolled to the bottom of the list.
     */
    public final void scrollToLatest(final boolean force) {
        // With the reversed list, first visible position 0 means the user is at the newest event;
        // for example, if they scrolled up so position 5 is first, only force scrolls.
        if (force || eventLayoutManager.findFirstVisibleItemPosition() == 0) {
            mEventList.scrollToPosition(0);
        }
    }

    /**
     * Updates the status shown by the event view at the given position.
     */
    public void setEventViewStatus(int position, int status) {
        Timber.d("setEventViewStatus(): position: %d, status: %d", Integer.valueOf(position), Integer.valueOf(status));

        // findViewByPosition takes an adapter position. If that item is not laid out, nothing is
        // updated.
        ChatEventView eventView = (ChatEventView) eventLayoutManager.findViewByPosition(position);
        Timber.d("setEventViewStatus(): eventView: %s", eventView);
        if (eventView != null) {
            eventView.setStatus(status);
        }
    }

    /**
     * Handles a back button press.
     *
     * @return Whether the press was handled by this view.
     */
    public final boolean handleBackPress() {
        // Closes only the topmost open layer, in this order: media review, camera, gallery,
        // drawing canvas, emoji panel. Returns false only when none of them is open.
        boolean consumed = true;

        // Leaving the review goes back to the camera behind it, if the camera was the source.
        if (mConfirmCameraMedia.getVisibility() == View.VISIBLE) {
            transitionOut(3, 1, true);
            if (mConfirmCameraMedia.isVideoPreview()) {
                Analytics.logEvent("VideoReview_Retake_Tapped");
                mConfirmCameraMedia.hideVideoView();

            } else {
                Analytics.logEvent("PhotoReview_Back_Tapped");
            }
            if (mCameraView.getVisibility() == View.VISIBLE) {
                // showPhotoReview and showVideoReview remove the camera from the layout once the
                // review covers it; indexOfChild of -1 means it must be re-added and the preview
                // started on a later pass.
                if (indexOfChild(mCameraView) != -1) {
                    startCameraPreview();
                } else {
                    ensureCameraAttached();
                    restartCameraPreview();
                }
            }
        } else if (mCameraView.getVisibility() == View.VISIBLE) {
            transitionOut(0, 1, true);
            // Closing the camera stops its preview so it no longer runs while hidden.
            mCameraView.getCamera().stopPreview();
        } else if (mMessagingGallery.getVisibility() == View.VISIBLE) {
            transitionOut(1, 1, true);
        } else if (mDrawingCanvas.getVisibility() == View.VISIBLE) {
            handleDrawingExit();
        } else if (keyboardController.getState() == 1) {
            // The second argument differs from the other call sites; the state is set to 0 by hand
            // and the icon refreshed, because no keyboard event follows.
            keyboardController.setEmojiPanelVisible(false, false);
            keyboardController.state = 0;
            updateEmojiIcon();
        } else {
            // The emoji state is reset even when the press is passed on.
            keyboardController.state = 0;
            consumed = false;
        }
        return consumed;
    }

    /**
     * Preview first, then the camera view's own initialization.
     */
    private void startCameraPreview() {
        mCameraView.getCamera().startPreview();
        mCameraView.ensureInitialization();
    }

    public final void handleShareIntent(Intent intent, String source) {
        // Shared text wins over a shared stream; an intent with neither does nothing.
        if (intent.hasExtra(Intent.EXTRA_TEXT)) {
            mMediaBar.setCurrentText(intent.getStringExtra(Intent.EXTRA_TEXT));
        } else if (intent.hasExtra(Intent.EXTRA_STREAM)) {
            Uri contentUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
            ShareDialogFragment.showShareDialog(getActivity(), contentUri, source);
        }
    }

    /**
     * Builds a share intent for the event and opens the system chooser, titled by the event type;
     * a failed build is ignored with no message to the user.
     */
    protected final void shareEvent(final ChatEvent event, ChatMessageAttachment attachment, final String origin) {
        final boolean isGroup = getPresenter().isGroupChat();
        fileManager.shareContent((Activity) getContext(), event, attachment, isGroup, false)
                .continueWith(new Continuation<Intent, Object>() {
                    @Override
                    public Object then(Task<Intent> task)
                            throws Exception {
                        if (task.isFaulted()) {
                            // Ignore failure
                        } else {
                            Analytics.trackEventWithArgs("Chat_Message_Shared", "Message_Type", origin, "Group", isGroup);
                            String title;
                            // Pictures, both drawing kinds and GIFs share one image title; any
                            // type not listed gets the generic share title.
                            if (event.type.equals(EventType.MESSAGE_TEXT)) {
                                title = getResources().getString(R.string.share_text);
                            } else if (event.type.equals(EventType.MESSAGE_PICTURE)
                                    || event.type.equals(EventType.MESSAGE_DRAWING_LEGACY)
                                    || event.type.equals(EventType.MESSAGE_DRAWING)
                                    || event.type.equals(EventType.MESSAGE_GIF)) {
                                title = getResources().getString(R.string.chat_share_image);
                            } else if (event.type.equals(EventType.MESSAGE_VIDEO)) {
                                title = getResources().getString(R.string.share_video);
                            } else if (event.type == EventType.MESSAGE_AUDIO) {
                                title = getResources().getString(R.string.share_audio);
                            } else {
                                title = getResources().getString(R.string.share);
                            }
                            getContext().startActivity(Intent.createChooser(task.getResult(), title));
                        }

                        return null;
                    }
                });
    }

    /**
     * Saves the event's content and shows a snackbar on success. The analytics event is logged on
     * both success and failure.
     */
    protected final void saveEvent(final ChatEvent event, ChatMessageAttachment attachment, final String origin) {
        final boolean isGroup = getPresenter().isGroupChat();
        fileManager.saveContent((Activity) getContext(), event, attachment, getPresenter().isGroupChat(), false)
                .continueWith(new Continuation<String, Object>() {
                    @Override
                    public Object then(Task<String> task) throws Exception {
                        Analytics.trackEventWithArgs("Chat_Message_Saved", "Message_Type", origin, "Group", isGroup);
                        if (task.isFaulted()) {
                            Log.getStackTraceString(task.getError());
                        } else {
                            Snackbar.make(BaseChatScreenView.this, DialogHelper.colorText(getContext(), R.string.chat_content_save_success), Snackbar.LENGTH_LONG).show();
                        }

                        return null;
                    }
                }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Stops the camera preview, then shows one of two panels. When picking a canvas background,
     * only the first path is used and the image confirmation panel replaces the canvas. Otherwise
     * the review panel gets the paths and its send and draw buttons.
     */
    private void showPhotoReview(final List<String> paths, final String origin) {
        mCameraView.getCamera().stopPreview();

        if (selectingPictureForDrawing) {
            mImageConfirmationView.setImagePath(paths.get(0));
            transitionOut(2, 1, true);
            transitionIn(4, 1);
        } else {

            mConfirmCameraMedia.setPhotoPreview(paths);
            mConfirmCameraMedia.setToolbarNavigationClickListener(new OnClickListener() {
                public void onClick(View v) {
                    Analytics.logEvent("PhotoReview_Back_Tapped");
                    handleBackPress();
                }
            });

            View.OnClickListener sendButtonListener = new View.OnClickListener() {
                public void onClick(View v) {
                    sendPhotos(paths, origin);
                }
            };

            View.OnClickListener drawButtonListener = new View.OnClickListener() {
                public void onClick(View v) {
                    // Drawing uses only the first picture, even if several were selected.
                    String path = paths.get(0);
                    drawOnPhoto(path);
                }
            };

            mConfirmCameraMedia.setSendButtonListener(sendButtonListener);
            mConfirmCameraMedia.setDrawButtonListener(drawButtonListener);

            transitionIn(3, 1).onSuccess(new Continuation<Void, Object>() {
                @Override
                public Object then(Task<Void> task) throws Exception {
                    // The camera is taken out of the layout only after the review has fully slid
                    // in over it; later paths re-add it through ensureCameraAttached.
                    if (mCameraView.getParent() != null) {
                        removeView(mCameraView);
                    }

                    return null;
                }
            });
        }
    }

    /**
     * Queues one image message per path, in list order, after asking the media scanner to index
     * each file. Three selected photos give three messages and Number_pictures = 3. The review
     * slides out, while the gallery and camera are hidden at once.
     */
    private void sendPhotos(List<String> paths, String origin) {
        Analytics.trackEventWithArgs("PhotoReview_Send_Tapped", "Number_pictures", Integer.valueOf(paths.size()));
        co.draverix.analytics.Analytics.putProperty("Image_Type", imageSource);
        for (String path : paths) {
            MediaScannerConnection.scanFile(InboxApp.getInstance(), new String[]{path}, null, null);
            getMessagingService().putMessage(chatId, MessageAttachment.forImage(getContext(), path, origin));
        }

        transitionOut(3, 1, true);
        transitionOut(1, 0, true);
        transitionOut(0, 0, true);

        // Re-added because showPhotoReview may have removed the camera from the layout.
        ensureCameraAttached();
        mCameraView.getCamera().stopPreview();
    }

    private void drawOnPhoto(String path) {
        MediaScannerConnection.scanFile(InboxApp.getInstance(), new String[]{path}, null, null);

        Analytics.logEvent("PhotoReview_Draw_Tapped");

        co.draverix.analytics.Analytics.putProperty("Image_Type", imageSource);

        // The camera is hidden without resetting activity, because the canvas shown next reports
        // its own drawing status.
        transitionOut(3, 1, true);
        transitionOut(1, 0, true);
        transitionOut(0, 0, false);
        mCameraView.getCamera().stopPreview();
        showDrawingBackground(path, false);
    }

    /** A draft is about to be shown on the canvas: the image options give way to it. */
    static void prepareDrawingLoad(BaseChatScreenView view) {
        view.mDrawingCanvas.hideImageOptions(false);
    }

    /**
     * Shows the canvas. An empty canvas first offers background image options. The returned task
     * finishes when the slide-in ends, or at once if the canvas is already visible.
     */
    public final Task<Void> openDrawingCanvas(boolean fromChat) {
        if (fromChat) {
            Analytics.logEvent("Chat_MessagingBar_Drawing_Tapped");
            Analytics.trackEventWithArgs("Canvas_Viewed", "Origin", "Chat");
        }

        if (!mDrawingCanvas.drawingCreation.hasContent()) {
            mDrawingCanvas.showImageOptions(false);
        }

        return transitionIn(2, 1);
    }

    public void onEventMainThread(final MediaBarView.MediaButtonClicked event) {
        // The web search button only posts a marker; the emoji button flips between the panel and
        // the keyboard; all other buttons go through the blocking checks first.
        if (event.getButtonId() == R.id.inbox_view_media_bing) {
            eventBus.post(new WebSearchFragment.Marker());
        } else if (event.getButtonId() == R.id.inbox_view_emoji) {
            // The emoji button swaps the emoji panel and the soft keyboard; the keyboard event
            // finishes a swap (states 3 and 4 in onEventMainThread(KeyboardStatusChanged)).
            switch (keyboardController.getState()) {
                // Nothing shown: the panel opens directly and the state becomes 1.
                case 0:
                    keyboardController.setEmojiPanelVisible(true, true);
                    keyboardController.state = 1;
                    break;
                // Panel shown: the keyboard is asked to show, and state 4 waits for the keyboard
                // event to hide the panel.
                case 1:
                    UiUtils.showKeyboard(mMediaBar.getMessageTextView());
                    keyboardController.state = 4;
                    break;
                // Keyboard shown: it is asked to hide, and state 3 waits for the keyboard event to
                // open the panel.
                case 2:
                    DialogHelper.hideKeyboard(getActivity());
                    keyboardController.state = 3;
                    break;
                // States 3, 4 and -1 ignore the button, so tapping during a swap changes nothing.
                default:
                    break;
            }
            updateEmojiIcon();
        } else {
            // If the other user in a one-to-one chat has blocked this user, only the dialog
            // appears and no panel opens.
            if (!TextUtils.isEmpty(otherUserId) && peopleManager.hasUserBlockedMe(otherUserId)) {
                DialogHelper.showBlockedDialog(getContext(), null);
            } else {
                // Camera, drawing and gallery open only after the unblock check task succeeds;
                // errors from the chain are shown through handleTaskError.
                blockSpamHelper.showUnblockDialogIfBlocked(chatId, accountManager.getUserId())
                        .onSuccess(new Continuation() {
                            @Override
                            public Object then(Task task) throws Exception {
                                if (!task.isFaulted()) {
                                    switch (event.getButtonId()) {
                                        case R.id.inbox_view_media_camera:
                                            openCamera();
                                            break;
                                        case R.id.inbox_view_media_drawing:
                                            openDrawingCanvas(true).onSuccess(new BaseChatScreenView$4$2(BaseChatScreenView.this,
                                                    drawingStore.contains(chatId)), Task.UI_THREAD_EXECUTOR);
                                            break;
                                        case R.id.inbox_view_media_gallery:
                                            transitionIn(1, 1);
                                            break;
                                        default:
                                            break;
                                    }
                                }

                                return null;
                            }
                        }, Task.UI_THREAD_EXECUTOR)
                        .continueWithTask(DialogHelper.handleTaskError(getContext()));
            }
        }

    }

    /**
     * The emoji panel counts as shown in state 1 and state 3 (about to show). The media bar
     * receives the negation: for example, state 2 passes true and state 1 passes false.
     */
    final void updateEmojiIcon() {
        boolean showEmoji = false;

        if ((keyboardController.getState() == 1) ||
                keyboardController.getState() == 3) {
            showEmoji = true;
        }

        new StringBuilder("updateEmojiIconState: currentState: ").append(keyboardController.getState())
                .append(" / showEmoji: ").append(!showEmoji);

        mMediaBar.setEmojiViewIcon(!showEmoji);
    }

    /**
     * Sends finished input from the media bar, after the same blocking checks as the media
     * buttons. Types other than text and audio are dropped.
     */
    public void onEventMainThread(final MediaBarView.ContentReady event) {
        if (!TextUtils.isEmpty(otherUserId) && peopleManager.hasUserBlockedMe(otherUserId)) {
            DialogHelper.showBlockedDialog(getContext(), null);
        } else {
            blockSpamHelper.showUnblockDialogIfBlocked(chatId, accountManager.getUserId())
                    .onSuccess(new Continuation() {
                        public Object then(Task task) throws Exception {
                            switch (event.getType()) {
                                case "text":
                                    getMessagingService().putMessage(chatId,
                                            MessageAttachment.fromText(event.getData()));
                                    // The box is cleared only after a text message is queued;
                                    // audio leaves the text as it is.
                                    mMediaBar.setCurrentText((String) null);
                                    break;
                                case "audio": {
                                    BaseMessageQueue messagingService = getMessagingService();
                                    String targetChatId = chatId;
                                    String path = event.getData().toString();
                                    Timber.d("fromAudio() called with: uri = [" + path + "]", new Object[0]);
                                    MessageAttachment attachment = new MessageAttachment();
                                    attachment.isLocal = true;
                                    // Local files are marked with a "localfile:" prefix, so a
                                    // recording at /x/a.m4a is sent with data
                                    // "localfile:/x/a.m4a"; File.length() gives 0 for a missing
                                    // file.
                                    attachment.data = String.format("localfile:%s", path);
                                    attachment.mimeType = "audio/m4a";
                                    attachment.metaData.put("size", new File(path).length());
                                    messagingService.putMessage(targetChatId, attachment);
                                    break;
                                }
                                default:
                                    break;
                            }
                            return null;
                        }
                    }, Task.UI_THREAD_EXECUTOR).continueWithTask(DialogHelper.handleTaskError(getContext()));
        }
    }

    final void openCamera() {
        // getExternalFilesDir returns null when shared storage is unavailable, and internal
        // storage is used in that case.
        File pictureDir = getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (pictureDir == null) {
            // Use internal storage
            pictureDir = getContext().getFilesDir();
        }
        mCameraView.setOutputDirectory(pictureDir);
        // Re-adds the camera in case a review removed it, before it slides in.
        ensureCameraAttached();
        transitionIn(0, 1);
        startCameraPreview();
    }

    public void onEventMainThread(InstrumentedCameraView.ContentReady event) {
        // Videos go to the video review as camera captures; photos become a single-item photo
        // review.
        if (!event.isPhoto()) {
            showVideoReview(event.getPath(), false);
        } else {
            Analytics.trackEventWithArgs("Camera_TakePhoto_Tapped", "Camera_Selected",
                    mCameraView.getCamera().isFrontFacing() ? "Front" : "Back");

            imageSource = "Camera";
            showPhotoReview(Collections.singletonList(event.getPath().getAbsolutePath()),
                    Analytics.joinWithColons("camera", "N/A", "N/A"));
        }
    }

    public void onEventMainThread(InstrumentedCameraView.VideoCancelled event) {
        Analytics.trackEventWithArgs("Camera_RecordVideo_Cancelled", "Camera_Selected",
                mCameraView.getCamera().isFrontFacing() ? "Front" : "Back");
    }

    /**
     * Sets up the review panel for one video from the camera or the gallery. The back button
     * returns to the camera only for camera videos. The send button reads size and duration from
     * the file, queues a local video message and closes the panels.
     */
    private void showVideoReview(final File video, final boolean fromGallery) {
        mCameraView.getCamera().stopPreview();

        // Setup listeners for toolbars
        mConfirmCameraMedia.setToolbarNavigationClickListener(new OnClickListener() {
            public void onClick(View v) {
                transitionOut(3, 1, true);
                mConfirmCameraMedia.hideVideoView();
                // Gallery videos have no camera to go back to, so the panel just closes.
                if (!fromGallery) {
                    Analytics.logEvent("VideoReview_Retake_Tapped");
                    ensureCameraAttached();
                    restartCameraPreview();
                }
            }
        });
        mConfirmCameraMedia.setSendButtonListener(new OnClickListener() {
            public void onClick(View v) {
                try {
                    Analytics.logEvent("VideoReview_UseVideo_Tapped");

                    BaseMessageQueue messagingService = getMessagingService();
                    String targetChatId = chatId;
                    String path = video.getAbsolutePath();
                    boolean gallery = fromGallery;

                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    retriever.setDataSource(path);
                    // Integer.parseInt throws on a missing value; anything thrown here is rethrown
                    // below.
                    int width = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                    int height = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                    int duration = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                    int rotation = 0;
                    // Rotation metadata exists only from API 17, so older devices keep rotation 0.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        String rotationValue = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                        if (rotationValue != null) {
                            rotation = Integer.parseInt(rotationValue);
                        }
                    }
                    // Swap the dimensions of rotated videos
                    if (rotation == 90 || rotation == 270) {
                        int swap = width;
                        width = height;
                        height = swap;
                    }
                    retriever.release();
                    new StringBuilder("Video{ width: ").append(width).append(", height: ").append(height)
                            .append("}");

                    MessageAttachment attachment = new MessageAttachment();
                    attachment.data = String.format("localfile:%s", path);
                    attachment.isLocal = true;
                    attachment.mimeType = "video/mp4";
                    attachment.metaData.put("media_width", width);
                    attachment.metaData.put("media_height", height);
                    attachment.metaData.put("size", new File(path).length());
                    // Joins the duration with 1 for a gallery video or 0 for a camera video.
                    attachment.propString = Analytics.joinWithColons(Integer.toString(duration), Integer.valueOf(gallery ? 1 : 0));
                    messagingService.putMessage(targetChatId, attachment);

                    transitionOut(3, 1, true);
                    transitionOut(1, 0, true);
                    transitionOut(0, 0, true);
                    if (!fromGallery) {
                        ensureCameraAttached();
                    }
                    mConfirmCameraMedia.hideVideoView();
                } catch (Throwable thrown) {
                    // onClick cannot declare checked exceptions; the unchecked generic cast lets
                    // any Throwable, checked or not, pass out of it unchanged.
                    throw sneakyThrow(thrown);
                }
            }

            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });

        // Play the video
        mConfirmCameraMedia.prepareVideoPreview();
        transitionIn(3, 1).onSuccess(new Continuation<Void, Object>() {
            @Override
            public Object then(Task<Void> task) throws Exception {
                // The camera is removed only for camera videos, since a gallery video never
                // attached it.
                if (!fromGallery) {
                    if (mCameraView.getParent() != null) {
                        removeView(mCameraView);
                    }
                }
                mConfirmCameraMedia.setVideoPreview(video);

                return null;
            }
        });
    }

    private void restartCameraPreview() {
        // Posted, so the preview starts on a later pass of the main thread after the camera has
        // been added back.
        post(new Runnable() {
            @Override
            public void run() {
                startCameraPreview();
            }
        });
    }

    private void ensureCameraAttached() {
        if (mCameraView.getParent() == null) {
            // Insert below the two topmost children
            addView(mCameraView, getChildCount() - 2);
        }
    }

    /**
     * Lets the user pick one local image through the system picker, copies it into a temporary
     * file under the app's external pictures directory, and completes the task with that file's
     * path. A failed copy completes it with an error; any result other than OK cancels it.
     */
    private Task<String> getImageFromGallery() {
        final Task<String>.TaskCompletionSource source = Task.create();
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");

        activityLauncher.startForResult(intent, 5554,
                new ActivityResultLauncher.OnResultListener() {
                    @Override
                    public void onResult(int resultCode, Intent data) {
                        if (resultCode == Activity.RESULT_OK) {
                            try {

                                // Save content to local cache
                                File outputFile = TempFiles.createTempFile(
                                        getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), ".photo");
                                InputStream input = activityLauncher.activity.getContentResolver()
                                        .openInputStream(data.getData());
                                try {
                                    // The output is closed in an inner finally and the input in
                                    // the outer one, so both close even if the copy throws.
                                    OutputStream output = new FileOutputStream(outputFile);
                                    try {
                                        ImageUtils.copyStream(input, output);
                                    } finally {
                                        output.close();
                                    }
                                } finally {
                                    input.close();
                                }

                                // Set source
                                source.setResult(outputFile.getAbsolutePath());

                            } catch (IOException e) {
                                e.printStackTrace();
                                source.setError(InboxError.fromException(e));
                            }
                        } else {
                            source.setCancelled();
                        }
                    }
                });

        return source.getTask();
    }

    private void getImageFromGalleryAndConfirm() {
        // onSuccess skips cancelled and failed picks, so nothing is shown for them.
        getImageFromGallery().onSuccess(new Continuation<String, Object>() {
            @Override
            public Object then(Task<String> task) throws Exception {
                imageSource = "Gallery";
                String content = task.getResult();
                showPhotoReview(Collections.singletonList(content), Analytics.joinWithColons("gallery"));
                return null;
            }
        });
    }

    public void onEventMainThread(GalleryView.GalleryControlClicked event) {

        // Gallery control ids 0 to 3 are cancel, camera, all photos and web search; any other id
        // is ignored.
        switch (event.getButtonId()) {
            case 0:
                Analytics.logEvent("Gallery_Cancel_Tapped");
                transitionOut(1, 1, true);
                break;
            case 1:
                Analytics.logEvent("Gallery_Camera_Tapped");
                openCamera();
                break;
            case 2:
                Analytics.logEvent("Gallery_AllPhotos_Tapped");
                getImageFromGalleryAndConfirm();
                break;
            case 3:
                co.draverix.analytics.Analytics.putProperty("WebSearchOrigin", "Chat");
                Analytics.logEvent("Gallery_SearchWeb_Tapped");
                // Passes confirmation type 1, while the canvas's web option passes 0.
                launchWebSearch(1);
                break;
            default:
                break;
        }
    }

    public void onEventMainThread(GalleryView.VideoSelected videoSelected) {
        // Marked as a gallery video so the review never touches the camera.
        showVideoReview(new File(videoSelected.getPath()), true);
    }

    public void onEventMainThread(GalleryView.PictureSelection event) {
        List<String> selections = event.getSelections();
        // The tap event is logged only for a single selection, but every selection goes to the
        // review.
        if (selections != null && selections.size() == 1) {
            Analytics.logEvent("Gallery_Image_Tapped");
        }

        imageSource = "Gallery";
        showPhotoReview(event.getSelections(), Analytics.joinWithColons("gallery"));
    }

    public void onEventMainThread(ConfirmMediaView.AddMorePictures event) {
        // The gallery is preselected with the pictures already in review and shown at once while
        // the review slides away.
        List<String> images = mConfirmCameraMedia.getImages();
        mMessagingGallery.setSelectedImages(images);
        transitionIn(1, 0);
        transitionOut(3, 1, true);
    }

    public void onEventMainThread(ImageConfirmationView.PictureAccepted event) {
        // Turns off background picking first, which also re-enables multi-select in the gallery.
        setSelectingPictureForDrawing(false);
        transitionOut(1, 1, true);
        transitionOut(0, 1, true);
        transitionOut(4, 1, true);
        co.draverix.analytics.Analytics.putProperty("Image_Type", imageSource);
        // Cleared after being recorded, so a later send doesn't reuse this source.
        imageSource = null;
        showDrawingBackground(event.getPath(), true);
    }

    public void onEventMainThread(ImageConfirmationView.PictureDenied event) {
        // Only the confirmation panel closes; the camera preview restarts if the camera is still
        // open behind it.
        transitionOut(4, 1, true);
        if (mCameraView.getVisibility() == View.VISIBLE) {
            startCameraPreview();
        }
    }

    private void getImageFromWebAndConfirm() {
        launchWebSearch(0);
    }

    /**
     * Opens the image web search screen for a result. A returned "send" action sends the picked
     * image at once; any other action, null included, opens it on the drawing canvas. A result
     * other than OK cancels the task, so nothing happens.
     */
    private void launchWebSearch(int confirmationType) {
        final Task<ImageSearchResult>.TaskCompletionSource taskSource = Task.create();
        Intent webSearchIntent = new Intent(activityLauncher.activity, FrameActivity.class);
        // The host activity reads "location" to pick the screen, and the search screen reads the
        // confirmation type.
        webSearchIntent.putExtra("location", "ImageWebSearchFragment");
        webSearchIntent.putExtra("iwsf_confirmation_type", confirmationType);

        attached = true;

        activityLauncher.startForResult(webSearchIntent, 9554,
                new ActivityResultLauncher.OnResultListener() {
            @Override
            public void onResult(int resultCode, Intent data) {
                if (resultCode == Activity.RESULT_OK) {
                    String action = data.getStringExtra("iwsf_action");
                    String imagePath = data.getStringExtra("iwsf_picture_uri");
                    taskSource.setResult(new ImageSearchResult(action, imagePath));
                } else {
                    taskSource.setCancelled();
                }
            }
        });

        taskSource.getTask().onSuccess(new Continuation<ImageSearchResult, Object>() {
            @Override
            public Object then(Task<ImageSearchResult> task) throws Exception {
                ImageSearchResult result = task.getResult();
                if ("iwsf_action_send".equals(result.action)) {
                    // Sent with an empty origin string.
                    sendPhotos(Collections.singletonList(result.imagePath), "");
                } else {
                    drawOnPhoto(result.imagePath);
                }

                return null;
            }
        });
    }

    /**
     * The canvas is shown first, then its drawing is cleared, its tools hidden and the image set
     * as its background.
     */
    private void showDrawingBackground(String path, boolean animate) {
        // Setup and show the drawing canvas
        transitionIn(2, animate ? 1 : 0);
        mDrawingCanvas.drawingCreation.clear();
        mDrawingCanvas.setToolsVisible(false);
        mDrawingCanvas.setBackgroundImage(path);
    }

    /**
     * Posted to copy a message onto the drawing canvas; the attachment, when present, takes
     * priority over the event's own data and type.
     */
    public static final class ChatEventAction {
        final ChatEvent event;
        final ChatMessageAttachment message;

        public ChatEventAction(ChatEvent event, ChatMessageAttachment message) {
            this.event = event;
            this.message = message;
        }
    }

    public static final class ChatEventShareEvent extends SimpleEvent<ChatEvent> {
    }

    public static final class StringValueEvent extends SimpleEvent<String> {
        public StringValueEvent(String value) {
            super(value);
        }
    }

    public static final class LongValueEvent extends SimpleEvent<Long> {
        public LongValueEvent(Long value) {
            super(value);
        }
    }

    /**
     * Posted by transitionIn and transitionOut whenever the camera panel (index 0) is shown or
     * hidden.
     */
    public static final class CameraVisibilityEvent {
        public boolean visible;

        public CameraVisibilityEvent(boolean visible) {
            this.visible = visible;
        }
    }

    /**
     * Leaving a copied drawing asks the user first, and leaving discards it. Otherwise the canvas
     * is saved as the chat's draft if it has content, or the chat's draft is deleted if it is
     * empty, and then the canvas slides out.
     */
    private void handleDrawingExit() {
        // Confirm whether the user wants to leave the drawing view.
        if (isLeavingDrawing) {
            new MaterialDialog.Builder(getActivity())
                    .title(R.string.spm_leave_title)
                    .content(R.string.spm_leave_body)
                    .positiveText(R.string.leave)
                    .negativeText(R.string.stay)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // Picking stay does nothing, so the canvas stays open with the flag
                            // still set.
                            isLeavingDrawing = false;
                            mDrawingCanvas.drawingCreation.clear();
                            transitionOut(2, 1, true);
                        }
                    })
                    .show();
        } else {
            String drawingPath = drawingStore.getDrawingPath(chatId);
            // The draft path is used only when there is something to save.
            String key = mDrawingCanvas.drawingCreation.hasContent() ? drawingPath : null;

            if (key != null) {
                mDrawingCanvas.saveDrawing(new File(key));
            } else if (!mDrawingCanvas.drawingCreation.hasContent()) {
                drawingStore.removeDrawing(chatId);
            }

            transitionOut(2, 1, true);
        }
    }

    /**
     * Shows a media panel by index. Animation 0 shows it at once; animation 1 places it one
     * container height below and slides it up over 400 ms. If the panel is already visible, it
     * returns a completed task and posts no events.
     */
    final Task<Void> transitionIn(final int index, int animationId) {
        final View view = getMediaView(index);
        if (view.getVisibility() == VISIBLE) {
            return Task.forResult(null);
        }

        final Task<Void>.TaskCompletionSource source = Task.create();

        switch (animationId) {
            case 0:
                // Translations are reset because an animated transitionOut leaves the panel
                // shifted down by its own height.
                view.setTranslationY(0);
                view.setTranslationX(0);
                view.setVisibility(View.VISIBLE);
                source.setResult(null);
                break;
            case 1:
                view.setTranslationY(getHeight());
                view.setVisibility(View.VISIBLE);
                ViewCompat.animate(view)
                        .translationY(0)
                        .setDuration(400)
                        .setInterpolator(new DecelerateInterpolator(2))
                        .withEndAction(new Runnable() {
                            @Override
                            public void run() {
                                source.setResult(null);
                            }
                        });
                break;
            default:
                break;
        }

        // Post view specific events.
        if (index == 0) {
            eventBus.post(new CameraVisibilityEvent(true));
            Analytics.trackEventWithParams("Camera_Viewed", "Origin", "Chat");
        }

        // Report the activity for the view being shown
        if (index == 0) {
            // While the camera only picks a canvas background, no video activity is reported.
            if (!selectingPictureForDrawing) {
                getPresenter().updateActivityStatus(EventType.MESSAGE_VIDEO);
            }
        } else if (index == 2) {
            // Showing the canvas reports legacy drawing activity.
            getPresenter().updateActivityStatus(EventType.MESSAGE_DRAWING_LEGACY);
        }

        return source.getTask();
    }

    /**
     * Hides a media panel by index. Animation 0 hides it at once; animation 1 slides it down by
     * its own height over 400 ms, then hides it. The returned task finishes when the panel is
     * hidden. A panel that isn't VISIBLE (INVISIBLE or GONE) is left alone and gets a completed
     * task.
     */
    private Task<Void> transitionOut(final int index, int animationId, final boolean resetActivity) {
        final View view = getMediaView(index);
        if (view.getVisibility() != VISIBLE) {
            return Task.forResult(null);
        }

        final Task<Void>.TaskCompletionSource source = Task.create();

        switch (animationId) {
            case 0:
                view.setVisibility(View.INVISIBLE);
                // The gallery ends up GONE, while the other panels stay INVISIBLE and keep their
                // place in layout.
                if (view == mMessagingGallery) {
                    mMessagingGallery.setVisibility(View.GONE);
                }
                source.setResult(null);
                break;
            case 1:
                ViewCompat.animate(view)
                        .translationY(view.getHeight())
                        .setDuration(400)
                        .setInterpolator(new AccelerateInterpolator(2))
                        .withEndAction(new Runnable() {
                            @Override
                            public void run() {
                                view.setVisibility(View.INVISIBLE);
                                if (view == mMessagingGallery) {
                                    mMessagingGallery.setVisibility(View.GONE);
                                }
                                source.setResult(null);
                            }
                        });
                break;
            default:
                break;
        }

        // Post view specific events.
        if (index == 0) {
            eventBus.post(new CameraVisibilityEvent(false));
        }

        // Clear the activity reported for the hidden view
        if (resetActivity) {
            if (index == 0) {
                if (!selectingPictureForDrawing) {
                    getPresenter().updateActivityStatus(null);
                }
            } else if (index == 2) {
                getPresenter().updateActivityStatus(null);
            }
        }

        return source.getTask();
    }

    /**
     * Index map used by every transition call: 0 camera, 1 gallery, 2 drawing canvas, 3 media
     * review, 4 image confirmation.
     */
    private View getMediaView(int index) {
        switch (index) {
            case 0:
                return mCameraView;
            case 1:
                return mMessagingGallery;
            case 2:
                return mDrawingCanvas;
            case 3:
                return mConfirmCameraMedia;
            case 4:
                return mImageConfirmationView;
        }
        return null;
    }

    public void onEventMainThread(final ExpandedDrawingCreationView.ActionEvent event) {
        switch (event.action) {
            // Action 22 leaves the canvas through the same path as the back button.
            case 22:
                handleDrawingExit();
                break;
            case R.id.inbox_drawing_image_option_gallery:
                // Switches the gallery to single selection for a background, then slides it in.
                setSelectingPictureForDrawing(true);
                transitionIn(1, 1);
                break;
            case R.id.inbox_drawing_image_options_web:
                getImageFromWebAndConfirm();
                break;
            case R.id.inbox_action_send:
                // The drawing is written to a new temporary file in the cache directory; once
                // saved, it is sent with the width and height from the save result and the canvas
                // closes.
                final File outputFile = TempFiles.createTempFile(getContext().getCacheDir(), ".ibdr");
                mDrawingCanvas.saveDrawing(outputFile).onSuccess(new Continuation() {
                    @Override
                    public Object then(Task task) throws Exception {
                        MessageAttachment attachment = new MessageAttachment();
                        attachment.isLocal = true;
                        attachment.data = String.format("localfile:%s", outputFile.getAbsolutePath());
                        attachment.mimeType = "draw/txt";
                        attachment.metaData.put("media_width", ((unnamed.Drawing.Stats) task.getResult()).width);
                        attachment.metaData.put("media_height", ((unnamed.Drawing.Stats) task.getResult()).height);
                        attachment.metaData.put("size", outputFile.length());
                        getMessagingService().putMessage(chatId, attachment);
                        transitionOut(2, 1, true);

                        return null;
                    }
                });
                break;
            default:
                break;
        }
    }

    public void onEventMainThread(final ChatEventShareEvent shareEvent) {
        final ChatEvent event = shareEvent.get();
        // Builds the share intent with true as the last argument, where shareEvent passes false,
        // and hands it to DialogHelper.shareMessage; failures are ignored.
        fileManager.shareContent((Activity) getContext(), event, null, getPresenter().isGroupChat(), true)
                .continueWith(new Continuation<Intent, Object>() {
                    @Override
                    public Object then(Task<Intent> task) throws Exception {
                        if (!task.isFaulted()) {
                            DialogHelper.shareMessage(getContext(), event.type, task.getResult());
                        }
                        return null;
                    }
                }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Copies a message's picture, GIF or drawing onto the canvas; other types only log analytics.
     * Each drawing path sets isLeavingDrawing, so leaving the canvas asks before discarding the
     * copy.
     */
    public void onEventMainThread(final ChatEventAction action) {
        DialogHelper.hideKeyboard(getActivity());
        ChatEvent e = action.event;
        ChatMessageAttachment attachment = action.message;
        String data = attachment != null ? ChatEventMapper.getUrl(attachment) : e.data;
        EventType type = attachment != null ? ChatEventMapper.toEventType(attachment) : e.type;
        Analytics.trackEventWithArgs("Chat_MessageAction_CopyToCanvas",
                "Message_Type", AnalyticsUtils.describeChatEvent(e),
                "Group", Boolean.valueOf(Analytics.inGroupChat));
        if (type == EventType.MESSAGE_DRAWING_LEGACY
                || type == EventType.MESSAGE_DRAWING) {
            co.draverix.analytics.Analytics.putProperty("Image_Type", "CopyToCanvas");
        }

        // Pictures and GIFs are fetched as files and used as the canvas background, with the
        // slide-in animated.
        if (type == EventType.MESSAGE_PICTURE || type == EventType.MESSAGE_GIF) {
            fileManager.getContentFile(data, chatId).onSuccess(new Continuation() {
                @Override
                public Object then(Task task) throws Exception {
                    showDrawingBackground(((File) task.getResult()).getAbsolutePath(), true);
                    return null;
                }
            }, Task.UI_THREAD_EXECUTOR);

        } else if (type == EventType.MESSAGE_DRAWING_LEGACY) {
            Analytics.trackEventWithArgs("Chat_Drawing_Copied",
                    "Group", Boolean.valueOf(Analytics.inGroupChat));

            // 1. Check that the drawing exists locally.
            // 2. Download background image
            // 3. Setup the view and move to it.
            final String[] urls = ChatEvent.splitDrawingKeys(data);
            // Local drawings need no download and are loaded and shown right away.
            if (data.startsWith("localfile:")) {
                isLeavingDrawing = true;
                mDrawingCanvas.loadDrawing(urls[0], true);
                if (urls.length == 2) {
                    mDrawingCanvas.setBackgroundImage(urls[1]);
                }
                transitionIn(2, 1);
            } else {
                // Capture objects carry the two downloaded files from one continuation to the
                // next.
                final Capture<File> drawingFileRef = new Capture<>(null);
                final Capture<File> backgroundFileRef = new Capture<>(null);
                fileManager.getContentFile(urls[0], chatId).onSuccessTask(new Continuation() {
                    @Override
                    public Object then(Task task) throws Exception {
                        drawingFileRef.set((File) task.getResult());
                        // With no background key, the next step receives null and no background is
                        // set.
                        if (urls.length == 2) {
                            return fileManager.getContentFile(urls[1], chatId);
                        } else {
                            return Task.forResult(null);
                        }
                    }
                }).onSuccessTask(new Continuation() {
                    @Override
                    public Object then(Task task) throws Exception {
                        backgroundFileRef.set((File) task.getResult());
                        return Task.forResult(null);
                    }
                }).onSuccessTask(new Continuation() {
                    @Override
                    public Object then(Task task) throws Exception {
                        isLeavingDrawing = true;

                        // Setup the image views
                        mDrawingCanvas.loadDrawing(drawingFileRef.get().getAbsolutePath(), true);
                        if (backgroundFileRef.get() != null) {
                            mDrawingCanvas.setBackgroundImage(backgroundFileRef.get().getAbsolutePath());
                        }

                        return Task.forResult(null);
                    }
                }, Task.UI_THREAD_EXECUTOR).continueWith(new Continuation() {
                    @Override
                    public Object then(Task task) throws Exception {
                        if (!task.isFaulted()) {
                            transitionIn(2, 1);
                        }
                        return null;
                    }
                }, Task.UI_THREAD_EXECUTOR);

            }
        } else if (type == EventType.MESSAGE_DRAWING) {
            Analytics.trackEventWithArgs("Chat_Drawing_Copied",
                    "Group", Boolean.valueOf(Analytics.inGroupChat));
            String drawingPath;
            if (ChatEvent.isLocalKey(data)) {
                // Don't need to download drawing, just setup the view and move to it.
                isLeavingDrawing = true;
                // Drops the 10-character "localfile:" prefix, so "localfile:/a/d.ibdr" loads
                // "/a/d.ibdr".
                drawingPath = data.substring("localfile:".length());
                mDrawingCanvas.loadDrawing(drawingPath, false);
                transitionIn(2, 1);
            } else {
                // Download the drawing and then move to it.
                fileManager.getContentFile(data, chatId).onSuccess(new Continuation() {
                    @Override
                    public Object then(Task task) throws Exception {
                        isLeavingDrawing = true;
                        mDrawingCanvas.loadDrawing(((File) task.getResult()).getAbsolutePath(), false);
                        transitionIn(2, 1);
                        return null;
                    }
                }, Task.UI_THREAD_EXECUTOR);
            }
        }
    }

    /**
     * Moves the emoji state machine on a soft keyboard show or hide. States 3 and 4 complete a
     * swap started by the emoji button whatever the keyboard flag says, and state -1 is left
     * alone.
     */
    public void onEventMainThread(EmojiManager.KeyboardStatusChanged keyboardStatus) {
        boolean keyboardVisible = keyboardStatus.keyboardVisible;
        int state = keyboardController.getState();
        new StringBuilder("KeyboardStatusChanged: state BEFORE: ").append(EmojiManager.stateName(state))
                .append(" / keyboardVisible: ").append(keyboardVisible);

        if (state != -1) {
            switch (state) {
                case 0:
                    // The keyboard appeared with nothing else shown, so the state becomes
                    // keyboard-shown (2).
                    if (keyboardVisible) {
                        keyboardController.state = 2;
                    }
                    break;
                case 1:
                    // A hide while the panel is up shows the panel again; a show replaces the
                    // panel with the keyboard.
                    if (!keyboardVisible) {
                        keyboardController.setEmojiPanelVisible(true, true);
                        keyboardController.state = 1;
                        break;
                    }
                    keyboardController.setEmojiPanelVisible(false, true);
                    keyboardController.state = 2;
                    break;
                case 2:
                    // When the keyboard hides, the panel is also put away and the layout redrawn.
                    if (!keyboardVisible) {
                        keyboardController.setEmojiPanelVisible(false, true);
                        keyboardController.state = 0;
                        invalidate();
                    }
                    break;
                // Example: in state 2 the emoji button hides the keyboard and sets 3; the hide
                // event lands here and opens the panel, state 1.
                case 3:
                    keyboardController.setEmojiPanelVisible(true, true);
                    keyboardController.state = 1;
                    break;
                // Example: in state 1 the emoji button shows the keyboard and sets 4; the show
                // event lands here, hides the panel and sets 2.
                case 4:
                    keyboardController.setEmojiPanelVisible(false, true);
                    keyboardController.state = 2;
                    break;
                default:
                    break;
            }
        }

        new StringBuilder("KeyboardStatusChanged: state AFTER: ")
                .append(EmojiManager.stateName(keyboardController.getState()))
                .append(" / keyboardVisible: ").append(keyboardVisible);
        // The icon is refreshed after every keyboard event, whether the state changed or not.
        updateEmojiIcon();
    }

    /**
     * chatId must be non-null. The presenter gets the id before mentions load, and the mention
     * load's returned task is not waited on.
     */
    public void setChatId(String chatId) {
        this.chatId = chatId;

        // A "usr-" id is a one-to-one chat, and the other participant's id is derived from it and
        // the current user's id.
        if (chatId.startsWith("usr-")) {
            String userId = accountManager.getUserId();
            otherUserId = ChatIds.getOtherUserId(chatId, userId);
        } else {
            otherUserId = null;
        }

        getPresenter().setChatId(chatId);
        // Nearby chats get no mentions, in the media bar or the list.
        mentionsEnabled = !NotificationSettingsDialogs.isNearby(chatId);
        mMediaBar.setMentionsEnabled(mentionsEnabled);
        if (mentionsEnabled) {
            loadMentionUsers(chatId);
        }
    }

    public void onEventMainThread(MediaBarView.ActivityUpdate event) {
        // A null type clears the reported activity; only "text" and "audio" map to an event type,
        // and other types are ignored.
        if (event.getType() == null) {
            getPresenter().updateActivityStatus(null);
        } else {
            switch (event.getType()) {
                case "text":
                    getPresenter().updateActivityStatus(EventType.MESSAGE_TEXT);
                    break;
                case "audio":
                    getPresenter().updateActivityStatus(EventType.MESSAGE_AUDIO);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Builds a long-press menu from the attachment's type and who sent the message, then acts on
     * the chosen item. attachment and its mimeType must be non-null, as a switch on a null String
     * throws NullPointerException.
     */
    public void onEventMainThread(final ChatEventView.ChatEventLongClick event) {
        int contentType = 0;
        final ChatEvent chatEvent = event.event;
        final ChatMessageAttachment attachment = event.attachment;
        boolean isFromLoggedInUser = chatEvent.isUserSender(accountManager.user);
        // Share and save need a sent message; they are withheld only for the user's own messages
        // that haven't been sent yet.
        boolean clientLess = !isFromLoggedInUser || chatEvent.wasSent();

        ArrayOptions.Builder builder = new ArrayOptions.Builder(getContext());

        String mimeType = attachment.mimeType;
        // "text/plain" keeps code 0; an unknown type gets -1, which adds no message-specific
        // options.
        switch (mimeType) {
            case "image/jpeg":
                contentType = 5;
                break;
            case "image/gif":
                contentType = 7;
                break;
            case "image/png":
                contentType = 6;
                break;
            case "draw/txt":
                contentType = 4;
                break;
            case "link":
                contentType = 1;
                break;
            case "audio/m4a":
                contentType = 3;
                break;
            case "text/plain":
                break;
            case "video/mp4":
                contentType = 2;
                break;
            default:
                contentType = -1;
                break;
        }

        // Add message specific options
        switch (contentType) {
            case 0:
            case 1:
                builder.addResource(R.string.copy);
                if (clientLess) {
                    builder.addResource(R.string.share);
                }
                break;
            case 2:
            case 3:
                if (clientLess) {
                    builder.addResource(R.string.save)
                            .addResource(R.string.share);
                }
                break;
            case 4:
            case 5:
            case 6:
            case 7:
                // For example, a received image/png gets code 6 and offers save, share and draw.
                if (clientLess) {
                    builder.addResource(R.string.save)
                            .addResource(R.string.share)
                            .addResource(R.string.chatroom_longpress_draw);
                }
                break;
            default:
                break;
        }

        // The user's own messages can be unsent; other people's messages in public chats can be
        // reported as spam.
        if (isFromLoggedInUser) {
            builder.addResource(R.string.longpress_message_option_unsend);
        } else if (NotificationSettingsDialogs.isPublic(chatEvent.chatId)) {
            builder.addResource(R.string.chat_report_spam);
        }

        final ArrayOptions arrayOptions = builder.build();

        // Show dialog
        new MaterialDialog.Builder(getActivity())
                .itemsIds(arrayOptions.resourceIds)
                .items((CharSequence[]) arrayOptions.labels)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        // itemsIds makes each row's view id the string resource it shows, so the
                        // id tells which option was picked.
                        switch (itemView.getId()) {
                            case R.string.copy: {
                                ClipboardManager clipboardManager =
                                        (ClipboardManager) getContext()
                                                .getSystemService(Context.CLIPBOARD_SERVICE);
                                // Copies the event's raw data as plain text.
                                ClipData clip = ClipData.newPlainText("message", chatEvent.data);
                                clipboardManager.setPrimaryClip(clip);
                                break;
                            }
                            case R.string.share:
                                shareEvent(chatEvent, attachment, AnalyticsUtils.describeChatEvent(chatEvent));
                                break;
                            case R.string.save:
                                saveEvent(chatEvent, attachment, AnalyticsUtils.describeChatEvent(chatEvent));
                                break;
                            case R.string.chatroom_longpress_draw:
                                // Calls the copy-to-canvas handler directly rather than posting on
                                // the bus.
                                onEventMainThread(new ChatEventAction(chatEvent, attachment));
                                break;
                            default:
                                // Unsend and report spam are handled by the attachment menu.
                                new BaseChatScreenView$29(BaseChatScreenView.this, chatEvent, attachment).onSelection(dialog, itemView, which, text);
                                break;
                        }
                    }
                })
                .show();
    }

    /**
     * Opens the subclass's preview activity for this chat and event id.
     */
    public void onEventMainThread(BaseSharedMediaDetailFragment.ChatEventIdPair event) {
        Intent intent = new Intent(getContext(), getImagePreviewActivityClass());
        intent.putExtra("inbox_chat_id", event.chatId);
        intent.putExtra("inbox_event_id", event.eventId);
        getActivity().startActivity(intent);
    }

    /**
     * Requests the media preview for the given chat event.
     */
    public final void showChatEvent(ChatEvent event) {
        BaseSharedMediaDetailFragment.ChatEventIdPair eventIdPair =
                new BaseSharedMediaDetailFragment.ChatEventIdPair(chatId, event.id);
        // Goes over the bus, so it reaches the handler above only while this view is registered.
        eventBus.post(eventIdPair);
    }

    /**
     * Choosing a canvas background allows one picture, so multi-select is off while this is true.
     */
    public void setSelectingPictureForDrawing(boolean selectingPictureForDrawing) {
        this.selectingPictureForDrawing = selectingPictureForDrawing;
        mMessagingGallery.setMultiSelectAllowed(!this.selectingPictureForDrawing);
    }

    /**
     * Keeps every mention candidate sorted by name in allUsers and the matches for the current
     * prefix in visibleUsers. filterText holds the last lowercased prefix, so setUsers can reapply
     * it after the list changes.
     */
    public final class MentionAdapter extends RecyclerView.Adapter {

        private List<MentionListEntry> allUsers;
        private List<MentionListEntry> visibleUsers;
        private String filterText = "";

        public MentionAdapter() {
            this(new ArrayList<MentionListEntry>());
        }

        private MentionAdapter(List<MentionListEntry> chatMembers) {
            storeSortedUsers(chatMembers);
        }

        public final void setUsers(Collection<MentionListEntry> users) {
            Timber.d("setUsers() called with: users = [" + users + "]", new Object[0]);
            // New users are stored, then the saved prefix filters them, so typed text keeps
            // working after a reload.
            storeSortedUsers(users);
            filterUsers(filterText);
        }

        private void storeSortedUsers(Collection<MentionListEntry> users) {
            // Copies the input, so later changes to the caller's collection don't reach the
            // adapter. visibleUsers is reset to everything, and setUsers reapplies the saved
            // filter afterwards.
            allUsers = new ArrayList<>(users);
            // Case-insensitive name order, so "adam" and "Anna" sort together.
            Collections.sort(allUsers, new Comparator<Object>() {
                private int compare(MentionListEntry m1, MentionListEntry m2) {
                    return m1.getName()
                            .compareToIgnoreCase(m2.getName());
                }

                @Override
                public int compare(Object lhs, Object rhs) {
                    return compare((MentionListEntry) lhs, (MentionListEntry) rhs);
                }
            });
            visibleUsers = new ArrayList<>(allUsers);
        }

        final void resetFilter() {
            // The visible list becomes the full list itself, not a copy.
            visibleUsers = allUsers;
            filterText = "";
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.inbox_view_mention_holder, parent, false);
            return new MentionHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            MentionHolder h = (MentionHolder) holder;
            final MentionListEntry user = visibleUsers.get(position);
            h.name.setText(user.getName());
            h.avatar.setContent(user.getName(), null);
            h.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap posts the entry on the bus; the MentionSelected handler in this view
                    // inserts it.
                    eventBus.post(new MediaBarView.MentionSelected(user));
                }
            });
        }

        @Override
        public int getItemCount() {
            return visibleUsers.size();
        }

        public final void filterUsers(String filter) {

            // An empty prefix shows everyone.
            if (TextUtils.isEmpty(filter)) {
                resetFilter();
                updateListHeight();
            } else {
                // A filter that does not extend the previous one may match users dropped earlier,
                // so start from the full list
                String prefixLower = filter.toLowerCase();
                // Example: after "a", typing "an" starts with "a", so only the current matches are
                // searched; changing to "b" goes back to the full list. The starting filterText ""
                // matches any prefix, and the visible list then holds everyone.
                List<MentionListEntry> users = prefixLower.startsWith(filterText) ? visibleUsers : allUsers;
                visibleUsers = new ArrayList<>();
                for (MentionListEntry user : users) {
                    if (user.getLowerCaseName().startsWith(prefixLower)) {
                        visibleUsers.add(user);
                    }
                }
                filterText = prefixLower;
                Timber.d("filter(): filteredUsers: %d", Integer.valueOf(visibleUsers.size()));
                updateListHeight();
            }

            // Runs for both branches, after the new height has been set.
            notifyDataSetChanged();
        }

        private void updateListHeight() {
            // Grows to at most 5 rows; for example, 3 matches with a 48 px row and 8 px margin
            // give 152 px, and no matches give 0.
            int count = Math.min(visibleUsers.size(), 5);
            int height = 0;
            if (count > 0) {
                height = mentionHolderHeight * count + mentionHolderMargin;
            }
            mentionsLayoutParams.height = height;
        }
    }

    /**
     * The action and image path returned by the web search screen.
     */
    final class ImageSearchResult {
        final String action;
        final String imagePath;

        public ImageSearchResult(String action, String imagePath) {
            this.action = action;
            this.imagePath = imagePath;
        }
    }

    class MentionHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.mention_avatar)
        AvatarView avatar;
        @InjectView(R.id.mention_name)
        TextView name;

        public MentionHolder(View itemView) {
            super(itemView);
            // Binds the avatar and name fields from the row view.
            ButterKnife.inject(this, itemView);
        }
    }

    public void onEventMainThread(final MediaBarView.MentionTriggered event) {
        Timber.d("onEventMainThread(MentionTriggered) called", new Object[0]);
        // The list opens at once with the members already known, unfiltered.
        mMentionsHolder.setVisibility(VISIBLE);

        // If some chat members aren't resolved yet, they are fetched and the mention list is
        // rebuilt, reapplying the current filter.
        if (chatManager.hasUnresolvedUsers(chatId)) {
            Timber.d("onEventMainThread(MentionTriggered): Resolving users for chatroom, as we don't have all of them yet!", new Object[0]);
            chatManager.getUsersForChat(chatId).onSuccess(new Continuation() {
                @Override
                public Object then(Task task) throws Exception {
                    loadMentionUsers(chatId);
                    return null;
                }
            });
        }

        // Clears any prefix left over from an earlier mention.
        updateMentionFilter("");
    }

    public void onEventMainThread(MediaBarView.MentionCanceled event) {
        Timber.d("onEventMainThread(MentionCanceled) called", new Object[0]);
        mMentionsHolder.setVisibility(GONE);
    }

    public void onEventMainThread(MediaBarView.MentionTextUpdated event) {
        Timber.d("Got MentionTextUpdated: %s", event.getMentionText());
        updateMentionFilter(event.getMentionText());
    }

    public void onEventMainThread(MediaBarView.MentionSelected event) {
        Timber.d("onEventMainThread(MentionSelected) called with: event = [" + event + "]", new Object[0]);
        MentionListEntry user = event.getUser();
        // The media bar inserts the picked entry into the message text.
        mMediaBar.insertMention(user);
    }

    private void updateMentionFilter(String mentionText) {
        Timber.d("updateMentionFilter() called with: mentionText = [" + mentionText + "]", new Object[0]);
        mentionAdapter.filterUsers(mentionText);
    }
}
