/*
 * Continuation that sets localDrawingCopied, so a later ChatScreenView$21$1 run only resets the
 * flag. It then shows the received file's path as the drawing background, with true as the second
 * argument.
 */
package co.draverix.messenger.ui.view.screen;

import bolts.Continuation;
import bolts.Task;

import java.io.File;

class ChatScreenView$23 implements Continuation<File, Object> {
    final ChatScreenView view;

    ChatScreenView$23(final ChatScreenView view) {
        this.view = view;
    }
    
    @Override
    public Object then(final Task<File> task) throws Exception {
        this.view.localDrawingCopied = true;
        this.view.showDrawingBackground((task.f()).getAbsolutePath(), true);
        return null;
    }
}
