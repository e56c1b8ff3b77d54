package co.draverix.messenger.ui.activityBook;

import co.draverix.messenger.data.entity.EventType;

import unnamed.CursorFields;
import bolts.Continuation;
import bolts.Task;

final class ActivityBookPreviewDialogFragment$4
        implements Continuation {

    final ActivityBookPreviewDialogFragment fragment;

    ActivityBookPreviewDialogFragment$4(ActivityBookPreviewDialogFragment activitybookpreviewdialogfragment) {
        fragment = activitybookpreviewdialogfragment;
    }

    // Falls back to the file without the ".mp4" suffix when the GIF video could not be fetched.
    public final Object then(Task task) throws Exception {
        // Only GIF entries retry. A failed fetch for any other type passes through unchanged, so
        // the final step shows the error view.
        if(task.isFaulted() && fragment.messageType == EventType.MESSAGE_GIF) {
            String s = CursorFields.getMediaUrl(fragment.message);
            task = fragment.fileManager.getContentFile(s, "broadcast");
        }
        return task;
    }
}
