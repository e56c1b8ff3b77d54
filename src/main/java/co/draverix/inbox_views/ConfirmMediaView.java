/*
 * Builds its whole layout in code, as a black frame that stacks a picture preview, a hidden video
 * preview, a top toolbar and a bottom row of buttons. It switches between two modes:
 * setPhotoPreview shows pictures and keeps their paths, while prepareVideoPreview followed by
 * setVideoPreview turns it into a playing video, and hideVideoView leaves video mode. The host
 * sets the send, draw and back actions through the listener setters. The Add more click posts on
 * the bus given to setEventBus.
 */
package co.draverix.inbox_views;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import com.bumptech.glide.Glide;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Review of camera or gallery media before it is sent from the chat screen: shows the first
 * picture (or plays the video), with Send, Draw (pictures) and Add more (pictures, posts
 * AddMorePictures). The toolbar's navigation button is the way back.
 */
public class ConfirmMediaView extends FrameLayout {
    private final Toolbar toolbar;
    private final ImageView imagePreview;
    private final VideoView videoPreview;
    private final Button sendButton;
    private final Button drawButton;
    private final Button addMoreButton;
    /**
     * Paths of the pictures under review: setPhotoPreview replaces them and prepareVideoPreview
     * empties them, so getImages returns an empty list in video mode.
     */
    private final List<String> images = new ArrayList<>();
    /**
     * True from prepareVideoPreview until hideVideoView; it only feeds isVideoPreview.
     */
    private boolean videoPreviewShown;
    private EventBus eventBus;

    /** Posted when the user wants to pick more pictures to go with the ones under review. */
    public static class AddMorePictures {
    }

    public ConfirmMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        imagePreview = new ImageView(context);
        imagePreview.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imagePreview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        videoPreview = new VideoView(context);
        videoPreview.setVisibility(GONE);
        // Both previews are added before the toolbar and the buttons, so the frame draws the
        // controls on top of whichever preview is visible.
        addView(videoPreview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        toolbar = new Toolbar(context);
        toolbar.setNavigationIcon(R.drawable.ic_navigation_arrow_back_white);
        addView(toolbar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        // The row fills Add more, Draw, then Send, so with end gravity Send sits at the end of the
        // row.
        addMoreButton = addButton(buttons, R.string.confirm_media_add_more);
        drawButton = addButton(buttons, R.string.chatroom_longpress_draw);
        sendButton = addButton(buttons, R.string.send);
        addView(buttons, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        addMoreButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bus is read when the click happens, so setEventBus has to have run before
                // the user can tap Add more.
                eventBus.post(new AddMorePictures());
            }
        });
    }

    private Button addButton(LinearLayout parent, int textRes) {
        Button button = new Button(getContext());
        button.setText(textRes);
        parent.addView(button);
        return button;
    }

    public void setEventBus(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    public void setToolbarNavigationClickListener(OnClickListener listener) {
        toolbar.setNavigationOnClickListener(listener);
    }

    public void setSendButtonListener(OnClickListener listener) {
        sendButton.setOnClickListener(listener);
    }

    public void setDrawButtonListener(OnClickListener listener) {
        drawButton.setOnClickListener(listener);
    }

    /** Shows the first of the pictures; all of them are kept for getImages. */
    public void setPhotoPreview(List<String> paths) {
        // Stopping the video first means that moving from video to pictures leaves no playback
        // running behind the image.
        hideVideoView();
        images.clear();
        images.addAll(paths);
        drawButton.setVisibility(VISIBLE);
        addMoreButton.setVisibility(VISIBLE);
        imagePreview.setVisibility(VISIBLE);
        // An empty list still turns on picture mode and its buttons but loads nothing; otherwise
        // only the first path is decoded into the preview.
        if (!paths.isEmpty()) {
            Glide.with(getContext()).load(new File(paths.get(0))).into(imagePreview);
        }
    }

    public List<String> getImages() {
        // Returns a copy, so callers cannot change the kept list.
        return new ArrayList<>(images);
    }

    /** Switches the view to a video review before the video itself is known. */
    public void prepareVideoPreview() {
        images.clear();
        videoPreviewShown = true;
        imagePreview.setVisibility(GONE);
        drawButton.setVisibility(GONE);
        addMoreButton.setVisibility(GONE);
        videoPreview.setVisibility(VISIBLE);
    }

    public void setVideoPreview(File video) {
        // Only sets the source and starts playback; prepareVideoPreview is what makes the video
        // view visible and hides the picture controls.
        videoPreview.setVideoURI(Uri.fromFile(video));
        videoPreview.start();
    }

    public boolean isVideoPreview() {
        return videoPreviewShown;
    }

    public void hideVideoView() {
        videoPreviewShown = false;
        // Playback is stopped before the view is hidden, so a hidden video does not keep playing.
        videoPreview.stopPlayback();
        videoPreview.setVisibility(GONE);
    }
}
