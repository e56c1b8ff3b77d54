/*
 * Plays an audio attachment inside a chat row, with a play/pause button, a seek bar and an
 * elapsed-time text. A small state machine held in uiState decides what each tap does and which
 * widgets are shown. Binding an event finds a local copy of the file or downloads it in the
 * background. A MediaPlayer is created lazily from localPath, and a runnable repeating every 100
 * ms copies the playback position to the seek bar while playing. Playback is stopped and released
 * on rebinding, detach, reset or loss of window focus.
 */
package co.draverix.messenger.ui.view.event;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import co.draverix.inbox_views.R;
import co.draverix.messenger.data.entity.ChatEvent;
import co.draverix.messenger.ui.activity.BaseChatActivity;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import unnamed.ChatMessageAttachment;
import unnamed.Analytics;
import bolts.Continuation;
import unnamed.DateFormatter;
import bolts.Task;

public class AudioChatEventView extends FileAttachmentChatEventView implements MediaPlayer.OnCompletionListener {

    private static final int UI_EVENT_UNLOADED = 0;
    private static final int UI_EVENT_LOADING = 1;
    private static final int UI_EVENT_PREPARED = 2;
    private static final int UI_EVENT_PLAYING = 4;
    private static final int UI_EVENT_PAUSED = 5;
    private static final int UI_EVENT_SEEKING = 6;

    /**
     * Formats millisecond positions as minutes and seconds; the UTC zone keeps a Date built from a
     * duration from being shifted by the local offset. Example: 75000 ms prints 01:15, and minutes
     * wrap past an hour, so 3660000 ms prints 01:00.
     */
    private static final DateFormat timeFormat = new SimpleDateFormat("mm:ss");
    static {
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }
    @InjectView(2131755944)
    ImageView mPlay;
    @InjectView(R.id.time)
    TextView mTextProgress;
    @InjectView(2131755945)
    TextView mSize;
    @InjectView(2131755422)
    SeekBar mProgress;
    @InjectView(2131755946)
    ProgressBar mLoading;

    private MediaPlayer mediaPlayer;
    private long duration;
    /**
     * -1 matches no case, so taps before setEvent do nothing.
     */
    private int uiState = -1;
    private Runnable progressRunnable;
    /**
     * Absolute path of the local audio file; used by preparePlayer and for the duration text.
     */
    private String localPath;
    /**
     * Shared by the seek listener and the progress runnable to format positions.
     */
    private Date currentDate = new Date();

    public AudioChatEventView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        isMediaView = true;
        // Injection casts the context to BaseChatActivity, so this view must be inflated inside
        // such an activity; the cast is skipped in the layout editor.
        if (!isInEditMode()) {
            ((BaseChatActivity) context).getComponent().inject(this);
        }
    }

    public AudioChatEventView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        mProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags update the text here; the progress runnable sets the text
                // itself.
                if (fromUser) {
                    currentDate.setTime(progress);
                    mTextProgress.setText(timeFormat.format(currentDate));
                }
            }

            @Override
            public final void onStartTrackingTouch(SeekBar seekBar) {
                // SEEKING stops the progress runnable from reposting, so it no longer moves the
                // thumb during a drag.
                setUiState(UI_EVENT_SEEKING);
                if (mediaPlayer == null) {
                    try {
                        // A drag before the first play creates the player so that the release can
                        // seek; if creation fails the row stays in SEEKING.
                        preparePlayer();
                    } catch (IOException e) {
                        e.printStackTrace();
                        return;
                    }
                }
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                }
            }

            @Override
            public final void onStopTrackingTouch(SeekBar seekBar) {
                if (mediaPlayer != null) {
                    setUiState(UI_EVENT_PLAYING);
                    // The seek bar max equals the player duration in ms, so progress is a position
                    // in ms.
                    mediaPlayer.seekTo(seekBar.getProgress());
                    mediaPlayer.start();

                    startProgressUpdates();
                }
            }
        });
    }

    @Override
    protected float getMediaMargin() {
        return 0.35f;
    }

    @Override
    public final void resetInitialStatus() {
        super.resetInitialStatus();
        stopPlayback();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);

        // Losing focus, for instance to a dialog or another window, stops and releases the player.
        if (!hasWindowFocus) {
            stopPlayback();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopPlayback();
    }

    @Override
    public void setEvent(ChatEvent event, ChatMessageAttachment attachment, int groupInfo) {
        super.setEvent(event, attachment, groupInfo);
        // Rows are reused across events, so the player for the previous file is released before
        // the new one is bound.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }

        String fileUrl = getFileUrl();
        // A file already stored locally is ready at once; otherwise the row shows the file size
        // and starts a download without autoplay.
        File localContentFile = fileManager.getLocalContentFile(fileUrl);
        if (localContentFile != null) {
            localPath = localContentFile.getAbsolutePath();
            duration = getAudioDuration(localPath);
            setUiState(UI_EVENT_PREPARED);
        } else {
            setUiState(UI_EVENT_UNLOADED);
            loadAudioFile(false);
        }
    }

    private void setUiState(int uiState) {
        this.uiState = uiState;
        switch (this.uiState) {
            case UI_EVENT_UNLOADED:
                mPlay.getDrawable().setLevel(0);
                mTextProgress.setVisibility(View.INVISIBLE);
                mSize.setVisibility(View.VISIBLE);
                mSize.setText(DateFormatter.formatMediaSize(getContext(), event.size));
                mProgress.setVisibility(View.GONE);
                mLoading.setVisibility(View.INVISIBLE);
                break;

            case UI_EVENT_LOADING:
                mPlay.getDrawable().setLevel(0);
                mTextProgress.setVisibility(View.INVISIBLE);
                mSize.setVisibility(View.INVISIBLE);
                mProgress.setVisibility(View.GONE);
                mLoading.setVisibility(View.VISIBLE);
                break;

            case UI_EVENT_PREPARED:
                // Drawable levels 0, 1 and 2 mark unloaded or loading, ready or paused, and
                // playing or seeking.
                mPlay.getDrawable().setLevel(1);
                mTextProgress.setVisibility(View.VISIBLE);
                mSize.setVisibility(View.INVISIBLE);
                mLoading.setVisibility(View.INVISIBLE);

                mProgress.setVisibility(View.VISIBLE);
                mProgress.setProgress(0);
                // Shows the full length before playback; the duration is read again from the file,
                // not taken from the duration field.
                String time = timeFormat.format(new Date(getAudioDuration(localPath)));
                mTextProgress.setText(time);
                break;

            case UI_EVENT_PLAYING:
            case UI_EVENT_SEEKING:
                mPlay.getDrawable().setLevel(2);
                mTextProgress.setVisibility(View.VISIBLE);
                mSize.setVisibility(View.INVISIBLE);
                mProgress.setVisibility(View.VISIBLE);
                mLoading.setVisibility(View.INVISIBLE);
                break;

            case UI_EVENT_PAUSED:
                mPlay.getDrawable().setLevel(1);
                mTextProgress.setVisibility(View.VISIBLE);
                mSize.setVisibility(View.INVISIBLE);
                mProgress.setVisibility(View.VISIBLE);
                mLoading.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * Reads the duration in ms from the file's metadata, and returns 0 when the value is missing
     * or any step throws, logging the error. A present value is raised to at least 1001, so "250"
     * becomes 1001 while "90000" stays 90000. The retriever is released in finally even when
     * setDataSource fails.
     */
    private static long getAudioDuration(String audioUri) {
        long res = 0;
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            String durationStr;
            try {
                retriever.setDataSource(audioUri);
                durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            } finally {
                retriever.release();
            }
            if (!TextUtils.isEmpty(durationStr)) {
                res = Long.valueOf(durationStr);
                res = Math.max(res, 1001);
            }
        } catch (Exception e) {
            Analytics.logError(new RuntimeException("Unable to get length of audio file " + audioUri + ":", e));
        }
        return res;
    }

    @OnLongClick(R.id.message_content)
    boolean onPlayLongClicked() {
        postLongClick();
        return true;
    }

    @OnClick(2131755944)
    void onPlayClicked(View playView) {
        // Runs this row's own click listener first, so the tap still counts as a click on the
        // event.
        super.callOnClick();
        switch (uiState) {
            case UI_EVENT_UNLOADED:
                // Downloads the file and then plays it, through the autoPlayFile path of
                // loadAudioFile.
                loadAudioFile(true);
                break;

            case UI_EVENT_PREPARED:
                if (mediaPlayer != null) { // Force release and re-create mediaPlayer
                    mediaPlayer.release();
                }
                // localPath stays null until a file is local; without it the tap does nothing
                // beyond the release.
                if (localPath != null) {
                    try {
                        preparePlayer();
                        setUiState(UI_EVENT_PLAYING);
                        mediaPlayer.start();
                        startProgressUpdates();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;

            case UI_EVENT_PLAYING:
                setUiState(UI_EVENT_PAUSED);
                // Pausing keeps the player and its position, so the PAUSED case resumes where
                // playback stopped.
                mediaPlayer.pause();
                break;

            case UI_EVENT_PAUSED:
                setUiState(UI_EVENT_PLAYING);
                mediaPlayer.start();
                // Progress updates end when the state leaves PLAYING, so resuming must start them
                // again.
                startProgressUpdates();
                break;
        }
    }

    /**
     * Ignored while a download is in flight, so repeated taps start only one download. The
     * continuation runs on the UI thread because it changes widgets.
     */
    private void loadAudioFile(final boolean autoPlayFile) {
        if (uiState != UI_EVENT_LOADING) {
            setUiState(UI_EVENT_LOADING);
            final String fileUrl = getFileUrl();
            fileManager.getContentFile(fileUrl, event.chatId).continueWith(new Continuation<File, Object>() {
                @Override
                public final Object then(Task<File> task) throws Exception {
                    // The row may have been rebound to another event during the download; a result
                    // for the old URL is dropped.
                    if (!TextUtils.equals(fileUrl, getFileUrl())) {
                        return null;
                    }
                    if (task.isFaulted()) {
                        // On failure the row returns to unloaded, so another tap retries the
                        // download.
                        setUiState(UI_EVENT_UNLOADED);
                    } else {
                        localPath = task.getResult().getAbsolutePath();
                        duration = getAudioDuration(localPath);
                        setUiState(UI_EVENT_PREPARED);
                        if (autoPlayFile) {
                            // Re-enters the click handler in PREPARED, which builds the player and
                            // starts playback.
                            onPlayClicked(null);
                        }
                    }
                    return null;
                }
            }, Task.UI_THREAD_EXECUTOR);
        }
    }

    /**
     * Builds a new player for localPath and prepares it synchronously, then sets the seek bar
     * range to the duration in ms; e.g. a 75 s file gives a max of 75000. Throws IOException if
     * the source cannot be set or prepared.
     */
    private void preparePlayer() throws IOException {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setDataSource(getContext(), Uri.parse(localPath));
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setVolume(1.0f, 1.0f);
        mediaPlayer.prepare();

        duration = mediaPlayer.getDuration();
        mProgress.setMax((int) duration);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mProgress.setProgress(mProgress.getMax());
        // PREPARED resets the bar to 0 and ends the update runnable; the next tap creates a fresh
        // player.
        setUiState(UI_EVENT_PREPARED);
    }

    private void stopPlayback() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }

        // Only the field changes here; the widgets keep their current look until setUiState next
        // runs, and a later tap on play takes the unloaded path and fetches the file again.
        if (uiState == UI_EVENT_PLAYING || uiState == UI_EVENT_PAUSED) {
            uiState = UI_EVENT_UNLOADED;
        }
    }

    private void startProgressUpdates() {
        // Removing the old runnable first keeps a single 100 ms chain, even when playback is
        // resumed several times.
        removeCallbacks(progressRunnable);
        progressRunnable = new Runnable() {
            @Override
            public final void run() {
                // The chain ends itself the first time the state is not PLAYING, e.g. after a
                // pause, on completion or at the start of a seek.
                if (uiState == UI_EVENT_PLAYING) {
                    long currPos = mediaPlayer.getCurrentPosition();
                    mProgress.setProgress((int) currPos);
                    currentDate.setTime(currPos);
                    mTextProgress.setText(timeFormat.format(currentDate));
                    postDelayed(this, 100);
                }
            }
        };
        postDelayed(progressRunnable, 100);
    }
}
