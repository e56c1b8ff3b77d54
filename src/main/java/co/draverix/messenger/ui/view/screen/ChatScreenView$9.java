/*
 * Dispatches a tap on one of the media bar buttons. The emoji button steps the emoji manager's
 * state and refreshes the icon. Every other button first closes the emoji manager and calls
 * UiUtils.prepareActivity. The camera and gallery buttons then request permissions and continue in
 * ChatScreenView$9$1 and ChatScreenView$9$3, and the activity book opens directly. The drawing
 * button opens the drawing view and, when it is empty, defers backup handling to
 * ChatScreenView$9$2.
 */
package co.draverix.messenger.ui.view.screen;

import android.Manifest;

import bolts.Continuation;
import bolts.Task;

import co.draverix.inbox_drawings.R;
import co.draverix.inbox_utils.PermissionUtil;
import co.draverix.inbox_views.media.MediaBarView;
import co.draverix.messenger.analytics.InboxAnalytics;
import co.draverix.messenger.ui.UiUtils;

class ChatScreenView$9 implements Continuation<Void, Void> {
    final ChatScreenView chatView;
    /**
     * Identifies the tapped button through getButtonId.
     */
    final MediaBarView.MediaButtonClicked mediaButton;

    ChatScreenView$9(ChatScreenView chatView, MediaBarView.MediaButtonClicked mediaButton) {
        this.chatView = chatView;
        this.mediaButton = mediaButton;
    }

    @Override
    public Void then(Task task) throws Exception {
        return handleMediaButton(task);
    }

    public Void handleMediaButton(Task<Void> task) throws Exception {
        if (mediaButton.getButtonId() == R.id.inbox_view_emoji) {
            int state = chatView.emojiManager.getState();
            // The message view is focused before the state change, whatever the current state is.
            chatView.mediaBar.focusMessageView();
            // Transitions: state 0 becomes 1 with sticky turned off, 1 becomes 4, and 2 becomes 3.
            // Any other state is left unchanged, but the icon is still refreshed.
            switch (state) {
                case 0: {
                    chatView.emojiManager.setSticky(false);
                    chatView.emojiManager.setState(1);
                    break;
                }
                case 1: {
                    UiUtils.prepareActivityView(chatView.mediaBar.getMessageTextView(), chatView.getActivity());
                    chatView.emojiManager.setState(4);
                    break;
                }
                case 2: {
                    UiUtils.prepareActivity(chatView.getActivity());
                    chatView.emojiManager.setState(3);
                    break;
                }
            }
            chatView.updateEmojiIcon();

        } else {
            chatView.emojiManager.close();
            UiUtils.prepareActivity(chatView.getActivity());
            switch (mediaButton.getButtonId()) {
                case R.id.inbox_view_media_camera: {
                    InboxAnalytics.logEvent("Chat_MessagingBar_Camera_Tapped");
                    // CAMERA is asked for first; RECORD_AUDIO is requested only from
                    // ChatScreenView$9$1, when its task.e() is false.
                    PermissionUtil.requestPermission(chatView.getActivity(), Manifest.permission.CAMERA)
                          .b(new ChatScreenView$9$1(ChatScreenView$9.this));
                    break;
                }
                case R.id.inbox_view_media_gallery: {
                    InboxAnalytics.logEvent("Chat_MessagingBar_PictureGallery_Tapped");
                    // The flag is set to false before the permission request, so it is reset even
                    // if the permission is later refused.
                    chatView.setSelectingPictureForDrawing(false);
                    PermissionUtil.requestPermission(chatView.getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
                          .b(new ChatScreenView$9$3(ChatScreenView$9.this));
                    break;
                }
                case R.id.inbox_view_media_activity_book:
                    InboxAnalytics.logEvent("Chat_MessagingBar_Activitybook_Tapped");
                    chatView.openActivityBook();
                    break;
                case R.id.inbox_view_media_drawing: {
                    // Backup presence is read before openDrawing runs and is passed along, so
                    // ChatScreenView$9$2 acts on the state at tap time.
                    boolean haveBackup = chatView.drawingManager.hasBackup(chatView.chatId);
                    Task<Void> drawingTask = chatView.openDrawing(true);
                    // An empty drawing view chains the backup step and, when a backup exists,
                    // disables drawing. A view that already has content only sets sendPending and
                    // chains nothing.
                    if (!chatView.drawingCreationView.hasContent()) {
                        drawingTask.c(new ChatScreenView$9$2(ChatScreenView$9.this, haveBackup));
                        if (haveBackup) {
                            chatView.drawingCreationView.setDrawingEnabled(false);
                        }
                    } else {
                        chatView.sendPending = true;
                    }
                    break;
                }
            }
        }
        return null;
    }
}
