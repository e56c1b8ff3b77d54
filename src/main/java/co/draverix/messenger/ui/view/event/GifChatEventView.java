/*
 * Shows an animated attachment in a chat row, either as a GIF decoded into an image view or as a
 * looping video, with a placeholder showing the size and a download icon when nothing can be
 * shown. setEvent sizes the views from the event's dimensions and then picks a source: a local GIF
 * is decoded at once, otherwise loadMedia fetches an .mp4 rendition or the original file
 * asynchronously. All visibility changes go through setState, and the current state also decides
 * what a tap does. The view listens on the injected event bus only while attached to a window, so
 * that it can drop its video while the camera is shown.
 */
package co.draverix.messenger.ui.view.event;

import android.content.Context;
import android.media.MediaPlayer;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import co.draverix.messenger.R;
import co.draverix.messenger.data.entity.ChatEvent;
import co.draverix.messenger.ui.activity.BaseChatActivity;
import co.draverix.messenger.ui.chat.BaseChatScreenView;
import co.draverix.messenger.ui.view.InboxVideoView;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

import pl.droidsonroids.gif.GifImageView;

import unnamed.ChatMessageAttachment;
import unnamed.DateFormatter;
import timber.log.Timber;
import unnamed.UiUtils;
import bolts.Continuation;
import bolts.Task;
import de.greenrobot.event.EventBus;
import pl.droidsonroids.gif.GifDrawable;

public class GifChatEventView extends FileAttachmentChatEventView {
    /**
     * These two display states sit beside the plain values 0 (error placeholder) and 1 (loading)
     * that setState also handles.
     */
    private static final int STATE_DISPLAY = 1002;
    private static final int STATE_VIDEO = 1003;
    @InjectView(R.id.container) ViewGroup mVideoContainer;
    @InjectView(R.id.video) InboxVideoView mVideo;

    @InjectView(R.id.bg) View mPlaceholderBG;
    @InjectView(R.id.play_image) ImageView mDownload;
    @InjectView(R.id.size) TextView mSize;
    @InjectView(R.id.progress) ProgressBar mProgress;
    @InjectView(R.id.image) GifImageView mImage;

    /**
     * Starts at -1, which matches no state, so the first setState call always updates the child
     * views.
     */
    private int state = -1;
    private boolean isLocalFile;
    private int viewHeight;
    private int viewWidth;
    /**
     * Height cap in pixels, set to 200dp in the constructor; setEvent scales both sides down to
     * fit it.
     */
    private int maxHeight;
    /**
     * Pairs a source kind with the path to load; setEvent treats kind 1 as fetch through loadMedia
     * and kind 0 as decode a local GIF.
     */
    final class SourceInfo {
        public final int kind;
        public final String path;

        private SourceInfo(int kind, String path) {
            this.kind = kind;
            this.path = path;
        }
    }

    @Inject public EventBus presenter;

    public GifChatEventView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GifChatEventView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The cast below requires the context to be a BaseChatActivity whenever the view is built
        // outside edit mode.
        if (!isInEditMode()) {
            BaseChatActivity component = (BaseChatActivity) context;
            component.getComponent().inject(this);

            maxHeight = (int) UiUtils.dpToPx(200);
            // Registering on attach and unregistering on detach ties bus delivery to the window,
            // so a detached row receives no camera events.
            addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
                @Override
                public final void onViewAttachedToWindow(View v) {
                    presenter.register(GifChatEventView.this);
                }

                @Override
                public final void onViewDetachedFromWindow(View v) {
                    presenter.unregister(GifChatEventView.this);
                }
            });
        }
    }

    /**
     * EventBus delivers this on the main thread because of the onEventMainThread name. The video
     * is removed from its container while the camera is visible and re-added at index 0, beneath
     * the container's other children, once it is hidden; the attachment checks stop a second
     * remove or add.
     */
    public void onEventMainThread(BaseChatScreenView.CameraVisibilityEvent event) {
        if (event.visible) {
            if (ViewCompat.isAttachedToWindow(mVideo)) mVideoContainer.removeView(mVideo);
        } else {
            if (!ViewCompat.isAttachedToWindow(mVideo)) mVideoContainer.addView(mVideo, 0);
        }
    }

    @Override
    public void setEvent(ChatEvent event, ChatMessageAttachment attachment, int groupInfo) {
        super.setEvent(event, attachment, groupInfo);
        // The float cast keeps the ratio fractional. At 1 px per dp, a 400x800 event with
        // contentWidth 308 gives aspect 2.0, width 300 and height 600; 600 exceeds maxHeight 200,
        // so the height becomes 200 and the width becomes 200 / 2.0 = 100. A zero event width
        // makes the aspect infinite, so the height clamps to maxHeight and the width becomes 0.
        float aspect = (float) event.height / event.width;
        viewWidth = (int) (contentWidth - UiUtils.dpToPx(8));
        viewHeight = (int) (viewWidth * aspect);
        if (viewHeight > maxHeight) {
            viewHeight = maxHeight;
            viewWidth = (int) (viewHeight / aspect);
        }
        mVideo.getLayoutParams().width = viewWidth;
        mVideo.getLayoutParams().height = viewHeight;
        mVideo.setDesiredDimensions(viewWidth, viewHeight);
        // The bubble gets back the 8dp subtracted from contentWidth above, so it wraps the media
        // exactly.
        mMessageContent.getLayoutParams().width = (int) (viewWidth + UiUtils.dpToPx(8));

        final String fileUrl = getFileUrl();
        if (!TextUtils.isEmpty(fileUrl)) {
            // The loading state is shown before a source is chosen, so the progress bar covers the
            // time until playGif or loadMedia's callbacks switch state.
            setState(1);
            // A URL with this prefix is used as it is and never fetched.
            isLocalFile = fileUrl.startsWith("localfile:");

            SourceInfo source;
            if (isLocalFile) source = new SourceInfo(0, fileUrl);
            else {
                // A cached non-empty .mp4, or no cached file at all, routes through loadMedia.
                // Only a cached non-empty original with no usable .mp4 is decoded directly as a
                // GIF.
                File localContentFile = fileManager.getLocalContentFile(fileUrl + ".mp4");
                if (localContentFile == null || localContentFile.length() == 0) {
                    File f = fileManager.getLocalContentFile(fileUrl);
                    if (f == null || f.length() == 0) {
                        source = new SourceInfo(1, fileUrl);
                    } else {
                        source = new SourceInfo(0, fileUrl);
                    }
                } else {
                    source = new SourceInfo(1, fileUrl);
                }
            }
            if (source.kind == 1) {
                loadMedia();
            } else {
                File localContentFile = fileManager.getLocalContentFile(source.path);
                if (source.kind == 0) {
                    playGif(localContentFile);
                } else {
                    playVideo(localContentFile);
                }
            }
        } else {
            // A null or empty URL goes straight to the placeholder with the download icon and
            // size.
            setState(0);
        }
    }

    /**
     * Requests the .mp4 rendition first and falls back to the original file if that task fails or
     * returns an empty file. Only a failure of the fallback reaches the error state. Both
     * continuations are given Task.UI_THREAD_EXECUTOR as their executor.
     */
    private void loadMedia() {
        final String fileUrl = getFileUrl();
        // The row may be rebound to another event before a task finishes, so each continuation
        // compares the current event with this snapshot and drops stale results.
        final ChatEvent loadEvent = event;
        fileManager.getContentFile(fileUrl + ".mp4", event.chatId).continueWith(new Continuation<File, Object>() {
            @Override
            public Object then(Task<File> task) throws Exception {
                if (event != loadEvent) return null;
                if (task.isFaulted() || task.getResult().length() == 0) {
                    fileManager.getContentFile(fileUrl, event.chatId).continueWith(new Continuation<File, Object>() {
                        @Override
                        public Object then(Task<File> task) throws Exception {
                            if (event != loadEvent) return null;
                            if (task.isFaulted()) {
                                //failed to load
                                setState(0);
                            } else {
                                playGif(task.getResult());
                            }
                            return null;
                        }
                    }, Task.UI_THREAD_EXECUTOR);
                } else {
                    playVideo(task.getResult());
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    private void playGif(File gifFile) {
        Timber.d("playGif() called with: gifFile = [" + gifFile + "]");
        // The display state is set before decoding; if the GifDrawable constructor throws
        // IOException, the catch moves to the error state, which also clears the image drawable.
        setState(STATE_DISPLAY);

        try {
            GifDrawable gifFromFile = new GifDrawable(gifFile);
            mImage.setImageDrawable(gifFromFile);
        } catch (IOException e) {
            //couldn't load gif
            setState(0);
        }
    }

    private void playVideo(File videoFile) {
        Timber.d("playVideo() called with: videoFile = [" + videoFile + "]");
        setState(STATE_VIDEO);

        // Seeking back to the start and restarting on completion makes the video loop until it is
        // replaced.
        mVideo.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public final void onCompletion(MediaPlayer mp) {
                mp.seekTo(0);
                mp.start();
            }
        });
        // Playback starts only once the player reports it is prepared; all listeners are attached
        // before setVideoPath so they are in place for its callbacks.
        mVideo.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public final void onPrepared(MediaPlayer mp) {
                mVideo.seekTo(0);
                mVideo.start();
            }
        });
        // Returning true marks the error as handled, so MediaPlayer does not go on to call the
        // completion listener, which would restart playback.
        mVideo.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public final boolean onError(MediaPlayer mp, int what, int extra) {
                //failed to load
                setState(0);
                "MEDIA what: ".concat(String.valueOf(what)).concat(", extra: ").concat(String.valueOf(extra));
                return true;
            }
        });
        // The path comes from the file resolved by setEvent or by loadMedia's continuations.
        mVideo.setVideoPath("file://" + videoFile.getAbsolutePath());
    }

    /**
     * Child views change only when the state actually differs, so repeated calls with the same
     * value leave them untouched.
     */
    private void setState(int newState) {
        if (state != newState) {
            state = newState;
            switch (state) {
                case 0: // ERROR
                    mPlaceholderBG.setVisibility(View.VISIBLE);
                    mVideo.setVisibility(View.VISIBLE);
                    mImage.setVisibility(View.INVISIBLE);
                    // Clearing the drawable drops the image view's reference to any decoded GIF;
                    // only STATE_DISPLAY keeps the drawable that playGif set.
                    mImage.setImageDrawable(null);
                    mDownload.setVisibility(View.VISIBLE);
                    mSize.setVisibility(View.VISIBLE);
                    // The placeholder's only text is the event's file size, formatted by
                    // DateFormatter.formatMediaSize.
                    mSize.setText(DateFormatter.formatMediaSize(getContext(), event.size));
                    mProgress.setVisibility(View.INVISIBLE);
                    break;
                case 1: // LOADING
                    mPlaceholderBG.setVisibility(View.VISIBLE);
                    mVideo.setVisibility(View.INVISIBLE);
                    mImage.setVisibility(View.INVISIBLE);
                    mImage.setImageDrawable(null);
                    mDownload.setVisibility(View.INVISIBLE);
                    mSize.setVisibility(View.INVISIBLE);
                    mProgress.setVisibility(View.VISIBLE);
                    break;
                case STATE_DISPLAY: // anim played
                    mPlaceholderBG.setVisibility(View.INVISIBLE);
                    mVideo.setVisibility(View.INVISIBLE);
                    mImage.setVisibility(View.VISIBLE);
                    mDownload.setVisibility(View.INVISIBLE);
                    mSize.setVisibility(View.INVISIBLE);
                    mProgress.setVisibility(View.INVISIBLE);
                    break;
                case STATE_VIDEO:
                    mPlaceholderBG.setVisibility(View.INVISIBLE);
                    mVideo.setVisibility(View.VISIBLE);
                    mImage.setVisibility(View.INVISIBLE);
                    mImage.setImageDrawable(null);
                    mDownload.setVisibility(View.INVISIBLE);
                    mSize.setVisibility(View.INVISIBLE);
                    mProgress.setVisibility(View.INVISIBLE);
                    break;
            }
        }
    }

    /**
     * Tapping the forward button posts a ChatEventAction with this row's event and attachment on
     * the bus.
     */
    @OnClick(R.id.forward) void onCopyClicked() {
        presenter.post(new BaseChatScreenView.ChatEventAction(event, attachment));
    }

    /**
     * Returning true consumes the long press, so releasing the finger does not also count as a
     * click.
     */
    @OnLongClick({R.id.container, R.id.image}) boolean reportPictureLongClicked() {
        postLongClick();
        return true;
    }

    /**
     * The row's own click listener runs first through callOnClick, whatever the state.
     */
    @OnClick({R.id.container, R.id.image}) void onPictureClicked() {
        super.callOnClick();

        switch (state) {
            case 0: // ERROR
                // A tap in the error state shows loading again and fetches through loadMedia.
                setState(1);
                loadMedia();
                break;
            case 2:
            case STATE_DISPLAY: // anim played
                // Only state 2 or a displayed GIF posts a selection; taps while loading or during
                // video playback do nothing beyond the row click.
                presenter.post(new ChatEventView.ChatEventSelection(event, attachment, this));
                break;
        }
    }
}
