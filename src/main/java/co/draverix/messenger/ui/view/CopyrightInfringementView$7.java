package co.draverix.messenger.ui.view;

/** Start of a settling coin: its own sound plays. */
public final class CopyrightInfringementView$7 implements Runnable {
    final CopyrightInfringementView view;
    final int soundRes;

    public CopyrightInfringementView$7(CopyrightInfringementView view, int soundRes) {
        this.view = view;
        this.soundRes = soundRes;
    }

    @Override
    public void run() {
        view.playSound(soundRes);
    }
}
