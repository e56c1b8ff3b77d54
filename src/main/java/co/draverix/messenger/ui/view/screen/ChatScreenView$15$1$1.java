/*
 * Final step of sending an activity-book picture or GIF. It reaches the chat view through two
 * parent links, first ChatScreenView$15$1 and then ChatScreenView$15. It builds an image
 * attachment from the activity, the received file's absolute path and the property string, then
 * sends it.
 */
package co.draverix.messenger.ui.view.screen;

import bolts.Continuation;
import bolts.Task;

import co.draverix.messenger.messaging.MessageAttachment;

import java.io.File;

class ChatScreenView$15$1$1 implements Continuation<File, Object> {
    final ChatScreenView$15$1 parent;

    ChatScreenView$15$1$1(final ChatScreenView$15$1 parent) {
        this.parent = parent;
    }
    
    @Override
    public Object then(final Task<File> task) throws Exception {
        this.parent.parent.view.messagingService.sendAttachment(this.parent.parent.view.chatId, MessageAttachment.fromImageFile(this.parent.parent.view.getActivity(), (task.f()).getAbsolutePath(), this.parent.props));
        return null;
    }
}
