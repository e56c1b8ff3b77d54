/*
 * Shows one activity-book entry in a title-less dialog: a drawing played back, a still picture, or
 * a GIF entry shown either as an animated image or as a looping video. onActivityCreated injects
 * the repositories, onCreateView binds the views, and onResume runs a Bolts task chain. The chain
 * loads the entry, fetches its media file, shows the matching view, starts drawing playback and
 * finally settles the progress and error views. The chain's steps share state through the
 * fragment's message and messageType fields, which LoadEntryFile sets and the later steps read.
 * The FAB posts a PreviewEvent with the entry id and, for drawings, point and colour counts.
 */
package co.draverix.messenger.ui.activityBook;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import co.draverix.inbox_drawings.DrawingPlaybackView;
import co.draverix.messenger.data.entity.EventType;
import co.draverix.messenger.data.manager.FileManager;

import com.bumptech.glide.Glide;
import com.sprylab.android.widget.TextureVideoView;

import java.io.File;

import javax.inject.Inject;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import unnamed.Analytics;
import unnamed.ChatStateStore;
import unnamed.ChatSyncDependencies;
import unnamed.CursorFields;
import unnamed.Drawing;
import unnamed.GifUtils;
import unnamed.SettingsNode;
import bolts.Continuation;
import bolts.Task;
import de.greenrobot.event.EventBus;

public class ActivityBookPreviewDialogFragment extends DialogFragment {

    /**
     * Entry id, set only through newInstance; used by the load in onResume and carried in
     * PreviewEvent.
     */
    private String activityBookId;

    /**
     * Null until LoadEntryFile stores the loaded node on a background thread; RetryGifWithoutMp4
     * reads its media url again.
     */
    SettingsNode message;

    /**
     * Null until the load step runs, so a FAB tap before then adds no drawing counts; it selects
     * which view ShowMedia reveals.
     */
    EventType messageType;

    @InjectView(2131755223)
    DrawingPlaybackView mDrawing;

    @InjectView(2131755224)
    GifImageView mImage;

    @InjectView(2131755225)
    TextureVideoView mVideo;

    @InjectView(2131755222)
    FrameLayout mProgress;

    @InjectView(2131755226)
    View mError;

    @Inject
    public ChatSyncDependencies userProvider;

    @Inject
    public FileManager fileManager;

    @Inject
    public ChatStateStore activityBookRepository;

    @Inject
    public EventBus eventBus;

    public static ActivityBookPreviewDialogFragment newInstance(String activityBookId) {
        ActivityBookPreviewDialogFragment f = new ActivityBookPreviewDialogFragment();

        f.activityBookId = activityBookId;

        return f;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((ActivityBookActivity) getActivity()).getComponent().inject(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A window feature has to be requested before the dialog's content is set, which
        // DialogFragment does after onCreateDialog returns.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2130903073, container, false);

        ButterKnife.inject(this, view);

        mDrawing.setUseLegacyFormat(false);

        // Below Lollipop the FAB frame's bottom and right margins are zeroed; the params object is
        // changed in place before the first layout, and the cast assumes the parent supplies
        // margin params.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            View fabFrame = view.findViewById(2131755227);

            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) fabFrame.getLayoutParams();
            params.bottomMargin = 0;
            params.rightMargin = 0;
        }

        return view;
    }

    /**
     * In the chain, onSuccessTask and onSuccess steps are skipped when an earlier step faulted and
     * pass the fault on. continueWithTask and continueWith run either way, which is how
     * RetryGifWithoutMp4 sees a failed download and HideProgress always runs. The whole chain runs
     * again on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();

        // Load the entry and its media file in the background, then show it and hide the progress on the UI thread.
        activityBookRepository.loadNode(userProvider.getUserId(), activityBookId)
                .onSuccessTask(new LoadEntryFile(this), Task.BACKGROUND_EXECUTOR)
                .continueWithTask(new RetryGifWithoutMp4(this), Task.BACKGROUND_EXECUTOR)
                .onSuccessTask(new ShowMedia(this), Task.UI_THREAD_EXECUTOR)
                .onSuccess(new PlayDrawing(this), Task.UI_THREAD_EXECUTOR)
                .continueWith(new HideProgress(this));
    }

    @OnClick(2131755223)
    void onDrawingClicked() {
        // A tap during playback jumps to the finished drawing, and any other tap starts playback
        // from the beginning.
        if (mDrawing.playing) {
            mDrawing.skipToEnd();
        }
        else {
            mDrawing.play();
        }
    }

    @OnClick(2131755227)
    void onFabClicked() {
        // Stays empty for pictures, GIFs, and when the entry has not loaded yet.
        String drawingCounts = "";

        if (messageType == EventType.MESSAGE_DRAWING) {
            Drawing.Stats drawingInfo = mDrawing.getDrawingInfo();
            // A drawing with 120 points and 5 colours passes "-1", 120, 5; when getDrawingInfo
            // returns null, both counts become -1.
            drawingCounts = drawingInfo != null
                    ? Analytics.joinWithColons("-1", drawingInfo.pointCount, drawingInfo.colorCount)
                            : Analytics.joinWithColons("-1", -1, -1);
        }

        eventBus.post(new PreviewEvent(activityBookId, drawingCounts));
    }

    /**
     * Posted by onFabClicked; drawingInfo is the empty string for non-drawing entries.
     */
    public static final class PreviewEvent {
        String activityBookId;
        String drawingInfo;

        public PreviewEvent(String activityBookId, String drawingInfo) {
            this.activityBookId = activityBookId;
            this.drawingInfo = drawingInfo;
        }
    }

    private static final class LoadEntryFile implements Continuation {
        final ActivityBookPreviewDialogFragment fragment;

        LoadEntryFile(ActivityBookPreviewDialogFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * Runs on a background thread only after loadNode succeeded. For a GIF with media url
         * "abc" it requests "abc.mp4", while other types request "abc"; a null url becomes the
         * text "null". The returned task becomes the next step's input.
         */
        public final Object then(Task task) throws Exception {
            fragment.message = (SettingsNode) task.getResult();
            fragment.messageType = CursorFields.getEventType(fragment.message);
            String id = (new StringBuilder()).append(CursorFields.getMediaUrl(fragment.message)).append(fragment.messageType != EventType.MESSAGE_GIF ? "" : ".mp4").toString();
            return fragment.fileManager.getContentFile(id, "broadcast");
        }
    }

    private static final class RetryGifWithoutMp4
            implements Continuation {

        final ActivityBookPreviewDialogFragment fragment;

        RetryGifWithoutMp4(ActivityBookPreviewDialogFragment fragment) {
            this.fragment = fragment;
        }

        // Falls back to the file without the ".mp4" suffix when the GIF video could not be fetched.
        public final Object then(Task task) throws Exception {
            // A fault from loadNode also arrives here, but then messageType is still null, so the
            // fault passes through unchanged.
            if(task.isFaulted() && fragment.messageType == EventType.MESSAGE_GIF) {
                String mediaUrl = CursorFields.getMediaUrl(fragment.message);
                // The retry's task replaces the failed one, so its success or failure is what
                // later steps see.
                task = fragment.fileManager.getContentFile(mediaUrl, "broadcast");
            }
            return task;
        }
    }

    private static final class ShowMedia implements Continuation {
        final ActivityBookPreviewDialogFragment fragment;

        ShowMedia(ActivityBookPreviewDialogFragment fragment) {
            this.fragment = fragment;
        }

        public final Object then(Task task) throws Exception {
            // Runs on the UI thread. For drawings it returns loadDrawing's task, so PlayDrawing
            // waits until the drawing has loaded. For all other types it returns a finished null
            // task, and types other than picture and GIF show nothing.
            if (fragment.messageType == EventType.MESSAGE_DRAWING) {
                fragment.mDrawing.setVisibility(View.VISIBLE);
                task = fragment.mDrawing.loadDrawing(((File) task.getResult()).getAbsolutePath());
            } else {
                if (fragment.messageType == EventType.MESSAGE_PICTURE) {
                    fragment.mImage.setVisibility(View.VISIBLE);
                    // thumbnail(0.5F) shows a half-size version first while the full image loads.
                    Glide.with(fragment.getActivity()).load((File) task.getResult()).thumbnail(0.5F).into(fragment.mImage);
                } else
                if (fragment.messageType == EventType.MESSAGE_GIF) {
                    String path = ((File) task.getResult()).getAbsolutePath();
                    // Whether the fetched file is decoded as an animated GifDrawable or played as
                    // a video through mVideo depends only on GifUtils.isGifFile for its path.
                    if (GifUtils.isGifFile(path)) {
                        fragment.mImage.setVisibility(View.VISIBLE);
                        // Any exception thrown in this method faults the chain, so HideProgress
                        // then shows the error view.
                        GifDrawable gifDrawable = new GifDrawable(path);
                        fragment.mImage.setImageDrawable(gifDrawable);
                    } else {
                        fragment.mVideo.setVisibility(View.VISIBLE);
                        // The listeners are attached before setVideoPath, so the prepared,
                        // completion and error callbacks of this load are not missed.
                        fragment.mVideo.setOnPreparedListener(new StartWhenPrepared(this));
                        fragment.mVideo.setOnCompletionListener(new RestartWhenComplete(this));
                        fragment.mVideo.setOnErrorListener(new IgnoreError(this));
                        fragment.mVideo.setVideoPath((new StringBuilder()).append("file://").append(((File) task.getResult()).getAbsolutePath()).toString());
                    }
                }
                task = Task.forResult(null);
            }
            return task;
        }

        private static final class StartWhenPrepared implements
                MediaPlayer.OnPreparedListener {
            final ShowMedia owner;

            StartWhenPrepared(ShowMedia owner) {
                this.owner = owner;
            }

            public final void onPrepared(MediaPlayer mediaPlayer) {
                mediaPlayer.start();
            }
        }

        private static final class RestartWhenComplete implements
                MediaPlayer.OnCompletionListener {
            final ShowMedia owner;

            RestartWhenComplete(
                    ShowMedia owner) {
                this.owner = owner;
            }

            // Loop playback by restarting the video when it completes.
            public final void onCompletion(MediaPlayer mediaPlayer) {
                mediaPlayer.seekTo(0);
                mediaPlayer.start();
            }
        }

        private static final class IgnoreError
                implements MediaPlayer.OnErrorListener {

            final ShowMedia owner;

            IgnoreError(ShowMedia owner) {
                this.owner = owner;
            }

            public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                // Returning true reports the error as handled, so MediaPlayer does not go on to
                // call RestartWhenComplete. A playback error therefore leaves the video blank
                // without reaching the error view.
                return true;
            }
        }
    }

    private static final class PlayDrawing implements
            Continuation<Void, Object> {

        final ActivityBookPreviewDialogFragment fragment;

        PlayDrawing(ActivityBookPreviewDialogFragment fragment) {
            this.fragment = fragment;
        }

        public final Object then(Task<Void> task) throws Exception {
            // Runs only after ShowMedia's task succeeded, which for drawings means loadDrawing
            // finished.
            if (fragment.messageType == EventType.MESSAGE_DRAWING) {
                fragment.mDrawing.play();
            }
            return null;
        }
    }

    private static final class HideProgress implements Continuation {
        final ActivityBookPreviewDialogFragment fragment;

        HideProgress(ActivityBookPreviewDialogFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * Final step. Progress is always hidden (INVISIBLE). The error view becomes VISIBLE only when
         * task.isFaulted() is true.
         */
        public final Object then(Task task) throws Exception {
            // HideProgress has no executor of its own, so it runs where the previous UI-thread
            // step completed.
            fragment.mProgress.setVisibility(View.INVISIBLE);
            if (task.isFaulted()) {
                fragment.mError.setVisibility(View.VISIBLE);
            }
            return null;
        }
    }

}
