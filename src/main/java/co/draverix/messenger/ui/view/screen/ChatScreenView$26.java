/*
 * Continuation that logs a debug line tagged ChatScreenView and stores the task's file through
 * fileCapture.a.
 */
package co.draverix.messenger.ui.view.screen;

import android.util.Log;

import bolts.Capture;
import bolts.Continuation;
import bolts.Task;

import java.io.File;

class ChatScreenView$26 implements Continuation<File, Task<File>> {
    final ChatScreenView view;
    final Capture fileCapture;

    ChatScreenView$26(final ChatScreenView view, final Capture fileCapture) {
        this.view = view;
        this.fileCapture = fileCapture;
    }
    
    @Override
    public Task<File> then(final Task<File> task) throws Exception {
        Log.d("ChatScreenView", "drawing picture saved");
        this.fileCapture.a(task.f());
        // Although the declared return type is Task<File>, it returns null rather than a follow-up
        // task.
        return null;
    }
}
