/*
 * Runs the chat screen: a message list with sticky headers and a presence footer, a message bar,
 * and five overlay panels (camera, gallery, drawing canvas, media confirmation, image
 * confirmation). Event-bus handlers named onEventMainThread receive taps and results, then route
 * them through showView and hideView, which use indexes 0 to 4 to pick an overlay. Sends go to
 * MessagingService, and analytics are logged along the way. The host calls setupMapAndList and
 * setChatId, then resume and pause as pairs. State such as selectingPictureForDrawing, imageType
 * and localDrawingCopied is shared between those flows.
 */
package co.draverix.messenger.ui.view.screen;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import bolts.Capture;
import bolts.Continuation;
import bolts.Task;

import butterknife.ButterKnife;
import butterknife.InjectView;

import co.draverix.analytics.Analytics;
import co.draverix.inbox_drawings.ExpandedDrawingCreationView;
import co.draverix.inbox_utils.FileUtils;
import co.draverix.inbox_utils.UiUtils;
import co.draverix.inbox_views.ConfirmMediaView;
import co.draverix.inbox_views.ImageConfirmationView;
import co.draverix.inbox_views.InstrumentedCameraView;
import co.draverix.inbox_views.R;
import co.draverix.inbox_views.media.GalleryView;
import co.draverix.inbox_views.media.MediaBarView;
import co.draverix.messenger.InboxApp;
import co.draverix.messenger.SimpleEvent;
import co.draverix.messenger.activity.UserActivity;
import co.draverix.messenger.activityBook.ActivityBookManager;
import co.draverix.messenger.analytics.AnalyticsUtils;
import co.draverix.messenger.analytics.InboxAnalytics;
import co.draverix.messenger.app.CurrentUser;
import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.entity.ChatEvent;
import co.draverix.messenger.data.entity.EventType;
import co.draverix.messenger.data.entity.FullChat;
import co.draverix.messenger.data.manager.BlockSpamHelper;
import co.draverix.messenger.data.manager.EventManager;
import co.draverix.messenger.data.manager.FileManager;
import co.draverix.messenger.data.manager.NotificationCleanupManager;
import co.draverix.messenger.data.manager.PeopleManager;
import co.draverix.messenger.drawing.DrawingManager;
import co.draverix.messenger.messaging.MessageAttachment;
import co.draverix.messenger.messaging.MessagingService;
import co.draverix.messenger.notification.NotificationManager;
import co.draverix.messenger.ui.activity.ChatActivity;
import co.draverix.messenger.ui.activity.FrameActivity;
import co.draverix.messenger.ui.activityBook.ActivityBookActivity;
import co.draverix.messenger.ui.adapter.AutoPageScrollListener;
import co.draverix.messenger.ui.adapter.ChatEventAdapter;
import co.draverix.messenger.ui.fragment.ShareDialogFragment;
import co.draverix.messenger.ui.fragment.SharedMediaDetailFragment;
import co.draverix.messenger.ui.imagepreview.ImagePreviewActivity;
import co.draverix.messenger.ui.view.PresenceView;
import co.draverix.messenger.ui.view.event.BlockSpamChatEventView;
import co.draverix.messenger.ui.view.event.ChatEventView;
import co.draverix.messenger.ui.view.screen.presenter.ChatScreenPresenter;
import co.draverix.messenger.utils.ChatBackgroundUtil;
import co.draverix.messenger.utils.ChatUtils;
import co.draverix.messenger.utils.IntentLauncher;

import com.afollestad.materialdialogs.MaterialDialog;
import com.eowise.recyclerview.stickyheaders.StickyHeadersBuilder;
import com.eowise.recyclerview.stickyheaders.StickyHeadersItemDecoration;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.rockerhieu.emojicon.EmojiManager;
import com.rockerhieu.emojicon.EmojiView;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Acts as the PresencesChangedListener of its own presenceView, so presence changes add or remove
 * the list footer.
 */
public class ChatScreenView extends FrameLayout implements PresenceView.PresencesChangedListener {
    EmojiManager emojiManager;
    EmojiView emojiView;
    @Inject ChatScreenPresenter presenter;
    @Inject FileManager fileManager;
    @Inject PeopleManager peopleManager;
    @Inject NotificationManager notificationManager;
    @Inject NotificationCleanupManager notificationCleanupManager;
    @Inject EventManager eventManager;
    @Inject ActivityBookManager activityBookManager;
    @Inject KeyValueStore keyValueStore;
    @Inject EventBus eventBus;
    @Inject MessagingService messagingService;
    @Inject CurrentUser currentUser;
    @Inject BlockSpamHelper blockSpamHelper;
    @Inject DrawingManager drawingManager;
    @Inject IntentLauncher intentLauncher;
    @InjectView(R.id.toolbar) Toolbar toolbar;
    @InjectView(R.id.content_container) ViewGroup contentContainer;
    @InjectView(R.id.background_image) ImageView backgroundImage;
    @InjectView(R.id.list_sticky) RecyclerView recyclerView;
    @InjectView(R.id.mediabar_view) MediaBarView mediaBar;
    @InjectView(R.id.presence_message_view) TextView presenceMessageView;
    @InjectView(R.id.connectivity_message) TextView connectivityText;
    @InjectView(R.id.view_confirm_media) ConfirmMediaView confirmMediaView;
    @InjectView(R.id.drawing_background_view) ExpandedDrawingCreationView drawingCreationView;
    @InjectView(R.id.gallery_view) GalleryView galleryView;
    @InjectView(R.id.instrumented_camera_view) InstrumentedCameraView cameraView;
    @InjectView(R.id.image_confirm_view) ImageConfirmationView imageConfirmationView;
    private BlockSpamChatEventView blockSpamView;
    private LinearLayoutManager layoutManager;
    /**
     * Chat id from setChatId; the send, file and spam-prompt paths all read it.
     */
    String chatId;
    private PresenceView presenceView;
    /**
     * True while the connectivity banner has been slid in; it stops repeated show or hide
     * animations.
     */
    boolean connectivityMessageShown;
    private MapView mapView;
    GoogleMap googleMap;
    /**
     * Set to "Camera" or "Gallery" when a photo is picked and cleared after a picture is accepted
     * for drawing; it is only read as an analytics property.
     */
    String imageType;
    boolean sendPending;
    /**
     * While true, a picked photo goes to the image confirmation panel as a drawing background
     * instead of being sent, and gallery multi-select is off.
     */
    private boolean selectingPictureForDrawing;
    /**
     * Set just before the web image search starts, so the next pause keeps the presence state;
     * every pause clears it.
     */
    private boolean webSearchLaunched;
    /**
     * True after a local drawing is copied onto the canvas; leaving the canvas then asks for
     * confirmation, and sending clears it.
     */
    boolean localDrawingCopied;

    public ChatScreenView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The context must be a ChatActivity, because getActivity casts it. Injection is skipped in
     * the layout editor, so the injected fields stay null there.
     */
    public ChatScreenView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        if (!isInEditMode()) {
            getActivity().getComponent().inject(this);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The bound views must be injected before any of the setup calls below use them.
        ButterKnife.inject(this);

        drawingCreationView.setAnalyticsOrigin("Chat");

        mediaBar.setAudioPopupView(findViewById(R.id.popupAudioLayout));
        // Caps typed messages at 400 characters.
        mediaBar.setMaxTextMessageLength(400);
        mediaBar.setEventBus(eventBus);

        drawingCreationView.setEventBus(eventBus);
        galleryView.setEventBus(eventBus);
        cameraView.setEventBus(eventBus);
        confirmMediaView.setEventBus(eventBus);
        imageConfirmationView.setEventBus(eventBus);
        imageConfirmationView.setSource("Gallery");

        presenter.setView(this);

        // Inflated with no parent because it is not placed in this layout; onPresencesChanged adds
        // it as a footer of the event adapter.
        presenceView = (PresenceView) LayoutInflater.from(getContext()).inflate(R.layout.view_presence, null);
        presenceView.setPresencesChangedListener(this);
        presenceView.setMessageView(presenceMessageView);

        applyChatBackground();

        // Only moves animate, for 120 ms; adds, changes and removes show at once, so new messages
        // appear without a fade.
        recyclerView.getItemAnimator().setMoveDuration(120);
        recyclerView.getItemAnimator().setAddDuration(0);
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.getItemAnimator().setRemoveDuration(0);

        // Flips isExtended with a gap at 5 items: scrolling up past first-visible position 5 sets
        // it, and scrolling down to position 5 or less clears it.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean isExtended;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int numberToBeat = 5;
                if (dy > 0 && isExtended && layoutManager.findFirstVisibleItemPosition() <= numberToBeat) {
                    isExtended = false;
                } else if (dy < 0 && !isExtended && layoutManager.findFirstVisibleItemPosition() > numberToBeat) {
                    isExtended = true;
                }
            }
        });
        // The presenter is handed to AutoPageScrollListener along with the value 20.
        recyclerView.addOnScrollListener(new AutoPageScrollListener(20, presenter));

        emojiManager = new EmojiManager(getActivity(), this, emojiView);        // set up emoji keyboard thing
    }

    /**
     * Scales the background by screen width divided by the drawable's own width, keeping the
     * aspect ratio. For example, 1080 / 540 gives a scale of 2.0 on both axes, drawn from the
     * top-left corner. With no background drawable, the ImageView is left unchanged.
     */
    private void applyChatBackground() {
        final Drawable chatBackground = ChatBackgroundUtil.getChatBackground(getContext());
        if (chatBackground != null) {
            final int screenWidth = UiUtils.getScreenWidth();
            float scale = (float) screenWidth / chatBackground.getIntrinsicWidth();

            Matrix matrix = new Matrix();
            matrix.setScale(scale, scale);

            backgroundImage.setScaleType(ImageView.ScaleType.MATRIX);
            backgroundImage.setImageMatrix(matrix);
            backgroundImage.setImageDrawable(chatBackground);
        }
    }

    /**
     * Builds the map view and wires the list; the view does this only when the host calls it. The
     * layout manager created here is used by scrollToTop and setEventViewStatus, so those need
     * this method to have run first.
     */
    public void setupMapAndList() {
        MapsInitializer.initialize(getActivity());

        final GoogleMapOptions options = new GoogleMapOptions()
                .j(false)
                .i(true);

        // The map view is created with a fixed height of size_xxlarge and a small top padding;
        // getMapView hands it out.
        mapView = new MapView(getActivity(), options);
        mapView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.size_xxlarge)
        ));

        mapView.setPadding(0, getResources().getDimensionPixelSize(R.dimen.padding_small), 0, 0);

        // The OnMapReadyCallback stores the map in googleMap, which stays null until that callback
        // has run.
        mapView.a(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap map) {
                googleMap = map;
            }
        });

        recyclerView.setAdapter(presenter.getEventAdapter());
        // The third argument reverses the layout, so adapter position 0 is laid out at the bottom
        // edge of the list.
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, true);
        recyclerView.setLayoutManager(layoutManager);

        // Sticky header decoration built from the presenter's event adapter, its headers adapter
        // and this recycler view.
        final StickyHeadersItemDecoration headers = new StickyHeadersBuilder().a(presenter.getEventAdapter()).a(recyclerView).a(presenter.getEventAdapter().getHeadersAdapter()).a(false).b
                (true).a();
        recyclerView.addItemDecoration(headers);
    }

    /**
     * Matches pause: it registers the presenter and this view, restarts the camera preview if the
     * camera panel is still showing, and restores the draft text that pause saved.
     */
    public void resume() {
        presenter.register();

        final FullChat chat = presenter.getChat();
        // A null chat gives "chat", a group gives "group-chat", and any other chat gives
        // "single-chat".
        final String chatType = chat != null ? chat.isGroup ? "group-chat" : "single-chat" : "chat";
        getActivity().setChatType(chatType);

        ChatEventAdapter adapter = presenter.getEventAdapter();
        // Only logs whether the block/spam view and the presence view are currently list footers;
        // nothing here changes them.
        boolean hasBlockingFooter = adapter.hasFooter(blockSpamView);
        boolean hasPresenceFooter = adapter.hasFooter(presenceView);
        Analytics.logMessageWithTag("hasBlockingFooter", String.valueOf(hasBlockingFooter));
        Analytics.logMessageWithTag("hasPresenceFooter", String.valueOf(hasPresenceFooter));

        emojiManager.a(eventBus);
        emojiView.setTargetEditText(mediaBar.getMessageTextView());

        eventBus.a(this);

        if (cameraView.getVisibility() == VISIBLE) {
            startCameraPreview();
        }

        // No presence for you
        mediaBar.preventNextPresenceUpdate();

        // Set previous message text from before
        mediaBar.setCurrentText(presenter.getPreviousMessageText());
    }

    /**
     * Undoes resume. The presence view is reset unless the pause came from launching web search.
     * The draft is saved trimmed, so whitespace-only text comes back empty.
     */
    public void pause() {
        presenter.unregister();

        if (!webSearchLaunched) {
            presenceView.reset();
        }
        webSearchLaunched = false;

        eventBus.d(this);

        cameraView.getCamera().stopPreview();

        // Save off message text
        presenter.savePreviousMessageText(mediaBar.getCurrentText().trim());
    }

    /**
     * After the normal measure, a background still set to MATCH_PARENT is fixed to the screen's
     * width and height. The image then keeps full-screen size instead of this view's size. The
     * check matches only once, because the params no longer hold MATCH_PARENT afterwards.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (backgroundImage.getLayoutParams().height == ViewGroup.LayoutParams.MATCH_PARENT) {
            backgroundImage.getLayoutParams().height = UiUtils.getScreenHeight();
            backgroundImage.getLayoutParams().width = UiUtils.getScreenWidth();
        }
    }

    /**
     * The presenter gets the id first. Then the chat's message notifications are cleared and, for
     * one-to-one chats, the block/spam view is prepared.
     */
    public void setChatId(String chatId) {
        presenter.setChatId(chatId);
        this.chatId = chatId;
        notificationManager.clearMessageNotifications(chatId);
        updateBlockSpamView(this.chatId);
    }

    /**
     * Group chats get no view. For one-to-one chats the view is inflated and bound to the other
     * participant only while blockSpamView is null, so later calls leave the first bound view as
     * it is.
     */
    private void updateBlockSpamView(String chatId) {
        if (!ChatUtils.isGroupChat(chatId)) {
            if (blockSpamView == null) {
                String otherUserId = ChatUtils.getOtherUserId(chatId, currentUser.getUserId());
                blockSpamView = (BlockSpamChatEventView) LayoutInflater.from(getContext()).inflate(R.layout.view_block_spam_chat_event, null);
                blockSpamView.bind(peopleManager, blockSpamHelper, otherUserId);
            }
        }
    }

    /**
     * Pushes the chat's display name and group flag to the activity, and hands the chat to the
     * presence view.
     */
    public void onChatLoaded(FullChat chat) {
        getActivity().setChatTitle(chat.getDisplayName());
        presenceView.setChat(chat);

        getActivity().setGroupChat(chat.isGroup);
    }

    public Task<Void> getLoadTask() {
        return presenter.requestPrimerContent();
    }

    /**
     * Maps a status code to a banner: 3 connected, 1 connecting, 6 poor network, 0 no network. -1
     * hides the banner, and any other code leaves it as it is.
     */
    public void setConnectionStatus(int connectionStatus) {
        switch (connectionStatus) {
            case 3:
                showConnectivityMessage(R.color.connected, co.draverix.inbox_utils.R.string.connection_status_connected);
                break;
            case 1:
                showConnectivityMessage(R.color.connecting, co.draverix.inbox_utils.R.string.connection_status_connecting);
                break;
            case 6:
                showConnectivityMessage(R.color.poor_network_connectivity, co.draverix.inbox_utils.R.string.connection_status_poor_network);
                break;
            case 0:
                showConnectivityMessage(R.color.no_network, co.draverix.inbox_utils.R.string.connection_status_no_network);
                break;
            case -1:
                hideConnectivityMessage();
                break;
            default:
                break;
        }
    }

    /**
     * Colour and text are updated on every call, but the slide-in to translation 0 runs only when
     * the banner was hidden. A change from connecting to connected therefore just recolours the
     * banner.
     */
    private void showConnectivityMessage(int background, int textResId) {
        Log.d(ChatScreenView.class.getSimpleName(), "showing a connectivity message previous state: " + connectivityMessageShown);

        connectivityText.setBackgroundResource(background);
        connectivityText.setText(textResId);

        if (!connectivityMessageShown) {
            connectivityText.setVisibility(VISIBLE);
            connectivityMessageShown = true;
            ViewCompat.animate(connectivityText).translationY(0);
        }
    }

    /**
     * Slides the banner up by its own height, then moves it on to -1000 px; it does nothing if the
     * banner is not shown.
     */
    private void hideConnectivityMessage() {
        Log.d(ChatScreenView.class.getSimpleName(), "hiding a connectivity message previous state: " + connectivityMessageShown);
        if (connectivityMessageShown) {
            connectivityMessageShown = false;
            ViewCompat.animate(connectivityText).translationY(-connectivityText.getHeight()).withEndAction(new Runnable() {
                public void run() {
                    ViewCompat.animate(connectivityText).translationY(-1000);
                }
            });
        }
    }

    public void onEventMainThread(PresenceView.VisibilityChanged event) {
        // Lowers the toolbar by 6 dp in Z while the presence view is visible, and sets it back to
        // 0 otherwise.
        ViewCompat.animate(toolbar).translationZ(event.isVisible() ? -UiUtils.dpToPx(6) : 0);
    }

    void onHostStopped() {

    }

    /**
     * Because the layout is reversed, position 0 sits at the bottom edge. Without force, the list
     * scrolls only if position 0 is already the first visible item, so a user who scrolled away is
     * not moved.
     */
    public void scrollToTop(boolean force) {
        if (force || layoutManager.findFirstVisibleItemPosition() == 0) {
            recyclerView.scrollToPosition(0);
        }
    }

    /**
     * position is an adapter position. An item that is not laid out returns null and is ignored.
     */
    public void setEventViewStatus(int position, int status) {
        Log.d(ChatScreenView.class.getSimpleName(), "setEventViewStatus " + position + ", status: " + status);

        // The cast assumes that every laid-out row at this position is a ChatEventView.
        ChatEventView view = (ChatEventView) layoutManager.findViewByPosition(position);
        if (null != view) {
            view.setStatus(status);
        }
    }

    /**
     * Hands eventBus a SharedMediaDetailFragment.Show for this chat and event; this class has a
     * matching handler that opens ImagePreviewActivity.
     */
    public void showSharedMedia(ChatEvent event) {
        eventBus.e(new SharedMediaDetailFragment.Show(chatId, event.id));
    }

    public MapView getMapView() {
        return mapView;
    }

    public ChatActivity getActivity() {
        return (ChatActivity) getContext();
    }

    /**
     * Closes the topmost overlay in a fixed order: media confirmation, camera, gallery, drawing
     * canvas, then the emoji state. It returns false only when none of them applied, so the
     * activity handles back itself.
     */
    public boolean onBackPressed() {
        boolean handled = true;

        if (confirmMediaView.getVisibility() == VISIBLE) {
            hideView(3, 1);

            if (confirmMediaView.isVideoPreview()) {
                InboxAnalytics.logEvent("VideoReview_Retake_Tapped");
                confirmMediaView.hideVideoView();
            }
            else {
                InboxAnalytics.logEvent("PhotoReview_Back_Tapped");
            }

            // The camera panel can still be visible under the confirmation panel with its preview
            // stopped, and possibly detached by showPhotoPreview. The preview is restarted
            // directly if the view is still a child, otherwise it is attached again first.
            if (cameraView.getVisibility() == VISIBLE) {
                if (indexOfChild(cameraView) != -1) {
                    startCameraPreview();
                } else {
                    attachCameraView();

                    // Wait for the view to be added to the tree and start the camera preview
                    scheduleCameraStart();
                }
            }
        } else if (cameraView.getVisibility() == VISIBLE) {
            // Hides the camera panel with animation and stops the preview.
            hideView(0, 1);
            cameraView.getCamera().stopPreview();
        } else if (galleryView.getVisibility() == VISIBLE) {
            hideView(1, 1);
        } else if (drawingCreationView.getVisibility() == VISIBLE) {
            confirmLeaveDrawing();
        } else if (emojiManager.b() == 1) {
            emojiManager.b(false);
            emojiManager.a(0);
            updateEmojiIcon();
        } else {
            emojiManager.a(0);
            handled = false;
        }

        return handled;
    }

    /**
     * Starts the preview, then calls ensureInitialization on the camera view.
     */
    final void startCameraPreview() {
        cameraView.getCamera().startPreview();
        cameraView.ensureInitialization();
    }

    public void handleShareIntent(Intent intent, String origin) {
        // Text wins when the intent carries both EXTRA_TEXT and EXTRA_STREAM; shared text is
        // placed in the message bar, not sent.
        if (intent.hasExtra(Intent.EXTRA_TEXT)) {
            Log.d(ChatScreenView.class.getSimpleName(), "coming in from sharing content text");
            mediaBar.setCurrentText(intent.getStringExtra(Intent.EXTRA_TEXT));
        } else if (intent.hasExtra(Intent.EXTRA_STREAM)) {
            Log.d(ChatScreenView.class.getSimpleName(), "coming in from sharing images");
            Uri uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
            ShareDialogFragment.show(getActivity(), uri, origin);
        } else {
            Log.d(ChatScreenView.class.getSimpleName(), "Not a valid share format");
        }
    }

    /**
     * Dialog rows map by index: 0 hands eventBus a CopyChatEvent, 1 a ShareChatEvent, and 2
     * deletes through the presenter. Any other index is ignored, and this class has handlers for
     * both event types.
     */
    private MaterialDialog.ListCallback createMessageOptionsCallback(final ChatEvent event) {
        return new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog materialDialog, View view, int which, CharSequence text) {
                switch (which) {
                    case 0:
                        eventBus.e(new CopyChatEvent(event));
                        break;
                    case 1:
                        ShareChatEvent shareEvent = new ShareChatEvent();
                        shareEvent.set(event);
                        eventBus.e(shareEvent);
                        break;
                    case 2:
                        presenter.deleteEvent(event);
                        break;
                }
            }
        };
    }

    /**
     * The camera preview is stopped in both branches. When picking a background for drawing, only
     * the first path is used, so the list must not be empty. Otherwise every path goes to the
     * confirmation panel, and the continuation attached to showView's task detaches the camera
     * view.
     */
    private void showPhotoPreview(List<String> filePaths, final String source) {
        cameraView.getCamera().stopPreview();

        if (selectingPictureForDrawing) {
            imageConfirmationView.setImagePath(filePaths.get(0));
            hideView(2, 1);
            showView(4, 1);
        } else {
            confirmMediaView.setPhotoPreview(filePaths);
            confirmMediaView.setToolbarNavigationClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });

            final List<String> temp = filePaths;
            final String src = source;

            OnClickListener sendListener = new OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendPictures(temp, src);
                }
            };

            // Drawing works on a single image, so only the first selected path becomes the canvas
            // background.
            OnClickListener drawListener = new OnClickListener() {
                @Override
                public void onClick(View v) {
                    drawOnPicture(temp.get(0));
                }
            };

            confirmMediaView.setSendButtonListener(sendListener);
            confirmMediaView.setDrawButtonListener(drawListener);

            showView(3, 1).c(new Continuation<Void, Object>() {
                @Override
                public Object then(Task<Void> task) throws Exception {
                    removeCameraView();
                    return null;
                }
            });
        }
    }

    /**
     * Removes the camera view only when it has a parent, so repeated calls do nothing.
     */
    final void removeCameraView() {
        if (cameraView.getParent() != null) {
            removeView(cameraView);
        }
    }

    /**
     * Hides the confirmation panel with animation and the gallery at once. The camera is hidden at
     * once through hideViewAnimated with false, which skips the activity-status reset that
     * hideView would send. The photo is then shown on the canvas without a slide.
     */
    private void drawOnPicture(String selectedPhoto) {
        MediaScannerConnection.scanFile(InboxApp.getAppContext(), new String[]{selectedPhoto}, null, null);
        InboxAnalytics.logEvent("PhotoReview_Draw_Tapped");
        Analytics.putProperty("Image_Type", imageType);
        hideView(3, 1);
        hideView(1, 0);
        hideViewAnimated(0, 0, false);  // hide camera view immediately
        cameraView.getCamera().stopPreview();
        showDrawingBackground(selectedPhoto, false);
    }

    /**
     * Each path is scanned into the media store and sent as its own attachment, in list order.
     * Then every panel is hidden, and the camera view is reattached but left with its preview
     * stopped.
     */
    private void sendPictures(final List<String> filePaths, final String source) {
        dismissSpamPrompt();

        InboxAnalytics.trackEvent(
                "PhotoReview_Send_Tapped",
                "Number_pictures", filePaths.size()
        );
        Analytics.putProperty("Image_Type", imageType);

        for (String path : filePaths) {
            MediaScannerConnection.scanFile(InboxApp.getAppContext(), new String[]{path}, null, null);
            messagingService.sendAttachment(chatId, MessageAttachment.fromImageFile(getContext(), path, source));
        }

        hideView(3, 1);
        hideView(1, 0);
        hideView(0, 0);
        attachCameraView();
        cameraView.getCamera().stopPreview();
    }

    /**
     * Analytics are logged only when finishCamera is true. An existing drawing is kept, and the
     * canvas is reset only when it holds none. The returned task is showView's task for the canvas
     * panel.
     */
    public Task<Void> openDrawing(boolean finishCamera) {
        if (finishCamera) {
            InboxAnalytics.logEvent("Chat_MessagingBar_Drawing_Tapped");
            InboxAnalytics.trackEvent("Canvas_Viewed", "Origin", "Chat");
        }

        if (!drawingCreationView.hasDrawing()) {
            drawingCreationView.reset(false);
        }

        return showView(2, 1);
    }

    /**
     * The button action runs inside the continuation that follows showUnblockDialogIfBlocked; an
     * error continuation from UiUtils is chained after it.
     */
    public void onEventMainThread(MediaBarView.MediaButtonClicked event) {
        final MediaBarView.MediaButtonClicked finalEvent = event;
        blockSpamHelper.showUnblockDialogIfBlocked(chatId, currentUser.getUserId()).c(new Continuation<Void, Void>() {
            public Void then(Task<Void> task) throws Exception {
                switch (finalEvent.getButtonId()) {
                    case MediaBarView.MediaButtonClicked.BUTTON_CAMERA:
                        InboxAnalytics.logEvent(InboxAnalytics.EVT_CHAT_MESSAGING_BAR_CAMERA_TAPPED);
                        InboxAnalytics.trackEvent(InboxAnalytics.Camera.EVT_CAMERA_VIEWED,
                                InboxAnalytics.Camera.ORIGIN, InboxAnalytics.Camera.ORIGIN_CHAT);
                        openCamera();
                        break;
                    case MediaBarView.MediaButtonClicked.BUTTON_EMOJI:
                        Log.d(ChatScreenView.class.getSimpleName(), "emoji button clicked");
                        InboxAnalytics.logEvent(InboxAnalytics.EVT_CHAT_MESSAGING_BAR_EMOJI_TAPPED);
                        if (emojiManager.b() == 1) {
                            emojiManager.b(true);
                            emojiManager.a(2);
                        } else {
                            emojiManager.a(true);
                            emojiManager.a(1);
                        }
                        updateEmojiIcon();
                        break;
                    case MediaBarView.MediaButtonClicked.BUTTON_GALLERY:
                        InboxAnalytics.logEvent(InboxAnalytics.EVT_CHAT_MESSAGING_BAR_GALLERY_TAPPED);
                        InboxAnalytics.trackEvent(InboxAnalytics.Gallery.EVENT_GALLERY_VIEWED,
                                InboxAnalytics.Gallery.ORIGIN, InboxAnalytics.Gallery.ORIGIN_CHAT);
                        showView(1, 1);
                        break;
                    case MediaBarView.MediaButtonClicked.BUTTON_AB:
                        InboxAnalytics.logEvent(InboxAnalytics.EVT_CHAT_MESSAGING_BAR_AB_TAPPED);
                        InboxAnalytics.trackEvent(InboxAnalytics.ActivityBook.EVT_ACTIVITY_BOOK_VIEWED,
                                InboxAnalytics.ActivityBook.ORIGIN, InboxAnalytics.ActivityBook.ORIGIN_CHAT);
                        // The keyboard is hidden before the activity book is opened for a result.
                        co.draverix.messenger.ui.UiUtils.hideKeyboard(getActivity());
                        openActivityBook();
                        break;
                    case MediaBarView.MediaButtonClicked.BUTTON_DRAWING:
                        openDrawing(true);
                        break;
                }
                return null;
            }
        }, Task.b).b(co.draverix.messenger.ui.UiUtils.showErrorContinuation(getContext()));
    }

    /**
     * The emoji icon is hidden when emojiManager.b() returns 1 or 3, and shown for any other
     * value.
     */
    final void updateEmojiIcon() {
        boolean showEmojiIcon = true;
        if ((emojiManager.b() == 1) || (emojiManager.b() == 3)) {
            showEmojiIcon = false;
        }
        Log.d(ChatScreenView.class.getSimpleName(), "updateEmojiIconState: currentState: " + emojiManager.b() + " / showEmoji: " + showEmojiIcon);
        mediaBar.setEmojiViewIcon(showEmojiIcon);
    }

    /**
     * The text is sent only inside the continuation that follows the unblock-dialog check; after
     * that the bar is cleared and the spam prompt dismissed.
     */
    public void onEventMainThread(MediaBarView.ContentReady event) {
        final MediaBarView.ContentReady finalEvent = event;

        blockSpamHelper.showUnblockDialogIfBlocked(chatId, currentUser.getUserId()).c(new Continuation<Void, Void>() {
            @Override
            public Void then(Task<Void> task) throws Exception {
                messagingService.sendMessage(chatId, finalEvent.getText());
                mediaBar.clearTextMessage();
                dismissSpamPrompt();
                return null;
            }
        }, Task.b).b(co.draverix.messenger.ui.UiUtils.showErrorContinuation(getContext()));
    }

    /**
     * Photos go to the app's external pictures folder. The view is attached before it is shown, so
     * it is in the hierarchy when its preview starts.
     */
    final void openCamera() {
        File picturesDir = getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        cameraView.setOutputDirectory(picturesDir);
        attachCameraView();
        showView(0, 1);
        startCameraPreview();
    }

    /**
     * A video goes to the video preview marked as not from the gallery. A photo sets imageType to
     * "Camera" and is previewed as a one-item list with a camera source string.
     */
    public void onEventMainThread(InstrumentedCameraView.ContentReady event) {
        // Start preview
        if (!event.isPhoto()) {
            showVideoPreview(event.getPath(), false);
        } else {
            InboxAnalytics.trackEvent(
                    "Camera_TakePhoto_Tapped",
                    "Camera_Selected", cameraView.getCamera().isFrontFacing() ? "Front" : "Back"
            );

            imageType = "Camera";
            showPhotoPreview(Collections.singletonList(event.getPath()
                    .getAbsolutePath()), InboxAnalytics.join("camera", "N/A", "N/A"));
        }
    }

    public void onEventMainThread(InstrumentedCameraView.VideoCancelled event) {
        InboxAnalytics.trackEvent(
                "Camera_RecordVideo_Cancelled",
                "Camera_Selected", cameraView.getCamera().isFrontFacing() ? "Front" : "Back"
        );
    }

    /**
     * Both the retake or cancel action and send are wired before the panel is shown. Navigation
     * logs cancel for gallery videos and retake for camera videos, then goes through
     * onBackPressed.
     */
    private void showVideoPreview(final File videoPath, final boolean fromGallery) {
        cameraView.getCamera().stopPreview();

        confirmMediaView.setToolbarNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fromGallery) {
                    InboxAnalytics.logEvent(InboxAnalytics.EVT_VIDEOREVIEW_CANCEL_TAPPED);
                }
                else {
                    InboxAnalytics.logEvent(InboxAnalytics.EVT_VIDEO_REVIEW_RETAKE_TAPPED);
                }
                confirmMediaView.hideVideoView();
                onBackPressed();
            }
        });

        confirmMediaView.setSendButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copy the video into the chat's video folder before sending it
                Log.d(ChatScreenView.class.getSimpleName(), "video sent from video file: " + videoPath);
                String name = videoPath.getName();
                // The extension keeps its dot; a name without one gets no extension. For example,
                // "clip.mp4" gives ".mp4" and the copy is named "IBX<millis>.mp4".
                int dotIndex = name.lastIndexOf('.');
                String extension = dotIndex >= 0 ? name.substring(dotIndex, name.length()) : "";
                // The target folder comes from the chat's folder name and must exist or be
                // creatable. The new file must not exist yet and must be created before the copy
                // starts. Any failure on the way is only logged, and nothing is sent.
                File videoDir = FileUtils.getVideoDirectory(getActivity(), fileManager.getChatFolderName(chatId));
                final File newVideoFile = new File(videoDir, "IBX" + String.valueOf(System.currentTimeMillis()) + extension);
                Log.d(ChatScreenView.class.getSimpleName(), "the new video file path: " + newVideoFile);
                if (newVideoFile.getParentFile().exists() || newVideoFile.getParentFile().mkdirs()) {
                    if (!newVideoFile.exists()) {
                        try {
                            if (newVideoFile.createNewFile()) {
                                // The attachment is sent, and every panel closed, only when the
                                // copy task is not faulted.
                                fileManager.copy(Uri.fromFile(videoPath), newVideoFile).a(new Continuation<InputStream, Object>() {
                                    @Override
                                    public Object then(Task<InputStream> task) throws Exception {
                                        Log.d(ChatScreenView.class.getSimpleName(), "done with the video copy with success: " + task.isFaulted());
                                        if (task.isFaulted()) {
                                            Log.e(ChatScreenView.class.getSimpleName(), "this should not happen video copy!!!", task.getError());
                                        } else {
                                            MediaScannerConnection.scanFile(InboxApp.getAppContext(), new String[]{newVideoFile.getAbsolutePath()}, null, null);
                                            messagingService.sendAttachment(chatId, MessageAttachment.fromVideoFile(getContext(), newVideoFile, InboxAnalytics.ORIGIN_CAMERA));

                                            hideView(3, 1);
                                            hideView(1, 0);
                                            hideView(0, 0);
                                            attachCameraView();
                                            cameraView.getCamera().stopPreview();

                                            confirmMediaView.hideVideoView();
                                        }
                                        return null;
                                    }
                                }, Task.b);
                            } else {
                                Log.e(ChatScreenView.class.getSimpleName(), "we can not create the new video file so we can not send to the conversation: " + videoPath);
                            }
                        } catch (IOException e) {
                            Log.e(ChatScreenView.class.getSimpleName(), "we can not create the new video file: " + videoPath, e);
                        }
                    } else {
                        Log.w(ChatScreenView.class.getSimpleName(), "there is already a video with that name");
                    }
                } else {
                    Log.w(ChatScreenView.class.getSimpleName(), "can not create the folder to store the video file: " + newVideoFile.getParentFile());
                }
            }
        });

        // The video is prepared first. The continuation on showView's task then logs the file
        // size, loads the video into the panel, and runs startCameraPreview before
        // removeCameraView.
        confirmMediaView.prepareVideoPreview();

        showView(3, 1).c(new Continuation<Void, Object>() {
            @Override
            public Object then(Task<Void> task) throws Exception {
                // Analytics Tracking
                if (fromGallery) {
                    InboxAnalytics.trackEvent(InboxAnalytics.EVT_VIDEOREVIEW_VIEWED, "size", videoPath.length());
                }
                else {
                    InboxAnalytics.trackEvent(InboxAnalytics.EVT_VIDEO_REVIEW_VIEWED, "size", videoPath.length());
                }
                confirmMediaView.setVideoPreview(videoPath.getPath(), fromGallery);
                startCameraPreview();
                removeCameraView();
                return null;
            }
        });
    }

    /**
     * Posting defers the start to a later pass of the view's message queue, after the view added
     * just before has joined the tree.
     */
    final void scheduleCameraStart() {
        post(new Runnable() {
            @Override
            public void run() {
                startCameraPreview();
            }
        });
    }

    /**
     * The camera view is inserted before the last two children, so those two stay drawn above it.
     * Nothing happens if it already has a parent.
     */
    final void attachCameraView() {
        if (cameraView.getParent() == null) {
            addView(cameraView, getChildCount() - 2);
        }
    }

    /**
     * Passes 8092 as the request code. With RESULT_OK and extras, the one returned path is
     * previewed. The source string is built from the activity book origin plus either the recents
     * origin or the section name, defaulting to NA.
     */
    final void openActivityBook() {
        Intent intent = new Intent(getActivity(), ActivityBookActivity.class);
        intent.putExtra("inbox:aba:return_for_send", true);
        intentLauncher.startActivityForResult(intent, 8092, new IntentLauncher.Callback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        List<String> paths = new ArrayList<>();
                        paths.add(bundle.getString(Intent.EXTRA_STREAM));
                        showPhotoPreview(paths, InboxAnalytics.join(InboxAnalytics.ORIGIN_ACTIVITY_BOOK,
                                bundle.getBoolean(ActivityBookActivity.FROM_RECENT) ?
                                        InboxAnalytics.ORIGIN_RECENTS : bundle.getString(ActivityBookActivity.SECTION, InboxAnalytics.NA)));
                    }
                }
            }
        });
    }

    /**
     * Obtains the location of an image selected from the {@link Intent#ACTION_GET_CONTENT} intent. The result
     * of this method can be used to open a preview.
     */
    private Task<String> getImageFromGallery() {
        // The task completes with null when no data or URI comes back, or the path is empty. A
        // content URI is returned as its full string, and any other scheme as its path only.
        final Task<String>.TaskCompletionSource tcs = Task.create();
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        intentLauncher.startActivityForResult(intent, 5554, new IntentLauncher.Callback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                if (data == null || data.getData() == null) {
                    tcs.b((String) null);
                    return;
                }
                Uri intentData = data.getData();                                       // Get picture data from gallery.
                String path = ContentResolver.SCHEME_CONTENT.equals(intentData.getScheme())? intentData.toString() : intentData.getPath();         // Set uri string to be returned.
                if (TextUtils.isEmpty(path)) {
                    tcs.b((String) null);
                } else {
                    tcs.b(path);
                }
            }
        });
        return tcs.getTask();
    }

    /**
     * A null path, meaning nothing picked, ends the flow silently; otherwise the single image is
     * previewed with the gallery source.
     */
    private void getImageFromGalleryAndConfirm() {
        getImageFromGallery().c(new Continuation<String, Void>() {
            @Override
            public Void then(Task<String> task) throws Exception {
                String path = task.getResult();
                if (path != null) {
                    showPhotoPreview(Collections.singletonList(path), InboxAnalytics.join("gallery"));
                }
                return null;
            }
        });
    }

    /**
     * Button ids: 0 closes the gallery, 1 opens the camera, 2 picks from the system picker, and 3
     * starts web search with confirmation type 1. Other ids are ignored.
     */
    public void onEventMainThread(GalleryView.GalleryControlClicked event) {
        switch (event.getButtonId()) {
            case 0:
                InboxAnalytics.logEvent("Gallery_Cancel_Tapped");
                hideView(1, 1);
                break;
            case 1:
                InboxAnalytics.logEvent("Gallery_Camera_Tapped");
                openCamera();
                break;
            case 2:
                InboxAnalytics.logEvent("Gallery_AllPhotos_Tapped");
                getImageFromGalleryAndConfirm();
                break;
            case 3:
                Analytics.putProperty("WebSearchOrigin", "Chat");
                InboxAnalytics.logEvent("Gallery_SearchWeb_Tapped");
                confirmWebImage(1);
                break;
        }
    }

    public void onEventMainThread(GalleryView.VideoSelected event) {
        File videoFile = new File(event.getPath());

        showVideoPreview(videoFile, true);
    }

    /**
     * The tap is logged only for exactly one selection, but all selections are previewed and
     * imageType becomes "Gallery".
     */
    public void onEventMainThread(GalleryView.PictureSelection event) {
        List<String> selections = event.getSelections();
        if ((selections != null) && (selections.size() == 1)) {
            InboxAnalytics.logEvent("Gallery_Image_Tapped");
        }
        imageType = "Gallery";
        showPhotoPreview(event.getSelections(), InboxAnalytics.join("gallery"));
    }

    /**
     * The confirmation panel's current images are handed back to the gallery, which appears at
     * once while the confirmation panel slides away.
     */
    public void onEventMainThread(ConfirmMediaView.AddMorePictures event) {
        List<String> selectedImages = confirmMediaView.getImages();

        galleryView.setSelectedImages(selectedImages);
        showView(1, 0);
        hideView(3, 1);
    }

    /**
     * Clearing the flag turns gallery multi-select back on. The gallery, camera and confirmation
     * panels are hidden, imageType is logged and cleared, and the accepted image becomes the
     * canvas background.
     */
    public void onEventMainThread(ImageConfirmationView.PictureAccepted event) {
        setSelectingPictureForDrawing(false);
        hideView(1, 1);
        hideView(0, 1);
        hideView(4, 1);
        Analytics.putProperty("Image_Type", imageType);
        imageType = null;
        showDrawingBackground(event.getPath(), true);
    }

    /**
     * showPhotoPreview stopped the preview, so it is restarted if the camera panel is still under
     * the rejected image.
     */
    public void onEventMainThread(ImageConfirmationView.PictureDenied event) {
        hideView(4, 1);
        if (cameraView.getVisibility() == VISIBLE) {
            startCameraPreview();
        }
    }

    /**
     * Uses request code 9554. The result is non-null only for RESULT_OK with data; its image URL
     * comes from EXTRA_STREAM, and the thumbnail URL is always null.
     */
    private Task<WebResult> launchWebSearch(int confirmationType) {
        final Task<WebResult>.TaskCompletionSource tcs = Task.create();

        Intent intent = new Intent(intentLauncher.getActivity(), FrameActivity.class);
        intent.putExtra("location", "ImageWebSearchFragment");
        intent.putExtra("iwsf_confirmation_type", confirmationType);
        webSearchLaunched = true;
        intentLauncher.startActivityForResult(intent, 9554, new IntentLauncher.Callback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    tcs.b(new WebResult(data.getStringExtra(Intent.EXTRA_STREAM), null));
                } else {
                    tcs.b((WebResult) null);
                }
            }
        });

        return tcs.getTask();
    }

    private void getImageFromWebAndConfirm() {
        confirmWebImage(0);
    }

    /**
     * Type 0 comes from the canvas and type 1 from the gallery. A cancelled search gives a null
     * result, and nothing changes.
     */
    private void confirmWebImage(int configType) {
        launchWebSearch(configType).c(new Continuation<ChatScreenView.WebResult, Void>() {
            @Override
            public Void then(Task<WebResult> task) throws Exception {
                WebResult result = task.getResult();
                if (result != null) {
                    showDrawingBackground(result.imageUrl, true);
                }
                return null;
            }
        });
    }

    /**
     * The panel is shown before the canvas is cleared, marked unmodified and given the new
     * background; effect 1 slides it in and 0 shows it at once.
     */
    private void showDrawingBackground(String selectedPhoto, boolean animated) {
        showView(2, animated ? 1 : 0);
        drawingCreationView.clear();
        drawingCreationView.setModified(false);
        drawingCreationView.setBackgroundImage(selectedPhoto);
    }

    /**
     * A copied local drawing asks before leaving, and only the positive button clears the flag and
     * hides the canvas. Otherwise a drawing is saved to the chat's backup path when there is one,
     * and an empty canvas deletes the backup. A drawing with no backup path is not saved.
     */
    private void confirmLeaveDrawing() {
        if (localDrawingCopied) {
            new MaterialDialog.Builder(getActivity())
                    .a(co.draverix.inbox_utils.R.string.spm_leave_title)
                    .d(co.draverix.inbox_utils.R.string.spm_leave_body)
                    .h(co.draverix.inbox_utils.R.string.leave)
                    .j(co.draverix.inbox_utils.R.string.stay)
                    .a(new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            localDrawingCopied = false;
                            hideView(2, 1);
                        }
                    })
                    .c();
        } else {
            String backupFile = drawingManager.getBackupPath(chatId);
            if ((backupFile != null) && drawingCreationView.hasDrawing()) {
                drawingCreationView.save(new File(backupFile));
            } else if (!drawingCreationView.hasDrawing()) {
                drawingManager.deleteBackup(chatId);
            }
            hideView(2, 1);
        }
    }

    /**
     * The drawing is saved to a new ".ibdr" temp file in the cache folder. The continuation clears
     * localDrawingCopied whatever the outcome, and only a non-null key from the save is sent.
     */
    private void saveDrawing() {
        final File drawingFile = FileUtils.createTempFile(getContext().getCacheDir(), ".ibdr");

        drawingCreationView.save(drawingFile).c(new Continuation() {
            @Override
            public Object then(Task task) throws Exception {
                localDrawingCopied = false;
                Object drawingKey = task.getResult();
                if (drawingKey != null) {
                    drawingManager.setDrawingSharePhotos(drawingFile, drawingCreationView.getImageUrls());
                    messagingService.sendDrawing(chatId, drawingKey.toString());

                    // Analytics - Creation Time
                    final long time = drawingCreationView.getCreationTime();

                    // Analytics Tracking
                    final boolean isGroup = InboxAnalytics.isGroup();
                    // A background type of "None" counts as drawn from scratch. The logged
                    // background type is imageType, which may be null.
                    final boolean fromScratch = drawingCreationView.getBackgroundType().equals("None");
                    final String backgroundType = imageType;
                    InboxAnalytics.trackEvent(InboxAnalytics.Canvas.EVT_CANVAS_SENT, InboxAnalytics.Canvas.GROUP, isGroup,
                            InboxAnalytics.Canvas.EVENT_TIME, time, InboxAnalytics.Canvas.CREATED_FROM_SCRATCH, fromScratch,
                            InboxAnalytics.Canvas.BACKGROUND_TYPE, backgroundType);
                }
                return null;
            }
        });
    }

    /**
     * Option 22 and the send action go to confirmLeaveDrawing and saveDrawing. The first large id
     * picks a gallery photo in single-select mode, the second starts web search with type 0, and
     * unknown ids are ignored.
     */
    public void onEventMainThread(ExpandedDrawingCreationView.OptionSelected event) {
        switch (event.getOptionId()) {
            case 22:
                confirmLeaveDrawing();
                break;
            case 2131690152:
                setSelectingPictureForDrawing(true);
                showView(1, 1);
                break;
            case 2131690153:
                getImageFromWebAndConfirm();
                break;
            case R.id.inbox_action_send:
                saveDrawing();
                dismissSpamPrompt();
                break;
        }
    }

    /**
     * presenter.getChat() must be loaded here, since its group flag is read. The chat list is
     * updated only when sharing did not fault.
     */
    public void onEventMainThread(final ChatScreenView.ShareChatEvent event) {
        final ChatEvent chatEvent = event.get();
        fileManager.shareContent((Activity) getContext(), chatEvent, presenter.getChat().isGroup, true).a(new Continuation<Void, Void>() {
            @Override
            public Void then(Task<Void> task) throws Exception {
                if (!task.isFaulted()) {
                    getActivity().updateChatListWhileShowingContent(chatEvent.chatId);
                }
                return null;
            }
        });
    }

    public void onEventMainThread(CopyChatEvent event) {
        copyToCanvas(event);
    }

    /**
     * Pictures and GIFs load as a canvas background. Legacy drawings have keys split from the
     * data: the first is the drawing, and an optional second is its background. Other drawings use
     * one key. Keys starting "localfile:" load straight from disk and set localDrawingCopied;
     * other keys are fetched through fileManager first.
     */
    public void copyToCanvas(CopyChatEvent event) {
        co.draverix.messenger.ui.UiUtils.hideKeyboard(getActivity());

        final ChatEvent chatEvent = event.get();

        // Analytics - copying to canvas
        final String messageType = AnalyticsUtils.describeChatEvent(chatEvent);
        final boolean isGroup = InboxAnalytics.isGroup();
        InboxAnalytics.trackEvent(
                "Chat_MessageAction_CopyToCanvas",
                "Message_Type", messageType,
                "Group", isGroup
        );

        if ((chatEvent.type == EventType.MESSAGE_DRAWING_LEGACY) || (chatEvent.type == EventType.MESSAGE_DRAWING)) {
            Analytics.putProperty("Image_Type", "CopyToCanvas");
        }

        if ((chatEvent.type == EventType.MESSAGE_PICTURE) || (chatEvent.type == EventType.MESSAGE_GIF)) {
            fileManager.getContentFile(chatEvent.data, chatId).c(new Continuation<File, Object>() {
                @Override
                public Object then(Task<File> task) throws Exception {
                    File contentFile = task.getResult();
                    if (contentFile != null) {
                        showDrawingBackground(contentFile.getPath(), true);
                    }
                    return null;
                }
            }, Task.b);
        } else if (chatEvent.type == EventType.MESSAGE_DRAWING_LEGACY) {
            final boolean isGroup2 = InboxAnalytics.isGroup();
            InboxAnalytics.trackEvent("Chat_Drawing_Copied", "Group", isGroup2);

            final String[] drawingKeys = ChatEvent.splitDrawingKeys(chatEvent.data);
            // A local key is loaded directly; a second key, when present, sets the background.
            if (chatEvent.data.startsWith("localfile:")) {
                localDrawingCopied = true;
                Log.d(ChatScreenView.class.getSimpleName(), "saving local file");
                drawingCreationView.load(drawingKeys[0], true);
                if (drawingKeys.length == 2) {
                    drawingCreationView.setBackgroundImage(drawingKeys[1]);
                }
                showView(2, 1);
            } else {
                // Capture holders carry the drawing and background files between the chained
                // continuations, which each see only the task before them.
                final Capture<File> drawingFile = new Capture<>(null);
                final Capture<File> backgroundFile = new Capture<>(null);

                fileManager.getContentFile(drawingKeys[0], chatEvent.chatId).d(new Continuation<File, Task<File>>() {
                    @Override
                    public Task<File> then(Task<File> task) throws Exception {
                        drawingFile.set(task.getResult());
                        if (drawingKeys.length > 1) {
                            return fileManager.getContentFile(drawingKeys[1], chatEvent.chatId);
                        } else {
                            return Task.forResult((File) null);
                        }
                    }
                }).d(new Continuation<File, Task<Void>>() {
                    @Override
                    public Task<Void> then(Task<File> task) throws Exception {
                        backgroundFile.set(task.getResult());
                        return Task.forResult((Void) null);
                    }
                }).d(new Continuation<Void, Task<Void>>() {
                    @Override
                    public Task<Void> then(Task<Void> task) throws Exception {
                        // drawingFile must be non-null here; the final continuation only logs a
                        // faulted chain and shows nothing to the user.
                        drawingCreationView.load(drawingFile.get().getPath(), true);
                        if (backgroundFile.get() != null) {
                            drawingCreationView.setBackgroundImage(backgroundFile.get().getPath());
                        }
                        showView(2, 1);
                        return Task.forResult((Void) null);
                    }
                }).a(new Continuation<Void, Object>() {
                    @Override
                    public Object then(Task<Void> task) throws Exception {
                        if (task.isFaulted()) {
                            Log.e(ChatScreenView.class.getSimpleName(), "failed to get resources to copy drawing ", task.getError());
                        }
                        return null;
                    }
                });
            }
        } else if (chatEvent.type == EventType.MESSAGE_DRAWING) {

            final boolean isGroup2 = InboxAnalytics.isGroup();
            InboxAnalytics.trackEvent("Chat_Drawing_Copied", "Group", isGroup2);

            if (ChatEvent.isLocalKey(chatEvent.data)) {
                localDrawingCopied = true;
                // strip the "localfile:" prefix
                drawingCreationView.load(chatEvent.data.substring(10), false);
                showView(2, 1);
            } else {
                fileManager.getContentFile(chatEvent.data, chatEvent.chatId).c(new Continuation<File, Object>() {
                    @Override
                    public Object then(Task<File> task) throws Exception {
                        File contentFile = task.getResult();
                        if (contentFile != null) {
                            drawingCreationView.load(contentFile.getPath(), false);
                            showView(2, 1);
                        }
                        return null;
                    }
                }, Task.b);
            }
        }
    }

    /**
     * State -1 is skipped. Case 0 acts only when the keyboard appears, and case 2 only when it
     * hides, after which the view is invalidated. Case 1 handles both directions, and cases 3 and
     * 4 act either way. The state is logged before and after, and the emoji icon is refreshed.
     */
    public void onEventMainThread(EmojiManager.KeyboardStatusChanged event) {
        boolean keyboardVisible = event.a();
        int currentState = emojiManager.b();
        Log.d(ChatScreenView.class.getSimpleName(), "KeyboardStatusChanged: state BEFORE: " +
                EmojiManager.b(currentState) + " / keyboardVisible: " + keyboardVisible);
        if (currentState != -1) {
            switch (currentState) {
                case 0:
                    if (keyboardVisible) {
                        emojiManager.a(2);
                    }
                    break;
                case 1:
                    if (keyboardVisible) {
                        emojiManager.b(true);
                        emojiManager.a(2);
                    } else {
                        emojiManager.a(true);
                        emojiManager.a(1);
                    }
                    break;
                case 2:
                    if (!keyboardVisible) {
                        emojiManager.b(true);
                        emojiManager.a(0);
                        invalidate();
                    }
                    break;
                case 3:
                    emojiManager.a(true);
                    emojiManager.a(1);
                    break;
                case 4:
                    emojiManager.b(true);
                    emojiManager.a(2);
                    break;
            }
        }
        Log.d(ChatScreenView.class.getSimpleName(), "KeyboardStatusChanged: state AFTER: " +
                EmojiManager.b(emojiManager.b()) + " / keyboardVisible: " + keyboardVisible);
        updateEmojiIcon();
    }

    /**
     * Index map used by showView and hideViewAnimated: 0 camera, 1 gallery, 2 drawing canvas, 3
     * media confirmation, 4 image confirmation. Any other index returns null, so callers must pass
     * 0 to 4.
     */
    private View getViewForIndex(int index) {
        View view = null;

        switch (index) {
            case 0:
                view = cameraView;
                break;
            case 1:
                view = galleryView;
                break;
            case 2:
                view = drawingCreationView;
                break;
            case 3:
                view = confirmMediaView;
                break;
            case 4:
                view = imageConfirmationView;
                break;
        }

        return view;
    }

    /**
     * A panel that is already visible returns a completed task at once, with no event, analytics
     * or status change. Effect 0 resets translation and shows the panel immediately. Effect 1
     * places it one view-height below and slides it up over 400 ms, and the task completes when
     * the slide ends. Only these two effects complete the task.
     */
    private Task<Void> showView(int index, int effect) {
        final View view = getViewForIndex(index);
        Task<Void> task;

        if (view.getVisibility() == VISIBLE) {
            task = Task.forResult((Void) null);
        } else {
            final Task<Void>.TaskCompletionSource tcs = Task.create();

            switch (effect) {
                case 0:
                    view.setTranslationY(0);
                    view.setTranslationX(0);
                    view.setVisibility(VISIBLE);
                    tcs.b((Void) null);
                    break;
                case 1:
                    view.setTranslationY(getHeight());
                    view.setVisibility(VISIBLE);
                    ViewCompat.animate(view).translationY(0).setDuration(400).setInterpolator(new DecelerateInterpolator(2)).withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            tcs.b((Void) null);
                        }
                    });
                    break;
            }

            // For the camera, eventBus is handed a CameraVisibilityChanged(true) and a camera view
            // is logged.
            if (index == 0) {
                eventBus.e(new CameraVisibilityChanged(true));
                InboxAnalytics.trackEvent("Camera_Viewed", "Origin", "Chat");
            }

            // Typing status becomes video for the camera, unless it was opened to pick a drawing
            // background, and drawing for the canvas.
            if ((index == 0) && !selectingPictureForDrawing) {
                presenter.updateActivityStatus(EventType.MESSAGE_VIDEO);
            } else if (index == 2) {
                presenter.updateActivityStatus(EventType.MESSAGE_DRAWING_LEGACY);
            }

            task = tcs.getTask();
        }

        return task;
    }

    final Task<Void> hideView(int index, int effect) {
        return hideViewAnimated(index, effect, true);
    }

    /**
     * A panel that is already hidden returns a completed task. Effect 0 hides it at once, and the
     * gallery is further set to GONE. Effect 1 slides it down by its height over 400 ms and hides
     * it at the end, leaving that translation for showView to reset. Camera and canvas clear the
     * activity status only when updateActivityWhenFinished is true.
     */
    private Task<Void> hideViewAnimated(int index, int effect, boolean updateActivityWhenFinished) {
        final View view = getViewForIndex(index);
        Task<Void> task;

        if (view.getVisibility() != VISIBLE) {
            task = Task.forResult((Void) null);
        } else {
            final boolean updateActivity = updateActivityWhenFinished;

            final Task<Void>.TaskCompletionSource tcs = Task.create();

            switch (effect) {
                case 0:
                    view.setVisibility(INVISIBLE);
                    if (view == galleryView) {
                        galleryView.setVisibility(GONE);

                    }
                    tcs.b((Void) null);
                    break;
                case 1:
                    final View finalView = view;
                    ViewCompat.animate(view).translationY(view.getHeight()).setDuration(400).setInterpolator(
                            new AccelerateInterpolator(2)).withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            finalView.setVisibility(INVISIBLE);
                            tcs.b((Void) null);
                        }
                    });
                    break;
            }

            if (index == 0) {
                eventBus.e(new CameraVisibilityChanged(false));
            }

            if (updateActivity) {
                if ((index == 0) && !selectingPictureForDrawing) {
                    presenter.updateActivityStatus(null);
                } else if (index == 2) {
                    presenter.updateActivityStatus(null);
                }
            }

            task = tcs.getTask();
        }

        return task;
    }

    /**
     * Returns null for group chats, otherwise the other participant's id from the chat id.
     */
    private String getChatPartnerUserId() {
        return ChatUtils.isGroupChat(chatId) ? null : ChatUtils.getOtherUserId(chatId, currentUser.getUserId());
    }

    final void dismissSpamPrompt() {
        String userId = getChatPartnerUserId();
        if (userId != null) {
            peopleManager.dismissSpamPrompt(userId);
        }
    }

    /**
     * A null type clears the status; "text" and "audio" map to their event types, and any other
     * string is ignored.
     */
    public void onEventMainThread(MediaBarView.ActivityUpdate activity) {
        if (activity.getType() == null) {
            presenter.updateActivityStatus(null);
        } else {
            switch (activity.getType()) {
                case "text": presenter.updateActivityStatus(EventType.MESSAGE_TEXT); break;
                case "audio": presenter.updateActivityStatus(EventType.MESSAGE_AUDIO); break;
            }
        }
    }


    public void onEventMainThread(ChatEventView.LongPressed event) {
        Log.d(ChatScreenView.class.getSimpleName(), "long press happened");

        // Media messages get the media option list and text messages the text list. Any other type
        // leaves options null, and no dialog opens.
        String[] options = null;
        ChatEvent chatEvent = event.getChatEvent();
        switch (chatEvent.type) {
            case MESSAGE_DRAWING:
            case MESSAGE_PICTURE:
            case MESSAGE_GIF:
            case MESSAGE_AUDIO:
            case MESSAGE_VIDEO:
            case MESSAGE_DRAWING_LEGACY:
                options = getResources().getStringArray(R.array.message_options_media);
                break;
            case MESSAGE_TEXT:
                options = getResources().getStringArray(R.array.message_options_text);
                break;
        }

        // only the sender gets the last option
        if ((options != null) && (!chatEvent.isUserSender(currentUser.getUser()))) {
            // Copies all but the last option; in the callback that entry is index 2 (delete) when
            // the list has three items.
            String[] newOptions = new String[options.length - 1];
            for (int index = 0; index < newOptions.length; index++) {
                newOptions[index] = options[index];
            }
            options = newOptions;
        }

        if (options != null) {
            new MaterialDialog.Builder(getActivity())
                    .a(co.draverix.inbox_utils.R.string.message)
                    .a(options)
                    .a(createMessageOptionsCallback(chatEvent))
                    .c();
        }
    }

    public void onEventMainThread(SharedMediaDetailFragment.Show event) {
        Intent intent = new Intent(getContext(), ImagePreviewActivity.class);
        intent.putExtra("inbox_chat_id", event.getChatId());
        intent.putExtra("inbox_event_id", event.getEventId());
        getActivity().startActivity(intent);
    }

    /**
     * Multi-select is turned off while picking, because the drawing path uses only the first
     * selected image.
     */
    public void setSelectingPictureForDrawing(boolean selectingPictureForDrawing) {
        this.selectingPictureForDrawing = selectingPictureForDrawing;
        galleryView.setMultiSelectAllowed(!this.selectingPictureForDrawing);
    }

    public BlockSpamChatEventView getBlockSpamView() {
        return blockSpamView;
    }

    /**
     * Adds the presence footer when there is at least one activity and removes it when there are
     * none; the hasFooter check stops it being added twice or removed when absent.
     */
    @Override
    public void onPresencesChanged(PresenceView view, List<UserActivity> activity) {
        final boolean showPresence = activity.size() > 0;
        final boolean isPresencePresent = presenter.getEventAdapter().hasFooter(presenceView);
        if (!showPresence && isPresencePresent) {
            presenter.getEventAdapter().removeFooter(presenceView);
        } else if (showPresence && !isPresencePresent) {
            presenter.getEventAdapter().addFooter(presenceView);
        }
    }

    /**
     * Carries a Bundle holding either "inbox_chat_id" or "inbox_user_id", depending on which
     * factory built it.
     */
    public static class Show extends SimpleEvent<Bundle> {
        public Show(Bundle data) {
            super(data);
        }

        public static Show forChatId(String chatId) {
            Bundle bundle = new Bundle();
            bundle.putString("inbox_chat_id", chatId);
            return new Show(bundle);
        }

        public static Show forUserId(String userId) {
            Bundle bundle = new Bundle();
            bundle.putString("inbox_user_id", userId);
            return new Show(bundle);
        }
    }

    /**
     * Has no data constructor; createMessageOptionsCallback fills it through set before handing it
     * to eventBus.
     */
    public static class ShareChatEvent extends SimpleEvent<ChatEvent> {}

    public static class CopyChatEvent extends SimpleEvent<ChatEvent> {
        public CopyChatEvent(ChatEvent data) {
            super(data);
        }
    }

    public static class UnreadCountChanged extends SimpleEvent<Integer> {
        public UnreadCountChanged(Integer data) {
            super(data);
        }
    }

    public static class CurrentChat extends SimpleEvent<String> {
        public CurrentChat(String chatId) {
            super(chatId);
        }
    }

    /**
     * Sent by showView and hideViewAnimated only when the camera panel actually changes
     * visibility.
     */
    public static class CameraVisibilityChanged {
        private boolean visible;

        public CameraVisibilityChanged(boolean visible) {
            this.visible = visible;
        }

        public boolean isVisible() {
            return visible;
        }
    }

    /**
     * Built by launchWebSearch; only imageUrl is read here.
     */
    class WebResult {
        final String imageUrl;
        final String thumbnailUrl;

        public WebResult(String imageUrl, String thumbnailUrl) {
            this.imageUrl = imageUrl;
            this.thumbnailUrl = thumbnailUrl;
        }
    }
}
