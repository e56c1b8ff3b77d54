/*
 * Hosts a drawing canvas on which the user sketches, optionally over a background picture, and
 * sends the result as an UploadRequest on the event bus. create stores the options. onStart then
 * waits for the canvas's first layout and does one of three things: offers the stored "spm" draft,
 * loads a given local drawing or content image, or runs the opening action for the mode. While the
 * fragment is resumed, user input arrives as event-bus events. These open the gallery, the web
 * image search, the camera or a file picker. A chosen picture passes through the confirmation view
 * before it becomes the canvas background. The gallery and confirmation panels slide in and out
 * through showView and hideView. onPause writes a draft when autoSave is on and no image was
 * loaded.
 */
package co.draverix.messenger.ui.spm;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import co.draverix.inbox_drawings.ExpandedDrawingCreationView;
import co.draverix.inbox_views.ImageConfirmationView;
import co.draverix.inbox_views.R;
import co.draverix.inbox_views.media.GalleryView;
import co.draverix.messenger.data.manager.FileManager;
import co.draverix.messenger.ui.activity.FrameActivity;
import co.draverix.messenger.ui.activity.base.InboxBaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.inject.Inject;

import unnamed.ActivityResultLauncher;
import unnamed.Analytics;
import unnamed.Analytics;
import bolts.Continuation;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.DialogAction;
import unnamed.DialogHelper;
import unnamed.Drawing;
import de.greenrobot.event.EventBus;
import unnamed.ImageUtils;
import unnamed.MediaUtils;
import unnamed.PresenceService;
import unnamed.TempFiles;
import bolts.Task;
import bolts.TaskCompletionSource;
import unnamed.BaseFragment;

public class SPMContentCreationFragment extends BaseFragment {

    /**
     * These request codes are passed to activityResults.startForResult, one for each external
     * activity launched below; the three values differ.
     */
    private static final int REQUEST_IMAGE_WEB_SEARCH = 9554;

    private static final int REQUEST_IMAGE_CAPTURE = 5555;

    private static final int REQUEST_IMAGE_LOAD = 5554;

    /**
     * Copies mode and finishOnClose out of the options and stores the content id and local path
     * that onStart checks to choose what to load. It turns on autoSave, so onPause may store a
     * draft. Everything is kept in plain fields rather than fragment arguments.
     */
    public static SPMContentCreationFragment create(final CreationOptions options,
            final String contentId, final String localPath, final String analyticsOrigin) {
        final SPMContentCreationFragment fragment = new SPMContentCreationFragment();
        fragment.mode = options.mode;
        fragment.finishOnClose = options.finishOnClose;
        fragment.contentId = contentId;
        fragment.localPath = localPath;
        fragment.autoSave = true;
        fragment.analyticsOrigin = analyticsOrigin;
        return fragment;
    }

    /**
     * mode picks the action that showTip runs first: 0 posts a fixed action id, 1 opens the web
     * image search, 2 opens the gallery without a slide, and any other value resets the canvas.
     * finishOnClose makes handleClose finish the activity instead of only hiding the gallery.
     */
    public static final class CreationOptions {

        public int mode;

        public boolean finishOnClose;

        private boolean initialized = false;

        private CreationOptions() {
        }

        public CreationOptions(final int mode) {
            this();
            this.mode = mode;
        }

        /**
         * Chains through the mode constructor, so both fields are set.
         */
        public CreationOptions(final int mode, final boolean finishOnClose) {
            this(mode);
            this.finishOnClose = finishOnClose;
        }
    }

    /**
     * Posted on the event bus once the send action has saved the drawing. It carries the saved
     * file, the drawing's width and height from its stats, and a summary joined from "-1", the
     * point count and the color count.
     */
    public static final class UploadRequest {

        File file;

        File previewFile;

        int width;

        int height;

        boolean saved = false;

        private String summary;

        public UploadRequest(final File file, final int width,
                final int height, final String summary) {
            this.file = file;
            previewFile = null;
            this.width = width;
            this.height = height;
            this.summary = summary;
        }
    }

    /**
     * Carries no data; its handler clears the canvas, shows the image options and hides the tool
     * tip.
     */
    public static final class ToolTipDismissed {

    }

    /**
     * Values for showView's animated argument; any other value matches neither case.
     */
    private static final int ANIMATED = 1;

    private static final int NOT_ANIMATED = 0;

    /**
     * Targets for showView and hideView. viewForTarget maps only these exact values to a view, so
     * adding them together does not select several panels.
     */
    private static final int SHOW_GALLERY = 1;

    private static final int SHOW_CANVAS = 2;

    private static final int SHOW_IMAGE_CONFIRM = 4;

    @InjectView(R.id.parentPanel)
    FrameLayout parent;

    @InjectView(R.id.drawing_creation_view)
    ExpandedDrawingCreationView mDrawingCanvas;

    @InjectView(R.id.gallery_view)
    GalleryView mMessagingGallery;

    @InjectView(R.id.image_confirmation_view)
    ImageConfirmationView mImageConfirmationView;

    @InjectView(R.id.tool_tip)
    View mToolTip;

    @InjectView(R.id.tool_tip_text)
    TextView mToolTipText;

    @InjectView(R.id.tool_tip_arrow)
    View mToolTipArrow;

    /**
     * Filled by setupPresenter through the kill-switch dialog's inject call.
     */
    @Inject
    public EventBus eventBus;

    @Inject
    public ActivityResultLauncher activityResults;

    @Inject
    public FileManager fileManager;

    /**
     * Used as a keyed store under the key "spm": contains tells whether a draft exists, getPath
     * gives its file path, and remove deletes it.
     */
    @Inject
    public PresenceService draftStore;

    /**
     * When localPath or contentId is set, onStart loads that file instead of offering the draft.
     * localPath wins and is loaded as a drawing; contentId is set as the background image. A
     * NewDrawingEvent clears both.
     */
    private String localPath;

    private String contentId;

    /**
     * Set once onStart has loaded a file. It stops onPause from writing a draft, and it makes
     * allowsDismissal ask before leaving unless saved is already set.
     */
    private boolean hasImage;

    /**
     * resetCanvas sets this to -1, so any later showTip takes the default branch. A cancelled web
     * search finishes the activity only while this is still 1.
     */
    int mode;

    private String analyticsOrigin;

    private boolean finishOnClose;

    private boolean autoSave;

    /**
     * Set when the user picks Leave in the leave dialog, so the back press posted right after it
     * is allowed through.
     */
    private boolean saved;

    /**
     * onPause sets this and onResume clears it. Because onStart runs before onResume, a start that
     * follows a stop still sees true and skips the draft dialog. Only the first start of a fresh
     * fragment, where it is false, shows that dialog.
     */
    private boolean paused;

    /**
     * Set when a web-search image has been applied. The next onStart that finds no paths and no
     * draft then skips showTip once and clears the flag.
     */
    boolean skipPrompt;

    @Override
    public final void setupPresenter() {
        ((SPMActivity) getActivity()).getKillSwitchDialog().inject(this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        final View v = inflater.inflate(2130903197, container, false);
        // Binds the annotated view fields through the generated injector; every field must exist
        // in the inflated layout.
        ButterKnife.inject(this, v);
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();

        // The event bus is handed to the child views here and taken back from the canvas in
        // onStop.
        mDrawingCanvas.setEventBus(eventBus);
        if (analyticsOrigin == null) {
            analyticsOrigin = "ActivityBook";
        }
        mDrawingCanvas.setAnalyticsOrigin(analyticsOrigin);
        mMessagingGallery.setEventBus(eventBus);
        mImageConfirmationView.setEventBus(eventBus);

        // Decide whether to show the draft load prompt.
        if (localPath == null && contentId == null) {
            if (draftStore.contains("spm")) {
                // Defers loading the draft until the canvas has been laid out. The listener
                // removes itself, so it loads only once.
                mDrawingCanvas.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

                    @Override
                    public void onLayoutChange(final View v, final int left, final int top,
                            final int right, final int bottom, final int oldLeft, final int oldTop,
                            final int oldRight, final int oldBottom) {
                        // Load a draft drawing.
                        final String draft = draftStore.getPath("spm");
                        mDrawingCanvas.loadDrawing(draft, false);
                        mDrawingCanvas.removeOnLayoutChangeListener(this);
                    }

                });

                // The positive button has no callback, so accepting simply keeps the draft that
                // the layout listener loads. The negative button deletes the draft, clears the
                // canvas and runs showTip(true).
                if (!paused) {
                    new MaterialDialog.Builder(getContext()).title(R.string.drawing_load_title)
                            .content(R.string.drawing_load_body).positiveText(R.string.drawing_load_positive)
                            .negativeText(R.string.drawing_load_negative)
                            .onNegative(new MaterialDialog.SingleButtonCallback() {

                                @Override
                                public void onClick(final MaterialDialog dialog,
                                        final DialogAction action) {
                                    draftStore.remove("spm");
                                    mDrawingCanvas.drawingCreation.clear();
                                    showTip(true);
                                }
                            }).show();
                }
            } else if (!skipPrompt) {
                showTip(false);
            } else {
                skipPrompt = false;
            }
        } else {
            // A file was given: on the canvas's next layout, it is fetched through fileManager and
            // then loaded as a drawing (local path) or set as the background (content id).
            mDrawingCanvas.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

                @Override
                public void onLayoutChange(final View v, final int left, final int top,
                        final int right, final int bottom, final int oldLeft, final int oldTop,
                        final int oldRight, final int oldBottom) {
                    final boolean localFlag = localPath != null;
                    final String path = localFlag ? localPath : contentId;
                    if (path != null) {
                        // Kept so the continuation can remove this listener; inside the
                        // Continuation, this refers to the continuation.
                        final View.OnLayoutChangeListener listener = this;
                        // onSuccess runs only if the fetch succeeds. On failure the listener stays
                        // attached, and a later layout change fetches again.
                        fileManager.getContentFile(path, null)
                                .onSuccess(new Continuation<File, Object>() {

                                    @Override
                                    public Object then(final Task<File> task) throws Exception {
                                        hasImage = true;
                                        final String path = task.getResult().getAbsolutePath();
                                        if (localFlag) {
                                            mDrawingCanvas.loadDrawing(path, false);
                                        } else {
                                            mDrawingCanvas.setBackgroundImage(path);
                                        }
                                        mDrawingCanvas.removeOnLayoutChangeListener(listener);
                                        return null;
                                    }
                                })
                                .continueWith(DialogHelper.dismissOnComplete(getContext(), R.string.loading));
                    } else {
                        mDrawingCanvas.removeOnLayoutChangeListener(this);
                    }
                }
            });
        }
    }

    /**
     * On the canvas's next layout, feeds the mode's opening action through the same handler that
     * the canvas buttons use, then removes itself. For example, mode 2 posts wizard_button_next
     * with animated false, so the gallery appears without sliding. enabled reaches only the
     * default branch, through resetCanvas.
     */
    private void showTip(final boolean enabled) {
        mDrawingCanvas.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

            @Override
            public void onLayoutChange(final View v, final int left, final int top, final int right,
                    final int bottom, final int oldLeft, final int oldTop, final int oldRight,
                    final int oldBottom) {
                switch (mode) {
                    case 0:
                        onEventMainThread(new ExpandedDrawingCreationView.ActionEvent(2131755939));
                        break;
                    case 1:
                        onEventMainThread(new ExpandedDrawingCreationView.ActionEvent(R.id.wizard_button_clear));
                        break;
                    case 2:
                        onEventMainThread(new ExpandedDrawingCreationView.ActionEvent(R.id.wizard_button_next,
                                false));
                        break;
                    default:
                        resetCanvas(enabled);
                        break;
                }

                mDrawingCanvas.removeOnLayoutChangeListener(this);
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        mDrawingCanvas.setEventBus(null);
    }

    /**
     * Registering here and unregistering in onPause means the onEventMainThread handlers run only
     * while the fragment is resumed.
     */
    @Override
    public void onResume() {
        super.onResume();
        eventBus.register(this);
        paused = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        eventBus.unregister(this);
        paused = true;

        // A draft is written only for a fragment made by create (autoSave), only when no file was
        // loaded, only when the store has a path, and only when the canvas has content. makeVoid
        // drops the save's result.
        if (autoSave && !hasImage) {
            final String draftPath = draftStore.getPath("spm");
            if (draftPath != null && mDrawingCanvas.drawingCreation.hasContent()) {
                mDrawingCanvas.saveDrawing(new File(draftPath)).makeVoid();
            } else {
                Task.forResult((Object) null);
            }
        }
    }

    /**
     * Returns true when the back press is consumed here. The checks run in order: an open
     * confirmation view is hidden, then an open gallery is closed, then a canvas with no image or
     * an already saved one lets dismissal through. Otherwise a dialog asks first. Its Leave button
     * sets saved and posts a new BackPressEvent, so the next call returns false.
     */
    @Override
    public final boolean allowsDismissal() {
        boolean handled = true;
        if (mImageConfirmationView.getVisibility() == View.VISIBLE) {
            hideView(SHOW_IMAGE_CONFIRM);
        } else if (mMessagingGallery.getVisibility() == View.VISIBLE) {
            handleClose();
        } else if (!hasImage || saved) {
            handled = false;
            Analytics.logEvent("Short_ID");
        } else {
            new MaterialDialog.Builder(getActivity())
                    .title(R.string.spm_leave_title)
                    .content(R.string.spm_leave_body)
                    .positiveText(R.string.leave)
                    .negativeText(R.string.stay)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {

                        @Override
                        public void onClick(final MaterialDialog dialog, final DialogAction action) {
                            saved = true;
                            Analytics.logEvent("Short_ID");
                            eventBus.post(new InboxBaseActivity.BackPressEvent());
                        }
                    })
                    .show();
        }
        return handled;
    }

    private void handleClose() {
        if (finishOnClose) {
            // finish activity
            getActivity().finish();
        } else {
            // hide gallery in this fragment
            hideView(SHOW_GALLERY);
        }
    }

    /**
     * Shows the canvas image options. Setting mode to -1 makes any later showTip take the default
     * branch instead of repeating the opening action.
     */
    private void resetCanvas(final boolean enabled) {
        mDrawingCanvas.showImageOptions(enabled);
        // reset mode
        mode = -1;
    }

    /**
     * Deletes the stored draft and forgets the source paths, so a later onStart takes the
     * new-drawing branch.
     */
    public void onEventMainThread(final ExpandedDrawingCreationView.NewDrawingEvent event) {
        draftStore.remove("spm");

        // Make sure that we clear any cached paths for the source image.
        contentId = localPath = null;
    }

    /**
     * Only the first selection is shown for confirmation.
     */
    public void onEventMainThread(final GalleryView.PictureSelection event) {
        showImage(event.getSelections().get(0));
    }

    private void showImage(final String path) {
        showView(SHOW_IMAGE_CONFIRM, ANIMATED);
        mImageConfirmationView.setImagePath(path);
    }

    /**
     * Both panels slide away before the accepted picture becomes the canvas background.
     */
    public void onEventMainThread(final ImageConfirmationView.PictureAccepted event) {
        hideView(SHOW_GALLERY);
        hideView(SHOW_IMAGE_CONFIRM);
        applyBackgroundImage(event.getPath());
    }

    public void onEventMainThread(final ImageConfirmationView.PictureDenied event) {
        hideView(SHOW_IMAGE_CONFIRM);
    }

    /**
     * Clearing finishOnClose means that closing the gallery afterwards only hides it. Existing
     * strokes are cleared before the new background is set.
     */
    private void applyBackgroundImage(final String path) {
        finishOnClose = false;
        mDrawingCanvas.hideImageOptions(true);
        mDrawingCanvas.drawingCreation.clear();
        mDrawingCanvas.setBackgroundImage(path);
    }

    /**
     * Returns null for any value other than SHOW_GALLERY, SHOW_CANVAS or SHOW_IMAGE_CONFIRM.
     */
    private View viewForTarget(final int target) {
        View v = null;
        switch (target) {
            case SHOW_GALLERY:
                v = mMessagingGallery;
                break;
            case SHOW_CANVAS:
                v = mDrawingCanvas;
                break;
            case SHOW_IMAGE_CONFIRM:
                v = mImageConfirmationView;
                break;
        }

        return v;
    }

    /**
     * Returns a completed task at once if the view is already visible. NOT_ANIMATED places the
     * view at its resting position and completes immediately. ANIMATED places it one
     * fragment-height below and slides it to 0 over 400 ms, completing when the slide ends.
     */
    private Task<Void> showView(final int targets, final int animated) {
        final View v = viewForTarget(targets);
        if (v.getVisibility() == View.VISIBLE) {
            return Task.forResult((Void) null);
        }
        final TaskCompletionSource source = new TaskCompletionSource();
        switch (animated) {
            case NOT_ANIMATED:
                // No need for an animation, just set the translation and
                // visibility.
                v.setTranslationY(0.0f);
                v.setTranslationX(0.0f);
                v.setVisibility(View.VISIBLE);
                source.setResult(null);
                break;
            case ANIMATED:
                // Instant set to keep the Y out of frame.
                v.setTranslationY(getView().getHeight());
                v.setVisibility(View.VISIBLE);

                // Now animate back to y = 0 pos.
                ViewCompat.animate(v)
                        .translationY(0.0f)
                        .setDuration(400L)
                        .setInterpolator(new DecelerateInterpolator(2.0f))
                        .withEndAction(new Runnable() {

                            @Override
                            public void run() {
                                source.setResult(null);
                            }
                        });
                break;
        }
        return source.getTask();
    }

    /**
     * Returns a completed task if the view is not visible. Otherwise it slides the view down by
     * its own height over 400 ms and completes when the slide ends. The translation is left in
     * place; showView resets it.
     */
    private Task<Void> hideView(final int targets) {
        final View v = viewForTarget(targets);
        if (v.getVisibility() != View.VISIBLE) {
            return Task.forResult((Void) null);
        }
        final TaskCompletionSource source = new TaskCompletionSource();
        ViewCompat.animate(v)
                .translationY(v.getHeight())
                .setDuration(400L)
                .setInterpolator(new AccelerateInterpolator(2.0f))
                .withEndAction(new Runnable() {

                    @Override
                    public void run() {
                        // Hide the view once it has slid out; the gallery is
                        // removed from the layout entirely.
                        v.setVisibility(View.INVISIBLE);
                        // Only the gallery is set to GONE after it hides; the other panels stay
                        // INVISIBLE.
                        if (v == mMessagingGallery) {
                            mMessagingGallery.setVisibility(View.GONE);
                        }
                        source.setResult(null);
                    }
                });
        return source.getTask();
    }

    /**
     * Handles canvas actions. One fixed id posts a back press. wizard_button_next shows the
     * gallery, with a slide if the event asks for one. wizard_button_clear runs the web image
     * search. inbox_action_send saves the drawing and posts an UploadRequest.
     */
    public void onEventMainThread(final ExpandedDrawingCreationView.ActionEvent event) {
        switch (event.action) {
            case 22:
                eventBus.post(new InboxBaseActivity.BackPressEvent());
                break;
            case R.id.wizard_button_next:
                if (event.animated) {
                    showView(SHOW_GALLERY, ANIMATED);
                } else {
                    showView(SHOW_GALLERY, NOT_ANIMATED);
                }
                break;
            case R.id.wizard_button_clear:
                // Bridges the activity-result callback into a Task. An OK result gives the picture
                // URI, and any other result cancels the task.
                final TaskCompletionSource<String> source = new TaskCompletionSource();
                final Intent intent = new Intent(activityResults.activity, FrameActivity.class);
                intent.putExtra("location", "ImageWebSearchFragment");
                activityResults.startForResult(intent, REQUEST_IMAGE_WEB_SEARCH,
                        new ActivityResultLauncher.OnResultListener() {

                            @Override
                            public void onResult(final int resultCode, final Intent data) {
                                switch (resultCode) {
                                    case Activity.RESULT_OK:
                                        source.setResult(data.getExtras()
                                                .getString("iwsf_picture_uri"));
                                        co.draverix.analytics.Analytics.putProperty("Image_Type", (Object) "Web");
                                        break;
                                    default:
                                        source.setCancelled();
                                        break;
                                }
                            }
                        });
                // A picked picture becomes the background, and the next onStart skips its opening
                // action. A cancel finishes the activity only while mode is 1. For example, a
                // fragment created in mode 1 opens the search from showTip; if the user backs out,
                // the result is not OK, the task is cancelled, and the activity finishes.
                source.getTask().continueWith(new Continuation<String, Object>() {

                    @Override
                    public Object then(final Task<String> task) throws Exception {
                        if (!task.isCancelled()) {
                            final String path = task.getResult();
                            skipPrompt = true;
                            applyBackgroundImage(path);
                        } else {
                            if (mode == 1) {
                                getActivity().finish();
                            }
                        }
                        return null;
                    }
                });
                break;

            case R.id.inbox_action_send:
                // The drawing is written to a new ".ibdr" temp file in the app's external pictures
                // directory. That file becomes the UploadRequest's file.
                final File file = TempFiles.createTempFile(getContext()
                        .getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                        ".ibdr");
                mDrawingCanvas.saveDrawing(file)
                        .onSuccess(new Continuation<Drawing.Stats, Object>() {

                            @Override
                            public Object then(final Task<Drawing.Stats> task) throws Exception {
                                final Drawing.Stats stats = task.getResult();
                                final String summary = Analytics.joinWithColons(new Object[]{"-1",
                                        stats.pointCount, stats.colorCount});
                                eventBus.post(new UploadRequest(file, stats.width, stats.height,
                                        summary));
                                return null;
                            }
                        })
                        .continueWith(DialogHelper.dismissOnComplete(getContext(), R.string.working));
                break;
        }
    }

    /**
     * Button 1 takes a camera photo and button 2 picks an image file. Both lead to the
     * confirmation view. Button 0 closes the gallery through handleClose.
     */
    public void onEventMainThread(final GalleryView.GalleryControlClicked event) {
        switch (event.getButtonId()) {
            case 1:
                // The camera app writes its photo to this file through EXTRA_OUTPUT, so the parent
                // directories must exist before it is launched.
                final File file = FileManager.createTempFileInShared();
                MediaUtils.ensureParentDirs(file);
                final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                activityResults.startForResult(intent, REQUEST_IMAGE_CAPTURE,
                        new ActivityResultLauncher.OnResultListener() {

                            @Override
                            public void onResult(final int resultCode, final Intent data) {
                                if (resultCode == Activity.RESULT_OK) {
                                    showImage(file.getAbsolutePath());
                                }
                            }
                        });
                break;

            case 2:
                // Asks for any image that can be opened as a stream and is on the device.
                final Intent load = new Intent(Intent.ACTION_GET_CONTENT);
                // Make sure this is a local file (not on GDrive).
                load.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
                load.addCategory(Intent.CATEGORY_OPENABLE);
                load.setType("image/*");
                activityResults.startForResult(load, REQUEST_IMAGE_LOAD,
                        new ActivityResultLauncher.OnResultListener() {

                            @Override
                            public void onResult(final int resultCode, final Intent intent) {
                                if (resultCode == Activity.RESULT_OK) {
                                    try {
                                        final File file = TempFiles.createTempFile(
                                                getContext().getExternalFilesDir(
                                                        Environment.DIRECTORY_PICTURES),
                                                ".photo");
                                        // The picked content is copied into a new ".photo" temp
                                        // file before being shown. The nested finally blocks close
                                        // the output before the input, and they close the input
                                        // even if opening the output fails.
                                        final InputStream in = getActivity()
                                                .getContentResolver()
                                                .openInputStream(intent.getData());
                                        try {
                                            final OutputStream out = new FileOutputStream(file);
                                            try {
                                                ImageUtils.copyStream(in, out);
                                            } finally {
                                                out.close();
                                            }
                                        } finally {
                                            in.close();
                                        }
                                        showImage(file.getAbsolutePath());
                                    } catch (final IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
                break;
            case 0:
                handleClose();
                break;
        }
    }

    /**
     * Clears the canvas and shows the image options with mode reset. Any running animation on the
     * tool tip is cancelled before the tip is hidden, so that animation cannot change the view
     * after the hide.
     */
    public void onEventMainThread(final ToolTipDismissed event) {
        mDrawingCanvas.drawingCreation.clear();
        resetCanvas(true);
        ViewCompat.animate(mToolTip).cancel();
        mToolTip.setVisibility(View.GONE);
    }

}
