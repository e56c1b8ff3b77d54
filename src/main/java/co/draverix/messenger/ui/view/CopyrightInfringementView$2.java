package co.draverix.messenger.ui.view;

import android.support.v4.view.ViewCompat;
import android.view.View;

/** End of a spinning coin's rise: the coin fades out, then leaves the overlay. */
public final class CopyrightInfringementView$2 implements Runnable {
    final CopyrightInfringementView view;
    final View iconContainer;
    final View coinView;

    public CopyrightInfringementView$2(CopyrightInfringementView view, View iconContainer, View coinView) {
        this.view = view;
        this.iconContainer = iconContainer;
        this.coinView = coinView;
    }

    @Override
    public void run() {
        ViewCompat.animate(iconContainer).alpha(0.0F).setDuration(300L).withEndAction(new CopyrightInfringementView$6(view, iconContainer, 0L, coinView));
    }
}
