package co.draverix.messenger.ui.activityBook;

import bolts.Continuation;
import bolts.Task;

final class ActivityBookPreviewDialogFragment$1 implements Continuation {
    final ActivityBookPreviewDialogFragment fragment;

    ActivityBookPreviewDialogFragment$1(ActivityBookPreviewDialogFragment activitybookpreviewdialogfragment) {
        fragment = activitybookpreviewdialogfragment;
    }

    /**
     * Final step. Progress is always hidden (INVISIBLE). The error view becomes VISIBLE only when
     * task.isFaulted() is true.
     */
    public final Object then(Task task) throws Exception {
        fragment.mProgress.setVisibility(4);
        if (task.isFaulted()) {
            fragment.mError.setVisibility(0);
        }
        return null;
    }
}
