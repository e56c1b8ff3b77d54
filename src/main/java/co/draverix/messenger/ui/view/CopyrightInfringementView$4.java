package co.draverix.messenger.ui.view;

import android.support.v4.view.ViewCompat;
import android.view.View;

/** End of a dropped coin's rise: the coin falls back fading out, then leaves the overlay. */
public final class CopyrightInfringementView$4 implements Runnable {
    final CopyrightInfringementView view;
    final View icon;
    final View coinView;

    public CopyrightInfringementView$4(CopyrightInfringementView view, View icon, View coinView) {
        this.view = view;
        this.icon = icon;
        this.coinView = coinView;
    }

    @Override
    public void run() {
        ViewCompat.animate(icon).translationY(view.coinOffset).alpha(0.0F).setDuration(300L).withEndAction(new CopyrightInfringementView$6(view, icon, 0L, coinView));
    }
}
