/*
 * Runnable that clears the flag recording that a connectivity message is shown and hides the
 * connectivity text with visibility 4 (View.INVISIBLE).
 */
package co.draverix.messenger.ui.view.screen;

class ChatScreenView$3 implements Runnable {
    final ChatScreenView chatView;

    ChatScreenView$3(ChatScreenView chatView) {
        this.chatView = chatView;
    }

    @Override
    public void run() {
        chatView.connectivityMessageShown = false;
        chatView.connectivityText.setVisibility(4);
    }
}
