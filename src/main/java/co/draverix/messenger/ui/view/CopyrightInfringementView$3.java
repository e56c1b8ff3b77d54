package co.draverix.messenger.ui.view;

/** Start of a spinning coin's rise: the coin sound plays. */
public final class CopyrightInfringementView$3 implements Runnable {
    final CopyrightInfringementView view;
    final int coinType;

    public CopyrightInfringementView$3(CopyrightInfringementView view, int coinType) {
        this.view = view;
        this.coinType = coinType;
    }

    @Override
    public void run() {
        view.playSound(CopyrightInfringementView.COIN_SOUND);
    }
}
