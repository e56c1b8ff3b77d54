/*
 * Runnable that hides the connectivity message through the view's static helper and then makes the
 * connectivity bar invisible.
 */
package co.draverix.messenger.ui.chat;

final class BaseChatScreenView$28 implements Runnable {
    final BaseChatScreenView this$0;

    BaseChatScreenView$28(BaseChatScreenView baseChatScreenView) {
        this.this$0 = baseChatScreenView;
    }

    public final void run() {
        BaseChatScreenView.hideConnectivityMessage(this.this$0);
        // 4 is View.INVISIBLE, so the bar keeps its layout space.
        this.this$0.mConnectivityBar.setVisibility(4);
    }
}
