package co.draverix.messenger.ui.activityBook;

import co.draverix.messenger.data.entity.EventType;

import bolts.Continuation;
import bolts.Task;

final class ActivityBookPreviewDialogFragment$2 implements
        Continuation<Void, Object> {

    final ActivityBookPreviewDialogFragment fragment;

    ActivityBookPreviewDialogFragment$2(ActivityBookPreviewDialogFragment fragment1) {
        fragment = fragment1;
    }

    /**
     * Runs after the media step, which for drawings returns loadDrawing's result, so play starts
     * after the drawing is loaded.
     */
    public final Object then(Task<Void> task) throws Exception {
        if (fragment.messageType == EventType.MESSAGE_DRAWING) {
            fragment.mDrawing.play();
        }
        return null;
    }
}
