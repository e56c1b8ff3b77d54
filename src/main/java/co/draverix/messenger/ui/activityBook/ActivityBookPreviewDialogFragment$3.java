package co.draverix.messenger.ui.activityBook;

import co.draverix.messenger.data.entity.EventType;

import java.io.File;

import unnamed.GifUtils;
import unnamed.aeb;
import unnamed.bx;
import unnamed.bz;
import unnamed.dsl;

/**
 * Shows the loaded file according to messageType. Drawings return loadDrawing's result so the next
 * step waits for it. Every other type returns a null result at once.
 */
final class ActivityBookPreviewDialogFragment$3 implements bx {
    final ActivityBookPreviewDialogFragment fragment;

    ActivityBookPreviewDialogFragment$3(ActivityBookPreviewDialogFragment activitybookpreviewdialogfragment) {
        fragment = activitybookpreviewdialogfragment;
    }

    public final Object then(bz task) throws Exception {
        if (fragment.messageType == EventType.MESSAGE_DRAWING) {
            fragment.mDrawing.setVisibility(0);
            task = fragment.mDrawing.loadDrawing(((File) task.f()).getAbsolutePath());
        } else {
            if (fragment.messageType == EventType.MESSAGE_PICTURE) {
                fragment.mImage.setVisibility(0);
                aeb.a(fragment.getActivity()).a((File) task.f()).b(0.5F).a(fragment.mImage);
            } else
            if (fragment.messageType == EventType.MESSAGE_GIF) {
                String s = ((File) task.f()).getAbsolutePath();
                // A GIF entry's file may hold a GIF or a video; this check picks the image view or
                // the video view.
                if (GifUtils.isGifFile(s)) {
                    fragment.mImage.setVisibility(0);
                    dsl gifdrawable = new dsl(s);
                    fragment.mImage.setImageDrawable(gifdrawable);
                } else {
                    fragment.mVideo.setVisibility(0);
                    // All three listeners are set before the path so none of the callbacks is
                    // missed.
                    fragment.mVideo.setOnPreparedListener(new ActivityBookPreviewDialogFragment$3$1(this));
                    fragment.mVideo.setOnCompletionListener(new ActivityBookPreviewDialogFragment$3$2(this));
                    fragment.mVideo.setOnErrorListener(new ActivityBookPreviewDialogFragment$3$3(this));
                    fragment.mVideo.setVideoPath((new StringBuilder()).append("file://").append(((File) task.f()).getAbsolutePath()).toString());
                }
            }
            // A type other than these shows nothing, yet the chain still continues with a null
            // result.
            task = bz.a((Object) null);
        }
        return task;
    }
}
