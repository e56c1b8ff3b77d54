package co.draverix.messenger.ui.view;

import android.view.View;

/** A coin that has settled leaves the overlay after endDelay ms. */
public final class CopyrightInfringementView$6 implements Runnable {
    final CopyrightInfringementView view;
    final View icon;
    final long endDelay;
    final View coinView;

    public CopyrightInfringementView$6(CopyrightInfringementView view, View icon, long endDelay, View coinView) {
        this.view = view;
        this.icon = icon;
        this.endDelay = endDelay;
        this.coinView = coinView;
    }

    @Override
    public void run() {
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.removeCoin(coinView);
            }
        }, endDelay);
    }
}
