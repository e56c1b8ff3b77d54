/*
 * Shows a video attachment in a chat as a thumbnail sized to the available content width, which
 * the user taps to download, play or pause. setEvent sizes the container and picks the starting
 * state from whether the file is already stored locally. onPlayClicked then steps through the
 * states, downloading through fileManager, preparing and starting mVideoView, or pausing it.
 * setState is the one place that maps each state to view visibilities, and onCompletion returns to
 * the local state when playback ends. Once a local file exists, loadThumbnailAndDuration draws the
 * thumbnail with Glide and records the duration in keyValueStore.
 */
package co.draverix.messenger.ui.view.event;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Handler;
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

import co.draverix.inbox_views.R;
import co.draverix.messenger.data.KeyValueStore;
import co.draverix.messenger.data.entity.ChatEvent;
import co.draverix.messenger.ui.activity.BaseChatActivity;
import co.draverix.messenger.ui.view.InboxVideoView;

import java.io.File;

import javax.inject.Inject;
import javax.inject.Named;

import bolts.Continuation;
import unnamed.ChatMessageAttachment;
import unnamed.DateFormatter;
import de.greenrobot.event.EventBus;
import unnamed.Analytics;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import unnamed.Preconditions;
import bolts.Task;

/**
 * Implements OnCompletionListener so the view itself can be registered on mVideoView to learn when
 * playback ends.
 */
public class VideoChatEventView extends FileAttachmentChatEventView implements MediaPlayer.OnCompletionListener {
    @InjectView(R.id.video_chat_event_play)                 View mPlay;
    @InjectView(R.id.video_chat_event_filesize)             TextView mSize;
    @InjectView(R.id.video_chat_event_play_icon)            ImageView mPlayIcon;
    @InjectView(R.id.video_chat_event_progress)             ProgressBar mProgress;
    @InjectView(R.id.video_chat_event_download)             ImageView mDownload;
    @InjectView(R.id.video_chat_event_video_view)           InboxVideoView mVideoView;
    @InjectView(R.id.video_chat_event_video_thumbnail)      ImageView mThumbnail;
    @InjectView(R.id.video_container)                       ViewGroup mVideoContainer;

    @Inject public KeyValueStore keyValueStore;
    @Inject public EventBus eventBus6;
    @Inject @Named("content_processing") public Handler processingHandler;

    /**
     * Values for state: the file is remote, being fetched, stored locally, loading into the
     * player, or playing.
     */
    private static final int STATE_NOT_LOCAL = 0;
    private static final int STATE_DOWNLOADING = 1;
    private static final int STATE_LOCAL = 2;
    private static final int STATE_PREPARING = 3;
    private static final int STATE_PLAYING = 4;

    private String localFilePath;
    /**
     * Starts at -1, which matches no STATE_ constant, so the first setState call always passes its
     * equality check and sets up every visibility.
     */
    private int state = -1;
    /**
     * Set by the first tap; until then taps change playback without running the regular click
     * handling.
     */
    private boolean clickArmed;

    public VideoChatEventView(Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.matchContentWidth = true;
        // Injection casts the context to BaseChatActivity, so outside edit mode the view must be
        // inflated in such an activity; the layout editor's context is not one, hence the check.
        if(!isInEditMode()) {
            ((BaseChatActivity) context).getComponent().inject(this);
        }
    }

    public VideoChatEventView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public void setEvent(final ChatEvent event, ChatMessageAttachment attachment, int position) {
        super.setEvent(event, attachment, position);

        // keep aspect ratio
        final int videoWidth = event.width;
        final int videoHeight = event.height;
        final int viewWidth = contentWidth;
        // The product is taken in int before the float division, keeping the video's aspect at the
        // content width: a 1280x720 video in 640 px gives 720*640/1280 = 360. event.width is the
        // divisor, so it must be nonzero.
        final int viewHeight = (int) ((float) (videoHeight * viewWidth) / videoWidth);

        mVideoContainer.getLayoutParams().height = viewHeight;
        mVideoContainer.getLayoutParams().width = viewWidth;
        mVideoView.setDesiredDimensions(viewWidth, viewHeight);

        // A non-null file means the content is already stored, so playback can start without a
        // download.
        File localContentFile = fileManager.getLocalContentFile(getFileUrl());
        if(localContentFile != null) {
            // file is available locally
            localFilePath = localContentFile.getAbsolutePath();
            setState(STATE_LOCAL);
            loadThumbnailAndDuration();
        } else {
            // not available locally, show download button
            setState(STATE_NOT_LOCAL);
            // Set here too because setState skips its body when a reused view is already in
            // STATE_NOT_LOCAL, which would leave the previous event's size on screen.
            mSize.setText(DateFormatter.formatMediaSize(getContext(), event.size));
        }
    }

    private void setState(int state) {
        // Calls with the current state do nothing, so visibilities are only rewritten on a real
        // transition.
        if(this.state != state) {
            this.state = state;
            switch(state) {
                case STATE_NOT_LOCAL:
                    mPlay.setVisibility(View.VISIBLE);
                    mDownload.setVisibility(View.VISIBLE);
                    mSize.setVisibility(View.VISIBLE);
                    mSize.setText(DateFormatter.formatMediaSize(getContext(), event.size));
                    mPlayIcon.setVisibility(View.INVISIBLE);
                    mProgress.setVisibility(View.INVISIBLE);
                    mVideoView.setVisibility(View.INVISIBLE);
                    break;
                case STATE_DOWNLOADING:
                    mPlay.setVisibility(View.VISIBLE);
                    mDownload.setVisibility(View.INVISIBLE);
                    mSize.setVisibility(View.INVISIBLE);
                    mPlayIcon.setVisibility(View.INVISIBLE);
                    mProgress.setVisibility(View.VISIBLE);
                    mVideoView.setVisibility(View.INVISIBLE);
                    break;
                case STATE_LOCAL:
                    mPlay.setVisibility(View.VISIBLE);
                    mDownload.setVisibility(View.GONE);
                    mSize.setVisibility(View.GONE);
                    mPlayIcon.setVisibility(View.VISIBLE);
                    mProgress.setVisibility(View.INVISIBLE);
                    mVideoView.setVisibility(View.INVISIBLE);
                    break;
                case STATE_PREPARING:
                    mPlay.setVisibility(View.VISIBLE);
                    mDownload.setVisibility(View.GONE);
                    mSize.setVisibility(View.GONE);
                    mPlayIcon.setVisibility(View.VISIBLE);
                    mProgress.setVisibility(View.VISIBLE);
                    mVideoView.setVisibility(View.VISIBLE);
                    break;
                // Only three views change here; download, size and play icon keep the values set
                // for STATE_PREPARING, the only state from which playing is entered.
                case STATE_PLAYING:
                    mVideoView.setVisibility(View.VISIBLE);
                    mProgress.setVisibility(View.INVISIBLE);
                    mPlay.setVisibility(View.INVISIBLE);
                    break;
            }
        }
    }
    
    @OnLongClick(R.id.video_container)
    boolean onPlayLongClicked() {
        postLongClick();
        return true;
    }

    @OnClick(R.id.video_container)
    void onPlayClicked() {
        // the first click only arms the view; later clicks also run the view's regular click handling
        if (!clickArmed) {
            clickArmed = true;
        } else {
            super.callOnClick();
        }

        // Taps while downloading or preparing match no case, so they change nothing beyond the
        // arming logic above.
        switch (state) {
            case STATE_NOT_LOCAL:
                setState(STATE_DOWNLOADING);
                // The bound event is captured so the callback can tell whether the view still
                // shows the same event when the download ends.
                final ChatEvent downloadEvent = event;
                // The continuation runs on Task.UI_THREAD_EXECUTOR, so it may update views
                // directly.
                fileManager.getContentFile(getFileUrl(), event.chatId).continueWith(new Continuation<File, Object>() {
                    @Override
                    public Object then(Task<File> task) throws Exception {
                        // If setEvent has since bound another event, the result is dropped so it
                        // cannot change the new event's state.
                        if (!TextUtils.equals(event.id, downloadEvent.id)) {
                            return null;
                        }
                        if (task.isFaulted()) {
                            // A failed download goes back to the download button so the user can
                            // tap again.
                            setState(STATE_NOT_LOCAL);
                        } else {
                            localFilePath = task.getResult().getAbsolutePath();
                            setState(STATE_LOCAL);
                            loadThumbnailAndDuration();
                            // Cleared so the call below only re-arms rather than running the
                            // regular click handling, while its STATE_LOCAL case starts playback
                            // right away.
                            clickArmed = false;

                            onPlayClicked();
                        }
                        return null;
                    }
                }, Task.UI_THREAD_EXECUTOR);
                break;
            case STATE_LOCAL:
                setState(STATE_PREPARING);
                mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(final MediaPlayer mp) {
                        // Playback starts only if nothing moved the view out of STATE_PREPARING
                        // while the player loaded, for example setEvent binding another event.
                        if (state == STATE_PREPARING) {
                            mVideoView.seekTo(1);
                            setState(STATE_PLAYING);
                            mVideoView.start();
                        }
                    }
                });
                mVideoView.setVideoPath(localFilePath);
                mVideoView.setOnCompletionListener(this);
                break;
            // Pausing returns to STATE_LOCAL, so the next tap prepares the player again by setting
            // the video path.
            case STATE_PLAYING:
                mVideoView.pause();
                setState(STATE_LOCAL);
                break;
        }
    }

    /** MediaPlayer.OnCompletionListener implementation */
    @Override
    public void onCompletion(MediaPlayer mp) {
        // Returning to STATE_LOCAL hides the video view and shows the play icon again, and the
        // seek rewinds the video for the next play.
        setState(STATE_LOCAL);
        mVideoView.seekTo(1);
    }

    /** File resource is available locally, fill in the proper file meta information */
    private void loadThumbnailAndDuration() {
        // load the thumbnail from the local file
        Preconditions.checkNotNull(localFilePath);
        // Glide loads the local file into mThumbnail at event.width by event.height;
        // DiskCacheStrategy.RESULT keeps only that resized result on disk.
        Glide.with(getContext())
                .load(localFilePath)
                .override(event.width, event.height)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .dontAnimate()
                .into(mThumbnail);

        // read the duration of the video in the background and store it
        final String path = localFilePath;
        // Path and event are copied to finals because the runnable runs later, after the fields
        // may have been reassigned for another event.
        final ChatEvent durationEvent = event;
        processingHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    try {
                        retriever.setDataSource(path);
                        // A missing or non-numeric duration makes parseLong throw; the outer catch
                        // logs it and nothing is stored.
                        long duration = Long.parseLong(
                                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                        // The key is the event id plus a suffix, so id abc gives abc_duration,
                        // holding the value METADATA_KEY_DURATION reported.
                        keyValueStore.putLong(durationEvent.id + "_duration", duration);
                    } finally {
                        // Released in finally so the retriever is freed even when reading the
                        // metadata fails.
                        retriever.release();
                    }
                } catch (Exception e) {
                    Analytics.logError(new RuntimeException("Unable to get length of video file " + path + ":", e));
                }
            }
        });
    }
}
