/*
 * Runnable whose only action is to call startCameraPreview on the chat screen view when run.
 */
package co.draverix.messenger.ui.view.screen;

class ChatScreenView$14 implements Runnable {
    final ChatScreenView view;

    ChatScreenView$14(final ChatScreenView view) {
        this.view = view;
    }
    
    @Override
    public void run() {
        this.view.startCameraPreview();
    }
}
