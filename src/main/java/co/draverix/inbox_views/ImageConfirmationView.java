/*
 * Previews an image file with accept and cancel buttons. A tap logs an analytics event with the
 * source label, then posts PictureAccepted (carrying the path) or PictureDenied on the EventBus.
 * setImagePath loads the file through GifUtils and, on the UI thread, shows GIFs as an animated
 * GifDrawable and other files through Glide. A later call replaces the results of earlier ones.
 * The buttons are looked up in onFinishInflate, so setImagePath must come after inflation, and
 * setEventBus must be called before any tap.
 */
package co.draverix.inbox_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import java.io.File;

import pl.droidsonroids.gif.GifImageView;

import bolts.Continuation;
import bolts.Task;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import de.greenrobot.event.EventBus;
import pl.droidsonroids.gif.GifDrawable;
import co.draverix.analytics.Analytics;
import unnamed.GifUtils;

public class ImageConfirmationView extends RelativeLayout {

    @SuppressWarnings("unused")
    private static final String TAG = "ImageConfirmationView";

    private EventBus mEventBus;
    private String mImagePath;
    private String mSource;

    private View mImageConfirmAccept;
    private View mImageConfirmCancel;
    private GifImageView mImageConfirmImage;

    /**
     * Event posted on accept, carrying the previewed path.
     */
    public static class PictureAccepted {

        private final String mPath;

        public PictureAccepted(String path) {
            mPath = path;
        }

        public String getPath() {
            return mPath;
        }
    }

    /**
     * Event posted on cancel, with no payload.
     */
    public static class PictureDenied {
    }

    public ImageConfirmationView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Child views attach to this layout here and are looked up once inflation finishes.
        LayoutInflater.from(context).inflate(R.layout.inbox_view_image_preview, this);
    }

    private void setupViews() {
        mImageConfirmImage = (GifImageView) findViewById(R.id.image_confirm_image);
        mImageConfirmAccept = findViewById(R.id.image_confirm_accept);
        mImageConfirmCancel = findViewById(R.id.image_confirm_cancel);

        mImageConfirmAccept.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.trackEventWithArgs("ImageConfirm_Accepted", "Image_Source", mSource);
                mEventBus.post(new PictureAccepted(mImagePath));
            }
        });

        mImageConfirmCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.trackEventWithArgs("ImageConfirm_Cancelled", "Image_Source", mSource);
                mEventBus.post(new PictureDenied());
                // Clears the preview on cancel so the rejected image no longer shows.
                mImageConfirmImage.setImageDrawable(null);
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setupViews();
    }

    public void setEventBus(EventBus eventBus) {
        mEventBus = eventBus;
    }

    public void setSource(String source) {
        mSource = source;
    }

    public void setImagePath(String path) {
        mImagePath = path;
        final String requestedPath = path;
        // Re-enables accept, which a failed earlier load may have disabled.
        mImageConfirmAccept.setEnabled(true);


        GifUtils.loadImageFile(getContext(), mImagePath).onSuccess(new Continuation<File, Void>() {
            @Override
            public Void then(Task<File> task) throws Exception {
                // Compares references, so results from an earlier call are dropped once
                // setImagePath has been called again with another String object.
                if (requestedPath != mImagePath) {
                    return null;
                }

                File imageFile = task.getResult();

                // GIF files get an animated GifDrawable. Other files go through the Glide chain.
                if (GifUtils.isGifFile(imageFile)) {
                    GifDrawable gifFromFile = new GifDrawable(imageFile);
                    // Clears any Glide request on the view so it cannot later overwrite the GIF.
                    Glide.clear(mImageConfirmImage);
                    mImageConfirmImage.setImageDrawable(gifFromFile);
                } else {
                    Glide.with(getContext())
                            .load(imageFile)
                            .fitCenter()
                            .crossFade()
                            .thumbnail(0.2f)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(mImageConfirmImage);
                }

                return null;
            }
        }, Task.UI_THREAD_EXECUTOR).continueWith(new Continuation<Void, Void>() {
            @Override
            public Void then(Task<Void> task) throws Exception {
                // When the current request failed, the preview is cleared and accept is disabled,
                // so a broken image cannot be accepted.
                if (task.isFaulted() && requestedPath == mImagePath) {
                    mImageConfirmImage.setImageDrawable(null);
                    mImageConfirmAccept.setEnabled(false);
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }
}
