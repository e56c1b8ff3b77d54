package co.draverix.messenger.ui.activityBook;

import unnamed.bx;
import unnamed.bz;

final class ActivityBookPreviewDialogFragment$1 implements bx {
    final ActivityBookPreviewDialogFragment fragment;

    ActivityBookPreviewDialogFragment$1(ActivityBookPreviewDialogFragment activitybookpreviewdialogfragment) {
        fragment = activitybookpreviewdialogfragment;
    }

    /**
     * Final step. Progress is always hidden (INVISIBLE). The error view becomes VISIBLE only when
     * task.e() is true.
     */
    public final Object then(bz task) throws Exception {
        fragment.mProgress.setVisibility(4);
        if (task.e()) {
            fragment.mError.setVisibility(0);
        }
        return null;
    }
}
