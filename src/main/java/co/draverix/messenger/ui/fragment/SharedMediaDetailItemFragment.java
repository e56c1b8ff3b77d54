/*
 * Shows the media of one chat event (picture, GIF, video or drawing) in a detail view sized to fit
 * the screen. newInstance puts the event, file manager and event bus on fields. onCreateView picks
 * a layout from the event type and binds its views, and onViewCreated scales the content view.
 * onStart then fetches the file through a chain of bolts tasks and binds it to the matching view
 * on the UI thread, and the last step hides the progress view and shows the failure view on any
 * error. Taps and playback changes are reported on the event bus as ContentClickEvent, PlayEvent
 * and PauseEvent.
 */
package co.draverix.messenger.ui.fragment;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import co.draverix.inbox_drawings.DrawingPlaybackView;
import co.draverix.messenger.R;
import co.draverix.messenger.data.entity.ChatEvent;
import co.draverix.messenger.data.entity.EventType;
import co.draverix.messenger.data.manager.FileManager;
import co.draverix.messenger.ui.activity.base.InboxBaseActivity;

import com.sprylab.android.widget.TextureVideoView;

import java.io.File;

import pl.droidsonroids.gif.GifImageView;

import unnamed.Analytics;
import unnamed.BaseFragment;
import bolts.Continuation;
import de.greenrobot.event.EventBus;
import pl.droidsonroids.gif.GifDrawable;
import com.bumptech.glide.Glide;
import unnamed.ValueHolder;
import bolts.Task;

public class SharedMediaDetailItemFragment extends BaseFragment {

    /**
     * Required in every layout; onViewCreated resizes it and onStart gives it a click listener,
     * which the drawing and video cases replace.
     */
    @InjectView(R.id.shared_media_content)
    View mContent;

    @Optional
    @InjectView(R.id.shared_media_drawing)
    DrawingPlaybackView mDrawing;

    @Optional
    @InjectView(R.id.shared_media_drawing_bg)
    ImageView mDrawingBG;

    @Optional
    @InjectView(R.id.shared_media_gif)
    GifImageView mGif;

    @Optional
    @InjectView(R.id.shared_media_image)
    ImageView mImage;

    /**
     * Shown whenever a video is prepared, paused or finished, and hidden while it plays.
     */
    @Optional
    @InjectView(R.id.shared_media_play_icon)
    View mPlayIcon;

    @InjectView(R.id.detail_progress)
    View mProgress;

    @InjectView(R.id.detail_download_failed)
    View mDownloadFailed;

    @Optional
    @InjectView(R.id.shared_media_video)
    TextureVideoView mVideo;

    /**
     * Set only by newInstance; the no-argument constructor leaves these and chatEvent null.
     */
    FileManager fileManager;
    EventBus eventBus;

    ChatEvent chatEvent;
    /**
     * Written in onCreateView and read in onStart; false means the event type has no media layout,
     * so nothing is downloaded.
     */
    private boolean contentSupported;

    public SharedMediaDetailItemFragment() {
        // Retaining the instance keeps the fields set by newInstance when the activity is
        // recreated, since they are not stored in arguments.
        setRetainInstance(true);
    }

    public static SharedMediaDetailItemFragment newInstance(ChatEvent chatEvent,
                                                            FileManager fileManager,
                                                            EventBus eventBus) {
        final SharedMediaDetailItemFragment fragment = new SharedMediaDetailItemFragment();
        fragment.chatEvent = chatEvent;
        fragment.fileManager = fileManager;
        fragment.eventBus = eventBus;
        return fragment;
    }

    /**
     * Nothing to inject, because all dependencies arrive through newInstance.
     */
    @Override
    public final void setupPresenter() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without an event no view is created, so onViewCreated is skipped and onStart finds all
        // views null.
        if (chatEvent == null) {
            return null;
        }

        // Assumed true and cleared only by the default branch.
        contentSupported = true;
        int layoutId;
        switch (chatEvent.type) {
            case MESSAGE_PICTURE:
                layoutId = R.layout.shared_media_pictures_item;
                break;
            case MESSAGE_GIF:
                layoutId = R.layout.shared_media_gif_item;
                break;
            case MESSAGE_VIDEO:
                layoutId = R.layout.shared_media_video_item;
                break;
            // Both drawing types share one layout; onStart tells the playback view which format to
            // use.
            case MESSAGE_DRAWING:
                //no break here
            case MESSAGE_DRAWING_LEGACY:
                layoutId = R.layout.shared_media_drawing_item;
                break;
            default:
                contentSupported = false;
                layoutId = R.layout.shared_media_not_supported_item;
        }

        // attachToRoot is false because the fragment's container adds the returned view itself.
        View rootView = inflater.inflate(layoutId, container, false);
        // Must run after inflation; optional views that the chosen layout lacks stay null.
        ButterKnife.inject(SharedMediaDetailItemFragment.this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The smaller of the two screen-to-media ratios is used, so the content fits both
        // dimensions with its aspect ratio kept, and small media are enlarged. Example: 400x300
        // media on a 1080x1920 screen gives min(2.7, 6.4) = 2.7, so the view becomes 1080x810. The
        // int casts truncate any fraction.
        int width = chatEvent.width;
        int height = chatEvent.height;

        // Assumes the host activity is an InboxBaseActivity.
        DisplayMetrics displayMetrics = ((InboxBaseActivity) getActivity()).displayMetrics;
        float scale = Math.min((float) displayMetrics.widthPixels / width, (float) displayMetrics.heightPixels / height);
        int scaledWidth = (int) (width * scale);
        int scaledHeight = (int) (height * scale);
        mContent.getLayoutParams().width = scaledWidth;
        mContent.getLayoutParams().height = scaledHeight;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mProgress != null) {
            mProgress.setVisibility(View.VISIBLE);
        }

        // The holder lets the anonymous continuations change a value captured as final. It records
        // whether a GIF is shown from its .mp4 copy (true) or from the original file after the
        // .mp4 failed (false).
        final ValueHolder<Boolean> useVideo = new ValueHolder<>(true);

        if (contentSupported) {
            // For GIFs the key gets ".mp4" appended, so data "abc" first requests "abc.mp4"; other
            // types request data unchanged.
            fileManager.getContentFile(chatEvent.data + (chatEvent.type == EventType.MESSAGE_GIF ? ".mp4" : ""), chatEvent.chatId)
                    .continueWithTask(new Continuation<File, Task<File>>() { //try to download gif as a video
                        @Override
                        public Task<File> then(Task<File> task) throws Exception {
                            // Only GIFs get a second try with the original name; a failure for any
                            // other type passes straight on.
                            if (task.isFaulted() && chatEvent.type == EventType.MESSAGE_GIF) {
                                useVideo.value = false;
                                return fileManager.getContentFile(chatEvent.data, chatEvent.chatId); //if we fail to download .mp4, then download .gif to display
                            }
                            return task;
                        }
                    })
                    .continueWithTask(new Continuation<File, Task<Void>>() {
                        @Override
                        public Task<Void> then(Task<File> task) throws Exception {
                            // Any exception thrown below, such as one from reading a GIF file,
                            // becomes a faulted task, so the final step shows the failure view.
                            try {
                                // Set before the fault check, so even a failed item posts
                                // ContentClickEvent on tap.
                                mContent.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        eventBus.post(new ContentClickEvent());
                                    }
                                });
                                if (task.isFaulted()) {
                                    return Task.forError(task.getError());
                                }
                                File file = task.getResult();
                                switch (chatEvent.type) {
                                    case MESSAGE_GIF:
                                        // Every branch of this case either breaks out of the
                                        // switch or returns, so it never falls into
                                        // MESSAGE_PICTURE.
                                        if (useVideo.value) {
                                            if (mVideo != null) {
                                                // Starts playback as soon as the video is prepared,
                                                // with no tap needed.
                                                mVideo.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                                    @Override
                                                    public void onPrepared(MediaPlayer mp) {
                                                        if (mp != null) {
                                                            mp.start();
                                                        }
                                                    }
                                                });
                                                // Rewinding to 0 and starting again makes the GIF
                                                // video loop.
                                                mVideo.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                                    @Override
                                                    public void onCompletion(MediaPlayer mp) {
                                                        if (mp != null) {
                                                            mp.seekTo(0);
                                                            mp.start();
                                                        }
                                                    }
                                                });
                                                // Returning true marks the error as handled, which
                                                // keeps MediaPlayer from calling the completion
                                                // listener and restarting playback.
                                                mVideo.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                                                    @Override
                                                    public boolean onError(MediaPlayer mp, int what, int extra) {
                                                        return true;
                                                    }
                                                });
                                                mVideo.setVideoPath("file://" + file.getAbsolutePath());
                                                break;
                                            } else {
                                                return Task.forError(new IllegalStateException("Video for GIF is null"));
                                            }
                                        } else {
                                            if (mGif != null) {
                                                // Decodes the downloaded file directly as an
                                                // animated GIF.
                                                final GifDrawable gifDrawable = new GifDrawable(file);
                                                mGif.setImageDrawable(gifDrawable);
                                                break;
                                            } else {
                                                return Task.forError(new IllegalStateException("Gif player is null"));
                                            }
                                        }
                                    case MESSAGE_PICTURE:
                                        if (mImage != null) {
                                            // Loading is handed to Glide with the activity as its
                                            // lifecycle owner.
                                            Glide.with(getActivity()).load(file).into(mImage);
                                        } else {
                                            return Task.forError(new IllegalStateException("Image is null"));
                                        }
                                        break;
                                    case MESSAGE_DRAWING:
                                        //no break here
                                    case MESSAGE_DRAWING_LEGACY:
                                        if (mDrawing != null) {
                                            // MESSAGE_DRAWING and MESSAGE_DRAWING_LEGACY differ
                                            // only in this flag.
                                            mDrawing.setUseLegacyFormat(chatEvent.type == EventType.MESSAGE_DRAWING_LEGACY);
                                            mDrawing.setVisibility(View.VISIBLE);
                                            // Loading is asynchronous and its result is handled on
                                            // the UI thread. A failure is logged and shows the
                                            // failure view, and success starts playback. The outer
                                            // chain has already succeeded by then, so the progress
                                            // view is hidden either way.
                                            mDrawing.loadDrawing(file.getAbsolutePath())
                                                    .continueWith(new Continuation<Void, Object>() {
                                                        @Override
                                                        public Object then(Task<Void> task) throws Exception {
                                                            if (task.isFaulted()) {
                                                                Analytics.logError(task.getError());
                                                                mDownloadFailed.setVisibility(View.VISIBLE);
                                                                return null;
                                                            }
                                                            mDrawing.play();
                                                            return null;
                                                        }
                                                    }, Task.UI_THREAD_EXECUTOR);
                                            // Tapping while playing jumps the drawing to its end
                                            // and posts PauseEvent; tapping otherwise posts
                                            // PlayEvent and plays again.
                                            mContent.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    if (mDrawing.playing) {
                                                        eventBus.post(new PauseEvent());
                                                        mDrawing.skipToEnd();
                                                    } else {
                                                        eventBus.post(new PlayEvent());
                                                        mDrawing.play();
                                                    }
                                                }
                                            });
                                            // A finished playback posts PauseEvent, matching the
                                            // pause posted by a tap.
                                            mDrawing.setListener(new DrawingPlaybackView.PlaybackListener() {
                                                @Override
                                                public void onPlaybackFinished() {
                                                    eventBus.post(new PauseEvent());
                                                }
                                            });
                                        } else {
                                            return Task.forError(new IllegalStateException("Drawing is null"));
                                        }
                                        break;
                                    case MESSAGE_VIDEO:
                                        if (mVideo != null) {
                                            // Tapping toggles playback. Pausing seeks to 1 ms and
                                            // shows the play icon, and playing hides the icon and
                                            // starts the video.
                                            mContent.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    if (mVideo.isPlaying()) {
                                                        mVideo.pause();
                                                        mVideo.seekTo(1);
                                                        if (mPlayIcon != null)
                                                            mPlayIcon.setVisibility(View.VISIBLE);
                                                        eventBus.post(new PauseEvent());
                                                    } else {
                                                        eventBus.post(new PlayEvent());
                                                        if (mPlayIcon != null)
                                                            mPlayIcon.setVisibility(View.INVISIBLE);
                                                        mVideo.start();
                                                    }
                                                }
                                            });
                                            // Unlike the GIF case, the video does not start on its
                                            // own. Seeking to 1 ms shows a frame behind the play
                                            // icon until the user taps.
                                            mVideo.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                                @Override
                                                public void onPrepared(MediaPlayer mp) {
                                                    if (mVideo != null) {
                                                        mVideo.seekTo(1);
                                                    }
                                                    if (mPlayIcon != null) {
                                                        mPlayIcon.setVisibility(View.VISIBLE);
                                                    }
                                                }
                                            });
                                            // At the end the video rewinds to the same 1 ms frame,
                                            // shows the play icon again and posts PauseEvent so
                                            // listeners see it as stopped.
                                            mVideo.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                                @Override
                                                public void onCompletion(MediaPlayer mp) {
                                                    if (mVideo != null) {
                                                        mVideo.seekTo(1);
                                                    }
                                                    if (mPlayIcon != null) {
                                                        mPlayIcon.setVisibility(View.VISIBLE);
                                                    }
                                                    eventBus.post(new PauseEvent());
                                                }
                                            });
                                            mVideo.setVideoPath("file://" + file.getAbsolutePath());
                                        } else {
                                            return Task.forError(new IllegalStateException("Video player for video event is null"));
                                        }
                                        break;
                                }
                            } catch (Exception e) {
                                return Task.forError(e);
                            }
                            // Reached after the switch for every handled type, and also for any
                            // type the switch does not list.
                            return Task.forResult(null);
                        }
                    }, Task.UI_THREAD_EXECUTOR)
                    .continueWith(new Continuation<Void, Void>() {
                        // Runs whether the chain succeeded or failed, so the progress view is
                        // always hidden once loading ends.
                        @Override
                        public Void then(Task<Void> task) throws Exception {
                            if (mProgress != null) {
                                mProgress.setVisibility(View.INVISIBLE);
                            }
                            // The event is logged as text before the error so the failing item can
                            // be identified.
                            if (task.isFaulted()) {
                                Analytics.logMessage(String.format("Exception occurred when trying to display event: %s", chatEvent));
                                Analytics.logError(task.getError());
                                mDownloadFailed.setVisibility(View.VISIBLE);
                            }
                            return null;
                        }
                    });
        } else if (mDownloadFailed != null) {
            mDownloadFailed.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Marker event with no payload, posted when the content is tapped.
     */
    public static final class ContentClickEvent {}

    public static final class PlayEvent {}

    public static final class PauseEvent {}
}
