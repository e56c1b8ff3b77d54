package co.draverix.messenger.ui.view;

import android.view.View;

/** Start of a dropped coin's rise: the coin shows; the first coin of the shower plays the sound. */
public final class CopyrightInfringementView$5 implements Runnable {
    final CopyrightInfringementView view;
    final long startDelay;
    final View icon;

    public CopyrightInfringementView$5(CopyrightInfringementView view, long startDelay, View icon) {
        this.view = view;
        this.startDelay = startDelay;
        this.icon = icon;
    }

    @Override
    public void run() {
        icon.setVisibility(View.VISIBLE);
        if (startDelay == 0L) {
            view.playSound(CopyrightInfringementView.COIN_SOUND);
        }
    }
}
