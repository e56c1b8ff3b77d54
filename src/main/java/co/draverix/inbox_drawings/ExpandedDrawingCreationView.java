/*
 * A full-screen drawing editor that combines the canvas, a colour picker, a zoom slider, camera
 * and image-crop controls, a toolbar with a send action, and an overlay for choosing a blank,
 * gallery or web background. The constructor inflates the layout and routes option taps through
 * two shared click listeners. These listeners drive DrawingCreationView and ZoomView, record
 * analytics, and post ActionEvent or NewDrawingEvent on the EventBus. Colour, undo/redo, pinch and
 * zoom events come back through the onEventMainThread handlers once setEventBus has registered the
 * view. Whether the overlay is visible decides the title text and whether send can show, and
 * bottomUi slides out of view during camera and crop and back afterwards. loadDrawing and
 * saveDrawing report completion through bolts Tasks.
 */
package co.draverix.inbox_drawings;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;

import co.draverix.inbox_views.CameraView;
import co.draverix.messenger.R;
import co.draverix.analytics.Analytics;
import bolts.Continuation;
import com.afollestad.materialdialogs.MaterialDialog;
import unnamed.Drawing;
import de.greenrobot.event.EventBus;
import unnamed.MenuIcons;
import unnamed.PermissionUtils;
import unnamed.Stopwatch;
import unnamed.TempFiles;
import bolts.Task;

/**
 * Implements the SeekBar listener itself so that zoom-bar drags reach onProgressChanged and the
 * tracking callbacks, which show and hide the zoom UI.
 */
public class ExpandedDrawingCreationView extends FrameLayout implements SeekBar.OnSeekBarChangeListener {

    /**
     * Stays null until setEventBus supplies a bus; the delete, navigation, send and image-option
     * handlers post through it, so a bus must be set before they run.
     */
    EventBus eventBus;
    private ColorSelectionView colorSelection;
    public DrawingCreationView drawingCreation;
    private Toolbar toolbar;
    private TextView titleText;
    private View zoomUi;
    ZoomView zoomView;
    private SeekBar zoomBar;

    // Ui items set as visible/hidden/enabled/disabled
    private View clearImageOption;
    private ImageView undoButton;
    private ImageView redoButton;
    private View cameraOption;
    private View cameraTake;
    private View cameraFlip;

    private View imageCropOption;
    private View deleteOption;
    private View cameraCancel;
    private View galleryOption;
    private View webOption;
    private View blankOption;
    private View imageOptions;

    // accessible helper views
    View bottomUi;
    View cameraControls;
    View imageCropUi;

    /**
     * Holds the canvas title; it is written to titleText directly only while the overlay is
     * invisible, and hideImageOptions restores it from here.
     */
    private String title;
    private Drawable undoIcon;
    private Drawable redoIcon;
    /**
     * Tint used for undo/redo icons when their count is non-zero; inactiveColor is used when the
     * count is zero.
     */
    private int activeColor;
    private int inactiveColor;
    /**
     * Sent as the "Origin" argument with every analytics event this view fires, and passed down to
     * the canvas view.
     */
    String analyticsOrigin;

    /**
     * Shown only when the canvas has content (updateSendVisibility), but forced hidden while the
     * background overlay or the camera viewfinder is up.
     */
    MenuItem sendMenuItem;
    /**
     * True while zoomUi sits at translation 0; it stops showZoomUi from restarting the slide-in
     * and lets the hide runnable skip work when already hidden.
     */
    private boolean zoomUiVisible;
    /**
     * Slides zoomUi down by its own height, which moves it out of view; showZoomUi and
     * onStopTrackingTouch post it with an 800 ms delay.
     */
    private Runnable hideZoomUiRunnable = new Runnable() {
        @Override
        public void run() {
            if (zoomUiVisible) {
                zoomUiVisible = false;
                ViewCompat.animate(zoomUi).translationY(zoomUi.getHeight());
            }
        }
    };

    public ExpandedDrawingCreationView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(
                R.layout.view_drawing_creation_expanded, this);

        // setup drawing view
        colorSelection = (ColorSelectionView) findViewById(
                R.id.inbox_drawing_color_select);
        colorSelection.setColors(getResources().getIntArray(
                R.array.colors_drawing));

        drawingCreation = (DrawingCreationView) findViewById(
                R.id.inbox_drawing_creation);
        // Starts the brush with the picker's current colour, so the canvas and picker agree before
        // any SelectedColorEvent arrives.
        drawingCreation.setBrush(0, colorSelection.getCurrentColor());

        bottomUi = findViewById(R.id.inbox_drawing_ui_bottom);
        imageCropUi = findViewById(R.id.inbox_drawing_ui_image_crop);
        cameraControls = findViewById(R.id.inbox_drawing_camera_controls);
        zoomView = (ZoomView) findViewById(R.id.inbox_drawing_zoom);
        toolbar = (Toolbar) findViewById(R.id.inbox_drawing_toolbar);
        titleText = (TextView) findViewById(R.id.drawing_title);
        zoomUi = findViewById(R.id.inbox_drawing_zoom_ui);
        zoomBar = (SeekBar) findViewById(R.id.inbox_drawing_zoom_bar);
        // Registers this view as the bar's listener so that dragging the bar zooms the canvas.
        zoomBar.setOnSeekBarChangeListener(this);

        // only show the compat divider in old versions
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            findViewById(R.id.inbox_drawing_compat_divider).setVisibility(VISIBLE);
        }

        // setup ui controls
        clearImageOption = findViewById(R.id.inbox_drawing_option_clear_image);
        undoButton = (ImageView) findViewById(R.id.inbox_drawing_option_undo);
        redoButton = (ImageView) findViewById(R.id.inbox_drawing_option_redo);

        imageCropOption = findViewById(R.id.inbox_drawing_option_image_crop);
        deleteOption = findViewById(R.id.inbox_drawing_option_delete);

        cameraOption = findViewById(R.id.inbox_drawing_option_camera);
        cameraTake = findViewById(R.id.inbox_drawing_camera_take);
        cameraFlip = findViewById(R.id.inbox_drawing_camera_flip);
        cameraCancel = findViewById(R.id.inbox_drawing_camera_cancel);

        activeColor = getResources().getColor(R.color.fuchsia);
        inactiveColor = getResources().getColor(R.color.messaging_gray);
        // The drawables are wrapped once here so that the UndoRedoState handler can recolour these
        // exact icons with DrawableCompat.setTint.
        undoIcon = DrawableCompat.wrap(undoButton.getDrawable());
        redoIcon = DrawableCompat.wrap(redoButton.getDrawable());

        // set listeners for option buttons
        final View cropAccept = findViewById(
                R.id.inbox_drawing_option_image_crop_accept);
        final View cropCancel = findViewById(
                R.id.inbox_drawing_option_image_crop_cancel);
        // One listener serves all canvas and camera controls and dispatches on the tapped view's
        // id; an id that matches no branch is accepted and does nothing.
        final OnClickListener optionClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.inbox_drawing_option_clear_image) {
                    MaterialDialog.Builder loseChangesBuilder = new MaterialDialog.Builder(getContext());
                    loseChangesBuilder
                            .title(R.string.drawing_clear_image_title)
                            .content(R.string.drawing_clear_image_body)
                            .positiveText(R.string.dialog_remove_image_right_cta)
                            .negativeText(R.string.dialog_remove_image_left_cta)
                            .callback(new MaterialDialog.ButtonCallback() {
                                @Override
                                public void onPositive(MaterialDialog dialog) {
                                    // The String cast picks the String overload of
                                    // setBackgroundImage and clears the image.
                                    // updateOptionVisibility then hides crop and clear and shows
                                    // the camera option again.
                                    drawingCreation.setBackgroundImage((String) null);
                                    updateOptionVisibility();
                                    Analytics.trackEventWithArgs(
                                            "Canvas_RemoveImagePopUp_Remove",
                                            "Origin",
                                            analyticsOrigin);
                                }

                                @Override
                                public void onNegative(MaterialDialog dialog) {
                                    Analytics.trackEventWithArgs(
                                            "Canvas_RemoveImagePopUp_Cancel",
                                            "Origin",
                                            analyticsOrigin);
                                }
                            })
                            .show();
                    // This is recorded as soon as the dialog opens, before the user picks either
                    // button.
                    Analytics.trackEventWithArgs("Canvas_RemoveImage_Tapped", "Origin", analyticsOrigin);
                } else if(v.getId() == R.id.inbox_drawing_option_image_crop) {
                    // Entering crop switches the canvas to mode -1 and turns off ZoomView
                    // interception so gestures reach the image. It also reveals the crop bar and
                    // slides bottomUi down by its height; endImageCrop reverses each of these
                    // steps.
                    drawingCreation.setMode(-1, false);
                    zoomView.setInterceptEnabled(false);
                    imageCropUi.setVisibility(VISIBLE);
                    ViewCompat.animate(bottomUi).translationY(bottomUi.getHeight());
                    Analytics.trackEventWithArgs(
                            "Canvas_ScaleImage_Tapped",
                            "Origin",
                            analyticsOrigin,
                            "Image_Type",
                            Analytics.getProperty("Image_Type"));
                } else if (v.getId() == R.id.inbox_drawing_option_image_crop_accept) {
                    endImageCrop(false);
                    // The scale is read back from a shared analytics property. A missing value or
                    // any value up to 1.0 reports "Smaller", so 1.25 gives "Bigger" and 1.0 gives
                    // "Smaller".
                    Float scale = (Float) Analytics.getProperty("drawingCreationImageScale");
                    Analytics.trackEventWithArgs(
                            "Canvas_ScaleImage_Accepted",
                            "Origin",
                            analyticsOrigin,
                            "Image_Type",
                            Analytics.getProperty("Image_Type"),
                            "Final_Scale",
                            scale != null && scale > 1.0 ? "Bigger" : "Smaller");
                } else if(v.getId() == R.id.inbox_drawing_option_image_crop_cancel) {
                    endImageCrop(true);
                    Analytics.trackEventWithArgs(
                            "Canvas_ScaleImage_Canceled",
                            "Origin",
                            analyticsOrigin,
                            "Image_Type",
                            Analytics.getProperty("Image_Type"));
                } else if (v.getId() == R.id.inbox_drawing_option_delete) {
                    MaterialDialog.Builder loseChangesBuilder = new MaterialDialog.Builder(getContext());
                    loseChangesBuilder
                            .title(R.string.drawing_new_title)
                            .content(R.string.drawing_new_body)
                            .positiveText(R.string.dialog_new_drawing_right_cta)
                            .negativeText(R.string.dialog_new_drawing_left_cta)
                            .callback(new MaterialDialog.ButtonCallback() {
                                @Override
                                public void onPositive(MaterialDialog dialog) {
                                    // After confirmation the canvas is cleared, the background
                                    // overlay slides back in, and listeners learn of the reset
                                    // through NewDrawingEvent.
                                    drawingCreation.clear();
                                    showImageOptions(true);
                                    eventBus.post(new NewDrawingEvent());
                                }
                            })
                            .show();
                    Analytics.trackEventWithArgs("Canvas_NewCanvas_Tapped", "Origin", analyticsOrigin);
                } else if (v.getId() == R.id.inbox_drawing_option_camera) {

                    // The cast requires this view to be hosted directly by an Activity context;
                    // the continuation runs when the permission request finishes.
                    PermissionUtils.requestPermission((Activity) getContext(),
                            Manifest.permission.CAMERA).continueWith(new Continuation<Void, Task<Void>>() {
                        @Override
                        public Task<Void> then(Task<Void> task) throws Exception {
                            // A faulted task means the camera permission was not granted; only the
                            // snackbar is shown and the canvas mode is left as it was.
                            if (task.isFaulted()) {
                                // didn't get permission
                                PermissionUtils.showPermissionSnackbar(
                                        R.string.permission_rational_camera,
                                        ExpandedDrawingCreationView.this);
                            } else {
                                Analytics.trackEventWithArgs(
                                        "Canvas_Camera_Tapped",
                                        "Origin",
                                        analyticsOrigin);
                                Analytics.trackEventWithArgs(
                                        "Canvas_CameraViewfinder_Viewed",
                                        "Origin",
                                        analyticsOrigin);
                                // The mode is switched before the initialization check; the
                                // viewfinder controls appear only when the camera reports it was
                                // initialized, otherwise only a toast is shown.
                                drawingCreation.setMode(-3, false);
                                if (drawingCreation.camera.wasInitialized()) {
                                    sendMenuItem.setVisible(false);
                                    // Resetting to an identity matrix removes any zoom or pan, so
                                    // the preview fills the view unscaled while canvas
                                    // interception is off.
                                    zoomView.imageMatrix = new Matrix();
                                    zoomView.applyMatrix(zoomView.imageMatrix);
                                    zoomView.setInterceptEnabled(false);
                                    cameraControls.setVisibility(VISIBLE);
                                    ViewCompat.animate(bottomUi).translationY(bottomUi.getHeight());
                                } else {
                                    Toast.makeText(getContext(),
                                            R.string.camera_preview_error,
                                            Toast.LENGTH_LONG).show();
                                }
                            }
                            return null;
                        }
                    });
                } else if (v.getId() == R.id.inbox_drawing_camera_take) {
                    Analytics.trackEventWithArgs(
                            "Canvas_CameraViewfinder_PhotoTaken",
                            "Origin",
                            analyticsOrigin,
                            "Camera_Selected",
                            drawingCreation.getCameraString());
                    // The photo goes to a new temporary jpg in the cache directory, and that
                    // file's path becomes the background once onPicture fires.
                    final File file = TempFiles.createTempFile(getContext().getCacheDir(), "jpg");
                    drawingCreation.getCamera().takePhoto(file, new CameraView.PhotoCallbacks() {
                        @Override
                        public void onShutter() {

                        }

                        @Override
                        public void onPicture() {
                            // This first restores the controls and mode -2 through
                            // hideCameraControls, then loads the photo as background, which also
                            // hides the overlay and refreshes the option and send states.
                            hideCameraControls();
                            setBackgroundImage(file.getAbsolutePath());
                            drawingCreation.setMode(-2, false);
                        }
                    });
                } else if (v.getId() == R.id.inbox_drawing_camera_flip) {
                    drawingCreation.getCamera().flipCamera();
                } else if (v.getId() == R.id.inbox_drawing_camera_cancel) {
                    Analytics.trackEventWithArgs(
                            "Canvas_CameraViewfinder_Cancel",
                            "Origin",
                            analyticsOrigin);
                    hideCameraControls();
                }
            }
        };
        clearImageOption.setOnClickListener(optionClickListener);
        imageCropOption.setOnClickListener(optionClickListener);
        deleteOption.setOnClickListener(optionClickListener);
        cameraOption.setOnClickListener(optionClickListener);
        cameraTake.setOnClickListener(optionClickListener);
        cameraFlip.setOnClickListener(optionClickListener);
        cameraCancel.setOnClickListener(optionClickListener);
        // The controls container gets the same listener; its id matches no branch, but being
        // clickable it consumes taps so that they do not reach the canvas below.
        cameraControls.setOnClickListener(optionClickListener);
        cropAccept.setOnClickListener(optionClickListener);
        cropCancel.setOnClickListener(optionClickListener);
        // The clear option starts GONE and appears only once a background exists, through
        // updateOptionVisibility or hideImageOptions.
        clearImageOption.setVisibility(GONE);

        // attach undo/redo listeners
        undoButton.setOnTouchListener(drawingCreation.createUndoRedoTouchListener(0));
        redoButton.setOnTouchListener(drawingCreation.createUndoRedoTouchListener(1));

        // set up toolbar
        toolbar.setNavigationOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back first closes the camera viewfinder if it is open. Otherwise it posts
                // ActionEvent(22) and logs an event whose name depends on whether the background
                // overlay is showing.
                if (cameraControls.getVisibility() == VISIBLE) {
                    hideCameraControls();
                } else {
                    eventBus.post(new ActionEvent(22));
                    if (imageOptions.getVisibility() == View.VISIBLE) {
                        Analytics.trackEventWithArgs(
                                "DrawingOptions_Cancel_Tapped",
                                "Origin",
                                analyticsOrigin);
                    } else {
                        Analytics.trackEventWithArgs("Canvas_Cancel_Tapped", "Origin", analyticsOrigin);
                    }
                }
            }
        });

        toolbar.inflateMenu(R.menu.inbox_action_send);
        sendMenuItem = toolbar.getMenu().findItem(R.id.inbox_action_send);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.inbox_action_send) {
                    // The menu item id itself is posted as the action, for whoever listens on the
                    // bus.
                    eventBus.post(new ActionEvent(R.id.inbox_action_send));
                    Analytics.trackEventWithArgs("Canvas_SendDrawing_Tapped", "Origin", analyticsOrigin);
                    return true;
                }
                return false;
            }
        });
        MenuIcons.tintMenuItem(toolbar.getMenu(), R.id.inbox_action_send,
                getResources().getColor(R.color.white));

        // set up image option listeners
        imageOptions = findViewById(R.id.inbox_drawing_image_options);
        galleryOption = findViewById(R.id.inbox_drawing_image_option_gallery);
        webOption = findViewById(R.id.inbox_drawing_image_options_web);
        blankOption = findViewById(R.id.inbox_drawing_image_options_blank);
        final OnClickListener imageOptionClickListener = new OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Blank only dismisses the overlay. Gallery posts its id only after storage
                // permission is granted. Any other option, the web one, posts its id straight
                // away.
                if (v.getId() == R.id.inbox_drawing_image_options_blank) {
                    Analytics.putProperty("Forward_Source", "BlankCanvas");
                    hideImageOptions(true);
                } else if (v.getId() == R.id.inbox_drawing_image_option_gallery) {
                    PermissionUtils.requestPermission((Activity) getContext(),
                            Manifest.permission.READ_EXTERNAL_STORAGE)
                            .continueWith(new Continuation<Void, Task<Void>>() {
                        @Override
                        public Task<Void> then(Task<Void> task) throws Exception {
                            if (task.isFaulted()) {
                                // didn't get permission
                                PermissionUtils.showPermissionSnackbar(
                                        R.string.permission_rational_photos,
                                        ExpandedDrawingCreationView.this);
                            } else {
                                Analytics.putProperty("Forward_Source", "Gallery");
                                // The tapped view's id is reused as the ActionEvent action, so
                                // listeners tell gallery from web by id.
                                eventBus.post(new ActionEvent(v.getId()));
                            }
                            return null;
                        }
                    });
                } else {
                    Analytics.putProperty("Forward_Source", "Web");
                    eventBus.post(new ActionEvent(v.getId()));
                }
                // The event name is chosen after the branch above, so the gallery tap is logged at
                // once even while the permission prompt is still pending; only the blank choice
                // drops "Image_Type".
                String eventTitle = null;
                if (v.getId() == R.id.inbox_drawing_image_options_blank) {
                    eventTitle = "DrawingOptions_BlankCanvas_Tapped";
                    Analytics.removeProperty("Image_Type");
                } else if (v.getId() == R.id.inbox_drawing_image_option_gallery) {
                    eventTitle = "DrawingOptions_Gallery_Tapped";
                } else if (v.getId() == R.id.inbox_drawing_image_options_web) {
                    eventTitle = "DrawingOptions_WebSearch_Tapped";
                }
                Analytics.trackEventWithArgs(
                        eventTitle,
                        "Is_Overlay",
                        "True",
                        "Origin",
                        analyticsOrigin);
            }
        };
        galleryOption.setOnClickListener(imageOptionClickListener);
        webOption.setOnClickListener(imageOptionClickListener);
        blankOption.setOnClickListener(imageOptionClickListener);
        // A click listener makes the overlay consume touches, so taps on its empty areas do not
        // reach the canvas behind it.
        imageOptions.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // noop - needed to block touch events
            }
        });

        // The initial state: send visibility follows existing content, the canvas enters mode -2,
        // and the title is the draw string (applied only while the overlay is invisible).
        updateSendVisibility();
        drawingCreation.setMode(-2, false);
        setTitle(context.getString(R.string.drawing_draw_title));
    }

    /**
     * A non-null bus is stored and registered at most once, guarded by isRegistered, and is then
     * handed to the colour picker, canvas and zoom view so that their events reach the handlers
     * here. A null argument only unregisters this view from its current bus, and the child views
     * are left as they were.
     */
    public void setEventBus(EventBus eventBus) {
        if (eventBus == null) {
            if (this.eventBus != null && this.eventBus.isRegistered(this)) {
                this.eventBus.unregister(this);
            }
        } else {
            this.eventBus = eventBus;
            if (!this.eventBus.isRegistered(this)) {
                this.eventBus.register(this);
            }
            this.colorSelection.setEventBus(eventBus);
            this.drawingCreation.setEventBus(eventBus);
            this.zoomView.setEventBus(eventBus);
        }
    }

    /**
     * The title is always remembered. It is shown only when the overlay is invisible; otherwise
     * the overlay keeps its own title until hideImageOptions restores this one.
     */
    public void setTitle(String title) {
        this.title = title;
        if (imageOptions.getVisibility() == View.INVISIBLE) {
            titleText.setText(title);
        }
    }

    /** Shows or hides the background options (blank, gallery, web) at once, without animation. */
    public void setToolsVisible(boolean visible) {
        if (visible) {
            showImageOptions(false);
        } else {
            hideImageOptions(false);
        }
    }

    public void setToolbarColor(int color) {
        toolbar.setBackgroundColor(color);
    }

    /**
     * Sets an analytics string that will be attached to all analytics events fired by this view.
     *
     * @param analyticsOrigin An analytics tag.
     */
    public void setAnalyticsOrigin(String analyticsOrigin) {
        // The canvas view gets the same origin, so events fired from there carry the same tag.
        this.analyticsOrigin = analyticsOrigin;
        drawingCreation.setAnalyticsOrigin(analyticsOrigin);
    }

    /**
     * Updates the status of the option buttons
     */
    public final void updateOptionVisibility() {
        // A background swaps the camera option for crop and clear. INVISIBLE, not GONE, keeps each
        // hidden button's place in the layout.
        boolean hasImage = drawingCreation.hasBackground();
        cameraOption.setVisibility(hasImage ? INVISIBLE : VISIBLE);
        imageCropOption.setVisibility(hasImage ? VISIBLE : INVISIBLE);
        clearImageOption.setVisibility(hasImage ? VISIBLE : INVISIBLE);
    }

    private void updateSendVisibility() {
        // Send follows whether the canvas has anything to send; callers run this after each change
        // to strokes, undo history or background.
        boolean hasContent = drawingCreation.hasContent();
        sendMenuItem.setVisible(hasContent);
    }

    /**
     * Any pending hide is cancelled first, so a hide scheduled earlier cannot cut a fresh showing
     * short. Temporary showings (pinch) hide again after 800 ms. Non-temporary ones (slider drag)
     * stay until onStopTrackingTouch schedules the hide.
     */
    private void showZoomUi(boolean temporary) {
        removeCallbacks(hideZoomUiRunnable);
        if (zoomUiVisible) {
            if (temporary) {
                postDelayed(hideZoomUiRunnable, 800);
            }
        } else {
            zoomUiVisible = true;
            ViewCompat.animate(zoomUi).translationY(0);
            if (temporary) {
                postDelayed(hideZoomUiRunnable, 800);
            }
        }
    }

    // event received from ZoomView
    public void onEventMainThread(ZoomView.PinchZoomEvent pinchZoomEvent) {
        // The pinch scale is clamped to 0..1 before being mapped onto the bar. With max 100, a
        // scale of 0.37 gives progress 37 and a scale of 1.4 gives 100.
        float percent = Math.min(1, Math.max(0, pinchZoomEvent.scale));
        zoomBar.setProgress((int) (percent*zoomBar.getMax()));
        showZoomUi(true);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags feed back into ZoomView. Progress set by the pinch handler reports
        // fromUser as false, so it does not zoom a second time.
        if (fromUser) {
            // Progress is turned back into a 0..1 fraction; 50 of a max of 100 sets zoom 0.5.
            zoomView.setZoom((zoomBar.getProgress())/ (float) zoomBar.getMax());
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        showZoomUi(false);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        postDelayed(hideZoomUiRunnable, 800);
    }

    public final void showImageOptions(boolean animate) {
        // The guard makes repeat calls no-ops. When animating, the overlay starts one full height
        // below and slides up over 400 ms; it is made visible right away either way.
        if (imageOptions.getVisibility() != VISIBLE) {
            if (animate) {
                imageOptions.setTranslationY(imageOptions.getHeight());
                ViewCompat.animate(imageOptions).translationY(0).setDuration(400)
                        .setInterpolator(new AccelerateInterpolator(2)).withEndAction(null);
            } else {
                imageOptions.setTranslationY(0);
            }
            imageOptions.setVisibility(VISIBLE);
            // While the overlay is up, the title shows the options string and navigation shows a
            // white cancel icon. Send stays hidden until hideImageOptions calls
            // updateSendVisibility.
            titleText.setText(R.string.drawing_image_options_title);
            Drawable cancel = DrawableCompat.wrap(getResources().getDrawable(
                    R.drawable.ic_cancel));
            DrawableCompat.setTint(cancel, getResources().getColor(R.color.white));
            toolbar.setNavigationIcon(cancel);
            sendMenuItem.setVisible(false);
            Analytics.trackEventWithArgs("DrawingOptions_Viewed", "Is_Overlay", "True", "Origin", analyticsOrigin);
        }
    }

    public final void hideImageOptions(boolean animate) {
        // The guard makes repeat calls no-ops. In the animated path the overlay slides down and
        // becomes INVISIBLE only when its animation ends, while the canvas tools animate in behind
        // it.
        if (imageOptions.getVisibility() != INVISIBLE) {
            if (animate) {
                ViewCompat.animate(imageOptions)
                        .translationY(imageOptions.getHeight())
                        .setDuration(400)
                        .setInterpolator(new AccelerateInterpolator(2))
                        .withEndAction(new Runnable() {
                            @Override
                            public void run() {
                                imageOptions.setVisibility(INVISIBLE);
                            }
                        });

                // The picker starts one view-width to the right, transparent and flattened,
                // scrolled to its first entry, then after 600 ms grows back into place over 800
                // ms.
                colorSelection.setTranslationX(getWidth());
                colorSelection.setAlpha(0);
                colorSelection.setScaleY(0);
                colorSelection.scrollToPosition(0);
                ViewCompat.animate(colorSelection).setDuration(800).setStartDelay(600)
                        .alpha(1).translationX(0).scaleY(1)
                        .setInterpolator(new DecelerateInterpolator(2));

                // The buttons pop in one after another: undo at 900 ms, redo at 950, the image or
                // camera options at 1000 and delete at 1050.
                animateScaleIn(undoButton, 900);
                animateScaleIn(redoButton, 950);

                if (drawingCreation.hasBackground()) {
                    animateScaleIn(clearImageOption, 1000);
                    animateScaleIn(imageCropOption, 1000);
                    animateScaleIn(deleteOption, 1050);

                } else {
                    // Without a background, crop and clear are set GONE rather than INVISIBLE, and
                    // the camera option is shown before it scales in.
                    cameraOption.setVisibility(VISIBLE);
                    clearImageOption.setVisibility(GONE);
                    imageCropOption.setVisibility(GONE);

                    animateScaleIn(cameraOption, 1000);
                    animateScaleIn(deleteOption, 1050);
                }
            } else {
                // The non-animated path sets the same option states with updateOptionVisibility
                // and hides the overlay at once.
                updateOptionVisibility();
                imageOptions.setVisibility(INVISIBLE);
            }
            // Navigation, title and send return to their canvas state whichever path ran above.
            toolbar.setNavigationIcon(
                    R.drawable.ic_navigation_arrow_back_white);
            titleText.setText(title);
            updateSendVisibility();
        }
    }

    /**
     * Each view starts at scale 0 and overshoots back to 1 over 200 ms after the given delay;
     * callers pass delays that stagger the buttons.
     */
    private static void animateScaleIn(View v, int delay) {
        v.setScaleX(0);
        v.setScaleY(0);
        ViewCompat.animate(v).scaleX(1).scaleY(1).setDuration(200)
                .setStartDelay(delay).setInterpolator(new OvershootInterpolator());
    }

    /**
     * The overlay is dismissed with animation, and both send and the image options are refreshed
     * so they reflect the new background.
     */
    public void setBackgroundImage(String path) {
        drawingCreation.setBackgroundImage(path);
        hideImageOptions(true);
        updateSendVisibility();
        updateOptionVisibility();
    }

    /**
     * The cancelled flag is passed to the canvas along with mode -2; the crop bar is hidden only
     * after bottomUi has slid back to 0.
     */
    public final void endImageCrop(boolean cancelled) {
        drawingCreation.setMode(-2, cancelled);
        zoomView.setInterceptEnabled(true);
        ViewCompat.animate(bottomUi).translationY(0).withEndAction(new Runnable() {
            @Override
            public void run() {
                imageCropUi.setVisibility(INVISIBLE);
            }
        });
    }

    /**
     * The canvas returns to mode -2 and interception comes back on; the camera controls become
     * GONE only once bottomUi has finished sliding back.
     */
    public final void hideCameraControls() {
        drawingCreation.setMode(-2, false);
        updateSendVisibility();
        zoomView.setInterceptEnabled(true);
        ViewCompat.animate(bottomUi).translationY(0).withEndAction(new Runnable() {
            @Override
            public void run() {
                cameraControls.setVisibility(GONE);
            }
        });
    }

    /**
     * The file is read on an AsyncTask worker thread, and the result is applied in onPostExecute
     * on the main thread. The returned task succeeds with null after the overlay, copied drawing
     * and UI state are applied, or fails with a RuntimeException when loadFromPath returns null.
     */
    public final Task<Void> loadDrawing(final String path, final boolean asOverlay) {
        final Task.TaskCompletionSource completionSource = Task.create();
        new AsyncTask<Void, Void, Drawing>() {
            @Override
            protected Drawing doInBackground(Void... params) {
                return Drawing.loadFromPath(path, asOverlay, null);
            }

            @Override
            protected void onPostExecute(Drawing drawing) {
                if (drawing != null) {
                    drawingCreation.setBackgroundImage(drawing.overlay);
                    drawingCreation.setCopiedDrawing(drawing);
                    hideImageOptions(false);
                    updateOptionVisibility();
                    updateSendVisibility();
                    completionSource.setResult(null);
                } else {
                    completionSource.setError(new RuntimeException("Couldn't load drawing file"));
                }
            }
        }.execute();
        return completionSource.getTask();
    }

    /**
     * The stopwatch starts and the drawing is taken from the canvas before the background crop
     * begins. CropCompleteContinuation runs on the UI thread after the crop, and
     * StatsLabelContinuation runs only if that step succeeds; the returned task yields their
     * Drawing.Stats.
     */
    public final Task<Drawing.Stats> saveDrawing(final File file) {
        DrawingCreationView creationView = drawingCreation;
        Stopwatch stopwatch = new Stopwatch();
        stopwatch.start();
        Drawing drawing = creationView.canvas.getDrawing();
        return creationView.background.cropAsync()
                .continueWithTask(new CropCompleteContinuation(creationView, stopwatch, drawing, file),
                        Task.UI_THREAD_EXECUTOR)
                .onSuccess(new StatsLabelContinuation(creationView, stopwatch, drawing, file));
    }

    public void onEventMainThread(ColorSelectionView.SelectedColorEvent event) {
        if (event.color == 0) {
            // color 0 switches to erasing
            drawingCreation.setBrush(1, 0);
        } else {
            drawingCreation.setBrush(0, event.color);
        }
        // The colour is logged as unsigned hex, so opaque red (-65536) is sent as "ffff0000" and
        // the erase value 0 as "0".
        Analytics.trackEventWithArgs(
                "Canvas_Color_Tapped",
                "Origin",
                analyticsOrigin,
                "Color_Selected",
                Integer.toHexString(event.color));
    }

    /**
     * Each button is disabled and greyed when its count is 0, and enabled and tinted active
     * otherwise. Send is refreshed because a change in history can empty or fill the canvas.
     */
    public void onEventMainThread(DrawingCanvasView.UndoRedoState state) {
        // update the undo/redo buttons
        if (state.undoCount == 0) {
            undoButton.setEnabled(false);
            DrawableCompat.setTint(undoIcon, inactiveColor);
        } else {
            undoButton.setEnabled(true);
            DrawableCompat.setTint(undoIcon, activeColor);
        }
        if (state.redoCount == 0) {
            redoButton.setEnabled(false);
            DrawableCompat.setTint(redoIcon, inactiveColor);
        } else {
            redoButton.setEnabled(true);
            DrawableCompat.setTint(redoIcon, activeColor);
        }
        updateSendVisibility();
    }

    /**
     * Records each zoom change from ZoomView with its scale; the zoom bar itself is updated only
     * by PinchZoomEvent.
     */
    public void onEventMainThread(ZoomView.ZoomChangeEvent event) {
        Analytics.trackEventWithArgs(
                "Canvas_DrawingZoomed",
                "Origin",
                analyticsOrigin,
                "Zoom",
                event.scale);
    }

    /**
     * Posted with no payload after the user confirms starting a new drawing and the canvas has
     * been cleared.
     */
    public static final class NewDrawingEvent {

    }

    /**
     * Carries either a view or menu id from a tapped control, or 22 from the back navigation. The
     * one-argument constructor sets animated to true.
     */
    public static final class ActionEvent {
        public int action;
        public boolean animated;
        public ActionEvent(int action) {
            this(action, true);
        }
        public ActionEvent(int action, boolean animated) {
            this.action = action;
            this.animated = animated;
        }
    }
}
