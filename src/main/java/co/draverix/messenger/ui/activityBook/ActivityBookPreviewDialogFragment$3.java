package co.draverix.messenger.ui.activityBook;

import co.draverix.messenger.data.entity.EventType;

import java.io.File;

import unnamed.GifUtils;
import com.bumptech.glide.Glide;
import bolts.Continuation;
import bolts.Task;
import pl.droidsonroids.gif.GifDrawable;

/**
 * Shows the loaded file according to messageType. Drawings return loadDrawing's result so the next
 * step waits for it. Every other type returns a null result at once.
 */
final class ActivityBookPreviewDialogFragment$3 implements Continuation {
    final ActivityBookPreviewDialogFragment fragment;

    ActivityBookPreviewDialogFragment$3(ActivityBookPreviewDialogFragment activitybookpreviewdialogfragment) {
        fragment = activitybookpreviewdialogfragment;
    }

    public final Object then(Task task) throws Exception {
        if (fragment.messageType == EventType.MESSAGE_DRAWING) {
            fragment.mDrawing.setVisibility(0);
            task = fragment.mDrawing.loadDrawing(((File) task.getResult()).getAbsolutePath());
        } else {
            if (fragment.messageType == EventType.MESSAGE_PICTURE) {
                fragment.mImage.setVisibility(0);
                Glide.with(fragment.getActivity()).load((File) task.getResult()).thumbnail(0.5F).into(fragment.mImage);
            } else
            if (fragment.messageType == EventType.MESSAGE_GIF) {
                String s = ((File) task.getResult()).getAbsolutePath();
                // A GIF entry's file may hold a GIF or a video; this check picks the image view or
                // the video view.
                if (GifUtils.isGifFile(s)) {
                    fragment.mImage.setVisibility(0);
                    GifDrawable gifdrawable = new GifDrawable(s);
                    fragment.mImage.setImageDrawable(gifdrawable);
                } else {
                    fragment.mVideo.setVisibility(0);
                    // All three listeners are set before the path so none of the callbacks is
                    // missed.
                    fragment.mVideo.setOnPreparedListener(new ActivityBookPreviewDialogFragment$3$1(this));
                    fragment.mVideo.setOnCompletionListener(new ActivityBookPreviewDialogFragment$3$2(this));
                    fragment.mVideo.setOnErrorListener(new ActivityBookPreviewDialogFragment$3$3(this));
                    fragment.mVideo.setVideoPath((new StringBuilder()).append("file://").append(((File) task.getResult()).getAbsolutePath()).toString());
                }
            }
            // A type other than these shows nothing, yet the chain still continues with a null
            // result.
            task = Task.forResult(null);
        }
        return task;
    }
}
