package co.draverix.messenger.ui.activityBook;

import android.media.MediaPlayer;

final class ActivityBookPreviewDialogFragment$3$3
        implements MediaPlayer.OnErrorListener {

    final ActivityBookPreviewDialogFragment$3 owner;

    ActivityBookPreviewDialogFragment$3$3(ActivityBookPreviewDialogFragment$3 activitybookpreviewdialogfragment$3) {
        owner = activitybookpreviewdialogfragment$3;
    }

    /**
     * Returning true marks the error handled, so the completion listener is not called and looping
     * playback is not restarted.
     */
    public final boolean onError(MediaPlayer mediaplayer, int i, int j) {
        return true;
    }
}
