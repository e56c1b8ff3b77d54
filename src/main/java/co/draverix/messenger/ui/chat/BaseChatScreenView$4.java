/*
 * Continuation that reacts to a media-bar button click, where the view and the clicked button are
 * fixed at construction. The emoji button moves the keyboard controller from its current state to
 * a new target state and refreshes the emoji icon. Every other button first flags
 * `mediaButtonPressed` and hides the keyboard, then branches on the button id. Camera and gallery
 * go through a permission request, the drawing button opens or exits the drawing canvas, and the
 * `btn_twitter` button toggles a per-chat stored flag or starts a connection. Follow-up work is
 * handed to `BaseChatScreenView$4$1` to `$4$4`, which get this object or the screen view. The
 * method always returns null.
 */
package co.draverix.messenger.ui.chat;

import android.Manifest;

import co.draverix.inbox_views.R;
import co.draverix.inbox_views.media.MediaBarView;

import unnamed.Continuation;
import unnamed.DialogHelper;
import unnamed.Analytics2;
import unnamed.PermissionUtils;
import unnamed.Task;
import unnamed.UiUtils;

final class BaseChatScreenView$4 implements Continuation {

    final BaseChatScreenView screenView;
    final MediaBarView.MediaButtonClicked clicked;

    BaseChatScreenView$4(BaseChatScreenView view, MediaBarView.MediaButtonClicked buttonClicked) {
        screenView = view;
        clicked = buttonClicked;
    }

    @Override
    public final Object then(Task task) throws Exception {
        if (clicked.getButtonId() == R.id.btn_emoji) {
            // The state is read before the message view takes focus, so the switch acts on the
            // state from the moment of the tap.
            int state = ((BaseChatScreenView) screenView).keyboardController.getState();
            screenView.mMediaBar.focusMessageView();
            // Each known state maps to one action and one target: state 0 shows the emoji panel
            // and targets 1, state 1 shows the keyboard and targets 4, state 2 hides the keyboard
            // and targets 3. Any other state changes nothing, but the icon is still refreshed.
            switch (state) {
                case 0:
                    ((BaseChatScreenView) screenView).keyboardController.showEmojiPanel(true, false);
                    ((BaseChatScreenView) screenView).keyboardController.targetState = 1;
                    break;

                case 1:
                    UiUtils.showKeyboard(screenView.mMediaBar.getMessageTextView());
                    ((BaseChatScreenView) screenView).keyboardController.targetState = 4;
                    break;

                case 2:
                    DialogHelper.hideKeyboard(screenView.getActivity());
                    ((BaseChatScreenView) screenView).keyboardController.targetState = 3;
                    break;

                default:
                    break;
            }
            screenView.updateEmojiIcon();

        } else {
            ((BaseChatScreenView) screenView).keyboardController.mediaButtonPressed = true;
            // Runs for every non-emoji button. The controller flag set just above is raised before
            // the keyboard is hidden.
            DialogHelper.hideKeyboard(screenView.getActivity());
            switch (clicked.getButtonId()) {
                case R.id.btn_camera: {
                    Analytics2.logEvent("Chat_MessagingBar_Camera_Tapped");

                    PermissionUtils.requestPermission(screenView.getActivity(),
                            Manifest.permission.CAMERA)
                            .b(new BaseChatScreenView$4$1(this));
                }
                break;

                case R.id.btn_picture_gallery: {
                    Analytics2.logEvent("Chat_MessagingBar_PictureGallery_Tapped");
                    // The selecting-for-drawing flag is cleared before the permission request, so
                    // a picture picked from this button is not treated as one for the drawing
                    // canvas.
                    screenView.setSelectingPictureForDrawing(false);
                    PermissionUtils.requestPermission(screenView.getActivity(),
                            Manifest.permission.READ_EXTERNAL_STORAGE)
                            .b(new BaseChatScreenView$4$3(this));
                }
                break;

                case R.id.btn_drawing: {
                    Task<Void> drawingTask;
                    // Read before `openDrawingCanvas` runs and handed to `BaseChatScreenView$4$2`,
                    // so that continuation sees the value from the time of the tap.
                    boolean selectingGiphy = screenView.drawingStore.isSelectingGiphy(
                            screenView.chatId);
                    drawingTask = screenView.openDrawingCanvas(true);
                    // When the canvas session is not active, the continuation is attached and
                    // Giphy mode is switched off if it was being selected. When it is already
                    // active, the tap exits drawing instead.
                    if (!screenView.mDrawingCanvas.session.isActive()) {
                        drawingTask.c(new BaseChatScreenView$4$2(screenView, selectingGiphy));
                        if (selectingGiphy) {
                            screenView.mDrawingCanvas.setGiphyMode(false);
                        }
                    } else {
                        screenView.handleDrawingExit();
                    }
                }
                break;

                case R.id.btn_twitter: {
                    if (screenView.socialMediaManager.isTwitterConnected()) {
                        // toggles tweeting of new messages for this chat
                        String key = "tweet:new:messages:" + screenView.chatId;
                        // Example: with nothing stored for chat "abc", the key
                        // "tweet:new:messages:abc" reads false. Then `en` is true, the button gets
                        // state 3, and true is stored. The next tap gives state 4 and stores
                        // false.
                        boolean en = !screenView.keyValueStore.getBoolean(key, false);

                        int s = en ? 3 : 4;
                        screenView.eventBus.c(new MediaBarView.MediaButtonStateUpdate(R.id.btn_twitter,
                                s));
                        screenView.keyValueStore.putBoolean(key, en);
                    } else {
                        // When no connection exists, nothing is toggled here.
                        // `BaseChatScreenView$4$4` decides the outcome once the connection task
                        // finishes.
                        screenView.socialMediaManager.connectTwitter(screenView.getActivity()).a(new BaseChatScreenView$4$4(this), Task.c);
                    }
                }
                break;

                default:
                    break;
            }
        }
        return null;
    }
}
