package co.draverix.messenger.ui.activityBook;

import android.media.MediaPlayer;

final class ActivityBookPreviewDialogFragment$3$1 implements
        MediaPlayer.OnPreparedListener {
    final ActivityBookPreviewDialogFragment$3 owner;

    ActivityBookPreviewDialogFragment$3$1(ActivityBookPreviewDialogFragment$3 activitybookpreviewdialogfragment$3) {
        owner = activitybookpreviewdialogfragment$3;
    }

    /**
     * Starts playback as soon as the player is prepared, with no separate start call.
     */
    public final void onPrepared(MediaPlayer mediaplayer) {
        mediaplayer.start();
    }
}
