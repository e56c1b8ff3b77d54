/*
 * Continuation that sends a finished drawing file to the current chat. It then hides the drawing
 * view and attaches ChatScreenView$21$1 for cleanup.
 */
package co.draverix.messenger.ui.view.screen;

import bolts.Continuation;
import bolts.Task;

import co.draverix.inbox_drawings.Drawing;
import co.draverix.messenger.analytics.InboxAnalytics;
import co.draverix.messenger.messaging.MessageAttachment;

import java.io.File;

class ChatScreenView$21 implements Continuation<Drawing.Info, Object> {
    final ChatScreenView view;
    final File file;

    ChatScreenView$21(final ChatScreenView view, final File file) {
        this.view = view;
        this.file = file;
    }
    
    @Override
    public Object then(final Task<Drawing.Info> task) throws Exception {
        final Drawing.Info info = task.f();
        // The analytics tag joins -1, the stroke count and the color count; for example, 12
        // strokes in 3 colors give the values -1, 12 and 3.
        final String join = InboxAnalytics.join(new Object[]{"-1", Integer.valueOf(info.strokeCount), Integer.valueOf(info.colorCount)});
        final String absolutePath = this.file.getAbsolutePath();
        // The size comes from File.length on a fresh File built from the path at send time. A
        // missing file reports 0.
        this.view.messagingService.sendAttachment(this.view.chatId, MessageAttachment.fromDrawing(absolutePath, info.width, info.height, new File(absolutePath).length(), join));
        this.view.hideView(2, 1).c(new ChatScreenView$21$1(this));
        return null;
    }
}
