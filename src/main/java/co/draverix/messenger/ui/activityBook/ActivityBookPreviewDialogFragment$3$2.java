package co.draverix.messenger.ui.activityBook;

import android.media.MediaPlayer;

final class ActivityBookPreviewDialogFragment$3$2 implements
        MediaPlayer.OnCompletionListener {
    final ActivityBookPreviewDialogFragment$3 owner;

    ActivityBookPreviewDialogFragment$3$2(
            ActivityBookPreviewDialogFragment$3 activitybookpreviewdialogfragment$3) {
        owner = activitybookpreviewdialogfragment$3;
    }

    // Loop playback by restarting the video when it completes.
    public final void onCompletion(MediaPlayer mediaPlayer) {
        // Rewinds first so each loop begins at the first frame.
        mediaPlayer.seekTo(0);
        mediaPlayer.start();
    }
}
